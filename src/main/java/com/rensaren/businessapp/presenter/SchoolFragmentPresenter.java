package com.rensaren.businessapp.presenter;

public interface SchoolFragmentPresenter extends BasePresenter{
    /**
     * Loads video data for industryId. The result comes back through the view.
     */
    void RequestVideo(int industryId,String token);
}
