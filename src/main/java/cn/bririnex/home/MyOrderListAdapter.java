/*
 * Renders a list of orders, one row per order, and turns the two menu buttons on each row into
 * order actions sent through ApiClient. getView fills a possibly recycled row from the order at
 * its position: the orderType given at construction picks the base button labels, the order's
 * status code then overrides them, and the order's detail entries are inflated as commodity rows.
 * The click listeners read the row position back from the button tag and send a request carrying a
 * numeric action code. OrderActionResponse uses that code to change the shared orders list on
 * success and redraw it. The adapter, listeners and handler all read and change the same orders
 * list and orderType.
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
import cn.bririnex.mine.wallet.WriteOrderActivity;
import cn.bririnex.saohe.CommonWebViewActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import com.loopj.android.http.RequestParams;

import java.util.List;

public class MyOrderListAdapter extends BaseAdapter {
    private static final String logTag = MyOrderListAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater inflater;
    /**
     * The list is held by reference, not copied, so successful remove actions delete entries from
     * the caller's list too.
     */
    private List<MyOrderListItem.ResultEntity> orders;
    /**
     * Only 0 and 1 have branches, so any other value skips the orderType labels in getView and
     * makes both button clicks do nothing.
     */
    private int orderType;        //待付款 0 或已付款 1

    public MyOrderListAdapter(Context context, List<MyOrderListItem.ResultEntity> orders, int orderType) {
        this.context = context;
        this.orderType = orderType;
        inflater = LayoutInflater.from(context);
        this.orders = orders;
    }

    /**
     * Swaps in a new list without calling notifyDataSetChanged, so the view only redraws with it
     * after the caller triggers that.
     */
    public void setOrders(List<MyOrderListItem.ResultEntity> orders) {
        this.orders = orders;
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    /**
     * The id is just the position, so it shifts for every later row when an order is removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        MyOrderListItem.ResultEntity item = orders.get(i);
        ViewHolder viewHolder;
        // A new row is inflated and bound only when the ListView offers no recycled view;
        // otherwise the holder stored in the tag is reused, so each field set below must be set
        // again on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.my_order_list_item_template, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Each button carries its row position as an Integer tag, which the listeners cast back to
        // look up the order at click time; the new listeners replace those left from the row's
        // previous order.
        viewHolder.tvItemMenu1.setTag(i);
        viewHolder.tvItemMenu2.setTag(i);

        viewHolder.tvItemMenu1.setOnClickListener(new MenuOneClickListener());
        viewHolder.tvItemMenu2.setOnClickListener(new MenuTwoClickListener());

        // a recycled view may carry the hidden/disabled state of a previous order
        viewHolder.tvItemMenu1.setVisibility(View.VISIBLE);
        viewHolder.tvItemMenu2.setEnabled(true);

        // This branch sets the base labels first, and the status switch below runs after it so
        // that statuses 50 and 100 can override them.
        if (orderType == 0) {         //带付款
            viewHolder.tvItemMenu1.setText("移除");
            viewHolder.tvItemMenu1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.my_order_list_item_menu_2));
            viewHolder.tvItemMenu2.setText("付款");
        } else if (orderType == 1) {
            // When urging is not allowed the first button is hidden, unless status 50 below shows
            // it again as the logistics button.
            if (item.isAllowUrged()) {
                viewHolder.tvItemMenu1.setText("催促发货");
                viewHolder.tvItemMenu1.setTextColor(Color.WHITE);
                viewHolder.tvItemMenu1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.my_order_list_item_menu_1));
            } else {
                viewHolder.tvItemMenu1.setVisibility(View.GONE);
            }
            viewHolder.tvItemMenu2.setText("撤销交易");
            viewHolder.tvItemMenu2.setTextColor(Color.WHITE);
            viewHolder.tvItemMenu2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.my_order_list_item_menu_1));
        }

        viewHolder.tvCustomerName.setText(item.getShopName());
        try {
            // Turns a "dateTtime.fraction" value into "date time" by replacing the T and cutting
            // at the first dot, keeping the whole value when there is no dot. A null time ends in
            // the catch, and the time text is left as it was.
            String createTimeStr = item.getCreateTime().replace("T", " ");
            int lastSplit = createTimeStr.indexOf(".");
            viewHolder.tvOrderTime.setText(createTimeStr.substring(0, lastSplit < 0 ? createTimeStr.length() : lastSplit));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each status code maps to a string resource inserted into the order_status format, and
        // codes not listed show the unknown text. For example, status 50 relabels both buttons and
        // shows the first even when urging is off, which matches the status 50 branches in both
        // click listeners.
        switch (item.getStatus()) {
            case 10:
                viewHolder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.wait_delivery)));
                break;
            case 20:
                viewHolder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.wait_pay)));
                break;
            case 30:
                viewHolder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.wait_confirm)));
                break;
            case 40:
                viewHolder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.pay_failed)));
                break;
            case 50:
                viewHolder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.wait_receipt)));
                viewHolder.tvItemMenu2.setText("确认收货");
                viewHolder.tvItemMenu1.setText("查看物流");
                viewHolder.tvItemMenu1.setVisibility(View.VISIBLE);
                break;
            case 60:
                viewHolder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.already_cancel)));
                break;
            // Status 100 hides the first button and turns the second into a disabled label with no
            // background, so a completed order offers no action; the reset near the top of getView
            // makes them visible and enabled again for the next order.
            case 100:
                viewHolder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.already_receipt)));
                viewHolder.tvItemMenu1.setVisibility(View.GONE);
                viewHolder.tvItemMenu2.setBackgroundDrawable(null);
                viewHolder.tvItemMenu2.setText("交易完成");
                viewHolder.tvItemMenu2.setTextColor(Color.parseColor("#5A5DC4"));
                viewHolder.tvItemMenu2.setEnabled(false);
                break;
            default:
                viewHolder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.unknown)));
                break;
        }

        // Clears the rows left by the previous order shown in this view; without it, a recycled
        // row would keep the old commodities above the new ones. A fresh row view is inflated for
        // every detail entry on each call.
        viewHolder.llCommodityList.removeAllViews();
        if (item.getOrderDetailView() != null && !item.getOrderDetailView().isEmpty()) {
            viewHolder.llCommodityList.setVisibility(View.VISIBLE);
            for (MyOrderListItem.ResultEntity.OrderDetailViewEntity c : item.getOrderDetailView()) {
                View lv = inflater.inflate(R.layout.my_order_list_item_commodity_list_item, viewGroup, false);

                ImageView ivCommodityPic = ButterKnife.findById(lv, R.id.iv_commodity_pic);
                TextView tvCommondityName = ButterKnife.findById(lv, R.id.tv_commondity_name);
                TextView tvCommodityMoney = ButterKnife.findById(lv, R.id.tv_commodity_money);
                TextView tvCommodityNumber = ButterKnife.findById(lv, R.id.tv_commodity_number);

                BaseApplication.getInstance().getImageLoader().displayImage(c.getProductPictrueUrl(), ivCommodityPic);
                tvCommondityName.setText(c.getGoodsName());
                // The price is formatted to two decimals before going into the yuan string, so a
                // unit price of 12.5 shows as 12.50.
                tvCommodityMoney.setText(context.getString(R.string.yuan, String.format("%.2f", c.getUnitPrice())));
                tvCommodityNumber.setText(context.getString(R.string.number, c.getCount() + ""));

                viewHolder.llCommodityList.addView(lv);
            }
        } else {
            viewHolder.llCommodityList.setVisibility(View.GONE);
        }

        viewHolder.tvOrderAmount.setText(context.getString(R.string.yuan, String.format("%.2f", item.getAmount())));

        return view;
    }

    /**
     * Holds the seven row views that the generated binder assigns through ButterKnife.bind; the
     * fields are not private because the binder writes them directly.
     */
    static class ViewHolder {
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

    /**
     * Handles the first button. In the unpaid list it sends a delete request for the order (code
     * 1). In the paid list it opens the logistics page for status 50, and for any other status
     * sends a GET with businessType 0 (code 2).
     */
    private class MenuOneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            MyOrderListItem.ResultEntity entity = orders.get((int) view.getTag());
            if (orderType == 0) {               //未完成移除
                RequestParams params = new RequestParams();
                params.put("orderId", entity.getOrderId());
                params.put("userId", BaseApplication.getInstance().getUserInfo().getUserId());

                // The trailing number is the action code that OrderActionResponse switches on, and
                // the position is captured when the request is sent.
                ApiClient.delete("http://api.shop.example/api/MemberOrder", params, new OrderActionResponse(context, true, (int) view.getTag()), 1);
            } else if (orderType == 1) {
                if (entity.getStatus() == 50) {
                    int pos = Integer.parseInt(view.getTag().toString());
                    // CommonWebViewActivity gets the logistics_track title under key "0" and the
                    // page URL under key "1", with the company name and getHawb value filled into
                    // the URL's query.
                    Intent virtualDetails = new Intent(context, CommonWebViewActivity.class);
                    virtualDetails.putExtra("0", context.getString(R.string.logistics_track));
                    virtualDetails.putExtra("1", String.format("http://m.kuaidi100.com/index_all.html?type=%s&postid=%s&callbackurl=", orders.get(pos).getLogisticsCompanyName(), orders.get(pos).getHawb()));
                    context.startActivity(virtualDetails);
                } else {
                    RequestParams params = new RequestParams();
                    params.put("orderId", entity.getOrderId());
                    params.put("userId", BaseApplication.getInstance().getUserInfo().getUserId());
                    params.put("businessType", 0);
                    ApiClient.get("http://api.shop.example/api/MemberOrder", params, new OrderActionResponse(context, true, (int) view.getTag()), 2);
                }
            }
        }
    }

    /**
     * Handles the second button. In the unpaid list it opens WriteOrderActivity to pay. In the
     * paid list, status 50 sends businessType 2 (code 4), and any other status sends businessType
     * 1 (code 3).
     */
    private class MenuTwoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            MyOrderListItem.ResultEntity entity = orders.get((int) view.getTag());
            if (orderType == 0) {             //未完成付款
                ////////////此处代码跳转到付款界面
                Bundle bundle = new Bundle();
                // The bundle puts 3 under key "0" and the order's pay group ID under key "1"; the
                // hosting MyBuyActivity is finished only when it is the context.
                bundle.putInt("0", 3);
                bundle.putString("1", entity.getApplyPayGroupID());
                Intent intent = new Intent(context, WriteOrderActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                if (context instanceof MyBuyActivity) {
                    ((MyBuyActivity) context).finish();
                }
            } else if (orderType == 1) {      //已完成撤销交易
                if (entity.getStatus() == 50) {
                    RequestParams params = new RequestParams();
                    params.put("orderId", entity.getOrderId());
                    params.put("userId", BaseApplication.getInstance().getUserInfo().getUserId());
                    params.put("businessType", 2);

                    ApiClient.get("http://api.shop.example/api/MemberOrder", params, new OrderActionResponse(context, true, (int) view.getTag()), 4);
                } else {
                    RequestParams params = new RequestParams();
                    params.put("orderId", entity.getOrderId());
                    params.put("userId", BaseApplication.getInstance().getUserInfo().getUserId());
                    params.put("businessType", 1);
                    Log.e(logTag, "onClick: 撤销交易 ==== " + params.toString());
                    ApiClient.get("http://api.shop.example/api/MemberOrder", params, new OrderActionResponse(context, true, (int) view.getTag()), 3);
                }
            }
        }
    }

    /**
     * Receives the result of one order action for the row at position. A null parse result is
     * dropped silently, customStatus 1 applies the action to the local list, and any other status
     * shows the server's customMessage.
     */
    class OrderActionResponse extends BaseResponseHandler {
        private int position;

        public OrderActionResponse(Context context, boolean showDialog, int position) {
            super(context, showDialog);
            this.position = position;
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(logTag, logTag + "onResponse: 撤销交易 ======  " + response);
            BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
            if (baseBean == null) {
                return;
            }
            if (baseBean.getCustomStatus() == 1) {
                MyOrderListItem.ResultEntity entity = orders.get(position);
                // The cases match the action codes 1 to 4 that the two click listeners pass as the
                // last ApiClient argument.
                switch (getTag2()) {
                    case 1:     //移除
                        // The removal is applied only while the adapter shows the unpaid list, so
                        // a code 1 response in the paid list changes nothing.
                        if (orderType == 0) {
                            Toast.makeText(context, "移除成功", Toast.LENGTH_SHORT).show();
                            orders.remove(position);
                            notifyDataSetChanged();
                        }
                        break;
                    case 2:     //催促发货
                        Toast.makeText(context, "催促发货成功", Toast.LENGTH_SHORT).show();
                        // Clearing allowUrged makes the next getView hide the first button for
                        // this order unless its status is 50, so it cannot be urged again from the
                        // list.
                        entity.setAllowUrged(false);
                        notifyDataSetChanged();
                        break;
                    case 3:    //撤销交易
                        Toast.makeText(context, "撤销交易成功", Toast.LENGTH_SHORT).show();
                        orders.remove(position);
                        notifyDataSetChanged();
                        break;
                    case 4:     //确认收货
                        Toast.makeText(context, "确认收货", Toast.LENGTH_SHORT).show();
                        // Setting status 100 redraws the row as completed, with its first button
                        // hidden and the second disabled.
                        entity.setStatus(100);          //收货之后变为已完成
                        notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            } else
                Toast.makeText(context, baseBean.getCustomMessage(), Toast.LENGTH_SHORT).show();
        }
    }


}
