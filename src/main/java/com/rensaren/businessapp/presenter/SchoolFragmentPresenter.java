package com.rensaren.businessapp.presenter;

public interface SchoolFragmentPresenter extends BasePresenter{
    /**
     * Loads a page of video data. The result comes back through the view.
     */
    void RequestVideo(int pageNum,String token);
}
