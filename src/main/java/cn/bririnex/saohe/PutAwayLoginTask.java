/*
 * Runnable that sends a login request with the user name and password stored on
 * PutAwayProductActivity, which it reaches through the callback holder.
 */
package cn.bririnex.saohe;

import cn.bririnex.http.ApiClient;

import com.loopj.android.http.RequestParams;

class PutAwayLoginTask implements Runnable {
    final PutAwayProductActivity.PutawayCallback holder;

    PutAwayLoginTask(PutAwayProductActivity.PutawayCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        RequestParams params = new RequestParams();
        params.put("Name", this.holder.activity.userName);
        params.put("password", this.holder.activity.password);
        // Each run builds a new LoginCallback through the activity's inner-class syntax, bound to
        // the activity's context.
        ApiClient.get("https://open.shopnet.example/api/systemUserStaff", params, this.holder.activity.new LoginCallback(this.holder.activity.context, false), 1);
    }
}
