/*
 * Runs an in-app WeChat payment in two signed steps. startPay launches a background task that
 * builds a signed XML order, posts it to the unified-order endpoint and parses the XML reply into
 * a map. Back on the UI thread, the reply's prepay_id is stored in prepayResult, a second
 * signature is made over the payment-request fields, and the filled PayReq is sent through the
 * IWXAPI handle. Both signatures join name=value pairs with '&' in list order, add "key=" plus the
 * merchant key, and upper-case the MD5 hash. fillPayReq must run only after prepayResult holds the
 * reply, because it reads prepay_id from it.
 */
package cn.bririnex.base.pay;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

import cn.bririnex.loading.LoadingDialog;
import cn.bririnex.utils.Md5Util;

public class WxPayClient {
    private static final String tag = "WXPay";
    private Context context;
    private IWXAPI wxApi = null;
    /**
     * A single request object, overwritten field by field in fillPayReq before each send.
     */
    private PayReq payReq;
    private Map<String, String> prepayResult;
    /**
     * Every step of this client appends to this buffer and nothing clears it, so entries from
     * repeated payments pile up in one place.
     */
    private StringBuffer debugLog;
    /**
     * Static, so the setting applies to every client. When it is false and the context is an
     * Activity, that Activity is finished right after the payment request is sent.
     */
    public static boolean keepActivity = false;

    public WxPayClient(Context context) {
        this.context = context;
        wxApi = WXAPIFactory.createWXAPI(context, null);
        payReq = new PayReq();
        debugLog = new StringBuffer();
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Pairs are joined in list order, so callers must add them in the order the signature expects;
     * both callers here add them sorted by name. Example: [(a,1),(b,2)] with key k hashes
     * "a=1&b=2&key=k", and an empty list hashes just "key=k".
     */
    private String makeSign(List<NameValuePair> params, String key) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sign.append(params.get(i).getName());
            sign.append('=');
            sign.append(params.get(i).getValue());
            sign.append('&');
        }
        sign.append("key=");
        sign.append(key);

        String signStr = Md5Util.md5Hash(sign.toString()).toUpperCase();
        Log.e(tag, signStr);
        return signStr;
    }

    /**
     * Builds the same string as makeSign, but records it in debugLog before the key is appended.
     */
    private String makeSignWithLog(List<NameValuePair> params, String key) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sign.append(params.get(i).getName());
            sign.append('=');
            sign.append(params.get(i).getValue());
            sign.append('&');
        }
        sign.append("key=");

        // the key itself is kept out of the debug log
        debugLog.append("sign str\n" + sign.toString() + "***\n\n");

        sign.append(key);

        String signStr = Md5Util.md5Hash(sign.toString()).toUpperCase();
        Log.e(tag, signStr);
        return signStr;
    }

    /**
     * Writes each pair as <name>value</name> inside an <xml> root, in list order; for example
     * (a,1) gives "<xml><a>1</a></xml>".
     */
    private String toXml(List<NameValuePair> params) {
        StringBuilder xml = new StringBuilder();
        xml.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            xml.append("<" + params.get(i).getName() + ">");
            xml.append(params.get(i).getValue());
            xml.append("</" + params.get(i).getName() + ">");
        }
        xml.append("</xml>");
        Log.e(tag, xml.toString());

        String ret;
        try {
            // Re-reads the platform-default bytes as ISO-8859-1, so each char of the result holds
            // one byte value; if this throws, an empty string is returned.
            ret = new String(xml.toString().getBytes(), "ISO8859-1");
        } catch (Exception e) {
            e.printStackTrace();
            ret = "";
        }

        return ret;
    }

    /**
     * Reads a flat reply, storing every element below the root as name to text; a repeated name
     * keeps its last value. Null content or any parse error, including an element that holds child
     * elements, yields null rather than a partial map.
     */
    public Map<String, String> parseXml(String content) {

        try {
            Map<String, String> xml = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {

                String nodeName = parser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:

                        break;
                    case XmlPullParser.START_TAG:

                        // The root is skipped so only its children become keys; nextText moves the
                        // parser to the element's end tag, so the following next() continues after
                        // it.
                        if ("xml".equals(nodeName) == false) {
                            xml.put(nodeName, parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = parser.next();
            }

            return xml;
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
        return null;
    }

    /**
     * Whole seconds since the epoch, truncated: 12345 ms gives 12.
     */
    private long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Params are added sorted by name, as makeSign needs. "sign" is added only after signing, so
     * it is not part of its own input. Returns null if any step throws.
     */
    private String buildPrepayXml(WxPayOrder order) {
        StringBuffer xml = new StringBuffer();

        try {
            String nonceStr = randomNonce();
            xml.append("</xml>");
            List<NameValuePair> params = new LinkedList<NameValuePair>();
            params.add(new BasicNameValuePair("appid", order.getAppId()));
            params.add(new BasicNameValuePair("body", order.getBody()));
            params.add(new BasicNameValuePair("mch_id", order.getMchId()));
            params.add(new BasicNameValuePair("nonce_str", nonceStr));
            params.add(new BasicNameValuePair("notify_url", order.getNotifyUrl()));
            params.add(new BasicNameValuePair("out_trade_no", order.getOutTradeNo()));
            params.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
            // The fee is truncated toward zero before formatting, so 12.7 is sent as "12".
            params.add(new BasicNameValuePair("total_fee", "" + Integer.valueOf((int) order.getTotalFee())));
            params.add(new BasicNameValuePair("trade_type", "APP"));

            String sign = makeSign(params, order.getKey());
            params.add(new BasicNameValuePair("sign", sign));

            String xmlstring = toXml(params);
            Log.i(tag, "生成支付传递参数===========" + xmlstring);
            return xmlstring;

        } catch (Exception e) {
            Log.e(tag, "genProductArgs fail, ex = " + e.getMessage());
            return null;
        }
    }

    /**
     * Needs prepayResult from a successful reply. It takes a fresh nonce, separate from the one in
     * the order XML, and signs the six request fields under the lowercase names listed below
     * rather than under the PayReq field names.
     */
    private void fillPayReq(WxPayOrder order) {
        payReq.appId = order.getAppId();
        payReq.partnerId = order.getMchId();
        payReq.prepayId = prepayResult.get("prepay_id");
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = randomNonce();
        payReq.timeStamp = String.valueOf(nowSeconds());

        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", payReq.appId));
        signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
        signParams.add(new BasicNameValuePair("package", payReq.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

        payReq.sign = makeSignWithLog(signParams, order.getKey());
        debugLog.append("sign\n" + payReq.sign + "\n\n");

        Log.e(tag, "生成注册参数====" + signParams.toString());
    }

    /**
     * Registers the order's app id on the same handle before sending the filled payReq.
     */
    private void sendPayReq(String appID) {
        wxApi.registerApp(appID);
        wxApi.sendReq(payReq);
    }

    /**
     * Each call starts a new task, and AsyncTask.execute must be called from the UI thread.
     * Concurrent calls on one client share payReq, prepayResult and debugLog.
     */
    public void startPay(WxPayOrder order) {
        PrepayTask task = new PrepayTask(order);
        task.execute();
    }

    /**
     * MD5 hex of a random integer in 0..9999; a new Random is created on each call.
     */
    private String randomNonce() {
        return Md5Util.md5Hash(String.valueOf(new Random().nextInt(10000)));
    }

    /**
     * Request prepay id of order asynchronisly
     *
     */
    private class PrepayTask extends AsyncTask<Void, Void, Map<String, String>> {
        /**
         * Shown in onPreExecute and dismissed at the start of onPrepayResult, on success and
         * failure alike.
         */
        private LoadingDialog loadingDialog;
        private WxPayOrder payInfo;

        public PrepayTask(WxPayOrder order) {
            super();
            payInfo = order;
            loadingDialog = new LoadingDialog(context);
        }

        /**
         * Runs on the UI thread via onPostExecute. A null map, or one without prepay_id, ends with
         * a toast. Otherwise the steps run in a fixed order: store the reply, fill payReq, send
         * it, then possibly finish the Activity.
         */
        protected void onPrepayResult(Map<String, String> result) {
            loadingDialog.dismiss();
            if (result == null || result.get("prepay_id") == null) {
                Log.e(tag, "prepay failed: " + result);
                Toast.makeText(context, "微信支付失败", Toast.LENGTH_SHORT).show();
                return;
            }
            debugLog.append("prepay_id\n" + result.get("prepay_id") + "\n\n");
            prepayResult = result;
            Log.e(tag, "onPostExecute: " + debugLog.toString());

            fillPayReq(payInfo);

            sendPayReq(payInfo.getAppId());

            if (!keepActivity && context instanceof Activity) {
                ((Activity) context).finish();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
            loadingDialog.show();
        }

        @Override
        protected Map<String, String> doInBackground(Void... params) {
            // With no arguments, String.format returns the pattern unchanged.
            String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
            String entity = buildPrepayXml(payInfo);

            Log.i(tag, "预处理商号返回entity====" + entity);

            byte[] buf = HttpUtil.post(url, entity);
            // The reply bytes are decoded with the platform default charset.
            String content = new String(buf);
            Log.e(tag, "得到服务器的返回结果=======" + content);

            Map<String, String> xml = parseXml(content);
            Log.e(tag, "得到服务器的返回结果解码xml=======" + xml);

            return xml;
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            onPrepayResult(result);
        }
    }

}
