/*
 * Handles the result of an update check for the settings screen. Depending on the status it may
 * show the update dialog or a toast, and it shows the new-version marker only when an update is
 * available.
 */
package cn.bririnex.mine;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class AppUpdateCallback implements UmengUpdateListener
{
    final MySettingActivity activity;
    // When true, the update dialog and the up-to-date notice are shown
    final boolean manualCheck;

    AppUpdateCallback(MySettingActivity activity, boolean manualCheck)
    {
        this.activity = activity;
        this.manualCheck = manualCheck;
    }

    @Override
    public void onUpdateReturned(int status, UpdateResponse response)
    {
        // Status 3 falls out of the switch into the timeout toast below. Any other unlisted status
        // returns with nothing changed.
        switch (status)
        {
        default:
            return;
        case 0:
            if (manualCheck)
                UmengUpdateAgent.showUpdateDialog(this.activity, response);
            this.activity.tvVersionNew.setVisibility(View.VISIBLE);
            return;
        case 1:
            if (manualCheck)
                activity.showToast("当前已是最新版本");
            this.activity.tvVersionNew.setVisibility(View.GONE);
            return;
        // Unlike statuses 0 and 1, this toast appears even when manualCheck is false.
        case 2:
            this.activity.showToast("没有wifi连接， 只在wifi下更新");
            this.activity.tvVersionNew.setVisibility(View.GONE);
            return;
        case 3:
        }
        activity.showToast("检查更新超时");
        activity.tvVersionNew.setVisibility(View.GONE);
    }
}
