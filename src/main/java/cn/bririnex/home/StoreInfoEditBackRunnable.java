package cn.bririnex.home;

import android.app.Instrumentation;
import android.view.KeyEvent;

/**
 * sendKeyDownUpSync blocks and cannot run on the main thread, hence a Runnable for a worker thread.
 */
class StoreInfoEditBackRunnable implements Runnable {
    final StoreInfoEditActivity activity;

    StoreInfoEditBackRunnable(StoreInfoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        (new Instrumentation()).sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
    }
}
