/*
 * Drives the wallet screens against the stub server's Store. These are the purse and its money
 * flow, the withdrawal screen with its password dialogs and card chooser, the withdrawal records
 * and details, and the cashback records pager. The seed user 13800138000 starts with a 200.00
 * balance, 15.50 cashback and one card ending 3445, but no payment password, so each withdrawal
 * test sets one first. Some flows follow tapped screens with opened and returnResult. Others build
 * an activity directly and wait for its requests with replied(). List rows are compared as texts
 * joined by " | ", each list ending in the paging footer.
 */
package com.evteto.changmao.chebangyang.module.person.purse;

import static com.evteto.changmao.chebangyang.module.person.purse.WalletSteps.fillInCard;
import static com.evteto.changmao.chebangyang.module.person.purse.WalletSteps.openPersonalTab;
import static com.evteto.changmao.chebangyang.module.person.purse.WalletSteps.setPayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.MyFragmentViewPagerTabAdapter;
import com.evteto.changmao.chebangyang.module.person.bank_card.AddBankCardActivity;
import com.evteto.changmao.chebangyang.module.person.order.ReappearanceActivity;
import com.evteto.changmao.chebangyang.module.person.userPayPwd.SetPayPwdActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubserver.Store;

/**
 * The wallet with its money records, a withdrawal to a bank card with its records,
 * and the cashback records.
 */
public class WalletJobsTest extends AppTestCase {

    /**
     * Withdrawal times are stamped when the test runs, so they are matched by this pattern, not by
     * a fixed value.
     */
    private static final String TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";

    /** The paging footer a records list shows under its last row once all rows are loaded. */
    private static final String END = "没有更多数据了";

    @Test
    public void theWalletShowsTheBalancesAndTheMoneyRecordsOfEachTab() {
        MainActivity main = openPersonalTab("13800138000");
        tapRow(main.findViewById(R.id.gv_person), "我的钱包");
        PurseActivity purse = opened(main, PurseActivity.class);
        assertEquals("200.00", text(purse, R.id.act_pures_money_txt));
        assertEquals("15.50", text(purse, R.id.act_cash_back_txt));

        click(purse, R.id.toolbar_subtitle);
        CapitalFlowActivity flow = opened(purse, CapitalFlowActivity.class);
        ListView records = flow.findViewById(R.id.act_capital_flow_lv);
        // These are the expenses, newest first. They sum to 40.00 + 1.00 + 39.90 + 128.00 =
        // 208.90, which against the 408.90 top-up leaves the 200.00 balance.
        List<String> spent = Arrays.asList(
                "订单支付：201806071200003 | 2018-06-07 12:01:00 | -40.00",
                "订单支付：201806061400004 | 2018-06-06 14:01:00 | -1.00",
                "订单支付：201806051030001 | 2018-06-05 10:31:00 | -39.90",
                "订单支付：201806011000002 | 2018-06-01 10:01:00 | -128.00");
        List<String> topUp = Collections.singletonList("账户充值 | 2018-06-01 10:00:30 | +408.90");
        // The all view interleaves by time, newest first, so the earliest entry, the top-up, comes
        // last before the footer.
        assertEquals(join(spent, topUp, END), rowTexts(records));

        // The tab buttons reload the same ListView, so assertRows waits for its content to change.
        click(flow, R.id.act_capital_income_btn);
        assertRows(join(topUp, END), records);
        click(flow, R.id.act_capital_expenditure_btn);
        assertRows(join(spent, END), records);
        click(flow, R.id.act_capital_all_btn);
        assertRows(join(spent, topUp, END), records);
    }

    @Test
    public void withdrawToTheBankCardAfterSettingThePaymentPassword() {
        MainActivity main = openPersonalTab("13800138000");
        tapRow(main.findViewById(R.id.gv_person), "我的钱包");
        PurseActivity purse = opened(main, PurseActivity.class);
        click(purse, R.id.act_purse_lly);
        MyPurseActivity myPurse = opened(purse, MyPurseActivity.class);
        assertEquals("200.00", text(myPurse, R.id.act_pures_money_txt));

        // The seed user has no payment password yet.
        click(myPurse, R.id.go_withdrawals_txt);
        SetPayPwdActivity setPwd = opened(myPurse, SetPayPwdActivity.class);
        setPayPassword(setPwd, "135790");
        // Returning the set-password result lets MyPurseActivity go on to the withdrawal screen.
        returnResult(myPurse, setPwd);
        WithdrawalsActivity withdraw = opened(myPurse, WithdrawalsActivity.class);
        assertEquals("中国工商银行(3445)", text(withdraw, R.id.bank_card_txt));
        // The amount field's hint carries the balance available to withdraw.
        assertEquals("余额:200.00", ((EditText) withdraw.findViewById(R.id.pick_money_edt)).getHint().toString());

        type(withdraw, R.id.pick_money_edt, "50");
        click(withdraw, R.id.turn_out_withdrawals);
        Dialog password = shownDialog();
        assertEquals("¥50", ((TextView) password.findViewById(R.id.txt_tixian_money)).getText().toString());
        ((EditText) password.findViewById(R.id.password_tixian)).setText("135790");
        waitFor(withdraw::isFinishing);
        assertEquals("提现申请已提交", toast());
        returnResult(myPurse, withdraw);
        // The balance refreshes after the result returns: 200.00 - 50 = 150.00.
        waitFor(() -> "150.00".equals(text(myPurse, R.id.act_pures_money_txt)));

        click(myPurse, R.id.toolbar_subtitle);
        PresentRecordActivity withdrawals = opened(myPurse, PresentRecordActivity.class);
        ListView list = withdrawals.findViewById(R.id.act_present_record_lv);
        // The first row is split into its fields. Its time is matched by pattern and must reappear
        // unchanged on the details screen.
        List<String> row = Arrays.asList(rowTexts(list).get(0).split(" \\| "));
        assertEquals(Arrays.asList(rowTexts(list).get(0), END), rowTexts(list));
        assertEquals("提现金额：￥50.00", row.get(0));
        assertTrue(row.get(1).matches(TIME));
        assertEquals(Arrays.asList("【中国工商银行】**** **** **** 3445", "待处理"), row.subList(2, 4));

        tapRow(list, "待处理");
        GiveDetailsActivity details = opened(withdrawals, GiveDetailsActivity.class);
        assertEquals("提现申请已提交，等待处理...\n预计3-5个工作日到账！请耐心等待...",
                text(details, R.id.details_act_result_txt));
        assertEquals(row.get(1), text(details, R.id.details_act_result_time_txt));
        assertEquals("中国工商银行****3445", text(details, R.id.details_act_result_bank_card_txt));
        assertEquals("¥50.00", text(details, R.id.details_act_result_money_txt));
    }

    @Test
    public void withdrawToANewCardAddedFromTheCardChooser() {
        openPersonalTab("13800138000");
        // The screens are built directly, and replied() waits for the withdrawal screen's startup
        // requests, such as its card list, before the chooser is used.
        SetPayPwdActivity setPwd = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        setPayPassword(setPwd, "135790");
        WithdrawalsActivity withdraw = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();
        replied();

        click(withdraw, R.id.bank_card_txt);
        ListView cards = shownDialog().findViewById(R.id.choose_bank_card_lv);
        assertEquals(Arrays.asList("中国工商银行(3445)", "使用新卡提现"), rowTexts(cards));
        tapRow(cards, "使用新卡提现");
        // The new-card path asks for the password in its own dialog, field password_pay, not the
        // withdrawal's password_tixian.
        Dialog password = shownDialog();
        ((EditText) password.findViewById(R.id.password_pay)).setText("135790");
        waitForStart(withdraw);
        AddBankCardActivity add = opened(withdraw, AddBankCardActivity.class);
        fillInCard(add, "招商银行", "王师傅", "6225880211223344");
        click(add, R.id.btn_bank_card_ok);
        // Saving the card shows a confirmation dialog, and its confirm button must be pressed
        // before the result goes back.
        clickText(shownDialog().getWindow().getDecorView(), "确定");
        returnResult(withdraw, add);

        // The new list reopens the chooser.
        ListView again = shownDialog().findViewById(R.id.choose_bank_card_lv);
        // The added card sits before the new-card entry and is labelled by the last four digits of
        // 6225880211223344.
        assertEquals(Arrays.asList("中国工商银行(3445)", "招商银行(3344)", "使用新卡提现"), rowTexts(again));
        tapRow(again, "招商银行(3344)");
        assertEquals("招商银行(3344)", text(withdraw, R.id.bank_card_txt));
        type(withdraw, R.id.pick_money_edt, "20");
        click(withdraw, R.id.turn_out_withdrawals);
        ((EditText) shownDialog().findViewById(R.id.password_tixian)).setText("135790");
        waitFor(withdraw::isFinishing);

        PresentRecordActivity withdrawals = Robolectric.buildActivity(PresentRecordActivity.class).setup().get();
        replied();
        List<String> rows = rowTexts((ListView) withdrawals.findViewById(R.id.act_present_record_lv));
        assertEquals(Arrays.asList(rows.get(0), END), rows);
        assertTrue(rows.get(0).endsWith("【招商银行】**** **** **** 3344 | 待处理"));
    }

    @Test
    public void aWithdrawalIsRefusedWithoutCardOrAmountOrWithAWrongPassword() {
        // 李女士 has no bank card.
        openPersonalTab("13700137000");
        // This seed user has no card, so the card check fires before any amount rule.
        WithdrawalsActivity noCard = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();
        replied();
        type(noCard, R.id.pick_money_edt, "10");
        click(noCard, R.id.turn_out_withdrawals);
        assertEquals("请选择提现到账银行卡！", toast());

        openPersonalTab("13800138000");
        SetPayPwdActivity setPwd = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        setPayPassword(setPwd, "135790");
        WithdrawalsActivity withdraw = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();
        replied();
        assertEquals("提现额度10~5000元，1%手续费，7个工作日内到账！", text(withdraw, R.id.pick_money_explain_txt));
        click(withdraw, R.id.turn_out_withdrawals);
        assertEquals("请填写提现金额！", toast());
        // The checks run in order: empty amount, then more than the balance (200.01 exceeds 200.00
        // by one cent), then under the 10 minimum (9.99).
        type(withdraw, R.id.pick_money_edt, "200.01");
        click(withdraw, R.id.turn_out_withdrawals);
        assertEquals("提现金额不足！", toast());
        type(withdraw, R.id.pick_money_edt, "9.99");
        click(withdraw, R.id.turn_out_withdrawals);
        assertEquals("最低提现金额为10元", toast());

        type(withdraw, R.id.pick_money_edt, "200");
        click(withdraw, R.id.turn_out_withdrawals);
        ((EditText) shownDialog().findViewById(R.id.password_tixian)).setText("246802");
        waitFor(() -> "支付密码错误".equals(toast()));
        // settle() lets pending work finish, so the later isFinishing check cannot pass just
        // because nothing has run yet.
        settle();
        assertFalse(withdraw.isFinishing());
        PresentRecordActivity withdrawals = Robolectric.buildActivity(PresentRecordActivity.class).setup().get();
        replied();
        // Only the footer is shown: a refused password must record no withdrawal.
        assertEquals(Collections.singletonList(END), rowTexts((ListView) withdrawals.findViewById(R.id.act_present_record_lv)));
    }

    @Test
    public void aWithdrawalIsSentAfterAWrongPasswordForANewCard() {
        // A refused password in the new-card flow leaves a later withdrawal a withdrawal.
        openPersonalTab("13800138000");
        SetPayPwdActivity setPwd = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        setPayPassword(setPwd, "135790");
        WithdrawalsActivity withdraw = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();
        replied();
        click(withdraw, R.id.bank_card_txt);
        tapRow(shownDialog().findViewById(R.id.choose_bank_card_lv), "使用新卡提现");
        ((EditText) shownDialog().findViewById(R.id.password_pay)).setText("246802");
        waitFor(() -> "支付密码错误".equals(toast()));

        type(withdraw, R.id.pick_money_edt, "50");
        click(withdraw, R.id.turn_out_withdrawals);
        ((EditText) shownDialog().findViewById(R.id.password_tixian)).setText("135790");
        // The wait ends on either finishing or a started activity. If the earlier new-card attempt
        // sent this withdrawal to AddBankCardActivity, the next assertion catches it.
        waitFor(() -> withdraw.isFinishing() || shadowOf(withdraw).peekNextStartedActivity() != null);
        assertEquals(null, shadowOf(withdraw).getNextStartedActivity());
        assertEquals("提现申请已提交", toast());
    }

    @Test
    public void theCashbackRecordsShowIncomeAndSpendingOnTheirTabs() {
        // This runs before login so the app reads the changed figures: 15.50 - 5.00 leaves 10.50.
        spendCashback("5.00", "订单支付：201806081000009", "2018-06-08 10:00:00");
        MainActivity main = openPersonalTab("13800138000");
        tapRow(main.findViewById(R.id.gv_person), "我的钱包");
        PurseActivity purse = opened(main, PurseActivity.class);
        assertEquals("10.50", text(purse, R.id.act_cash_back_txt));
        click(purse, R.id.act_purse_reappearance_lly);
        ReappearanceActivity cashback = opened(purse, ReappearanceActivity.class);
        assertEquals("10.50", text(cashback, R.id.act_reapperance_txt));

        click(cashback, R.id.toolbar_subtitle);
        ReturnRecordActivity records = opened(cashback, ReturnRecordActivity.class);
        ViewPager pages = records.findViewById(R.id.act_rere_vp);
        TabLayout tabs = records.findViewById(R.id.act_rere_tab);
        String in = "订单返现 | 2018-06-01 10:00:40 | +15.50";
        String out = "订单支付：201806081000009 | 2018-06-08 10:00:00 | -5.00";
        // The pager opens on the all tab. Index 1 is spending and index 2 is income.
        assertEquals("全部", tabs.getTabAt(pages.getCurrentItem()).getText().toString());
        assertEquals(Arrays.asList(out, in, END), rowTexts(page(pages)));
        tabs.getTabAt(1).select();
        assertEquals("支出", tabs.getTabAt(pages.getCurrentItem()).getText().toString());
        assertEquals(Arrays.asList(out, END), rowTexts(page(pages)));
        tabs.getTabAt(2).select();
        assertEquals("收入", tabs.getTabAt(pages.getCurrentItem()).getText().toString());
        assertEquals(Arrays.asList(in, END), rowTexts(page(pages)));
    }

    /** The seed user's spending of cashback on an order, as the server keeps it. */
    private static void spendCashback(String money, String remark, String time) {
        // The Store class lock is held while the record is added and the user's balance is
        // changed, so code locking on the same class sees both or neither.
        synchronized (Store.class) {
            JsonObject record = new JsonObject();
            record.addProperty("id", Store.newId("cashBackRecords", "id"));
            record.addProperty("userId", "1");
            // Type 2 is the kind the records screen lists on the spending tab, as the tab checks
            // in the test show.
            record.addProperty("cashBackType", "2");
            record.addProperty("moneys", money);
            record.addProperty("dataRemarks", remark);
            record.addProperty("createTime", time);
            Store.list("cashBackRecords").add(record);
            JsonObject user = Store.find("users", "userId", "1");
            // Balances are stored as strings. They are parsed, reduced and written back with two
            // decimals, and Locale.ROOT keeps the decimal point a dot under any default locale.
            double left = Double.parseDouble(Store.str(user, "userCashBackMoney")) - Double.parseDouble(money);
            user.addProperty("userCashBackMoney", String.format(Locale.ROOT, "%.2f", left));
        }
    }

    /** The list of the page the records screen shows now. */
    private static ListView page(ViewPager pages) {
        MyFragmentViewPagerTabAdapter adapter = (MyFragmentViewPagerTabAdapter) pages.getAdapter();
        // The fragment for the shown tab must already have its view created, or getView() gives
        // nothing to search.
        return adapter.getItem(pages.getCurrentItem()).getView().findViewById(R.id.fm_all_lv);
    }

    /**
     * This polls until the rows match. On timeout it fails again through assertEquals, so the
     * message shows both lists.
     */
    private static void assertRows(List<String> expected, ListView list) {
        try {
            waitFor(() -> rowTexts(list).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, rowTexts(list));
        }
    }

    /**
     * The second list goes just before the footer. For example, [s1], [t1] and END give [s1, END],
     * then [s1, t1, END].
     */
    private static List<String> join(List<String> a, List<String> b, String end) {
        List<String> out = join(a, end);
        out.addAll(out.size() - 1, b);
        return out;
    }

    private static List<String> join(List<String> a, String end) {
        List<String> out = new ArrayList<>(a);
        out.add(end);
        return out;
    }
}
