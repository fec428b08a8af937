// Stand-in for AllenVersionChecker's DownloadBuilder (com.allenliu.versionchecklib.v2.builder),
// which is not served here: excuteMission (spelled so) starts VersionDialogActivity, which shows the
// UIData and downloads the file. No notification is posted, so setShowNotification changes nothing.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.content.Intent;

import com.allenliu.versionchecklib.v2.ui.VersionDialogActivity;

public class DownloadBuilder {
    private final UIData uiData;
    private boolean showDownloadingDialog = true;
    private boolean showDownloadFailDialog = true;
    private boolean forceRedownload;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        showDownloadFailDialog = show;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean force) {
        forceRedownload = force;
        return this;
    }

    /**
     * Starts the dialog activity at once and passes the settings as extras, whereas the library
     * hands the builder to its own download service.
     */
    public void excuteMission(Context context) {
        context.startActivity(new Intent(context, VersionDialogActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("title", uiData.title)
                .putExtra("content", uiData.content)
                .putExtra("url", uiData.downloadUrl)
                .putExtra("showDownloading", showDownloadingDialog)
                .putExtra("showFail", showDownloadFailDialog)
                .putExtra("force", forceRedownload));
    }
}
