/*
 * Builds an unbind request for the swiped card, chooses the endpoint and owner id from
 * BankCardListActivity.accountMode, and sends it with tag 2 so that the shared BankListCallback
 * can reload the list.
 */
package cn.bririnex.mine.wallet;

import com.loopj.android.http.RequestParams;
import com.yyq.swipemenulistview.SwipeMenu;
import com.yyq.swipemenulistview.SwipeMenuListView;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.http.ApiClient;

/**
 * The "删除" item of a card's swipe menu: asks the server to unbind that card; the answer (tag 2)
 * reloads the list.
 */
class BankCardListMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
    final BankCardListActivity activity;

    BankCardListMenuItemListener(BankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        RequestParams params = new RequestParams("ID", activity.bankList.get(position).getID());
        // Mode 200 sends the user's UserID to the user settlement account endpoint; any other mode
        // sends systemUserID to the system-user endpoint.
        if (BankCardListActivity.accountMode == 200) {
            params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
            // The delete is sent at once, with no confirmation step; the ID comes from the
            // bankList entry at the swiped position.
            ApiClient.delete("https://open.bankwallet.example/api/UserSettlementAccount", params,
                    activity.new BankListCallback(activity.context, true), 2);
        } else {
            params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
            ApiClient.delete("https://open.bankwallet.example/api/SystemUserSettlementAccount", params,
                    activity.new BankListCallback(activity.context, true), 2);
        }
        return false;
    }
}
