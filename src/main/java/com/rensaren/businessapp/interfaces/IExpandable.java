/*
 * Contract for list entries that can expand into a level-tagged list of sub-items.
 */
package com.rensaren.businessapp.interfaces;

import java.util.List;

/**
 * 展开item接口
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    int getLevel();

    List<T> getSubItems();
}
