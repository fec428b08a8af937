/*
 * Handles broadcasts from the JPush SDK by matching the intent action against fixed action
 * strings. Every action is logged, and only a tapped notification leads to further work: the
 * extras JSON is parsed up front for a noticeType value, which then picks the activity to open.
 * Any exception along the way, such as a missing extras bundle or malformed JSON, is caught and
 * logged with the action, and no later step of that broadcast runs.
 */
package com.rensaren.businessapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.ui.MaintainActivity;
import com.rensaren.businessapp.ui.RepairsActivity;
import com.rensaren.businessapp.utils.Logger;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPUSH";
	/**
	 * Set on every broadcast, but read only in the notification-opened branch.
	 */
	private String noticeType;
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			String extra = bundle.getString("cn.jpush.android.EXTRA");
			// A missing extra becomes "{}", so optString yields "" and a tapped notification opens
			// nothing. Text that isn't valid JSON throws here and ends in the catch below.
			JSONObject jsonObject = new JSONObject(extra == null ? "{}" : extra);
			noticeType = jsonObject.optString("noticeType");
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Logger.i(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Logger.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				Logger.i(TAG, "[MyReceiver] 接收到推送下来的通知");
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				Logger.i(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				Logger.i(TAG, "[MyReceiver] 用户点击打开了通知");
				// An empty type starts nothing. "1" opens MaintainActivity and "2" opens
				// RepairsActivity. Any other value, for example "3", opens MainActivity.
				if (TextUtils.isEmpty(noticeType)) {
				} else {
					if (noticeType.equals("1")) {
						Intent intent1 = new Intent(context, MaintainActivity.class);
						// NEW_TASK is needed to start an activity from a receiver's non-activity
						// context. CLEAR_TOP drops any activities stacked above an existing
						// instance of the target.
						intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(intent1);

					} else if (noticeType.equals("2")) {
						Intent intent1 = new Intent(context, RepairsActivity.class);
						intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(intent1);

					}else {
						Intent intent1 = new Intent(context, MainActivity.class);
						intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(intent1);
					}
				}
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				Logger.i(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				Logger.i(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to "+connected);
			} else {
				Logger.i(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e){
			Log.e(TAG, "[MyReceiver] " + intent.getAction(), e);
		}

	}

}
