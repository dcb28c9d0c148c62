// Stand-in for the UMeng social SDK's listener interfaces (their callbacks keep the obfuscated names the callers implement).
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.az;
import com.umeng.socialize.bean.q;

import java.util.Map;

public class SocializeListeners {

    /** a(q): started; a(Bundle, q): authorized; a(a_2, q): failed; b(q): cancelled. */
    public interface UMAuthListener {
        void a(q platform);

        void a(Bundle values, q platform);

        void a(com.umeng.socialize.a.a_2 exception, q platform);

        void b(q platform);
    }

    /** a(): started; a(status, info): user info, status 200 on success. */
    public interface UMDataListener {
        void a();

        void a(int status, Map<String, Object> info);
    }

    /** a(): started; a(status, entity): done, status 200 on success. */
    public interface SocializeClientListener {
        void a();

        void a(int status, az entity);
    }

    /** a(): started; a(platform, status, entity): done, status 200 on success. */
    public interface SnsPostListener {
        void a();

        void a(q platform, int status, az entity);
    }
}
