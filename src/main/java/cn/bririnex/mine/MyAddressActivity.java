/*
 * Shows the user's shipping addresses in a pull-to-refresh, paged list and lets each row be set as
 * default, edited or deleted. loadAddresses builds the page request. AddressListCallback either
 * replaces the list (REFRESH) or appends to it (LOAD_MORE), advancing pageIndex after every
 * non-empty page. Row buttons carry their position as a tag and an AddressItemClickListener.
 * Setting a default or deleting goes to the server, and AddressOperationCallback changes the
 * in-memory list only when the reply's custom status is 1. The loadingMore flag refuses a pull
 * while a list request is pending, and noMorePages stops paging after an empty page.
 */
package cn.bririnex.mine;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.MyAddressList;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;
import cn.bririnex.utils.DialogUtil;

import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * These are request tags: the list callback reads them as replace versus append, while
     * AddressOperationCallback reuses them for set-default and delete. SELECT_MODE is the launch
     * mode value that makes rows pickable.
     */
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;
    public static final int SELECT_MODE = 3;
    private static final String TAG = MyAddressActivity.class.getSimpleName();
    /**
     * Shared across instances; when it is true at onResume, it is cleared and page 0 is reloaded.
     */
    public static boolean needRefresh = false;
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @Bind(R.id.lv_my_address)
    XListView lvMyAddress;
    @Bind(R.id.vf_my_address)
    ViewFlipper vfMyAddress;
    private List<MyAddressList.ResultEntity> addresses;
    /**
     * Next page to request. It is 0 at start, reset to 0 by onRefresh and onResume, and raised by
     * one for each non-empty page received.
     */
    private int pageIndex = 0;
    private boolean noMorePages = false;
    private boolean loadingMore = false;
    private AddressAdapter adapter;
    private RequestParams params;
    private AddressListCallback listCallback;
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_my_address);
        // The mode comes from the int extra keyed "0", defaulting to -1. It must be read before
        // setListeners, which checks it.
        mode = getIntent().getIntExtra("0", -1);
        setListeners();
        initViews();
    }

    @Override
    protected void initViews() {
        tvCenter.setText("我的地址");
        tvTopRight.setText("新建地址");
        rlTopRight.setVisibility(View.VISIBLE);
        addresses = new ArrayList<>();
        lvMyAddress.setPullLoadEnable(true);
        lvMyAddress.setPullRefreshEnable(true);
        if (adapter == null) {
            adapter = new AddressAdapter();
        }
        if (listCallback == null) {
            listCallback = new AddressListCallback(context, false);
        }
        lvMyAddress.setAdapter(adapter);
        // The list stays empty until the first REFRESH reply. This call is also what creates
        // params, which onLoadMore later reuses.
        loadAddresses(REFRESH);
    }

    private void loadAddresses(int refresh) {
        // A new params object is built each time, with page size 10 and the current pageIndex. For
        // example, the first call asks for page 0, and a successful reply moves pageIndex to 1.
        params = new RequestParams("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 10);
        ApiClient.get("http://mall.example/api/Address", params, listCallback, refresh);
    }

    @Override
    protected void setListeners() {
        lvMyAddress.setXListViewListener(this);
        if (mode == SELECT_MODE) {
            lvMyAddress.setOnItemClickListener(new MyAddressItemClickListener(this));
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_retry:
                loadAddresses(REFRESH);
                break;
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.rl_top_right:
                Bundle bundle = new Bundle();
                // Extra "0" set to 1 opens AddNewAddressActivity for a new address; the edit
                // button passes 2 together with the entity under "1".
                bundle.putInt("0", 1);
                openActivity(AddNewAddressActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so the reload happens once each time the flag is
        // set, not on every return to the screen.
        if (needRefresh){
            needRefresh = false;
            pageIndex = 0;
            loadAddresses(REFRESH);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh waits while another list request is pending, so the two replies cannot mix.
        if (loadingMore) {
            // stopRefresh is still called so that the pull the user started ends.
            lvMyAddress.stopRefresh();
            return;
        }
        // Marks a list request as pending until AddressListCallback.onFinish clears it. pageIndex
        // returns to 0 so that the reply replaces the list.
        loadingMore = true;
        pageIndex = 0;
        loadAddresses(REFRESH);
    }

    @Override
    public void onLoadMore() {
        if (noMorePages){
            lvMyAddress.stopLoadMore();
            showToastRes(R.string.not_next_page);
        }else if (!loadingMore){
            // Only pageIndex is updated in the params left by the last loadAddresses call, so the
            // user ID and page size stay the same. After two successful pages, this asks for page
            // 2.
            params.put("pageIndex", pageIndex);
            ApiClient.get("http://mall.example/api/Address", params, listCallback, LOAD_MORE);
            loadingMore = true;
        }
    }

    /**
     * Sent with the LOAD_MORE tag, which AddressOperationCallback treats as a delete and answers
     * by removing the row at position.
     */
    void deleteAddress(MyAddressList.ResultEntity resultEntity, int position) {
        RequestParams params = new RequestParams();
        params.put("shoppingAddressId", resultEntity.getShippingAddressId());
        params.put("userId", resultEntity.getUserId());
        ApiClient.delete("http://mall.example/api/Address", params, new AddressOperationCallback(MyAddressActivity.this, true, position), LOAD_MORE);
    }

    private void setDefaultAddress(MyAddressList.ResultEntity resultEntity, int position) {
        // Every field of the entity is posted back unchanged except IsDefault, which is forced to
        // true.
        RequestParams params = new RequestParams();
        params.put("UserId", resultEntity.getUserId());
        params.put("CreateTime", resultEntity.getCreateTime());
        params.put("ZipCode", resultEntity.getZipCode());
        params.put("IsDefault", true);
        params.put("ReceiverPhone", resultEntity.getReceiverPhone());
        params.put("ReceiverMobile", resultEntity.getReceiverMobile());
        params.put("ReceiverName", resultEntity.getReceiverName());
        params.put("FullAddress", resultEntity.getFullAddress());
        params.put("Street", resultEntity.getStreet());
        params.put("AreaName", resultEntity.getAreaName());
        params.put("AreaID", resultEntity.getAreaID());
        params.put("CityName", resultEntity.getCityName());
        params.put("CityID", resultEntity.getCityID());
        params.put("ProvinceName", resultEntity.getProvinceName());
        params.put("ProvinceID", resultEntity.getProvinceID());
        params.put("AddressBusinessType", resultEntity.getAddressBusinessType());
        params.put("AddressId", resultEntity.getAddressId());
        params.put("ShippingAddressId", resultEntity.getShippingAddressId());

        Log.e(TAG, "params====" + params.toString());
        ApiClient.post("http://mall.example/api/Address", params, new AddressOperationCallback(MyAddressActivity.this, true, position), REFRESH);
    }

    /**
     * 列表回调
     */
    private class AddressListCallback extends BaseResponseHandler {
        public AddressListCallback(Context mContext, boolean isShowDlg) {
            super(mContext, isShowDlg);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            showErrorMessage(R.string.error);
            // Only a failed refresh switches the flipper to child 2, the same child used for an
            // empty list; a failed page load keeps the rows already shown.
            if (getTag2() == REFRESH) vfMyAddress.setDisplayedChild(2);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Ends both pull indicators and releases the loadingMore guard, whichever kind of list
            // request this was.
            lvMyAddress.stopRefresh();
            lvMyAddress.stopLoadMore();
            loadingMore = false;
        }

        @Override
        protected void handleResponse(String rawJson) {
            MyAddressList myAddressList = AndroidUtils.parseJsonObject(rawJson, MyAddressList.class);
            if (getTag2() == REFRESH) {
                // A null, failed, zero-total or empty reply to a refresh shows child 2 and leaves
                // the current rows and pageIndex untouched. Otherwise the list is replaced, child
                // 1 is shown and paging restarts.
                if (myAddressList == null || myAddressList.getCustomStatus() != 1 || myAddressList.getTotal() == 0 || myAddressList.getResult() == null || myAddressList.getResult().isEmpty()) {
                    vfMyAddress.setDisplayedChild(2);
                } else {
                    addresses.clear();
                    vfMyAddress.setDisplayedChild(1);
                    addresses.addAll(myAddressList.getResult());
                    adapter.notifyDataSetChanged();
                    noMorePages = false;
                    pageIndex++;
                }
            } else if (getTag2() == LOAD_MORE) {
                // The same empty test on a page load marks the end of the list. Later onLoadMore
                // calls then only show the toast until a successful refresh resets noMorePages.
                if (myAddressList == null || myAddressList.getCustomStatus() != 1 || myAddressList.getTotal() == 0 || myAddressList.getResult() == null || myAddressList.getResult().isEmpty()) {
                    showToastRes(R.string.not_next_page);
                    noMorePages = true;
                } else {
                    addresses.addAll(myAddressList.getResult());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                }
            }
        }
    }

    /**
     * 设置默认、删除地址的回调
     */
    class AddressOperationCallback extends BaseResponseHandler {
        /**
         * Index into addresses, captured when the row's button was tapped; the reply handler acts
         * on the row at this index.
         */
        private int position;

        public AddressOperationCallback(Context mContext, boolean isShowDlg, int position) {
            super(mContext, isShowDlg);
            this.position = position;
        }

        // the request tag tells the operation: REFRESH for setting the default, LOAD_MORE for deleting
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            switch (getTag2()){
                case REFRESH:
                    showToast("设置默认地址失败！");
                    break;
                case LOAD_MORE:
                    showToast("删除地址失败！");
                    break;
            }
        }

        @Override
        protected void handleResponse(String rawJson) {
            BaseBean baseBean = AndroidUtils.parseJsonObject(rawJson, BaseBean.class);
            Log.e(TAG, "返回=====" + rawJson);
            // A reply that does not parse shows nothing here; only onFailure produces a failure
            // toast.
            if (baseBean != null) {
                switch (getTag2()){
                    case REFRESH:
                        if (baseBean.getCustomStatus() == 1){
                            showToast("设置默认成功");
                            // Rows are compared by reference, so only the entity at position
                            // becomes default and every other loaded row is cleared. For example,
                            // tapping row 2 of 5 leaves exactly one default flag set.
                            MyAddressList.ResultEntity addressChecked = addresses.get(position);
                            for (MyAddressList.ResultEntity address : addresses){
                                if (addressChecked == address){
                                    address.setIsDefault(true);
                                }else {
                                    address.setIsDefault(false);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            showToast("设置默认失败");
                        }
                        break;
                    case LOAD_MORE:
                        if (baseBean.getCustomStatus() == 1){
                            showToast("删除地址成功");
                            addresses.remove(position);
                            adapter.notifyDataSetChanged();
                        }else {
                            showToast("删除地址失败");
                        }
                        break;
                }
            }
        }
    }

    /**
     * 列表的Adapter
     */
    class AddressAdapter extends BaseAdapter {
        private LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public AddressAdapter() {
        }

        @Override
        public int getCount() {
            // Reads the activity's list directly, so every change to addresses must be followed by
            // notifyDataSetChanged, as the callbacks do.
            return addresses.size();
        }

        @Override
        public Object getItem(int position) {
            return addresses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final MyAddressList.ResultEntity address = addresses.get(position);
            ViewHolder viewHolder;
            // A row is inflated and bound only when no recycled view is passed in; a recycled view
            // reuses the holder stored in its tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_my_address, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvUserName.setText(address.getReceiverName());
            viewHolder.tvPhoneNumber.setText(address.getReceiverMobile());
            viewHolder.tvAddressStr.setText(address.getFullAddress());
            // The icon on the set-default view follows isIsDefault, which AddressOperationCallback
            // rewrites for every loaded row after a successful set-default.
            if (address.isIsDefault()) {
                viewHolder.tvSetDefault.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.icon_select_yes), null, null, null);
            } else {
                viewHolder.tvSetDefault.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.icon_select_no), null, null, null);
            }
            // Tags and listeners are reset on every call because a recycled row may now show a
            // different position and entity.
            viewHolder.tvEditAddress.setTag(position);
            viewHolder.tvDelAddress.setTag(position);
            viewHolder.tvSetDefault.setTag(position);
            viewHolder.tvSetDefault.setOnClickListener(new AddressItemClickListener(address));
            viewHolder.tvEditAddress.setOnClickListener(new AddressItemClickListener(address));
            viewHolder.tvDelAddress.setOnClickListener(new AddressItemClickListener(address));
            return convertView;
        }
    }

    /**
     * item点击事件监听
     */
    class AddressItemClickListener implements View.OnClickListener {
        final MyAddressActivity activity = MyAddressActivity.this;
        MyAddressList.ResultEntity entity;

        public AddressItemClickListener(MyAddressList.ResultEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_set_default:
                    // The position comes from the tag the adapter set on this view, so it matches
                    // the row currently displayed.
                    setDefaultAddress(entity, (int) v.getTag());
                    break;
                case R.id.tv_del_address:
                    // Deletion is not sent from here. A confirmation dialog is shown first, with
                    // this listener and the tapped view handed to MyAddressDeleteDialogListener.
                    DialogUtil.showDefaultConfirmDialog(MyAddressActivity.this, "你确定要删除这个地址吗？", new MyAddressDeleteDialogListener(this, v));
                    break;
                case R.id.tv_edit_address:
                    Bundle bundle = new Bundle();
                    bundle.putInt("0", 2);
                    bundle.putSerializable("1", entity);
                    openActivity(AddNewAddressActivity.class, bundle);
                    break;
            }
        }
    }

    /**
     * Static, so a holder keeps no reference to the activity. One is created per inflated row and
     * kept in that row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @Bind(R.id.tv_address_str)
        TextView tvAddressStr;
        @Bind(R.id.tv_del_address)
        TextView tvDelAddress;
        @Bind(R.id.tv_edit_address)
        TextView tvEditAddress;
        @Bind(R.id.tv_set_default)
        TextView tvSetDefault;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
