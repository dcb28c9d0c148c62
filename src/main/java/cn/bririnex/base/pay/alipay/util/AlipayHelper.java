/*
 * pay turns the params map into an order string, runs the SDK's blocking PayTask.pay on a new
 * thread, reads the resultStatus out of the answer and posts a PayStatus to the listener on the
 * main looper. Each call starts its own thread, and both an exception and an unreadable answer end
 * as ERROR, so the listener gets one result for every call.
 */
package cn.bririnex.base.pay.alipay.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：builds the order from the params (tradeNo, subjiect, amount, notifyUrl), pays it with the
 * Alipay SDK on a background thread and reports the result on the main thread.
 */
public class AlipayHelper {

    /**
     * Called on the main thread, so implementations may touch views directly.
     */
    public interface PayResultListener {
        void onPayResult(PayStatus status);
    }

    /**
     * SUCCESS only for status 9000, FAILURE for any other status that could be read, ERROR when no
     * status could be read or paying threw.
     */
    public enum PayStatus {
        SUCCESS, FAILURE, ERROR
    }

    public static void pay(final Activity activity, Map<String, String> params, final PayResultListener listener) {
        final String orderInfo = buildOrderInfo(params);
        // PayTask.pay blocks until the payment ends, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayStatus status;
                try {
                    String resultStatus = readResultStatus(new PayTask(activity).pay(orderInfo, true));
                    if (resultStatus == null) {
                        status = PayStatus.ERROR;
                    } else {
                        // 9000: paid; any other status (cancelled, failed, pending) is not paid
                        status = "9000".equals(resultStatus) ? PayStatus.SUCCESS : PayStatus.FAILURE;
                    }
                } catch (Exception e) {
                    status = PayStatus.ERROR;
                }
                // Copied to a final local because the anonymous Runnable below can only capture
                // effectively final variables.
                final PayStatus result = status;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPayResult(result);
                    }
                });
            }
        }).start();
    }

    private static String buildOrderInfo(Map<String, String> params) {
        // A missing key comes out as the text null inside the quotes; for example, with no amount
        // in params the part reads total_fee="null".
        return "out_trade_no=\"" + params.get("tradeNo") + "\""
                + "&subject=\"" + params.get("subjiect") + "\""
                + "&total_fee=\"" + params.get("amount") + "\""
                + "&notify_url=\"" + params.get("notifyUrl") + "\"";
    }

    private static String readResultStatus(String result) {
        if (result == null) {
            return null;
        }
        // For an answer like resultStatus={9000};memo={};result={} the first part matches and the
        // status 9000 is returned; if no part matches, null is returned and pay reports ERROR.
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                return part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
        return null;
    }
}
