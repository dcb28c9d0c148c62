/*
 * Runs a transfer-record search when the keyboard's search or enter action fires on the search
 * box. The box text is sent as the payee phone number for page 0 with five rows, and the time and
 * amount filters are left empty. The request goes through the activity's lazily created response
 * handler. A non-empty keyword is then placed at the top of the search history, and the
 * recent-search panel is shown.
 */
package cn.bririnex.mine.wallet;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.http.ApiClient;
import cn.bririnex.saohe.R;

import com.loopj.android.http.RequestParams;

class SearchTransferAccountsEditorListener implements TextView.OnEditorActionListener {
    final SearchTransferAccountsRecordActivity activity;
    // only every other key-event editor action triggers a search; IME actions without a key event always do
    boolean armed;

    SearchTransferAccountsEditorListener(SearchTransferAccountsRecordActivity activity) {
        super();
        this.activity = activity;
        armed = true;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // With two key-event calls in a row, the first one runs and disarms, and the second only
        // re-arms and returns false. A call with a null event always runs, and it also disarms.
        if(this.armed || event == null) {
            this.armed = false;
            if((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_NULL)) {
                String keyword = activity.etSearch.getText().toString();
                RequestParams requestParams = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
                requestParams.put("pageIndex", 0);
                requestParams.put("pageSize", 5);
                requestParams.put("startTime", "");
                requestParams.put("endTime", "");
                requestParams.put("maximumAmount", "");
                requestParams.put("minimumAmount", "");
                requestParams.put("payeePhoneNumber", keyword);
                // The handler is created on the first search and kept on the activity, so later
                // searches reuse it.
                if(this.activity.searchRecordHandler == null) {
                    this.activity.searchRecordHandler = this.activity.new SearchRecordResponseHandler(this.activity.context, R.string.msg_load_ing);
                }

                ApiClient.get("https://open.wallet-api.example/api/SystemUserTransferFlow", requestParams, this.activity.searchRecordHandler);
                // Blank keywords still trigger a search but leave the history alone. A keyword
                // already in the history is not moved to the front.
                if(!TextUtils.isEmpty(keyword)) {
                    if(!this.activity.history.contains(keyword)) {
                        this.activity.history.add(0, keyword);
                    }

                    this.activity.llRecentlySearch.setVisibility(View.VISIBLE);
                    this.activity.historyAdapter.notifyDataSetChanged();
                }

                return true;
            }
        }
        else {
            this.armed = true;
        }

        return false;
    }
}
