/*
 * Drives the cashier end to end against the stubbed shop. Each test logs in, buys a product to
 * reach PayActivity, then checks toasts, dialogs and the next started activity. Paying by balance
 * first requires setting a payment password. A wrong password starts nothing, and a right one
 * opens the order result and then the paid orders list. Amounts spent stay spent within a test, so
 * later cashier screens show the reduced balance or cashback. WeChat is checked through the intent
 * sent to a fake installed package, and Alipay through its failure toast and the order staying
 * unpaid.
 */
package com.evteto.changmao.chebangyang.module.person.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.mall.ShoppingTestCase;
import com.evteto.changmao.chebangyang.module.ntegralmall.OrderResultActivity;
import com.evteto.changmao.chebangyang.module.person.order.MyOrderActivity;
import com.evteto.changmao.chebangyang.module.person.userPayPwd.SetPayPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Paying an order on the cashier by balance or cashback with the payment password, by
 * WeChat or by Alipay.
 */
public class PayJobsTest extends ShoppingTestCase {

    @Test
    public void payByBalanceSetsThePasswordFirstTakesTheMoneyAndMovesTheOrderOn() {
        logIn();
        PayActivity pay = buyNow("3", 1);
        assertEquals("¥25.00", text(pay, R.id.need_pay_monry_txt));
        // Balance is the method already chosen, and the account has no payment password yet. So
        // confirming opens SetPayPwdActivity rather than the password dialog.
        click(pay, R.id.btn_confirm_pay);
        SetPayPwdActivity set = next(pay, SetPayPwdActivity.class);
        type(set, R.id.edt_act_set_pay, "123456");
        // The repeat differs in its last two digits, which must trigger the mismatch toast before
        // anything is saved.
        type(set, R.id.edt_act_set_pay_again, "123465");
        click(set, R.id.btn_act_set_pay);
        assertEquals("两次密码不相同！", toast());
        type(set, R.id.edt_act_set_pay_again, "123456");
        click(set, R.id.btn_act_set_pay);
        waitFor(set::isFinishing);
        back(pay, set);
        // The success toast is read only after control is back on the cashier.
        assertEquals("支付密码设置成功！", toast());

        click(pay, R.id.btn_confirm_pay);
        assertEquals("支付金额：¥25.00", text(inDialog(R.id.dialog_input_num)));
        ((EditText) inDialog(R.id.password_pay)).setText("654321");
        waitFor(() -> "支付密码错误".equals(toast()));
        // A refused password must leave the cashier without starting any activity.
        assertNull(shadowOf(pay).peekNextStartedActivity());

        click(pay, R.id.btn_confirm_pay);
        ((EditText) inDialog(R.id.password_pay)).setText("123456");
        waitForStart(pay);
        assertEquals("支付成功", toast());
        OrderResultActivity result = next(pay, OrderResultActivity.class);
        click(result, R.id.btn_go_order);
        MyOrderActivity paid = next(result, MyOrderActivity.class);
        assertEquals("待发货", text(paid, R.id.toolbar_title));
        ListView list = paid.findViewById(R.id.my_order_list_view);
        waitFor(() -> list.getCount() > 0);
        assertTrue(deepRowTexts(list).contains("玻璃水 2L"));
        assertTrue(deepRowTexts(list).contains("合计：¥25.00"));
        back(pay, result);
        assertTrue(pay.isFinishing());

        PayActivity next = buyNow("2", 1);
        // The 200.00 starting balance less the 25.00 just paid leaves 175.00 on the next cashier.
        assertEquals("（175.00）", text(next, R.id.user_money_txt));
    }

    @Test
    public void cashierRefusesNoMethodTooLittleBalanceAndTooLittleCashback() {
        logIn();
        PayActivity pay = buyNow("7", 1);
        assertEquals("¥299.00", text(pay, R.id.need_pay_monry_txt));
        click(pay, R.id.btn_confirm_pay);
        // Item 7 costs 299.00, more than the 200.00 balance, so the preselected balance method is
        // refused.
        assertEquals("账户余额不足！", toast());

        // 15.50 cashback does not cover 299.00, though the 200.00 balance is more than the cashback.
        click(pay, R.id.cb_act_pay_user_fanxian);
        click(pay, R.id.btn_confirm_pay);
        assertEquals("返现余额不足！", toast());

        // A second click unchecks cashback, leaving no method at all.
        click(pay, R.id.cb_act_pay_user_fanxian);
        click(pay, R.id.btn_confirm_pay);
        assertEquals("请选择支付方式！", toast());
        assertNull(shadowOf(pay).peekNextStartedActivity());
    }

    @Test
    public void cashbackPaysAnOrderItCoversWhileTheBalanceIsSmaller() {
        logIn();
        // Item 4 at 128.00 and two of item 2 for 69.80 are paid from the balance, bringing it down
        // to 2.20.
        payWith(buyNow("4", 1), R.id.cb_act_pay_user_money);
        payWith(buyNow("2", 2), R.id.cb_act_pay_user_money);

        // Balance 200.00 - 128.00 - 69.80 = 2.20 is less than the 15.50 cashback, which covers 1.00.
        PayActivity pay = redeem("11");
        assertEquals("（2.20）", text(pay, R.id.user_money_txt));
        assertEquals("¥1.00", text(pay, R.id.need_pay_monry_txt));
        OrderResultActivity result = payWith(pay, R.id.cb_act_pay_user_fanxian);
        back(pay, result);

        PayActivity after = buyNow("3", 1);
        // Cashback drops by the 1.00 paid, from 15.50 to 14.50, and the balance is untouched.
        assertEquals("（14.50）", text(after, R.id.user_fanxian_txt));
        assertEquals("（2.20）", text(after, R.id.user_money_txt));
    }

    @Test
    public void wechatHandsTheServersPrepayOrderToWechatAndAlipayAnswersUnpaid() {
        logIn();
        PayActivity pay = buyNow("3", 1);
        // The fake package must be installed before confirming, so the payment request has
        // somewhere to go.
        installWechat();

        click(pay, R.id.cb_act_pay_weichat);
        click(pay, R.id.btn_confirm_pay);
        // The WeChat intent is started through the application rather than the activity, so it is
        // read from the application's shadow.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        Bundle req = wechat.getExtras();
        // The prepay id is the one the stub server created for this order.
        assertTrue(req.getString("_wxapi_payreq_prepayid").startsWith("wxU"));
        assertEquals("Sign=WXPay", req.getString("_wxapi_payreq_packagevalue"));
        assertFalse(pay.findViewById(R.id.btn_confirm_pay).isClickable());

        click(pay, R.id.cb_act_pay_ali);
        click(pay, R.id.btn_confirm_pay);
        waitFor(() -> "支付失败".equals(toast()));
        assertNull(shadowOf(pay).peekNextStartedActivity());

        // The order list is built with orderStatus -2 and must still show the item with its
        // pay-now text.
        Intent unpaid = new Intent().putExtra("orderStatus", "-2");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, unpaid).setup().get();
        ListView list = orders.findViewById(R.id.my_order_list_view);
        waitFor(() -> deepRowTexts(list).contains("玻璃水 2L"));
        assertTrue(deepRowTexts(list).contains("去付款"));
    }

    /** Makes WeChat look installed: a package com.tencent.mm naming its payment screen. */
    private static void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.PayEntryActivity");
        // Registered through the package manager shadow, so the app's lookups of com.tencent.mm
        // find this package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }
}
