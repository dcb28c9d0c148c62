/*
 * Lists the user's scan-code payment records page by page in a pull-to-refresh list. initViews
 * resets pageIndex to 0 and asks for the first page, onRefresh asks for page 0 again and
 * onLoadMore asks for the page at pageIndex. All of them share one ScanQRCallback, which on
 * success replaces dataList (tag 1) or appends to it (tag 2) and stops the matching list
 * indicator, while ScanQRAdapter renders dataList through ViewHolder rows. pageIndex moves forward
 * only on a successful reply.
 */
package cn.bririnex.mine;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.BaseFragment;
import cn.bririnex.beans.ScanQRConsumptionBean;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ScanQRConsumptionFragment extends BaseFragment implements XListView.IXListViewListener {

    private static final String TAG = ScanQRConsumptionFragment.class.getSimpleName();
    @Bind(R.id.xlv_scan_qr_consumption)
    XListView xlvScanQrConsumption;
    @Bind(R.id.vf)
    ViewFlipper vf;

    /**
     * Backs the adapter and lives on the fragment, so it survives a recreated view; only a tag 1
     * reply clears it.
     */
    private List<ScanQRConsumptionBean.ResultEntity> dataList = new ArrayList<>();
    protected View rootView = null;
    /**
     * Zero-based number of the next page to ask for: 0 before any load, 1 after the first page, 2
     * after one successful load-more.
     */
    private int pageIndex = 0;
    private int pageSize = 15;
    private ScanQRAdapter adapter;
    /**
     * Created once and reused for each request, so replies to refresh and load-more go through the
     * same handler.
     */
    private ScanQRCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_scan_qr_consumption, container, false);
            /* Bind to the view of this fragment */
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews sets the adapter and starts the first load, and initData then registers this
        // fragment as the list listener; pull gestures do nothing before that.
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        xlvScanQrConsumption.setPullLoadEnable(true);
        xlvScanQrConsumption.setPullRefreshEnable(true);
        // callback and adapter are kept when the view is recreated, so the new list gets the same
        // adapter and data.
        if (callback == null)
            callback = new ScanQRCallback(getActivity(), false);
        if (adapter == null)
            adapter = new ScanQRAdapter();
        xlvScanQrConsumption.setAdapter(adapter);
        // Resets paging so the request below asks for page 0 and its tag 1 reply rebuilds the
        // list.
        pageIndex = 0;
        requestPage(1);
    }

    /**
     * 得到扫码消费记录
     */
    private void requestPage(int method) {
        // method is passed as the last argument of ApiClient.get, and the callback checks
        // getTag2() against the same values: 1 to reload, 2 to append.
        RequestParams params = new RequestParams();
        params.put("userID", BaseApplication.getInstance().getUserInfo().getUserId());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        Log.e(TAG, "requestScanQRConsumption: " + params.toString());
        ApiClient.get("http://open.shop.example/api/MemberScanCodeOrder", params, callback, method);
    }

    @Override
    protected void initData() {
        xlvScanQrConsumption.setXListViewListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound list and ViewFlipper fields once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Requests page 0 so the reply replaces the list, but keeps pageIndex until the success
        // path sets it to 1.
        int previousPageIndex = pageIndex;
        pageIndex = 0;
        requestPage(1);
        pageIndex = previousPageIndex;
    }

    @Override
    public void onLoadMore() {
        // Asks for the page at pageIndex without changing it; only a non-empty reply advances it.
        requestPage(2);
    }

    /**
     * Binds its four text views to the row in the constructor, so a holder is ready as soon as it
     * is created.
     */
    static class ViewHolder {
        @Bind(R.id.tv_shop_name)
        TextView tvShopName;
        @Bind(R.id.tv_real_pay)
        TextView tvRealPay;
        @Bind(R.id.tv_pay_time)
        TextView tvPayTime;
        @Bind(R.id.tv_pay_amount)
        TextView tvPayAmount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class ScanQRCallback extends BaseResponseHandler {
        public ScanQRCallback(Context context, boolean isShowDialog) {
            super(context, isShowDialog);
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(TAG, "onResponse: " + response);
            ScanQRConsumptionBean scanQRBean = AndroidUtils.parseJsonObject(response, ScanQRConsumptionBean.class);
            // A reply that fails to parse stops both indicators, since nothing here records which
            // request it answers.
            if (scanQRBean == null) {
                xlvScanQrConsumption.stopRefresh();
                xlvScanQrConsumption.stopLoadMore();
                return;
            }
            if (scanQRBean.getCustomStatus() == 1) {
                // vf shows child 1 on each successful reply, before the tag is checked.
                vf.setDisplayedChild(1);
                switch (getTag2()) {
                    case 1:
                        // A reload replaces the whole list and sets pageIndex to 1, since page 0
                        // is now shown.
                        dataList.clear();
                        dataList.addAll(scanQRBean.getResult());
                        adapter.notifyDataSetChanged();
                        pageIndex = 1;
                        xlvScanQrConsumption.stopRefresh();
                        break;
                    case 2:
                        // Example: with pageIndex 2, a reply of 15 rows appends them and moves to
                        // 3; an empty reply shows a toast and keeps 2, so the next pull asks for
                        // the same page.
                        if (scanQRBean.getResult().size() > 0) {
                            dataList.addAll(scanQRBean.getResult());
                            adapter.notifyDataSetChanged();
                            pageIndex++;
                        } else {
                            showShortToast("没有下一页了");
                        }
                        xlvScanQrConsumption.stopLoadMore();
                        break;
                }
            } else {
                // A status other than 1 shows the server message and stops both indicators,
                // leaving dataList as it was.
                showShortToast(scanQRBean.getCustomMessage());
                xlvScanQrConsumption.stopRefresh();
                xlvScanQrConsumption.stopLoadMore();
            }
        }
    }

    private class ScanQRAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public ScanQRAdapter() {
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            ScanQRConsumptionBean.ResultEntity data = dataList.get(position);
            // Rows are recycled: a new row is inflated and its ViewHolder stored as the tag, and a
            // reused row gets its holder back from that tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_scan_qr_consumption, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvShopName.setText(data.getOfflineShopName());
            // Both amounts are formatted to two decimals, e.g. 12.5 becomes "12.50", and then
            // placed into the yuan string resource.
            holder.tvRealPay.setText(getString(R.string.yuan, String.format("%.2f", data.getAmount())));
            holder.tvPayAmount.setText(getString(R.string.yuan, String.format("%.2f", data.getPayPrice())));
            // Strike-through is added to the existing paint flags. It is applied on each bind,
            // so recycled rows keep it.
            holder.tvPayAmount.getPaint().setFlags(holder.tvPayAmount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // If getCreateTime() returns null the exception is caught and printed, and the time
            // view keeps its old text, which on a recycled row is the previous row's time.
            try {
                // A time like "YYYY-MM-DDThh:mm:ss.fff" becomes "YYYY-MM-DD hh:mm:ss". Without a
                // "." the whole time is shown.
                String originTime = data.getCreateTime().replace("T", " ");
                int index = originTime.indexOf(".");
                holder.tvPayTime.setText(index >= 0 ? originTime.substring(0, index) : originTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }
}
