/*
 * Exercises the personal-centre screens against the server started per test, with the account
 * signed in beforehand. Some tests check server state after the UI acts, through direct HTTP reads
 * (read, readBytes, loginUrl). Examples are a login with the new password after a change and the
 * downloaded authorization image compared byte for byte. changePassword returns without waiting,
 * so each test chooses whether to idle for a server answer or assert a local refusal at once.
 * Started activities and services are captured from the shadow and built by hand to follow a flow
 * across screens.
 */
package cn.bririnex.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import cn.bririnex.AppTestSupport;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.saohe.LoginActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** The settings and account screens of the personal centre: settings, password, feedback, team, authorization letter. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    private static void setText(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills the current, new and confirm fields, then presses confirm. The activity is returned
     * straight away, so callers can tell a check made before any request (toast already present)
     * from one answered by the server (toast after idling).
     */
    private static ModifyPwdActivity changePassword(String current, String next, String confirm) {
        ModifyPwdActivity activity = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        setText(activity, R.id.et_current_pwd, current);
        setText(activity, R.id.et_new_pwd, next);
        setText(activity, R.id.et_confirm_pwd, confirm);
        activity.findViewById(R.id.tv_confirm_modify).performClick();
        return activity;
    }

    @Test
    public void settingsCheckUpdateCallServiceAndLogOut() {
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        // The condition is always true; it is used here, as in the other tests, as a step between
        // actions rather than to wait for a particular state.
        AppTestSupport.idleUntil(() -> true);
        // GONE means no newer version is flagged on the settings screen.
        assertEquals(View.GONE, settings.tvVersionNew.getVisibility());
        settings.findViewById(R.id.rl_version_number).performClick();
        // The update check is answered asynchronously, so the test waits for the already-latest
        // toast rather than asserting it at once.
        AppTestSupport.idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        settings.findViewById(R.id.rl_contact_us).performClick();
        // The contact action first shows a confirm dialog; the call intent exists only after yes
        // is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals("tel:4000000000", call.getData().toString());

        settings.findViewById(R.id.rl_about_us).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        // The about page is built from the exact intent the settings screen started, so whatever
        // it passed is what the page uses.
        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("https://shop.appmall.example/Member/MySelf/Aboutus", shadowOf(page.wvAboutUs).getLastLoadedUrl());
        // Besides loading the about URL, the page's web view must keep file access turned off.
        assertFalse(page.wvAboutUs.getSettings().getAllowFileAccess());

        settings.findViewById(R.id.rl_logout).performClick();
        // Logging out starts the login screen, finishes settings and leaves the stored user id
        // null. All three are checked.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals(null, BaseApplication.getInstance().getUserInfo().getUserId());
    }

    @Test
    public void passwordChangedThenSignInWithNewOne() {
        ModifyPwdActivity activity = changePassword(AppTestSupport.PASSWORD, "654321", "654321");
        // The activity finishes only after the server accepts the change, so waiting for
        // isFinishing is waiting for that answer.
        AppTestSupport.idleUntil(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Proves the change reached the server: a login request with the new password gets the
        // success text.
        assertTrue(read(loginUrl("654321")).contains("登录成功"));
    }

    @Test
    public void passwordChangeRefusedWhenWrongOrUnconfirmed() {
        ModifyPwdActivity activity = changePassword("000000", "654321", "654321");
        // The wrong current password is rejected by the server, hence the idle, and the screen
        // stays open.
        AppTestSupport.idleUntil(() -> "当前密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, activity.isFinishing());

        changePassword(AppTestSupport.PASSWORD, "654321", "654320");
        // Asserted without idling, so the mismatch is caught on the device before any request is
        // sent.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The original password still logs in, which shows that neither refused attempt changed
        // it.
        assertTrue(read(loginUrl(AppTestSupport.PASSWORD)).contains("登录成功"));
    }

    @Test
    public void feedbackSent() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.tv_confirm).performClick();
        // An empty feedback is refused locally; the toast is already present right after the
        // click.
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());
        setText(activity, R.id.et_feedback, "希望增加夜间模式");
        activity.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idleUntil(activity::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamShowsReferrerAndReferees() {
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        // Child 1 of the flipper is the loaded content, so waiting for it means the team request
        // has been answered.
        AppTestSupport.idleUntil(() -> team.vfMyTeam.getDisplayedChild() == 1);
        assertEquals("云帆商盟", team.tvReferee.getText().toString());
        // The referee count is shown with a suffix, so two referees display as "2人".
        assertEquals("2人", team.tvMyReferee.getText().toString());
        team.llMyReferee.performClick();
        Intent next = shadowOf(team).getNextStartedActivity();
        assertEquals(MyRefereeActivity.class.getName(), next.getComponent().getClassName());

        MyRefereeActivity referees = Robolectric.buildActivity(MyRefereeActivity.class, next).setup().get();
        ListView list = referees.xlvCommonXlistview;
        AppTestSupport.idleUntil(() -> list.getAdapter().getCount() == 2);
        // A null convertView makes the adapter inflate and bind a fresh row for position 0.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("小李", ((TextView) row.findViewById(R.id.tv_referee_list)).getText().toString());
        row.findViewById(R.id.ll_my_referee_list_item).performClick();
        AppTestSupport.idleUntil(() -> row.findViewById(R.id.ll_detail).getVisibility() == View.VISIBLE);
        // Rebinding with the expanded row as convertView shows the detail values the row now
        // holds, such as the phone number.
        View shown = list.getAdapter().getView(0, row, list);
        assertEquals("13700137000", ((TextView) shown.findViewById(R.id.tv_phone_number)).getText().toString());
    }

    @Test
    public void letterOfAuthorizationShownAndDownloaded() throws Exception {
        LetterOfAuthorizationActivity activity = Robolectric.buildActivity(LetterOfAuthorizationActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> activity.vfLetterOfAuthorization.getDisplayedChild() == 1);
        assertEquals(View.VISIBLE, activity.rlTopRight.getVisibility());

        // External storage is marked as mounted before the download is triggered.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.findViewById(R.id.rl_top_right).performClick();
        Intent download = shadowOf(activity).getNextStartedService();
        // A started service is only recorded by the shadow, so the test builds it and calls
        // onHandleIntent directly with the same intent to run the download synchronously.
        DownloadLetterOfAuthorizationService service = Robolectric.buildService(DownloadLetterOfAuthorizationService.class, download).create().get();
        service.onHandleIntent(download);
        // The image is saved under the saohe folder, named by the account phone with the
        // certificate suffix.
        File saved = new File(Environment.getExternalStorageDirectory(), "saohe/13800138000-证书.png");
        // isThumbnail=false fetches the full image, so the saved file must equal the full-size
        // bytes rather than the thumbnail.
        byte[] original = readBytes(server.url() + "/ShopSet/MyCertificate/MyCertificateImg?UserId=U1001&isThumbnail=false");
        assertArrayEquals(original, Files.readAllBytes(saved.toPath()));
    }

    private String loginUrl(String password) {
        // Builds the login request for the account's phone with the given password; callers look
        // for the success text in its response.
        return server.url() + "/api/systemUserStaff?Name=" + AppTestSupport.PHONE + "&password=" + password;
    }

    private static String read(String url) {
        return new String(readBytes(url), java.nio.charset.StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(String url) {
        // Any IOException becomes an AssertionError, so the helpers can be called from tests that
        // declare no checked exceptions.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
