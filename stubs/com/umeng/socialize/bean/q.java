// Stand-in for the UMeng social SDK's platform enum (obfuscated name q, the SDK is not served here).
package com.umeng.socialize.bean;

public enum q {
    SINA,
    WEIXIN,
    WEIXIN_CIRCLE
}
