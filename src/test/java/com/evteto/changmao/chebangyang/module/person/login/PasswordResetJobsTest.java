/*
 * Tests of the forgotten-password path, which runs through three screens in order: account check,
 * SMS code, then new password. Each screen is reached from the one before with next, or with
 * nextAfterReply where moving on waits for a server reply. After a reset, returnResult passes each
 * finished screen's result back to its opener so that the whole chain closes. The tests then check
 * that the old password is refused and the new one works.
 */
package com.evteto.changmao.chebangyang.module.person.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * Resetting a forgotten login password: account, SMS check, new password.
 */
public class PasswordResetJobsTest extends AppTestCase {

    /**
     * Opens LoginActivity, taps forgot-password and returns the account-check screen that both
     * tests start from.
     */
    private static VerifyCellPhoneNumberActivity openReset() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget_password);
        return next(login, VerifyCellPhoneNumberActivity.class);
    }

    @Test
    public void resetPasswordLogsInWhereTheOldOneNoLongerDoes() {
        VerifyCellPhoneNumberActivity account = openReset();
        type(account, R.id.edt_act_check, "13800138000");
        click(account, R.id.next_vcpn_act_txt);
        // Moving on needs the account lookup reply. The next screen shows the bound phone masked:
        // the first three and last three digits kept with five asterisks between, so 13800138000
        // becomes 138*****000.
        RetrieveLoginPasswordActivity sms = nextAfterReply(account, RetrieveLoginPasswordActivity.class);
        assertEquals("您绑定的手机号为：138*****000", text(sms, R.id.act_retrieve_phone_txt));

        // The code must be requested before StubServer.smsCode can return one for this phone.
        click(sms, R.id.get_code_act_retrieve);
        assertEquals("验证码已发送", toast());
        type(sms, R.id.edt_yanzhengma_act_rlpwd, StubServer.smsCode("13800138000"));
        click(sms, R.id.next_rlpwd_act_txt);
        ResetPasswordActivity reset = next(sms, ResetPasswordActivity.class);
        type(reset, R.id.new_edt_pwd_act, "new_pw88");
        type(reset, R.id.new_again_edt_pwd_act, "new_pw88");
        click(reset, R.id.next_reset_pwd_act_btn);
        waitFor(reset::isFinishing);
        assertEquals("密码重置成功", toast());
        // Results go back one level at a time, from reset to sms and then from sms to account;
        // account finishing shows the chain has closed.
        returnResult(sms, reset);
        returnResult(account, sms);
        assertTrue(account.isFinishing());

        // A fresh login with the old password must now be refused. logIn with the new password
        // then sets the stored login flag, which is read through any context.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13800138000");
        type(login, R.id.login_pass, "123456");
        click(login, R.id.login_btn);
        waitFor(() -> "密码错误".equals(toast()));
        logIn("13800138000", "new_pw88");
        assertTrue(SharedPreferencesUtils.getLogin(login));
    }

    @Test
    public void eachStepRefusesMissingOrWrongInput() {
        VerifyCellPhoneNumberActivity account = openReset();
        click(account, R.id.next_vcpn_act_txt);
        assertEquals("请填写账号", toast());
        type(account, R.id.edt_act_check, "13999999999");
        click(account, R.id.next_vcpn_act_txt);
        waitFor(() -> "该账号不存在".equals(toast()));
        // No activity was started, so an unknown account does not move on.
        assertNull(shadowOf(account).getNextStartedActivity());

        type(account, R.id.edt_act_check, "13800138000");
        click(account, R.id.next_vcpn_act_txt);
        RetrieveLoginPasswordActivity sms = nextAfterReply(account, RetrieveLoginPasswordActivity.class);
        click(sms, R.id.next_rlpwd_act_txt);
        assertEquals("请输入验证码！", toast());
        type(sms, R.id.edt_yanzhengma_act_rlpwd, "000000");
        click(sms, R.id.next_rlpwd_act_txt);
        assertEquals("验证码错误", toast());
        // A wrong code also starts nothing.
        assertNull(shadowOf(sms).getNextStartedActivity());

        // Only after get-code is tapped does a correct code exist to type.
        click(sms, R.id.get_code_act_retrieve);
        type(sms, R.id.edt_yanzhengma_act_rlpwd, StubServer.smsCode("13800138000"));
        click(sms, R.id.next_rlpwd_act_txt);
        ResetPasswordActivity reset = next(sms, ResetPasswordActivity.class);
        click(reset, R.id.next_reset_pwd_act_btn);
        assertEquals("请填写密码！", toast());
        type(reset, R.id.new_edt_pwd_act, "abc123");
        click(reset, R.id.next_reset_pwd_act_btn);
        assertEquals("请再次填写密码！", toast());
        // abc123 and abc124 differ only in the last character, which is enough for the mismatch
        // check to refuse them and keep the screen open.
        type(reset, R.id.new_again_edt_pwd_act, "abc124");
        click(reset, R.id.next_reset_pwd_act_btn);
        assertEquals("两次密码填写不一致！", toast());
        assertFalse(reset.isFinishing());
    }
}
