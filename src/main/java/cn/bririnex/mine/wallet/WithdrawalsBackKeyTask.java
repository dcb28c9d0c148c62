/*
 * Sends a synchronous Back key down and up through Instrumentation. The call blocks until
 * delivery, so it has to run off the main thread.
 */
package cn.bririnex.mine.wallet;

import android.app.Instrumentation;
import android.view.KeyEvent;

class WithdrawalsBackKeyTask implements Runnable {
    final WithdrawalsActivity activity;

    WithdrawalsBackKeyTask(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
    }
}
