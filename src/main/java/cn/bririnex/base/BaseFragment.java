/*
 * Abstract base for the app's fragments, mirroring BaseActivity's helpers: onCreate captures the
 * host activity as context together with its resources and support fragment manager, and the
 * toast, keyboard and openActivity methods all build on that context. Each openActivity variant
 * creates an explicit Intent to the given class, adds one or two extras and starts it from the
 * fragment. None of these helpers may run before onCreate, because context is null until then.
 */
package cn.bririnex.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.baoyz.pg.PG;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BaseFragment extends Fragment {
    /**
     * The host activity, set in onCreate; null before it.
     */
    public Context context;
    protected Resources resources;
    protected SharedPreferences sharedPrefs;
    protected SharedPreferences.Editor prefsEditor;
    protected FragmentManager supportManager;
    protected FragmentTransaction helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is non-null here because onCreate runs only while the fragment is attached.
        context = getActivity();
        resources = context.getResources();
        supportManager = getActivity().getSupportFragmentManager();
    }

    /**
     * Requires onCreate to have set context; the editor is created once and changes need commit or
     * apply.
     */
    protected void initPrefs(String prefsName) {
        sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefsEditor = sharedPrefs.edit();
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void showLongToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    protected void showLongToastById(int msgId) {
        Toast.makeText(context, msgId, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showShortToastById(int msgId) {
        Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Delegates with a null bundle, so the target starts without extras.
     */
    protected void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    protected void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityWithIntAndSerializable(Class<?> clazz, String intKey, int intValue, java.lang.String serializableKey, Serializable serializableValue) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(intKey, intValue);
        intent.putExtra(serializableKey, serializableValue);
        super.startActivity(intent);
    }
    /**
     * PG.convertParcelable builds a Parcelable from the plain object, so the receiver reads it
     * back as a Parcelable extra.
     */
    protected void openActivityWithObject(Class<?> clazz, String key, Object value) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, PG.convertParcelable(value));
        super.startActivity(intent);
    }

    public void openActivityWithSerializable(Class<?> clazz, String key, Serializable serializable) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, serializable);
        super.startActivity(intent);
    }

    protected void openActivityWithInt(Class<?> clazz, String key, int value) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, value);
        super.startActivity(intent);
    }

    protected void openActivityWithDouble(Class<?> clazz, String key, double value) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, value);
        super.startActivity(intent);
    }

    /**
     * A null parcelable leaves the key out, so the receiving screen gets no extra rather than a
     * null one.
     */
    protected void openActivityWithParcel(Class<?> clazz, String key, Parcelable parcelable) {
        Intent intent = new Intent(context, clazz);
        if (parcelable != null) {
            intent.putExtra(key, parcelable);
        }
        startActivity(intent);
    }

    protected void openActivityWithStringList(Class<?> clazz, String key, ArrayList<String> list) {
        Intent intent = new Intent(context, clazz);
        intent.putStringArrayListExtra(key, list);
        startActivity(intent);
    }

    public void openActivityWithString(Class<?> clazz, String key, String value) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    /**
     * Request code 1 is fixed; starting through the fragment routes the result to this fragment's
     * onActivityResult.
     */
    protected void openActivityForResult(Class<?> clazz, String key, String value) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, value);
        startActivityForResult(intent, 1);
    }

    protected void openActivityWithStringArray(Class<?> clazz, String key, String[] values) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, values);
        startActivity(intent);
    }

    /**
     * Looks up the input method service through the host context and hides the keyboard for the
     * window holding editText.
     */
    public void hideKeyboard(EditText editText) {
        InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
