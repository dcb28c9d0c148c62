/*
 * Runs a product search screen with a stored list of past search terms. initViews loads the terms
 * from preferences as one '#'-joined string into historyList, which the adapter shares by
 * reference. Tapping a term puts it in the field and sends a shop query. SearchResultCallback
 * opens CommodityManageActivity only when the reply parses with status 1, a non-zero total and a
 * non-empty result list. "Clear all" writes the empty history at once, and onDestroy writes the
 * current list back.
 */
package cn.bririnex.home;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.CommodityList;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.DialogUtil;
import cn.bririnex.utils.StatusBarHelper;

import com.baoyz.pg.PG;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.lv_recently_search_list)
    ListView lvRecentlySearchList;
    @Bind(R.id.ll_recently_search)
    LinearLayout llRecentlySearch;

    /**
     * This same list object is handed to the adapter, so any change here shows up in the ListView
     * after notifyDataSetChanged.
     */
    List<String> historyList;
    SearchStringListViewAdapter historyAdapter;

    SearchResultCallback searchCallback;
    /**
     * Preference key under which the whole history is stored as a single string.
     */
    private String historyKey = "set";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        super.setContentView(R.layout.search_activity);

        initListeners();
        initViews();
    }

    @Override
    protected void initListeners() {

        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    protected void initViews() {

        // The black status-bar tint is only applied on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarHelper statusBarHelper = new StatusBarHelper(this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(android.R.color.black);
        }
        showKeyboard(etSearch);
        // readHistory and saveHistory use the inherited preferences and editor, so this call stays
        // ahead of loadHistory.
        initPreferences("search");

        historyList = new ArrayList<>();
        historyAdapter = new SearchStringListViewAdapter(this, historyList);
        lvRecentlySearchList.setAdapter(historyAdapter);

        loadHistory();
    }

    private void loadHistory() {
        // Appends to the list the adapter already holds rather than replacing it, so the adapter
        // keeps seeing the data.
        historyList.addAll(readHistory(historyKey));
        // With no stored terms the whole "recent" section is hidden, and there is nothing to
        // refresh.
        if (historyList.isEmpty()) {
            llRecentlySearch.setVisibility(View.GONE);
        } else {
            llRecentlySearch.setVisibility(View.VISIBLE);
            historyAdapter.notifyDataSetChanged();
        }
    }

    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_cancel:
                finish();
                break;

            case R.id.tv_clear_all:
                // Passing null stores null under the key, so the next readHistory returns an empty
                // list.
                saveHistory(historyKey, null);
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 读取搜索历史
     */
    private ArrayList<String> readHistory(String key) {

        ArrayList<String> set = new ArrayList<String>();
        // A missing key yields null, and TextUtils.isEmpty treats null and "" alike, so either
        // gives an empty list.
        String value = preferences.getString(key, null);
        if (!TextUtils.isEmpty(value)) {
            // For example, the stored "shoes#bag#" becomes ["shoes", "bag"], because String.split
            // drops trailing empty strings.
            set.addAll(Arrays.asList(value.split("#")));
        }
        return set;
    }

    /**
     * 保存搜索历史
     */
    private void saveHistory(String key, List<String> set) {

        StringBuilder sBuilder = new StringBuilder();
        // Both a null and an empty list store null rather than an empty string.
        if (set == null || set.isEmpty()) {
            editor.putString(key, null);
        } else {
            for (String s : set) {
                // Each term gets a trailing '#', so ["a", "b"] is stored as "a#b#", and
                // readHistory reverses this.
                sBuilder.append(s).append("#");
            }
            //向SharedPreferences中写入键值对
            editor.putString(key, sBuilder.toString());
        }
        editor.commit();
    }

    /**
     * Shows each history term with a delete icon, working directly on the list passed to its
     * constructor.
     */
    class SearchStringListViewAdapter extends BaseAdapter {
        final SearchActivity activity = SearchActivity.this;

        List<String> items;
        private Context context;

        private LayoutInflater inflater;

        public SearchStringListViewAdapter(Context context, List<String> list) {

            this.context = context;
            items = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            String item = items.get(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.search_history_item_template, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvName.setText(item);
            // 设置搜索历史的删除按钮
            holder.ivSearchDelete.setTag(position);
            // A new listener is made on every bind because a recycled row can show a different
            // position each time. It captures the position for this particular binding.
            holder.ivSearchDelete.setOnClickListener(new DeleteClickListener(position));
            return convertView;
        }

        /**
         * Holds the row position and, through its adapter field, the adapter, for the confirm
         * dialog's listener to act on.
         */
        class DeleteClickListener implements View.OnClickListener {
            final SearchStringListViewAdapter adapter = SearchStringListViewAdapter.this;

            int position;

            public DeleteClickListener(int pos) {
                this.position = pos;
            }

            @Override
            public void onClick(View v) {
                // The prompt embeds the term at the captured position. The dialog listener gets
                // this object so it can reach that position and the adapter.
                DialogUtil.showDefaultConfirmDialog(SearchActivity.this, "是否删除" + items.get(position) + " ?",
                        new SearchStringDeleteDialogListener(DeleteClickListener.this));
            }
        }

        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.iv_search_delete)
            ImageView ivSearchDelete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * A single instance is created on first use and reused for every search from this screen.
     */
    class SearchResultCallback extends BaseResponseHandler {

        public SearchResultCallback(Context context, int messageResId) {
            super(context, messageResId);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // Runs the base failure handling first, then adds a generic error toast.
            showToastRes(R.string.error);
        }

        @Override
        protected void handleResponse(String response) {

            CommodityList commodityList = AndroidUtils.parseJsonObject(response, CommodityList.class);
            // All four checks must pass before anything opens. A null parse, a status other than
            // 1, a zero total, or an empty or null result all end at the "no results" toast.
            if (commodityList != null
                    && commodityList.getCustomStatus() == 1
                    && commodityList.getTotal() != 0
                    && commodityList.getResult() != null
                    && !commodityList.getResult().isEmpty()) {

                hideKeyboard(etSearch);

                Intent intent = new Intent(SearchActivity.this, CommodityManageActivity.class);
                // Passes three extras under the keys "0", "1" and "2": the int 2, the result list
                // converted to a Parcelable by PG, and the search text.
                intent.putExtra("0", 2);
                intent.putExtra("1", PG.convertParcelable(commodityList));
                intent.putExtra("2", etSearch.getText().toString());
                startActivity(intent);
            } else {
                showToast("没有搜索到该商品");
            }
        }
    }

    @OnItemClick(R.id.lv_recently_search_list)
    public void onItemClick(int position) {

        // Copies the tapped term into the field and moves the cursor to its end, then reads the
        // text back as the query keyword.
        etSearch.setText(historyList.get(position));
        etSearch.setSelection(etSearch.getText().length());
        hideKeyboard(etSearch);

        String keywords = etSearch.getText().toString();
        // Builds the query: the logged-in user's system id, page 0, page size 6, and the term as
        // ProductName.
        RequestParams requestParams = new RequestParams("systemUserID",
                BaseApplication.getInstance().getUserInfo().getSystemUserId());
        requestParams.put("pageIndex", 0);
        requestParams.put("pageSize", 6);
        requestParams.put("ProductName", keywords);

        if (searchCallback == null) {
            searchCallback = new SearchResultCallback(this, R.string.msg_load_ing);
        }
        ApiClient.get("http://open.mallhost.example/api/Shop", requestParams, searchCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the history when the screen is destroyed, so single deletions made while it was
        // open are stored only here.
        saveHistory(historyKey, historyList);
    }
}
