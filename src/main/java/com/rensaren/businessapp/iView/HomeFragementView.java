/*
 * Extends BaseView with callbacks for a LoopPicBean response, a HomeListBean response, and the
 * list position of a deleted item.
 */
package com.rensaren.businessapp.iView;

import com.rensaren.businessapp.model.HomeListBean;
import com.rensaren.businessapp.model.LoopPicBean;

/**
 * @Description:主页Frgamentview层
 */

public interface HomeFragementView extends BaseView {
    void responsePic(LoopPicBean loopPicBean);
    void responseList(HomeListBean homeListBean);
    void showDeletePosition(int position);
}
