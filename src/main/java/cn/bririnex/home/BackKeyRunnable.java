/*
 * Simulates a Back key press by injecting a key down and a key up event when run.
 */
package cn.bririnex.home;

import android.app.Instrumentation;
import android.view.KeyEvent;

class BackKeyRunnable implements Runnable {
  final OperationClassificationNameActivity activity;

  BackKeyRunnable(OperationClassificationNameActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    // Instrumentation refuses synchronous key injection on the main thread, so this must run on a
    // background thread.
    new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
  }
}
