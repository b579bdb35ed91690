/*
 * Drives the shop tab and a shop's page through the app's real screens: each test starts a main
 * screen, waits for the server's answers, taps rows and buttons, and checks texts, toasts, dialogs
 * and started screens. The helpers come from ServiceJobsTestCase. Store holds the server's data,
 * so a test that changes it must do so before the screen reads it. The four tests cover a fresh
 * start, a logged-in user's full shop page, a guest or a user without a default car, and a coupon
 * claim that loses a race.
 */
package com.evteto.changmao.chebangyang.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.home.ServiceJobsTestCase;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.ServiceListActivity;
import com.evteto.changmao.chebangyang.module.home.maintain.MaintainActivity;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.mycar.GarageActivity;

import com.google.gson.JsonParser;

import org.junit.Test;

import stubserver.Store;

import java.util.Arrays;

/**
 * The shop tab, a shop's page with its tabs and actions, and its services.
 */
public class ShopJobsTest extends ServiceJobsTestCase {

    @Test
    public void theShopTabOpensOnAFreshStartBeforeAnyCityIsSaved() {
        MainActivity main = startOnTab(R.id.tab_shop);
        // no area yet, so the stand-in has no shops for it and the list ends at once
        rowShowing(main.findViewById(R.id.lv_list_shop), "没有更多数据了");
    }

    @Test
    public void openAShopFromTheShopTabAndUseItsPage() {
        MainActivity main = homeLoggedIn();
        click(main, R.id.tab_shop);
        settle();
        AdapterView<?> shops = main.findViewById(R.id.lv_list_shop);
        rowShowing(shops, "西安高新汽车城");
        assertEquals("大众2017款", text(main, R.id.fm_shop_my_car_txt));
        click(main, R.id.service_txt_shop_fm);
        tapRow(listIn(shownPopup()), "保养");
        // Picking 保养 reloads the list for shops offering it; the count is three shops plus the
        // end-of-list row, so waiting on it proves the filtered answer arrived.
        waitFor(() -> shops.getAdapter().getCount() == 3 + 1);
        rowShowing(shops, "途虎养车工场店(凤城八路)");
        tapRow(shops, "西安高新汽车城");

        ShopContentActivity shop = next(main, ShopContentActivity.class);
        waitFor(() -> "西安高新汽车城".equals(text(shop, R.id.shop_name_txt)));
        // The shop page shows the full model of the default car, while the tab above shows only
        // brand and year.
        assertEquals("朗逸 1.6L 自动舒适版2017款", text(shop, R.id.shop_user_car_txt));
        AdapterView<?> services = shop.findViewById(R.id.fm_service_goods_no_scoll_lv);
        // Each row joins a category with its item count, in the server's order; the list must
        // match exactly, so an extra or reordered category fails.
        assertEquals(Arrays.asList("洗车 | (1个洗车商品)", "美容 | (1个美容商品)", "保养 | (3个保养项目)",
                "换电瓶 | (1个换电瓶商品)"), rowTexts(services));
        assertEquals("服务范围:  洗车、美容、保养、换电瓶、救援", text(shop, R.id.fm_shop_content_shop_peisongfanwei_txt));
        AdapterView<?> reviews = shop.findViewById(R.id.fm_shop_assess_tire_no_scoll_lv);
        rowShowing(reviews, "****赵先生");
        rowShowing(reviews, "****王女士");

        // Dialing needs a confirming dialog that shows the number; ACTION_DIAL only opens the
        // dialer with it.
        click(shop, R.id.phone_fm_img);
        clickText(dialogShowing("029-88880000"), "确定");
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:029-88880000", dial.getDataString());
        click(shop, R.id.shop_address_daohang_txt);
        // The expected text has the Poi's toString form, name then "(latitude, longitude)", which
        // the navigation page logs as the destination.
        assertTrue(routedTo("西安高新汽车城 (34.233, 108.89)"));
        click(shop, R.id.head_txt_shop_collect);
        waitFor(() -> "已收藏".equals(text(shop, R.id.head_txt_shop_collect)));
        assertEquals("收藏成功", toast());
        click(shop, R.id.youhuiquan_lly);
        AdapterView<?> shopCoupons = dialogList(R.id.dialog_lv_dp, "高新汽车城满100减10");
        rowShowing(shopCoupons, "高新汽车城满100减10").findViewById(R.id.item_shop_detial_coupons_rly).performClick();
        waitFor(() -> texts(rowShowing(shopCoupons, "高新汽车城满100减10")).contains("已领取"));

        // Tapping a category opens its items, and tapping an item starts its screen; 洗车 goes to
        // the service list, 保养 to the maintenance screen.
        tapRow(services, "洗车");
        tapRow(services, "标准洗车");
        ServiceListActivity wash = next(shop, ServiceListActivity.class);
        rowShowing(wash.findViewById(R.id.lv_act_service), "标准洗车");
        tapRow(services, "保养");
        tapRow(services, "大保养");
        MaintainActivity maintain = next(shop, MaintainActivity.class);
        // The maintenance screen receives the chosen item's tempId as a string extra.
        assertEquals("2", maintain.getIntent().getStringExtra("tempId"));
        rowShowing(maintain.findViewById(R.id.my_exlv_act_maintain), "大保养");
    }

    @Test
    public void aGuestMustLogInAndAUserWithoutADefaultCarIsSentToTheGarage() {
        // The change is made before any screen starts, so the login and every car lookup already
        // see a user with no default car.
        Store.find("cars", "carId", "1").addProperty("isDefault", "0");
        MainActivity main = homeInXian();
        click(main, R.id.tab_shop);
        settle();
        tapRow(main.findViewById(R.id.lv_list_shop), "西安高新汽车城");
        // A guest can browse shops, but opening one asks for a login first.
        assertEquals("请登录", toast());
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.login_phone, "13800138000");
        type(login, R.id.login_pass, "123456");
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);

        // A fresh main screen is started so the shop tab reads the logged-in session and the
        // changed car.
        MainActivity again = startOnTab(R.id.tab_shop);
        assertEquals("暂无爱车", text(again, R.id.fm_shop_my_car_txt));
        click(again, R.id.fm_shop_my_car_txt);
        assertEquals("请添加默认车辆", toast());
        next(again, GarageActivity.class);
        // Without a default car the shop page still opens; only booking maintenance is refused.
        tapRow(again.findViewById(R.id.lv_list_shop), "西安高新汽车城");
        ShopContentActivity shop = next(again, ShopContentActivity.class);
        assertEquals("暂无车辆信息", text(shop, R.id.shop_user_car_txt));
        AdapterView<?> services = shop.findViewById(R.id.fm_service_goods_no_scoll_lv);
        tapRow(services, "保养");
        tapRow(services, "小保养");
        assertEquals("请添加默认车辆", toast());
        next(shop, GarageActivity.class);
    }

    @Test
    public void aCouponTakenUpMeanwhileIsRefused() {
        MainActivity main = homeLoggedIn();
        click(main, R.id.tab_shop);
        settle();
        tapRow(main.findViewById(R.id.lv_list_shop), "车帮养洗车美容(小寨店)");
        ShopContentActivity shop = next(main, ShopContentActivity.class);
        click(shop, R.id.youhuiquan_lly);
        AdapterView<?> shopCoupons = dialogList(R.id.dialog_lv_dp, "美容满200减30");
        // The sheet was loaded before the change below, so it still offers the coupon.
        assertTrue(texts(rowShowing(shopCoupons, "美容满200减30")).contains("立即领取"));

        // another user takes the only one while the sheet is open
        Store.list("userCoupons").add(JsonParser.parseString("{\"id\": \"90\", \"userId\": \"2\", \"couponId\": \"7\","
                + " \"isUse\": \"0\", \"receiveTime\": \"2018-06-12 10:00:00\"}"));
        rowShowing(shopCoupons, "美容满200减30").findViewById(R.id.item_shop_detial_coupons_rly).performClick();
        waitFor(() -> "优惠券已领完".equals(toast()));
    }
}
