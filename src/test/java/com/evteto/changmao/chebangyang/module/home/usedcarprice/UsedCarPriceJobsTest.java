/*
 * Walks the price estimate form to its result page. City and model are picked in their own
 * activities and handed back with returnResult, the date through pickDate, then mileage, condition
 * and use are set. The second test skips the pickers by delivering their result intents directly.
 * It presses confirm after each choice, so each missing field's toast appears in turn. price
 * checks each price line's exact form and extracts its number, and labels reads the chart axes as
 * strings.
 */
package com.evteto.changmao.chebangyang.module.home.usedcarprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Estimating a used car's price from the home tab's 估价: city, model, first registration,
 * mileage, condition and use, then the estimate with its charts. The estimate follows today's date,
 * so the prices are read for their form and order, not pinned.
 */
public class UsedCarPriceJobsTest extends AppTestCase {

    private static double price(String line, String label) {
        // The label is quoted so its colon and brackets match literally. The whole line must be
        // the label, then a number with exactly two decimals, then 万元. For example, the label
        // followed by 8.35万元 yields 8.35.
        Matcher m = Pattern.compile(Pattern.quote(label) + "(\\d+\\.\\d{2})万元").matcher(line);
        // matches tests the whole line, and the line itself is the failure message.
        assertTrue(line, m.matches());
        return Double.parseDouble(m.group(1));
    }

    private static List<String> labels(List<AxisValue> values) {
        List<String> out = new ArrayList<>();
        for (AxisValue v : values) {
            // The label comes as a char array and is copied into a String so the lists compare by
            // content.
            out.add(new String(v.getLabelAsChars()));
        }
        return out;
    }

    @Test
    public void estimateAUsedCarsPrice() {
        logIn();
        MainActivity main = startOnTab(R.id.tab_home);
        click(main, R.id.user_car_price);
        UsedCarPriceActivity form = next(main, UsedCarPriceActivity.class);

        click(form, R.id.select_city_txt);
        SelectCityActivity cities = next(form, SelectCityActivity.class);
        ListView provinces = cities.findViewById(R.id.provence_lv);
        // Provinces, and then the cities of the chosen province, are awaited before each tap.
        waitFor(() -> provinces.getAdapter().getCount() > 0);
        tapRow(provinces, "陕西省");
        ListView cityList = cities.findViewById(R.id.city_lv);
        waitFor(() -> cityList.getAdapter().getCount() > 0);
        tapRow(cityList, "西安市");
        // The form shows the returned province and city joined by a space.
        returnResult(form, cities);
        assertEquals("陕西省 西安市", text(form, R.id.select_city_txt));

        // A vehicle type must be chosen before the model picker opens, and the second test shows
        // the picker is refused without one.
        click(form, R.id.radio_btn_passenger);
        click(form, R.id.select_brand_txt);
        SelectCarBrandActivity models = next(form, SelectCarBrandActivity.class);
        ListView brands = models.findViewById(R.id.select_brand_lv);
        waitFor(() -> brands.getAdapter().getCount() > 0);
        // A brand's initial shows only on the first brand of each letter, so the second brand
        // under one letter shows its name alone.
        assertEquals(Arrays.asList("A | 奥迪", "B | 本田", "别克", "D | 大众", "F | 丰田", "R | 日产"), rowTexts(brands));
        tapRow(brands, "大众");
        ExpandableListView series = models.findViewById(R.id.car_mode_exlv);
        waitFor(() -> series.getAdapter().getCount() > 0);
        // Maker group rows come first, each followed by its series.
        assertEquals(Arrays.asList("上汽大众", "朗逸", "一汽-大众", "宝来", "速腾"), rowTexts(series));
        tapRow(series, "宝来");
        ExpandableListView years = models.findViewById(R.id.car_lv);
        waitFor(() -> years.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("2018年", "2018款 1.5L 自动舒适型"), rowTexts(years));
        tapRow(years, "2018款 1.5L 自动舒适型");
        returnResult(form, models);
        assertEquals("2018款 1.5L 自动舒适型", text(form, R.id.select_brand_txt));

        click(form, R.id.user_car_start_time);
        // The picked date appears as 2016-05-01, so the month passed here is the calendar month.
        pickDate(2016, 5, 1);
        assertEquals("2016-05-01", text(form, R.id.user_car_start_time));
        type(form, R.id.mileage_edt_act_used_car_price, "4");
        click(form, R.id.excellent_ar_btn);
        click(form, R.id.use_ar_btn);
        click(form, R.id.confirm_btn_act_used_car_price);
        UsedCarPriceResultActivity result = next(form, UsedCarPriceResultActivity.class);

        assertEquals("2018款 1.5L 自动舒适型", text(result, R.id.car_brand_txt));
        // The summary joins location, start date and mileage with blank lines, and the mileage
        // entered as 4 is shown with km.
        assertEquals("所在地:陕西省 西安市 启用时间：2016-05-01 \n\n里程：4km", text(result, R.id.about_set_txt));
        waitFor(() -> text(result, R.id.buy_price_txt).endsWith("万元"));
        double buy = price(text(result, R.id.buy_price_txt), "收购价格(二手车商收购这辆车的价格):");
        double deal = price(text(result, R.id.jiaoyi_price_txt), "个人交易价格(C2C交易价格):");
        double sell = price(text(result, R.id.sell_price_txt), "卖出价格(二手车商卖出参考价):");
        // below the model's new price, 11.98万
        assertTrue(buy > 0 && buy < deal && deal < sell && sell < 11.98);

        // The chart block is visible, and its axis years are computed from today's calendar so the
        // check holds in any year.
        assertEquals(View.VISIBLE, result.findViewById(R.id.lly_year_price).getVisibility());
        ColumnChartView byYear = result.findViewById(R.id.column_chart_view_used_car_result);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> nextYears = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            nextYears.add(String.valueOf(thisYear + i));
        }
        assertEquals(nextYears, labels(byYear.getColumnChartData().getAxisXBottom().getValues()));
        LineChartView byArea = result.findViewById(R.id.line_chart_used_car_result);
        // The line chart puts the chosen city first, then four others.
        assertEquals(Arrays.asList("西安市", "北京市", "上海市", "郑州市", "武汉市"),
                labels(byArea.getLineChartData().getAxisXBottom().getValues()));
    }

    @Test
    public void eachMissingChoiceIsRefusedWithItsToast() {
        logIn();
        UsedCarPriceActivity form = Robolectric.buildActivity(UsedCarPriceActivity.class).setup().get();
        // Confirm with nothing set is refused for the city first. Opening the model picker with no
        // vehicle type is also refused and starts nothing.
        click(form, R.id.confirm_btn_act_used_car_price);
        assertEquals("请选择城市！", toast());
        click(form, R.id.select_brand_txt);
        assertEquals("请选择评估车辆类型！", toast());
        assertNull(shadowOf(form).getNextStartedActivity());

        // the city and model pickers hand back what SelectCityActivity and SelectCarBrandActivity put
        click(form, R.id.select_city_txt);
        // Result code 1 with province, city and their ids is what the form reads back from the
        // city picker.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 1, new Intent()
                .putExtra("province", "陕西省").putExtra("city", "西安市")
                .putExtra("provinceId", "610000").putExtra("cityId", "610100"));
        click(form, R.id.confirm_btn_act_used_car_price);
        assertEquals("请选择车辆！", toast());
        click(form, R.id.radio_btn_commercial);
        click(form, R.id.select_brand_txt);
        Intent picker = shadowOf(form).getNextStartedActivity();
        // The commercial radio choice reaches the picker as the vehicle extra.
        assertEquals("commercial", picker.getStringExtra("vehicle"));
        shadowOf(form).receiveResult(picker, 1,
                new Intent().putExtra("car", "711").putExtra("carName", "2018款 2.0L 商运版"));
        click(form, R.id.confirm_btn_act_used_car_price);
        assertEquals("请选择请用时间！", toast());
        click(form, R.id.user_car_start_time);
        pickDate(2018, 3, 15);
        click(form, R.id.confirm_btn_act_used_car_price);
        assertEquals("请选择行驶里程！", toast());
        // Mileage 2.5 is shown below as 2.5km, so the fraction is kept.
        type(form, R.id.mileage_edt_act_used_car_price, "2.5");
        click(form, R.id.confirm_btn_act_used_car_price);
        assertEquals("请选择车况！", toast());
        click(form, R.id.poor_ar_btn);
        click(form, R.id.confirm_btn_act_used_car_price);
        assertEquals("请选择车辆用途！", toast());
        click(form, R.id.battalion_ar_btn);
        // With every field set, this confirm opens the result page.
        click(form, R.id.confirm_btn_act_used_car_price);

        UsedCarPriceResultActivity result = next(form, UsedCarPriceResultActivity.class);
        assertEquals("所在地:陕西省 西安市 启用时间：2018-03-15 \n\n里程：2.5km", text(result, R.id.about_set_txt));
        waitFor(() -> text(result, R.id.sell_price_txt).endsWith("万元"));
    }
}
