/*
 * Checks the personal tab as the logged-in seed user sees it, including the daily sign-in and its
 * once-a-day refusal. A second test logs out from the settings screen and checks that the name,
 * the coupon count, the news strip and every order badge are reset. Badges are read through
 * PersonSteps.badge, because they are drawn and are not views.
 */
package com.evteto.changmao.chebangyang.module.person;

import static com.evteto.changmao.chebangyang.module.person.PersonSteps.badge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.setpersion.SetUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/**
 * The personal tab of a logged-in user with the daily sign-in, and logging out
 * from its settings.
 */
public class PersonTabJobsTest extends AppTestCase {

    @Test
    public void theTabShowsTheAccountAndSignsInOnceADay() {
        logIn();
        MainActivity main = startOnTab(R.id.tab_person);
        // The message badge appearing marks the user-centre reply as arrived. The name and layout
        // checks depend on it.
        waitFor(() -> badge(main.findViewById(R.id.news_img)) != null);
        assertEquals("王师傅", text(main, R.id.name_txt));
        assertEquals("2", badge(main.findViewById(R.id.news_img)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.huiyuantequan_txt).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fm_per_top_news_lly).getVisibility());
        assertEquals("车帮养全新上线，洗车美容低至9.9元", texts(main.findViewById(R.id.fm_per_marquee_view)).get(0));

        click(main, R.id.sign_every_day_txt);
        Dialog signed = shownDialog();
        // The first sign-in of the day opens a dialog with the streak and the points and growth
        // earned.
        assertEquals("恭喜你连续签到1天,获得5点积分成长值2点成长值",
                ((TextView) signed.findViewById(R.id.dialog_sign_txt)).getText().toString());
        ((ViewGroup) signed.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Tapping the dialog's content root closes it.
        assertTrue(!signed.isShowing());

        click(main, R.id.sign_every_day_txt);
        // A second sign-in on the same day gives only a toast, and the dialog stays closed.
        waitFor(() -> "今天已经签到过了".equals(toast()));
        assertTrue(!signed.isShowing());
    }

    @Test
    public void loggingOutResetsTheTab() {
        // A refund under way (asked for in the order screens of another job), for the 退货 badge.
        synchronized (Store.class) {
            // Setting isRefund to 1 on user 1's first order makes the refund badge read 1.
            Store.filter("orders", "userId", "1").get(0).addProperty("isRefund", "1");
        }
        logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.tab_person);
        waitFor(() -> badge(main.findViewById(R.id.news_img)) != null);
        assertEquals("1", badge(main.findViewById(R.id.tuihuo_txt)));

        click(main, R.id.set_up_img);
        // The main screen is paused and stopped as it would be behind SetUpActivity. It is
        // restarted after logout so that its resume redraws the tab logged out.
        controller.pause().stop();
        SetUpActivity setUp = next(main, SetUpActivity.class);
        click(setUp, R.id.log_off_btn_act_set);
        assertTrue(setUp.isFinishing());
        controller.restart().resume();

        assertEquals("请登录", text(main, R.id.name_txt));
        assertEquals("0", text(main, R.id.coupons_count_txt));
        assertEquals(View.GONE, main.findViewById(R.id.fm_per_top_news_lly).getVisibility());
        // After logout none of the five order badges or the message badge draws.
        for (int id : new int[]{R.id.daifukuan_txt, R.id.daifuwu_txt, R.id.daishouhuo_txt, R.id.daipingjia_txt,
                R.id.tuihuo_txt, R.id.news_img}) {
            assertNull(badge(main.findViewById(id)));
        }

        GridView grid = main.findViewById(R.id.gv_person);
        // The grid item at position 5 needs a login, so a guest gets a toast and LoginActivity.
        grid.performItemClick(null, 5, 5);
        assertEquals("请登录", toast());
        next(main, LoginActivity.class);
    }
}
