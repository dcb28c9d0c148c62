/*
 * Simulates one Back key press and release. sendKeyDownUpSync waits for the event to be delivered
 * and must not run on the main thread.
 */
package cn.bririnex.mine.wallet;

import android.app.Instrumentation;
import android.view.KeyEvent;

class BankCardBindBackKeyTask implements Runnable {
    final BankCardBindActivity activity;

    BankCardBindBackKeyTask(BankCardBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
    }
}
