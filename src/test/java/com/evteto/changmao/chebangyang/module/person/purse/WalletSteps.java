package com.evteto.changmao.chebangyang.module.person.purse;

import static com.evteto.changmao.chebangyang.AppTestCase.click;
import static com.evteto.changmao.chebangyang.AppTestCase.clickText;
import static com.evteto.changmao.chebangyang.AppTestCase.next;
import static com.evteto.changmao.chebangyang.AppTestCase.startOnTab;
import static com.evteto.changmao.chebangyang.AppTestCase.texts;
import static com.evteto.changmao.chebangyang.AppTestCase.type;
import static com.evteto.changmao.chebangyang.AppTestCase.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.bank_card.AddBankCardActivity;
import com.evteto.changmao.chebangyang.module.person.bank_card.BankCardTypeActivity;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.userPayPwd.SetPayPwdActivity;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps the wallet and bank-card job tests share: logging in, reading and tapping list rows, the
 * dialog a screen shows, handing a result back, setting the payment password and filling in a
 * new bank card.
 */
public final class WalletSteps {

    private WalletSteps() {
    }

    /** Logs in through the login screen and opens the personal tab, which stores the balances. */
    public static MainActivity openPersonalTab(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pass, "123456");
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
        MainActivity main = startOnTab(R.id.tab_person);
        replied();
        return main;
    }

    /** Sets the payment password on the open SetPayPwdActivity, which then closes. */
    public static void setPayPassword(SetPayPwdActivity setPwd, String password) {
        type(setPwd, R.id.edt_act_set_pay, password);
        type(setPwd, R.id.edt_act_set_pay_again, password);
        click(setPwd, R.id.btn_act_set_pay);
        waitFor(setPwd::isFinishing);
    }

    /**
     * On AddBankCardActivity: picks the bank in BankCardTypeActivity, types the holder and the
     * number, and picks the first province and its first city (北京市 北京市).
     */
    public static void fillInCard(AddBankCardActivity add, String bank, String holder, String number) {
        click(add, R.id.bank_card_type_rly);
        BankCardTypeActivity banks = opened(add, BankCardTypeActivity.class);
        tapRow(banks.findViewById(R.id.bank_card_act_type_lv), bank);
        returnTo(add, banks);
        type(add, R.id.edt_bank_card_name, holder);
        type(add, R.id.edt_bank_card_acc, number);
        click(add, R.id.txt_bank_card_address);
        clickText(shownDialog().getWindow().getDecorView(), "确定");
        clickText(shownDialog().getWindow().getDecorView(), "确定");
    }

    /** The rows the list shows, as its adapter draws them (a paging footer left out). */
    public static List<View> rows(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        if (list instanceof LoadListView) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<View> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(adapter.getView(i, null, list));
        }
        return out;
    }

    /** The shown texts of each row, joined by " | ". */
    public static List<String> rowTexts(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(String.join(" | ", texts(row)));
        }
        return out;
    }

    /** Taps the row showing label: the row itself when it takes taps, else as a list item. */
    public static void tapRow(AdapterView<?> list, String label) {
        List<View> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (texts(rows.get(i)).contains(label)) {
                if (rows.get(i).hasOnClickListeners()) {
                    rows.get(i).performClick();
                } else {
                    list.performItemClick(rows.get(i), i, list.getAdapter().getItemId(i));
                }
                return;
            }
        }
        fail("no row shows " + label + " in " + rowTexts(list));
    }

    /** Like next(), and waits for the replies to the requests the screen sends on opening. */
    public static <T extends Activity> T opened(Activity from, Class<T> expected) {
        T activity = next(from, expected);
        replied();
        return activity;
    }

    /** Waits until no request is waiting for its reply: each shows the loading dialog until then. */
    public static void replied() {
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The dialog showing last, once no request is waiting for its reply. */
    public static Dialog shownDialog() {
        replied();
        waitFor(() -> showing() != null);
        return showing();
    }

    private static Dialog showing() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Hands the finished child's result to the screen that started it, as Android would. */
    public static void returnTo(Activity parent, Activity child) {
        assertTrue("the screen did not close", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }
}
