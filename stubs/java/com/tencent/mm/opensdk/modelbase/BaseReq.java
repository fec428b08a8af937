// Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk.modelbase), a billing service
// that is not rebuilt here: a request sent through IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
