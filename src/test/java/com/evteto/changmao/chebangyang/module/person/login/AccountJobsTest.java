/*
 * Robolectric tests that drive the phone-and-password login screen and the SMS registration screen
 * through the AppTestCase helpers. They check the toasts shown for bad input and the login state
 * that SharedPreferencesUtils stores. Checks on the input fields are asserted at once. Steps that
 * need a server reply are polled with waitFor, because the reply arrives asynchronously.
 */
package com.evteto.changmao.chebangyang.module.person.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Logging in from the personal tab, and registering with the SMS code.
 */
public class AccountJobsTest extends AppTestCase {

    @Test
    public void logInFromThePersonalTabShowsTheAccount() {
        // Starting logged out, the personal tab's name field holds the login prompt, and tapping
        // that field is what opens LoginActivity.
        MainActivity main = startOnTab(R.id.tab_person);
        assertEquals("请登录", text(main, R.id.name_txt));
        click(main, R.id.name_txt);
        LoginActivity login = next(main, LoginActivity.class);

        type(login, R.id.login_phone, "13800138000");
        type(login, R.id.login_pass, "123456");
        click(login, R.id.login_btn);
        // LoginActivity finishes only after a successful reply, so the test waits for that rather
        // than for a fixed time.
        waitFor(login::isFinishing);

        // A new MainActivity is started because the first one was built before the login. Its name
        // field is filled from a later reply, so the test polls for the account's user name.
        MainActivity back = startOnTab(R.id.tab_person);
        waitFor(() -> "王师傅".equals(text(back, R.id.name_txt)));
    }

    @Test
    public void loginRefusesEmptyOrBadFieldsAndAWrongPassword() {
        // Each click stops at the first check that fails, so the fields are filled one at a time:
        // empty phone, then a 7-digit phone, then a valid phone with no password.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_btn);
        assertEquals("请输入手机号", toast());
        type(login, R.id.login_phone, "1380013");
        click(login, R.id.login_btn);
        assertEquals("请输入正确的手机号码", toast());
        type(login, R.id.login_phone, "13800138000");
        click(login, R.id.login_btn);
        assertEquals("请输入密码", toast());

        // The wrong password is refused only after the reply, so the test waits for the toast. The
        // screen stays open and the stored login flag stays false.
        type(login, R.id.login_pass, "654321");
        click(login, R.id.login_btn);
        waitFor(() -> "密码错误".equals(toast()));
        assertTrue(!login.isFinishing());
        assertTrue(!SharedPreferencesUtils.getLogin(login));
    }

    @Test
    public void registerWithTheSmsCodeLogsInAndOpensTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.go_register);
        RegisterActivity register = next(login, RegisterActivity.class);

        type(register, R.id.user_phone, "13900001111");
        click(register, R.id.btn_code);
        // Tapping get-code first shows a CommomDialog. The code is requested only after its
        // confirm button is tapped, so StubServer.smsCode is read after clickText.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickText(confirm.getWindow().getDecorView(), "确定");
        // StubServer.smsCode returns the code issued for this phone, which the register screen
        // then accepts.
        String code = StubServer.smsCode("13900001111");

        type(register, R.id.et_code, code);
        type(register, R.id.et_password, "pass_01");
        type(register, R.id.et_password_again, "pass_01");
        click(register, R.id.btn_register);

        // Registration also logs the user in: MainActivity starts, the login flag is set and the
        // login name is the registered phone.
        next(register, MainActivity.class);
        assertTrue(SharedPreferencesUtils.getLogin(register));
        assertEquals("13900001111", SharedPreferencesUtils.getLoginName(register));
    }

    @Test
    public void registerRefusesAWrongSmsCode() {
        // No code was ever requested here and every other field is valid, so only the code can
        // cause the refusal.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.user_phone, "13900002222");
        type(register, R.id.et_code, "000000");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_password_again, "abc123");
        click(register, R.id.btn_register);
        assertEquals("验证码错误", toast());
        assertTrue(!SharedPreferencesUtils.getLogin(register));
    }
}
