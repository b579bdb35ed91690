/*
 * Tests of member benefits, built on MemberJobsTestCase. The service path runs from the benefit
 * list to EquityAddressActivity, where province and city popups feed a shop search. It then goes
 * to ExchangeFWActivity, where a plate prefix from a grid dialog, the rest of the plate and a
 * phone are confirmed, and ends on the record details with its QR code. The goods path runs
 * through ExchangeSTActivity, which takes an address picked in SelectAddressActivity, and leaves a
 * record waiting for shipment. Once a benefit's count reaches zero the list shows the QR code for
 * the used service and refuses the goods benefit. The last test starts the screens directly with
 * intents to check their input rules.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.MemberJobsTestCase;
import com.evteto.changmao.chebangyang.module.person.setpersion.EditAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;

/**
 * Using a service benefit at a shop (its QR code then stands for the exchange) and
 * redeeming a goods benefit to an address, with the checks of the benefit screens.
 */
public class BenefitJobsTest extends MemberJobsTestCase {

    /**
     * Row 0 of the list is not a benefit; the benefit rows start at 1. So a count above one means
     * the reply with the benefits has loaded.
     */
    private static MemberEquityActivity benefits() {
        MemberEquityActivity benefits = Robolectric.buildActivity(MemberEquityActivity.class).setup().get();
        ListView list = benefits.findViewById(R.id.act_member_equity_lv);
        waitFor(() -> list.getAdapter().getCount() > 1);
        return benefits;
    }

    /**
     * The list is looked up again on each call rather than kept in a field.
     */
    private static ListView rightsList(MemberEquityActivity benefits) {
        return benefits.findViewById(R.id.act_member_equity_lv);
    }

    /** Whether the QR code dialog (dialog_code_view) is showing with a code drawn in it. */
    private static boolean qrCodeShown() {
        // ShadowDialog only gives the latest dialog. The check is false when there is none, when
        // it is hidden, or when it lacks the code image view, so another dialog being the latest
        // does not count.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.dialpg_code_img) == null) {
            return false;
        }
        ImageView code = dialog.findViewById(R.id.dialpg_code_img);
        // A code counts as drawn only when the image holds a BitmapDrawable with a non-null
        // bitmap.
        return code.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) code.getDrawable()).getBitmap() != null;
    }

    /** Taps the entry showing label in the area popup. */
    private static void pickArea(String label) {
        // The area rows come from a reply, so the test waits for the label to appear before
        // tapping it.
        ListView areas = shownPopup().findViewById(R.id.pop_area_lv);
        waitFor(() -> rowTexts(areas).contains(label));
        tapRow(areas, label);
    }

    @Test
    public void useTheServiceBenefitAtAShopThenItsQrCodeShows() {
        logIn();
        MemberEquityActivity benefits = benefits();
        assertEquals("普通会员", text(benefits, R.id.act_me_bg_title_txt));
        // Both the year and the expected validity are taken from LocalDate.now, so the check
        // follows the date the test runs on.
        assertEquals("有效期至：" + LocalDate.now().getYear() + "-12-31", text(benefits, R.id.act_me_bg_overdue_time_txt));
        assertEquals(Arrays.asList("免费标准洗车 | 立即兑换 | 共1次", "车载香薰礼盒一份 | 立即兑换 | 共1次"),
                rowTexts(rightsList(benefits)).subList(1, 3));
        // The tap goes on the exchange text inside the row, not on the row itself. waitForStart
        // waits for the next screen and open then takes it.
        tapInRow(rightsList(benefits), "免费标准洗车", R.id.item_act_me_rtxt);
        waitForStart(benefits);
        EquityAddressActivity address = open(benefits, EquityAddressActivity.class);

        click(address, R.id.act_eq_address_pro_txt);
        pickArea("陕西省");
        click(address, R.id.act_eq_address_city_txt);
        pickArea("西安市");
        click(address, R.id.act_ed_qd_btn);
        ListView shops = address.findViewById(R.id.act_eq_address_lv);
        // Seven rows come back after the search. Row 1 is the first shop and row 6 is the
        // end-of-list text.
        waitFor(() -> rowTexts(shops).size() == 7);
        assertEquals("车帮养洗车美容(小寨店) | [雁塔区]长安中路88号 | 美容洗车", rowTexts(shops).get(1));
        assertEquals("没有更多数据了", rowTexts(shops).get(6));
        tapRow(shops, "车帮养洗车美容(小寨店)");
        ExchangeFWActivity exchange = open(address, ExchangeFWActivity.class);
        assertEquals("免费标准洗车", text(exchange, R.id.act_fw_title_txt));
        assertEquals("车帮养洗车美容(小寨店)", text(exchange, R.id.act_exchange_fw_shop_name_txt));

        // The plate prefix comes from the grid dialog and the rest is typed. The record later
        // shows them joined, as 陕 followed by A12345.
        click(exchange, R.id.act_fw_chepai_txt);
        GridView prefixes = shownDialog().findViewById(R.id.grid_view_dialog_abbreviate);
        tapRow(prefixes, "陕");
        type(exchange, R.id.act_fw_chepai_edt, "A12345");
        type(exchange, R.id.act_fw_phone_edt, "13800138000");
        click(exchange, R.id.act_exchange_fw_duihuan_txt);
        // Exchanging asks for confirmation, and only tapping 确定 starts the next screen.
        assertTrue(dialogShows("确认要兑换该权益吗？"));
        tapInDialog("确定");
        waitForStart(exchange);
        assertEquals("兑换成功", toast());
        EquityRecordDetailsActivity record = open(exchange, EquityRecordDetailsActivity.class);
        waitFor(() -> "免费标准洗车".equals(text(record, R.id.act_erd_title_txt)));
        assertEquals("未使用", text(record, R.id.act_eq_rotxt_tip));
        // The exchanged service is valid for one month from today.
        assertEquals("有效期至：" + LocalDate.now().plusMonths(1), text(record, R.id.act_erd_youxiaoqii_txt));
        assertEquals("车帮养洗车美容(小寨店)", text(record, R.id.act_eq_re_dp_txt));
        assertEquals("陕A12345", text(record, R.id.act_eq_re_shouhuo_txt));
        assertEquals("长安中路88号", text(record, R.id.act_eq_re_address_txt));
        assertEquals("立即使用", text(record, R.id.act_eq_re_details_rotxt));
        // Use-now opens the QR dialog. Dismissing it means the final qrCodeShown wait can only
        // pass on a newly shown dialog.
        click(record, R.id.act_eq_re_details_rotxt);
        assertTrue(qrCodeShown());
        shownDialog().dismiss();

        // The record is finished and results passed back to exchange and then to address; address
        // finishing shows the whole exchange chain closes.
        record.finish();
        returnResult(exchange, record);
        returnResult(address, exchange);
        assertTrue(address.isFinishing());

        MemberEquityActivity again = benefits();
        // The count in row 1 has dropped to zero, and tapping exchange now brings up the QR code.
        assertEquals("免费标准洗车 | 立即兑换 | 共0次", rowTexts(rightsList(again)).get(1));
        tapInRow(rightsList(again), "免费标准洗车", R.id.item_act_me_rtxt);
        waitFor(BenefitJobsTest::qrCodeShown);
    }

    @Test
    public void anotherProvinceClearsTheCitySoTheShopSearchAsksForOne() {
        // Picking another province drops the city picked for the previous one.
        logIn();
        MemberEquityActivity benefits = benefits();
        tapInRow(rightsList(benefits), "免费标准洗车", R.id.item_act_me_rtxt);
        waitForStart(benefits);
        EquityAddressActivity address = open(benefits, EquityAddressActivity.class);
        click(address, R.id.act_eq_address_pro_txt);
        pickArea("陕西省");
        click(address, R.id.act_eq_address_city_txt);
        pickArea("西安市");
        click(address, R.id.act_eq_address_pro_txt);
        pickArea("河南省");

        // The city text is emptied, so the search gives the same toast as when nothing has been
        // picked.
        assertEquals("", text(address, R.id.act_eq_address_city_txt));
        assertEquals("请选择省市", toastOf(address, R.id.act_ed_qd_btn));
    }

    @Test
    public void redeemTheGoodsBenefitToAnAddressThenItIsUsedUp() {
        logIn();
        MemberEquityActivity benefits = benefits();
        // The goods benefit opens ExchangeSTActivity directly, with no shop search.
        tapInRow(rightsList(benefits), "车载香薰礼盒一份", R.id.item_act_me_rtxt);
        waitForStart(benefits);
        ExchangeSTActivity exchange = open(benefits, ExchangeSTActivity.class);
        assertEquals("车载香薰礼盒一份", text(exchange, R.id.act_exchange_st_title_txt));

        click(exchange, R.id.act_select_address_txt);
        SelectAddressActivity select = open(exchange, SelectAddressActivity.class);
        ListView addresses = select.findViewById(R.id.act_lv_select_address);
        // The logged-in account has exactly one address, marked as the default.
        waitFor(() -> addresses.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("王师傅 | 13800138000 | [默认]陕西省西安市雁塔区科技路48号创业广场B座1201"),
                rowTexts(addresses));
        // Tapping the row's checkbox picks it. returnResult hands the choice to exchange, which
        // fills in the name, phone and address fields.
        tapInRow(addresses, "王师傅", R.id.item_receive_add_cb);
        returnResult(exchange, select);
        assertEquals("王师傅", text(exchange, R.id.act_ex_st_user_name_txt));
        assertEquals("13800138000", text(exchange, R.id.act_ex_st_user_phone_txt));
        assertEquals("陕西省西安市雁塔区科技路48号创业广场B座1201", text(exchange, R.id.act_ex_st_user_address_txt));

        click(exchange, R.id.act_exchange_st_duihuan_txt);
        tapInDialog("确定");
        waitForStart(exchange);
        assertEquals("兑换成功", toast());
        EquityRecordDetailsActivity record = open(exchange, EquityRecordDetailsActivity.class);
        waitFor(() -> "车载香薰礼盒一份".equals(text(record, R.id.act_erd_title_txt)));
        // A goods record is pending shipment: the status and the action both read 待发货, and the tip
        // label names the receiver instead of a shop.
        assertEquals("待发货", text(record, R.id.act_eq_rotxt_tip));
        assertEquals("待发货", text(record, R.id.act_eq_re_details_rotxt));
        assertEquals("收  货  人：", text(record, R.id.act_eq_re_tip_txt));
        assertEquals("王师傅", text(record, R.id.act_eq_re_shouhuo_txt));
        assertEquals("陕西省西安市雁塔区科技路48号创业广场B座1201", text(record, R.id.act_eq_re_address_txt));
        record.finish();
        returnResult(exchange, record);
        assertTrue(exchange.isFinishing());

        MemberEquityActivity again = benefits();
        // Row 2's count is now zero, so tapping it gives the used-up toast and starts nothing.
        assertEquals("车载香薰礼盒一份 | 立即兑换 | 共0次", rowTexts(rightsList(again)).get(2));
        tapInRow(rightsList(again), "车载香薰礼盒一份", R.id.item_act_me_rtxt);
        waitFor(() -> "该权益次数已用完".equals(toast()));
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void benefitScreensRefuseARankTooLowAndIncompleteInput() {
        logIn();
        MemberEquityActivity benefits = benefits();
        // This benefit needs a higher member level. The dialog explains that, and no screen is
        // started.
        tapInRow(rightsList(benefits), "免费精致洗车", R.id.item_act_me_rtxt);
        assertTrue(dialogShows("会员等级不够！"));
        tapInDialog("我知道了");
        assertEquals(null, shadowOf(benefits).getNextStartedActivity());

        // Started directly with an intent holding rightsId, title and hytxt, so the screen's
        // checks run without the earlier steps.
        Intent shopIntent = new Intent(RuntimeEnvironment.getApplication(), EquityAddressActivity.class)
                .putExtra("rightsId", "1").putExtra("title", "免费标准洗车").putExtra("hytxt", "");
        EquityAddressActivity address = Robolectric.buildActivity(EquityAddressActivity.class, shopIntent).setup().get();
        // Choosing a city before a province is refused, and searching with neither picked is
        // refused too.
        click(address, R.id.act_eq_address_city_txt);
        assertEquals("请选择省份", toast());
        click(address, R.id.act_ed_qd_btn);
        assertEquals("请选择省市", toast());

        Intent fwIntent = new Intent(RuntimeEnvironment.getApplication(), ExchangeFWActivity.class)
                .putExtra("shopAddress", "长安中路88号").putExtra("shopId", "2").putExtra("shopName", "车帮养洗车美容(小寨店)")
                .putExtra("rightsId", "1").putExtra("title", "免费标准洗车").putExtra("hytxt", "");
        ExchangeFWActivity exchange = Robolectric.buildActivity(ExchangeFWActivity.class, fwIntent).setup().get();
        // With no plate, the format check fails first. A1234 is one character short and also
        // fails. Only with A12345 does the click reach the phone checks: empty, then ten digits.
        type(exchange, R.id.act_fw_phone_edt, "13800138000");
        assertEquals("车牌号格式不正确！", toastOf(exchange, R.id.act_exchange_fw_duihuan_txt));
        type(exchange, R.id.act_fw_chepai_edt, "A1234");
        assertEquals("车牌号格式不正确！", toastOf(exchange, R.id.act_exchange_fw_duihuan_txt));
        type(exchange, R.id.act_fw_chepai_edt, "A12345");
        type(exchange, R.id.act_fw_phone_edt, "");
        assertEquals("请输入手机号", toastOf(exchange, R.id.act_exchange_fw_duihuan_txt));
        type(exchange, R.id.act_fw_phone_edt, "1380013800");
        assertEquals("请输入正确的手机号码", toastOf(exchange, R.id.act_exchange_fw_duihuan_txt));

        Intent stIntent = new Intent(RuntimeEnvironment.getApplication(), ExchangeSTActivity.class)
                .putExtra("rightsId", "2").putExtra("title", "车载香薰礼盒一份").putExtra("hytxt", "");
        ExchangeSTActivity goods = Robolectric.buildActivity(ExchangeSTActivity.class, stIntent).setup().get();
        // Exchanging with no address picked is refused. The select screen's toolbar subtitle opens
        // EditAddressActivity titled for a new address.
        assertEquals("请选择地址", toastOf(goods, R.id.act_exchange_st_duihuan_txt));
        click(goods, R.id.act_select_address_txt);
        SelectAddressActivity select = open(goods, SelectAddressActivity.class);
        click(select, R.id.toolbar_subtitle);
        EditAddressActivity add = open(select, EditAddressActivity.class);
        assertEquals("新建地址", text(add, R.id.toolbar_title));
    }
}
