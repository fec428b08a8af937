/*
 * Contract for paged list loading, images by type, and per-item state changes.
 */
package com.rensaren.businessapp.presenter;

public interface HomeFrgPresenter extends BasePresenter{

    void RequestList(int pageNum,String token);

    void RequestPic(int type);

    void RequestState(int dynamicMessageid,String token,int position);

}
