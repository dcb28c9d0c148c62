package cn.bririnex.home;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.http.ApiClient;
import cn.bririnex.saohe.R;

import com.loopj.android.http.RequestParams;

/**
 * Runs a product search when the search field's editor action fires. It requests the first page of
 * five results for the typed name and reuses one SearchResultCallback on the activity. A non-empty
 * query is put at the top of the search history list, which is then shown and refreshed. The armed
 * flag drops the second event of a hardware key press/release pair.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;
    /**
     * 避免重复的按键事件
     */
    boolean armed;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
        // Starts armed so the first key event is handled.
        armed = true;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // A soft-keyboard action comes without a key event and always searches.
        if (armed || event == null) {
            // A handled key event disarms the flag. The next non-null event, for example the key
            // release, takes the else branch below: it re-arms and returns false, so a press and
            // release search once.
            armed = false;
            // A hardware Enter reports IME_NULL.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                String searchText = activity.etSearch.getText().toString();
                BaseApplication application = BaseApplication.getInstance();
                // pageIndex 0 with pageSize 5 asks for the first five matches.
                RequestParams params = new RequestParams("systemUserID", application.getUserInfo().getSystemUserId());
                params.put("pageIndex", 0);
                params.put("pageSize", 5);
                params.put("productName", searchText);
                // The callback is created on the first search and reused after that.
                if (activity.searchCallback == null) {
                    activity.searchCallback = activity.new SearchResultCallback(activity, R.string.msg_load_ing);
                }
                ApiClient.get("http://open.shopservice.example/api/Shop", params, activity.searchCallback);
                // The request is sent even for empty text, but only non-empty text is recorded in
                // history.
                if (!TextUtils.isEmpty(searchText)) {
                    // A query already in history is neither added again nor moved to the top.
                    if (!activity.historyList.contains(searchText)) {
                        activity.historyList.add(0, searchText);// 在首行插入数据
                    }
                    activity.llRecentlySearch.setVisibility(View.VISIBLE);
                    activity.historyAdapter.notifyDataSetChanged();// 更新历史记录列表
                }
                return true;
            }
            // Other editor actions still disarm the flag, but return false so the default handling
            // runs.
            return false;
        } else {
            armed = true;
        }
        return false;
    }
}
