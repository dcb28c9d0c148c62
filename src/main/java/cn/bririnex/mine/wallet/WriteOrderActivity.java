/*
 * Drives the order-filling screen: the mode in the launch extras picks whether it loads a summary
 * for one product, for chosen cart items or for an earlier payment group. WriteResponseHandler
 * stores the parsed summary in writeOrderInfo and replaces goodsList, which ProductAdapter reads
 * on every call, while the feedbacks map keeps each shop's buyer message across row rebuilds. The
 * WeChat and Alipay buttons call submitPay, which posts a repay or a new-order request, and
 * OrderResponseHandler then opens the status screen or hands off to the payment SDK. Picked
 * addresses come back through onActivityResult.
 */
package cn.bririnex.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.ExtraKeys;
import cn.bririnex.base.pay.WxPayHelper;
import cn.bririnex.base.pay.alipay.util.AlipayHelper;
import cn.bririnex.beans.MyAddressList;
import cn.bririnex.beans.OrderInfo;
import cn.bririnex.beans.ShoppingGoodsDetail;
import cn.bririnex.beans.WriteOderInfo;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.MyAddressActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomListView;
import cn.bririnex.utils.CustomWTextView;
import cn.bririnex.utils.DialogUtil;

import com.widget.dialog.BottomDialog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 填写订单
 */
public class WriteOrderActivity extends BaseActivity {
	
	// 立即支付
	public static final int MODE_PAY_NOW = 1;
	
	// 购物车结算
	public static final int MODE_SETTLE = 2;
	
	// 再次支付
	public static final int MODE_REPAY = 3;
	
	private static final String TAG = WriteOrderActivity.class.getSimpleName();
	
	/**
	 * Request code sent to MyAddressActivity and the result code onActivityResult expects back;
	 * both must match for a picked address to be applied.
	 */
	public static int ADDRESS_REQUEST_CODE = 1;
	public static int ADDRESS_RESULT_CODE = 2;
	/**
	 * One of the MODE_ constants, read from extra "0"; it picks the initial request and the branch
	 * submitPay takes.
	 */
	private int payMode;
	
	/**
	 * Set only in MODE_REPAY and sent as applyPayGroupID on both the detail query and the repay
	 * request.
	 */
	private String payGroupId;
	
    @Bind(R.id.tv_center)
	CustomWTextView tvCenter;
	
    @Bind(R.id.tv_user_name_and_phone)
	TextView tvUserNameAndPhone;
	
    @Bind(R.id.tv_full_address)
	TextView tvFullAddress;
	
    @Bind(R.id.ll_user_address)
	LinearLayout llUserAddress;
	
    @Bind(R.id.lv_write_order)
	CustomListView lvWriteOrder;
	
    @Bind(R.id.vf_write_order)
	ViewFlipper vfWriteOrder;
	
    @Bind(R.id.vf_address)
	ViewFlipper vfAddress;
	
    @Bind(R.id.tv_product_price_count)
	TextView tvProductPriceCount;
	
	/**
	 * Replaced wholesale by WriteResponseHandler; the adapter reads this field on every call
	 * instead of holding its own copy, so the swap plus notifyDataSetChanged refreshes the list.
	 */
	private List<ShoppingGoodsDetail.ResultEntity> goodsList = new ArrayList<ShoppingGoodsDetail.ResultEntity>();
	
	// 每个店铺的买家留言
	final Map<ShoppingGoodsDetail.ResultEntity, String> feedbacks = new HashMap<>();
	
	WriteOderInfo writeOrderInfo;
	
	private ProductAdapter productAdapter;
	
	/**
	 * Empty means no address chosen yet; the WeChat and Alipay buttons refuse to pay while it is
	 * empty.
	 */
	private String addressId = "";
	
	private boolean isLoading = false;
	
	private boolean isSubmitting = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_write_order);
		this.initData();
		this.initListeners();
	}
	
	@Override
	protected void initData() {
		this.tvCenter.setText("填写订单");
		Bundle bundle = getIntent().getExtras();
		// Extras use string keys: "0" is the mode, then "1" holds a product id (with count in
		// "2"), a cart id string, or a pay group id, by mode. An unknown mode sends no request.
		this.payMode = bundle.getInt("0");
		switch (this.payMode) {
			case MODE_PAY_NOW:
				Log.e(TAG, "init: 立即支付 ===== ");
				String payId = bundle.getString("1", "");
				int payCount = bundle.getInt("2", 0);
				this.addToCart(payId, payCount);
				break;
			case MODE_SETTLE:
				Log.e(TAG, "init: 结算支付 ===== ");
				String cartIds = bundle.getString("1");
				Log.e(TAG, "init: 结算支付 ==== cartIds -- " + cartIds);
				this.requestAccount(cartIds);
				break;
			case MODE_REPAY:
				payGroupId = bundle.getString("1");
				Log.e(TAG, "init: 再次支付 ===== " + payGroupId);
				// With the address row disabled, click never opens the picker, and the repay
				// branch of submitPay sends no address anyway.
				llUserAddress.setEnabled(false);
				this.requestPayGroup(payGroupId);
				break;
		}
		// These are created after the request is issued; WriteResponseHandler calls
		// productAdapter.notifyDataSetChanged, so the adapter must exist before any summary
		// response is handled.
		if (this.productAdapter == null) {
			this.productAdapter = new ProductAdapter();
		}
		if (this.orderHandler == null) {
			this.orderHandler = new OrderResponseHandler(this, true);
		}
		this.lvWriteOrder.setAdapter(this.productAdapter);
	}
	
	@Override
	protected void initListeners() {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();

	}
	
	private class WriteResponseHandler extends BaseResponseHandler {
		
		public WriteResponseHandler(Context context, boolean showDialog) {
			super(context, showDialog);
		}
		
		@Override
		protected void handleResponse(String content) {
			writeOrderInfo = AndroidUtils.parseJsonObject(content, WriteOderInfo.class);
			Log.e(TAG, "onResponse: write === " + content);
			// Only a custom status of 1 updates the screen; otherwise writeOrderInfo still holds
			// the rejected summary, and the just-pay click checks that status before opening its
			// dialog.
			if (writeOrderInfo.getCustomStatus() == 1) {
				fillAddress(writeOrderInfo);
				goodsList = writeOrderInfo.getShoppingCartShopList();
				// Total formatted to two decimals, e.g. 12.5 becomes "12.50", inserted into the
				// yuan string resource.
				tvProductPriceCount.setText(getString(R.string.yuan,
						String.format("%.2f", writeOrderInfo.getTotalAmount())));
				productAdapter.notifyDataSetChanged();
				vfWriteOrder.setDisplayedChild(1);
			}
		}
	}
	
	/**
	 * The three summary requests share one endpoint and WriteResponseHandler, differing in method
	 * and parameters: this one posts a product id and count, requestAccount gets by cart id
	 * string, requestPayGroup gets by pay group id.
	 */
	private void addToCart(String payId, int payCount) {
		RequestParams params = new RequestParams();
		params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
		params.put("GoodsID", payId);
		params.put("Num", payCount);
		ApiClient.post("https://api.shop.example/api/ShoppingCart", params, new WriteResponseHandler(this, false), 1);
	}
	
	private void requestAccount(String cartIds) {
		RequestParams params = new RequestParams();
		params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
		params.put("shoppingCartIds", cartIds);
		Log.e(TAG, "requestAccount: " + params.toString() + " === url === https://api.shop.example/api/ShoppingCart");
		ApiClient.get("https://api.shop.example/api/ShoppingCart", params, new WriteResponseHandler(this, false), 1);
	}
	
	/**
	 * 查询再次支付的详情
	 * 
	 * @param payGroup
	 */
	private void requestPayGroup(String payGroup) {
		RequestParams params = new RequestParams();
		params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
		params.put("applyPayGroupID", payGroup);
		ApiClient.get("https://api.shop.example/api/ShoppingCart", params, new WriteResponseHandler(this, false), 1);
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_top_left:
				finish();
				break;
		}
	}
	
	@OnClick({
			R.id.tv_wechat_pay,
			R.id.tv_ali_pay,
			R.id.ll_user_address,
			R.id.tv_just_pay
	})
	public void click(View v) {
		switch (v.getId()) {
			case R.id.tv_wechat_pay:
				// Both third-party pay buttons need a chosen address first; the just-pay route
				// below only checks that the summary loaded.
				if(addressId.equals("")){
					showToast("请先选中收货地址");
				}else
					this.payByWechat();
				break;
			case R.id.tv_ali_pay:
				if(addressId.equals("")){
					showToast("请先选中收货地址");
				}else
					this.payByAlipay();
				break;
			case R.id.ll_user_address:
				Intent intent = new Intent(this, MyAddressActivity.class);
				intent.putExtra("0", 3);
				startActivityForResult(intent, ADDRESS_REQUEST_CODE);
				break;
			case R.id.tv_just_pay:
				if (writeOrderInfo != null && writeOrderInfo.getCustomStatus() == 1)
					this.showPayModeDialog();
				break;
		}
	}
	
	/**
	 * Passes the total and the account balance as strings to the password dialog, whose listener
	 * receives this activity; showIntegralPayDialog does the same with the member integral
	 * balance.
	 */
	final void showPayDialog() {
		DialogUtil.showPasswordDialog(this,
				String.valueOf(writeOrderInfo.getTotalAmount()),
				String.valueOf(writeOrderInfo.getBalance()),
				new WriteOrderAmountSelectListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ADDRESS_REQUEST_CODE && resultCode == ADDRESS_RESULT_CODE) {
			// The picked address arrives as a serializable extra under "0"; a null entry leaves
			// the current address unchanged.
			MyAddressList.ResultEntity addressInfo = (MyAddressList.ResultEntity) data.getSerializableExtra("0");
			if (addressInfo != null) {
				this.addressId = addressInfo.getShippingAddressId();
				// Child 0 holds the address text; switching to it undoes the child 1 view that
				// fillAddress shows when the summary had no address.
				vfAddress.setDisplayedChild(0);
				tvUserNameAndPhone.setText(this.getString(R.string.user_name_and_phone_str,
						addressInfo.getReceiverName(), addressInfo.getReceiverMobile()));
				tvFullAddress.setText(addressInfo.getFullAddress());
			}
		}
	}
	
	/**
	 * Without an address in the summary, addressId keeps its value (empty on first load) and the
	 * flipper shows its second child, so the third-party pay buttons stay blocked until one is
	 * picked.
	 */
	private void fillAddress(WriteOderInfo writeOrderInfo) {
		WriteOderInfo.ShippingAddressDetailsViewEntity addressInfo = writeOrderInfo.getShippingAddressDetailsView();
		if (addressInfo != null) {
			this.addressId = addressInfo.getShippingAddressId();
			tvUserNameAndPhone.setText(this.getString(R.string.user_name_and_phone_str,
					addressInfo.getReceiverName(), addressInfo.getReceiverMobile()));
			tvFullAddress.setText(addressInfo.getFullAddress());
		} else {
			vfAddress.setDisplayedChild(1);
		}
	}
	
	/**
	 * Builds the ShoppingCartListCustom value: one id,"message" pair per cart entry, each entry
	 * carrying its shop's feedback, joined by |. E.g. shop A with carts 11 and 12 and message ok,
	 * shop B with cart 20 and none, gives 11,"ok"|12,"ok"|20,"". Needs at least one cart entry:
	 * with none, lastIndexOf returns -1 and substring throws.
	 */
	private String joinCartIds(List<ShoppingGoodsDetail.ResultEntity> shopList) {
		StringBuilder builder = new StringBuilder();
		for (ShoppingGoodsDetail.ResultEntity shop : shopList) {
			List<ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity> cartList = shop.getShoppingCartList();
			for (ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity cart : cartList) {
				builder.append(cart.getShoppingCartId());
				builder.append(",\"").append(feedbacks.containsKey(shop) ? feedbacks.get(shop) : "").append("\"|");
			}
		}
		String idStr = builder.toString();
		return idStr.substring(0, idStr.lastIndexOf("|"));
	}
	
	/**
	 * 点击店铺的商品时打开该店铺的商品列表
	 */
	private class ShopClickListener implements View.OnClickListener {
		
		ShoppingGoodsDetail.ResultEntity shop;
		
		public ShopClickListener(ShoppingGoodsDetail.ResultEntity shop) {
			
			this.shop = shop;
		}
		
		@Override
		public void onClick(View v) {
			// Opens CartProductListActivity with the shop under extra "0", and does nothing while
			// goodsList is empty.
			if (!goodsList.isEmpty()) {
				openActivityWithExtra(CartProductListActivity.class, "0", shop);
			}
		}
	}
	
	/**
	 * Holds the views of one shop row; the constructor fills the fields through ButterKnife from
	 * the row view.
	 */
	static class ViewHolder {
		
		// 店铺的名字
        @Bind(R.id.tv_store_name)
        TextView tvStoreName;
		// 商品的图片
        @Bind(R.id.iv_product_pic_1)
        CustomHWImageView ivProductPic1;
        @Bind(R.id.iv_product_pic_2)
        CustomHWImageView ivProductPic2;
        @Bind(R.id.iv_product_pic_3)
        CustomHWImageView ivProductPic3;
		// 商品列表跳转
        @Bind(R.id.rl_shop_product)
        RelativeLayout rlProductPic;
		// 商品的数量
        @Bind(R.id.tv_product_count)
        TextView tvProductCount;
		// 客户反馈
        @Bind(R.id.et_buyer_feedback)
        EditText etBuyerFeedback;
		// 输入框的背景
        @Bind(R.id.ll_input_comment)
        LinearLayout llInputComment;
		
		ViewHolder(View view) {
            ButterKnife.bind(this, view);
		}
	}
	
	/**
	 * 商家列表适配器
	 */
	class ProductAdapter extends BaseAdapter {
		
		private LayoutInflater inflater;
		
		private boolean checked = false;
		
		public ProductAdapter() {
			this.inflater = (LayoutInflater) getSystemService("layout_inflater");
		}
		
		@Override
		public int getCount() {
			return goodsList.size();
		}
		
		@Override
		public Object getItem(int position) {
			return goodsList.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ShoppingGoodsDetail.ResultEntity shop = goodsList.get(position);
			// A fresh row is inflated on every call and convertView is not reused, so the
			// listeners added below never pile up on a recycled EditText.
			View view = inflater.inflate(R.layout.item_write_order_template, null);
			ViewHolder holder = new ViewHolder(view);
			// A shop whose custom status is not 1 is returned as an unfilled row.
			if (shop.getCustomStatus() == 1) {
				holder.tvStoreName.setText(shop.getShopName());
				List<ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity> shopList = shop.getShoppingCartList();
				holder.rlProductPic.setOnClickListener(new ShopClickListener(shop));
				holder.tvProductCount.setText(getString(R.string.product_count_str, shopList.size()));
				ImageView[] ivArray = new ImageView[] {
						holder.ivProductPic1,
						holder.ivProductPic2,
						holder.ivProductPic3
				};
				holder.etBuyerFeedback.setOnTouchListener(new WriteOrderFeedbackTouchListener(this, holder));
				// Restores the shop's saved message before the watcher is attached, so this
				// setText is not recorded back; a shop with no entry gets null, which shows as
				// empty text.
				holder.etBuyerFeedback.setText(feedbacks.get(shop));
				holder.etBuyerFeedback.addTextChangedListener(new WriteOrderFeedbackWatcher(WriteOrderActivity.this, shop));
				int count = 0;
				// Fills at most three thumbnails from the first cart entries; e.g. five entries
				// show a count of 5 but three images, and two entries leave the third image
				// untouched.
				while (count < 3) {
					if (shopList.size() > count) {
						ImageView iv = ivArray[count];
						ShoppingGoodsDetail.ResultEntity.ShoppingCartListEntity item = shopList.get(count);
						// The view's tag holds the last URL loaded into it, so the image loader is
						// called only when the URL differs.
						if (!item.getGoodImageUrl().equals(iv.getTag())) {
							BaseApplication.getInstance().getImageLoader().displayImage(
									item.getGoodImageUrl(), iv);
							iv.setTag(item.getGoodImageUrl());
						}
					}
					count++;
				}
			}
			return view;
		}
	}
	
	private OrderResponseHandler orderHandler;
	
	/**
	 * MODE_REPAY posts the pay group and shop id with no address or cart list; other modes post a
	 * new order with addressId and the joinCartIds string, which needs writeOrderInfo loaded. tag
	 * travels with the request.
	 */
	void submitPay(String password, String pType, double integralAmount, double amount, int tag) {
		if (payMode == MODE_REPAY) {
			RequestParams params = new RequestParams();
			params.put("payKey", pType);
			params.put("applyPayGroupID", payGroupId);
			params.put("accountMoney", amount);
			params.put("memberIntegralAccountAmount", integralAmount);
			params.put("ShopID", BaseApplication.getInstance().getUserInfo().getShopId());
			params.put("passWord", password);
			params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
			Log.e(TAG, "payRequest: " + payMode);
			ApiClient.post("https://api.shop.example/api/RePayOrder", params, orderHandler, tag);
		} else {
			RequestParams params = new RequestParams();
			// Always empty; the cart ids travel in ShoppingCartListCustom instead.
			params.put("ShoppingCartsIDs", "");
			params.put("payKey", pType);
			params.put("ShippingAddressID", addressId);
			params.put("accountMoney", amount);
			params.put("memberIntegralAccountAmount", integralAmount);
			String cartIds = joinCartIds(writeOrderInfo.getShoppingCartShopList());
			params.put("ShoppingCartListCustom", cartIds);
			params.put("passWord", password);
			params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
			Log.e(TAG, "payRequest: 支付 ========= https://api.shop.example/api/Order");
			ApiClient.post("https://api.shop.example/api/Order", params, orderHandler, tag);
		}
	}
	
	final void showIntegralPayDialog() {
		DialogUtil.showPasswordDialog(this,
				String.valueOf(writeOrderInfo.getTotalAmount()),
				String.valueOf(writeOrderInfo.getMemberIntegralAccountBalance()),
				new WriteOrderIntegralSelectListener(this));
	}
	
	private void payByWechat() {
		// Third-party payment sends no password and zero balance and integral amounts; "13" and
		// "14" are the payKey values, and tags 2 and 3 match the WeChat and Alipay branches of
		// OrderResponseHandler.
		this.submitPay("", "13", 0.00d, 0.00d, 2);
	}
	
	private void payByAlipay() {
		this.submitPay("", "14", 0.00d, 0.00d, 3);
	}
	
	private class OrderResponseHandler extends BaseResponseHandler {
		
		public OrderResponseHandler(Context context, boolean showDialog) {
			super(context, showDialog);
		}
		
		@Override
		protected void handleResponse(String content) {
			Log.e(TAG, "onResponse: order === " + content);
			OrderInfo info = AndroidUtils.parseJsonObject(content, OrderInfo.class);
			Bundle bundle = new Bundle();
			// Branches on getTag2(): 1 opens the status screen as paid and closes this one, 2
			// starts WeChat Pay, 3 starts Alipay, any other value does nothing. A status other
			// than 1 only shows the server message.
			int payType = this.getTag2();
			if (info.getCustomStatus() == 1) {
				switch (payType) {
					case 1:
						bundle.putInt("0", 1);
						openActivity(PayStatusInfoActivity.class, bundle);
						finish();
						break;
					case 2:
						Map<String, String> params = new HashMap<>();
						params.put(ExtraKeys.idKey, info.getOrderNo());
						// The amount is sent in whole cents: 12.34 * 100 is 1233.9999999999998 as
						// a double, and %.0f rounds it to "1234".
						params.put(ExtraKeys.amountKey, String.format("%.0f", info.getAmount() * 100));
						params.put(ExtraKeys.categoryKey,"12");
						WxPayHelper.pay(WriteOrderActivity.this,
								params, info.getAppsecret(),
								info.getPayName(), info.getNotifyUrl());
						
						break;
					case 3:
						Log.e(TAG, "onResponse: 支付宝支付。。。。。。。。。。" + content);
						Map<String, String> mapParam = new HashMap<>();
						mapParam.put("appSecret", info.getAppsecret());
						mapParam.put("amount", String.format("%.2f", info.getAmount()));
						mapParam.put("subjiect", info.getPayName());
						mapParam.put("tradeNo", info.getOrderNo());
						mapParam.put("notifyUrl", info.getNotifyUrl());
						AlipayHelper.pay(WriteOrderActivity.this, mapParam, new AlipayResultListener());
						break;
				}
			} else {
				showToast(info.getCustomMessage());
			}
		}
    }


    private void showPayModeDialog() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.choose_pay_mode, null);
        BottomDialog dialog = AndroidUtils.buildPopup(context, contentView, true, BottomDialog.DialogPosition.BOTTOM);
        double balance = writeOrderInfo.getBalance();
        double integralBalance = writeOrderInfo.getMemberIntegralAccountBalance();
        double amount = writeOrderInfo.getTotalAmount();
        TextView tvPriceCount = ButterKnife.findById(contentView, R.id.tv_price_count);
        tvPriceCount.setText(String.format("%.2f", amount));
        TextView tvOverageMoney = ButterKnife.findById(contentView, R.id.tv_overage_money);
        tvOverageMoney.setText(getString(R.string.overage_str, String.format("%.2f", balance)));
        TextView tvOverageIntegral = ButterKnife.findById(contentView, R.id.tv_overage_integral);
        tvOverageIntegral.setText(getString(R.string.overage_str, String.format("%.2f", integralBalance)));
        View justPayView = ButterKnife.findById(contentView, R.id.tv_overage_pay);
        View integralPayView = ButterKnife.findById(contentView, R.id.tv_integral_pay);
        // An option whose balance is below the total is dimmed to half opacity and disabled; e.g.
        // balance 50.00 against total 80.00 disables balance pay, while equal values leave it
        // enabled.
        if (balance < amount) {
            justPayView.setAlpha(0.5f);
            justPayView.setEnabled(false);
        }
        if (integralBalance < amount) {
            integralPayView.setEnabled(false);
            integralPayView.setAlpha(0.5f);
        }
        justPayView.setOnClickListener(new WriteOrderConfirmDialogListener(this, dialog));
        integralPayView.setOnClickListener(new WriteOrderCancelDialogListener(this, dialog));
        dialog.show();
	}
	
	/**
	 * Maps the Alipay outcome onto PayStatusInfoActivity: success sends "0" = 1, failure and error
	 * send "0" = 2 with a message in "1", and each of these closes this screen.
	 */
	class AlipayResultListener implements AlipayHelper.PayResultListener {
		
		@Override
		public void onPayResult(AlipayHelper.PayStatus status) {
			Bundle bundle = new Bundle();
			switch (status) {
				case SUCCESS:
					bundle.putInt("0", 1);
					openActivity(PayStatusInfoActivity.class, bundle);
					finish();
					break;
				case FAILURE:
					bundle.putInt("0", 2);
					bundle.putString("1", "支付宝支付失败");
					openActivity(PayStatusInfoActivity.class, bundle);
					finish();
					break;
				case ERROR:
					bundle.putInt("0", 2);
					bundle.putString("1", "支付宝支付错误");
					openActivity(PayStatusInfoActivity.class, bundle);
					finish();
					break;
			}
		}
	}
}
