/*
 * Turns an order map plus an encrypted payment-settings string into a WxPayOrder and hands it to a
 * new WxPayClient. A null map and an order that cannot be built both show the same toast and start
 * nothing.
 */
package cn.bririnex.base.pay;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.util.Map;

import cn.bririnex.base.ExtraKeys;
import cn.bririnex.base.pay.crypto.AesUtil;

public class WxPayHelper {
    private static final String tag = WxPayHelper.class.getSimpleName();

    public static void pay(Activity activity,Map<String,String> orderInfo,String payInfo,String subject,String notifyUrl){
        if (orderInfo != null) {
            WxPayOrder order = buildRequest(orderInfo,payInfo,subject,notifyUrl);
            if (order == null) {
                Toast.makeText(activity, "订单数据有误", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.e(tag, "WxPay: 微信支付参数 ===== " + order.toString());
            WxPayClient client = new WxPayClient(activity);
            client.startPay(order);
        } else {
            Toast.makeText(activity, "订单数据有误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The decrypted text must be comma-separated, with app id, merchant id and signing key first:
     * "A,M,K" fills those three fields, and any later fields are ignored. A null decryption, fewer
     * than three fields, or a missing or non-numeric amount all give null.
     */
    private static WxPayOrder buildRequest(Map<String,String> order,String payInfo,String subject,String notifyUrl) {
        WxPayOrder payOrder = new WxPayOrder();
        String payInfoS = AesUtil.decrypt(payInfo,AesUtil.defaultKey);
        if (payInfoS!=null && payInfoS.split(",")!=null){
            String[] payInfoArray = payInfoS.split(",");
            try {
                payOrder.setAppId(payInfoArray[0]);
                payOrder.setMchId(payInfoArray[1]);
                payOrder.setKey(payInfoArray[2]);
                payOrder.setOutTradeNo(order.get(ExtraKeys.idKey));
                payOrder.setTotalFee(Double.parseDouble(order.get(ExtraKeys.amountKey)));
                payOrder.setBody(subject);
                payOrder.setNotifyUrl(notifyUrl);
            }catch (Exception e){
                payOrder = null;
            }
        }else {
            payOrder = null;
        }
        return payOrder;
    }
}
