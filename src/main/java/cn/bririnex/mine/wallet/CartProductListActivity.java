/*
 * Shows the goods of one shop's cart entry as a list of products. onCreate sets the layout, then
 * initData reads a ShoppingGoodsDetail.ResultEntity from the intent and, if its cart list is not
 * empty, installs ProductListAdapter. That adapter always produces a single row: the shop name
 * plus a LinearLayout filled with one child view per cart entry, each priced at member or unit
 * price depending on the user's shop. onClick closes the screen for ll_top_left.
 */
package cn.bririnex.mine.wallet;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.ShoppingGoodsDetail;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;

public class CartProductListActivity extends BaseActivity {
    private static final String TAG = CartProductListActivity.class.getSimpleName();
    @Bind(R.id.tv_center)CustomWTextView tvCenter;
    @Bind(R.id.lv_product_list)ListView lvProductList;
    private ShoppingGoodsDetail.ResultEntity shopDetail;
    ProductListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_cart_product_list);
        // Must follow setContentView, because initData writes to tvCenter and lvProductList.
        initData();
    }

    @Override
    protected void initData() {
        tvCenter.setText("订单商品");
        // The extra under key "0" must hold a serializable ResultEntity; if it is missing,
        // shopDetail is null and the next line throws.
        shopDetail = (ShoppingGoodsDetail.ResultEntity) getIntent().getSerializableExtra("0");
        Log.e(TAG, "init:  " + shopDetail.getShoppingCartList().size());
        // The null check keeps a repeated call from replacing the adapter; an empty cart leaves
        // the list with no adapter, so nothing is shown.
        if (adapter == null && !shopDetail.getShoppingCartList().isEmpty()) {
            adapter = new ProductListAdapter();
            lvProductList.setAdapter(adapter);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
        }
    }

    class ProductListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        public ProductListAdapter() {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // One row for the whole shop; the products are child views inside it, so getItem(0)
            // returns only the first cart entry.
            return 1;
        }

        @Override
        public Object getItem(int position) {
            return shopDetail.getShoppingCartList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // A null root means the template's own layout parameters are not applied against
                // the list.
                convertView = inflater.inflate(R.layout.item_write_order_product_list_template, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            viewHolder.tvStoreName.setText(shopDetail.getShopName());
            // A recycled row still holds the product views of its last use; without clearing,
            // every redraw would append the products again.
            viewHolder.llProductList.removeAllViews();
            // Inflates one child view per cart entry and adds it to the cleared llProductList in
            // cart order.
            for (ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity e : shopDetail.getShoppingCartList()) {
                View view = inflater.inflate(R.layout.item_write_order_product_list, null);
                CustomHWImageView ivProductPic = ButterKnife.findById(view, R.id.iv_product_pic);
                TextView tvProductName = ButterKnife.findById(view, R.id.tv_product_name);
                TextView tvProductPrice = ButterKnife.findById(view, R.id.tv_product_price);
                TextView tvProductNum = ButterKnife.findById(view, R.id.tv_product_num);
                BaseApplication.getInstance().getImageLoader().displayImage(e.getGoodImageUrl(), ivProductPic);
                tvProductName.setText(e.getGoodsName());
                tvProductNum.setText(getString(R.string.ext_num_str, e.getCount()));
                // the member price applies to goods of the user's own shop
                if (BaseApplication.getInstance().getUserInfo().getShopId().equals(e.getShopID())) {
                    tvProductPrice.setText(getString(R.string.yuan, e.getMemberPrice()));
                } else {
                    tvProductPrice.setText(getString(R.string.yuan, e.getUnitPrice()));
                }
                viewHolder.llProductList.addView(view);
            }
            return convertView;
        }
    }
    /**
     * Static, so it holds no reference to the activity; it is shared with the row binder above.
     */
    static class ViewHolder {
        @Bind(R.id.tv_store_name)TextView tvStoreName;
        @Bind(R.id.ll_product_list)LinearLayout llProductList;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
