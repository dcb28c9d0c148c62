// Stand-in for the UMeng social SDK's WeChat share content (obfuscated name d.b.c).
package com.umeng.socialize.d.b;

import com.umeng.socialize.media.b_2;

public class c extends b_2 {
}
