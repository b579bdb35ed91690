/*
 * Drives the roadside rescue screens from the home tab through the click, next and wait helpers of
 * ServiceJobsTestCase. The first test starts logged in and narrows the shop list by district. It
 * then checks the dial intent from a list row and from the shop page, and favourites the shop. The
 * second starts as a guest and sorts the list by distance. Favouriting sends it to LoginActivity,
 * and the login result is handed back to the shop page by hand so the page reloads and the
 * favourite goes through.
 */
package com.evteto.changmao.chebangyang.module.home.roadservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.home.ServiceJobsTestCase;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;

import org.junit.Test;

/**
 * Roadside rescue from the home tab: the rescue shops, calling one, its page.
 */
public class RescueJobsTest extends ServiceJobsTestCase {

    @Test
    public void callARescueShopFromTheListAndFavouriteItOnItsPage() {
        MainActivity main = homeLoggedIn();
        click(main, R.id.road_side_service_txt);
        RoadSideServiceActivity list = next(main, RoadSideServiceActivity.class);
        AdapterView<?> shops = list.findViewById(R.id.road_side_service_act_lv);
        rowShowing(shops, "长安综合汽修厂");
        // The adapter count is 3 + 1 before filtering and 1 + 1 after the district is picked, so
        // the district choice removes two rows.
        assertEquals(3 + 1, shops.getAdapter().getCount());
        assertEquals("西安市", text(list, R.id.area_txt_shop_fm));
        click(list, R.id.area_txt_shop_fm);
        tapRow(listIn(shownPopup()), "碑林区");
        // The filtered list arrives later, so the count is polled with waitFor instead of being
        // asserted right after the tap.
        waitFor(() -> shops.getAdapter().getCount() == 1 + 1);

        rowShowing(shops, "鑫源汽车快修").findViewById(R.id.item_road_service_payhone_txt).performClick();
        clickText(dialogShowing("拨打电话到该救援店铺"), "确定");
        // An ACTION_DIAL intent is recorded on the list's shadow only after the dialog's confirm
        // button is pressed.
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13991234567", dial.getDataString());

        tapRow(shops, "鑫源汽车快修");
        RoadSideServiceContentActivity shop = next(list, RoadSideServiceContentActivity.class);
        waitFor(() -> "鑫源汽车快修".equals(text(shop, R.id.shop_name_txt)));
        assertEquals("保养、补胎、换电瓶、换玻璃、救援", text(shop, R.id.act_road_service_scope_txt));
        assertEquals("快修店", text(shop, R.id.shop_type_txt));
        assertEquals("大众 朗逸 2017款", text(shop, R.id.shop_user_car_txt));
        click(shop, R.id.act_road_lly_colect);
        // The label turns to the favourited text only once the request completes, so the toast is
        // read after this wait.
        waitFor(() -> "已收藏".equals(text(shop, R.id.act_road_collect_txt)));
        assertEquals("收藏成功", toast());
        click(shop, R.id.shop_address_daohang_txt);
        assertTrue(routedTo("鑫源汽车快修 (34.236, 108.975)"));
        click(shop, R.id.act_order_call_phone);
        clickText(dialogShowing("拨打电话到该救援店铺"), "确定");
        assertEquals("tel:13991234567", shadowOf(shop).getNextStartedActivity().getDataString());
    }

    @Test
    public void aGuestSortsTheRescueShopsAndLogsInToFavouriteOne() {
        MainActivity main = homeInXian();
        click(main, R.id.road_side_service_txt);
        RoadSideServiceActivity list = next(main, RoadSideServiceActivity.class);
        AdapterView<?> shops = list.findViewById(R.id.road_side_service_act_lv);
        rowShowing(shops, "西安高新汽车城");
        click(list, R.id.morenpaixu_txt_shop_fm);
        tapRow(listIn(shownPopup()), "距离最近");
        waitFor(() -> texts(row(shops, 0)).contains("鑫源汽车快修"));
        assertEquals("距离最近", text(list, R.id.morenpaixu_txt_shop_fm));

        tapRow(shops, "西安高新汽车城");
        RoadSideServiceContentActivity shop = next(list, RoadSideServiceContentActivity.class);
        waitFor(() -> "暂无爱车".equals(text(shop, R.id.shop_user_car_txt)));
        click(shop, R.id.act_road_lly_colect);
        assertEquals("登录后可收藏", toast());
        // Peeking does not consume the intent, unlike getNextStartedActivity, so next() below can
        // still open LoginActivity. The kept copy is needed later to pair the login result with
        // this request.
        Intent asked = shadowOf(shop).peekNextStartedActivity();
        LoginActivity login = next(shop, LoginActivity.class);
        type(login, R.id.login_phone, "13800138000");
        type(login, R.id.login_pass, "123456");
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
        // The activities are driven separately, so the finished login's result code and intent are
        // passed to the shop page by hand. The page then reloads and shows the user's car.
        shadowOf(shop).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        waitFor(() -> "大众 朗逸 2017款".equals(text(shop, R.id.shop_user_car_txt)));
        click(shop, R.id.act_road_lly_colect);
        waitFor(() -> "已收藏".equals(text(shop, R.id.act_road_collect_txt)));
    }
}
