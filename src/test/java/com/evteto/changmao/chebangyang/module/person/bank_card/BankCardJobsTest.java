/*
 * Exercises the bank-card screens for phone 13800138000, whose account starts with one card ending
 * 3445 and no payment password. Adding a card first sends the user to set that password. After
 * that, the password is asked for in a dialog before AddBankCardActivity opens. The tests check
 * the list, the personal tab's card count and the add screen's refusals in the order it makes
 * them. bankCardCount waits for the user-centre reply before it reads the count.
 */
package com.evteto.changmao.chebangyang.module.person.bank_card;

import static com.evteto.changmao.chebangyang.module.person.purse.WalletSteps.fillInCard;
import static com.evteto.changmao.chebangyang.module.person.purse.WalletSteps.openPersonalTab;
import static com.evteto.changmao.chebangyang.module.person.purse.WalletSteps.setPayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.purse.ChooseBankCardActivity;
import com.evteto.changmao.chebangyang.module.person.userPayPwd.SetPayPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

import stubserver.Store;


/**
 * The bank cards of the personal tab: the list, adding a card after the payment password,
 * and unbinding one.
 */
public class BankCardJobsTest extends AppTestCase {

    @Test
    public void addACardAfterSettingThePaymentPasswordAndSeeItListed() {
        MainActivity main = openPersonalTab("13800138000");
        // The seed account holds one card.
        assertEquals("1", bankCardCount(main));
        click(main, R.id.yinhangka_lly);
        BankCardBindingActivity cards = opened(main, BankCardBindingActivity.class);
        RecyclerView list = cards.findViewById(R.id.bank_card_act_mLv);
        // Card numbers show masked down to their last four digits.
        assertEquals(Collections.singletonList("**** **** **** 3445 | 解除绑定"), rowTexts(list));

        // No payment password yet: it is set first, and the list comes back.
        click(cards, R.id.act_bank_card_binding_lly);
        SetPayPwdActivity setPwd = opened(cards, SetPayPwdActivity.class);
        setPayPassword(setPwd, "135790");
        // Handing back the password screen's result makes the card screen reload, and nothing else
        // is started.
        returnResult(cards, setPwd);
        replied();
        assertNull(shadowOf(cards).getNextStartedActivity());

        click(cards, R.id.act_bank_card_binding_lly);
        ((EditText) shownDialog().findViewById(R.id.password_pay)).setText("135790");
        // Setting the six digits alone sends the check, and a right password starts the add
        // screen.
        waitForStart(cards);
        AddBankCardActivity add = opened(cards, AddBankCardActivity.class);
        assertEquals("请选择银行卡", text(add, R.id.txt_bank_card));
        fillInCard(add, "招商银行", "王师傅", "6225880211223344");
        assertEquals("招商银行", text(add, R.id.txt_bank_card));
        // The address shows the area fillInCard picked.
        assertEquals("北京市 北京市", text(add, R.id.txt_bank_card_address));
        click(add, R.id.btn_bank_card_ok);
        clickText(shownDialog().getWindow().getDecorView(), "确定");
        returnResult(cards, add);
        waitFor(() -> rowTexts(list).size() == 2);
        // The new card follows the seed one and is masked to 3344, the last four digits of
        // 6225880211223344.
        assertEquals(Arrays.asList("**** **** **** 3445 | 解除绑定", "**** **** **** 3344 | 解除绑定"), rowTexts(list));

        MainActivity back = startOnTab(R.id.tab_person);
        // The tab now counts two cards.
        assertEquals("2", bankCardCount(back));
    }

    @Test
    public void unbindACardWithItsButton() {
        MainActivity main = openPersonalTab("13800138000");
        click(main, R.id.yinhangka_lly);
        BankCardBindingActivity cards = opened(main, BankCardBindingActivity.class);
        RecyclerView list = cards.findViewById(R.id.bank_card_act_mLv);
        // The button sends delBankCard at once, with no payment password asked.
        clickText(rows(list).get(0), "解除绑定");
        // Both the toast and the emptied list wait on the delete reply.
        waitFor(() -> "解绑成功".equals(toast()) && rowTexts(list).isEmpty());

        MainActivity back = startOnTab(R.id.tab_person);
        // Unbinding the only card leaves a count of 0.
        assertEquals("0", bankCardCount(back));
    }

    @Test
    public void addingACardAsksForTheRightPasswordAndRefusesIncompleteOrBadDetails() {
        openPersonalTab("13800138000");
        // The password is set on a directly built screen, so the card screen never redirects.
        setPayPassword(Robolectric.buildActivity(SetPayPwdActivity.class).setup().get(), "135790");
        BankCardBindingActivity cards = Robolectric.buildActivity(BankCardBindingActivity.class).setup().get();
        replied();
        click(cards, R.id.act_bank_card_binding_lly);
        ((EditText) shownDialog().findViewById(R.id.password_pay)).setText("246802");
        // A wrong password gives a toast, and settling proves that no screen was started.
        waitFor(() -> "支付密码错误".equals(toast()));
        settle();
        assertNull(shadowOf(cards).getNextStartedActivity());

        // the withdrawal's card chooser takes the right one
        ChooseBankCardActivity chooser = Robolectric.buildActivity(ChooseBankCardActivity.class).setup().get();
        replied();
        // The withdrawal chooser's new-card row goes through the same password dialog.
        tapRow(chooser.findViewById(R.id.choose_bank_card_lv), "使用新卡提现");
        ((EditText) shownDialog().findViewById(R.id.password_pay)).setText("135790");
        waitForStart(chooser);
        AddBankCardActivity add = opened(chooser, AddBankCardActivity.class);
        // The add screen checks one thing per tap and shows a toast for it. The order is holder
        // name, card number, address, card type and agreement, then the reply's duplicate and
        // bad-number refusals.
        click(add, R.id.btn_bank_card_ok);
        assertEquals("请输入持卡人姓名！", toast());
        type(add, R.id.edt_bank_card_name, "王师傅");
        click(add, R.id.btn_bank_card_ok);
        assertEquals("请输入银行卡号！", toast());
        type(add, R.id.edt_bank_card_acc, "6225880211223344");
        // Opening and cancelling the area picker leaves no area chosen.
        click(add, R.id.txt_bank_card_address);
        clickText(shownDialog().getWindow().getDecorView(), "取消");
        click(add, R.id.btn_bank_card_ok);
        assertEquals("请选择开户地址！", toast());
        click(add, R.id.txt_bank_card_address);
        // The area picker needs two confirming taps before an area is set.
        clickText(shownDialog().getWindow().getDecorView(), "确定");
        clickText(shownDialog().getWindow().getDecorView(), "确定");
        click(add, R.id.btn_bank_card_ok);
        waitFor(() -> "请选择银行卡类型！".equals(toast()));

        fillInCard(add, "中国工商银行", "王师傅", "6222020200112233445");
        ((CheckBox) add.findViewById(R.id.checkbox_bank_card_ok)).setChecked(false);
        click(add, R.id.btn_bank_card_ok);
        assertEquals("未同意用户协议.", toast());
        ((CheckBox) add.findViewById(R.id.checkbox_bank_card_ok)).setChecked(true);
        click(add, R.id.btn_bank_card_ok);
        // With every field set and the agreement ticked, the reply refuses this number as already
        // bound.
        waitFor(() -> "该银行卡已绑定".equals(toast()));
        type(add, R.id.edt_bank_card_acc, "62258802");
        click(add, R.id.btn_bank_card_ok);
        // An eight-digit number is refused as wrong, and the screen stays open.
        waitFor(() -> "请输入正确的银行卡号！".equals(toast()));
        settle();
        assertFalse(add.isFinishing());
    }

    @Test
    public void aNewAddCardScreenAsksForTheAddressEvenAfterOneWasPickedBefore() {
        openPersonalTab("13800138000");
        setPayPassword(Robolectric.buildActivity(SetPayPwdActivity.class).setup().get(), "135790");
        BankCardBindingActivity cards = Robolectric.buildActivity(BankCardBindingActivity.class).setup().get();
        replied();
        click(cards, R.id.act_bank_card_binding_lly);
        ((EditText) shownDialog().findViewById(R.id.password_pay)).setText("135790");
        waitForStart(cards);
        AddBankCardActivity first = opened(cards, AddBankCardActivity.class);
        fillInCard(first, "招商银行", "王师傅", "6225880211223344");
        // Finishing the first screen drops it together with the address it picked.
        first.finish();

        // The address picked on the closed screen is not the next screen's: OK asks for one and sends nothing.
        click(cards, R.id.act_bank_card_binding_lly);
        ((EditText) shownDialog().findViewById(R.id.password_pay)).setText("135790");
        waitForStart(cards);
        AddBankCardActivity add = opened(cards, AddBankCardActivity.class);
        click(add, R.id.bank_card_type_rly);
        BankCardTypeActivity banks = opened(add, BankCardTypeActivity.class);
        tapRow(banks.findViewById(R.id.bank_card_act_type_lv), "招商银行");
        returnResult(add, banks);
        type(add, R.id.edt_bank_card_name, "王师傅");
        type(add, R.id.edt_bank_card_acc, "6225880211223344");
        click(add, R.id.btn_bank_card_ok);
        assertEquals("请选择开户地址！", toast());
        settle();
        // The Store still holds only user 1's seed card, so no add request was sent.
        assertEquals(1, Store.filter("bankCards", "userId", "1").size());
        assertFalse(add.isFinishing());
    }

    /** The personal tab's bank-card count, once the user centre has answered (the rank icon then shows). */
    private static String bankCardCount(MainActivity main) {
        // The member badge shows only once the user-centre reply is in, and so the count read
        // after it is current.
        waitFor(() -> main.findViewById(R.id.huiyuantequan_txt).getVisibility() == View.VISIBLE);
        return text(main, R.id.bank_card_count_txt);
    }
}
