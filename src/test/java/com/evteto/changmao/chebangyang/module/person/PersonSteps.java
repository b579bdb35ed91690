package com.evteto.changmao.chebangyang.module.person;

import static com.evteto.changmao.chebangyang.AppTestCase.click;
import static com.evteto.changmao.chebangyang.AppTestCase.clickText;
import static com.evteto.changmao.chebangyang.AppTestCase.shownDialog;
import static com.evteto.changmao.chebangyang.AppTestCase.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.login.RegisterActivity;

import org.robolectric.Robolectric;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * Steps the personal-centre job tests share: registering through the app's screens, the picture
 * chain (sheet, gallery, crop) as the system apps answer it, and reading an order badge.
 */
public final class PersonSteps {

    private PersonSteps() {
    }

    /** Registers a new account through RegisterActivity; it is then logged in (MainActivity is not opened). */
    public static void register(String phone, String password) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.user_phone, phone);
        click(register, R.id.btn_code);
        clickText(shownDialog().getWindow().getDecorView(), "确定");
        type(register, R.id.et_code, StubServer.smsCode(phone));
        type(register, R.id.et_password, password);
        type(register, R.id.et_password_again, password);
        click(register, R.id.btn_register);
        assertTrue(SharedPreferencesUtils.getLogin(register));
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Taps add, picks "从相册选择" in the sheet, answers the gallery with a picture and the crop
     * screen with the cropped file written where the screen asked.
     */
    public static void pickPicture(Activity screen, View add) throws IOException {
        add.performClick();
        clickText(shownDialog().getWindow().getDecorView(), "从相册选择");
        Intent pick = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
    }

    /** The text of the badge the view draws, or null when it draws none (the badge is no view). */
    public static String badge(View badgeView) {
        try {
            Field shown = badgeView.getClass().getDeclaredField("showBadge");
            Field text = badgeView.getClass().getDeclaredField("badgeText");
            shown.setAccessible(true);
            text.setAccessible(true);
            return shown.getBoolean(badgeView) ? (String) text.get(badgeView) : null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
