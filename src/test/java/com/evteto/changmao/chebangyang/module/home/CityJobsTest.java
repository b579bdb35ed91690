/*
 * Drives the city picker and the home tab under Robolectric to check how a chosen or located city
 * changes what home shows, the toolbar city and the saved area id. Some tests open home through
 * HomeSteps.openHome, which sets the chebangyang.location system property and the saved city
 * before starting MainActivity. Others build ChooseCityActivity alone and read the result it
 * finishes with. That property is shared by every test in the run, so the @After method clears it.
 * touchLetter and topRow work the side bar and read the list's top row, and layout() idles the
 * main looper so that changed rows are drawn before they are read.
 */
package com.evteto.changmao.chebangyang.module.home;

import static com.evteto.changmao.chebangyang.module.home.HomeSteps.XIAN;
import static com.evteto.changmao.chebangyang.module.home.HomeSteps.commomDialog;
import static com.evteto.changmao.chebangyang.module.home.HomeSteps.layout;
import static com.evteto.changmao.chebangyang.module.home.HomeSteps.openHome;
import static com.evteto.changmao.chebangyang.module.home.HomeSteps.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.choosecity.ChooseCityActivity;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/**
 * Choosing the city of the home tab, from the list, its side bar, the search or the phone's
 * location, and the switch offered when the phone is in another city at start.
 */
public class CityJobsTest extends AppTestCase {

    /**
     * Same comma order as HomeSteps.XIAN: province, city, adCode, latitude, longitude.
     */
    private static final String SHENZHEN = "广东省,深圳市,440300,22.54,114.06";

    /** The next tests' phone is not left in a city the server does not serve. */
    @After
    public void noLocation() {
        // Clearing the property leaves the next test with no position fix unless it sets one, as
        // openHome does.
        System.clearProperty("chebangyang.location");
    }

    @Test
    public void aCityFromTheListReloadsHomeForItsArea() {
        // Defaults: saved city 西安市 with area 610100 and the phone in 西安, so the 精选二手 section
        // starts visible.
        MainActivity main = openHome();
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_jingxun_ershou_lly).getVisibility());

        click(main, R.id.toolbar_city);
        // next yields the screen that the toolbar click started from main, so a result can later
        // be handed back to main.
        ChooseCityActivity cities = next(main, ChooseCityActivity.class);
        ListView list = cities.findViewById(R.id.city_lv);
        // Jumping to B first brings the 北京市 row into the list's laid-out rows before it is looked
        // up by its text.
        touchLetter(cities, "B");
        clickText(list, "北京市");
        assertEquals("北京市", toast());
        // Home reloads for the new area after it gets this result, and the reload ends later,
        // hence the waitFor below.
        returnResult(main, cities);

        // 精选二手 going GONE marks the end of the reload for 110100, and the asserts after this line
        // rely on that wait.
        waitFor(() -> main.findViewById(R.id.item_jingxun_ershou_lly).getVisibility() == View.GONE);
        assertEquals("北京市", text(main, R.id.toolbar_city));
        assertEquals(View.GONE, main.findViewById(R.id.item_tehui_ershou_lly).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_home_one_lly).getVisibility());
        // The saved area id is the one carried by the chosen row: 北京市 gives 110100.
        assertEquals("110100", SharedPreferencesUtils.getAreaId2(main));

        // a hot city takes home back to 西安
        click(main, R.id.toolbar_city);
        cities = next(main, ChooseCityActivity.class);
        // The hot grid labels its cities without 市, and the toolbar then shows 西安 as given, while
        // the saved area id is still 610100.
        tapItem(cities.findViewById(R.id.gride_view), "西安");
        returnResult(main, cities);
        waitFor(() -> main.findViewById(R.id.item_jingxun_ershou_lly).getVisibility() == View.VISIBLE);
        assertEquals("西安", text(main, R.id.toolbar_city));
        assertEquals("610100", SharedPreferencesUtils.getAreaId2(main));
    }

    @Test
    public void aSideBarLetterBringsItsFirstCityToTheTop() {
        // setup() takes the picker to its resumed state, and settle lets its city list load before
        // the bar is touched.
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        settle();
        ListView list = cities.findViewById(R.id.city_lv);
        // served cities by letter: 北京市 宝鸡市 | 兰州市 | 上海市 | 武汉市 | 西安市 咸阳市 | 郑州市
        touchLetter(cities, "L");
        // The top child is a letter's first row, which shows the letter and then that letter's
        // first city.
        assertEquals(Arrays.asList("L", "兰州市"), topRow(list));
        touchLetter(cities, "X");
        assertEquals(Arrays.asList("X", "西安市"), topRow(list));
        touchLetter(cities, "B");
        assertEquals(Arrays.asList("B", "北京市"), topRow(list));
        // 热 is the bar's second label. Its top row is the hot-city block, which holds 西安.
        touchLetter(cities, "热");
        assertTrue(topRow(list).contains("西安"));

        // after a search the list has no headers
        type(cities, R.id.item_search_city_edt, "市");
        touchLetter(cities, "W");
        assertEquals(Arrays.asList("W", "武汉市"), topRow(list));
    }

    @Test
    public void theSearchKeepsTheMatchingCities() {
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        settle();
        ListView list = cities.findViewById(R.id.city_lv);
        // 州 matches only 兰州市 and 郑州市, each shown under its letter, which gives four texts.
        type(cities, R.id.item_search_city_edt, "州");
        layout();
        assertEquals(Arrays.asList("L", "兰州市", "Z", "郑州市"), texts(list));
        assertEquals(View.VISIBLE, cities.findViewById(R.id.item_city_clear_img).getVisibility());

        click(cities, R.id.item_city_clear_img);
        layout();
        // getCount includes header views: the two headers plus the eight served cities make 10.
        assertEquals(2, list.getHeaderViewsCount());
        assertEquals(10, list.getCount());

        type(cities, R.id.item_search_city_edt, "郑");
        layout();
        clickText(list, "郑州市");
        // A picked row finishes with RESULT_CODE_CITY and the city and areaId extras that home
        // reads. 郑州市 gives 410100.
        assertEquals(ChooseCityActivity.RESULT_CODE_CITY, shadowOf(cities).getResultCode());
        assertEquals("郑州市", shadowOf(cities).getResultIntent().getStringExtra("city"));
        assertEquals("410100", shadowOf(cities).getResultIntent().getStringExtra("areaId"));
    }

    @Test
    public void locatingOffersTheLocatedCityWhenItIsServed() {
        // 咸阳市 is a served city, with area id 610400.
        System.setProperty("chebangyang.location", "陕西省,咸阳市,610400,34.33,108.71");
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        settle();
        click(cities, R.id.item_dingwei_img);
        // The label shows the waiting text until the fix arrives, and the waitFor then waits for
        // the city name.
        assertEquals("正在定位中。。。", text(cities, R.id.local));
        waitFor(() -> "咸阳市".equals(text(cities, R.id.local)));
        click(cities, R.id.local);
        // A tap on a served located city finishes the picker with that city and its area id.
        assertTrue(cities.isFinishing());
        assertEquals("610400", shadowOf(cities).getResultIntent().getStringExtra("areaId"));
        assertEquals("咸阳市", shadowOf(cities).getResultIntent().getStringExtra("city"));

        // a city the server does not serve gets no area id, and a tap closes without a choice
        System.setProperty("chebangyang.location", SHENZHEN);
        ChooseCityActivity far = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        click(far, R.id.item_dingwei_img);
        settle();
        assertEquals("深圳市", text(far, R.id.local));
        click(far, R.id.local);
        assertTrue(far.isFinishing());
        // With no area id, the picker finishes as RESULT_CANCELED, so home gets no choice.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(far).getResultCode());
    }

    @Test
    public void aLocatedCityOtherThanTheSavedOneIsOfferedAtStart() {
        // 西安市 is saved while the phone is in 北京市, and that mismatch is what brings up the switch
        // offer.
        MainActivity main = openHome("西安市", "610100", "北京市,北京市,110100,39.90,116.40");
        CommomDialog offer = commomDialog();
        assertEquals(Arrays.asList("温馨提示", "当前城市是北京市，是否切换到当前位置", "取消", "确定"),
                texts(offer.getWindow().getDecorView()));
        // 确定 saves both the city and the area id, and the reload is awaited through the section it
        // hides.
        clickText(offer.getWindow().getDecorView(), "确定");
        waitFor(() -> main.findViewById(R.id.item_jingxun_ershou_lly).getVisibility() == View.GONE);
        assertEquals("北京市", text(main, R.id.toolbar_city));
        assertEquals("北京市", SharedPreferencesUtils.getCity(main));
        assertEquals("110100", SharedPreferencesUtils.getAreaId2(main));

        // declined, the saved city stays
        System.setProperty("chebangyang.location", XIAN);
        // 北京市 is now saved and the phone is back in 西安, so a new start offers the switch again.
        MainActivity again = startOnTab(R.id.tab_home);
        offer = commomDialog();
        clickText(offer.getWindow().getDecorView(), "取消");
        settle();
        assertEquals("北京市", text(again, R.id.toolbar_city));
        assertEquals(View.GONE, again.findViewById(R.id.item_jingxun_ershou_lly).getVisibility());
        assertEquals("110100", SharedPreferencesUtils.getAreaId2(again));

        // a city the server does not serve: home falls back to 西安
        System.setProperty("chebangyang.location", SHENZHEN);
        MainActivity far = startOnTab(R.id.tab_home);
        // The 西安 fallback holds even though 北京市 is still saved from the step above.
        assertEquals("当前地区暂不支持！", toast());
        assertEquals("西安", text(far, R.id.toolbar_city));
        assertEquals(View.VISIBLE, far.findViewById(R.id.item_jingxun_ershou_lly).getVisibility());
    }

    /** Presses the side bar on a letter and lifts the finger. */
    private static void touchLetter(ChooseCityActivity cities, String letter) {
        View bar = cities.findViewById(R.id.city_sidebarview);
        String letters = "定热ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // The y aims at the middle of the letter's slot, taking the bar's height as split evenly
        // over these 28 labels. For B, index 3, on a 560-pixel bar: 560 × 3.5 / 28 = 70. A label
        // not in the string gives index −1 and a y above the bar.
        float y = bar.getHeight() * (letters.indexOf(letter) + 0.5f) / letters.length();
        // A down followed by an up makes a finished touch, and layout() then draws the list at its
        // new scroll position.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        layout();
    }

    /** What the row at the top of the list shows. */
    private static List<String> topRow(ListView list) {
        // A ListView's first child is its top visible row.
        return texts(list.getChildAt(0));
    }
}
