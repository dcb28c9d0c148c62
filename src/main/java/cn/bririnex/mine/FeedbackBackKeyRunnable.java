/*
 * Injects a Back key press through Instrumentation when run, as a synchronous key-down and key-up
 * pair.
 */
package cn.bririnex.mine;

import android.app.Instrumentation;
import android.view.KeyEvent;

class FeedbackBackKeyRunnable implements Runnable {
    final FeedbackActivity activity;

    FeedbackBackKeyRunnable(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
    }
}
