/*
 * Drives the points mall end to end on Robolectric against the stub Store. One test redeems an
 * item and checks that the balance falls. One checks the refusals for a guest, a zero price and a
 * low level. Two check the exchange-order list, its paging and the detail it opens. Replies are
 * waited for with waitFor rather than assumed to have arrived. The paging test edits the Store
 * before any screen is built, so the list's first reply already sees the added orders.
 */
package com.evteto.changmao.chebangyang.module.ntegralmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.mall.ShoppingTestCase;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.order.ConfirmOrderActivity;
import com.evteto.changmao.chebangyang.module.person.order.OrderDetailActivity;
import com.evteto.changmao.chebangyang.module.person.pay.PayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

import stubserver.Store;

/**
 * Redeeming a points item (its level and points checks, the order, the payment,
 * the lower points), and the points exchange orders. The seed account (level 1) has 120 points.
 */
public class IntegralMallJobsTest extends ShoppingTestCase {

    @Test
    public void redeemAPointsItemFromThePointsMallAndThePointsDrop() {
        logIn();
        MainActivity main = startOnTab(R.id.tab_person);
        clickRow((GridView) main.findViewById(R.id.gv_person), "积分商城");
        IntegralMallActivity mall = next(main, IntegralMallActivity.class);
        ListView goods = mall.findViewById(R.id.shop_shangpin_gv);
        // The balance text is the sign that the points reply is in; the later checks rely on the
        // seed's 120.
        waitFor(() -> "120积分".equals(text(mall, R.id.integral_act_txt)));
        assertTrue(deepRowTexts(goods).contains("车载吸尘器"));

        clickRow(goods, "车用香薰片");
        CommodityDetailsActivity item = next(mall, CommodityDetailsActivity.class);
        waitFor(() -> "车用香薰片".equals(text(item, R.id.commodity_goods_name_txt)));
        assertEquals("¥1.00  +  100积分", text(item, R.id.commodity_goods_shop_price_txt));
        // One add takes the quantity from 1 to 2, so the totals double: 2 × 100 = 200 points and 2
        // × ¥1.00 = ¥2.00.
        click(item, R.id.commodity_goods_add_btn);
        assertEquals("200", text(item, R.id.commodity_all_goods_commodity));
        assertEquals("2.00", text(item, R.id.price_all_goods_commodity));
        // 200 points are needed against 120 held, so the buy is refused with a toast.
        click(item, R.id.buy_text);
        assertEquals("会员积分不足。", toast());
        // Back to one item: 100 points fits within 120, so this buy opens the order confirmation.
        click(item, R.id.commodity_goods_minus_btn);
        click(item, R.id.buy_text);

        ConfirmOrderActivity confirm = next(item, ConfirmOrderActivity.class);
        waitFor(() -> "¥1.00".equals(text(confirm, R.id.act_confirm_order_custom_all_price_txt)));
        assertEquals("100积分", text(confirm, R.id.act_confirm_order_custom_needs_jifen_txt));
        // The usable figure is the whole balance of 120, not the 100 the order needs.
        assertEquals("120积分", text(confirm, R.id.act_confirm_order_custom_use_jifen_txt));
        // A points order shows no platform coupon row.
        assertEquals(View.GONE, confirm.findViewById(R.id.act_group_cart_order_platform_coupon_rly).getVisibility());
        click(confirm, R.id.act_confirm_order_confirm_btn);
        // The pay screen starts only once the confirmed order's reply is in, so the step waits for
        // that reply.
        PayActivity pay = nextAfterReply(confirm, PayActivity.class);
        waitFor(() -> "¥1.00".equals(text(pay, R.id.need_pay_monry_txt)));
        OrderResultActivity result = payWith(pay, R.id.cb_act_pay_user_money);
        back(pay, result);

        // A fresh mall screen reads the balance again: 120 − 100 = 20 points.
        clickRow((GridView) main.findViewById(R.id.gv_person), "积分商城");
        IntegralMallActivity after = next(main, IntegralMallActivity.class);
        waitFor(() -> "20积分".equals(text(after, R.id.integral_act_txt)));
        clickRow((ListView) after.findViewById(R.id.shop_shangpin_gv), "车用香薰片");
        CommodityDetailsActivity again = next(after, CommodityDetailsActivity.class);
        waitFor(() -> "车用香薰片".equals(text(again, R.id.commodity_goods_name_txt)));
        // Now 100 points are needed against 20 held, so the same item is refused.
        click(again, R.id.buy_text);
        assertEquals("会员积分不足。", toast());
    }

    @Test
    public void pointsItemsRefuseAZeroPriceALowLevelAndAGuest() {
        // A guest is sent to LoginActivity before any price or points check.
        CommodityDetailsActivity guest = openCommodity("11");
        click(guest, R.id.buy_text);
        next(guest, LoginActivity.class);

        logIn();
        // Item 5 has a zero price and is refused before any order is made.
        CommodityDetailsActivity free = openCommodity("5");
        click(free, R.id.buy_text);
        assertEquals("商品价格不能为0。", toast());

        CommodityDetailsActivity vacuum = openCommodity("6");
        assertEquals("¥39.00  +  500积分", text(vacuum, R.id.commodity_goods_shop_price_txt));
        // Item 6 needs 500 points, more than the 120 held, yet the level toast is the one
        // expected.
        click(vacuum, R.id.buy_text);
        assertEquals("会员等级不足。", toast());
        // A refusal starts no screen.
        assertNull(shadowOf(vacuum).peekNextStartedActivity());
    }

    @Test
    public void exchangeOrdersListTheirStatusAndOpenTheDetail() {
        logIn();
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        click(mall, R.id.duihuanguanli_txt);
        ExchangeManagementActivity exchanges = next(mall, ExchangeManagementActivity.class);
        ListView list = exchanges.findViewById(R.id.lv_act_emact);
        waitFor(() -> deepRowTexts(list).contains("车用香薰片"));
        assertTrue(deepRowTexts(list).contains("待发货"));
        assertTrue(deepRowTexts(list).contains("¥1.00+积分100"));
        assertTrue(deepRowTexts(list).contains("官方价 ¥15.00"));

        // Scrolling to the end asks for the next page, which is empty.
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // These arguments put the first row at the top with every row visible, so the list counts
        // as scrolled to its end. The idle state that follows is what asks for the next page.
        scroll.onScroll(list, 0, list.getCount(), list.getCount());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> "没有更多订单了".equals(toast()));

        clickRow(list, "车用香薰片");
        OrderDetailActivity detail = next(exchanges, OrderDetailActivity.class);
        waitFor(() -> "等待商家发货".equals(text(detail, R.id.order_detail_act_prompt_txt)));
        // A points order's detail shows the 100 points it needs and has no refund button.
        assertEquals("100", text(detail, R.id.act_order_detail_need_jifen_txt));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rly_con_1).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_refund_btn).getVisibility());
    }

    @Test
    public void stoppingAtTheEndTwiceBeforeTheNextPageArrivesAsksForItOnce() {
        logIn();
        // Ten more exchange orders make a second page (a page holds ten).
        synchronized (Store.class) {
            // Order 4 is the seed exchange order. Its ten deep copies give eleven in all: ten on
            // page one and one on page two.
            JsonObject seed = Store.find("orders", "orderId", "4");
            for (int i = 1; i <= 10; i++) {
                // The copy is deep, so renaming its goods leaves the seed order unchanged.
                JsonObject order = seed.deepCopy();
                // Each copy gets a fresh id and its own time and name, for example i = 1 gives
                // 10:11:00 and 兑换品1.
                order.addProperty("orderId", Store.newId("orders", "orderId"));
                order.addProperty("createTime", "2018-06-05 10:" + (10 + i) + ":00");
                order.getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("goodsName", "兑换品" + i);
                Store.list("orders").add(order);
            }
        }
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        click(mall, R.id.duihuanguanli_txt);
        ExchangeManagementActivity exchanges = next(mall, ExchangeManagementActivity.class);
        ListView list = exchanges.findViewById(R.id.lv_act_emact);
        // Ten rows mean page one is full. The toasts are cleared so that an old toast can't pass
        // the final check.
        waitFor(() -> list.getCount() == 10);
        clearToasts();

        // The list comes to rest at its end twice before the next page has come back.
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        scroll.onScroll(list, 0, list.getCount(), list.getCount());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // This second idle comes before page two is back, so it must not send another request.
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getCount() == 11);
        settle();
        // Still eleven rows after settling, with each name once. A repeated page-two request would
        // have doubled rows.
        assertEquals(11, list.getCount());
        List<String> shown = deepRowTexts(list);
        assertEquals(1, Collections.frequency(shown, "车用香薰片"));
        for (int i = 1; i <= 10; i++) {
            assertEquals(1, Collections.frequency(shown, "兑换品" + i));
        }
        // Only page 2 was asked for: no empty page 3 came back.
        assertNotEquals("没有更多订单了", toast());
    }
}
