/*
 * Abstract base for the app's screens: onCreate caches the context, resources and support fragment
 * manager and tints the status bar, setContentView inflates and then binds ButterKnife views, and
 * resume and pause report to the Umeng analytics agent. Subclasses get toast helpers, openActivity
 * variants that build an explicit Intent with extras and start it, keyboard helpers, a lazily
 * built loading dialog and a touch listener that closes the screen on a fast rightward swipe. The
 * many empty init and setup hooks are never called here; each subclass decides whether and in what
 * order to call them.
 */
package cn.bririnex.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bririnex.loading.LoadingDialog;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.StatusBarHelper;

import com.baoyz.pg.PG;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements View.OnTouchListener so a subclass can pass itself to setOnTouchListener on a view to
 * enable the swipe-to-close gesture.
 */
@SuppressLint("InflateParams")
public abstract class BaseActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Set by initPrefs; the editor is created once and later writes need an explicit commit or
     * apply.
     */
    protected SharedPreferences sharedPrefs;
    protected SharedPreferences.Editor prefsEditor;
    protected FragmentManager fragmentManager;
    protected FragmentTransaction bundleHelper;
    protected FragmentManager supportManager;
    /**
     * Set by initPreferences, a second independent pair that behaves like sharedPrefs and
     * prefsEditor.
     */
    protected SharedPreferences preferences;
    protected SharedPreferences.Editor editor;

    /**
     * context and mContext both refer to this activity; they are set in onCreate and are null
     * before it.
     */
    public Context context;
    public Resources resources;
    public Context mContext;

    private VelocityTracker velocityTracker;
    private LoadingDialog loadingDialog;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used as the origin of the swipe distance in
     * onTouch.
     */
    private float downX, downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        resources = getResources();
        fragmentManager = getSupportFragmentManager();
        supportManager = fragmentManager;
        // Status bar tinting is applied only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarHelper statusBarHelper = new StatusBarHelper(this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(R.color.black);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow inflation so the annotated views exist; only this int overload
        // binds, so the View-based setContentView overloads leave fields unbound.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause below so the analytics agent can measure the time spent
        // on this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Opens the named private preferences file; call it before using sharedPrefs or prefsEditor,
     * which stay null otherwise.
     */
    @SuppressLint("CommitPrefEdits")
    protected void initPrefs(String prefsName) {
        sharedPrefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefsEditor = sharedPrefs.edit();
    }

    @SuppressLint("CommitPrefEdits")
    protected void initPreferences(String prefsName) {
        preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Reports the start of a named page to the analytics agent.
     */
    protected void setPageName(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    /**
     * Apart from the two long variants, every toast helper here ends in showShortToast or
     * showShortToastById; the Id forms take a string resource ID.
     */
    public void showLongToast(String message) {
        Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG).show();
    }

    protected void showLongToastById(int msgId) {
        Toast.makeText(BaseActivity.this, msgId, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String message) {
        Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    public void showShortToastById(int msgId) {
        Toast.makeText(BaseActivity.this, msgId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        showShortToast(message);
    }

    public void showToast(int msgId) {
        showShortToastById(msgId);
    }

    protected void showTip(String message) {
        showShortToast(message);
    }

    protected void showTipById(int msgId) {
        showShortToastById(msgId);
    }

    public void showToastRes(int msgId) {
        showShortToastById(msgId);
    }

    public void showMessage(String message) {
        showShortToast(message);
    }

    protected void showMessageResource(int msgId) {
        showShortToastById(msgId);
    }

    protected void showErrorToast(int msgId) {
        showShortToastById(msgId);
    }

    protected void showInfoToast(int msgId) {
        showShortToastById(msgId);
    }

    protected void showHint(String message) {
        showShortToast(message);
    }

    protected void showErrorMessage(int msgId) {
        showShortToastById(msgId);
    }

    protected void showResultMessage(String message) {
        showShortToast(message);
    }

    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    /**
     * A null bundle starts the activity with no extras; otherwise all bundle entries are copied
     * into the Intent.
     */
    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        super.startActivity(intent);
    }

    public void openActivity(Class<?> clazz, String key, int value) {
        openActivityWithInt(clazz, key, value);
    }

    public void openActivity(Class<?> clazz, String key, String value) {
        openActivityWithString(clazz, key, value);
    }

    public void openActivity(Class<?> clazz, String key, Serializable value) {
        openActivityWithSerializable(clazz, key, value);
    }

    /**
     * The overload is chosen at compile time from the static type of value, so an object that is
     * both Serializable and Parcelable makes the call ambiguous and needs a cast.
     */
    public void openActivity(Class<?> clazz, String key, Parcelable value) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, value);
        super.startActivity(intent);
    }

    protected void openActivityWithExtra(Class<?> clazz, String key, int value) {
        openActivityWithInt(clazz, key, value);
    }

    protected void openActivityWithExtra(Class<?> clazz, String key, Serializable value) {
        openActivityWithSerializable(clazz, key, value);
    }

    protected void startActivityWithExtra(Class<?> clazz, String key, String value) {
        openActivityWithString(clazz, key, value);
    }

    protected void startActivityWithExtras(Class<?> clazz, String intKey, int intValue, String serializableKey, Serializable serializableValue) {
        openActivityWithIntAndSerializable(clazz, intKey, intValue, serializableKey, serializableValue);
    }

    protected void openActivityWithExtras(Class<?> clazz, String key1, int value1, String key2, int value2) {
        openActivityWithTwoInts(clazz, key1, value1, key2, value2);
    }

    protected void openActivityWithDouble(Class<?> clazz, String key, double value) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, value);
        super.startActivity(intent);
    }

    protected void openActivityWithInt(Class<?> clazz, String key, int value) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, value);
        super.startActivity(intent);
    }

    public void openActivityWithIntAndSerializable(Class<?> clazz, String intKey, int intValue, String serializableKey, Serializable serializableValue) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(intKey, intValue);
        intent.putExtra(serializableKey, serializableValue);
        super.startActivity(intent);
    }

    protected void openActivityWithTwoInts(Class<?> clazz, String key1, int value1, String key2, int value2) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        super.startActivity(intent);
    }

    /**
     * Takes any object and stores the Parcelable that PG.convertParcelable builds from it, so the
     * value need not implement Parcelable itself.
     */
    protected void openActivityWithParcelable(Class<?> clazz, String key, Object parcelable) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, PG.convertParcelable(parcelable));
        super.startActivity(intent);
    }

    protected void openActivityWithSerializable(Class<?> clazz, String key, Serializable serializable) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, serializable);
        super.startActivity(intent);
    }

    protected void openActivityWithStringList(Class<?> clazz, String key, ArrayList<String> list) {
        Intent intent = new Intent(this, clazz);
        intent.putStringArrayListExtra(key, list);
        super.startActivity(intent);
    }

    public void openActivityWithString(Class<?> clazz, String key, String value) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, value);
        super.startActivity(intent);
    }

    protected void openActivityWithStringArray(Class<?> clazz, String key, String[] values) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, values);
        super.startActivity(intent);
    }

    /**
     * The transition override has to follow finish(); passing -1 for both animations skips it and
     * keeps the default transition.
     */
    protected void finishWithTransition(int enterAnimation, int exitAnimation) {
        super.finish();
        if (enterAnimation != -1 || exitAnimation != -1) {
            overridePendingTransition(enterAnimation, exitAnimation);
        }
    }

    /**
     * Empty hooks for subclasses to override; BaseActivity itself never calls any of them.
     */
    protected void initData() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void initListeners() {
    }

    protected void initListener() {
    }

    protected void bindListeners() {
    }

    protected void setListeners() {
    }

    protected void loadData() {
    }

    protected void init() {
    }

    protected void loadPageData() {
    }

    protected void initListView() {
    }

    protected void initRefresh() {
    }

    protected void setupCartContent() {
    }

    protected void setupQuantityControls() {
    }

    /**
     * Hides the soft keyboard for the window that holds editText.
     */
    public void hideKeyboard(EditText editText) {
        InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showKeyboard(EditText editText) {
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one, normally the main thread; the focus and keyboard request run 300 ms later through
        // FocusInputRunnable.
        new Handler().postDelayed(new FocusInputRunnable(this, editText), 300);
    }

    protected void hideSoftInput(EditText editText) {
        hideKeyboard(editText);
    }

    protected void showSoftInput(EditText editText) {
        showKeyboard(editText);
    }

    /**
     * Creates the tracker lazily on the first event after a reset and feeds it every event that
     * onTouch receives.
     */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Releases the tracker back to the platform pool; nulling it makes the next trackVelocity
     * obtain a fresh one.
     */
    private void resetVelocityTracker() {
        velocityTracker.recycle();
        velocityTracker = null;
    }

    /**
     * Units of 1000 give pixels per second; the sign is dropped, so direction comes only from
     * deltaX in onTouch.
     */
    private int computeXVelocity() {
        velocityTracker.computeCurrentVelocity(1000);
        return Math.abs((int) velocityTracker.getXVelocity());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Tracking happens before the switch so the move branch computes velocity from a tracker
        // that already holds this event.
        trackVelocity(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Because onTouch returns true the view never handles the event itself, so the
                // click is performed here to keep click listeners and accessibility working.
                v.performClick();
                resetVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                float x1 = event.getRawX();
                float y1 = event.getRawY();
                // deltaX keeps its sign so only rightward swipes count, while deltaY is an
                // absolute drift; for example, down at x=100 and a move to x=350 with 40 px
                // vertical drift at 6000 px/s gives deltaX 250 and deltaY 40, which closes the
                // screen.
                int deltaX = (int) (x1 - downX);
                int deltaY = (int) Math.abs(y1 - downY);
                int velocity = computeXVelocity();
                // fast horizontal swipe to the right closes the screen
                if (deltaX > 200 && velocity > 5000 && deltaY < 100) {
                    finish();
                    overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                }
                break;
        }
        // Every event is consumed, including those of gestures that do not close the screen.
        return true;
    }

    /**
     * Creates the dialog once and reuses it; every call resets its title to a fixed loading text
     * before showing it.
     */
    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setTitle("正在加载...");
        loadingDialog.show();
    }

    /**
     * Does nothing if showLoading was never called.
     */
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
