/*
 * Shows the user's shopping cart: it requests the item count for a badge and the cart goods list,
 * fills a ShoppingCartListAdapter, and lets the user check out selected items or, in edit mode,
 * delete them. A ViewFlipper switches between a loading child (0), the list (1) and a retry child
 * (2) as requests start, succeed or fail. State is shared through statics: selectedCarts holds the
 * chosen items, needsRefresh asks for a reload on next visibility, and the adapter is handed in as
 * select-all checker, edit-mode listener and delete listener. Each initViews clears the selection,
 * reloads both requests and registers all listeners again.
 */
package cn.bririnex.shopping;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.BaseFragment;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.ShoppingCatCount;
import cn.bririnex.beans.ShoppingGoodsDetail;
import cn.bririnex.home.CloudProductDetailActivity;
import cn.bririnex.home.ShoppingCartListAdapter;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.wallet.PayStatusInfoActivity;
import cn.bririnex.mine.wallet.WriteOrderActivity;
import cn.bririnex.saohe.MainActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 购物车
 */

public class ShoppingCartFragment extends  BaseFragment
        implements CloudProductDetailActivity.CartAddListener, PayStatusInfoActivity.ClearCartCallback, XListView.IXListViewListener
{
    private static final String TAG = ShoppingCartFragment.class.getSimpleName();
    /**
     * Static, so every cart screen shares one selection; the linked set keeps insertion order,
     * which becomes the order of the joined ids, and ignores duplicates.
     */
    public static Set<ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity>
            selectedCarts = new LinkedHashSet<>();
    /**
     * Set by payment replies and by ShoppingCartActivity.onPause; read and reset in
     * setUserVisibleHint.
     */
    public static boolean needsRefresh = false;

    @Bind(R.id.xlv_my_shopping_cart)
    XListView xlvMyShoppingCart;

    @Bind(R.id.vf_my_shopping_cart)
    ViewFlipper vfMyShoppingCart;

    @Bind(R.id.tv_all_select)
    TextView tvAllSelect;

    @Bind(R.id.tv_product_price_count)
    TextView tvProductPriceCount;

    @Bind(R.id.tv_go_account)
    TextView tvGoAccount;

    @Bind(R.id.tv_cart_edit)
    TextView tvCartEdit;

    @Bind(R.id.tv_left_text)
    TextView tvLeftText;

    /**
     * Made on the first initViews only and reused afterwards; the list response fills it through
     * setData.
     */
    private ShoppingCartListAdapter adapter;

    private RequestParams requestParams;
    /** 结算按钮文字 */
    String goAccountText;

    /**
     * While true, the checkout button shows the delete text and its click deletes the selection
     * instead of checking out.
     */
    boolean editMode = false;
    /**
     * Created once and reused for every list request, including retries and pull-to-refresh.
     */
    private CartGoodsHandler goodsHandler;
    private List<ShoppingGoodsDetail.ResultEntity> goodsList;
    /**
     * Created on the first positive count, then only updated, shown or hidden.
     */
    private com.readystatesoftware.viewbadger.BadgeView badgeView;

    @Override @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopping_cart_fragment, container, false);
        // Fills the @Bind fields before onActivityCreated runs initViews, which uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        // Each reload starts with an empty shared selection.
        selectedCarts.clear();
        // Both requests are asynchronous; their handlers run later and use the adapter and views
        // set up below.
        requestCartCount();
        requestCartGoods();
        // Only pull-down refresh is used; onLoadMore does nothing.
        xlvMyShoppingCart.setPullLoadEnable(false);
        xlvMyShoppingCart.setPullRefreshEnable(true);
        goodsList=new ArrayList<>();
        if (adapter == null) {
            adapter=new ShoppingCartListAdapter(getActivity(),goodsList);
        }
        xlvMyShoppingCart.setAdapter(adapter);
        initData();
        // Only the standalone activity shows the back text, whose click finishes it.
        if (getActivity() instanceof ShoppingCartActivity) {
            tvLeftText.setVisibility(View.VISIBLE);
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The flag, visibility and a created view are all required. A hidden fragment or an
        // unflagged cart keeps the current list.
        if (needsRefresh && isVisibleToUser && xlvMyShoppingCart != null) {
            // Reset before reloading so one flag leads to one reload.
            needsRefresh = false;
            initViews();
        }
    }

    /**
     * 请求购物车数量
     */
    private void requestCartCount() {
        ApiClient.get("http://api.shop.example/api/ShoppingCart",
                new RequestParams("userID", BaseApplication.getInstance().getUserInfo().getUserId()),
                new CartCountHandler(getActivity(), false));
    }

    /**
     * 请求购物车数据
     */
    private void requestCartGoods() {
        if (goodsHandler == null) {
            goodsHandler = new CartGoodsHandler(context, false);
        }
        requestParams=new RequestParams("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        Log.e(TAG, "requestShoppingCartData: ===== "+requestParams.toString());
        ApiClient.get("http://api.shop.example/api/ShopGoodsDetail",
                requestParams ,goodsHandler);
    }

    @OnClick(
            {R.id.iv_retry, R.id.tv_left_text, R.id.tv_cart_edit, R.id.tv_go_account})
    public void onClick(View view) {
        // All four ids reach this method through the binder's debouncing listeners.
        switch (view.getId()) {
            case R.id.iv_retry:     //重新请求购物车
                vfMyShoppingCart.setDisplayedChild(0); // load
                requestCartCount();
                requestCartGoods();
                break;

            case R.id.tv_left_text:

                if (getActivity() instanceof ShoppingCartActivity) getActivity().finish();
                break;

            case R.id.tv_cart_edit:

                // toggleEditMode already tells the edit-mode listener; the redraw lets the adapter
                // show the new mode.
                toggleEditMode();
                if (adapter != null) adapter.notifyDataSetChanged();
                break;

            case R.id.tv_go_account:

                // Deleting needs both editMode and the button's delete text; otherwise the click
                // goes on to the checkout path.
                String buttonText = tvGoAccount.getText().toString().trim();
                if (editMode && "删除".equals(buttonText)) {
                    deleteSelectedCarts();
                    return;
                }
                // With nothing selected only a toast appears; otherwise the joined ids go to the
                // order page under key "1", with 2 under key "0".
                if (!selectedCarts.isEmpty()) {
                    Bundle params = new Bundle();
                    params.putInt("0", 2);
                    params.putString("1",joinCartIds());

                    Log.e(TAG, "onClick: cartids  ==== "+joinCartIds());
                    openActivity(WriteOrderActivity.class, params);
                    final FragmentActivity host = getActivity();
                    //重新请求购物车信息
                    initViews();
                    if (host instanceof MainActivity) {
                        ((MainActivity) host).showPersonalCenterTab();
                    }
                    // 如果是弹出的activity， 结束自己
                    if (host instanceof ShoppingCartActivity) host.finish();
                } else showShortToast("请选择需要支付的商品");
                break;

            default:
                break;
        }
    }

    /** 合并购物车 ids， 以","分割 */
    private String joinCartIds() {
        // Precondition: selectedCarts is not empty, as onClick checks; with no ids lastIndexOf
        // gives -1 and substring throws.
        Iterator<ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity> each = selectedCarts.iterator();
        StringBuilder cartIdsBuilder = new StringBuilder();
        while (each.hasNext())
        {
            cartIdsBuilder.append(each.next().getShoppingCartId());
            cartIdsBuilder.append(",");
        }
        String cartIds = cartIdsBuilder.toString();
        // Cuts the trailing comma: ids 12 and 34 build "12,34," and return "12,34".
        return cartIds.substring(0, cartIds.lastIndexOf(","));
    }

    /** 删除购物车商品 */
    private void deleteSelectedCarts() {

        StringBuilder products = new StringBuilder();
        // An empty selection sends no request.
        if (!selectedCarts.isEmpty()) {
            for (ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity each : selectedCarts) {
                products.append(each.getShoppingCartId())
                        .append(",");
            }
            // Drops the last comma, so ids 5 and 8 send "5,8".
            products.replace(products.length() - 1, products.length(), "");
            RequestParams requestParams=new RequestParams();
            requestParams.put("userId",BaseApplication.getInstance().getUserInfo().getUserId());
            requestParams.put("shoppingCartIds",products.toString());
            Log.e(TAG, "delShoppingCartProduct: del params ===== "+requestParams.toString());
            //请求删除购物车数据
            ApiClient.delete("http://api.shop.example/api/ShoppingCart", requestParams,
                    new DeleteCartHandler(getActivity(), true));
        }
    }

    /**
     * 切换编辑模式
     */
    private void toggleEditMode() {
        // editModeListener is static and set in initData; it is told before editMode itself
        // changes.
        if (!editMode) { // 进入编辑模式
            tvCartEdit.setText("完成");
            tvProductPriceCount.setVisibility(View.INVISIBLE);
            tvGoAccount.setText("删除");
            editModeListener.onEditModeChanged(true);
            editMode = true;
        } else {
            tvCartEdit.setText("编辑");
            tvProductPriceCount.setVisibility(View.VISIBLE);
            // Restores the checkout label that CartSelectionListener kept current while the delete
            // text was shown.
            tvGoAccount.setText(goAccountText);
            editModeListener.onEditModeChanged(false);
            editMode = false;
        }
    }

    /**
     * Runs on every initViews, so the adapter listeners are re-created, the adapter takes the
     * static hooks back from another cart's adapter, and this fragment is registered again with
     * both activities.
     */
    @Override protected void initData() {
        if (adapter != null) {
            // New listener objects each time, bound to this fragment's current views.
            adapter.setItemSelectionListener(new CartSelectionListener(this));
            adapter.setTotalPriceListener(new PriceChangeListener(this));
            // The adapter acts as select-all checker, edit-mode listener and delete listener, all
            // kept in static fields of this class.
            setSelectAllChecker(adapter);
            setEditModeListener(adapter);
            setDeleteListener(adapter);
        }
        xlvMyShoppingCart.setXListViewListener(this);
        tvAllSelect.setOnClickListener(new SelectAllClickListener());
        CloudProductDetailActivity.setCartAddListener(this);
        PayStatusInfoActivity.setClearCartCallback(this);
    }

    @Override
    public void onCartAdded() {
        // Reloads only while visible; a hidden cart ignores the event and keeps its old data.
        if (isVisible()) {
            requestCartCount();
            requestCartGoods();
        }
    }

    @Override
    public void onCartCleared() {
        // Reloads even when hidden, then switches a MainActivity host to its personal center tab.
        requestCartCount();
        requestCartGoods();
        final FragmentActivity host = getActivity();
        if (host instanceof MainActivity) ((MainActivity) host).showPersonalCenterTab();
    }

    // 下拉刷新
    @Override public void onRefresh() {
        requestCartCount();
        requestCartGoods();
        // Pull-down also drops the adapter's current selection while both requests reload.
        if (adapter != null) adapter.clearSelection();
    }

    // 上拉加载，未使用
    @Override public void onLoadMore() {
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null; the list handler checks the list view for null
        // before touching views.
        ButterKnife.unbind(this);
    }

    /**
     * Set to the adapter in initData; the select-all click does nothing while it is null.
     */
    private static SelectAllChecker selectAllChecker;

    public static void setSelectAllChecker(SelectAllChecker selectAllChecker) {
        ShoppingCartFragment.selectAllChecker = selectAllChecker;
    }

    private  void showCartBadge(int count) {
        // Anchored to the host activity's ll_shopping_cart view; later calls reuse the same badge
        // and only update it.
        if (badgeView == null)
            badgeView = new com.readystatesoftware.viewbadger.BadgeView(context, getActivity().findViewById(R.id.ll_shopping_cart));
        badgeView.setBadgePosition(2);
        badgeView.setBadgeMargin(15, 10);
        badgeView.setTextSize(12);
        badgeView.setBadgeBackgroundColor(getResources().getColor(R.color.red_text));
        badgeView.setText(count + "");
        badgeView.show();
    }

    /**
     * toggleEditMode calls it directly, so initData must set it before the first edit toggle.
     */
    private static EditModeListener editModeListener;

    public static void setEditModeListener(EditModeListener editModeListener) {
        ShoppingCartFragment.editModeListener = editModeListener;
    }

    /**
     * Called directly after a successful delete; initData sets it to the adapter.
     */
    private static CartDeleteListener deleteListener;

    public static void setDeleteListener(CartDeleteListener deleteListener) {
        ShoppingCartFragment.deleteListener = deleteListener;
    }

    public interface EditModeListener {
        void onEditModeChanged(boolean editMode);
    }

    /**
     * Its result, read on each select-all click, picks the checked or unchecked icon.
     */
    public interface SelectAllChecker {
        boolean checkAllSelected();
    }

    /**
     * 购物车 数量获取
     */
    private class CartCountHandler extends BaseResponseHandler  {

        public CartCountHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        /**
         * A parse failure or a status other than 1 leaves the badge as it is; with status 1 a
         * count of 3 shows "3" and a count of 0 hides an existing badge.
         */
        @Override protected void handleResponse(String response) {
            Log.e(TAG, "onResponse: cart count ===== "+response);
            // The count can come back after the fragment has left its host.
            if (!isAdded()) {
                return;
            }
            ShoppingCatCount itemCount=AndroidUtils.parseJsonObject(response, ShoppingCatCount.class);
            if (itemCount == null) {
                return;
            }
            if (itemCount.getCustomStatus()==1) {
                int count = itemCount.getShoppingCartGoodCount();
                if (count > 0)
                    showCartBadge(count);
                else if (badgeView != null)
                    badgeView.hide();

            }
        }
    }

    /** 购物车 列表 */
    private class CartGoodsHandler extends BaseResponseHandler  {

        public CartGoodsHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override public void onFailure(int statusCode, Header[] headers, byte[] responseBody
                , Throwable error) {
            // After the base handling a toast appears; the retry child is shown only when getTag2
            // returns 1.
            super.onFailure(statusCode, headers, responseBody, error);
            showLongToastById(R.string.error);
            if (getTag2() == 1) {
                vfMyShoppingCart.setDisplayedChild(2); // retry
            }
            // The view may already be unbound, hence the null check.
            if (xlvMyShoppingCart != null) xlvMyShoppingCart.stopRefresh();
        }

        @Override public void onFinish() {
            // Stops the pull-down spinner whatever the outcome.
            super.onFinish();
            if (xlvMyShoppingCart != null) xlvMyShoppingCart.stopRefresh();
        }

        @Override protected void handleResponse(String response) {

            Log.e(TAG, TAG+""+" onResponse: "+response);
            // A null list view means the view was destroyed, so the response is ignored.
            if (xlvMyShoppingCart == null) return;
            ShoppingGoodsDetail listItem = AndroidUtils.parseJsonObject(response, ShoppingGoodsDetail.class);
            // Only status 1 with a non-empty result fills the list; a parse failure, another
            // status or an empty cart all show the retry child.
            if (listItem !=null && listItem.getCustomStatus()==1
                    && listItem.getResult() !=null
                    && !listItem.getResult().isEmpty() ) {
                goodsList.clear();
                adapter.setData(listItem.getResult());
                adapter.notifyDataSetChanged();
                Log.e(TAG, "onResponse: listItem.getResult().size() === "+listItem.getResult().size());
                xlvMyShoppingCart.stopRefresh();
                // The flip is skipped when the list child is already shown.
                if (vfMyShoppingCart.getDisplayedChild() != 1)
                    vfMyShoppingCart.setDisplayedChild(1);
            } else {
                if (vfMyShoppingCart != null) {
                    vfMyShoppingCart.setDisplayedChild(2); //retry
                    xlvMyShoppingCart.stopRefresh();
                }
            }
        }
    }

    /** 删除购物车 */
    private class DeleteCartHandler extends BaseResponseHandler {
        public DeleteCartHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        /**
         * On status 1 editMode is forced true so the following toggleEditMode always leaves edit
         * mode and restores the checkout label; the delete listener is told and the badge count is
         * requested again, with no list request here. Other statuses show the server's message.
         */
        @Override protected void handleResponse(String response) {
            Log.e(TAG, "onResponse: 删除 ---- "+response);
            BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
            if (baseBean == null) {
                return;
            }
            if (baseBean.getCustomStatus()==1) {
                editMode = true;
                showShortToast("删除成功");
                deleteListener.onCartDeleted();
                requestCartCount();
                toggleEditMode();
            } else showShortToast(baseBean.getCustomMessage());
        }
    }

    // 全选按钮监听
    class SelectAllClickListener implements View.OnClickListener {

        /**
         * Needs both the checker and the adapter; the checker's result sets the icon after the
         * list is redrawn.
         */
        @Override public void onClick(View v) {
            if (selectAllChecker != null && adapter != null) {
                boolean allSelect = selectAllChecker.checkAllSelected();
                adapter.notifyDataSetChanged();
                if (allSelect) {
                    tvAllSelect.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.mipmap.icon_select_yes), null, null, null);
                } else {
                    tvAllSelect.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.mipmap.icon_not_select_pic), null, null, null);
                }
            }
        }
    }

    public interface CartDeleteListener {
        void onCartDeleted();
    }

}
