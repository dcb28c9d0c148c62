/*
 * Tests the address list and the add/edit form, with the signed-in account's data on the server.
 * openList returns its controller so a test can pause and resume the list to force a reload. Each
 * test chains the same helpers: openForm builds the form from the intent the list started, pick
 * walks the region dialog by visible name, and save waits for the form to finish. Results are
 * checked both in the UI and through addresses(), which reads the account's first page of
 * addresses as raw JSON text.
 */
package cn.bririnex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.bririnex.AppTestSupport;
import cn.bririnex.beans.Address;
import cn.bririnex.beans.MyAddressList;
import cn.bririnex.mine.wallet.WriteOrderActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.stubserver.StubServer;

/** My shipping addresses (MyAddressActivity) and the add / edit form with its region picker (AddNewAddressActivity). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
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

    private static ActivityController<MyAddressActivity> openList(Intent intent) {
        ActivityController<MyAddressActivity> list = Robolectric.buildActivity(MyAddressActivity.class, intent).setup();
        // Returns once the flipper has moved off its first child, meaning the list request has
        // been answered, whether with rows or with nothing.
        AppTestSupport.idleUntil(() -> list.get().vfMyAddress.getDisplayedChild() != 0);
        return list;
    }

    private static View row(MyAddressActivity list, int position) {
        // A null convertView means every call inflates and binds a new row; views are not reused
        // across calls.
        return list.lvMyAddress.getAdapter().getView(position, null, list.lvMyAddress);
    }

    private static AddNewAddressActivity openForm(MyAddressActivity list, View button) {
        button.performClick();
        // The form is built from the intent the click started, so any extras the list passed, such
        // as the address to edit, reach it.
        return Robolectric.buildActivity(AddNewAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static void setText(AddNewAddressActivity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    private static void pick(AddNewAddressActivity form, int labelId, String name) {
        form.findViewById(labelId).performClick();
        // The region dialog fills asynchronously, so the wait covers three things: a dialog
        // exists, it is showing, and it contains the area list.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_area_list) != null);
        ListView regions = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_area_list);
        for (int i = 0; i < regions.getCount(); i++) {
            // Regions are matched by their Address name, and the first match is clicked. If no row
            // has that name, the AssertionError below names the missing region.
            if (name.equals(((Address) regions.getItemAtPosition(i)).getName())) {
                regions.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }

    private static void save(AddNewAddressActivity form) {
        form.findViewById(R.id.tv_save_address).performClick();
        // The form finishes only after the server accepts the address; the success toast is
        // checked after that.
        AppTestSupport.idleUntil(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    private String addresses() {
        // Asks for page 0 with size 10 of user U1001 and returns the body unparsed, so tests
        // search it as text.
        try (InputStream in = new URL(server.url() + "/api/Address?UserID=U1001&pageIndex=0&pageSize=10").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void newAddressFromRegionPickerListedAndMadeDefault() {
        ActivityController<MyAddressActivity> list = openList(new Intent());
        AddNewAddressActivity form = openForm(list.get(), list.get().findViewById(R.id.rl_top_right));
        setText(form, R.id.et_receiver_name, "李四");
        setText(form, R.id.et_receiver_mobile, "13912345678");
        pick(form, R.id.tv_select_province, "广东");
        pick(form, R.id.tv_select_city, "深圳市");
        pick(form, R.id.tv_select_area, "南山区");
        setText(form, R.id.et_street, "科技园路2号");
        save(form);

        // Pausing and resuming the list makes it show the added address: two rows, with the new
        // one at index 1.
        list.pause().resume();
        AppTestSupport.idleUntil(() -> list.get().lvMyAddress.getCount() == 2);
        View added = row(list.get(), 1);
        // The row joins province, city, area and street in that order, with no separators.
        assertEquals("广东深圳市南山区科技园路2号", ((TextView) added.findViewById(R.id.tv_address_str)).getText().toString());
        added.findViewById(R.id.tv_set_default).performClick();
        AppTestSupport.idleUntil(() -> "设置默认成功".equals(ShadowToast.getTextOfLatestToast()));
        // After being made default, the new receiver appears before the existing one in the
        // server's listing. Note that addresses() is requested twice here.
        assertTrue(addresses().indexOf("李四") < addresses().indexOf("张三"));
    }

    @Test
    public void editedAddressKeepsItsRegion() {
        ActivityController<MyAddressActivity> list = openList(new Intent());
        AddNewAddressActivity form = openForm(list.get(), row(list.get(), 0).findViewById(R.id.tv_edit_address));
        // The edit form opens with the region already filled in, so only the street needs
        // changing.
        assertEquals("朝阳区", form.tvSelectArea.getText().toString());
        setText(form, R.id.et_street, "建国路99号");
        save(form);
        // The server's FullAddress is rebuilt from the kept province, city and area plus the new
        // street.
        assertTrue(addresses().contains("\"FullAddress\":\"北京北京市朝阳区建国路99号\""));
    }

    @Test
    public void incompleteAddressRefused() {
        ActivityController<MyAddressActivity> list = openList(new Intent());
        AddNewAddressActivity form = openForm(list.get(), list.get().findViewById(R.id.rl_top_right));
        form.findViewById(R.id.tv_save_address).performClick();
        // With everything empty, the receiver name is checked first.
        assertEquals("请输入收货人名字", ShadowToast.getTextOfLatestToast());
        AppTestSupport.idleUntil(() -> true);
        setText(form, R.id.et_receiver_name, "李四");
        setText(form, R.id.et_receiver_mobile, "139");
        form.findViewById(R.id.tv_save_address).performClick();
        // The mobile "139" is too short, yet the province error comes first, so region checks run
        // before the phone format check.
        assertEquals("请选择所在省份", ShadowToast.getTextOfLatestToast());
        AppTestSupport.idleUntil(() -> true);
        pick(form, R.id.tv_select_province, "北京");
        pick(form, R.id.tv_select_city, "北京市");
        setText(form, R.id.et_street, "中关村大街1号");
        form.findViewById(R.id.tv_save_address).performClick();
        // The phone error appears only once regions and street are filled, and the form stays
        // open.
        AppTestSupport.idleUntil(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, form.isFinishing());
    }

    @Test
    public void deletedAfterConfirm() {
        MyAddressActivity list = openList(new Intent()).get();
        row(list, 0).findViewById(R.id.tv_del_address).performClick();
        // Deletion needs the confirm dialog's yes button; the row clicks alone do not remove
        // anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        AppTestSupport.idleUntil(() -> list.lvMyAddress.getCount() == 0);
        assertEquals("删除地址成功", ShadowToast.getTextOfLatestToast());
        // The server reports a total of 0, confirming the delete happened on the server and not
        // just in the list.
        assertTrue(addresses().contains("\"total\":0"));
    }

    @Test
    public void orderPicksAnAddress() {
        // In SELECT_MODE, passed under extra "0", tapping a row returns that address as the
        // result. The result code is ADDRESS_RESULT_CODE and the entry travels under "0".
        MyAddressActivity list = openList(new Intent().putExtra("0", MyAddressActivity.SELECT_MODE)).get();
        list.lvMyAddress.performItemClick(row(list, 0), 0, 0);
        assertEquals(WriteOrderActivity.ADDRESS_RESULT_CODE, shadowOf(list).getResultCode());
        MyAddressList.ResultEntity picked = (MyAddressList.ResultEntity) shadowOf(list).getResultIntent().getSerializableExtra("0");
        assertEquals("SA1001", picked.getShippingAddressId());
    }
}
