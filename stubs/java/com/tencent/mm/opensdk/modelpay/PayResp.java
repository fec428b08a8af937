// Stand-in for the WeChat open SDK's PayResp (com.tencent.mm.opensdk.modelpay), a billing service
// that is not rebuilt here: the payment's answer, for the order prepayId. Type 5 is pay-by-WeChat.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;

    @Override
    public int getType() {
        return 5;
    }
}
