/*
 * Shows a grid of products, loaded page by page from a remote API, for putaway in the shop
 * described by the WxOpenShoppingReturn passed in the starting intent. initViews reads the extras
 * and requests the first page. ProductListCallback fills the shared products list, advances
 * pageIndex, and refreshes the adapter and the button label. onItemChecked toggles products in
 * selectedProducts, which the adapter also reads when it draws rows, and the confirm button sends
 * the selected ids as one comma-joined string. The top-right action instead logs in with the user
 * name and password from the extras and, on success, opens MainActivity and closes this screen.
 */
package cn.bririnex.saohe;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.Login;
import cn.bririnex.beans.PutawayProduct;
import cn.bririnex.beans.WxOpenShoppingReturn;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.NewShopkeeperDiaryActivity;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;
import cn.bririnex.utils.DialogUtil;

import com.loopj.android.http.RequestParams;
import com.zeno.gridviewloadmore.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 此页面展示商品列表供商家选择上架
 */
public class PutAwayProductActivity extends BaseActivity {
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.ll_top_left)
    LinearLayout llTopLeft;
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.iv_top_right)
    ImageView ivTopRight;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @Bind(R.id.gv_select_product)
    GridView gvSelectProduct;
    @Bind(R.id.btn_select_product_ok)
    TextView btnSelectProductOk;
    @Bind(R.id.ll_select_ok)
    LinearLayout llSelectOk;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    /**
     * Page number sent by the next loadProducts call. It starts at 1 and only increases after a
     * response that carries a non-empty page, so after page 1 arrives it becomes 2.
     */
    private int pageIndex = 1;
    /**
     * Set to true when a tag-2 response finds the server total not above the loaded count, and
     * reset to false when a tag-2 response appends a page.
     */
    boolean noMoreData = false;
    /**
     * Every product loaded so far, in arrival order. The adapter reads this list directly, so any
     * change must be followed by notifyDataSetChanged.
     */
    private List<PutawayProduct.Product> products = new ArrayList<PutawayProduct.Product>();
    /**
     * Products the user has ticked, kept in tap order. Its size drives the button label, and its
     * order sets the order of the ids sent by putawayProduct.
     */
    private List<PutawayProduct.Product> selectedProducts = new ArrayList<PutawayProduct.Product>();
    PutawayProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putaway_product);
        // Binding must follow setContentView so the ids exist. It must also come before initViews
        // and attachListeners, which both use the bound fields.
        ButterKnife.bind(this);
        initViews();
        attachListeners();
    }

    /**
     * Shop and user data taken from the extras under key "0". While this is null, loadProducts
     * sends nothing and putawayProduct only shows an error toast.
     */
    private WxOpenShoppingReturn openShopping;
    /**
     * Credentials from the extras. Both are used by the skip login in onClick, and userName is
     * also used by handleLogin.
     */
    String userName;
    String password;

    @Override
    protected void initViews() {
        // Without extras, all three fields stay null, so the first-page load below returns without
        // making a request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            openShopping = (WxOpenShoppingReturn) bundle.getParcelable("0");
            userName = bundle.getString("userName");
            password = bundle.getString("password");
        }

        tvCenter.setText("上架商品");
        tvTopRight.setText("跳过");
        rlTopRight.setVisibility(View.VISIBLE);
        tvLeftText.setVisibility(View.GONE);

        // Builds the initial label by filling the format with an empty string and removing every
        // '(' and ')', which gives the label without a count.
        btnSelectProductOk.setText(getString(R.string.putaway_product_count, "").replace("(", "").replace(")", ""));

        // Pull-down refresh is disabled, which leaves load-more at the bottom as the only pull
        // gesture; PullRefreshListener receives it.
        refreshView.setPullDownEnable(false);

        adapter = new PutawayProductAdapter();
        gvSelectProduct.setAdapter(adapter);

        //加载第一页数据
        loadProducts(1);

        gvSelectProduct.setOnScrollListener(BaseApplication.getInstance().getScrollListener());

    }

    /**
     * For rl_top_right, the skip action, this signs in with the stored credentials instead of
     * putting products away.
     */
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.rl_top_right:
                RequestParams params = new RequestParams();
                params.put("Name", userName);
                params.put("password", password);

                ApiClient.get("https://open.mallapi.example/api/systemUserStaff", params, new LoginCallback(context, true), 1);
                break;
        }
    }

    private void attachListeners() {
        refreshView.setOnPullListener(new PullRefreshListener(this));
        gvSelectProduct.setOnItemClickListener(new ProductItemClickListener(this));
    }

    /**
     * Bound to btn_select_product_ok. It checks in order: missing shop data gives a retry toast,
     * and an empty selection gives a nothing-selected toast. Otherwise one GET sends all the
     * selected ids together.
     */
    @OnClick(R.id.btn_select_product_ok)
    public void putawayProduct(View view) {
        if (openShopping != null) {
            if (selectedProducts.size() > 0) {
                String userId = openShopping.getUserId();
                StringBuffer buffer = new StringBuffer();

                // Joins the ids with commas and no trailing comma, so ids 5, 9 and 12 become
                // "5,9,12"; only the last index skips the separator.
                for (int i = 0; i < selectedProducts.size(); i++) {
                    if (selectedProducts.size() - 1 == i) {
                        buffer.append(selectedProducts.get(i).getId());
                    } else {
                        buffer.append(selectedProducts.get(i).getId()).append(",");
                    }
                }

                RequestParams params = new RequestParams();
                params.put("productIDs", buffer.toString());
                // The user id comes from openShopping, the same shop data that scoped the product
                // list.
                params.put("userID", openShopping.getUserId());
                ApiClient.get("http://open.mallapi.example/api/Goods", params, new PutawayCallback(context, true), 1);

            } else
                showLongToast("您还未选择商品");
        } else
            showShortToast("上架出错 ，请重试！");
    }

    /**
     * Requests the page at pageIndex, 20 items per page, for the recommended shop. The tag only
     * travels to ApiClient.get, so the page requested is always pageIndex, whatever the tag.
     */
    final void loadProducts(int tag) {
        if (openShopping == null) {
            // When no shop data came in the intent, nothing is requested and no callback runs.
            return;
        }
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("shopID", openShopping.getRecommendShopID());
        params.put("goodsBusinessType", "2001");
        ApiClient.get("http://open.mallapi.example/api/ShopPromotionGoods", params, new ProductListCallback(context, true), tag);
    }

    /**
     * Success needs customStatus 1 and a non-empty systemUserID. Status 20 shows the server's
     * message in a dialog. Every other outcome, including an unparsable response, shows
     * login_failed.
     */
    private void handleLogin(String responseString) {
        Login login = AndroidUtils.parseJsonObject(responseString, Login.class);
        if (login != null) {
            if (login.getCustomStatus() == 1 && !TextUtils.isEmpty(login.getSystemUserID())) {
                // Records the sign-in for analytics under the entered user name, before the login
                // is saved.
                com.umeng.analytics.MobclickAgent.onProfileSignIn(userName);
                BaseApplication.getInstance().saveLogin(login);
                openActivityWithInt(MainActivity.class, "0", login.getFirstLoginStatus());
                // finish() only asks the activity to close, so the preference write below still
                // runs in this call.
                finish();
                // 保存用户名
                initPrefs("default");
                // Saves the name under "Name" in the "default" preferences, using the editor that
                // initPrefs sets up.
                prefsEditor.putString("Name", userName);
                prefsEditor.commit();

            } else if (login.getCustomStatus() == 20) {
                DialogUtil.showTipsDialog(this, login.getCustomMessage());
            } else {
                showShortToastById(R.string.login_failed);
            }

        } else {
            showShortToastById(R.string.login_failed);
        }

    }

    /**
     * Shows the selected count only when NewShopkeeperDiaryActivity.selectedPicPaths is non-null
     * and at least one product is chosen. For example, three selected products fill the format
     * with 3, while zero selected falls back to the bare label built the same way as in initViews.
     */
    private void updateOkButtonText() {
        if (NewShopkeeperDiaryActivity.selectedPicPaths!=null&&selectedProducts.size() > 0) {
            btnSelectProductOk.setText(getString(R.string.putaway_product_count, selectedProducts.size()));
        } else {
            btnSelectProductOk.setText(getString(R.string.putaway_product_count, "").replace("(", "").replace(")", ""));
        }
    }


    /**
     * Applies a product-list response: tag 1 replaces the list with the returned page, and tag 2
     * appends it. In both cases pageIndex advances only when the page has items.
     */
    class ProductListCallback extends BaseResponseHandler {

        public ProductListCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String responseString) {
            PutawayProduct productList = AndroidUtils.parseJsonObject(responseString, PutawayProduct.class);
            // An unparsable response returns here, before the adapter is notified or the load-more
            // state is finished.
            if (productList == null) {
                return;
            }
            // With tag 1, a failed status or an empty result leaves the current list untouched
            // rather than clearing it.
            if (getTag2() == 1) {
                if (productList.getCustomStatus() == 1) {
                    if (productList.getTotal() != 0 && productList.getResult() != null
                            && !productList.getResult().isEmpty()) {
                        products.clear();
                        products.addAll(productList.getResult());
                        pageIndex++;
                    }
                }
            } else if (getTag2() == 2) {
                // Appends only while the server total exceeds what is already loaded. With a total
                // of 45 and 40 loaded, the next page is added and 45 are then loaded. The
                // following call finds 45 not above 45 and shows the no-next-page toast.
                if (productList.getTotal() > 0 && productList.getTotal() > products.size()) {
                    if (productList.getCustomStatus() == 1) {
                        if (productList.getTotal() != 0 && productList.getResult() != null
                                && !productList.getResult().isEmpty()) {
                            products.addAll(productList.getResult());
                            pageIndex++;
                            noMoreData = false;
                        }
                    }
                } else {
                    showLongToast("没有下一页了");
                    noMoreData = true;
                }
            }
            adapter.notifyDataSetChanged();
            // Ends the load-more state with code 0 after every parsed response, whichever branch
            // ran.
            refreshView.loadMoreFinish(0);
            updateOkButtonText();
        }
    }

    class LoginCallback extends BaseResponseHandler {

        public LoginCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String responseString) {
            // Only tag 1 is handled; any other value leaves the response unused.
            switch (getTag2()) {
                case 1:
                    handleLogin(responseString);
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * Reports the putaway result. On status 1 it shows a success toast and, 2000 ms later, runs
     * PutAwayLoginTask with this callback, whose activity field refers to the enclosing screen.
     */
    class PutawayCallback extends BaseResponseHandler {
        final PutAwayProductActivity activity = PutAwayProductActivity.this;

        public PutawayCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String responseString) {
            BaseBean baseBean = AndroidUtils.parseJsonObject(responseString, BaseBean.class);
            if (baseBean == null) {
                return;
            }
            if (getTag2() ==1) {
                if (baseBean.getCustomStatus() == 1) {
                    showLongToast("上架成功");

                    // The Handler is created here, so the task runs on the looper of the thread
                    // that handles the response.
                    new Handler().postDelayed(new PutAwayLoginTask(this), 2000);

                } else {
                    showLongToast("上架失败");
                }
            }

        }
    }

    /**
     * GridView数据
     */
    class PutawayProductAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PutawayProduct.Product product = products.get(position);
            ViewHolder holder;
            // Recycles rows: a new row gets a ViewHolder stored as its tag, and a reused row takes
            // its holder back from that tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.gv_putaway_product_item,
                        parent, false);

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The image is a square half the screen width. On a 1080 px wide screen it is 540 by
            // 540, and the check mark below it is 13% of that: (int)(540 × 0.13) = 70 px.
            holder.ivProductImg.getLayoutParams().height = (int) (BaseApplication.getInstance()
                    .getScreenWidth() * 0.5);
            holder.ivProductImg.getLayoutParams().width = (int) (BaseApplication.getInstance()
                    .getScreenWidth() * 0.5);

            BaseApplication.getInstance().getImageLoader().displayImage(product.getProductImgUrl(), holder.ivProductImg);

            holder.check.getLayoutParams().width = (int) (holder.ivProductImg.getLayoutParams().width * 0.13);
            holder.check.getLayoutParams().height = (int) (holder.ivProductImg.getLayoutParams().height * 0.13);
            holder.tvProductName.setText(product.getName());
            holder.tvRevenue.setText(getString(R.string.revenue_s, product.getSalesVolume()));
            holder.tvVipPrice.setText(getString(R.string.yuan, product.getUnitPrice()));
            holder.tvRegularPrice.setText(getString(R.string.yuan, product.getOriginalPrice()));
            // Adds the strike-through flag to the existing paint flags with a bitwise or, so the
            // other flags stay set.
            holder.tvRegularPrice.getPaint().setFlags(holder.tvRegularPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Both branches set the check mark and the background, so a recycled row never keeps
            // the selection look of the product it showed before.
            if (selectedProducts != null && selectedProducts.contains(product)) {
                holder.check.setVisibility(View.VISIBLE);
                convertView.setBackgroundDrawable(getResources().getDrawable(R.drawable.putaway_product_item_bg_checked));
            } else {
                holder.check.setVisibility(View.GONE);
                selectedProducts.remove(product);
                convertView.setBackgroundDrawable(getResources().getDrawable(R.drawable.putaway_product_item_bg_normal));
            }

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_product_img)
            ImageView ivProductImg;
            @Bind(R.id.check)
            ImageView check;
            @Bind(R.id.tv_product_name)
            TextView tvProductName;
            @Bind(R.id.tv_revenue)
            TextView tvRevenue;
            @Bind(R.id.tv_vip_price)
            TextView tvVipPrice;
            @Bind(R.id.tv_regular_price)
            TextView tvRegularPrice;

            /**
             * Binds the six fields against the given row view rather than against the activity.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

        /**
         * Toggles the product at position and refreshes the button count. It edits the passed row
         * view directly rather than redrawing the whole grid.
         */
        public void onItemChecked(int position, View convertView) {
            toggleItemSelection(position, convertView);
            updateOkButtonText();


        }

        /**
         * Membership is tested with contains on selectedProducts, so the first tap on a product
         * appends it and a second tap removes it.
         */
        private void toggleItemSelection(int position, View convertView) {
            // The check mark is looked up on the row each time rather than taken from the holder.
            ImageView check = (ImageView) convertView.findViewById(R.id.check);
            PutawayProduct.Product product = products.get(position);
            if (selectedProducts.contains(product)) {
                check.setVisibility(View.GONE);
                selectedProducts.remove(product);
                convertView.setBackgroundDrawable(getResources().getDrawable(R.drawable.putaway_product_item_bg_normal));

            } else {
                selectedProducts.add(product);
                check.setVisibility(View.VISIBLE);
                convertView.setBackgroundDrawable(getResources().getDrawable(R.drawable.putaway_product_item_bg_checked));
            }
        }

    }


}
