// Stand-in for the WeChat SDK's request base class (the old com.tencent.mm.sdk is not served here).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
