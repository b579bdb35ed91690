/*
 * Tests for the shipping-address screens, run in Robolectric from a logged-in session. The first
 * three tests reach ReceivingAddressActivity through SetUpActivity and read its ListView by
 * building rows straight from the adapter. pickFirstRegion walks the three-level region wheel.
 * Within a test, later steps rely on what earlier ones left behind: the added address sits in row
 * 1 until it is made default, which moves it to row 0. The account is expected to start with
 * exactly one address, and the test asserts this before changing anything.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.bean.AddressDetailsBean;
import com.evteto.changmao.chebangyang.module.person.order.MyAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shipping addresses: the list, adding and editing with the region wheel, the default one,
 * deleting, and picking one in MyAddressActivity.
 */
public class AddressJobsTest extends AppTestCase {

    /**
     * Logs in before building SetUpActivity, and reaches the address list through its button
     * rather than building ReceivingAddressActivity directly.
     */
    private static ReceivingAddressActivity openAddresses() {
        logIn();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        click(setUp, R.id.receive_address_txt);
        return next(setUp, ReceivingAddressActivity.class);
    }

    private static int rows(ReceivingAddressActivity screen) {
        // Counts adapter items rather than laid-out children, so the number reflects the data even
        // when no layout pass has run.
        return ((ListView) screen.findViewById(R.id.receive_act_address_lv)).getAdapter().getCount();
    }

    private static View row(ReceivingAddressActivity screen, int position) {
        ListView list = screen.findViewById(R.id.receive_act_address_lv);
        // Builds a new view for the position with no convertView on every call, so each read
        // reflects the adapter's current data rather than a stale row.
        return list.getAdapter().getView(position, null, list);
    }

    /** Opens the region wheel and takes the first province, then its first city and district. */
    private static void pickFirstRegion(EditAddressActivity screen) {
        click(screen, R.id.address_province_txt);
        // The same wheel dialog is kept for all three levels; only the dialog shown between levels
        // is awaited.
        Dialog wheel = shownDialog();
        // Level 0 takes the province, 1 the city and 2 the district, one OK tap each. Before the
        // taps at levels 1 and 2, the latest dialog is treated as a loading dialog and awaited
        // until hidden, so the next level's choices are in place.
        for (int level = 0; level < 3; level++) {
            if (level > 0) {
                // Held in a local so the lambda captures a fixed dialog rather than whatever
                // dialog is latest when it runs.
                Dialog loading = ShadowDialog.getLatestDialog();
                waitFor(() -> !loading.isShowing());
            }
            wheel.findViewById(R.id.tv_ok).performClick();
        }
    }

    @Test
    public void anAddressIsAddedEditedMadeDefaultAndTheOldOneDeleted() {
        ReceivingAddressActivity list = openAddresses();
        // Precondition: the logged-in account has one address, whose full text is checked next.
        assertEquals(1, rows(list));
        assertEquals("陕西省西安市雁塔区科技路48号创业广场B座1201", text(row(list, 0), R.id.item_address_user_address_txt));

        click(list, R.id.add_address_txt);
        EditAddressActivity add = next(list, EditAddressActivity.class);
        assertEquals("新建地址", add.getToolbarTitle().getText().toString());
        type(add, R.id.user_name_edt_act_address, "李四");
        type(add, R.id.user_phone_edt_act_address, "13912345678");
        pickFirstRegion(add);
        // The add screen shows the region with spaces between its parts. The edit screen, checked
        // below, shows the same region with the parts joined.
        assertEquals("北京市 北京市 东城区", text(add, R.id.address_province_txt));
        type(add, R.id.user_address_edt_act_address, "长安街1号");
        click(add, R.id.btn_confirm_act_edit_address);
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());
        returnResult(list, add);
        // The new address is appended after the existing default, so it is row 1.
        waitFor(() -> rows(list) == 2);

        row(list, 1).findViewById(R.id.item_address_editor_btn).performClick();
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        assertEquals("编辑地址", edit.getToolbarTitle().getText().toString());
        assertEquals("李四", text(edit, R.id.user_name_edt_act_address));
        assertEquals("北京市北京市东城区", text(edit, R.id.address_province_txt));
        type(edit, R.id.user_address_edt_act_address, "长安街2号");
        click(edit, R.id.btn_confirm_act_edit_address);
        waitFor(edit::isFinishing);
        returnResult(list, edit);
        // The list row shows region and street run together with no separators.
        waitFor(() -> "北京市北京市东城区长安街2号".equals(text(row(list, 1), R.id.item_address_user_address_txt)));

        // Making row 1 the default moves it to row 0, so the two checkbox labels swap.
        row(list, 1).findViewById(R.id.item_address_checkbox).performClick();
        waitFor(() -> "李四".equals(text(row(list, 0), R.id.item_address_user_name_txt)));
        assertEquals("默认", text(row(list, 0), R.id.item_address_checkbox));
        assertEquals("设为默认", text(row(list, 1), R.id.item_address_checkbox));

        // After the swap, row 1 holds the original address. Deleting it needs the confirm dialog,
        // and afterwards only the new address is left.
        row(list, 1).findViewById(R.id.item_address_delete_btn).performClick();
        clickText(shownDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> rows(list) == 1);
        assertEquals("李四", text(row(list, 0), R.id.item_address_user_name_txt));
    }

    @Test
    public void savingRefusesMissingFields() {
        ReceivingAddressActivity list = openAddresses();
        click(list, R.id.add_address_txt);
        EditAddressActivity add = next(list, EditAddressActivity.class);
        // The checks run in a fixed order: name, phone, region, detail. Each click fills one more
        // field, so the toast names the next field that is missing.
        click(add, R.id.btn_confirm_act_edit_address);
        assertEquals("请输入收货人姓名！", toast());
        type(add, R.id.user_name_edt_act_address, "李四");
        click(add, R.id.btn_confirm_act_edit_address);
        assertEquals("请输入联系方式！", toast());
        type(add, R.id.user_phone_edt_act_address, "13912345678");
        click(add, R.id.address_province_txt);
        // Cancelling the wheel leaves the region empty, so the third check is the one that fires.
        shownDialog().findViewById(R.id.tv_cancel).performClick();
        click(add, R.id.btn_confirm_act_edit_address);
        assertEquals("请完善所在地区！", toast());
        pickFirstRegion(add);
        click(add, R.id.btn_confirm_act_edit_address);
        assertEquals("请输入详细地址！", toast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aNewAddressNeedsItsOwnRegionAfterAnotherWasOpenedForEditing() {
        ReceivingAddressActivity list = openAddresses();
        row(list, 0).findViewById(R.id.item_address_editor_btn).performClick();
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        // Opening the existing address loads its region into the editor. The add screen below must
        // not inherit it.
        assertEquals("陕西省西安市雁塔区", text(edit, R.id.address_province_txt));
        edit.finish();

        // The edited address's region is not the new one's: saving without picking one is refused.
        click(list, R.id.add_address_txt);
        EditAddressActivity add = next(list, EditAddressActivity.class);
        type(add, R.id.user_name_edt_act_address, "李四");
        type(add, R.id.user_phone_edt_act_address, "13912345678");
        type(add, R.id.user_address_edt_act_address, "长安街1号");
        click(add, R.id.btn_confirm_act_edit_address);
        assertEquals("请完善所在地区！", toast());
        // Lets pending work run first, so a finish that arrives late would still be caught by the
        // assertion.
        settle();
        assertFalse(add.isFinishing());
    }

    @Test
    public void theChooserHandsThePickedAddressBack() {
        logIn();
        MyAddressActivity chooser = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        ListView list = chooser.findViewById(R.id.my_address_act_lv);
        // The chooser fills its list after building, so the test waits for at least one row.
        waitFor(() -> list.getAdapter().getCount() > 0);
        // The name shown in row 0 is kept to compare with the bean that is handed back.
        String shown = ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.item_address_name_txt)).getText().toString();

        // Runs the list's item-click handling for position 0 with no view and id 0.
        list.performItemClick(null, 0, 0);
        assertTrue(chooser.isFinishing());
        // The pick comes back as result code 1, with the bean as a Serializable extra under
        // "address".
        assertEquals(1, shadowOf(chooser).getResultCode());
        AddressDetailsBean.DataBean picked = (AddressDetailsBean.DataBean)
                shadowOf(chooser).getResultIntent().getSerializableExtra("address");
        assertEquals(shown, picked.getUserName());
    }
}
