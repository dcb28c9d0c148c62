/*
 * Shows how a payment ended and, when the confirm button is pressed, tells other screens what to
 * do next. initData reads a result code under extra "0" and a detail code under "2", plus a
 * message under "1" on failure, then sets the status text, image and optional hint. click repeats
 * the same branching to fire one of two static callbacks, flag the shopping cart for refresh and
 * possibly open MyBuyActivity, then finishes on every path. The callbacks and showOrderTip are
 * static, so other screens set them before this one starts, and every instance shares them.
 */
package cn.bririnex.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.mine.MyBuyActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.shopping.ShoppingCartFragment;
import cn.bririnex.utils.CustomWTextView;

public class PayStatusInfoActivity extends BaseActivity {

    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILURE = 2;
    /**
     * Static switch read by both initData and click: when false, the success hint is not set and
     * neither branch of click opens MyBuyActivity.
     */
    public static boolean showOrderTip = true;

    @Bind(R.id.ll_top_left)
    LinearLayout llTopLeft;
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.tv_pay_status)
    TextView tvPayStatus;// 交易成功/交易失败
    @Bind(R.id.tv_pay_status_msg)
    TextView tvPayStatusMsg;
    @Bind(R.id.iv_pay_status_pic)
    ImageView ivPayStatusPic;

    /**
     * Kept static so a screen can register before this activity exists; each stays referenced
     * until a setter replaces it, including with null.
     */
    private static PayStatusCallback refreshCallback;
    private static ClearCartCallback clearCartCallback;

    /**
     * getInt yields 0 when extra "0" is missing; 0 shows the failure screen in initData but
     * matches neither branch in click, so confirm just finishes.
     */
    private int payResult;
    /**
     * Defaults to -1; only the value 3 picks the order-paid path, and any other value takes the
     * cart path.
     */
    private int payDetailCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_pay_status);
        // initData writes to the bound view fields, so it runs only after the layout has been set.
        initData();
    }

    @Override
    protected void initData() {
        tvCenter.setText("交易情况");
        // Hides the back area, leaving the confirm button as the on-screen way out.
        llTopLeft.setVisibility(View.GONE);

        // The launching intent must carry extras; the bundle is used below without a null check.
        Bundle bundle = getIntent().getExtras();
        payResult = bundle.getInt("0");
        payDetailCode = bundle.getInt("2", -1);

        if (payResult == STATUS_SUCCESS) {
            // The -1 test is implied by == 3. Both success branches show the same text and icon
            // and differ only in the optional order hint.
            if (payDetailCode != -1 && payDetailCode == 3) {
                tvPayStatus.setText("交易成功");
                ivPayStatusPic.setImageResource(R.mipmap.icon_pay_success);
            } else {
                tvPayStatus.setText("交易成功");
                if (showOrderTip) {
                    tvPayStatusMsg.setText("请在订单列表中查看订单详情");
                }
                ivPayStatusPic.setImageResource(R.mipmap.icon_pay_success);
            }
        } else {
            tvPayStatus.setText("交易失败");
            ivPayStatusPic.setImageResource(R.mipmap.icon_pay_failure);
            tvPayStatusMsg.setText(getString(R.string.error_info_str, bundle.getString("1")));
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_confirm)
    public void click(View v) {
        // Example: result 1 with detail 3 only calls onOrderPaid. Result 1 with detail 5 calls
        // onCartCleared, sets needsRefresh and opens MyBuyActivity with 1 under key "0". Result 2
        // with detail 5 does the same with 2. Result 2 with detail 3 just finishes.
        if (payResult == STATUS_SUCCESS) {
            if (payDetailCode != -1 && payDetailCode == 3) {
                if (refreshCallback != null) {
                    refreshCallback.onOrderPaid();
                }
            } else {
                if (clearCartCallback != null) {
                    clearCartCallback.onCartCleared();
                }
                ShoppingCartFragment.needsRefresh = true;
                if (showOrderTip) {
                    openActivityWithInt(MyBuyActivity.class, "0", 1);
                }
            }
        } else if (payResult == STATUS_FAILURE) {
            // Same as payDetailCode != 3.
            if (payDetailCode == -1 || payDetailCode != 3) {
                if (clearCartCallback != null) {
                    // selectedCarts is emptied only when a cart callback is registered;
                    // needsRefresh below is set either way.
                    ShoppingCartFragment.selectedCarts.clear();
                    clearCartCallback.onCartCleared();
                }
                ShoppingCartFragment.needsRefresh = true;
                if (showOrderTip) {
                    openActivityWithInt(MyBuyActivity.class, "0", 2);
                }
            }
        }
        finish();
    }

    /**
     * Passing null drops the previously registered listener.
     */
    public static void setRefreshCallback(PayStatusCallback callback) {
        PayStatusInfoActivity.refreshCallback = callback;
    }

    public interface PayStatusCallback {
        void onOrderPaid();
    }

    public static void setClearCartCallback(ClearCartCallback callback) {
        PayStatusInfoActivity.clearCartCallback = callback;
    }

    public interface ClearCartCallback {
        void onCartCleared();
    }

}
