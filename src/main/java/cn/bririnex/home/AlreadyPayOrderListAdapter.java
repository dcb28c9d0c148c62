/*
 * Fills a list of orders, either unpaid or paid as chosen by orderType, and turns each row's two
 * menu buttons into order actions. getView reuses a row's ViewHolder, writes the row position into
 * both buttons' tags, and picks the button texts from orderType, the order's urge flag and its
 * status code. A click reads that position back, then either starts another screen or sends a
 * request whose OrderActionCallback holds the position and a number from 1 to 4. On a successful
 * reply the callback removes or updates the order in the shared list and calls
 * notifyDataSetChanged so getView redraws.
 */
package cn.bririnex.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.MyOrderListItem;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.MyBuyActivity;
import cn.bririnex.mine.PersonalCenterFragment;
import cn.bririnex.mine.wallet.WriteOrderActivity;
import cn.bririnex.saohe.CommonWebViewActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 订单列表 Adapter
 */
public class AlreadyPayOrderListAdapter extends BaseAdapter {

    private static final String TAG = AlreadyPayOrderListAdapter.class.getSimpleName();

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held as passed, not copied: removals in OrderActionCallback change the caller's list, and
     * the positions stored in button tags index into it.
     */
    private List<MyOrderListItem.ResultEntity> orders;
    /**
     * getView and both click listeners branch only on 0 and 1; for any other value no menu action
     * is set up.
     */
    private int orderType;  //0：未支付订单  1：已支付订单

    /**
     * The inflater is built once from context and reused for every row and every commodity line.
     */
    public AlreadyPayOrderListAdapter(Context context, List<MyOrderListItem.ResultEntity> orders, int orderType) {
        this.context = context;
        this.orderType = orderType;
        inflater = LayoutInflater.from(context);
        this.orders = orders;
    }

    @Override
    public Object getItem(int position) {
        // Like getView, this indexes the shared list directly, so the position must be below
        // getCount.
        return orders.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the shared list, so every removal must be followed by
        // notifyDataSetChanged, as OrderActionCallback does.
        return orders.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the ids of later rows shift down by one when an order
        // is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyOrderListItem.ResultEntity order = orders.get(position);
        ViewHolder vh = null;
        // A row is inflated only when no recycled view is passed in; otherwise the holder stored
        // as its tag is reused. Every attribute below must therefore be set on every call, or a
        // previous order's values would show through.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.already_pay_order_list_item_layout, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        //设置tag
        vh.tvItemMenu1.setTag(position);
        // Both listeners read this position back with v.getTag() to find their order, so it is
        // rewritten on every reuse of the row.
        vh.tvItemMenu2.setTag(position);

        // The listeners keep no state of their own; they read the position from the tag and
        // everything else from the adapter's fields.
        vh.tvItemMenu1.setOnClickListener(new PrimaryMenuClickListener());
        vh.tvItemMenu2.setOnClickListener(new SecondaryMenuClickListener());
        // Reset first because the paid branch and status 100 can hide this button, and a recycled
        // row would otherwise stay hidden.
        vh.tvItemMenu1.setVisibility(View.VISIBLE);

        // Unpaid rows: button 1 removes and button 2 pays. Paid rows: button 1 urges shipment only
        // while isAllowUrged is true, and button 2 cancels. The status switch below can then
        // overwrite these texts.
        if (orderType == 0) {
            //移除订单
            vh.tvItemMenu1.setText("移除");
            vh.tvItemMenu1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.my_order_list_item_menu_2));
            //立即付款
            vh.tvItemMenu2.setText("付款");

        } else if (orderType == 1) {
            //催促发货
            if (order.isAllowUrged()) {
                vh.tvItemMenu1.setText("催促发货");
                vh.tvItemMenu1.setTextColor(Color.WHITE);
                vh.tvItemMenu1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.my_order_list_item_menu_1));
            } else {
                vh.tvItemMenu1.setVisibility(View.GONE);
            }
            //撤销交易
            vh.tvItemMenu2.setText("撤销交易");
            vh.tvItemMenu2.setTextColor(Color.WHITE);
            vh.tvItemMenu2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.my_order_list_item_menu_1));
        }


        //商家图片
        BaseApplication.getInstance().getImageLoader().displayImage(PersonalCenterFragment.merchantPictureUrl, vh.ivCustomerHeadPortrait);
        //商家名称
        vh.tvCustomerName.setText(MyBuyActivity.currentTag);
        //订单时间
        vh.tvOrderTime.setText(order.getCreateTime());
        //订单状态
        switch (order.getStatus()) {
            //待发货
            case 10:
                // Each case formats R.string.order_status with one state string; only cases 50 and
                // 100 also change the menus.
                vh.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.wait_delivery)));
                break;
            //	 等待买家付款
            case 20:
                vh.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.wait_pay)));
                break;
            case 30:
                vh.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.wait_confirm)));
                break;
            //	 支付失败
            case 40:
                vh.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.pay_failed)));
                break;
            //	 待收货
            case 50:
                // Status 50 shows button 1 again and relabels both buttons for logistics and
                // receipt. This matches the click listeners, which test for 50 before any other
                // status.
                vh.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.wait_receipt)));
                vh.tvItemMenu1.setVisibility(View.VISIBLE);
                //确认收货
                vh.tvItemMenu2.setText("确认收货");
                //查看物流
                vh.tvItemMenu1.setText("查看物流");
                break;
            //已取消
            case 60:
                vh.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.already_cancel)));
                break;
            //已收货
            case 100:
                // Status 100 hides button 1 and turns button 2 into a plain coloured label.
                // SecondaryMenuClickListener sends nothing for this status, so the label has no
                // action.
                vh.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.already_receipt)));
                vh.tvItemMenu1.setVisibility(View.GONE);
                vh.tvItemMenu2.setBackgroundDrawable(null);
                vh.tvItemMenu2.setText("交易完成");
                vh.tvItemMenu2.setTextColor(Color.parseColor("#5A5DC4"));
                break;

            default:
                vh.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.unknown)));
                break;
        }
        //订单详情
        vh.llCommodityList.removeAllViews();
        // A null detail list and an empty one both hide the section.
        if (order.getOrderDetailView() == null || order.getOrderDetailView().isEmpty()) {
            vh.llCommodityList.setVisibility(View.GONE);
        } else {
            vh.llCommodityList.setVisibility(View.VISIBLE);
            for (MyOrderListItem.ResultEntity.OrderDetailViewEntity commodity : order.getOrderDetailView()) {
                // A new commodity view is inflated for each detail entry on every getView call,
                // with no reuse between calls.
                View itemView = inflater.inflate(R.layout.my_order_list_item_commodity_list_item, parent, false);
                ImageView ivCommodityPic = ButterKnife.findById(itemView, R.id.iv_commodity_pic);
                TextView tvCondityName = ButterKnife.findById(itemView, R.id.tv_commondity_name);
                TextView tvCondityMoney = ButterKnife.findById(itemView, R.id.tv_commodity_money);
                TextView tvCondityNumber = ButterKnife.findById(itemView, R.id.tv_commodity_number);

                BaseApplication.getInstance().getImageLoader().displayImage(commodity.getProductPictrueUrl(), ivCommodityPic);

                tvCondityName.setText(commodity.getGoodsName());
                // The unit price is formatted to two decimals before it goes into R.string.yuan,
                // so 12.5 shows as "12.50". The count is turned into a string for R.string.number.
                tvCondityMoney.setText(context.getString(R.string.yuan, String.format("%.2f", commodity.getUnitPrice())));
                tvCondityNumber.setText(context.getString(R.string.number, commodity.getCount() + ""));
                vh.llCommodityList.addView(itemView);
            }
        }
        //实付款
        vh.tvOrderAmount.setText(context.getString(R.string.yuan, String.format("%.2f", order.getApplyPayGroupAmount())));

        return convertView;
    }

    /**
     * Handles the reply to one order request. The position is the list index taken from the
     * clicked button. The switch on getTag2 uses the same numbers 1 to 4 that the listeners pass
     * after the callback.
     */
    class OrderActionCallback extends BaseResponseHandler {
        private int position;

        public OrderActionCallback(Context context, boolean showDlg, int position) {
            super(context, showDlg);
            this.position = position;
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(TAG, TAG + "onResponse: 撤销交易 ======  " + response);
            BaseBean bean = AndroidUtils.parseJsonObject(response, BaseBean.class);
            // A null parse result ends handling with no message and no change to the list.
            if (bean == null) {
                return;
            }
            // Only customStatus 1 changes the list; any other value is ignored without a message.
            if (bean.getCustomStatus() == 1) {
                // The order is looked up by the stored position, so it must still sit at that
                // index when the reply arrives.
                MyOrderListItem.ResultEntity order = orders.get(position);
                switch (getTag2()) {
                    //移除
                    case 1:
                        // The removal is applied only for the unpaid list.
                        if (orderType == 0) {
                            Toast.makeText(context, "移除成功", Toast.LENGTH_SHORT).show();
                            //移除
                            orders.remove(position);
                            notifyDataSetChanged();
                        }
                        break;
                    //催促发货
                    case 2:
                        Toast.makeText(context, "催促发货成功", Toast.LENGTH_SHORT).show();
                        //隐藏催发货按钮
                        order.setAllowUrged(false);
                        notifyDataSetChanged();
                        break;
                    //撤销交易
                    case 3:
                        Toast.makeText(context, "撤销交易成功", Toast.LENGTH_SHORT).show();
                        // The order leaves the list, and later rows move up one position when they
                        // are redrawn.
                        orders.remove(position);
                        notifyDataSetChanged();
                        break;
                    //确认收货
                    case 4:
                        Toast.makeText(context, "确认收货", Toast.LENGTH_SHORT).show();
                        // Setting 100 makes getView show the completed label and hide button 1 for
                        // this row.
                        order.setStatus(100);
                        notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Button 1 actions. Unpaid rows send a delete request (number 1). Paid rows at status 50 open
     * a shipment-tracking page. Other paid rows send an urge request with businessType 0 (number
     * 2); getView only shows the button for these while isAllowUrged is true.
     */
    private class PrimaryMenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            MyOrderListItem.ResultEntity order = orders.get((int) v.getTag());

            if (orderType == 0) {
                //未支付订单   0：移除订单
                RequestParams params = new RequestParams();
                params.put("orderId", order.getOrderId());
                params.put("userId", BaseApplication.getInstance().getUserInfo().getUserId());
                // Uses the same endpoint as the other actions, distinguished by the HTTP method
                // and, for GET, the businessType parameter.
                ApiClient.delete("http://open.orderservice.example/api/MemberOrder", params,
                        new OrderActionCallback(context, true, (int) v.getTag()), 1);//biz移除订单
            } else if (orderType == 1) {
                //已支付订单
                if (order.getStatus() == 50) {//查看物流
                    // The same position as the tag cast above, read through its string form.
                    int statusPos = Integer.parseInt(v.getTag().toString());
                    Intent intent = new Intent(context, CommonWebViewActivity.class);
                    // Extras "0" and "1" carry the page title and the tracking address, built from
                    // the order's getLogisticsCompanyName and getHawb.
                    intent.putExtra("0", context.getString(R.string.logistics_track));
                    intent.putExtra("1", String.format("http://m.kuaidi100.com/index_all.html?type=%s&postid=%s&callbackurl=",
                            orders.get(statusPos).getLogisticsCompanyName(), orders.get(statusPos).getHawb()));//物流公司名//物流编码
                    context.startActivity(intent);
                } else {//0：催促发货
                    RequestParams params = new RequestParams();
                    params.put("orderId", order.getOrderId());
                    params.put("userId", BaseApplication.getInstance().getUserInfo().getUserId());
                    params.put("businessType", 0);
                    ApiClient.get("http://open.orderservice.example/api/MemberOrder", params,
                            new OrderActionCallback(context, true, (int) v.getTag()), 2);//biz催促发货
                }
            }
        }
    }


    /**
     * Button 2 actions. Unpaid rows open the payment screen with extra "0" set to 3 and "1" set to
     * the order's pay group id. Paid rows confirm receipt at status 50 (businessType 2, number 4),
     * do nothing at status 100, and otherwise request cancellation (businessType 1, number 3).
     */
    private class SecondaryMenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            MyOrderListItem.ResultEntity order = orders.get((int) v.getTag());

            if (orderType == 0) {
                //未支付订单  立即付款
                Bundle bundle = new Bundle();
                bundle.putInt("0", 3);
                bundle.putString("1", order.getApplyPayGroupID());
                Intent intent = new Intent(context, WriteOrderActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else if (orderType == 1) {
                //已支付订单
                if (order.getStatus() == 50) {
                    //get 4：确认收货
                    RequestParams params = new RequestParams();
                    params.put("orderId", order.getOrderId());
                    params.put("userId", BaseApplication.getInstance().getUserInfo().getUserId());
                    params.put("businessType", 2);
                    ApiClient.get("http://open.orderservice.example/api/MemberOrder", params,
                            new OrderActionCallback(context, true, (int) v.getTag()), 4);//biz确认收货
                } else if (order.getStatus() != 100) {
                    //get 3：撤销交易
                    RequestParams params = new RequestParams();
                    params.put("orderId", order.getOrderId());
                    params.put("userId", BaseApplication.getInstance().getUserInfo().getUserId());
                    params.put("businessType", 1);
                    Log.e(TAG, "onClick: 撤销交易 ==== " + params.toString());
                    ApiClient.get("http://open.orderservice.example/api/MemberOrder", params,
                            new OrderActionCallback(context, true, (int) v.getTag()), 3);//biz撤销交易
                }
            }

        }
    }


    static class ViewHolder {
        @Bind(R.id.iv_customer_head_portrait)
        ImageView ivCustomerHeadPortrait;
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(R.id.tv_order_status)
        TextView tvOrderStatus;
        @Bind(R.id.ll_commodity_list)
        LinearLayout llCommodityList;
        @Bind(R.id.tv_order_amount)
        TextView tvOrderAmount;
        @Bind(R.id.tv_item_menu_2)
        TextView tvItemMenu2;
        @Bind(R.id.tv_item_menu_1)
        TextView tvItemMenu1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
