/*
 * Fills a list of shops, each shop row holding a nested list of cart items, and keeps a running
 * total price of the selected items. The selection lives in ShoppingCartFragment's static
 * selectedCarts collection. Click listeners on shop, item and quantity controls change that
 * selection or the item counts, adjust totalPrice step by step and call notifyDataSetChanged.
 * getView then rebuilds every item row, reports the selection count and all-selected state, and
 * pushes the total to the listener. Select-all, edit mode and deletion come in from the fragment
 * through static hooks that the constructor registers, and quantity changes are stored at once,
 * sent to the server and reverted by the response handler if the update fails.
 */
package cn.bririnex.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.ShoppingGoodsDetail;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.shopping.ShoppingCartFragment;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Implements the fragment's three callback interfaces so the fragment can toggle selection, switch
 * edit mode and report deletions to this adapter.
 */
public class ShoppingCartListAdapter extends BaseAdapter implements ShoppingCartFragment.SelectAllChecker, ShoppingCartFragment.EditModeListener, ShoppingCartFragment.CartDeleteListener {


    private static final String TAG = ShoppingCartListAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    /**
     * Shops to show. getView, selectedTotal and the select-all and delete callbacks walk this
     * list.
     */
    private List<ShoppingGoodsDetail.ResultEntity> dataList;
    private Context context;

    /**
     * Running total of the selected items. Click listeners raise and lower it, binding resets it
     * or recomputes it from selectedTotal, and each change is pushed through notifyTotalPrice.
     */
    private double totalPrice = 0;
    private ItemSelectionListener itemSelectionListener;
    /**
     * True when the number of selected entries equals the number of items in all shops, as found
     * at the last bind or select-all toggle.
     */
    private boolean allSelected = false;
    private TotalPriceListener totalPriceListener;
    /**
     * While true, item titles get no click listener, so tapping them does not open the product
     * detail.
     */
    private boolean editMode = false;
    /**
     * After recountItems this holds the total number of items across all shops, not the number
     * selected; click handlers zero it until the next bind recounts.
     */
    private int selectedCount = 0;
    /**
     * getView calls since the last reset; while it is below getCount, a bind with everything
     * selected recomputes the total.
     */
    private int renderedCount = 0;
    /**
     * The shop most recently bound by getView; onCartDeleted reads it.
     */
    private ShoppingGoodsDetail.ResultEntity dataEntity;
    /**
     * Items whose shop ID matches this are priced at member price and all others at unit price; it
     * is read once, at construction.
     */
    private String userShopId;


    public ShoppingCartListAdapter(Context context, List<ShoppingGoodsDetail.ResultEntity> data) {
        userShopId = BaseApplication.getInstance().getUserInfo().getShopId();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = data;

        // These hooks are static: the most recently constructed adapter receives the fragment's
        // callbacks until a fragment's initData hands them back to its own adapter.
        ShoppingCartFragment.setSelectAllChecker(this);
        ShoppingCartFragment.setEditModeListener(this);
        ShoppingCartFragment.setDeleteListener(this);

    }

    /**
     * Example: two shops with 2 and 3 items give 5.
     */
    private void recountItems(List<ShoppingGoodsDetail.ResultEntity> dataList) {
        selectedCount = 0;
        for (ShoppingGoodsDetail.ResultEntity entity : dataList) {
            selectedCount += entity.getShoppingCartList().size();
        }
    }


    /**
     * Replaces the list without refreshing; the list does not redraw until notifyDataSetChanged is
     * called.
     */
    public void setData(List<ShoppingGoodsDetail.ResultEntity> data) {
        this.dataList = data;
    }


    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // Kept in a field as well as used here, so onCartDeleted can check the last bound shop.
        dataEntity = dataList.get(position);
        // Only the shop row is recycled; the item rows inside it are inflated anew on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shopping_cart_list_item_template, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Each bind recounts all items and reports the selection, so the listener hears of it once
        // per shop bound. Example: 5 items in all and 5 selected entries make allSelected true.
        recountItems(dataList);
        if (selectedCount == ShoppingCartFragment.selectedCarts.size()) {
            allSelected = true;
        } else {
            allSelected = false;
        }
        Log.e(TAG, "shopingcount : " + selectedCount + " ===== " + ShoppingCartFragment.selectedCarts.size());
        if (itemSelectionListener != null) {
            itemSelectionListener.onSelectionChanged(ShoppingCartFragment.selectedCarts.size(), allSelected);
        }


        BaseApplication.getInstance().getImageLoader().displayImage(dataEntity.getShopLogoUrl(), vh.ivShoppingIcon);
        vh.tvShoppingName.setText(dataEntity.getShopName());

        // The shop icon ends as selected only when each item is selected: the first unselected
        // item sets the empty icon and stops the loop. With no items, the icon keeps whatever the
        // recycled view showed.
        if (null != dataEntity.getShoppingCartList() && !dataEntity.getShoppingCartList().isEmpty()) {

            for (ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity entity : dataEntity.getShoppingCartList()) {
                if (ShoppingCartFragment.selectedCarts.contains(entity)) {
                    vh.ivSelectShopping.setImageResource(R.mipmap.icon_select_yes);
                } else {
                    vh.ivSelectShopping.setImageResource(R.mipmap.icon_not_select_pic);
                    break;
                }

            }
        }
        // The listener holds this shop's item list, so one tap toggles all of them together.
        vh.ivSelectShopping.setOnClickListener(new ShopSelectClickListener(dataEntity.getShoppingCartList()));


        ViewHolder1 productHolder = null;
        // The recycled row may still hold the previous shop's items, so they are cleared before
        // this shop's are added.
        vh.llProductList.removeAllViews();
        vh.llProductList.setVisibility(View.VISIBLE);
        Log.e(TAG, "getView: dataEntity.getShoppingCartList() === " + dataEntity.getShoppingCartList().size());

        if (null != dataEntity.getShoppingCartList() && !dataEntity.getShoppingCartList().isEmpty()) {
            for (final ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity entity : dataEntity.getShoppingCartList()) {
                View productView = inflater.inflate(R.layout.shopping_cart_list_item, vh.llProductList, false);
                productHolder = new ViewHolder1(productView);
                productView.setTag(productHolder);
                Log.e(TAG, "getView: vh1.ivProductPic.getTag() === " + productHolder.ivProductPic);
                // The image loads only when the picture view carries no tag; the URL is then
                // stored as its tag.
                if (productHolder.ivProductPic.getTag() == null) {
                    Log.e(TAG, "getView: vh1.ivProductPic.getTag()  is null");

                    BaseApplication.getInstance().getImageLoader().displayImage(entity.getGoodImageUrl(), productHolder.ivProductPic);
                    productHolder.ivProductPic.setTag(entity.getGoodImageUrl());
                }


                productHolder.tvProductName.setText(entity.getGoodsName());

                // Example: member price 8.00 and unit price 10.00 show 8.00 when the shop IDs
                // match, otherwise 10.00. The same choice is made wherever the total is adjusted.
                if (userShopId.equals(entity.getShopID())) {
                    productHolder.tvProductMoney.setText(context.getString(R.string.yuan, String.format("%.2f", entity.getMemberPrice())));
                } else {
                    productHolder.tvProductMoney.setText(context.getString(R.string.yuan, String.format("%.2f", entity.getUnitPrice())));
                }

                productHolder.tvProductCount.setText(String.valueOf(entity.getCount()));
                // Reads back the count just written, so here it equals entity.getCount(); it is
                // handed to the select listener.
                final int productCount = Integer.valueOf(productHolder.tvProductCount.getText().toString().trim());

                updateMinusButton(entity.getCount(), productHolder.ivProductMinusNum);


                if (ShoppingCartFragment.selectedCarts.contains(entity)) {
                    // On the first pass after a reset, with everything selected, the total is
                    // rebuilt from every selected item rather than adjusted.
                    if (renderedCount < getCount() && allSelected) {
                        Log.e(TAG, "getView: productCount === " + productCount);

                        totalPrice = selectedTotal();

                    }

                    productHolder.ivSelectProduct.setImageResource(R.mipmap.icon_select_yes);
                } else {

                    // While this item is unselected and allSelected is set, its line price is
                    // taken off the total, but only if the total is positive.
                    if (renderedCount < getCount() && allSelected) {
                        Log.e(TAG, "getView: " + productCount);
                        if (totalPrice > 0) {

                            if (userShopId.equals(entity.getShopID())) {
                                totalPrice -= entity.getMemberPrice() * entity.getCount();
                            } else {
                                totalPrice -= entity.getUnitPrice() * entity.getCount();
                            }

                            Log.e(TAG, "getView: price_cpunt -- ======= " + totalPrice);
                        }

                    }

                    productHolder.ivSelectProduct.setImageResource(R.mipmap.icon_not_select_pic);

                }
                // An empty selection forces the total to zero, whatever the running value was.
                if (ShoppingCartFragment.selectedCarts.isEmpty()) {
                    totalPrice = 0;
                }

                // Called once per item row, so the listener gets the total many times in one pass.
                notifyTotalPrice(totalPrice);

                // The title opens the product detail only outside edit mode.
                if (!editMode) {
                    productHolder.rlProductTitle.setOnClickListener(new ProductTitleClickListener(entity));
                }
                // Both quantity buttons share one listener class, which tells them apart by view
                // ID.
                productHolder.ivSelectProduct.setOnClickListener(new ProductSelectClickListener(entity, productCount));
                productHolder.ivProductAddNum.setOnClickListener(new QuantityClickListener(productHolder.tvProductCount, productHolder.ivProductMinusNum, entity));
                productHolder.ivProductMinusNum.setOnClickListener(new QuantityClickListener(productHolder.tvProductCount, productHolder.ivProductMinusNum, entity));


                ViewGroup parentView = (ViewGroup) productView.getParent();
                if (parentView instanceof LinearLayout) {
                    ((ViewGroup) productView).removeView(parentView);
                }
                vh.llProductList.addView(productView);

            }

        } else {
            vh.llProductList.setVisibility(View.GONE);
        }
        // Counted once per shop bound, whatever the number of its items.
        renderedCount++;
        return convertView;
    }

    /**
     * The same test getView uses for allSelected, made against the count from the last recount.
     */
    private boolean isAllSelected() {
        return selectedCount == ShoppingCartFragment.selectedCarts.size();
    }

    /**
     * Sum of every selected item across all shops.
     */
    private double selectedTotal() {
        // Example: a selected item at unit price 10.00 with count 3 and one at member price 8.00
        // with count 2 give 46.00.
        double sum = 0;
        for (ShoppingGoodsDetail.ResultEntity shop : dataList) {
            for (ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity item : shop.getShoppingCartList()) {
                if (ShoppingCartFragment.selectedCarts.contains(item)) {
                    if (userShopId.equals(item.getShopID())) {
                        sum += item.getMemberPrice() * item.getCount();
                    } else {
                        sum += item.getUnitPrice() * item.getCount();
                    }
                }
            }
        }
        return sum;
    }

    /**
     * Toggles a whole shop. If every item is already selected, all are removed and their prices
     * subtracted; otherwise all are added, and the prices of those not yet selected are added.
     */
    class ShopSelectClickListener implements View.OnClickListener {

        private List<ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity> entities;

        public ShopSelectClickListener(List<ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity> entities) {
            this.entities = entities;
        }

        @Override
        public void onClick(View v) {
            if (ShoppingCartFragment.selectedCarts.containsAll(entities)) {
                ShoppingCartFragment.selectedCarts.removeAll(entities);
                for (ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity entity : entities) {

                    if (userShopId.equals(entity.getShopID())) {
                        totalPrice -= entity.getMemberPrice() * entity.getCount();
                    } else {
                        totalPrice -= entity.getUnitPrice() * entity.getCount();
                    }
                }
            } else {
                for (ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity entity : entities) {
                    if (ShoppingCartFragment.selectedCarts.contains(entity)) {
                        continue;
                    }

                    if (userShopId.equals(entity.getShopID())) {
                        totalPrice += entity.getMemberPrice() * entity.getCount();
                    } else {
                        totalPrice += entity.getUnitPrice() * entity.getCount();
                    }
                }
                // Added only after the loop, so the loop's contains check still sees the old
                // selection and skips items already counted.
                ShoppingCartFragment.selectedCarts.addAll(entities);
            }
            // When every item ends up selected, the total is zeroed here, and the rebind that
            // follows recomputes it from selectedTotal.
            if (isAllSelected()) {
                totalPrice = 0;
            }
            // Zeroing renderedCount lets the next getView pass take the recompute branch.
            renderedCount = 0;
            selectedCount = 0;
            notifyDataSetChanged();
        }
    }

    /**
     * Toggles one item in or out of the selection. Example: unit price 10.00 and count 3 change
     * the total by 30.00 either way.
     */
    class ProductSelectClickListener implements View.OnClickListener {

        private ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity entity;
        /**
         * The quantity as of the last bind. The price adjustment reads the entity's current
         * quantity instead.
         */
        private int count;

        public ProductSelectClickListener(ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity entity, int count) {
            this.entity = entity;
            this.count = count;
        }

        @Override
        public void onClick(View v) {
            if (ShoppingCartFragment.selectedCarts.contains(entity)) {
                ShoppingCartFragment.selectedCarts.remove(entity);


                if (userShopId.equals(entity.getShopID())) {
                    totalPrice -= entity.getMemberPrice() * entity.getCount();
                } else {
                    totalPrice -= entity.getUnitPrice() * entity.getCount();
                }


                Log.e(TAG, "onClick: ========================== remove  ===  " + entity.getMemberPrice() * count);
            } else {
                ShoppingCartFragment.selectedCarts.add(entity);


                if (userShopId.equals(entity.getShopID())) {
                    totalPrice += entity.getMemberPrice() * entity.getCount();
                } else {
                    totalPrice += entity.getUnitPrice() * entity.getCount();
                }


                Log.e(TAG, "onClick: ========================== add  ===  " + entity.getMemberPrice() * count);
            }
            // As with the shop toggle, the rebind that follows recomputes a zeroed total.
            if (isAllSelected()) {
                totalPrice = 0;
            }
            selectedCount = 0;
            renderedCount = 0;
            notifyDataSetChanged();
        }
    }


    // Toggles between selecting every cart item and none; returns whether all are now selected
    @Override
    public boolean checkAllSelected() {
        boolean hasToAllSelect = false;
        if (dataList != null && !dataList.isEmpty()) {
            totalPrice = 0;
            // selectedCount is the total item count from the last recount, so equality means
            // everything was selected and this call deselects all; otherwise every item of each
            // shop is added.
            if (selectedCount == ShoppingCartFragment.selectedCarts.size()) {
                for (ShoppingGoodsDetail.ResultEntity entity : dataList) {
                    ShoppingCartFragment.selectedCarts.removeAll(entity.getShoppingCartList());
                    ShoppingCartFragment.selectedCarts.clear();
                }
                allSelected = false;
                hasToAllSelect = false;
            } else {
                for (ShoppingGoodsDetail.ResultEntity entity : dataList) {
                    if (null != entity && !entity.getShoppingCartList().isEmpty()) {
                        ShoppingCartFragment.selectedCarts.addAll(entity.getShoppingCartList());
                    }
                }
                allSelected = true;
                hasToAllSelect = true;
            }
        }
        // The total is zeroed in both branches and the list is not refreshed here; the next
        // binding pass rebuilds it.
        totalPrice = 0;
        selectedCount = 0;
        renderedCount = 0;
        return hasToAllSelect;
    }

    /**
     * Empties the shared selection, resets the counters and total, then rebinds.
     */
    public void clearSelection() {
        ShoppingCartFragment.selectedCarts.clear();
        renderedCount = 0;
        totalPrice = 0;
        selectedCount = 0;
        notifyDataSetChanged();
    }

    @Override
    public void onEditModeChanged(boolean inEditMode) {
        // Rebinding applies the flag, since title listeners are attached only in getView.
        editMode = inEditMode;
        notifyDataSetChanged();
    }

    @Override
    public void onCartDeleted() {
        Log.e(TAG, "onSuccess: dataEntity.getShoppingCartList().size() === " + dataEntity.getShoppingCartList().size());
        // Removes the selected items from each shop's cart list, then empties the selection.
        for (ShoppingGoodsDetail.ResultEntity entity : dataList) {
            entity.getShoppingCartList().removeAll(ShoppingCartFragment.selectedCarts);
        }
        ShoppingCartFragment.selectedCarts.clear();
        // Every shop left without goods is dropped; zero is reported when the last-bound one was.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (dataList.get(i).getShoppingCartList().isEmpty()) {
                dataList.remove(i);
            }
        }
        if (dataEntity.getShoppingCartList().size() < 1) {
            itemSelectionListener.onSelectionChanged(0, false);
            totalPriceListener.onTotalPriceChanged(0);
        }
        // Counters are reset so the rebind recounts and recomputes from the trimmed list.
        renderedCount = 0;
        selectedCount = 0;
        notifyDataSetChanged();
    }

    /**
     * Sends the new count for one cart entry to the server, along with the user ID. The handler
     * shows a dialog and then confirms or reverts the count.
     */
    private void updateCount(ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity entity, TextView tvCount, int count) {
        RequestParams params = new RequestParams();
        params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        params.put("ShoppingCartID", entity.getShoppingCartId());
        params.put("ShoppingCartCount", count);
        ApiClient.put("http://open.cartapi.example/api/ShoppingCart", params, new CartCountResponseHandler(context, true, tvCount, entity, count));
    }



    /**
     * Does nothing until a listener is set.
     */
    private void notifyTotalPrice(double totalPrice) {
        if (totalPriceListener != null) {
            totalPriceListener.onTotalPriceChanged(totalPrice);
        }
    }

    public void setItemSelectionListener(ItemSelectionListener listener) {
        this.itemSelectionListener = listener;
    }

    public void setTotalPriceListener(TotalPriceListener listener) {
        this.totalPriceListener = listener;
    }

    /**
     * Example: count 1 disables the minus button and shows the disabled icon; count 2 enables it.
     * So this button cannot take the count below 1.
     */
    private void updateMinusButton(int count, ImageView minusButton) {
        if (count < 2) {
            minusButton.setEnabled(false);
            minusButton.setImageResource(R.mipmap.icon_minus_num_dis);
        } else {
            minusButton.setEnabled(true);
            minusButton.setImageResource(R.mipmap.icon_minus_num);
        }
    }

    /**
     * Receives the size of the shared selection and whether every item is selected.
     */
    public interface ItemSelectionListener {
        void onSelectionChanged(int selectionCount, boolean allSelected);
    }

    /**
     * Receives the running total after a change.
     */
    public interface TotalPriceListener {
        void onTotalPriceChanged(double totalPrice);
    }

    /**
     * Holds the views of one shop row; ButterKnife fills the fields in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.iv_select_shopping)
        ImageView ivSelectShopping;
        @Bind(R.id.iv_shopping_icon)
        CustomHWImageView ivShoppingIcon;
        @Bind(R.id.tv_shopping_name)
        TextView tvShoppingName;
        @Bind(R.id.ll_product_list)
        LinearLayout llProductList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one item row inside a shop.
     */
    static class ViewHolder1 {
        @Bind(R.id.iv_select_product)
        ImageView ivSelectProduct;
        @Bind(R.id.iv_product_pic)
        CustomHWImageView ivProductPic;
        @Bind(R.id.iv_right_allow)
        ImageView ivRightAllow;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.rl_product_title)
        RelativeLayout rlProductTitle;
        @Bind(R.id.tv_product_money)
        TextView tvProductMoney;
        @Bind(R.id.iv_product_minus_num)
        ImageView ivProductMinusNum;
        @Bind(R.id.tv_product_count)
        TextView tvProductCount;
        @Bind(R.id.iv_product_add_num)
        ImageView ivProductAddNum;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Handles both plus and minus for one item row. Example: shown count 2, item selected at unit
     * price 10.00; plus makes the count 3, adds 10.00 to the total and reports it.
     */
    class QuantityClickListener implements View.OnClickListener {

        private ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity entity;
        private TextView tvCount;
        private ImageView ivMinus;

        public QuantityClickListener(TextView tvCount, ImageView ivMinus, ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity entity) {
            this.ivMinus = ivMinus;
            this.tvCount = tvCount;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // The count comes from the text view, which changes only once the server confirms.
            int count = Integer.valueOf(tvCount.getText().toString().trim());
            switch (v.getId()) {
                case R.id.iv_product_add_num:

                    if (ShoppingCartFragment.selectedCarts.contains(entity)) {
                        if (userShopId.equals(entity.getShopID())) {
                            totalPrice += entity.getMemberPrice();
                        } else {
                            totalPrice += entity.getUnitPrice();
                        }
                    }

                    ++count;
                    break;
                case R.id.iv_product_minus_num:

                    if (ShoppingCartFragment.selectedCarts.contains(entity)) {
                        if (userShopId.equals(entity.getShopID())) {
                            totalPrice -= entity.getMemberPrice();
                        } else {
                            totalPrice -= entity.getUnitPrice();
                        }
                    }

                    --count;
                    break;
                default:
                    break;
            }
            // The total is reported only for selected items, since only their changes altered it.
            if (!ShoppingCartFragment.selectedCarts.isEmpty() && ShoppingCartFragment.selectedCarts.contains(entity)) {
                notifyTotalPrice(totalPrice);
            }
            // The count is stored before the server replies. On failure the handler puts the
            // entity and the total back to the count still shown.
            entity.setCount(count);
            updateCount(entity, tvCount, count);
            updateMinusButton(count, ivMinus);
        }
    }

    /**
     * Handles the reply to a count update. Status 1 keeps the new count and shows it; any other
     * status puts back the shown count and toasts the server's message.
     */
    class CartCountResponseHandler extends BaseResponseHandler {

        private TextView tvCount;
        private ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity entity;

        /**
         * The count that was sent to the server.
         */
        private int count;

        public CartCountResponseHandler(Context context, boolean showDialog, TextView tvCount, ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity entity, int count) {
            super(context, showDialog);
            this.tvCount = tvCount;
            this.entity = entity;
            this.count = count;
        }

        @Override
        protected void handleResponse(String responseData) {
            BaseBean response = AndroidUtils.parseJsonObject(responseData, BaseBean.class);
            if (response == null) {
                // A reply that cannot be parsed is treated as a failure.
                restoreCount();
                return;
            }
            if (response.getCustomStatus() == 1) {
                entity.setCount(count);
                tvCount.setText(String.valueOf(count));
            } else {
                restoreCount();
                Toast.makeText(ShoppingCartListAdapter.this.context, response.getCustomMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A network or HTTP failure also reverts, after the base handler's own handling.
            super.onFailure(statusCode, headers, responseBody, error);
            restoreCount();
        }

        /**
         * The update did not go through: the entity goes back to the count still shown, and a
         * selected item's difference is taken back off the total.
         */
        private void restoreCount() {
            // Example: shown count 2, entity already set to 3, unit price 10.00, item selected:
            // the total drops by 10.00 and the entity goes back to 2.
            int shownCount = Integer.valueOf(tvCount.getText().toString().trim());
            if (ShoppingCartFragment.selectedCarts.contains(entity)) {
                totalPrice -= (userShopId.equals(entity.getShopID()) ? entity.getMemberPrice() : entity.getUnitPrice()) * (entity.getCount() - shownCount);
                notifyTotalPrice(totalPrice);
            }
            entity.setCount(shownCount);
        }
    }

    /**
     * Opens the product detail screen for one item, passing its goods ID, name and image URL under
     * the keys "0", "1" and "2".
     */
    class ProductTitleClickListener implements View.OnClickListener {

        private ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity entity;

        public ProductTitleClickListener(ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, CloudProductDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("0", entity.getGoodsId());
            bundle.putString("1", entity.getGoodsName());
            bundle.putString("2", entity.getGoodImageUrl());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
