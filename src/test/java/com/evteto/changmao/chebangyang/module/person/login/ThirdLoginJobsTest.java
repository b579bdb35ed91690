/*
 * Tests of WeChat and QQ login. The system property chebangyang.social.openid sets the openid that
 * the platform sign-in yields; with it unset, the sign-in ends cancelled. An openid seen for the
 * first time leads to CheckThirdLoginActivity, where a phone and SMS code bind it. A registered
 * phone goes on to MainActivity, while an unregistered one is sent to RegisterActivity. Once
 * bound, tapping the same platform logs in at once and finishes LoginActivity without starting
 * another screen.
 */
package com.evteto.changmao.chebangyang.module.person.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * Logging in with WeChat or QQ through the sign-in stand-in; a first login binds the
 * account by SMS or goes on to register, a later one logs in at once.
 */
public class ThirdLoginJobsTest extends AppTestCase {

    /**
     * System properties outlive a test in the same JVM. Clearing this one keeps later tests from
     * signing in with an openid left behind.
     */
    @After
    public void signOutOfThePlatform() {
        System.clearProperty("chebangyang.social.openid");
    }

    /**
     * Builds a fresh LoginActivity and taps the platform icon whose view id is passed.
     */
    private static LoginActivity tapLogin(int platform) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, platform);
        return login;
    }

    @Test
    public void firstWeChatLoginBindsThePhoneAndTheNextOneLogsInAtOnce() {
        // This openid is not bound yet, so the reply opens the binding screen rather than logging
        // in.
        System.setProperty("chebangyang.social.openid", "wx-openid-1");
        LoginActivity login = tapLogin(R.id.wx_img_login);
        CheckThirdLoginActivity bind = nextAfterReply(login, CheckThirdLoginActivity.class);

        type(bind, R.id.act_check_third_phone_edt, "13800138000");
        click(bind, R.id.act_huoquyanzheng_txt);
        assertEquals("验证码已发送", toast());
        type(bind, R.id.act_check_third_yanzhen_edt, StubServer.smsCode("13800138000"));
        click(bind, R.id.go_bd_dl);
        // The phone is registered, so binding ends on MainActivity with the WeChat-bound flag set
        // and the account's user name stored.
        next(bind, MainActivity.class);
        assertTrue(SharedPreferencesUtils.getLogin(bind));
        assertTrue(SharedPreferencesUtils.isWXBD(bind));
        assertEquals("王师傅", SharedPreferencesUtils.getUserName(bind));

        // The stored token is kept to compare against. The second login must store a new token
        // under the same login name.
        String boundToken = SharedPreferencesUtils.getTokenId(bind);
        LoginActivity again = tapLogin(R.id.wx_img_login);
        waitFor(again::isFinishing);
        // A bound openid logs in without starting any other screen.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertNotEquals(boundToken, SharedPreferencesUtils.getTokenId(again));
        assertEquals("13800138000", SharedPreferencesUtils.getLoginName(again));
    }

    @Test
    public void firstQqLoginWithANewPhoneGoesOnToRegister() {
        System.setProperty("chebangyang.social.openid", "qq-openid-2");
        CheckThirdLoginActivity bind = nextAfterReply(tapLogin(R.id.qq_img_login), CheckThirdLoginActivity.class);
        type(bind, R.id.act_check_third_phone_edt, "13700001111");
        click(bind, R.id.act_huoquyanzheng_txt);
        type(bind, R.id.act_check_third_yanzhen_edt, StubServer.smsCode("13700001111"));
        click(bind, R.id.go_bd_dl);
        // An unregistered phone gives this toast and then RegisterActivity; the QQ-bound flag set
        // after registering shows the binding was carried through.
        assertEquals("该手机号尚未注册，请先注册", toast());

        RegisterActivity register = next(bind, RegisterActivity.class);
        type(register, R.id.user_phone, "13700001111");
        click(register, R.id.btn_code);
        // The register screen's get-code confirmation must be tapped before StubServer has a code
        // for this phone.
        clickText(shownDialog().getWindow().getDecorView(), "确定");
        type(register, R.id.et_code, StubServer.smsCode("13700001111"));
        type(register, R.id.et_password, "qq_pass1");
        type(register, R.id.et_password_again, "qq_pass1");
        click(register, R.id.btn_register);
        next(register, MainActivity.class);
        assertTrue(SharedPreferencesUtils.isQQBD(register));

        LoginActivity again = tapLogin(R.id.qq_img_login);
        waitFor(again::isFinishing);
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("13700001111", SharedPreferencesUtils.getLoginName(again));
    }

    @Test
    public void cancelledSignInAndBadBindingInputAreRefused() {
        // No openid property is set yet, so the sign-in reports cancelled and the login screen
        // stays open.
        LoginActivity login = tapLogin(R.id.wx_img_login);
        assertEquals("取消了", toast());
        assertFalse(login.isFinishing());

        System.setProperty("chebangyang.social.openid", "wx-openid-3");
        CheckThirdLoginActivity bind = nextAfterReply(tapLogin(R.id.wx_img_login), CheckThirdLoginActivity.class);
        // Get-code checks first for an empty phone and then for its format.
        click(bind, R.id.act_huoquyanzheng_txt);
        assertEquals("请输入手机号", toast());
        type(bind, R.id.act_check_third_phone_edt, "1380013");
        click(bind, R.id.act_huoquyanzheng_txt);
        assertEquals("请输入正确的手机号码", toast());
        // With the short phone still typed, the bind button reports the missing code.
        click(bind, R.id.go_bd_dl);
        assertEquals("请输入验证码", toast());

        // The phone has a valid format but no code was sent to it, so binding is refused: the
        // screen stays open and the login flag stays false.
        type(bind, R.id.act_check_third_phone_edt, "13811112222");
        type(bind, R.id.act_check_third_yanzhen_edt, "000000");
        click(bind, R.id.go_bd_dl);
        assertEquals("验证码错误", toast());
        assertFalse(bind.isFinishing());
        assertFalse(SharedPreferencesUtils.getLogin(bind));
    }
}
