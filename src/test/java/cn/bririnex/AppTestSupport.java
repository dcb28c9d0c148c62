package cn.bririnex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.loopj.android.http.RequestParams;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.Login;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.wallet.ChangeCharPwdActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;
import cn.bririnex.utils.AndroidUtils;

/** The stand-in server for a test, a signed-in merchant, and waiting for answers that loopj delivers through the main looper. */
public final class AppTestSupport {
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    private AppTestSupport() {
    }

    /** A fresh stand-in server from the seed, with the app pointed at it. */
    public static StubServer startServer() {
        StubServer server = StubServer.start(0);
        System.setProperty(ApiClient.SERVER_SETTING, server.url());
        // AppCompat's TintResources load drawable classes through the JVM's class loader, not
        // Robolectric's: a plain activity's ProgressBar caches the spinner drawable first.
        new ProgressBar(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // ButterKnife's click debounce stays off when an earlier test ended right after a click.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    public static void stopServer(StubServer server) {
        System.clearProperty(ApiClient.SERVER_SETTING);
        server.stop();
        // runs ButterKnife's posted re-enable of debounced clicks before the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the seeded merchant in as the login screen does: the server's Login goes to BaseApplication. */
    public static Login signIn() {
        return signIn(PHONE, PASSWORD);
    }

    /** Signs another seeded account in the same way. */
    public static Login signIn(String phone, String password) {
        final Login[] login = new Login[1];
        RequestParams params = new RequestParams();
        params.put("Name", phone);
        params.put("password", password);
        ApiClient.get("http://open.shop-api.example/api/systemUserStaff", params,
                new BaseResponseHandler(BaseApplication.getInstance(), false) {
                    @Override
                    protected void handleResponse(String body) {
                        login[0] = AndroidUtils.parseJsonObject(body, Login.class);
                    }
                }, 1);
        idleUntil(() -> login[0] != null);
        BaseApplication.getInstance().saveLogin(login[0]);
        return login[0];
    }

    /** Sets the signed-in merchant's pay password as the app does, with the SMS code that the server issued. */
    public static void setPayPassword(StubServer server, String password) {
        ChangeCharPwdActivity change = Robolectric.buildActivity(ChangeCharPwdActivity.class).setup().get();
        change.findViewById(R.id.tv_send_verification_code).performClick();
        idleUntil(() -> server.smsCode(PHONE) != null);
        ((EditText) change.findViewById(R.id.et_verification_code)).setText(server.smsCode(PHONE));
        ((EditText) change.findViewById(R.id.et_please_enter_new_pwd)).setText(password);
        ((EditText) change.findViewById(R.id.et_please_enter_new_pwd_again)).setText(password);
        change.findViewById(R.id.tv_confirm).performClick();
        idleUntil(change::isFinishing);
    }

    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 30 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
