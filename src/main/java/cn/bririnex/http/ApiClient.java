package cn.bririnex.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Every request of the app goes through here. The URLs name several hosts of one backend; when the
 * setting "saohe.server" names a server (e.g. http://127.0.0.1:8080), every request goes there with
 * the URL's own path and query, otherwise the URL is used as written.
 */
public class ApiClient {
    public static final String SERVER_SETTING = "saohe.server";
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected RequestHandle sendRequest(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest request,
                String contentType, ResponseHandlerInterface handler, Context context) {
            // An HttpContext is not thread-safe: requests running at the same time would read each
            // other's connection from the shared one, so each request gets its own over it.
            return super.sendRequest(httpClient, new BasicHttpContext(httpContext), request, contentType, handler, context);
        }
    };

    public static void get(String url, RequestParams params, BaseResponseHandler handler) {
        get(url, params, handler, 0);
    }

    public static void get(String url, RequestParams params, BaseResponseHandler handler, int tag) {
        handler.setTag2(tag);
        client.get(resolve(url), params, handler);
    }

    public static void post(String url, RequestParams params, BaseResponseHandler handler) {
        post(url, params, handler, 0);
    }

    public static void post(String url, RequestParams params, BaseResponseHandler handler, int tag) {
        handler.setTag2(tag);
        client.post(resolve(url), params, handler);
    }

    public static void put(String url, RequestParams params, BaseResponseHandler handler) {
        put(url, params, handler, 0);
    }

    public static void put(String url, RequestParams params, BaseResponseHandler handler, int tag) {
        handler.setTag2(tag);
        client.put(resolve(url), params, handler);
    }

    public static void delete(String url, RequestParams params, BaseResponseHandler handler) {
        delete(url, params, handler, 0);
    }

    public static void delete(String url, RequestParams params, BaseResponseHandler handler, int tag) {
        handler.setTag2(tag);
        client.delete(resolve(url), params, handler);
    }

    /** The URL as written, or its path and query on the server that the setting names. */
    public static String resolve(String url) {
        String server = System.getProperty(SERVER_SETTING);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://");
        int pathStart = url.indexOf('/', hostStart < 0 ? 0 : hostStart + 3);
        String pathAndQuery = pathStart < 0 ? "/" : url.substring(pathStart);
        return server.replaceAll("/+$", "") + pathAndQuery;
    }
}
