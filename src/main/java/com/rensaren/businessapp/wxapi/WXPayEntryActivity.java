/*
 * Receives the payment result from the WeChat SDK. The intent that started the activity, or a
 * later one delivered to it, is passed to IWXAPI.handleIntent, which calls onResp. An errCode of 0
 * (success) sends a local broadcast with SureRepairsActivity.MESSAGE_RECEIVED_ACTION, and any
 * other code shows a toast. The activity finishes in both cases.
 */
package com.rensaren.businessapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.rensaren.businessapp.ui.SureRepairsActivity;
import com.rensaren.businessapp.utils.ConstantsParams;
import com.rensaren.businessapp.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果的回调界面：支付成功时通知确认订单界面，否则提示支付未成功，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ConstantsParams.WXAPP_ID);
        // If handleIntent reports that the intent was not meant for the SDK, no callback will
        // come, so the activity closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent delivered to this activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == 0) {
            // A local broadcast reaches only receivers registered with LocalBroadcastManager in
            // this app's process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(SureRepairsActivity.MESSAGE_RECEIVED_ACTION));
        } else {
            ToastUtil.showStringToast("支付未成功");
        }
        finish();
    }
}
