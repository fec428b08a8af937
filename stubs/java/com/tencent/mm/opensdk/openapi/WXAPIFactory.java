// Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi), a billing service
// that is not rebuilt here, so it ALWAYS answers unpaid. sendReq(PayReq) answers as WeChat would, by
// starting the app's <package>.wxapi.WXPayEntryActivity with the result in extras: "wx_resp_type"
// (5, pay), "wx_resp_errcode" (-2, the user cancelled), "wx_resp_errstr" and "wx_resp_prepayid".
// handleIntent reads those extras back into a PayResp for handler.onResp, and returns false for an
// intent without them. There is no paid switch in main code: a test alone makes a paid answer by
// starting WXPayEntryActivity itself with "wx_resp_type" 5 and "wx_resp_errcode" 0.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) return false;
                context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("wx_resp_type", req.getType())
                        .putExtra("wx_resp_errcode", -2)
                        .putExtra("wx_resp_errstr", "用户取消")
                        .putExtra("wx_resp_prepayid", ((PayReq) req).prepayId));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra("wx_resp_type", 0) != 5) return false;
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra("wx_resp_errcode", -1);
                resp.errStr = intent.getStringExtra("wx_resp_errstr");
                resp.prepayId = intent.getStringExtra("wx_resp_prepayid");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
