/*
 * Exercises buying tyres: the tyre tile opens the shop list, then the tyre shop page with its
 * matching and full tyre lists, the tyre detail, order confirmation and payment. Some tests first
 * change the stub server's data through Store, adding reviews or emptying a tyre's parameter
 * array, so the screens load the changed records. One test taps plus inside a block synchronized
 * on Store, then checks that the earlier quantity still counts once the goods loads. Totals are
 * compared as displayed strings, so a change in number formatting shows up in several assertions.
 */
package com.evteto.changmao.chebangyang.module.home.tirechoose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.home.ServiceJobsTestCase;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.BeautyAndWashActivity;
import com.evteto.changmao.chebangyang.module.orderservice.ConfirmServiceOrderActivity;
import com.evteto.changmao.chebangyang.module.person.pay.PayActivity;
import com.evteto.changmao.chebangyang.module.shop.ShopContentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import java.util.Arrays;

/**
 * Tyres for the default car, from the home tile through the tyre shop to the order.
 */
public class TyreJobsTest extends ServiceJobsTestCase {

    @Test
    public void orderTwoMatchingTyresWithTheShopCoupon() {
        MainActivity main = homeLoggedIn();
        click(main, R.id.huanluntai_txt);
        BeautyAndWashActivity list = next(main, BeautyAndWashActivity.class);
        tapRow(list.findViewById(R.id.lv_shop_list), "驰加轮胎(未央路店)");

        ShopTyreActivity shop = next(list, ShopTyreActivity.class);
        waitFor(() -> "驰加轮胎(未央路店)".equals(text(shop, R.id.shop_name_txt)));
        assertEquals("朗逸 1.6L 自动舒适版-2017款", text(shop, R.id.shop_user_car_txt));
        AdapterView<?> matching = shop.findViewById(R.id.fm_tire_no_scoll_lv);
        AdapterView<?> all = shop.findViewById(R.id.fm_shop_tire_no_scoll_lv);
        // The matching list here holds two tyres and the full list four. The shop reached from the
        // shop tab below, limited to one class, holds one and zero.
        assertEquals(2, matching.getAdapter().getCount());
        assertEquals(4, all.getAdapter().getCount());
        click(shop, R.id.shop_address_daohang_txt);
        assertTrue(routedTo("驰加轮胎(未央路店) (34.31, 108.946)"));

        // Claiming the coupon in this dialog is what makes the same coupon selectable on the
        // confirm page later in the test.
        click(shop, R.id.get_coupons_by_shop_id);
        AdapterView<?> shopCoupons = dialogList(R.id.dialog_lv_dp, "轮胎满500减50");
        rowShowing(shopCoupons, "轮胎满500减50").findViewById(R.id.item_shop_detial_coupons_rly).performClick();
        waitFor(() -> texts(rowShowing(shopCoupons, "轮胎满500减50")).contains("已领取"));

        tapRow(matching, "米其林 浩悦3 205/55 R16");
        TireContentActivity tyre = next(shop, TireContentActivity.class);
        waitFor(() -> "米其林 浩悦3 205/55 R16".equals(text(tyre, R.id.goods_name_tire_txt)));
        click(tyre, R.id.product_parameters_act_top_txt);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        AdapterView<?> parameters = sheet.findViewById(R.id.item_parmenters_lv);
        // Each parameter row is read as its texts joined by " | ", with the label first and the
        // value second.
        assertEquals(Arrays.asList("规格: | 205/55 R16", "品牌: | 米其林", "花纹: | 浩悦3"), rowTexts(parameters));
        sheet.dismiss();

        // One tap of plus takes the quantity from 1 to 2, so 1398.00 is twice the unit price of
        // 699.00. That is the total the no-parameters test sees for a single tyre.
        click(tyre, R.id.goods_add_tire_btn);
        assertEquals("1398.00", text(tyre, R.id.act_tire_content_need_pay));
        click(tyre, R.id.act_tire_content_confirm_btn);

        ConfirmServiceOrderActivity confirm = next(tyre, ConfirmServiceOrderActivity.class);
        waitFor(() -> "1398.00".equals(text(confirm, R.id.act_confirm_order_all_price_txt)));
        assertEquals("x2", text(confirm, R.id.confirm_order_goods_num_txt));
        click(confirm, R.id.confirm_order_youhuiquan_rlly);
        AdapterView<?> coupons = dialogList(R.id.item_coupon_lv, "轮胎满500减50");
        rowShowing(coupons, "轮胎满500减50").findViewById(R.id.item_coupon_use_c_btn).performClick();
        // Applying the 500-minus-50 coupon to 1398.00 leaves 1348.00. The total is asserted at
        // once, with no wait, since no reply is awaited.
        assertEquals("1348.00", text(confirm, R.id.act_confirm_order_all_price_txt));
        click(confirm, R.id.act_confirm_order_confirm_btn);
        // The pay screen is reached through nextAfterReply instead of next because it follows the
        // order submission.
        PayActivity pay = nextAfterReply(confirm, PayActivity.class);
        waitFor(() -> "¥1348.00".equals(text(pay, R.id.need_pay_monry_txt)));
    }

    @Test
    public void theShopPageOpensTheTyreShopForOneClassOfTyres() {
        MainActivity main = homeLoggedIn();
        click(main, R.id.tab_shop);
        // The shop tab's list is settled before one of its rows is tapped.
        settle();
        tapRow(main.findViewById(R.id.lv_list_shop), "驰加轮胎(未央路店)");
        ShopContentActivity page = next(main, ShopContentActivity.class);
        AdapterView<?> services = page.findViewById(R.id.fm_service_goods_no_scoll_lv);
        // The service row is tapped first, then a tyre class in the same list, and this opens the
        // tyre shop limited to that class.
        tapRow(services, "换轮胎");
        tapRow(services, "SUV轮胎");
        ShopTyreActivity shop = next(page, ShopTyreActivity.class);
        AdapterView<?> all = shop.findViewById(R.id.fm_shop_tire_no_scoll_lv);
        rowShowing(all, "固特异 安乘 225/65 R17");
        assertEquals(1, all.getAdapter().getCount());
        assertEquals(0, ((AdapterView<?>) shop.findViewById(R.id.fm_tire_no_scoll_lv)).getAdapter().getCount());
    }

    @Test
    public void aTyreOfAnotherSizeAsksFirstAndEachReviewShowsItsOwnPictures() {
        // Two reviews for goods 163 are stored before the app starts, the second with two
        // pictures. Each row therefore has its own first picture to check.
        Store.list("appraises").add(JsonParser.parseString("{\"appraiseId\": \"91\", \"shopId\": \"3\", \"goodsId\": \"163\","
                + " \"orderId\": \"0\", \"userId\": \"0\", \"userName\": \"郑先生\", \"loginName\": \"13500001234\","
                + " \"userLevel\": 1, \"userPhoto\": \"\", \"goodsScore\": 5, \"serviceScore\": 5, \"timeScore\": 4,"
                + " \"content\": \"换上很安静。\", \"appraisesAnnex\": [\"Upload/appraises/zheng_1.png\"],"
                + " \"createTime\": \"2018-06-12 09:00:00\"}"));
        Store.list("appraises").add(JsonParser.parseString("{\"appraiseId\": \"92\", \"shopId\": \"3\", \"goodsId\": \"163\","
                + " \"orderId\": \"0\", \"userId\": \"0\", \"userName\": \"何女士\", \"loginName\": \"13500005678\","
                + " \"userLevel\": 2, \"userPhoto\": \"\", \"goodsScore\": 4, \"serviceScore\": 4, \"timeScore\": 4,"
                + " \"content\": \"价格实惠。\", \"appraisesAnnex\": [\"Upload/appraises/he_1.png\", \"Upload/appraises/he_2.png\"],"
                + " \"createTime\": \"2018-06-11 09:00:00\"}"));
        MainActivity main = homeLoggedIn();
        click(main, R.id.huanluntai_txt);
        BeautyAndWashActivity list = next(main, BeautyAndWashActivity.class);
        tapRow(list.findViewById(R.id.lv_shop_list), "驰加轮胎(未央路店)");
        ShopTyreActivity shop = next(list, ShopTyreActivity.class);
        tapRow(shop.findViewById(R.id.fm_shop_tire_no_scoll_lv), "马牌 CC6 195/65 R15");
        TireContentActivity tyre = next(shop, TireContentActivity.class);

        AdapterView<?> reviews = tyre.findViewById(R.id.act_tire_content_no_sc_lv);
        View first = rowShowing(reviews, "***郑先生");
        // Row 1 is drawn after row 0 is taken, so a picture view shared between rows would show up
        // as a wrong path in the first row's check.
        row(reviews, 1);
        // The picture path is also the failure message, so a mismatch shows what was loaded.
        assertTrue(firstPicture(first), firstPicture(first).contains("Upload/appraises/zheng_1.png"));

        // Minus at quantity 1 is refused with a toast, so the order below is for one tyre at
        // 459.00.
        click(tyre, R.id.goods_minus_tire_btn);
        assertEquals("商品数量最少为1！", toast());
        click(tyre, R.id.act_tire_content_confirm_btn);
        // This tyre's size differs from the car's, so confirm asks first. Cancel must start
        // nothing, and a second confirm goes on to the order.
        clickText(dialogShowing("您所选择轮胎与匹配轮胎规格不相符"), "取消");
        assertEquals(null, shadowOf(tyre).peekNextStartedActivity());
        click(tyre, R.id.act_tire_content_confirm_btn);
        clickText(dialogShowing("您所选择轮胎与匹配轮胎规格不相符"), "确定");
        ConfirmServiceOrderActivity confirm = next(tyre, ConfirmServiceOrderActivity.class);
        waitFor(() -> "459.00".equals(text(confirm, R.id.act_confirm_order_all_price_txt)));
        assertEquals("马牌 CC6 195/65 R15", text(confirm, R.id.confirm_order_goods_name_txt));
    }

    @Test
    public void plusTappedBeforeTheGoodsArrivesCountsInTheTotal() {
        MainActivity main = homeLoggedIn();
        click(main, R.id.huanluntai_txt);
        BeautyAndWashActivity list = next(main, BeautyAndWashActivity.class);
        tapRow(list.findViewById(R.id.lv_shop_list), "驰加轮胎(未央路店)");
        ShopTyreActivity shop = next(list, ShopTyreActivity.class);
        tapRow(shop.findViewById(R.id.fm_tire_no_scoll_lv), "米其林 浩悦3 205/55 R16");
        TireContentActivity tyre;
        synchronized (Store.class) { // the server answers no request until the block ends
            // open builds the detail activity while the lock is still held, before the goods reply
            // can arrive.
            tyre = open(shop, TireContentActivity.class);
            click(tyre, R.id.goods_add_tire_btn);
            assertEquals("2", text(tyre, R.id.goods_num_tire_txt));
        }
        // Once the lock is released the goods loads, and the total 1398.00 still counts the
        // earlier plus tap as a second tyre.
        waitFor(() -> "米其林 浩悦3 205/55 R16".equals(text(tyre, R.id.goods_name_tire_txt)));
        assertEquals("1398.00", text(tyre, R.id.act_tire_content_need_pay));
    }

    @Test
    public void aTyreWithNoParametersAsksFirst() {
        // With an empty fixedOtherAttr array, goods 161 has no parameters. The confirm button then
        // asks about the size, although in the first test the same tyre goes straight to the
        // order.
        Store.find("serviceGoods", "goodsId", "161").add("fixedOtherAttr", new JsonArray());
        MainActivity main = homeLoggedIn();
        click(main, R.id.huanluntai_txt);
        BeautyAndWashActivity list = next(main, BeautyAndWashActivity.class);
        tapRow(list.findViewById(R.id.lv_shop_list), "驰加轮胎(未央路店)");
        ShopTyreActivity shop = next(list, ShopTyreActivity.class);
        tapRow(shop.findViewById(R.id.fm_shop_tire_no_scoll_lv), "米其林 浩悦3 205/55 R16");
        TireContentActivity tyre = next(shop, TireContentActivity.class);
        waitFor(() -> "米其林 浩悦3 205/55 R16".equals(text(tyre, R.id.goods_name_tire_txt)));

        click(tyre, R.id.act_tire_content_confirm_btn);
        clickText(dialogShowing("您所选择轮胎与匹配轮胎规格不相符"), "确定");
        ConfirmServiceOrderActivity confirm = next(tyre, ConfirmServiceOrderActivity.class);
        // One tyre at its unit price, 699.00, with no coupon applied.
        waitFor(() -> "699.00".equals(text(confirm, R.id.act_confirm_order_all_price_txt)));
        assertEquals("米其林 浩悦3 205/55 R16", text(confirm, R.id.confirm_order_goods_name_txt));
    }
}
