// Stand-in for the WeChat SDK's response base class: errCode 0 is success, -2 is cancelled by the user.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    /** 5 is a pay response. */
    public abstract int getType();
}
