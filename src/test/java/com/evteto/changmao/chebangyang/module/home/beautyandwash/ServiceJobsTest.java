/*
 * Tests of finding a service shop and ordering a service, built on the homeLoggedIn helper, which
 * puts the seed user on the home tab in 西安. A home tile opens BeautyAndWashActivity, a shop row
 * opens ServiceListActivity, a service row opens BeautyAndWashContentActivity, and settlement
 * passes through ConfirmServiceOrderActivity to PayActivity. Filters are chosen by tapping rows in
 * the list of the shown popup, and shop list counts include one footer row. Some tests add rows to
 * Store before any screen opens so that the server replies contain them.
 */
package com.evteto.changmao.chebangyang.module.home.beautyandwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.ServiceJobsTestCase;
import com.evteto.changmao.chebangyang.module.orderservice.ConfirmServiceOrderActivity;
import com.evteto.changmao.chebangyang.module.person.order.MyOrderActivity;
import com.evteto.changmao.chebangyang.module.person.pay.PayActivity;
import com.google.gson.JsonParser;

import org.junit.Test;

import stubserver.Store;

import java.util.Arrays;
import java.util.Collections;

/**
 * Finding a service shop from a home tile, and ordering an in-store service.
 */
public class ServiceJobsTest extends ServiceJobsTestCase {

    @Test
    public void theCarWashTileListsTheCityShopsWithFiltersAndPaging() {
        MainActivity main = homeLoggedIn();
        click(main, R.id.xiche_img);
        BeautyAndWashActivity list = next(main, BeautyAndWashActivity.class);
        AdapterView<?> shops = list.findViewById(R.id.lv_shop_list);
        assertEquals("全部", text(list, R.id.txt_service));
        // Waiting for a known shop means the first page has arrived before the count is read.
        rowShowing(shops, "途虎养车工场店(凤城八路)");
        assertEquals(5 + 1, shops.getAdapter().getCount()); // a page of shops and the list's footer

        // scrolling to the end brings the second page: the sixth car wash of 西安
        scrollToEnd(shops);
        // The sixth shop comes from the second page.
        rowShowing(shops, "爱车坊汽车美容");
        // The last adapter position is the footer, which reads 没有更多数据了 once no page remains.
        assertTrue(texts(row(shops, shops.getAdapter().getCount() - 1)).contains("没有更多数据了"));

        click(list, R.id.ely_area);
        tapRow(listIn(shownPopup()), "未央区");
        // 未央区 has two car washes, and the footer makes the count 2 + 1 = 3.
        waitFor(() -> shops.getAdapter().getCount() == 2 + 1);
        assertEquals("未央区", text(list, R.id.txt_area));
        rowShowing(shops, "驰加轮胎(未央路店)");

        click(list, R.id.ely_area);
        // Picking 西安市 resets the area, so the 精致洗车 filter applies to the whole city.
        tapRow(listIn(shownPopup()), "西安市");
        click(list, R.id.ely_service);
        tapRow(listIn(shownPopup()), "精致洗车");
        waitFor(() -> shops.getAdapter().getCount() == 2 + 1);
        rowShowing(shops, "车帮养洗车美容(小寨店)");
        rowShowing(shops, "爱车坊汽车美容");

        click(list, R.id.ely_paixu);
        tapRow(listIn(shownPopup()), "距离最近");
        // The nearest-first sort moves 爱车坊汽车美容 to the first position.
        waitFor(() -> texts(row(shops, 0)).contains("爱车坊汽车美容"));
        assertEquals("距离最近", text(list, R.id.txt_paixu));

        click(list, R.id.ely_filter);
        tapRow(listIn(shownPopup()), "4S店");
        // With 4S店 no shop matches, so only the footer is counted and the empty text shows.
        waitFor(() -> shops.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, list.findViewById(R.id.baw_act_empty_txt).getVisibility());

        click(list, R.id.ely_filter);
        // 美容洗车 brings shops back so that one can be opened.
        tapRow(listIn(shownPopup()), "美容洗车");
        tapRow(shops, "车帮养洗车美容(小寨店)");
        ServiceListActivity shop = next(list, ServiceListActivity.class);
        // The title follows the tile: 洗车 from the car wash tile, and 美容 from meirongxiche in a
        // later test.
        assertEquals("洗车", text(shop, R.id.toolbar_title));
        assertEquals("车帮养洗车美容(小寨店)", text(shop, R.id.shop_name_txt));
    }

    @Test
    public void theAreaPopupOpenedBeforeTheFirstShopReplyListsItsAreasAfterwards() {
        // The area popup built before the shops arrive shows the areas of their reply.
        MainActivity main = homeLoggedIn();
        click(main, R.id.xiche_img);
        BeautyAndWashActivity list;
        synchronized (Store.class) { // the server answers no request until the block ends
            list = open(main, BeautyAndWashActivity.class);
            click(list, R.id.ely_area);
            // No reply has arrived while the lock is held, so the popup built now has no rows.
            assertEquals(Collections.emptyList(), rowTexts(listIn(shownPopup())));
            shownPopup().performClick();
        }
        // After the lock is released, the first reply fills the shop list.
        rowShowing(list.findViewById(R.id.lv_shop_list), "途虎养车工场店(凤城八路)");
        click(list, R.id.ely_area);
        // The popup opened again lists the areas taken from that reply.
        rowShowing(listIn(shownPopup()), "未央区");
    }

    @Test
    public void theTitleSwitchesTheDefaultCarThatTheShopPagesShow() {
        // A second car for user 1 that is not the default; the seed default car still gives the
        // title 大众2017款.
        Store.list("cars").add(JsonParser.parseString("{\"carId\": \"2\", \"userId\": \"1\", \"brandName\": \"本田\","
                + " \"serieName\": \"雅阁\", \"modelId\": \"51\", \"modelName\": \"雅阁 2.0L 舒适版\", \"yearsTypeId\": \"511\","
                + " \"yearsTypeName\": \"2018款\", \"isDefault\": \"0\"}"));
        MainActivity main = homeLoggedIn();
        click(main, R.id.meirongxiche);
        BeautyAndWashActivity list = next(main, BeautyAndWashActivity.class);
        assertEquals("大众2017款", text(list, R.id.toolbar_title));

        click(list, R.id.toolbar_title);
        tapRow(listIn(shownPopup()), "本田 雅阁 2018款");
        waitFor(() -> "本田 雅阁 2018款".equals(text(list, R.id.toolbar_title)));
        // The picked car is also stored as the user's car.
        assertEquals("本田 雅阁 2018款", SharedPreferencesUtils.getMyCar(list));

        AdapterView<?> shops = list.findViewById(R.id.lv_shop_list);
        tapRow(shops, "金美汽车装潢");
        ServiceListActivity shop = next(list, ServiceListActivity.class);
        assertEquals("美容", text(shop, R.id.toolbar_title));
        // The shop page shows the picked car as modelName-yearsTypeName: 雅阁 2.0L 舒适版 plus - plus
        // 2018款.
        assertEquals("雅阁 2.0L 舒适版-2018款", text(shop, R.id.shop_user_car_txt));
    }

    @Test
    public void orderAServiceOptionWithAShopCouponAndFindItAmongTheUnpaidOrders() {
        MainActivity main = homeLoggedIn();
        click(main, R.id.xiche_img);
        BeautyAndWashActivity list = next(main, BeautyAndWashActivity.class);
        tapRow(list.findViewById(R.id.lv_shop_list), "车帮养洗车美容(小寨店)");
        ServiceListActivity shop = next(list, ServiceListActivity.class);
        AdapterView<?> services = shop.findViewById(R.id.lv_act_service);
        rowShowing(services, "精致洗车");

        click(shop, R.id.youhuiquan_lly);
        // The coupon sheet is read only once it lists the shop's coupons.
        AdapterView<?> shopCoupons = dialogList(R.id.dialog_lv_dp, "洗车立减5元");
        rowShowing(shopCoupons, "洗车立减5元").findViewById(R.id.item_shop_detial_coupons_rly).performClick();
        // After claiming, the row marks the coupon 已领取.
        waitFor(() -> texts(rowShowing(shopCoupons, "洗车立减5元")).contains("已领取"));
        // only one of these can be claimed: once taken, the sheet shows it used up
        rowShowing(shopCoupons, "美容满200减30").findViewById(R.id.item_shop_detial_coupons_rly).performClick();
        waitFor(() -> texts(rowShowing(shopCoupons, "美容满200减30")).contains("已完"));

        // a favourite of the seed user: a tap drops it, the next adds it again
        assertEquals("已收藏", text(shop, R.id.head_txt_shop_collect));
        // Each tap flips the favourite, and the label and toast follow the server reply.
        click(shop, R.id.head_txt_shop_collect);
        waitFor(() -> "收藏".equals(text(shop, R.id.head_txt_shop_collect)));
        assertEquals("取消收藏成功", toast());
        click(shop, R.id.head_txt_shop_collect);
        waitFor(() -> "已收藏".equals(text(shop, R.id.head_txt_shop_collect)));
        assertEquals("收藏成功", toast());

        tapRow(services, "精致洗车");
        BeautyAndWashContentActivity goods = next(shop, BeautyAndWashContentActivity.class);
        assertEquals("洗车详情", text(goods, R.id.toolbar_title));
        // The base price is ¥58.00, and ticking the SUV/MPV option switches it to ¥68.00.
        assertEquals("¥58.00", text(goods, R.id.needs_price_content_bar));
        rowShowing(goods.findViewById(R.id.act_bet_wash_lv), "SUV/MPV").findViewById(R.id.checkbox_biaozhunxiche).performClick();
        assertEquals("¥68.00", text(goods, R.id.needs_price_content_bar));
        click(goods, R.id.go_settlement);

        ConfirmServiceOrderActivity confirm = next(goods, ConfirmServiceOrderActivity.class);
        // The confirm page total starts at the option price, 68.00.
        waitFor(() -> "68.00".equals(text(confirm, R.id.act_confirm_order_all_price_txt)));
        assertEquals("SUV/MPV", text(confirm, R.id.price_attr_name));
        click(confirm, R.id.confirm_order_youhuiquan_rlly);
        AdapterView<?> coupons = dialogList(R.id.item_coupon_lv, "洗车立减5元");
        rowShowing(coupons, "美容满200减30").findViewById(R.id.item_coupon_use_c_btn).performClick();
        // 美容满200减30 needs 200, and 68.00 is below that, so it is refused.
        assertEquals("不满足使用条件", toast());
        rowShowing(coupons, "洗车立减5元").findViewById(R.id.item_coupon_use_c_btn).performClick();
        // The 5 yuan coupon gives 68.00 − 5 = 63.00.
        assertEquals("63.00", text(confirm, R.id.act_confirm_order_all_price_txt));

        click(confirm, R.id.act_confirm_order_confirm_btn);
        // Waiting for the order reply ensures the toast and PayActivity exist before they are
        // checked.
        waitForStart(confirm);
        assertEquals("下单成功", toast());
        PayActivity pay = next(confirm, PayActivity.class);
        waitFor(() -> "¥63.00".equals(text(pay, R.id.need_pay_monry_txt)));

        MainActivity person = startOnTab(R.id.tab_person);
        click(person, R.id.daifukuan_txt);
        MyOrderActivity unpaid = next(person, MyOrderActivity.class);
        View order = rowShowing(unpaid.findViewById(R.id.my_order_list_view), "车帮养洗车美容(小寨店)");
        // The unpaid order shows the option's list price, ¥68.00 × 1, not the 63.00 paid after the
        // coupon.
        assertEquals(Arrays.asList("精致洗车(SUV/MPV) | ¥68.00 | x1"), rowTexts(listIn(order)));
    }

    @Test
    public void theGoodsPageDropsTheFavouriteAndFiltersReviewsEachWithItsOwnPictures() {
        // A review of goods 102 with one picture; its author shows masked as ****吴先生.
        Store.list("appraises").add(JsonParser.parseString("{\"appraiseId\": \"90\", \"shopId\": \"2\", \"goodsId\": \"102\","
                + " \"orderId\": \"0\", \"userId\": \"0\", \"userName\": \"吴先生\", \"loginName\": \"13600009999\","
                + " \"userLevel\": 1, \"userPhoto\": \"\", \"goodsScore\": 4, \"serviceScore\": 5, \"timeScore\": 5,"
                + " \"content\": \"洗完拍了照。\", \"appraisesAnnex\": [\"Upload/appraises/wu_1.png\"],"
                + " \"createTime\": \"2018-06-12 10:00:00\"}"));
        MainActivity main = homeLoggedIn();
        click(main, R.id.xiche_img);
        BeautyAndWashActivity list = next(main, BeautyAndWashActivity.class);
        tapRow(list.findViewById(R.id.lv_shop_list), "车帮养洗车美容(小寨店)");
        ServiceListActivity shop = next(list, ServiceListActivity.class);
        tapRow(shop.findViewById(R.id.lv_act_service), "标准洗车");
        BeautyAndWashContentActivity goods = next(shop, BeautyAndWashContentActivity.class);
        AdapterView<?> reviews = goods.findViewById(R.id.act_bet_assess_lv);
        rowShowing(reviews, "****吴先生");
        // The goods have four reviews, including the added one.
        assertEquals(4, reviews.getAdapter().getCount());

        // a favourite of the seed user
        click(goods, R.id.act_b_a_w_cont_collect_tv);
        // The seed user already has this favourite, so the first tap removes it.
        waitFor(() -> "取消收藏成功".equals(toast()));

        click(goods, R.id.head_assess_haping);
        // Each filter tab reloads the list: 2 good reviews, 1 middle, 1 poor, and 2 with pictures.
        waitFor(() -> reviews.getAdapter().getCount() == 2);
        rowShowing(reviews, "****李先生");
        click(goods, R.id.head_assess_zhongping);
        waitFor(() -> reviews.getAdapter().getCount() == 1);
        rowShowing(reviews, "137****");
        click(goods, R.id.head_assess_chaping);
        rowShowing(reviews, "158****");
        click(goods, R.id.head_assess_shaitu);
        waitFor(() -> reviews.getAdapter().getCount() == 2);

        // each review's grid draws its own pictures, not those of the review bound last
        View first = row(reviews, 0);
        row(reviews, 1);
        assertTrue(texts(first).contains("****吴先生"));
        // Passing the URI as the message makes a failure show which picture the first row loaded.
        assertTrue(firstPicture(first), firstPicture(first).contains("Upload/appraises/wu_1.png"));
    }
}
