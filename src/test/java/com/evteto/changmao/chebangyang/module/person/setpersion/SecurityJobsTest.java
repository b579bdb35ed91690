/*
 * Tests for the login-password and payment-password screens, all reached through openSecurity:
 * personal tab, then SetUpActivity, then SecuritySettingActivity. Three fill overloads share one
 * pattern: type every field, then tap confirm. Passing "" lets a test step through the validation
 * messages one at a time. Tests that change a password register their own account, so the default
 * account used by logIn() keeps password 123456. The payment-password tests depend on one rule of
 * the security screen: the first tap on change_pay_pwd_rly opens SetPayPwdActivity, and later taps
 * open ModifyPayPwdActivity.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import static com.evteto.changmao.chebangyang.module.person.PersonSteps.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.bank_card.AddBankCardActivity;
import com.evteto.changmao.chebangyang.module.person.bank_card.BankCardBindingActivity;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.userPayPwd.SetPayPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * Changing the login password, and setting, changing and resetting the payment
 * password, from the personal tab's settings. The tests that change a password use an account of
 * their own.
 */
public class SecurityJobsTest extends AppTestCase {

    /** Personal tab (which loads the account) → 设置 → 安全设置. */
    private static SecuritySettingActivity openSecurity() {
        // Waiting for the stored phone makes sure the account has loaded before navigating.
        MainActivity main = startOnTab(R.id.tab_person);
        waitFor(() -> SharedPreferencesUtils.getUserPhone(main) != null);
        click(main, R.id.set_up_img);
        SetUpActivity setUp = next(main, SetUpActivity.class);
        click(setUp, R.id.security_setting_txt);
        return next(setUp, SecuritySettingActivity.class);
    }

    /**
     * The three overloads exist because the screens are different types. The two modify screens
     * use the same field ids.
     */
    private static void fill(ModifyLoginPwdActivity screen, String old, String pwd, String again) {
        type(screen, R.id.old_pwd_edt_act, old);
        type(screen, R.id.new_pwd_edt_act, pwd);
        type(screen, R.id.new_again_pwd_edt_act, again);
        click(screen, R.id.confirm_btn_act);
    }

    private static void fill(ModifyPayPwdActivity screen, String old, String pwd, String again) {
        type(screen, R.id.old_pwd_edt_act, old);
        type(screen, R.id.new_pwd_edt_act, pwd);
        type(screen, R.id.new_again_pwd_edt_act, again);
        click(screen, R.id.confirm_btn_act);
    }

    private static void fill(SetPayPwdActivity screen, String pwd, String again) {
        type(screen, R.id.edt_act_set_pay, pwd);
        type(screen, R.id.edt_act_set_pay_again, again);
        click(screen, R.id.btn_act_set_pay);
    }

    @Test
    public void changedLoginPasswordLogsInWhereTheOldOneNoLongerDoes() {
        // A fresh account, so changing its password leaves the shared default account alone.
        register("13600000001", "pass01");
        SecuritySettingActivity security = openSecurity();
        click(security, R.id.change_login_pwd_rly);
        ModifyLoginPwdActivity modify = next(security, ModifyLoginPwdActivity.class);
        fill(modify, "pass01", "pass02", "pass02");
        waitFor(modify::isFinishing);
        assertEquals("修改成功", toast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13600000001");
        type(login, R.id.login_pass, "pass01");
        click(login, R.id.login_btn);
        // The old password is now refused by the server, and the new one logs in.
        waitFor(() -> "密码错误".equals(toast()));
        logIn("13600000001", "pass02");
    }

    @Test
    public void loginPasswordChangeRefusesEmptyFieldsAndAWrongOldPassword() {
        logIn();
        SecuritySettingActivity security = openSecurity();
        click(security, R.id.change_login_pwd_rly);
        ModifyLoginPwdActivity modify = next(security, ModifyLoginPwdActivity.class);
        fill(modify, "", "", "");
        assertEquals("原始密码不能为空！", toast());
        // 123456 is typed only to get past the first check, so the second message can be seen.
        fill(modify, "123456", "", "");
        assertEquals("新密码和确认密码不能为空！", toast());

        // 654321 is not the default account's password, so the server refuses it. The old-password
        // field is cleared and the screen stays open.
        fill(modify, "654321", "abc123", "abc123");
        waitFor(() -> "原始密码错误".equals(toast()));
        assertEquals("", text(modify, R.id.old_pwd_edt_act));
        assertFalse(modify.isFinishing());
    }

    @Test
    public void payPasswordSetChangedAndResetBySmsThenOnlyTheNewOneIsAccepted() {
        register("13600000002", "pass02");
        SecuritySettingActivity security = openSecurity();
        click(security, R.id.change_pay_pwd_rly);
        // With no payment password yet, this tap opens the set screen. Afterwards getUserPay reads
        // 1, and later taps open the modify screen.
        SetPayPwdActivity set = next(security, SetPayPwdActivity.class);
        fill(set, "135790", "135790");
        waitFor(set::isFinishing);
        assertEquals(1, SharedPreferencesUtils.getUserPay(set));

        click(security, R.id.change_pay_pwd_rly);
        ModifyPayPwdActivity modify = next(security, ModifyPayPwdActivity.class);
        fill(modify, "135790", "246802", "246802");
        waitFor(modify::isFinishing);
        assertEquals("修改成功", toast());

        click(security, R.id.change_pay_pwd_rly);
        ModifyPayPwdActivity forgot = next(security, ModifyPayPwdActivity.class);
        click(forgot, R.id.forget_pwd_txt);
        BackPwdActivity back = next(forgot, BackPwdActivity.class);
        // The phone 13600000002 is shown masked as 136****0002: first three and last four digits.
        assertEquals("您绑定的手机号：136****0002", text(back, R.id.binding_phone_txt_act));
        click(back, R.id.get_code_act_retrieve);
        type(back, R.id.yanzhengma_edt, StubServer.smsCode("13600000002"));
        click(back, R.id.next_reset_txt);
        SetPayPwdActivity reset = next(back, SetPayPwdActivity.class);
        fill(reset, "112233", "112233");
        waitFor(reset::isFinishing);
        // Returning the reset screen's result finishes BackPwdActivity.
        returnResult(back, reset);
        assertTrue(back.isFinishing());

        // The bank-card screen asks for the payment password (verifyPayPwd) before adding a card.
        MainActivity main = startOnTab(R.id.tab_person);
        click(main, R.id.yinhangka_lly);
        BankCardBindingActivity cards = next(main, BankCardBindingActivity.class);
        click(cards, R.id.act_bank_card_binding_lly);
        ((EditText) shownDialog().findViewById(R.id.password_pay)).setText("246802");
        waitFor(() -> "支付密码错误".equals(toast()));
        assertNull(shadowOf(cards).getNextStartedActivity());
        click(cards, R.id.act_bank_card_binding_lly);
        ((EditText) shownDialog().findViewById(R.id.password_pay)).setText("112233");
        // The reset password 112233 leads on to AddBankCardActivity.
        nextAfterReply(cards, AddBankCardActivity.class);
    }

    @Test
    public void aCodeSentFromOneForgotPasswordScreenIsAcceptedOnANewOne() {
        logIn();
        SecuritySettingActivity security = openSecurity();
        click(security, R.id.change_pay_pwd_rly);
        SetPayPwdActivity set = next(security, SetPayPwdActivity.class);
        // The default account needs a payment password first, so the next tap opens the modify
        // screen with its forgot link.
        fill(set, "135790", "135790");
        waitFor(set::isFinishing);
        click(security, R.id.change_pay_pwd_rly);
        ModifyPayPwdActivity modify = next(security, ModifyPayPwdActivity.class);
        click(modify, R.id.forget_pwd_txt);
        BackPwdActivity first = next(modify, BackPwdActivity.class);
        click(first, R.id.get_code_act_retrieve);
        // A code is requested and the screen is then closed without using it.
        first.finish();

        // The new screen checks the code against the account's phone although it did not request it.
        click(modify, R.id.forget_pwd_txt);
        BackPwdActivity back = next(modify, BackPwdActivity.class);
        // The code issued to the finished screen's request.
        type(back, R.id.yanzhengma_edt, StubServer.smsCode("13800138000"));
        click(back, R.id.next_reset_txt);
        assertEquals("验证成功", toast());
        next(back, SetPayPwdActivity.class);
    }

    @Test
    public void payPasswordScreensRefuseBadInput() {
        logIn();
        SecuritySettingActivity security = openSecurity();
        click(security, R.id.change_pay_pwd_rly);
        SetPayPwdActivity set = next(security, SetPayPwdActivity.class);
        // Checks run in this order: empty, mismatch, then length. "12345" has five digits, so it
        // trips the 6-digit rule.
        fill(set, "", "");
        assertEquals("密码不能为空！", toast());
        fill(set, "123456", "123457");
        assertEquals("两次密码不相同！", toast());
        fill(set, "12345", "12345");
        assertEquals("密码长度必须为6位！", toast());
        // A valid password is set, so the next tap opens the modify screen.
        fill(set, "123123", "123123");
        waitFor(set::isFinishing);

        click(security, R.id.change_pay_pwd_rly);
        ModifyPayPwdActivity modify = next(security, ModifyPayPwdActivity.class);
        fill(modify, "", "", "");
        assertEquals("原始密码不能为空！", toast());
        fill(modify, "123123", "", "");
        assertEquals("新密码和确认密码不能为空！", toast());
        fill(modify, "999999", "111111", "111111");
        waitFor(() -> "原支付密码错误".equals(toast()));
        assertEquals("", text(modify, R.id.old_pwd_edt_act));

        click(modify, R.id.forget_pwd_txt);
        BackPwdActivity back = next(modify, BackPwdActivity.class);
        // An empty code is refused first. A wrong code is then refused, and no SetPayPwdActivity
        // is started.
        click(back, R.id.next_reset_txt);
        assertEquals("请输入验证码！", toast());
        type(back, R.id.yanzhengma_edt, "000000");
        click(back, R.id.next_reset_txt);
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(back).getNextStartedActivity());
    }
}
