/*
 * Tests for SetPersonActivity, the profile screen opened from the personal tab's head picture.
 * Each test checks where an edit ends up: SharedPreferencesUtils, the personal tab, the stub
 * server, or a later login. Storage and camera permissions are granted before every test. A system
 * property holding a social openid is set only by the WeChat test and cleared after every test, so
 * no other test sees it. Several tests finish by logging in again, which shows the server kept the
 * change.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import static com.evteto.changmao.chebangyang.module.person.PersonSteps.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.login.CheckThirdLoginActivity;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The profile screen: head picture, nickname and sex, binding a phone, binding and
 * unbinding WeChat.
 */
public class ProfileJobsTest extends AppTestCase {

    /** The user has let the app use storage and the camera (the profile screen asks on opening). */
    @Before
    public void allowPictures() {
        grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void signOutOfThePlatform() {
        // Runs even when a test fails, so the openid never carries over into the next test.
        System.clearProperty("chebangyang.social.openid");
    }

    /** Opens the profile from the personal tab's head picture, once the tab has loaded the account. */
    private static SetPersonActivity openProfile(MainActivity main) {
        waitFor(() -> SharedPreferencesUtils.getUserPhone(main) != null);
        click(main, R.id.circle_iv);
        return next(main, SetPersonActivity.class);
    }

    @Test
    public void nicknameAndSexAreSavedAndShownOnThePersonalTab() {
        logIn();
        SetPersonActivity profile = openProfile(startOnTab(R.id.tab_person));
        // The starting nickname of the default account.
        assertEquals("王师傅", text(profile, R.id.user_nickname_act_set_person));
        type(profile, R.id.user_nickname_act_set_person, "老王");
        // Choosing woman is stored as sex "2", which is what the wait below looks for.
        click(profile, R.id.ra_btn_woman);
        click(profile, R.id.btn_keep_setup_person);
        // The stored sex changing shows the save reply has come back, so the toast is read only
        // after that.
        waitFor(() -> "2".equals(SharedPreferencesUtils.getUserSex(profile)));
        assertEquals("修改成功", toast());

        // A fresh MainActivity is built so the nickname is read from a newly loaded tab, not from
        // the old instance.
        MainActivity back = startOnTab(R.id.tab_person);
        waitFor(() -> "老王".equals(text(back, R.id.name_txt)));
    }

    @Test
    public void anEmptyNicknameIsRefusedBeforeAnythingIsSent() {
        logIn();
        SetPersonActivity profile = openProfile(startOnTab(R.id.tab_person));
        type(profile, R.id.user_nickname_act_set_person, "  ");
        click(profile, R.id.btn_keep_setup_person);
        // The toast is checked with no wait, so a whitespace-only nickname is refused locally,
        // before any request is sent.
        assertEquals("昵称或性别不能为空", toast());
    }

    @Test
    public void headPictureIsUploadedAndKeptByTheServer() throws Exception {
        logIn();
        SetPersonActivity profile = openProfile(startOnTab(R.id.tab_person));
        pickPicture(profile, profile.findViewById(R.id.rely_act_set_person));
        // Once the upload returns, the stored photo becomes a server path under "Upload/users/".
        // StubServer.fetched then shows the file was also requested from the server.
        waitFor(() -> SharedPreferencesUtils.getUserPhoto(profile).startsWith("Upload/users/"));
        String photo = SharedPreferencesUtils.getUserPhoto(profile);
        waitFor(() -> StubServer.fetched(photo));

        // As on another phone: the next login brings the picture from the server.
        SharedPreferencesUtils.putUserPhoto(profile, null);
        logIn();
        assertEquals(photo, SharedPreferencesUtils.getUserPhoto(profile));
    }

    @Test
    public void aNewPhoneIsBoundBySmsAndLogsIn() {
        logIn();
        SetPersonActivity profile = openProfile(startOnTab(R.id.tab_person));
        click(profile, R.id.rly_user_phone);
        BindingPhoneActivity binding = next(profile, BindingPhoneActivity.class);
        Button codeButton = binding.findViewById(R.id.yanzhengma_btn_act_binding);
        // The starting label is kept to show later that no countdown began.
        String codeLabel = codeButton.getText().toString();

        // A 7-digit number is refused locally. 13800138000 reaches the server, which reports it as
        // already registered.
        type(binding, R.id.phoneNum_edt_act_binding, "1391111");
        click(binding, R.id.yanzhengma_btn_act_binding);
        assertEquals("请输入正确的手机号", toast());
        type(binding, R.id.phoneNum_edt_act_binding, "13800138000");
        click(binding, R.id.yanzhengma_btn_act_binding);
        waitFor(() -> "该手机号已注册".equals(toast()));

        // The number is changed behind the confirm dialog, so the SMS request is refused: one
        // message and no countdown.
        type(binding, R.id.phoneNum_edt_act_binding, "13911112222");
        click(binding, R.id.yanzhengma_btn_act_binding);
        Dialog confirm = shownDialog();
        type(binding, R.id.phoneNum_edt_act_binding, "1391111222");
        // The toast count is taken just before OK, to show that exactly one message follows.
        int toasts = ShadowToast.shownToastCount();
        clickText(confirm.getWindow().getDecorView(), "确定");
        // Runs the main-looper tasks posted by the OK click before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号码", toast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The button is still enabled and its label unchanged, so no countdown started.
        assertTrue(codeButton.isEnabled());
        assertEquals(codeLabel, codeButton.getText().toString());

        type(binding, R.id.phoneNum_edt_act_binding, "13911112222");
        click(binding, R.id.yanzhengma_btn_act_binding);
        confirm = shownDialog();
        toasts = ShadowToast.shownToastCount();
        clickText(confirm.getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码已发送", toast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // After a real send, the button stays disabled for the countdown.
        assertFalse(codeButton.isEnabled());

        click(binding, R.id.btn_keep_act_binding);
        assertEquals("请输入验证码...", toast());
        type(binding, R.id.edt_act_binding_phone, "000000");
        click(binding, R.id.btn_keep_act_binding);
        assertEquals("验证码错误", toast());
        // StubServer.smsCode returns the code issued to that number, so the bind succeeds.
        type(binding, R.id.edt_act_binding_phone, StubServer.smsCode("13911112222"));
        click(binding, R.id.btn_keep_act_binding);
        assertEquals("绑定成功", toast());
        // Passing the binding screen's result back lets the profile show the new phone.
        returnResult(profile, binding);
        assertEquals("13911112222", text(profile, R.id.user_phone_txt_set));

        // Logging in with the new number and password 123456 shows the binding changed the
        // account's login phone.
        logIn("13911112222", "123456");
    }

    @Test
    public void weChatIsBoundAndUnbound() {
        // Set before logging in. The WeChat bind and both WeChat logins below use this id, and
        // @After removes it.
        System.setProperty("chebangyang.social.openid", "wx-profile-1");
        logIn();
        SetPersonActivity profile = openProfile(startOnTab(R.id.tab_person));
        assertEquals("未绑定", text(profile, R.id.wx_bd_txt));
        click(profile, R.id.rly_user_wx);
        Dialog bound = shownDialog();
        assertTrue(texts(bound.getWindow().getDecorView()).contains("绑定成功"));
        clickText(bound.getWindow().getDecorView(), "确定");
        assertEquals("已绑定", text(profile, R.id.wx_bd_txt));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.wx_img_login);
        waitFor(login::isFinishing);
        // With WeChat bound, the WeChat login finishes LoginActivity and starts no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // Unbinding goes through two dialogs: a confirm dialog, then a result dialog.
        click(profile, R.id.rly_user_wx);
        clickText(shownDialog().getWindow().getDecorView(), "确定");
        Dialog done = shownDialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains("解绑成功"));
        clickText(done.getWindow().getDecorView(), "确定");
        assertEquals("未绑定", text(profile, R.id.wx_bd_txt));
        assertFalse(SharedPreferencesUtils.isWXBD(profile));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again, R.id.wx_img_login);
        // After unbinding, the same openid is sent on to CheckThirdLoginActivity instead of being
        // logged in.
        nextAfterReply(again, CheckThirdLoginActivity.class);
    }
}
