/*
 * Robolectric tests for the invoice area reached from the personal tab's grid entry 电子发票. The
 * screen has two tabs. Index 0 holds my invoices in the ListView getinvoice_record_lv, and index 1
 * holds the invoice titles in the RecyclerView ele_inc_act_lv. Title tests add or edit in
 * AddElectHeaderActivity and pass its result back with returnResult so the title list reloads.
 * Invoice tests go from a row into InvoiceDetailActivity and on to the mailbox, attachment,
 * logistics and order screens. Several tests build one activity directly with Robolectric to check
 * validation, recreation or a single control without the navigation.
 */
package com.evteto.changmao.chebangyang.module.person.e_invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.MemberJobsTestCase;
import com.evteto.changmao.chebangyang.module.person.fapiao.InvoiceActivity;
import com.evteto.changmao.chebangyang.module.person.fapiao.InvoiceDetailActivity;
import com.evteto.changmao.chebangyang.module.person.fapiao.InvoiceLogisticsActivity;
import com.evteto.changmao.chebangyang.module.person.fapiao.SendMailboxActivity;
import com.evteto.changmao.chebangyang.module.person.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * The invoice titles (add, view, edit, set the default, delete) and my invoices
 * (an electronic one sent to a mailbox with its attachment, a paper one's logistics and order).
 */
public class InvoiceJobsTest extends MemberJobsTestCase {

    private static ElectronicInvoiceHeaderActivity invoices() {
        MainActivity main = personalTab();
        // The personal menu is an AdapterView grid, so the entry is tapped by its label rather
        // than by a view id.
        tapRow((AdapterView<?>) main.findViewById(R.id.gv_person), "电子发票");
        return open(main, ElectronicInvoiceHeaderActivity.class);
    }

    /** Opens the tab 我的抬头 and waits for its list. */
    private static RecyclerView titles(ElectronicInvoiceHeaderActivity invoices, int count) {
        ((TabLayout) invoices.findViewById(R.id.my_tab_act_elect)).getTabAt(1).select();
        // The RecyclerView is read after its tab is selected. The wait compares getItemCount with
        // count directly because this list has no footer row.
        RecyclerView list = invoices.findViewById(R.id.ele_inc_act_lv);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void addACompanyTitleThenViewAndEditIt() {
        logIn();
        ElectronicInvoiceHeaderActivity invoices = invoices();
        // Two titles to start: a personal one marked 默认, and a company one offering 设为默认. Each row
        // ends with 删除.
        RecyclerView list = titles(invoices, 2);
        assertEquals(Arrays.asList("王师傅 | 默认 | 个人 | 删除", "西安车帮养科技有限公司 | 单位 | 设为默认 | 删除"), rowTexts(list));

        click(invoices, R.id.add_xinzeng_invoice_head);
        AddElectHeaderActivity add = open(invoices, AddElectHeaderActivity.class);
        // ck_company selects the company type, whose extra fields (tax number, address, bank,
        // account, email) are filled next.
        click(add, R.id.ck_company);
        type(add, R.id.edt_elect_head_name, "西安长安汽车服务有限公司");
        type(add, R.id.edt_elect_head_num, "91610100MA6U000001");
        type(add, R.id.edt_elect_head_address, "西安市未央区凤城八路168号");
        type(add, R.id.edt_elect_head_bank, "中国建设银行西安分行");
        type(add, R.id.edt_elect_head_bank_acc, "6100001234567890");
        type(add, R.id.edt_elect_head_phone, "13900001234");
        type(add, R.id.edt_elect_head_mail_company, "caiwu@example.com");
        // The default checkbox is tapped once. The default-switch test shows it starts ticked, so
        // this saves the title as not default, which matches its row's 设为默认.
        click(add, R.id.checkbox_elect_head);
        click(add, R.id.add_elect_heade_set_up_btn);
        // The form finishes itself after a save. Only then is its result passed back, and the list
        // reloads to three titles with the new one last.
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        returnResult(invoices, add);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("西安长安汽车服务有限公司 | 单位 | 设为默认 | 删除", rowTexts(list).get(2));

        // The row's content area opens the detail screen, and each field there is compared with
        // what was typed.
        tapInRow(list, "西安长安汽车服务有限公司", R.id.item_content_ele_heade);
        ElectronInvoiceContentActivity content = open(invoices, ElectronInvoiceContentActivity.class);
        waitFor(() -> "西安长安汽车服务有限公司".equals(text(content, R.id.invoice_content_people_name_txt)));
        assertEquals("单位", text(content, R.id.invoice_content_style_txt));
        assertEquals("91610100MA6U000001", text(content, R.id.invoice_content_duty_num_txt));
        assertEquals("西安市未央区凤城八路168号", text(content, R.id.invoice_content_company_address_txt));
        assertEquals("中国建设银行西安分行", text(content, R.id.invoice_content_bank_name_txt));
        assertEquals("6100001234567890", text(content, R.id.invoice_content_bank_card_num_txt));
        assertEquals("13900001234", text(content, R.id.invoice_content_phone_num_txt));
        assertEquals("caiwu@example.com", text(content, R.id.invoice_content_e_mail_txt));

        // The detail screen's toolbar subtitle opens the same form in edit mode, titled 编辑发票抬头 and
        // prefilled.
        click(content, R.id.toolbar_subtitle);
        AddElectHeaderActivity edit = open(content, AddElectHeaderActivity.class);
        assertEquals("编辑发票抬头", text(edit, R.id.toolbar_title));
        assertEquals("91610100MA6U000001", text(edit, R.id.edt_elect_head_num));
        type(edit, R.id.edt_elect_head_name, "西安长安汽车服务股份有限公司");
        click(edit, R.id.add_elect_heade_set_up_btn);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        // Results are returned in order, form to detail and then detail to list. The list then
        // reloads, and its third row shows the changed name.
        returnResult(content, edit);
        returnResult(invoices, content);
        waitFor(() -> rowTexts(list).get(2).startsWith("西安长安汽车服务股份有限公司"));
    }

    @Test
    public void setAnotherDefaultTitleThenDeleteTheOldOne() {
        logIn();
        ElectronicInvoiceHeaderActivity invoices = invoices();
        RecyclerView list = titles(invoices, 2);
        // Making the company title default moves it to the first row, and the personal row changes
        // from 默认 to 设为默认.
        tapInRow(list, "西安车帮养科技有限公司", R.id.stick_item_ele_head_txt);
        waitFor(() -> rowTexts(list).get(0).startsWith("西安车帮养科技有限公司"));
        assertEquals("设置成功", toast());
        assertEquals(Arrays.asList("西安车帮养科技有限公司 | 默认 | 单位 | 删除", "王师傅 | 个人 | 设为默认 | 删除"), rowTexts(list));

        // Deleting takes effect with no dialog. Once the last title goes, the list is hidden and
        // empty_view_fapiao shows in its place.
        tapInRow(list, "王师傅", R.id.delete_item_ele_head_txt);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
        tapInRow(list, "西安车帮养科技有限公司", R.id.delete_item_ele_head_txt);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, invoices.findViewById(R.id.empty_view_fapiao).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aRecreatedInvoiceScreenKeepsOneOfEachTabAndSwitchesThem() {
        // After the screen is recreated (e.g. on rotation) it holds its two tab pages once.
        logIn();
        // The screen is built directly and shown with its titles tab loaded, so it is recreated
        // with both tab pages already created.
        ActivityController<ElectronicInvoiceHeaderActivity> screen =
                Robolectric.buildActivity(ElectronicInvoiceHeaderActivity.class).setup();
        titles(screen.get(), 2);
        ElectronicInvoiceHeaderActivity invoices = screen.recreate().get();
        // Exactly two fragments after recreate means the restored tab pages were not added a
        // second time.
        assertEquals(2, invoices.getSupportFragmentManager().getFragments().size());

        // titles() selects tab 1 again and its list must be on screen. Selecting tab 0 then shows
        // the invoice list and hides the titles list.
        assertTrue(titles(invoices, 2).isShown());
        ((TabLayout) invoices.findViewById(R.id.my_tab_act_elect)).getTabAt(0).select();
        waitFor(() -> invoices.findViewById(R.id.getinvoice_record_lv).isShown());
        assertFalse(invoices.findViewById(R.id.ele_inc_act_lv).isShown());
    }

    @Test
    public void titlesNeedANameATaxNumberForACompanyAndAValidPhoneAndEmail() {
        logIn();
        AddElectHeaderActivity add = Robolectric.buildActivity(AddElectHeaderActivity.class).setup().get();
        // Each save tap stops at the first bad field, with one toast per check. The checks go:
        // name, then the tax number (asked for because ck_company is ticked), then the phone,
        // where 1390000123 has ten digits, then an email with no dot after the @.
        click(add, R.id.ck_company);
        type(add, R.id.edt_elect_head_phone, "13900001234");
        click(add, R.id.add_elect_heade_set_up_btn);
        waitFor(() -> "请输入发票抬头".equals(toast()));
        type(add, R.id.edt_elect_head_name, "西安长安汽车服务有限公司");
        click(add, R.id.add_elect_heade_set_up_btn);
        waitFor(() -> "请输入纳税人识别号".equals(toast()));
        type(add, R.id.edt_elect_head_num, "91610100MA6U000001");
        type(add, R.id.edt_elect_head_phone, "1390000123");
        click(add, R.id.add_elect_heade_set_up_btn);
        waitFor(() -> "请输入正确的手机号".equals(toast()));
        type(add, R.id.edt_elect_head_phone, "13900001234");
        type(add, R.id.edt_elect_head_mail_company, "caiwu@example");
        click(add, R.id.add_elect_heade_set_up_btn);
        waitFor(() -> "邮箱格式不正确".equals(toast()));
        // None of the failed saves may close the form.
        assertTrue(!add.isFinishing());
    }

    @Test
    public void tappingTheDefaultSwitchTurnsItOffOnScreen() {
        logIn();
        AddElectHeaderActivity add = Robolectric.buildActivity(AddElectHeaderActivity.class).setup().get();
        // The invalidation flag is cleared after settle, so the assertion below sees only the
        // redraw that the tap requests.
        settle();
        CompoundButton isDefault = add.findViewById(R.id.checkbox_elect_head);
        shadowOf(isDefault).clearWasInvalidated();
        isDefault.performClick();
        assertFalse(isDefault.isChecked());
        // wasInvalidated shows the switch asked to be redrawn, so the unchecked state reaches the
        // screen and is not only held in the view.
        assertTrue(shadowOf(isDefault).wasInvalidated());
    }

    @Test
    public void sendTheElectronicInvoiceToAMailboxAndSeeItsAttachment() {
        logIn();
        ElectronicInvoiceHeaderActivity invoices = invoices();
        ListView list = invoices.findViewById(R.id.getinvoice_record_lv);
        // The invoice list is on tab 0, which shows first, and it has no footer row. An adapter
        // count of 2 matches the header 我的发票共2张.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("我的发票共2张", text(invoices, R.id.my_invoice_txt));
        assertEquals(Arrays.asList(
                "增值税普通纸质发票 | 开票成功 | 2018-06-05 11:00:00 | 西安车帮养科技有限公司 | 车帮养自营商城 | 264.00",
                "增值税普通电子发票 | 开票成功 | 2018-06-05 10:00:00 | 王师傅 | 车帮养自营商城 | 299.00"), rowTexts(list));

        // For the electronic invoice the detail screen hides rly_act_no and the paper address
        // block zhizhi_rly_address.
        tapRow(list, "增值税普通电子发票");
        InvoiceDetailActivity detail = open(invoices, InvoiceDetailActivity.class);
        waitFor(() -> "开票成功".equals(text(detail, R.id.act_invoice_is_open_txt)));
        assertEquals("增值税普通电子发票", text(detail, R.id.act_invoice_detail_type));
        assertEquals("王师傅", text(detail, R.id.act_invoice_detail_head));
        assertEquals(View.GONE, detail.findViewById(R.id.rly_act_no).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.zhizhi_rly_address).getVisibility());

        click(detail, R.id.invoice_to_email);
        SendMailboxActivity mail = open(detail, SendMailboxActivity.class);
        assertEquals("wang@example.com", text(mail, R.id.act_send_invoice_email));
        type(mail, R.id.act_send_invoice_email, "wang.shifu@example.com");
        click(mail, R.id.commit_send_btn);
        waitFor(() -> dialogShows("提交成功"));
        assertTrue(dialogShows("系统在7个工作日内，将电子发票PDF原件发送至您的邮箱请注意查收！"));
        tapInDialog("确定");
        assertTrue(mail.isFinishing());

        // The attachment screen loads the invoice image from server.getUrl() plus
        // Upload/invoices/invoice1.png.
        click(detail, R.id.invoice_detail_btn);
        InvoiceActivity annex = open(detail, InvoiceActivity.class);
        assertEquals(server.getUrl() + "Upload/invoices/invoice1.png",
                shadowOf((WebView) annex.findViewById(R.id.act_invoice_web)).getLastLoadedUrl());
    }

    @Test
    public void followThePaperInvoiceParcelAndItsOrder() {
        logIn();
        ElectronicInvoiceHeaderActivity invoices = invoices();
        ListView list = invoices.findViewById(R.id.getinvoice_record_lv);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Unlike the electronic one, the paper invoice shows a taxpayer number and a delivery name
        // and address.
        tapRow(list, "增值税普通纸质发票");
        InvoiceDetailActivity detail = open(invoices, InvoiceDetailActivity.class);
        waitFor(() -> "开票成功".equals(text(detail, R.id.act_invoice_is_open_txt)));
        assertEquals("91610131MA6TXXXX1A", text(detail, R.id.act_invoice_detail_nashui_no));
        assertEquals("王师傅", text(detail, R.id.act_user_address_name));
        assertEquals("陕西省西安市雁塔区科技路48号创业广场B座1201", text(detail, R.id.act_user_address_address));

        click(detail, R.id.look_logistics_btn);
        InvoiceLogisticsActivity logistics = open(detail, InvoiceLogisticsActivity.class);
        ListView steps = logistics.findViewById(R.id.invoice_logistics_result_lv);
        // The first row is the parcel summary (phone, waybill, state, source), so more than one
        // row means the tracking steps have loaded.
        waitFor(() -> steps.getAdapter().getCount() > 1);
        assertEquals(Arrays.asList("95338 | 运单号：SF1234500088 | 在途中 | 信息来源：顺丰速运",
                "快件已到达【西安雁塔营业点】，正在派送 | 2018-06-06 15:00:00", "【西安转运中心】已收件 | 2018-06-06 15:00:00",
                "车帮养发票中心 已发货 | 2018-06-06 15:00:00"), rowTexts(steps));

        // The order button starts OrderDetailActivity with orderId 53. This is checked through the
        // Intent only.
        click(detail, R.id.order_detail_btn);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("53", order.getStringExtra("orderId"));
    }

    @Test
    public void theMailboxMustBeAValidAddress() {
        logIn();
        // The email extra is empty. Submitting the blank field and then wang@example both give
        // 邮箱格式不正确.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendMailboxActivity.class)
                .putExtra("invoiceId", "1").putExtra("email", "");
        SendMailboxActivity mail = Robolectric.buildActivity(SendMailboxActivity.class, intent).setup().get();
        assertEquals("邮箱格式不正确", toastOf(mail, R.id.commit_send_btn));
        type(mail, R.id.act_send_invoice_email, "wang@example");
        assertEquals("邮箱格式不正确", toastOf(mail, R.id.commit_send_btn));
    }
}
