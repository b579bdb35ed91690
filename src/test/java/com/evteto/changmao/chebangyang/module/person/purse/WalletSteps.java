package com.evteto.changmao.chebangyang.module.person.purse;

import static com.evteto.changmao.chebangyang.AppTestCase.click;
import static com.evteto.changmao.chebangyang.AppTestCase.clickText;
import static com.evteto.changmao.chebangyang.AppTestCase.logIn;
import static com.evteto.changmao.chebangyang.AppTestCase.opened;
import static com.evteto.changmao.chebangyang.AppTestCase.replied;
import static com.evteto.changmao.chebangyang.AppTestCase.returnResult;
import static com.evteto.changmao.chebangyang.AppTestCase.shownDialog;
import static com.evteto.changmao.chebangyang.AppTestCase.startOnTab;
import static com.evteto.changmao.chebangyang.AppTestCase.tapRow;
import static com.evteto.changmao.chebangyang.AppTestCase.type;
import static com.evteto.changmao.chebangyang.AppTestCase.waitFor;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.bank_card.AddBankCardActivity;
import com.evteto.changmao.chebangyang.module.person.bank_card.BankCardTypeActivity;
import com.evteto.changmao.chebangyang.module.person.userPayPwd.SetPayPwdActivity;

/**
 * Steps the wallet and bank-card job tests share: opening the personal tab logged in, setting the
 * payment password and filling in a new bank card.
 */
public final class WalletSteps {

    private WalletSteps() {
    }

    /** Logs in through the login screen and opens the personal tab, which stores the balances. */
    public static MainActivity openPersonalTab(String phone) {
        logIn(phone, "123456");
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
        returnResult(add, banks);
        type(add, R.id.edt_bank_card_name, holder);
        type(add, R.id.edt_bank_card_acc, number);
        click(add, R.id.txt_bank_card_address);
        clickText(shownDialog().getWindow().getDecorView(), "确定");
        clickText(shownDialog().getWindow().getDecorView(), "确定");
    }
}
