/*
 * Offers an app update. checkUpdateInfo shows a dialog with the given message, and its confirm
 * button starts download. download fetches the URL with OkHttp on a new thread and saves it as
 * update.apk in the app's external files directory. The result is posted back to the main thread
 * as a toast showing either the saved path or a failure notice.
 */
package com.rensaren.businessapp.utils.updateApk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.rensaren.businessapp.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新：弹框显示更新说明，确定后在后台线程把安装包下载到应用目录。
 */
public class UpdateManager {
    private Context mContext;

    public UpdateManager(Context context) {
        mContext = context;
    }

    /**
     * Only the positive button leads to download; the negative button just closes the dialog.
     */
    public void checkUpdateInfo(final String url, String message) {
        new AlertDialog.Builder(mContext)
                .setTitle("版本更新")
                .setMessage(message)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(url);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void download(final String url) {
        // The file name is fixed, so each download overwrites the previous update.apk.
        final File apk = new File(mContext.getExternalFilesDir(null), "update.apk");
        // The Handler is bound to the main looper because the toast must be shown on the UI
        // thread, while the download runs on the worker thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg;
                // try-with-resources closes the response, and with it the connection, on every
                // path. A non-2xx status is turned into an exception so it takes the same failure
                // branch as a network error.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        int n;
                        // Copies in 8 KB chunks until read returns -1 at the end of the body.
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                    msg = "下载完成:" + apk.getPath();
                } catch (Exception e) {
                    // Any exception in the request, the status check or the copy ends up here with
                    // the same message.
                    msg = "下载失败,请稍后重试";
                }
                final String text = msg;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showStringToast(text);
                    }
                });
            }
        }).start();
    }
}
