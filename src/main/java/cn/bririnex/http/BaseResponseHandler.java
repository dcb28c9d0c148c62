/*
 * Subclasses receive only the bodies of successful answers, as text, while failures are logged and
 * go no further. A LoadingDialog is built only for an Activity context, and setTag2 is
 * package-private, so it can be set only from this package, as ApiClient does.
 */
package cn.bririnex.http;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cn.bririnex.loading.LoadingDialog;
import cz.msebera.android.httpclient.Header;

/**
 * The answer of one ApiClient request: the body of a successful answer goes to handleResponse, and
 * the loading dialog, when asked for, shows while the request runs. getTag2() is the request tag
 * that ApiClient was given.
 */
public abstract class BaseResponseHandler extends AsyncHttpResponseHandler {
    private static final String TAG = BaseResponseHandler.class.getSimpleName();
    private final Context context;
    private LoadingDialog loadingDialog;
    private int tag2;

    public BaseResponseHandler(Context context, boolean showDialog) {
        this.context = context;
        if (showDialog && context instanceof Activity) {
            loadingDialog = new LoadingDialog(context);
        }
    }

    /**
     * Builds a dialog for any Activity, with its message read from the given string resource; any
     * other context gets no dialog.
     */
    public BaseResponseHandler(Context context, int messageResId) {
        this.context = context;
        if (context instanceof Activity) {
            loadingDialog = new LoadingDialog(context, context.getString(messageResId));
        }
    }

    public int getTag2() {
        return tag2;
    }

    void setTag2(int tag2) {
        this.tag2 = tag2;
    }

    protected abstract void handleResponse(String body);

    @Override
    public void onStart() {
        // The cast holds because loadingDialog is non-null only when the constructor saw an
        // Activity; a finishing activity gets no dialog.
        if (loadingDialog != null && !((Activity) context).isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        // A null body becomes an empty string; bytes are decoded with the platform default
        // charset.
        handleResponse(body == null ? "" : new String(body));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        Log.e(TAG, "request failed: " + statusCode, error);
    }

    @Override
    public void onFinish() {
        // The isShowing check covers the case where onStart skipped show() for a finishing
        // activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
