/*
 * Starts an APK download through the AllenVersionChecker library without asking any server for
 * version data first. download() builds a DownloadBuilder from the dialog data made by
 * crateUIData(), turns on the downloading dialog, the notification, the failure dialog and forced
 * re-download, then runs the mission. It uses the application context, so no Activity has to be
 * passed in.
 */
package com.rensaren.businessapp.utils.updateApk;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.BaseApplication;

public class UpdateUtils {
    public static void download() {
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        crateUIData()
                );
        builder.setShowDownloadingDialog(true);
        builder.setShowNotification(true);
        builder.setShowDownloadFailDialog(true);
        builder.setForceRedownload(true);
        builder.excuteMission(BaseApplication.getContext());
    }

    private static UIData crateUIData() {
        UIData uiData = UIData.create();
        uiData.setTitle("下载更新");
        uiData.setDownloadUrl("https://apps.example:8890/app/downloadApk?appId=4");
        // The dialog body text comes from a string resource, while the title and download address
        // are fixed in code.
        uiData.setContent(BaseApplication.getContext().getString(R.string.updatecontent));
        return uiData;
    }


}
