/*
 * Lets the user pick a member account from saved search history and look up transfer records for
 * it. History is stored in shared preferences as one '#'-joined string, and it is loaded into a
 * list that the adapter shares. Deleting an entry through the adapter's dialog, or clearing all
 * entries, changes that same list, and the list is written back in onDestroy. Tapping an entry
 * fills the search box and requests the first five transfer records for that phone number. A
 * non-empty result opens TransferAccountsRecordActivity.
 */
package cn.bririnex.mine.wallet;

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
import cn.bririnex.beans.TransferAccountsRecord;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.StatusBarHelper;

import com.baoyz.pg.PG;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 会员账号搜索界面
 */
public class SearchTransferAccountsRecordActivity extends BaseActivity {

    @Bind(R.id.et_search)
    EditText etSearch;//搜索框
    @Bind(R.id.lv_recently_search_list)
    ListView lvRecentlySearchList;//搜索历史
    @Bind(R.id.ll_recently_search)
    LinearLayout llRecentlySearch;//搜索历史

    /**
     * Key of the history string within the preferences file set up by initPrefs.
     */
    private String historyKey = "set";

    /**
     * The same list instance is handed to the adapter, so changes here or in the adapter are seen
     * by both and are what onDestroy saves.
     */
    List<String> history;//搜索历史
    SearchStringListViewAdapter historyAdapter;//adapter

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.search_activity);
        initListeners();
        initViews();
    }

    @Override
    protected void initListeners() {
        etSearch.setOnEditorActionListener(new SearchTransferAccountsEditorListener(this));
    }

    @Override
    protected void initViews() {
        // Status bar tinting is applied only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarHelper help = new StatusBarHelper(this);
            help.setStatusBarTintEnabled(true);
            help.setStatusBarTintResource(android.R.color.white);
        }
        showKeyboard(etSearch);
        // Called before showHistory, which reads sharedPrefs through loadHistory.
        initPrefs("search_transfer_accounts_record");
        etSearch.setHint("请输入会员账号");
        history = new ArrayList<>();
        historyAdapter = new SearchStringListViewAdapter(this, history);
        lvRecentlySearchList.setAdapter(historyAdapter);
        showHistory();
    }

    private void showHistory() {
        // Appends to the list rather than replacing it. With no stored history the container is
        // hidden and the adapter is not notified.
        history.addAll(loadHistory(historyKey));
        if (history.isEmpty()) {
            llRecentlySearch.setVisibility(View.GONE);
        } else {
            llRecentlySearch.setVisibility(View.VISIBLE);
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the list as it is at destruction, including rows deleted through the adapter
        // dialog.
        saveHistory(historyKey, history);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear_all:
                // Writes null to preferences first, then empties the shared list and refreshes the
                // rows.
                saveHistory(historyKey, null);
                history.clear();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    //从sharedPreferences读取搜索历史
    private ArrayList<String> loadHistory(String key) {
        // Stored "a#b#" gives ["a", "b"], because split drops trailing empty strings. A missing or
        // empty value gives an empty list.
        ArrayList<String> list = new ArrayList();
        String longString = sharedPrefs.getString(key, null);
        if (!TextUtils.isEmpty(longString)) {
            list.addAll(Arrays.asList(longString.split("#")));
        }
        return list;
    }

    //保存搜索历史
    private void saveHistory(String key, List<String> list) {
        // Each entry is followed by '#', so ["a", "b"] is stored as "a#b#". A null or empty list
        // stores null. commit writes synchronously.
        StringBuilder builder = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            for (String string : list) {
                builder.append(string).append("#");
            }
            prefsEditor.putString(key, builder.toString());
        } else {
            prefsEditor.putString(key, null);
        }
        prefsEditor.commit();
    }

    //历史记录点击事件
    @OnItemClick(R.id.lv_recently_search_list)
    public void onItemClick(int position) {
        // Fills the box with the tapped entry and puts the cursor at its end, then uses the box
        // text as the payee phone number.
        etSearch.setText(history.get(position));
        etSearch.setSelection(etSearch.getText().length());
        hideKeyboard(etSearch);
        String payeePhoneNumber = etSearch.getText().toString();
        RequestParams params = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        // Asks for page 0 with five rows. The time and amount filters are sent as empty strings,
        // so only the phone number narrows the search.
        params.put("pageIndex", 0);
        params.put("pageSize", 5);
        params.put("startTime", "");
        params.put("endTime", "");
        params.put("maximumAmount", "");
        params.put("minimumAmount", "");
        params.put("payeePhoneNumber", payeePhoneNumber);
        // The handler is created on the first tap and reused for every later tap.
        if (searchRecordHandler == null) {
            searchRecordHandler = new SearchRecordResponseHandler(context, R.string.msg_load_ing);
        }
        ApiClient.get("https://api.wallet-service.example/api/SystemUserTransferFlow", params, searchRecordHandler);
    }

    SearchRecordResponseHandler searchRecordHandler;

    class SearchRecordResponseHandler extends BaseResponseHandler {

        public SearchRecordResponseHandler(Context context, int messageResId) {
            super(context, messageResId);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            // Keeps the base failure handling, then adds an error toast.
            super.onFailure(statusCode, headers, errorResponse, e);
            showShortToastById(R.string.error);
        }

        @Override
        protected void handleResponse(String response) {
            TransferAccountsRecord record = AndroidUtils.parseJsonObject(response, TransferAccountsRecord.class);
            // Opens the records screen only when the status is 1, the total is non-zero and the
            // result list is non-empty; every other case shows "no records".
            if (record != null && record.getCustomStatus() == 1 && record.getTotal() != 0 && record.getResult() != null && !record.getResult().isEmpty()) {
                hideKeyboard(etSearch);
                Intent intent = new Intent(context, TransferAccountsRecordActivity.class);
                // Key "0" carries 2, "1" the record converted by PG to a Parcelable, and "2" the
                // searched phone number.
                intent.putExtra("0", 2);
                intent.putExtra("1", PG.convertParcelable(record));//搜索记录
                intent.putExtra("2", etSearch.getText().toString());//搜索手机号
                startActivity(intent);
            } else {
                showLongToast("没有相关记录");
            }
        }
    }

    /**
     * Holds the activity's history list by reference and does not copy it.
     */
    class SearchStringListViewAdapter extends BaseAdapter {

        private List<String> list;
        private LayoutInflater inflater;
        private Context context;
        private DeleteClickListener clickListener = new DeleteClickListener();

        public SearchStringListViewAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable id, so the position itself is returned.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String data = list.get(position);
            ViewHolder holder;
            // Inflates and binds a holder only for a new row. A recycled row reuses the holder
            // stored in its tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.search_history_item_template, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvName.setText(data);
            // The row position is stored in the delete icon's tag, so the one shared listener can
            // tell which entry was tapped.
            holder.ivSearchDelete.setTag(position);
            holder.ivSearchDelete.setOnClickListener(clickListener);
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

        private class DeleteClickListener implements View.OnClickListener {
            /**
             * One instance serves every row's delete icon and both dialog buttons. position and
             * dialog hold the row chosen when the dialog was opened, and the yes button acts on
             * them.
             */
            private com.widget.dialog.BottomDialog dialog;
            private int position;

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_yes:
                        // Removes the entry at the saved position and refreshes; the saved history
                        // is updated only when onDestroy runs.
                        list.remove(position);
                        notifyDataSetChanged();
                        dialog.dismiss();
                        break;
                    case R.id.tv_not:
                        dialog.dismiss();
                        break;
                    default:
                        // Default branch covers the delete icon: reads the position from its tag,
                        // builds a centred confirm dialog naming the entry, and routes the
                        // dialog's yes and no buttons back to this listener.
                        position = Integer.parseInt(v.getTag().toString());
                        View tipsDialog = inflater.inflate(R.layout.tips_dialog, null);
                        dialog = AndroidUtils.buildPopup(context, tipsDialog, true, com.widget.dialog.BottomDialog.DialogPosition.CENTER);
                        ((TextView) ButterKnife.findById(tipsDialog, R.id.tv_tips)).setText("是否删除：" + list.get(position) + "？");
                        ButterKnife.findById(tipsDialog, R.id.tv_yes).setOnClickListener(this);
                        ButterKnife.findById(tipsDialog, R.id.tv_not).setOnClickListener(this);
                        dialog.show();
                        break;
                }
            }
        }
    }
}
