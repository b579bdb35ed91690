/*
 * Checks that 查看订单 on the payment result screen passes through OrderContentActivity, which
 * finishes at once, to MyOrderActivity titled 全部. That list shows goods from the seed mall orders.
 */
package com.evteto.changmao.chebangyang.module.home.beautyandwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.mall.ShoppingTestCase;
import com.evteto.changmao.chebangyang.module.person.order.MyOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The payment result's 查看订单: OrderContentActivity hands over to all my orders.
 */
public class PayResultJobsTest extends ShoppingTestCase {

    @Test
    public void viewOrdersOpensAllMyOrders() {
        logIn();
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class).setup().get();
        click(result, R.id.chankandingdan_txt);
        OrderContentActivity content = next(result, OrderContentActivity.class);
        // OrderContentActivity only hands over, so it is already finishing once it has started the
        // order list.
        assertTrue(content.isFinishing());
        MyOrderActivity orders = next(content, MyOrderActivity.class);
        assertEquals("全部", text(orders, R.id.toolbar_title));
        ListView list = orders.findViewById(R.id.my_order_list_view);
        // The order list loads asynchronously; once one item shows, the other two are read without
        // waiting.
        waitFor(() -> deepRowTexts(list).contains("汽车香薰"));
        assertTrue(deepRowTexts(list).contains("座椅凉垫"));
        assertTrue(deepRowTexts(list).contains("玻璃水 2L"));
    }
}
