/*
 * Walks the invoice request from an order: ApplyInvoiceActivity takes the invoice type,
 * SelectInvoiceHeadActivity lists the account's two titles, and tapping a title opens
 * InvoicePaperActivity or InvoiceElectActivity. Submitting the form creates the order's invoice,
 * which the order detail screen and the Store's "invoices" list then show. order and
 * applyForOrder51 open the entry screens, either through OrderDetailActivity or with the extras
 * that the detail screen passes. titles waits for the title list before any tap. Each form's
 * result is handed back up the chain, and the tests check which screens close along the way.
 */
package com.evteto.changmao.chebangyang.module.person.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.MemberJobsTestCase;
import com.evteto.changmao.chebangyang.module.person.fapiao.ApplyInvoiceActivity;
import com.evteto.changmao.chebangyang.module.person.fapiao.InvoiceDetailActivity;
import com.evteto.changmao.chebangyang.module.person.fapiao.InvoiceElectActivity;
import com.evteto.changmao.chebangyang.module.person.fapiao.InvoicePaperActivity;
import com.evteto.changmao.chebangyang.module.person.fapiao.SelectInvoiceHeadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.Store;

/**
 * Applying for an invoice on a finished order (paper, to a picked address; electronic,
 * with its checks), after which the order shows its invoice.
 */
public class ApplyInvoiceJobsTest extends MemberJobsTestCase {

    private static OrderDetailActivity order(String orderId) {
        // The application context starts this screen because no activity is launching it here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId);
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The invoice button only becomes visible after the order has loaded, so once this returns
        // the detail screen has its data.
        waitFor(() -> order.findViewById(R.id.order_detail_fapiao_btn).getVisibility() == View.VISIBLE);
        return order;
    }

    /** ApplyInvoiceActivity as order 51's detail screen opens it. */
    private static ApplyInvoiceActivity applyForOrder51() {
        // These extras copy what order 51's detail screen sends, so the apply screen can be opened
        // without going through the order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyInvoiceActivity.class)
                .putExtra("canInvoice", 1).putExtra("shopInvoiceType", "0,1,2").putExtra("orderId", "51")
                .putExtra("orderNo", "201806021000051").putExtra("realTotalMoney", "258.00");
        return Robolectric.buildActivity(ApplyInvoiceActivity.class, intent).setup().get();
    }

    private static ListView titles(SelectInvoiceHeadActivity select) {
        ListView list = select.findViewById(R.id.act_select_invoice_head);
        // The account has one personal and one company title, and waiting for both keeps taps from
        // landing on a half-filled list.
        waitFor(() -> list.getAdapter().getCount() == 2);
        return list;
    }

    @Test
    public void applyForAPaperInvoiceThenTheOrderShowsIt() {
        logIn();
        OrderDetailActivity order = order("51");
        click(order, R.id.order_detail_fapiao_btn);
        ApplyInvoiceActivity apply = open(order, ApplyInvoiceActivity.class);
        assertEquals("订单编号：201806021000051", text(apply, R.id.order_no_txt));
        assertEquals("订单金额：258.00", text(apply, R.id.order_money_txt));
        // A type must be chosen before picking a title, or the title button refuses (see
        // theInvoiceTypeMustBeChosen).
        click(apply, R.id.rb_cb_zhizhi);
        click(apply, R.id.btn_act_select_header);
        SelectInvoiceHeadActivity select = open(apply, SelectInvoiceHeadActivity.class);
        ListView titles = titles(select);
        assertEquals(Arrays.asList("王师傅 | 个人", "西安车帮养科技有限公司 | 单位"), rowTexts(titles));

        // The tap goes to the check box in the company's row, which opens the paper form filled in
        // from that title.
        tapInRow(titles, "西安车帮养科技有限公司", R.id.head_invoice_check);
        InvoicePaperActivity paper = open(select, InvoicePaperActivity.class);
        waitFor(() -> "西安车帮养科技有限公司".equals(text(paper, R.id.txt_fapiaotaitou)));
        assertEquals("单位", text(paper, R.id.txt_fapiaoleixing));
        // The company's tax number is prefilled from the saved title.
        assertEquals("91610131MA6TXXXX1A", text(paper, R.id.edt_nashurenshibeihao));
        assertEquals("王师傅", text(paper, R.id.user_address_name));

        click(paper, R.id.go_select_address);
        MyAddressActivity addresses = open(paper, MyAddressActivity.class);
        ListView addressList = addresses.findViewById(R.id.my_address_act_lv);
        waitFor(() -> addressList.getAdapter().getCount() == 1);
        // Picking the only address and returning it fills the paper form's recipient fields.
        tapRow(addressList, "王师傅");
        returnResult(paper, addresses);
        assertEquals("陕西省西安市雁塔区科技路48号创业广场B座1201", text(paper, R.id.user_address_address));
        assertEquals("13800138000", text(paper, R.id.user_address_phone));

        click(paper, R.id.btn_act_invoice_commit);
        // The form finishes once the server accepts the application.
        waitFor(paper::isFinishing);
        assertEquals("申请成功", toast());
        // Passing each result back closes the title list and then the apply screen, which returns
        // the user to the order.
        returnResult(select, paper);
        assertTrue(select.isFinishing());
        returnResult(apply, select);
        assertTrue(apply.isFinishing());
        returnResult(order, apply);
        // Once the order has an invoice, its invoice button changes to 发票详情.
        waitFor(() -> "发票详情".equals(text(order, R.id.order_detail_fapiao_btn)));

        click(order, R.id.order_detail_fapiao_btn);
        InvoiceDetailActivity invoice = open(order, InvoiceDetailActivity.class);
        // A new invoice shows as 开票中, and its detail button stays hidden.
        waitFor(() -> "开票中".equals(text(invoice, R.id.act_invoice_is_open_txt)));
        assertEquals("增值税普通纸质发票", text(invoice, R.id.act_invoice_detail_type));
        assertEquals("西安车帮养科技有限公司", text(invoice, R.id.act_invoice_detail_head));
        assertEquals("201806021000051", text(invoice, R.id.act_order_on));
        assertEquals("258.00元", text(invoice, R.id.act_invoice_detail_money));
        assertEquals(View.GONE, invoice.findViewById(R.id.invoice_detail_btn).getVisibility());
    }

    @Test
    public void theElectronicFormNeedsAValidEmailAndPhone() {
        logIn();
        ApplyInvoiceActivity apply = applyForOrder51();
        click(apply, R.id.rb_cb_elect);
        click(apply, R.id.btn_act_select_header);
        SelectInvoiceHeadActivity select = open(apply, SelectInvoiceHeadActivity.class);
        tapInRow(titles(select), "王师傅", R.id.head_invoice_check);
        InvoiceElectActivity elect = open(select, InvoiceElectActivity.class);
        // The personal title's saved email is prefilled in the form.
        waitFor(() -> "wang@example.com".equals(text(elect, R.id.email_edt_act)));
        assertEquals("个人", text(elect, R.id.txt_fapiaoleixing));
        // A personal title has no tax number field.
        assertEquals(View.GONE, elect.findViewById(R.id.nashurenshibeihao).getVisibility());

        // The email is checked first, and "wang@" has no domain part.
        type(elect, R.id.email_edt_act, "wang@");
        assertEquals("请输入正确的邮箱", toastOf(elect, R.id.btn_commit_elect));
        type(elect, R.id.email_edt_act, "wang@example.com");
        type(elect, R.id.edt_dianhuahaoma, "");
        assertEquals("请输入电话号码", toastOf(elect, R.id.btn_commit_elect));
        // "1380013800" has 10 digits, one fewer than the 11-digit 13800138000 accepted below.
        type(elect, R.id.edt_dianhuahaoma, "1380013800");
        assertEquals("电话号码不正确", toastOf(elect, R.id.btn_commit_elect));
        type(elect, R.id.edt_dianhuahaoma, "13800138000");
        click(elect, R.id.btn_commit_elect);
        waitFor(elect::isFinishing);
        assertEquals("申请成功", toast());
        returnResult(select, elect);
        returnResult(apply, select);
        assertTrue(apply.isFinishing());
    }

    @Test
    public void theInvoiceTypeMustBeChosen() {
        logIn();
        ApplyInvoiceActivity apply = applyForOrder51();
        // With no type selected, the title button shows a toast and starts no screen.
        assertEquals("请选择发票类型", toastOf(apply, R.id.btn_act_select_header));
        assertNull(shadowOf(apply).getNextStartedActivity());
    }

    @Test
    public void aVatInvoiceNeedsACompanyTitleAndBackingOutOfItsFormKeepsTheTitles() {
        logIn();
        ApplyInvoiceActivity apply = applyForOrder51();
        click(apply, R.id.rb_cb_zengzhishui);
        click(apply, R.id.btn_act_select_header);
        SelectInvoiceHeadActivity select = open(apply, SelectInvoiceHeadActivity.class);
        ListView titles = titles(select);
        // A personal title is refused for a VAT invoice, and no form opens.
        tapInRow(titles, "王师傅", R.id.head_invoice_check);
        assertEquals("只有单位能开增值税发票！", toast());
        assertNull(shadowOf(select).getNextStartedActivity());

        tapInRow(titles, "西安车帮养科技有限公司", R.id.head_invoice_check);
        InvoicePaperActivity paper = open(select, InvoicePaperActivity.class);
        // finish() stands in for the back button; the result it sends must not close the title
        // list, unlike a submitted form's result.
        paper.finish();
        returnResult(select, paper);
        assertFalse("backing out of the form closed the title list", select.isFinishing());
    }

    @Test
    public void aVatInvoiceForACompanyTitleIsAppliedForAsAVatInvoice() {
        logIn();
        ApplyInvoiceActivity apply = applyForOrder51();
        click(apply, R.id.rb_cb_zengzhishui);
        click(apply, R.id.btn_act_select_header);
        SelectInvoiceHeadActivity select = open(apply, SelectInvoiceHeadActivity.class);
        tapInRow(titles(select), "西安车帮养科技有限公司", R.id.head_invoice_check);
        InvoicePaperActivity paper = open(select, InvoicePaperActivity.class);
        waitFor(() -> "王师傅".equals(text(paper, R.id.user_address_name)));
        assertEquals("单位", text(paper, R.id.txt_fapiaoleixing));

        click(paper, R.id.btn_act_invoice_commit);
        waitFor(paper::isFinishing);
        assertEquals("申请成功", toast());
        // The invoice stored for order 51 carries invoiceType "2", the value this VAT route
        // stores.
        assertEquals("2", Store.str(Store.find("invoices", "orderId", "51"), "invoiceType"));
    }
}
