// Stand-in for the UMeng social SDK's common base of share contents (obfuscated name b_2).
package com.umeng.socialize.media;

public class b_2 {
    private String text;
    private String title;
    private String targetUrl;
    private UMImage image;

    /** Sets the share text. */
    public void d(String text) {
        this.text = text;
    }

    /** Sets the title. */
    public void a(String title) {
        this.title = title;
    }

    /** Sets the link. */
    public void b(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /** Sets the image. */
    public void a(UMImage image) {
        this.image = image;
    }
}
