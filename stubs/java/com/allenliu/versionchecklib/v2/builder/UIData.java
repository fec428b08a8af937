// Stand-in for AllenVersionChecker's UIData (com.allenliu.versionchecklib.v2.builder), which is not
// served here: the update dialog's title and content and the file's download URL.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {
    String title;
    String content;
    String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
