/*
 * Runs the used-car and discounted-new-car screens against the stub server's fixed data. Each test
 * starts either from MainActivity's home tab or by building one activity with an Intent of extras.
 * The used-car test narrows the list by sort, price band, brand, gearbox and displacement, then by
 * search. After each step it waits for the reload before checking car names in order. The new-car
 * tests go from the car page to the deposit form and the pay screen. They also check the refusals
 * for a guest, a car with no stock, bad name or phone input, and a second order on the last car.
 */
package com.evteto.changmao.chebangyang.module.home.usedcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.webkit.WebView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.home.cheapNewCar.CheapComitOrderActivity;
import com.evteto.changmao.chebangyang.module.home.cheapNewCar.CheapNewCarActivity;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.pay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Finding a used car from the home tab's 二手车 (search, sort, brand, price and
 * filter, the car's page, its dealer's number handed to the dialer, its configuration page) and
 * reserving a discounted new car from 特惠车 (the car's page, the deposit order, payment).
 */
public class UsedCarJobsTest extends AppTestCase {

    /** The car name each row of the list shows. */
    private static List<String> carNames(ListView list) {
        // Rows without the car-name view are skipped, so the returned size counts only rows that
        // show a car.
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            if (row.findViewById(R.id.car_mode_txt_aucl) != null) {
                out.add(text(row, R.id.car_mode_txt_aucl));
            }
        }
        return out;
    }

    @Test
    public void findAUsedCarAndCallItsDealer() {
        MainActivity main = startOnTab(R.id.tab_home);
        click(main, R.id.second_hand_car);
        UsedCarListActivity cars = next(main, UsedCarListActivity.class);
        ListView list = cars.findViewById(R.id.lv_auc_lt);
        // Five cars are in the unfiltered list, and every later step narrows this set.
        waitFor(() -> carNames(list).size() == 5);
        // the server's 42000 km shown in 万公里
        assertEquals("大众  朗逸  1.6L 自动舒适版  2016款 | 4.20万公里 | 二手车 | 0过户 | 科技路50号 | 8.50万",
                rowTexts(list).get(0));

        click(cars, R.id.rly1_content_aucl);
        tapRow((AdapterView<?>) shownPopup().findViewById(R.id.pop_paixu_lv), "价格最低");
        // The wait ends when the first name changes, which marks the reload. The full list then
        // runs from cheapest upward.
        waitFor(() -> carNames(list).get(0).startsWith("本田"));
        assertEquals("价格最低", text(cars, R.id.paixu_txt));
        assertEquals(Arrays.asList("本田  飞度  1.5L 手动舒适型  2015款", "日产  轩逸  1.6L CVT 舒适版  2016款",
                "大众  朗逸  1.6L 自动舒适版  2016款", "丰田  卡罗拉  1.2T CVT GL  2017款",
                "别克  英朗  18T 自动进取型  2018款"), carNames(list));

        click(cars, R.id.rly3_content_aucl);
        tapRow((AdapterView<?>) shownPopup().findViewById(R.id.lv_pop_price_car), "5-10万");
        // The 5-10万 band keeps the three cheapest of the sorted five, still in price order.
        waitFor(() -> carNames(list).size() == 3);
        assertEquals(Arrays.asList("本田  飞度  1.5L 手动舒适型  2015款", "日产  轩逸  1.6L CVT 舒适版  2016款",
                "大众  朗逸  1.6L 自动舒适版  2016款"), carNames(list));

        click(cars, R.id.rly2_content_aucl);
        ListView brands = shownPopup().findViewById(R.id.pinpai_lv);
        // The brand popup fills its seven rows only after they load, so the count is awaited
        // before tapping.
        waitFor(() -> brands.getAdapter().getCount() == 7);
        tapRow(brands, "丰田");
        // Picking a brand leaves a single car.
        waitFor(() -> carNames(list).size() == 1);
        assertEquals("丰田  卡罗拉  1.2T CVT GL  2017款", carNames(list).get(0));

        click(cars, R.id.rly4_content_aucl);
        View filter = shownPopup();
        ListView groups = filter.findViewById(R.id.pop_lv_select);
        // The gearbox choices are a grid nested inside a row of the group list, so the row is
        // found first and the tap goes to its grid.
        tapRow((AdapterView<?>) rowShowing(groups, "变速箱").findViewById(R.id.item_pop_select_gv), "手动");
        ((SeekBar) inRows(groups, R.id.seek_bar_l)).setProgress(15);
        // A bar progress of 15 is shown as 1.5 L, a tenth of the progress value.
        assertEquals("1.5 L", text(inRows(groups, R.id.car_select_l)));
        filter.findViewById(R.id.confirm_btn_select_pop).performClick();
        // A manual gearbox at 1.5 L leaves one car, the cheapest one from the sort.
        waitFor(() -> carNames(list).size() == 1 && carNames(list).get(0).startsWith("本田"));

        type(cars, R.id.search_edt_used_car, "卡罗拉");
        // The typed word takes effect when the city view is tapped.
        click(cars, R.id.city_txt_rly);
        waitFor(() -> carNames(list).size() == 1 && carNames(list).get(0).startsWith("丰田"));
        tapRow(list, "丰田  卡罗拉  1.2T CVT GL  2017款");
        UsedCarContentActivity car = next(cars, UsedCarContentActivity.class);

        waitFor(() -> "丰田  卡罗拉  1.2T CVT GL  2017款".equals(text(car, R.id.title_used_car_title)));
        // Rows 1 to 6 of the detail list are checked: the summary, then dealer with description,
        // then four picture labels.
        assertEquals(Arrays.asList("丰田  卡罗拉  1.2T CVT GL  2017款 | 无改装 | 1过户 | 二手车 | 11.80 | "
                        + "店铺地址：科技路50号 | 31000 | 2017-03 | 陕A | 2019-03 | 有 | 2019-03 | 2019-03 | 有 | 更多",
                "西安高新汽车城 | 丰田卡罗拉 2017款，2017-03上牌，一手车况，定期4S店保养。", "右前", "正侧", "正前", "正后"),
                rowTexts((ListView) car.findViewById(R.id.act_used_car_no_scr_lv)).subList(1, 7));
        click(car, R.id.yu_yue_btn);
        // The dial intent is started only after the dialog's confirm.
        clickText(shownDialog().getWindow().getDecorView(), "确定");
        Intent dial = shadowOf(car).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:029-88887777", dial.getDataString());

        click(car, R.id.more_txt_h2);
        ParameterActivity parameters = next(car, ParameterActivity.class);
        WebView page = parameters.findViewById(R.id.act_parameter_web);
        // The configuration page loads the stub server's getConfig address for car id 2.
        assertEquals(server.getUrl() + "index.php?m=WeChat&c=WeChatAPPUsedCar&a=getConfig&usedcarId=2",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theListRefusesAnUnfinishedPriceRangeAndShowsWhenNothingMatches() {
        // Built directly with usedcarType "0", the list loads the same five cars as the one opened
        // from the home tile.
        UsedCarListActivity cars = Robolectric.buildActivity(UsedCarListActivity.class,
                new Intent().putExtra("usedcarType", "0")).setup().get();
        ListView list = cars.findViewById(R.id.lv_auc_lt);
        waitFor(() -> carNames(list).size() == 5);

        click(cars, R.id.rly3_content_aucl);
        View prices = shownPopup();
        ((EditText) prices.findViewById(R.id.price_top)).setText("20");
        prices.findViewById(R.id.confirm_price_pop).performClick();
        // With only the top bound filled, the range is refused with a toast and the list stays at
        // five.
        assertEquals("请填写完整的价格区间！", toast());
        ((EditText) prices.findViewById(R.id.price_bottom)).setText("12");
        prices.findViewById(R.id.confirm_price_pop).performClick();
        // A range of 12 to 20 leaves one car.
        waitFor(() -> carNames(list).equals(Arrays.asList("别克  英朗  18T 自动进取型  2018款")));

        type(cars, R.id.search_edt_used_car, "  ");
        click(cars, R.id.city_txt_rly);
        settle();
        // A search of blanks changes nothing, and the list keeps its one car.
        assertEquals(1, carNames(list).size());
        type(cars, R.id.search_edt_used_car, "帕萨特");
        click(cars, R.id.city_txt_rly);
        waitFor(() -> carNames(list).isEmpty());
        // A word that matches nothing empties the list and makes the empty view visible.
        assertEquals(View.VISIBLE, cars.findViewById(R.id.empty_view_act_usedcar).getVisibility());
    }

    @Test
    public void reserveADiscountedNewCarAndPayTheDeposit() {
        logIn();
        MainActivity main = startOnTab(R.id.tab_home);
        click(main, R.id.tehui_car);
        UsedCarListActivity cars = next(main, UsedCarListActivity.class);
        ListView list = cars.findViewById(R.id.lv_auc_lt);
        // The discounted list has three cars, and its rows show 特惠车 in place of mileage and
        // transfers.
        waitFor(() -> carNames(list).size() == 3);
        assertEquals("大众  宝来  1.5L 自动舒适型  2018款 | 特惠车 | 科技路50号 | 9.98万", rowTexts(list).get(0));
        tapRow(list, "大众  宝来  1.5L 自动舒适型  2018款");
        CheapNewCarActivity car = next(cars, CheapNewCarActivity.class);

        waitFor(() -> "定金：¥2000".equals(text(car, R.id.act_cheap_subscription)));
        // The first eight rows are each joined with the picture position removed. This leaves the
        // title block, the description, two rows with no text and the gallery labels.
        ListView page = car.findViewById(R.id.act_cheap_new_car_lv);
        // each gallery row shows its picture's position, the rows drawn first as well
        assertEquals(Arrays.asList("大众宝来1.5L 自动舒适型2018款 | 9.98 | 西安高新汽车城 | 店铺地址：科技路50号",
                "大众宝来 2018款 1.5L 自动舒适型，厂家直供，到店可试驾。", "", "", "右前", "正侧", "正前", "查看更多"),
                rows(page).subList(0, 8).stream().map(r -> String.join(" | ", texts(r)).replace(" | 1/4", ""))
                        .collect(Collectors.toList()));
        // the gallery's section header shows above its first row only
        List<View> rows = rows(page);
        assertEquals(View.VISIBLE, rows.get(4).findViewById(R.id.item_tehu_car_title_lly).getVisibility());
        assertEquals(View.GONE, rows.get(5).findViewById(R.id.item_tehu_car_title_lly).getVisibility());
        // The last row opens the configuration page for cheapNewCarId 1.
        tapRow(page, "查看更多");
        ParameterActivity parameters = next(car, ParameterActivity.class);
        assertEquals(server.getUrl() + "index.php?m=WeChat&c=WeChatAPPUsedCar&a=getCheapNewCarConfig&cheapNewCarId=1",
                shadowOf((WebView) parameters.findViewById(R.id.act_parameter_web)).getLastLoadedUrl());

        click(car, R.id.act_cheap_yuyue_txt);
        CheapComitOrderActivity order = next(car, CheapComitOrderActivity.class);
        waitFor(() -> "¥2000".equals(text(order, R.id.act_yf_price_txt)));
        // These are texts 1 to 7 of the form's whole window: address, dealer, car, then the
        // deposit shown four times.
        assertEquals(Arrays.asList("科技路50号", "西安高新汽车城", "大众宝来1.5L 自动舒适型2018款",
                "¥2000", "¥2000", "¥2000", "¥2000"), texts(order.getWindow().getDecorView()).subList(1, 8));
        type(order, R.id.act_cmnc_name_edt, "王师傅");
        type(order, R.id.act_cmnc_phone_edt, "13800138000");
        click(order, R.id.act_cheap_commite_txt);
        PayActivity pay = nextAfterReply(order, PayActivity.class);
        waitFor(() -> "¥2000.00".equals(text(pay, R.id.need_pay_monry_txt)));
    }

    @Test
    public void reservingNeedsALoginAStockAndAChineseNameWithAMobileNumber() {
        // Car 3 is opened as a guest. The first tap sends it to LoginActivity, and after logIn the
        // same tap is refused for lack of stock.
        Intent three = new Intent().putExtra("cheapNewCarId", "3").putExtra("type", "1");
        CheapNewCarActivity car = Robolectric.buildActivity(CheapNewCarActivity.class, three).setup().get();
        waitFor(() -> "定金：¥3000".equals(text(car, R.id.act_cheap_subscription)));
        click(car, R.id.act_cheap_yuyue_txt);
        assertEquals("没有登陆请登录", toast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(car).getNextStartedActivity().getComponent().getClassName());

        logIn();
        click(car, R.id.act_cheap_yuyue_txt);
        assertEquals("暂无库存", toast());
        // With no stock, no activity starts, not even the order form.
        assertNull(shadowOf(car).getNextStartedActivity());

        // car 2 has one left: two forms open, the first order takes it, the server refuses the second
        Intent two = new Intent().putExtra("cheapNewCarId", "2");
        // Both forms load before either submits, so both show the deposit and neither yet sees the
        // other's order.
        CheapComitOrderActivity order = Robolectric.buildActivity(CheapComitOrderActivity.class, two).setup().get();
        CheapComitOrderActivity late = Robolectric.buildActivity(CheapComitOrderActivity.class, two).setup().get();
        waitFor(() -> "¥2000".equals(text(order, R.id.act_yf_price_txt))
                && "¥2000".equals(text(late, R.id.act_yf_price_txt)));
        // The checks run in this order: name present, phone present, name all Chinese characters,
        // then a phone of the right length. The ten-digit number is refused.
        click(order, R.id.act_cheap_commite_txt);
        assertEquals("请填写真实姓名", toast());
        type(order, R.id.act_cmnc_name_edt, "王师傅");
        click(order, R.id.act_cheap_commite_txt);
        assertEquals("请填写手机号码", toast());
        type(order, R.id.act_cmnc_name_edt, "Wang");
        type(order, R.id.act_cmnc_phone_edt, "13800138000");
        click(order, R.id.act_cheap_commite_txt);
        assertEquals("姓名必须为汉字", toast());
        type(order, R.id.act_cmnc_name_edt, "王师傅");
        type(order, R.id.act_cmnc_phone_edt, "1380013800");
        click(order, R.id.act_cheap_commite_txt);
        assertEquals("请填写正确的手机号", toast());
        type(order, R.id.act_cmnc_phone_edt, "13800138000");
        click(order, R.id.act_cheap_commite_txt);
        // The order passes every check here, and PayActivity starts once the submission is
        // answered.
        waitForStart(order);
        assertEquals(PayActivity.class.getName(),
                shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        type(late, R.id.act_cmnc_name_edt, "李师傅");
        type(late, R.id.act_cmnc_phone_edt, "13900001111");
        click(late, R.id.act_cheap_commite_txt);
        // The late form passes the local checks, and its refusal arrives as the stock toast after
        // the server replies.
        waitFor(() -> "暂无库存".equals(toast()));
        settle();
        assertNull(shadowOf(late).getNextStartedActivity());
    }

    @Test
    public void callingDoesNothingWhenTheCarDidNotLoad() {
        // a car the server no longer has: its page stays empty and the call button starts nothing
        UsedCarContentActivity car = Robolectric.buildActivity(UsedCarContentActivity.class,
                new Intent().putExtra("usedcarId", "99").putExtra("type", "0")).setup().get();
        // The call button is tapped only after the detail request for id 99 has been answered.
        replied();
        click(car, R.id.yu_yue_btn);
        settle();
        assertNull(shadowOf(car).getNextStartedActivity());
    }
}
