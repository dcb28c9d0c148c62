package cn.bririnex.home;

import android.app.Instrumentation;

/**
 * Key code 4 is KeyEvent.KEYCODE_BACK. sendKeyDownUpSync blocks and cannot run on the main thread,
 * hence a Runnable for a worker thread.
 */
class StoreInfoEditBackRunnable implements Runnable {
    final StoreInfoEditActivity activity;

    StoreInfoEditBackRunnable(StoreInfoEditActivity storeinfoeditactivity)
    {
        activity = storeinfoeditactivity;
    }

    @Override
    public void run()
    {
        (new Instrumentation()).sendKeyDownUpSync(4);
    }
}
