/*
 * Shows a liquidation details screen: a scrolling list in which every row holds its own nested
 * list. onCreate sets the layout and then calls initData, which sets the title and attaches the
 * outer adapter. The outer adapter reports ten rows. Each time a row is drawn, its nested list
 * gets a new inner adapter that reports three sub-rows. Both adapters reuse row views by keeping a
 * holder in the view's tag, and each holder fills its fields with ButterKnife.bind.
 */
package cn.bririnex.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomListView;
import cn.bririnex.utils.CustomWTextView;

import com.yyq.xlistview.XListView;

public class LiquidationDetailsActivity extends BaseActivity {


    @Bind(R.id.xlv_liquidation)
    XListView xlvLiquidation;
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;

    private LiquidationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData runs, because initData uses tvCenter and
        // xlvLiquidation.
        super.setContentView(R.layout.activity_liquidation_details);
        initData();
    }

    @Override
    protected void initData() {
        tvCenter.setText("清算明细");
        initAdapter();
    }

    private void initAdapter() {
        // The adapter is created only once. Later calls reuse it and just attach it to the list
        // again.
        if (adapter == null) {
            adapter = new LiquidationAdapter();
        }
        xlvLiquidation.setAdapter(adapter);
    }


    @OnClick({R.id.ll_top_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
        }
    }

    private class LiquidationAdapter extends BaseAdapter {
        /**
         * The inflater comes from the enclosing activity when the adapter is built, and all rows
         * share it.
         */
        private LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @Override
        public int getCount() {

            // The count is fixed at ten. getItem returns null and getItemId returns 0 for every
            // position, so rows carry no item data and no stable ids.
            return 10;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LiquidationViewHolder holder;
            // A view is inflated, and its holder stored in the tag, only when no recycled view is
            // passed in. Otherwise the holder is read back from the tag, so this adapter's tags
            // must always hold a LiquidationViewHolder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_liquidation_detail, null);
                holder = new LiquidationViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LiquidationViewHolder) convertView.getTag();
            }

            // A new SubItemAdapter is created every time a row is shown, even for a recycled row.
            // The nested list therefore starts again with three sub-rows each time.
            holder.lvLiquidationSubItem.setAdapter(new SubItemAdapter());
            return convertView;
        }
    }

    private class SubItemAdapter extends BaseAdapter {

        private LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @Override
        public int getCount() {
            // There are three sub-rows per outer row, so the ten outer rows produce thirty sub-row
            // views in all.
            return 3;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SubViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_liquidation_detail_sub, null);
                holder = new SubViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SubViewHolder) convertView.getTag();
            }


            return convertView;
        }
    }


    /**
     * The class is static, so it holds no reference to the activity. ButterKnife.bind fills its
     * fields through the matching generated ViewBinder.
     */
    static class LiquidationViewHolder {

        @Bind(R.id.tv_time_str)
        TextView tvTimeStr;
        @Bind(R.id.lv_liquidation_sub_item)
        CustomListView lvLiquidationSubItem;

        LiquidationViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    static class SubViewHolder {

        @Bind(R.id.tv_liquidation_money)
        TextView tvLiquidationMoney;
        @Bind(R.id.tv_money_status)
        TextView tvMoneyStatus;

        SubViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
