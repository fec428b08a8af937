// Stand-in for AllenVersionChecker's dialog screen (com.allenliu.versionchecklib.v2), which is not
// served here: it shows the title and content; "确定" downloads the URL with okhttp3 on a background
// thread into getExternalFilesDir(null) (else the cache dir) as update.apk, then toasts the path and
// closes. Installing is left to the host. Failures show a dialog or a toast, as the builder says.
package com.allenliu.versionchecklib.v2.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VersionDialogActivity extends Activity {
    private AlertDialog downloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("title"))
                .setMessage(getIntent().getStringExtra("content"))
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    private void download() {
        File dir = getExternalFilesDir(null);
        final File apk = new File(dir != null ? dir : getCacheDir(), "update.apk");
        if (apk.exists() && !getIntent().getBooleanExtra("force", false)) {
            done(apk, null);
            return;
        }
        if (getIntent().getBooleanExtra("showDownloading", true)) {
            downloading = new AlertDialog.Builder(this).setMessage("正在下载...").setCancelable(false).show();
        }
        final String url = getIntent().getStringExtra("url");
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                    }
                } catch (Exception e) {
                    apk.delete();
                    error = e;
                }
                final Exception failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        done(apk, failure);
                    }
                });
            }
        }).start();
    }

    private void done(File apk, Exception failure) {
        if (downloading != null) downloading.dismiss();
        if (failure == null) {
            // In this stub a finished download only shows its path in a toast. The library's own
            // update flow goes on to open the system installer for the downloaded APK.
            Toast.makeText(this, "下载完成:" + apk.getPath(), Toast.LENGTH_SHORT).show();
        } else if (getIntent().getBooleanExtra("showFail", true)) {
            new AlertDialog.Builder(this).setTitle("下载失败").setMessage(String.valueOf(failure.getMessage()))
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
            return;
        } else {
            Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
