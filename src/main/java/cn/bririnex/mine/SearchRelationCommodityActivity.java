/*
 * Runs the commodity search screen. It keeps a list of recent search strings in preferences as a
 * single string with each entry followed by "#". The list is read in initViews and written back in
 * onDestroy. The activity and SearchStringListViewAdapter hold the same list instance, so row
 * deletions in the adapter reach what onDestroy saves. Submitting a search calls the Goods API,
 * and a non-empty result opens ShopkeeperDiaryRelationCommodityActivity with the results.
 */
package cn.bririnex.mine;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.Intent;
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
import cn.bririnex.beans.CommodityList;
import cn.bririnex.beans.GoodsCondition;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import com.alibaba.fastjson.JSON;
import com.baoyz.pg.PG;
import com.widget.dialog.BottomDialog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchRelationCommodityActivity extends BaseActivity {
    /**
     * Preference key under which the joined history string is stored.
     */
    private String historyKey = "set";
    SearchStringListViewAdapter adapter;
    List<String> historyList;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ll_recently_search)
    LinearLayout llRecentlySearch;
    @Bind(R.id.lv_recently_search_list)
    ListView lvRecentlySearchList;
    /**
     * Created on the first search and reused for every later request.
     */
    private SearchCommodityCallback commodityCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.search_activity);
        initListeners();
        initViews();
    }

    @Override
    protected void initListeners() {
        etSearch.setOnEditorActionListener(new SearchRelationEditorActionListener(this));
    }


    @Override
    protected void initViews() {
        showKeyboard(etSearch);
        setPageName("search-relation-commodity");
        // Must run before loadHistory, which reads the stored history through preferences.
        initPreferences("search");
        historyList = new ArrayList<>();
        // The adapter wraps historyList itself rather than a copy, so notifyDataSetChanged
        // reflects any change made to historyList.
        adapter = new SearchStringListViewAdapter(this, historyList);
        lvRecentlySearchList.setAdapter(adapter);
        loadHistory();
    }

    private void loadHistory() {
        // Appends to whatever the list already holds. Only initViews calls it, on a list that is
        // still empty.
        historyList.addAll(readHistory(historyKey));
        if (historyList.isEmpty()) {
            llRecentlySearch.setVisibility(View.GONE);
        } else {
            llRecentlySearch.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends one GET whose single parameter is named after the condition class ("GoodsCondition")
     * and holds the condition serialized as JSON. Only the product name, taken from the search
     * box, is set.
     */
    final void searchCommodity() {
        RequestParams params = new RequestParams();
        GoodsCondition condition = new GoodsCondition();
        if (commodityCallback == null)
            commodityCallback = new SearchCommodityCallback(this, R.string.msg_load_ing);
        condition.setProductName(etSearch.getText().toString());
        params.put(condition.getClass().getSimpleName(), JSON.toJSONString(condition));
        ApiClient.get("http://api.shop.example/api/Goods", params, commodityCallback);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_clear_all:
                // Clears the stored value at once instead of waiting for onDestroy. onDestroy
                // would then save the empty list, which also stores null.
                saveHistory(historyKey, null);
                historyList.clear();
                adapter.notifyDataSetChanged();
                llRecentlySearch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Splits on "#" and drops trailing empty pieces, so "a#b#" gives ["a", "b"]. A missing or
     * empty value gives an empty list. An entry that itself contained "#" comes back as two
     * entries.
     */
    private ArrayList<String> readHistory(String key) {
        String history;
        ArrayList<String> historyList = new ArrayList<>();
        history = preferences.getString(key, null);
        if (!TextUtils.isEmpty(history))
            historyList.addAll(Arrays.asList(history.split("#")));
        return historyList;
    }

    /**
     * Joins items with a "#" after each one, so ["a", "b"] becomes "a#b#". A null or empty list
     * stores null instead of an empty string. commit writes synchronously before returning.
     */
    private void saveHistory(String key, List<String> historyList) {
        StringBuilder history = new StringBuilder();
        //拼接字符串
        if (historyList != null && !historyList.isEmpty()) {
            for (String eachItem : historyList) {
                history.append(eachItem).append("#");
            }
            editor.putString(key, history.toString());
        } else {
            editor.putString(key, null);
        }
        editor.commit();
    }


    @OnItemClick(R.id.lv_recently_search_list)
    public void onItemClick(int position) {
        // Puts the chosen history entry in the box and the cursor at its end, then searches with
        // that text.
        etSearch.setText(historyList.get(position));
        etSearch.setSelection(etSearch.getText().length());
        hideKeyboard(etSearch);
        searchCommodity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Persists the shared list, including any rows removed through the delete dialog during
        // this session.
        saveHistory(historyKey, historyList);
    }

    /**
     * ListView adapter over the shared history list, with a delete icon on each row that asks for
     * confirmation.
     */
    class SearchStringListViewAdapter extends BaseAdapter {

        private List<String> items;
        private LayoutInflater inflater;
        private DeleteClickListener deleteListener = new DeleteClickListener();
        private Context context;

        public SearchStringListViewAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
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

        /**
         * Reuses a recycled row through the ViewHolder kept in its tag; otherwise it inflates a
         * new row and tags it. The delete icon's tag is set on every call, so a recycled row
         * always carries its current position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String curItem = items.get(position);
            ViewHolder vh;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.search_history_item_template, parent, false);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.tvName.setText(curItem);
            vh.ivSearchDelete.setTag(position);
            vh.ivSearchDelete.setOnClickListener(deleteListener);
            return convertView;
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

        /**
         * One instance serves every row's delete icon and both dialog buttons. The two fields
         * carry the chosen position and the open dialog from the icon click to the yes or no
         * click.
         */
        private class DeleteClickListener implements View.OnClickListener {
            private int position;
            private BottomDialog dialog;

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Any id other than the two dialog buttons counts as a row's delete icon. Its
                    // position is read back from the tag that getView set.
                    default: {
                        position = Integer.parseInt(v.getTag().toString());
                        View view = inflater.inflate(R.layout.tips_dialog, null);
                        dialog = AndroidUtils.buildPopup(context, view, true, BottomDialog.DialogPosition.CENTER);
                        ((TextView) ButterKnife.findById(view, R.id.tv_tips)).setText("是否删除：" + items.get(position) + "？");
                        ButterKnife.findById(view, R.id.tv_yes).setOnClickListener(this);
                        ButterKnife.findById(view, R.id.tv_not).setOnClickListener(this);
                        dialog.show();
                        break;
                    }
                    case R.id.tv_not:
                        dialog.dismiss();
                        break;
                    case R.id.tv_yes:
                        // Removes by index, because position is an int. The removal shows up in
                        // historyList, which onDestroy saves.
                        items.remove(position);
                        SearchStringListViewAdapter.this.notifyDataSetChanged();
                        dialog.dismiss();
                        break;
                }
            }
        }
    }

    /**
     * Handles the Goods search response, showing the msg_load_ing message while the request runs.
     */
    private class SearchCommodityCallback extends BaseResponseHandler {

        public SearchCommodityCallback(Context context, int messageId) {
            super(context, messageId);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            super.onFailure(statusCode, headers, errorResponse, e);
            showMessageResource(R.string.error);
        }

        @Override
        protected void handleResponse(String response) {
            CommodityList result = AndroidUtils.parseJsonObject(response, CommodityList.class);
            // Treats a failed parse, a status other than 1, a zero total or a null or empty result
            // list as "nothing found".
            if (result == null || result.getCustomStatus() != 1 || result.getTotal() == 0 || result.getResult() == null || result.getResult().isEmpty()) {
                showMessage("没有搜索到该商品");
            } else {
                hideKeyboard(etSearch);
                Intent intent = new Intent(SearchRelationCommodityActivity.this, ShopkeeperDiaryRelationCommodityActivity.class);
                // Extras are keyed "0" to "2": the value 2, the result list converted to a
                // Parcelable, and the query text.
                intent.putExtra("0", 2);
                intent.putExtra("1", PG.convertParcelable(result));
                intent.putExtra("2", etSearch.getText().toString());
                startActivity(intent);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes this screen when returning to it if the static flag on the results activity is
        // set.
        if(ShopkeeperDiaryRelationCommodityActivity.finishPending)
            finish();
    }
}
