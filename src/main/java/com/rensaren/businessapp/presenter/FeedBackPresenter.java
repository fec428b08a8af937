/*
 * Contract to submit one content string together with a token.
 */
package com.rensaren.businessapp.presenter;

public interface FeedBackPresenter extends BasePresenter {
    /**
     * @param content  提交参数
     */
    void req(String token, String content);
}
