/*
 * Covers the offline-shop flows against a stub server, with PayTask.setPaid deciding whether a
 * payment reports success. The application test walks the whole form: picking a category in a
 * child screen, editing two text fields in another, uploading four photos, choosing a region
 * through three dialogs and a map location, then submitting, which opens the entry-fee screen.
 * That fee payment is left to fail, and the form reopened from the main screen must show the saved
 * data. Other tests cover incomplete forms, renewal paid or failed, the shop manager, discount
 * saving with its date and range checks, and the QR code download. Screens started for a result
 * are built from the recorded intent and their result is handed back by hand. Every tap idles the
 * main looper because ButterKnife's debounced clicks take no further tap until it has run.
 */
package cn.bririnex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;
import cn.bririnex.beans.BaiduMapAddress;
import cn.bririnex.beans.ManagerTrueShopInfoBean;
import cn.bririnex.beans.OfflineShopBean;
import cn.bririnex.mine.wallet.PayStatusInfoActivity;
import cn.bririnex.saohe.MainActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** The merchant's offline shop: applying, its entry / renewal fee, managing it, its discount and its pay QR code. */
@RunWith(RobolectricTestRunner.class)
public class OfflineShopTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        // runs ButterKnife's posted re-enable of debounced clicks before the next test
        shadowOf(Looper.getMainLooper()).idle();
        // Restores the failing payment outcome so one test's success setting cannot reach the
        // next.
        PayTask.setPaid(false);
        AppTestSupport.stopServer(server);
    }

    /** Opens what the screen started for a result, lets it act, and hands its result back. */
    private static <T extends Activity> T forResult(Activity from, Class<T> type) {
        // Peeks rather than pops, so returnResult can later take the same request and deliver the
        // child's result against it.
        return Robolectric.buildActivity(type, shadowOf(from).peekNextStartedActivityForResult().intent).setup().get();
    }

    private static void returnResult(Activity from, Activity to) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // Pops the request forResult peeked and hands the opener the child's result code and data,
        // as the framework would when the child finishes.
        shadowOf(from).receiveResult(request.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /** A tap; ButterKnife's debounced clicks take the next one only after the main looper has run. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickRegion(Activity form, int labelId, int position) {
        tap(form.findViewById(labelId));
        // Idles until the latest dialog is both showing and holds the area list, so the item click
        // goes to the region dialog and not an earlier one.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_area_list) != null);
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_area_list);
        // Clicks the entry at the given position, passing the position as its id as well.
        list.performItemClick(null, position, position);
    }

    /** The key of the photo slot that the form is uploading to. */
    private static String uploadedKey(TrueShopWriteInfoActivity form) {
        // Maps the form's current image view to the key field of the same slot; any view other
        // than the first three falls through to the second interior key.
        return form.currentImageView == form.ivBusinessLicence ? form.businessLicenceKey : form.currentImageView == form.ivShopFace ? form.shopFaceKey
                : form.currentImageView == form.ivShopInterior1 ? form.interiorOneKey : form.interiorTwoKey;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void applicationOpensEntryFeeThatCanBePaidLater() throws Exception {
        AppTestSupport.signIn("13700137000", "111111");
        TrueShopWriteInfoActivity form = Robolectric.buildActivity(TrueShopWriteInfoActivity.class).setup().get();

        tap(form.findViewById(R.id.ll_select_industry_category));
        IndustryCategoryActivity industries = forResult(form, IndustryCategoryActivity.class);
        // Waits for the category list to show three top-level rows.
        AppTestSupport.idleUntil(() -> industries.lvIndustryCategory.getCount() == 3);
        // Renders the first category's row detached and clicks the second subcategory in its grid.
        View meals = industries.lvIndustryCategory.getAdapter().getView(0, null, industries.lvIndustryCategory);
        ((GridView) meals.findViewById(R.id.gv_sub_category)).performItemClick(null, 1, 1);
        returnResult(form, industries);

        // Both text entries go through the same edit screen; the text typed depends on which entry
        // was tapped.
        for (int id : new int[]{R.id.ll_main_business, R.id.ll_business_profile}) {
            tap(form.findViewById(id));
            TrueShopInfoEditActivity edit = forResult(form, TrueShopInfoEditActivity.class);
            edit.etInfoEdit.setText(id == R.id.ll_main_business ? "铜锅涮肉" : "三十年老店");
            tap(edit.findViewById(R.id.tv_confirm));
            returnResult(form, edit);
        }

        File photo = new File(form.getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x30 PNG in the cache dir gives each picker result a decodable file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int id : new int[]{R.id.tv_upload_business_licence, R.id.tv_upload_shop_face, R.id.tv_upload_shop_interior_1,
                R.id.tv_upload_shop_interior_2}) {
            // Each upload entry opens the picker dialog, and the activity it started for a result
            // gets back the photo URI. Waiting on uploadedKey makes sure that slot's key is set
            // before the next tap changes the current image view.
            tap(form.findViewById(id));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_item2).performClick();
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(photo)));
            AppTestSupport.idleUntil(() -> !uploadedKey(form).isEmpty());
        }

        // Takes the first entry at each level; the chain must end on the district asserted below.
        pickRegion(form, R.id.tv_select_province, 0);
        pickRegion(form, R.id.tv_select_city, 0);
        pickRegion(form, R.id.tv_select_area, 0);
        assertEquals("朝阳区", text(form, R.id.tv_select_area));

        tap(form.findViewById(R.id.iv_select_map_location));
        BaiduMapAddress place = new BaiduMapAddress();
        place.setProvince("北京");
        place.setCity("北京市");
        place.setDistrict("朝阳区");
        place.setStreet("建国路");
        place.setStreetNumber("99号");
        place.setLongitude(116.47);
        place.setLatitude(39.91);
        // The map screen's result uses code 1 and an address bean under key "0"; the detail field
        // combines street and street number.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 1, new Intent().putExtra("0", place));
        assertEquals("建国路99号", text(form, R.id.et_shop_address_detail));

        form.etShopName.setText("涮肉坊");
        form.etPhoneNumber.setText("010-66660000");
        form.cbShopAgreement.setChecked(true);
        // Submitting starts the fee screen and finishes the form, so the wait on isFinishing marks
        // the request as done.
        tap(form.findViewById(R.id.tv_true_shop_next));
        AppTestSupport.idleUntil(form::isFinishing);

        Intent fee = shadowOf(form).getNextStartedActivity();
        assertEquals(SellerAnnualFeeActivity.class.getName(), fee.getComponent().getClassName());
        SellerAnnualFeeActivity pay = Robolectric.buildActivity(SellerAnnualFeeActivity.class, fee).setup().get();
        assertEquals("涮肉坊", pay.tvShopName.getText().toString());
        // The entry fee shown is 365.00, together with the entry-fee detail text.
        assertEquals("365.00", pay.tvPayMoney.getText().toString());
        assertEquals("实体店入驻年费", pay.tvShopDetail.getText().toString());
        // Waits for the server's trade number, then clears earlier started activities so the next
        // one read is the payment outcome.
        AppTestSupport.idleUntil(() -> pay.tvTradeNo.length() > 0);
        shadowOf(pay.getApplication()).clearNextStartedActivities();
        tap(pay.findViewById(R.id.tv_ali_pay));
        AppTestSupport.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // PayTask is still set to fail here, so the outcome screen gets the failure status under
        // key "0".
        assertEquals(PayStatusInfoActivity.STATUS_FAILURE, shadowOf(pay).getNextStartedActivity().getIntExtra("0", 0));

        // Opening the shop entry from the main screen while the fee is unpaid returns to the
        // application form, prefilled with the saved shop name.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_true_shop));
        AppTestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent reopen = shadowOf(main).getNextStartedActivity();
        assertEquals(TrueShopWriteInfoActivity.class.getName(), reopen.getComponent().getClassName());
        TrueShopWriteInfoActivity again = Robolectric.buildActivity(TrueShopWriteInfoActivity.class, reopen).setup().get();
        assertEquals("涮肉坊", again.etShopName.getText().toString());
        // markPaid succeeding confirms the stub still holds an order for the trade number the fee
        // screen showed.
        assertTrue(server.markPaid(pay.tvTradeNo.getText().toString()));
    }

    @Test
    public void incompleteApplicationRefused() {
        TrueShopWriteInfoActivity form = Robolectric.buildActivity(TrueShopWriteInfoActivity.class).setup().get();
        // With no province chosen, the map entry is refused with the province prompt.
        tap(form.findViewById(R.id.iv_select_map_location));
        assertEquals("请选择所在省份", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_true_shop_next));
        assertEquals("请选择商户分类", ShadowToast.getTextOfLatestToast());
        // Every text field is filled directly, so the refusal that follows is the business-licence
        // photo prompt.
        form.tvCategoryName.setText("火锅");
        form.etShopName.setText("涮肉坊");
        form.etShopAddressDetail.setText("建国路99号");
        form.etPhoneNumber.setText("010-66660000");
        form.tvMainBusiness.setText("铜锅涮肉");
        form.tvBusinessProfile.setText("三十年老店");
        tap(form.findViewById(R.id.tv_true_shop_next));
        assertEquals("请上传店铺营业执照", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /**
     * Opens the fee screen in renewal mode for shop OS1001, waits for its trade number, clears
     * earlier starts and taps Alipay. It returns once the outcome screen has been started, so the
     * caller must set PayTask's outcome before calling.
     */
    private SellerAnnualFeeActivity openRenewal() {
        OfflineShopBean shop = new OfflineShopBean();
        shop.setID("OS1001");
        Intent intent = new Intent().putExtra("0", SellerAnnualFeeActivity.TYPE_RENEWAL).putExtra("1", shop);
        SellerAnnualFeeActivity pay = Robolectric.buildActivity(SellerAnnualFeeActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> pay.tvTradeNo.length() > 0);
        shadowOf(pay.getApplication()).clearNextStartedActivities();
        tap(pay.findViewById(R.id.tv_ali_pay));
        AppTestSupport.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        return pay;
    }

    @Test
    public void renewalPaidByAlipay() {
        PayTask.setPaid(true);
        SellerAnnualFeeActivity pay = openRenewal();
        // Renewal mode changes the title text.
        assertEquals("入驻续费", pay.tvCenter.getText().toString());
        Intent status = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayStatusInfoActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(PayStatusInfoActivity.STATUS_SUCCESS, status.getIntExtra("0", 0));
    }

    @Test
    public void cancelledPaymentLeavesFeeUnpaid() {
        SellerAnnualFeeActivity pay = openRenewal();
        Intent status = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayStatusInfoActivity.STATUS_FAILURE, status.getIntExtra("0", 0));
        assertEquals("支付宝支付失败", status.getStringExtra("1"));
        // After the failed payment the trade is still open on the stub, so it can still be marked
        // paid.
        assertTrue(server.markPaid(pay.tvTradeNo.getText().toString()));
    }

    @Test
    public void managerShowsTakingsAndSavesDiscount() {
        Intent open = new Intent().putExtra("0", "OS1001");
        ManagerTrueShopActivity manager = Robolectric.buildActivity(ManagerTrueShopActivity.class, open).setup().get();
        // Child 1 of the manager's flipper holds the loaded shop data.
        AppTestSupport.idleUntil(() -> manager.vf.getDisplayedChild() == 1);
        // The stub's discount of 8.5 is shown with a suffix, and its end date is 30 days from
        // today.
        assertEquals("8.5 折", manager.tvOfflineShopDiscount.getText().toString());
        assertEquals(LocalDate.now().plusDays(30).toString(), manager.tvTrueShopEndDate.getText().toString());

        tap(manager.findViewById(R.id.ll_discount_setting));
        // The discount screen is started for a result and comes prefilled with the current value.
        DiscountSettingActivity discount = forResult(manager, DiscountSettingActivity.class);
        assertEquals("8.5", discount.etDiscountNumber.getText().toString());
        discount.etDiscountNumber.setText("7.5");
        tap(discount.findViewById(R.id.rl_top_right));
        // The screen finishing marks the save as done; its result is then handed back and the
        // manager shows the new value.
        AppTestSupport.idleUntil(discount::isFinishing);
        returnResult(manager, discount);
        AppTestSupport.idleUntil(() -> manager.tvOfflineShopDiscount.getText().toString().equals("7.5 折"));
    }

    @Test
    public void discountEndDatePickedAndSaved() {
        ManagerTrueShopInfoBean shop = new ManagerTrueShopInfoBean();
        shop.setShopId("OS1001");
        DiscountSettingActivity discount = Robolectric.buildActivity(DiscountSettingActivity.class, new Intent().putExtra("0", shop))
                .setup().get();
        discount.etDiscountNumber.setText("9.5");
        tap(discount.findViewById(R.id.rl_top_right));
        // A valid discount without an end date is refused.
        assertEquals("请选择截止日期", ShadowToast.getTextOfLatestToast());

        // Yesterday is refused and leaves the date label empty. Today is accepted and shown as
        // year - month - day without zero padding, so month 3 shows as 3.
        pickDate(discount, LocalDate.now().minusDays(1));
        assertEquals("请选择大于当前日期的日期", ShadowToast.getTextOfLatestToast());
        assertEquals("", discount.tvShowDate.getText().toString());
        LocalDate today = LocalDate.now();
        pickDate(discount, today);
        assertEquals(today.getYear() + " - " + today.getMonthValue() + " - " + today.getDayOfMonth(), discount.tvShowDate.getText().toString());
        LocalDate end = LocalDate.now().plusMonths(2);
        pickDate(discount, end);
        tap(discount.findViewById(R.id.rl_top_right));
        AppTestSupport.idleUntil(discount::isFinishing);
        // Result code 2 carries the end date under key "1", extended to the day's last second.
        assertEquals(2, shadowOf(discount).getResultCode());
        assertEquals(end + " 23:59:59", shadowOf(discount).getResultIntent().getStringExtra("1"));
    }

    private static void pickDate(DiscountSettingActivity discount, LocalDate date) {
        tap(discount.findViewById(R.id.ll_set_discount_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so LocalDate's 1-12 month drops by one; March, value
        // 3, is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void discountOutOfRangeRefused() {
        ManagerTrueShopInfoBean shop = new ManagerTrueShopInfoBean();
        shop.setShopId("OS1001");
        // An existing end date in ISO form with a T separator; no discount is set, so the field
        // shows 0.0.
        shop.setDiscountEndTime(LocalDate.now().plusDays(5) + "T23:59:59");
        DiscountSettingActivity discount = Robolectric.buildActivity(DiscountSettingActivity.class, new Intent().putExtra("0", shop))
                .setup().get();
        assertEquals("0.0", discount.etDiscountNumber.getText().toString());
        // Both 10 and a lone decimal point get the same invalid-discount prompt, and the screen
        // stays open.
        discount.etDiscountNumber.setText("10");
        tap(discount.findViewById(R.id.rl_top_right));
        assertEquals("请输入有效的折扣价", ShadowToast.getTextOfLatestToast());
        discount.etDiscountNumber.setText(".");
        tap(discount.findViewById(R.id.rl_top_right));
        assertEquals("请输入有效的折扣价", ShadowToast.getTextOfLatestToast());
        assertFalse(discount.isFinishing());
    }

    @Test
    public void payQrCodeShownAndDownloaded() {
        // Marks external storage as mounted for the download service.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SellerQRCodeActivity qr = Robolectric.buildActivity(SellerQRCodeActivity.class).setup().get();
        // Child 1 is shown once the code image has loaded, and the image is set as the view's
        // background.
        AppTestSupport.idleUntil(() -> qr.vfLetterOfAuthorization.getDisplayedChild() == 1);
        assertTrue(qr.ivLetterOfAuthorization.getBackground() != null);

        tap(qr.findViewById(R.id.rl_top_right));
        // The save control starts a service instead of downloading in the activity. The test
        // builds that service from the intent and runs onHandleIntent directly on the test thread.
        Intent download = shadowOf(qr).getNextStartedService();
        assertEquals("扫盒小店-店铺二维码.png", download.getStringExtra("name"));
        DownloadLetterOfAuthorizationService service = Robolectric.buildService(DownloadLetterOfAuthorizationService.class, download)
                .create().get();
        service.onHandleIntent(download);
        // The file is written to a saohe folder in external storage under the intent's name extra.
        File saved = new File(Environment.getExternalStorageDirectory(), "saohe/扫盒小店-店铺二维码.png");
        assertTrue(saved.length() > 0);
    }
}
