/*
 * Tests of booking maintenance. The 保养 tile opens MaintainShopListActivity, and a shop opens
 * MaintainActivity, whose expandable item list drives the total through ticks, quantities and
 * swapped goods. Settlement goes through SubMaintainOrdersActivity to PayActivity, and the order
 * then appears among the unpaid orders on the personal tab. The totals traced are 395 for 小保养, 430
 * with one more filter, 350 after the oil swap and 320 with the shop coupon.
 */
package com.evteto.changmao.chebangyang.module.home.maintain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.home.ServiceJobsTestCase;
import com.evteto.changmao.chebangyang.module.person.order.MyOrderActivity;
import com.evteto.changmao.chebangyang.module.person.pay.PayActivity;

import org.junit.Test;

import java.util.Arrays;

/**
 * Booking maintenance from the home tab, with its checks.
 */
public class MaintainJobsTest extends ServiceJobsTestCase {

    @Test
    public void bookMaintenanceWithASwappedOilAndAShopCoupon() {
        MainActivity main = homeLoggedIn();
        click(main, R.id.baoyang_txt);
        MaintainShopListActivity list = next(main, MaintainShopListActivity.class);
        AdapterView<?> shops = list.findViewById(R.id.lv_shop_list);
        assertEquals("大众2017款", text(list, R.id.toolbar_title));
        rowShowing(shops, "途虎养车工场店(凤城八路)");
        click(list, R.id.ely_service);
        tapRow(listIn(shownPopup()), "更换刹车油");
        // 更换刹车油 matches two shops, plus the footer row.
        waitFor(() -> shops.getAdapter().getCount() == 2 + 1);
        assertEquals("更换刹车油", text(list, R.id.txt_service));
        tapRow(shops, "鑫源汽车快修");

        MaintainActivity shop = next(list, MaintainActivity.class);
        AdapterView<?> items = shop.findViewById(R.id.my_exlv_act_maintain);
        rowShowing(items, "小保养");
        click(shop, R.id.go_settlement);
        // Settling with nothing ticked is refused with a zero-amount toast.
        assertEquals("金额不能为0", toast());

        rowShowing(items, "小保养").findViewById(R.id.item_group_check_box).performClick();
        assertEquals("¥395.00", text(shop, R.id.need_pay_txt_baoyang));
        rowShowing(items, "机油滤清器").findViewById(R.id.sub_num).performClick();
        // The filter quantity is already 1, so lowering it is refused.
        assertEquals("数量最小为1", toast());
        rowShowing(items, "机油滤清器").findViewById(R.id.add_num).performClick();
        // One more filter adds 35: 395 + 35 = 430.
        assertEquals("¥430.00", text(shop, R.id.need_pay_txt_baoyang));

        // 更换 hands the chosen goods back for the oil
        rowShowing(items, "机油").findViewById(R.id.change_btn).performClick();
        // The started intent is peeked before next takes that start, so that the result can be
        // delivered against it later.
        Intent change = shadowOf(shop).peekNextStartedActivity();
        ChangeGoodsActivity goods = next(shop, ChangeGoodsActivity.class);
        tapRow(goods.findViewById(R.id.change_goods_lv), "壳牌 喜力 HX7 5W-40");
        // Robolectric does not return the result by itself, so the chosen goods are handed back to
        // the shop screen here.
        shadowOf(shop).receiveResult(change, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        // The swapped oil brings the total from 430 down to 350.
        assertEquals("¥350.00", text(shop, R.id.need_pay_txt_baoyang));
        rowShowing(items, "壳牌 喜力 HX7 5W-40");

        click(shop, R.id.get_coupons_by_shop_id);
        AdapterView<?> shopCoupons = dialogList(R.id.dialog_lv_dp, "保养满300减30");
        rowShowing(shopCoupons, "保养满300减30").findViewById(R.id.item_shop_detial_coupons_rly).performClick();
        waitFor(() -> texts(rowShowing(shopCoupons, "保养满300减30")).contains("已领取"));

        click(shop, R.id.go_settlement);
        SubMaintainOrdersActivity confirm = next(shop, SubMaintainOrdersActivity.class);
        waitFor(() -> "350.00".equals(text(confirm, R.id.act_confirm_order_all_price_txt)));
        // the group's totals show on its last row only
        AdapterView<?> goodsRows = confirm.findViewById(R.id.act_sub_maintain_no_lv);
        // Row 1 is the oil group's last row, so it carries the labour fee with the oil's quantity
        // and price.
        assertEquals(Arrays.asList("机油", "工时费：¥0.00", "壳牌 喜力 HX7 5W-40", "x4", "¥55.00"), texts(goodsRows.getChildAt(1)));
        click(confirm, R.id.act_group_cart_order_shop_coupon_txt);
        AdapterView<?> coupons = dialogList(R.id.item_coupon_lv, "保养满300减30");
        rowShowing(coupons, "保养满300减30").findViewById(R.id.item_coupon_use_c_btn).performClick();
        // 350 meets the 300 threshold, so the coupon gives 350 − 30 = 320.
        assertEquals("320.00", text(confirm, R.id.act_confirm_order_all_price_txt));
        click(confirm, R.id.act_confirm_order_confirm_btn);
        // PayActivity starts only after the order reply, which is why nextAfterReply is used here.
        PayActivity pay = nextAfterReply(confirm, PayActivity.class);
        waitFor(() -> "¥320.00".equals(text(pay, R.id.need_pay_monry_txt)));

        MainActivity person = startOnTab(R.id.tab_person);
        click(person, R.id.daifukuan_txt);
        MyOrderActivity unpaid = next(person, MyOrderActivity.class);
        View order = rowShowing(unpaid.findViewById(R.id.my_order_list_view), "鑫源汽车快修");
        rowShowing(listIn(order), "壳牌 喜力 HX7 5W-40");
    }

    @Test
    public void untickingTheLabourRowTakesItsFeeOffTheTotal() {
        MainActivity main = homeLoggedIn();
        click(main, R.id.baoyang_txt);
        MaintainShopListActivity list = next(main, MaintainShopListActivity.class);
        tapRow(list.findViewById(R.id.lv_shop_list), "鑫源汽车快修");
        MaintainActivity shop = next(list, MaintainActivity.class);
        AdapterView<?> items = shop.findViewById(R.id.my_exlv_act_maintain);
        rowShowing(items, "小保养").findViewById(R.id.item_group_check_box).performClick();
        assertEquals("¥395.00", text(shop, R.id.need_pay_txt_baoyang));
        tapInRow(items, "小保养工时费", R.id.item_child_check_box);
        // Unticking the labour row takes its fee off: 395 − 335 = 60.
        assertEquals("¥335.00", text(shop, R.id.need_pay_txt_baoyang));
        assertFalse(((CheckBox) rowShowing(items, "小保养工时费").findViewById(R.id.item_child_check_box)).isChecked());
    }

    @Test
    public void aSortPickAfterAReloadShowsTheSortLabel() {
        MainActivity main = homeLoggedIn();
        click(main, R.id.baoyang_txt);
        MaintainShopListActivity list = next(main, MaintainShopListActivity.class);
        AdapterView<?> shops = list.findViewById(R.id.lv_shop_list);
        rowShowing(shops, "途虎养车工场店(凤城八路)");
        click(list, R.id.ely_paixu);
        tapRow(listIn(shownPopup()), "距离最近");
        // Waiting for the first sort's reload makes sure the second pick comes after a reload.
        waitFor(() -> texts(row(shops, 0)).contains("途虎养车工场店(凤城八路)"));
        click(list, R.id.ely_paixu);
        tapRow(listIn(shownPopup()), "评分最高");
        // The label is read at once, without waiting, after the second pick.
        assertEquals("评分最高", text(list, R.id.txt_paixu));
    }
}
