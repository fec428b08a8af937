/*
 * Handles an uncaught exception with a crash routine. The stack trace goes to a timestamped text
 * file on external storage, and a toast is shown from a separate looper thread. After a two-second
 * pause, a restart of SplashScreen is scheduled one second ahead and AppManager exits the app. The
 * handler that was the default when this one was constructed is kept as the fallback.
 */
package com.rensaren.businessapp.global;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.rensaren.businessapp.ui.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description 程序崩溃捕获类
 */
public class UnCeHandler implements Thread.UncaughtExceptionHandler{

	public static final String TAG = "CatchExcep";
	// 程序的Context对象
	BaseApplication application;
	// 系统默认的UncaughtException处理类 
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	public UnCeHandler(BaseApplication application) {
		// Records the default handler present at construction; it is used only when
		// handleException returns false.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		this.application = application;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// handleException returns false only for a null throwable, and then the previous handler,
		// if any, takes over. Otherwise save the trace, show a toast, wait, schedule a restart and exit.
		if (!handleException(ex) && mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				// The pause lets the toast thread show its message before the process ends.
				Thread.sleep(2000);
			} catch (InterruptedException e) {	
				Log.e(TAG, "error : ", e);
			}
			Intent intent = new Intent(
					application.getApplicationContext(),SplashScreen.class);
			PendingIntent restartIntent = PendingIntent.getActivity(
					application.getApplicationContext(), 0, intent,
					Intent.FLAG_ACTIVITY_NEW_TASK);
			AlarmManager mgr = (AlarmManager) application
					.getSystemService(Context.ALARM_SERVICE);
			// RTC counts wall-clock time and does not wake the device; the alarm opens
			// SplashScreen one second after it is set.
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
					restartIntent); // 1秒钟后重启应用
			AppManager.getAppManager().AppExit(application);
		}
	}

	/**
	 * 显示异常提示
	 * @param ex
	 * @return true:如果处理了该异常信息;否则返回false
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		saveCatchInfo2File(ex);
		// A Toast needs a thread with a Looper, so a new thread prepares one. Looper.loop then
		// blocks that thread until the process exits.
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				Toast.makeText(application.getApplicationContext(), "很抱歉,程序出现异常,即将退出.",
						Toast.LENGTH_SHORT).show();
				Looper.loop();
			}
		}.start();
		return true;
	}
	/**
	 * 保存错误信息到文件中
	 * 
	 * @param ex 异常对象
	 * @return 返回文件名
	 */
	private String saveCatchInfo2File(Throwable ex) {
		// Returns the name yyyy-MM-dd-HH-mm-ss.txt when the file is written or when storage is not
		// mounted. It returns an empty string if the crash folder cannot be created, and null if
		// formatting or writing throws.
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		// Appends the trace of each nested cause in turn, down to the innermost.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		String fileName;
		try {
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
			String time = formatter.format(new Date());
			fileName =time+".txt";
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path =Environment.getExternalStorageDirectory()+"/RensarenCrash//crash/";
                 File dir = new File(path);
                 if (!dir.exists() && !dir.mkdirs()) {
                     fileName = "";
                 } else {
                     FileOutputStream fos = new FileOutputStream(path+fileName);
                     fos.write(result.getBytes());
                     fos.close();
                 }
			}
		} catch (Exception e) {
			fileName = null;
		}
		return fileName;
	}
}
