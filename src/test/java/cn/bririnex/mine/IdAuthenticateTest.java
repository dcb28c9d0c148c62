/*
 * Drives the real-name verification form end to end under Robolectric, against a stub server that
 * is started before each test and stopped after it. One test signs in a specific account and
 * attaches the same generated PNG to all three picture slots through the picker dialog and a faked
 * activity result. It then fills the text fields, confirms the dialog, and checks both the status
 * screen that opens and the record the server now holds. The other test checks that the submit
 * button follows field validity, and that a valid form without pictures is still refused with a
 * toast.
 */
package cn.bririnex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import cn.bririnex.AppTestSupport;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** Real-name verification (IDAuthenticateActivity) and the audit result it leads to (AuthenticateStatusActivity). */
@RunWith(RobolectricTestRunner.class)
public class IdAuthenticateTest {
    /**
     * A new stub backend from AppTestSupport for each test; tearDown stops it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    private static void fill(IDAuthenticateActivity form, String name, String id, String phone) {
        ((TextView) form.findViewById(R.id.et_real_name)).setText(name);
        ((TextView) form.findViewById(R.id.et_id_number)).setText(id);
        ((TextView) form.findViewById(R.id.et_phone_number)).setText(phone);
    }

    /**
     * Taps a picture slot, chooses the dialog's second item, and answers the activity it started
     * with RESULT_OK and a file URI for photo. The key supplier reads the matching field of
     * form.certification, which is filled asynchronously, so waiting until it is non-empty keeps
     * the next slot from being picked too early.
     */
    private static void pickPhoto(IDAuthenticateActivity form, int pictureId, File photo, Supplier<String> key) {
        form.findViewById(pictureId).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item2).performClick();
        // getNextStartedActivity pops the intent, so each call answers only the start caused by
        // its own tap.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppTestSupport.idleUntil(() -> !key.get().isEmpty());
    }

    @Test
    public void submittedApplicationGoesUnderReview() throws Exception {
        AppTestSupport.signIn("13700137000", "111111");
        IDAuthenticateActivity form = Robolectric.buildActivity(IDAuthenticateActivity.class).setup().get();
        File photo = File.createTempFile("idcard", ".png");
        // A 40x30 RGB image, all zero pixels, written as PNG gives the picker result a real image
        // file to point at.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        pickPhoto(form, R.id.iv_id_pic1, photo, form.certification::getHoldPic);
        pickPhoto(form, R.id.iv_id_pic2, photo, form.certification::getObversePic);
        pickPhoto(form, R.id.iv_id_pic3, photo, form.certification::getReversePic);
        fill(form, "李小明", "110105199202023456", "13700137000");
        form.findViewById(R.id.tv_submit_auth).performClick();
        // Waits for a dialog that has a message view, rather than the picker dialog that was
        // latest before, and then presses its yes button.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();

        Intent status = shadowOf(form).getNextStartedActivity();
        AuthenticateStatusActivity screen = Robolectric.buildActivity(AuthenticateStatusActivity.class, status).setup().get();
        assertEquals("审核中", screen.tvAuthStatus.getText().toString());
        // Queries the stub directly to check that the submission was stored with Status 10 and the
        // entered identity number; the raw body is the failure message.
        try (InputStream in = new URL(server.url() + "/api/Certification?UserID=U1003").openStream()) {
            String held = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(held, held.contains("\"Status\":10") && held.contains("\"Identity\":\"110105199202023456\""));
        }
    }

    @Test
    public void submitNeedsCompleteFieldsAndThreePictures() {
        AppTestSupport.signIn();
        IDAuthenticateActivity form = Robolectric.buildActivity(IDAuthenticateActivity.class).setup().get();
        // A 10-character identity number leaves submit disabled, and the 18-character one enables
        // it.
        fill(form, "张三", "1101051990", "13800138000");
        assertEquals(false, form.tvSubmitAuth.isEnabled());
        fill(form, "张三", "110105199001011234", "13800138000");
        assertEquals(true, form.tvSubmitAuth.isEnabled());
        // With no pictures picked, the click ends in a toast.
        form.tvSubmitAuth.performClick();
        assertEquals("请选择三张身份证图片", ShadowToast.getTextOfLatestToast());
    }
}
