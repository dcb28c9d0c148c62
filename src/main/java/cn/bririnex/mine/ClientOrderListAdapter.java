/*
 * Turns a list of client orders into rows, each showing customer, time, status text, shop, a
 * nested list of goods lines, item count and amount. getView recycles rows through a ViewHolder
 * kept in the view's tag and sets every field again on each call, including the goods lines.
 * LogisticsClickListener opens a web activity with tracking for the order at the clicked row's
 * position. RemarkClickListener opens a centered popup with the text held in the clicked view's
 * tag. The list passed in is kept, not copied, so the caller changes rows by editing that list and
 * calling notifyDataSetChanged.
 */
package cn.bririnex.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.ClientOrderListItem;
import cn.bririnex.beans.ClientOrderListItem.ResultEntity;
import cn.bririnex.saohe.CommonWebViewActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import java.util.List;

public class ClientOrderListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ClientOrderListItem.ResultEntity> items;
    private LogisticsClickListener logisticsClickListener;
    private RemarkClickListener remarkClickListener;
    private int orderStatus;
    public ClientOrderListAdapter(Context context, List<ClientOrderListItem.ResultEntity> items, int orderStatus
            , ViewFlipper viewFlipper) {
        this.context = context;
        this.orderStatus=orderStatus;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        // Only lists built for status 50, 0 or 100 get a logistics listener; for any other status
        // the field stays null.
        if (orderStatus==50||orderStatus==0||orderStatus==100)  {
            logisticsClickListener = new LogisticsClickListener();
        }
        remarkClickListener = new RemarkClickListener();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ResultEntity dataItem = items.get(i);
        ViewHolder holder;
        // A new row is inflated and its holder stored as the view's tag, while a recycled row
        // reuses that holder, so every field below must be set again or the row would keep another
        // order's values.
        if (view == null) {
            view = inflater.inflate(R.layout.client_order_list_item_template, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // 配置控件的事件监听或者tag
        if ((dataItem.getStatus()== 50||dataItem.getStatus()== 100)&& dataItem.isGoodsType()) {
            holder.tvLogisticsTrack.setVisibility(View.VISIBLE);
            holder.tvLogisticsTrack.setTag(i);
            holder.tvLogisticsTrack.setOnClickListener(logisticsClickListener);
        } else {
            holder.tvLogisticsTrack.setVisibility(View.GONE);
        }

        BaseApplication.getInstance().getImageLoader().displayImage(dataItem.getMemberPictrueUrl(), holder.ivCustomerHeadPortrait);
        holder.tvCustomerName.setText(dataItem.getMemberNickname());
        holder.tvOrderTime.setText(dataItem.getCreateTime());
        // Maps the order's status code to a label placed in the order_status format, e.g. 60 gives
        // already_cancel, and any code not listed gives unknown.
        switch (dataItem.getStatus()){
            case 10:
                holder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.wait_delivery)));
                break;
            case 20:
                holder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.wait_pay)));
                break;
            case 30:
                holder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.wait_confirm)));
                break;
            case 40:
                holder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.pay_failed)));
                break;
            case 50:
                holder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.wait_receipt)));
                break;
            case 60:
                holder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.already_cancel)));
                break;
            case 100:
                holder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.already_receipt)));
                break;
            default:
                holder.tvOrderStatus.setText(context.getString(R.string.order_status, context.getString(R.string.unknown)));
        }
        holder.tvMerchantName.setText(dataItem.getShopName());

        // 创建订单内的商品详情列表
        holder.llCommodityList.removeAllViews();
        if(dataItem.getSaoBoxAppOrderDetailView()!=null&&!dataItem.getSaoBoxAppOrderDetailView().isEmpty()){
            holder.llCommodityList.setVisibility(View.VISIBLE);
            for(ResultEntity.SaoBoxAppOrderDetailViewEntity commodity:dataItem.getSaoBoxAppOrderDetailView()){
                // Each goods line gets its own inflated view, attached only through addView;
                // passing viewGroup with false just supplies its layout params.
                View commodityItem = inflater.inflate(R.layout.client_order_list_item_commodity_list_item,
                        viewGroup, false);
                ImageView ivPic = ButterKnife.findById(commodityItem, R.id.iv_commodity_pic);
                TextView tvCommodityName = ButterKnife.findById(commodityItem, R.id.tv_commondity_name);
                TextView tvCommodityMoney  = ButterKnife.findById(commodityItem, R.id.tv_commodity_money);
                TextView tvCommodityNumber = ButterKnife.findById(commodityItem, R.id.tv_commodity_number);

                // 填入数据
                BaseApplication.getInstance().getImageLoader().
                        displayImage(commodity.getProductPictrueUrl(), ivPic);
                tvCommodityName.setText(commodity.getGoodsName());
                // Unit price with two decimals, e.g. 12.5 becomes "12.50", placed in the yuan
                // format; String.format uses the default locale.
                tvCommodityMoney.setText(context.getString(R.string.yuan, String.format("%.2f",commodity.getUnitPrice())));
                tvCommodityNumber.setText(context.getString(R.string.number, commodity.getCount()+""));
                holder.llCommodityList.addView(commodityItem);
            }
        } else {
            holder.llCommodityList.setVisibility(View.GONE);
        }

        // The total count comes from the order itself and is not summed over its goods lines.
        holder.tvCommoditySumNumber.setText(context.getString(R.string.altogether_commodity_s, dataItem.getCount()+""));

        holder.tvOrderAmount.setText(context.getString(R.string.yuan, String.format("%.2f", dataItem.getAmount())));
        return view;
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
        @Bind(R.id.tv_merchant_name)
        TextView tvMerchantName;
        @Bind(R.id.ll_commodity_list)
        LinearLayout llCommodityList;
        @Bind(R.id.tv_commodity_sum_number)
        TextView tvCommoditySumNumber;
        @Bind(R.id.tv_order_amount)
        TextView tvOrderAmount;
        @Bind(R.id.tv_logistics_track)
        TextView tvLogisticsTrack;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class LogisticsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The tag is the row position set in getView, read back through its string form.
            int position = Integer.parseInt(view.getTag().toString());
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            // Extra "0" carries the page title and extra "1" the tracking address, built from the
            // clicked order's logistics company name and getHawb() value.
            intent.putExtra("0", context.getString(R.string.logistics_track));
            intent.putExtra("1",
                    String.format("http://m.kuaidi100.com/index_all.html?type=%s&postid=%s&callbackurl=",
                            items.get(position).getLogisticsCompanyName(), items.get(position).getHawb()));
            context.startActivity(intent);
        }
    }

    /**
     * 点击“备注”查看详情
     */
    class RemarkClickListener implements View.OnClickListener{
        private RemarkClickListener() {
        }

        @Override
        public void onClick(View view) {
            // The remark text is expected in the clicked view's tag, and a null tag makes toString
            // throw.
            String remark = view.getTag().toString();
            View popContent = inflater.inflate(R.layout.remark_dialog, null);
            // AndroidUtils.buildPopup wraps popContent in a BottomDialog at the CENTER position,
            // and it is shown only after the text and close handler are set.
            com.widget.dialog.BottomDialog popWin = AndroidUtils.buildPopup(context, popContent, true, com.widget.dialog.BottomDialog.DialogPosition.CENTER);
            TextView tvRemark = ButterKnife.findById(popContent, R.id.et_content);
            tvRemark.setText(remark);

            // The close icon gets an AdapterItemClickListener holding this listener and the popup.
            ButterKnife.findById(popContent, R.id.iv_close).setOnClickListener(new AdapterItemClickListener(this, popWin));
            popWin.show();
        }
    }
}
