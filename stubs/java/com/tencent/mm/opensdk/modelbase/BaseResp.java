// Stand-in for the WeChat open SDK's BaseResp (com.tencent.mm.opensdk.modelbase), a billing service
// that is not rebuilt here: the answer handed to IWXAPIEventHandler.onResp; errCode 0 is success,
// -2 the user cancelled.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
