/*
 * Runs cart and checkout jobs end to end on the shopping test base, moving from screen to screen
 * with next, nextAfterReply and back. Totals are checked as displayed strings, and most of them
 * follow from the unit prices the tests imply: goods 4 costs 128.00, goods 3 costs 15.00 and goods
 * 12 costs 59.00. The tests cover a full purchase with an address change, coupons and balance
 * payment, the cart's refusals and line deletion, checkout refusals, buy-now, and picking the same
 * coupon twice. Items added to the cart in one test are expected only within that test, and each
 * test logs in again first, except the guest part at its start.
 */
package com.evteto.changmao.chebangyang.module.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.ntegralmall.OrderResultActivity;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.order.ConfirmOrderActivity;
import com.evteto.changmao.chebangyang.module.person.order.MyOrderActivity;
import com.evteto.changmao.chebangyang.module.person.pay.PayActivity;
import com.evteto.changmao.chebangyang.module.person.setpersion.EditAddressActivity;
import com.evteto.changmao.chebangyang.module.person.setpersion.ReceivingAddressActivity;
import com.evteto.changmao.chebangyang.module.shopcar.ShopCarsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart and its checkout (address, coupons, payment), and buying one item now.
 */
public class CartJobsTest extends ShoppingTestCase {

    @Test
    public void cartToCheckoutWithAddressAndCouponsToPaymentLeavesTheRestInTheCart() {
        logIn();
        // Goods 4 once and goods 3 twice gives 128 + 2 × 15 = 158.00, the cart total checked
        // below.
        addToCart("4", 1);
        GoodsDetailsActivity details = addToCart("3", 2);
        click(details, R.id.go_shop_car);
        ShopCarsActivity cart = next(details, ShopCarsActivity.class);
        ExpandableListView lines = cart.findViewById(R.id.shop_car_exblv);
        waitFor(() -> "¥158.00".equals(text(cart, R.id.price_shop_car_txt)));
        // The shop name sits in a group row, and deepRowTexts reaches it along with the nested
        // goods rows.
        assertTrue(deepRowTexts(lines).contains("车帮养自营商城"));

        // The row is rebuilt through the adapter, so the click acts on the live cart data: one
        // more 玻璃水 gives 158 + 15 = 173.00.
        row(lines, "玻璃水 2L").findViewById(R.id.add_item_shop_scar_txt).performClick();
        waitFor(() -> "¥173.00".equals(text(cart, R.id.price_shop_car_txt)));
        // Unchecking the 玻璃水 line removes all three units, 173 − 45 = 128.00, so only 座椅凉垫 goes to
        // checkout.
        row(lines, "玻璃水 2L").findViewById(R.id.item_shop_cb).performClick();
        waitFor(() -> "¥128.00".equals(text(cart, R.id.price_shop_car_txt)));

        click(cart, R.id.go_group_goods_order_btn);
        ConfirmOrderActivity confirm = next(cart, ConfirmOrderActivity.class);
        ListView shops = confirm.findViewById(R.id.act_confirm_order_custom_exp_lv);
        waitFor(() -> "¥128.00".equals(text(confirm, R.id.act_confirm_order_custom_all_price_txt)));
        assertTrue(deepRowTexts(shops).contains("座椅凉垫"));
        assertFalse(deepRowTexts(shops).contains("玻璃水 2L"));
        assertEquals("陕西省西安市雁塔区科技路48号创业广场B座1201", text(confirm, R.id.act_confirm_order_address_user_address_txt));

        // The address is changed on the address list, and the checkout shows it on return.
        click(confirm, R.id.act_confirm_order_address_rly);
        ReceivingAddressActivity addresses = next(confirm, ReceivingAddressActivity.class);
        ListView addressList = addresses.findViewById(R.id.receive_act_address_lv);
        // The one saved address is edited in place rather than a new one being added.
        waitFor(() -> addressList.getCount() == 1);
        row(addressList, "王师傅").findViewById(R.id.item_address_editor_btn).performClick();
        EditAddressActivity edit = next(addresses, EditAddressActivity.class);
        waitFor(() -> !text(edit, R.id.user_address_edt_act_address).isEmpty());
        type(edit, R.id.user_address_edt_act_address, "科技路50号");
        click(edit, R.id.btn_confirm_act_edit_address);
        waitFor(edit::isFinishing);
        // Passing the finished editor's result back to the list is what makes the list reload and
        // show 科技路50号.
        back(addresses, edit);
        waitFor(() -> deepRowTexts(addressList).contains("陕西省西安市雁塔区科技路50号"));
        back(confirm, addresses);
        waitFor(() -> "陕西省西安市雁塔区科技路50号".equals(text(confirm, R.id.act_confirm_order_address_user_address_txt)));

        // The shop's coupon (100 off 10) comes off the total; the platform coupon is kept as cashback.
        row(shops, "车帮养自营商城").findViewById(R.id.item_group_cart_order_shop_coupon_txt).performClick();
        ListView coupons = (ListView) inDialog(R.id.item_coupon_lv);
        waitFor(() -> coupons.getCount() == 1);
        // The shop coupon for 10 off 100 applies because 128 is over 100: 128 − 10 = 118.00.
        row(coupons, "自营商城满100减10").findViewById(R.id.item_coupon_use_c_btn).performClick();
        assertEquals("¥118.00", text(confirm, R.id.act_confirm_order_custom_all_price_txt));
        click(confirm, R.id.act_group_cart_order_platform_coupon_txt);
        // The same coupon list view is reused for the platform coupons, so the wait needs both the
        // count and the new row's text before it can tell the swap happened.
        waitFor(() -> coupons.getCount() == 1 && deepRowTexts(coupons).contains("平台通用券"));
        row(coupons, "平台通用券").findViewById(R.id.item_coupon_use_c_btn).performClick();
        // The platform coupon shows as 5 while the total stays at 118.00.
        assertEquals("5", text(confirm, R.id.act_group_cart_order_platform_coupon_txt));

        click(confirm, R.id.act_confirm_order_confirm_btn);
        PayActivity pay = nextAfterReply(confirm, PayActivity.class);
        waitFor(() -> "¥118.00".equals(text(pay, R.id.need_pay_monry_txt)));
        // Pays from the balance; payWith sets the payment password first if the user has none.
        OrderResultActivity result = payWith(pay, R.id.cb_act_pay_user_money);

        click(result, R.id.btn_go_order);
        MyOrderActivity orders = next(result, MyOrderActivity.class);
        ListView orderList = orders.findViewById(R.id.my_order_list_view);
        waitFor(() -> orderList.getCount() > 0);
        assertTrue(deepRowTexts(orderList).contains("座椅凉垫"));
        assertTrue(deepRowTexts(orderList).contains("待发货"));
        // The order list shows the paid amount after the shop coupon, not the 128.00 goods price.
        assertTrue(deepRowTexts(orderList).contains("合计：¥118.00"));

        // Back from the result: the cashier and the checkout close and the cart reloads.
        back(pay, result);
        // The cashier and the checkout finish themselves once the result screen opens, so back
        // only passes the results on.
        assertTrue(pay.isFinishing());
        back(confirm, pay);
        assertTrue(confirm.isFinishing());
        back(cart, confirm);
        waitFor(() -> !deepRowTexts(lines).contains("座椅凉垫"));
        assertTrue(deepRowTexts(lines).contains("玻璃水 2L"));
        // The 玻璃水 line stays in the cart but unchecked, so the total reads zero.
        assertEquals("¥0.00", text(cart, R.id.price_shop_car_txt));
    }

    @Test
    public void cartRefusesWhatItCannotDoAndDeletesTheCheckedLines() {
        // A guest adding to the cart is sent to login rather than getting a success toast.
        GoodsDetailsActivity guest = openGoods("3");
        click(guest, R.id.add_shop_car);
        inDialog(R.id.dialog_goods_confirm_btn).performClick();
        next(guest, LoginActivity.class);

        logIn();
        ShopCarsActivity empty = buildCart();
        // The empty-cart toast appears when the cart loads, and the checkout button repeats it.
        waitFor(() -> "购物车为空！".equals(toast()));
        click(empty, R.id.go_group_goods_order_btn);
        assertEquals("购物车为空！", toast());

        addToCart("3", 1);
        ShopCarsActivity cart = buildCart();
        ExpandableListView lines = cart.findViewById(R.id.shop_car_exblv);
        waitFor(() -> "¥15.00".equals(text(cart, R.id.price_shop_car_txt)));
        row(lines, "玻璃水 2L").findViewById(R.id.reduce_item_shop_scar_txt).performClick();
        // A line at quantity 1 refuses to go lower, and the total stays at 15.00.
        assertEquals("商品数量不能为0！", toast());

        row(lines, "玻璃水 2L").findViewById(R.id.item_shop_cb).performClick();
        waitFor(() -> "¥0.00".equals(text(cart, R.id.price_shop_car_txt)));
        click(cart, R.id.go_group_goods_order_btn);
        // With no line checked, both checkout and delete refuse with their own toasts.
        assertEquals("请选择需要购买的商品！", toast());
        click(cart, R.id.toolbar_subtitle);
        assertEquals("请选择要删除的商品！", toast());

        // The select-all box checks the one line again, so the total returns to 15.00.
        click(cart, R.id.checkbox_act_shio_car);
        waitFor(() -> "¥15.00".equals(text(cart, R.id.price_shop_car_txt)));
        click(cart, R.id.toolbar_subtitle);
        // Delete asks for confirmation first; after it, the emptied cart reloads and shows the
        // empty toast again.
        clickText(dialog(), "确定");
        waitFor(() -> "购物车为空！".equals(toast()));
        assertEquals(0, lines.getCount());
    }

    @Test
    public void checkoutRefusesACouponUnderItsThresholdAndAMissingAddress() {
        logIn();
        addToCart("4", 1);
        addToCart("3", 1);
        addToCart("12", 1);
        ShopCarsActivity cart = buildCart();
        ExpandableListView lines = cart.findViewById(R.id.shop_car_exblv);
        // 128 + 15 + 59 = 202.00; unchecking 座椅凉垫 leaves 15 + 59 = 74.00 for checkout.
        waitFor(() -> "¥202.00".equals(text(cart, R.id.price_shop_car_txt)));
        row(lines, "座椅凉垫").findViewById(R.id.item_shop_cb).performClick();
        waitFor(() -> "¥74.00".equals(text(cart, R.id.price_shop_car_txt)));
        click(cart, R.id.go_group_goods_order_btn);
        ConfirmOrderActivity confirm = next(cart, ConfirmOrderActivity.class);
        ListView shops = confirm.findViewById(R.id.act_confirm_order_custom_exp_lv);
        // 15.00 is under the free-delivery 99: the shop's 10.00 delivery is added.
        waitFor(() -> "¥84.00".equals(text(confirm, R.id.act_confirm_order_custom_all_price_txt)));
        // 好车品专营店 delivers only when chosen: 59.00 is under its free-delivery 88, so 8.00 is added.
        click(confirm, R.id.act_confirm_order_confirm_btn);
        // Submitting before a delivery method is chosen for 好车品专营店 is refused.
        assertEquals("请选择配送方式！", toast());
        row(shops, "好车品专营店").findViewById(R.id.act_confirm_order_custom_distribution_mode_txt).performClick();
        inDialog(R.id.item_bottom_distribution_type_distribution).performClick();
        // 84 + 8 delivery = 92.00.
        assertEquals("¥92.00", text(confirm, R.id.act_confirm_order_custom_all_price_txt));

        row(shops, "车帮养自营商城").findViewById(R.id.item_group_cart_order_shop_coupon_txt).performClick();
        ListView coupons = (ListView) inDialog(R.id.item_coupon_lv);
        waitFor(() -> coupons.getCount() == 1);
        row(coupons, "自营商城满100减10").findViewById(R.id.item_coupon_use_c_btn).performClick();
        // The shop's goods come to only 15.00, below the coupon's 100, so the coupon is refused
        // and the total stays the same.
        assertEquals("不满足使用条件", toast());
        assertEquals("¥92.00", text(confirm, R.id.act_confirm_order_custom_all_price_txt));

        click(confirm, R.id.act_confirm_order_address_rly);
        ReceivingAddressActivity addresses = next(confirm, ReceivingAddressActivity.class);
        ListView addressList = addresses.findViewById(R.id.receive_act_address_lv);
        waitFor(() -> addressList.getCount() == 1);
        row(addressList, "王师傅").findViewById(R.id.item_address_delete_btn).performClick();
        clickText(dialog(), "确定");
        // Deleting the only address, after confirming, leaves the checkout with nothing to show.
        waitFor(() -> addressList.getCount() == 0);
        back(confirm, addresses);
        waitFor(() -> "请选择收货地址！".equals(text(confirm, R.id.set_address_txt)));
        click(confirm, R.id.act_confirm_order_confirm_btn);
        assertEquals("收货地址不能为空！", toast());
        // The refused submit opened no cashier.
        assertNull(shadowOf(confirm).peekNextStartedActivity());
    }

    @Test
    public void buyNowOrdersJustThatItemAndLeavesTheCartAlone() {
        logIn();
        addToCart("4", 1);
        GoodsDetailsActivity details = openGoods("2");
        click(details, R.id.add_go_pay);
        // The quantity dialog starts at 1: +1, +1, −1 leaves 2.
        inDialog(R.id.dialog_goods_add_btn).performClick();
        inDialog(R.id.dialog_goods_add_btn).performClick();
        inDialog(R.id.dialog_goods_minus_btn).performClick();
        assertEquals("2", ((TextView) inDialog(R.id.dialog_goods_num_txt)).getText().toString());
        inDialog(R.id.dialog_goods_confirm_btn).performClick();
        assertEquals("立即购买", toast());
        ConfirmOrderActivity confirm = next(details, ConfirmOrderActivity.class);
        ListView shops = confirm.findViewById(R.id.act_confirm_order_custom_exp_lv);
        waitFor(() -> "¥69.80".equals(text(confirm, R.id.act_confirm_order_custom_all_price_txt)));
        assertTrue(deepRowTexts(shops).contains("汽车香薰"));
        // Only the bought item is listed, with its quantity of 2.
        assertTrue(deepRowTexts(shops).contains("x2"));

        click(confirm, R.id.act_confirm_order_confirm_btn);
        PayActivity pay = nextAfterReply(confirm, PayActivity.class);
        waitFor(() -> "¥69.80".equals(text(pay, R.id.need_pay_monry_txt)));
        // The cashier shows the balance and cashback figures in brackets, and the cashback row is
        // shown.
        assertEquals("（200.00）", text(pay, R.id.user_money_txt));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rly_act_pay_fanxian).getVisibility());
        assertEquals("（15.50）", text(pay, R.id.user_fanxian_txt));

        ShopCarsActivity cart = buildCart();
        ExpandableListView lines = cart.findViewById(R.id.shop_car_exblv);
        // The cart still holds just goods 4 at 128.00; buying now added nothing to it.
        waitFor(() -> "¥128.00".equals(text(cart, R.id.price_shop_car_txt)));
        assertFalse(deepRowTexts(lines).contains("汽车香薰"));
    }

    @Test
    public void pickingTheSameShopCouponAgainKeepsTheShopPrice() {
        logIn();
        GoodsDetailsActivity details = openGoods("4");
        click(details, R.id.add_go_pay);
        inDialog(R.id.dialog_goods_confirm_btn).performClick();
        ConfirmOrderActivity confirm = next(details, ConfirmOrderActivity.class);
        ListView shops = confirm.findViewById(R.id.act_confirm_order_custom_exp_lv);
        waitFor(() -> "¥128.00".equals(text(confirm, R.id.act_confirm_order_custom_all_price_txt)));

        // The shop shows its goods less the coupon (128 - 10), however often the coupon is picked.
        for (int i = 0; i < 2; i++) {
            row(shops, "车帮养自营商城").findViewById(R.id.item_group_cart_order_shop_coupon_txt).performClick();
            ListView coupons = (ListView) inDialog(R.id.item_coupon_lv);
            waitFor(() -> coupons.getCount() == 1);
            row(coupons, "自营商城满100减10").findViewById(R.id.item_coupon_use_c_btn).performClick();
        }
        assertEquals("¥118.00", text(row(shops, "车帮养自营商城").findViewById(R.id.item_group_cart_order_all_goods_price_txt)));
        assertEquals("¥118.00", text(confirm, R.id.act_confirm_order_custom_all_price_txt));
    }

    /** Adds num of a goods item to the cart from its detail page, which it returns. */
    private static GoodsDetailsActivity addToCart(String goodsId, int num) {
        GoodsDetailsActivity details = openGoods(goodsId);
        click(details, R.id.add_shop_car);
        // The loop starts at 1 because the dialog opens at quantity 1, so num − 1 taps reach num.
        for (int i = 1; i < num; i++) {
            inDialog(R.id.dialog_goods_add_btn).performClick();
        }
        inDialog(R.id.dialog_goods_confirm_btn).performClick();
        waitFor(() -> "加入购物车成功".equals(toast()));
        // Clears the success toast so a later toast read or wait cannot match this one.
        ShadowToast.reset();
        return details;
    }

    /** Opens the cart as the personal tab's 购物车 does. */
    private static ShopCarsActivity buildCart() {
        return Robolectric.buildActivity(ShopCarsActivity.class).setup().get();
    }
}
