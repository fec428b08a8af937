package com.rensaren.businessapp.model;

import java.io.Serializable;

/**
 * 如果您的条目需要Multi Item Type支持，则应该由Item实现此接口。
 */
public interface MultiItemEntity extends Serializable {
    /**
     * @return 条目的类型
     */
    int getItemType();
}
