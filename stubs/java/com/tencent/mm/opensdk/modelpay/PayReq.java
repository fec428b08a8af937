// Stand-in for the WeChat open SDK's PayReq (com.tencent.mm.opensdk.modelpay), a billing service
// that is not rebuilt here: the payment order handed to IWXAPI.sendReq. Type 5 is pay-by-WeChat.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return 5;
    }
}
