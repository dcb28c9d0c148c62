// Stand-in for the UMeng social SDK's WeChat-circle share content (obfuscated name d.b.a_2).
package com.umeng.socialize.d.b;

import com.umeng.socialize.media.b_2;

public class a_2 extends b_2 {
}
