// Stand-in for the UMeng social SDK's entity handed to callbacks (obfuscated name az); callers read nothing from it.
package com.umeng.socialize.bean;

public class az {
}
