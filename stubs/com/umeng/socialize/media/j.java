// Stand-in for the UMeng social SDK's Sina Weibo share content (obfuscated name j).
package com.umeng.socialize.media;

public class j extends b_2 {
}
