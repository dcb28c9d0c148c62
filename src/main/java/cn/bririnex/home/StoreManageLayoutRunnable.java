package cn.bririnex.home;

import android.view.Gravity;

class StoreManageLayoutRunnable implements Runnable {
    final StoreManageActivity activity;

    StoreManageLayoutRunnable(StoreManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // getLayout() is null before layout, so this must only run after the text is laid out.
        // Single-line text is right-aligned.
        if(activity.tvStoreSynopsis.getLayout().getLineCount() == 1)
            activity.tvStoreSynopsis.setGravity(Gravity.RIGHT);
    }
}
