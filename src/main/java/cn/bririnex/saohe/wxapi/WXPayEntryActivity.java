/*
 * Receives WeChat's reply after a payment and turns it into either an opened PayStatusInfoActivity
 * or a PayResult sent to a static callback, chosen by the static useCallback flag. The WeChat API
 * object is made in onCreate and used again in onNewIntent, so a fresh launch and a relaunch both
 * reach onResp through handleIntent. Whatever the reply, onResp marks the shopping cart for
 * refresh and closes the activity.
 */
package cn.bririnex.saohe.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.mine.wallet.PayStatusInfoActivity;
import cn.bririnex.shopping.ShoppingCartFragment;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 *微信支付回调
 */
public class WXPayEntryActivity  extends BaseActivity implements IWXAPIEventHandler {

    /** 为true时在支付结果页参数中附加来源标记 */
    public static boolean showExtraStatus = false;

    /**
     * Shared by all instances and kept until setCallback replaces it; when useCallback is true and
     * this is null, the result is dropped but the refresh flag and finish still happen.
     */
    private static PayResultCallback callback;
    /** 为true时通过回调通知支付结果，不打开支付结果页 */
    public static boolean useCallback;
    private IWXAPI wxApi;

    @Override public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
         wxApi.handleIntent(getIntent(), this);
       }

    @Override protected void onNewIntent(Intent intent) {
         super.onNewIntent(intent);
         // Stores the new intent so later getIntent calls see it instead of the launch intent.
         setIntent(intent);
         wxApi.handleIntent(intent, this);
      }

    @Override public void onReq(BaseReq baseReq) {
      }

    @Override public void onResp(BaseResp resp) {
        Bundle param = new Bundle();
        // 5: 微信支付
        if (resp.getType() == 5) {
            // Only -2 and 0 get their own branch; every other code falls to the failure branch. On
            // the page path, key "0" holds 1 for success and 2 otherwise, and key "2" is added
            // only when showExtraStatus is set.
            switch (resp.errCode) {
                case -2:

                    if (!useCallback) {
                        if (showExtraStatus) {
                            param.putInt("2", 3);
                        }
                        param.putInt("0", 2);
                        param.putString("1", "支付未完成 ， 您取消了本次支付!");
                        openActivity(PayStatusInfoActivity.class, param);
                    } else {
                        if (null != callback) callback.onPayResult(PayResult.PAY_CANCEL);
                    }
                    break;
                case 0:

                    if (!useCallback) {
                        if (showExtraStatus) {
                            param.putInt("2", 3);
                        }
                        param.putInt("0", 1);
                        openActivity(PayStatusInfoActivity.class, param);
                    } else {
                        if (null != callback) callback.onPayResult(PayResult.PAY_SUCCESS);
                    }
                    break;
                default:

                    if (!useCallback) {
                        if (showExtraStatus) {
                            param.putInt("2", 3);
                        }
                        param.putInt("0", 2);
                        param.putString("1", "微信支付失败");
                        openActivity(PayStatusInfoActivity.class, param);
                    } else {
                        if (null != callback) callback.onPayResult(PayResult.PAY_FAILURE);
                    }
            }
        }

        //标记购物车需要刷新
        ShoppingCartFragment.needsRefresh = true;
        // Runs for every reply type, non-payment ones included, after the cart flag is set.
        finish();
    }

    public static void setCallback(PayResultCallback callback) {
        WXPayEntryActivity.callback = callback;
    }

    public interface PayResultCallback {
        public void onPayResult(PayResult contentView);
    }

    public enum PayResult {
        PAY_CANCEL,
        PAY_SUCCESS,
        PAY_FAILURE
    }
}
