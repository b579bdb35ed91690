package com.evteto.changmao.chebangyang.module.mall;

import static com.evteto.changmao.chebangyang.module.person.purse.WalletSteps.setPayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.ntegralmall.CommodityDetailsActivity;
import com.evteto.changmao.chebangyang.module.ntegralmall.OrderResultActivity;
import com.evteto.changmao.chebangyang.module.person.order.ConfirmOrderActivity;
import com.evteto.changmao.chebangyang.module.person.pay.PayActivity;
import com.evteto.changmao.chebangyang.module.person.userPayPwd.SetPayPwdActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps shared by the mall, cart, payment and order job tests: buying, redeeming and
 * paying, and the rows of lists that hold lists.
 */
public abstract class ShoppingTestCase extends AppTestCase {

    /** Opens the detail page of a goods item as the mall grid does. */
    public static GoodsDetailsActivity openGoods(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putInt("goodsType", 1);
        bundle.putString("goodsId", goodsId);
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        waitFor(() -> !text(details, R.id.goods_detail_goods_price).isEmpty());
        return details;
    }

    /** The view of this id in the latest shown dialog that has one. */
    public static View inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no dialog shows view " + id);
    }

    /** The latest shown dialog's window. */
    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d.getWindow().getDecorView();
    }

    /** Buys num of a mall goods item at once: details, buy now, confirm; returns the cashier. */
    public static PayActivity buyNow(String goodsId, int num) {
        GoodsDetailsActivity details = openGoods(goodsId);
        click(details, R.id.add_go_pay);
        for (int i = 1; i < num; i++) {
            inDialog(R.id.dialog_goods_add_btn).performClick();
        }
        inDialog(R.id.dialog_goods_confirm_btn).performClick();
        return confirm(details);
    }

    /** Redeems a points goods item: its detail page, 马上兑换, confirm; returns the cashier. */
    public static PayActivity redeem(String goodsId) {
        CommodityDetailsActivity details = openCommodity(goodsId);
        click(details, R.id.buy_text);
        return confirm(details);
    }

    /** Submits the order confirmation the screen opened; returns the cashier it opens. */
    private static PayActivity confirm(Activity from) {
        ConfirmOrderActivity confirm = next(from, ConfirmOrderActivity.class);
        waitFor(() -> !text(confirm, R.id.act_confirm_order_all_price_txt).isEmpty());
        click(confirm, R.id.act_confirm_order_confirm_btn);
        PayActivity pay = nextAfterReply(confirm, PayActivity.class);
        waitFor(() -> !text(pay, R.id.need_pay_monry_txt).isEmpty());
        return pay;
    }

    /** Opens the detail page of a points goods item as the points mall does. */
    public static CommodityDetailsActivity openCommodity(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putInt("goodsType", 4);
        bundle.putString("goodsId", goodsId);
        CommodityDetailsActivity details = Robolectric.buildActivity(CommodityDetailsActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        waitFor(() -> !text(details, R.id.commodity_goods_name_txt).isEmpty());
        return details;
    }

    /** Taps the row of a list (scrolled into view or not) that shows label. */
    public static void clickRow(AdapterView<?> list, String label) {
        int position = positionOf(list, label);
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getItemIdAtPosition(position));
    }

    /** The row of a list (scrolled into view or not) that shows label, bound as the list binds it. */
    public static View row(AdapterView<?> list, String label) {
        return list.getAdapter().getView(positionOf(list, label), null, list);
    }

    private static int positionOf(AdapterView<?> list, String label) {
        for (int position = 0; position < list.getCount(); position++) {
            List<String> shown = new ArrayList<>();
            collectDeep(list.getAdapter().getView(position, null, list), shown);
            if (shown.contains(label)) {
                return position;
            }
        }
        throw new AssertionError("no row shows " + label + ": " + deepRowTexts(list));
    }

    /** Closes child, unless it closed itself, and hands its result to parent, as a return does. */
    public static void back(Activity parent, Activity child) {
        if (!child.isFinishing()) {
            child.finish();
        }
        returnResult(parent, child);
    }

    /**
     * Pays on the cashier with the payment method of the given check box (balance or cashback),
     * setting the payment password 123456 first when the user has none; returns the result screen.
     */
    public static OrderResultActivity payWith(PayActivity pay, int checkBoxId) {
        if (!((CheckBox) pay.findViewById(checkBoxId)).isChecked()) {
            click(pay, checkBoxId);
        }
        click(pay, R.id.btn_confirm_pay);
        Intent started = shadowOf(pay).peekNextStartedActivity();
        if (started != null && started.getComponent().getClassName().equals(SetPayPwdActivity.class.getName())) {
            SetPayPwdActivity set = next(pay, SetPayPwdActivity.class);
            setPayPassword(set, "123456");
            back(pay, set);
            assertEquals("支付密码设置成功！", toast());
            click(pay, R.id.btn_confirm_pay);
        }
        ((EditText) inDialog(R.id.password_pay)).setText("123456");
        waitForStart(pay);
        assertEquals("支付成功", toast());
        return next(pay, OrderResultActivity.class);
    }

    /** The texts of all rows of a list, scrolled into view or not, with the rows of lists inside them. */
    public static List<String> deepRowTexts(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (int position = 0; position < list.getCount(); position++) {
            collectDeep(list.getAdapter().getView(position, null, list), out);
        }
        return out;
    }

    private static void collectDeep(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof AdapterView) {
            out.addAll(deepRowTexts((AdapterView<?>) v));
        } else if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) {
                out.add(t);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectDeep(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
