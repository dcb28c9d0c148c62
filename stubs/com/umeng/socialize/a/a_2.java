// Stand-in for the UMeng social SDK's exception passed to UMAuthListener's error callback (obfuscated name a_2).
package com.umeng.socialize.a;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
