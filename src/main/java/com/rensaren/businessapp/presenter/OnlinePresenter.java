/*
 * Declares a token request and a commit carrying two strings, a car type and a list of files.
 */
package com.rensaren.businessapp.presenter;

import java.io.File;
import java.util.List;

public interface OnlinePresenter extends BasePresenter{
    void req(String token);

    void commitMsg(String token, String chepaihao, String chejiahao, int carType, List<File> fileList);
}
