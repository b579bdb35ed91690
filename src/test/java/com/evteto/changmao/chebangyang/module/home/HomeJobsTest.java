/*
 * Opens the home tab through the HomeSteps and AppTestCase helpers and checks what it shows for
 * the saved city. It also checks where each tile, section item and the notice bar leads, and how
 * login and a default car change those targets. Most checks click a view on MainActivity and then
 * either build the started screen with next() or read the bare Intent that started() takes from
 * the shadow's queue of started activities. The chebangyang.location property is shared with other
 * tests, so the test that needs no fix saves the property first and puts it back afterwards.
 * rowTitles reads a list as the first text of each of its laid-out rows.
 */
package com.evteto.changmao.chebangyang.module.home;

import static com.evteto.changmao.chebangyang.module.home.HomeSteps.commomDialog;
import static com.evteto.changmao.chebangyang.module.home.HomeSteps.layout;
import static com.evteto.changmao.chebangyang.module.home.HomeSteps.openHome;
import static com.evteto.changmao.chebangyang.module.home.HomeSteps.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.BeautyAndWashActivity;
import com.evteto.changmao.chebangyang.module.home.cheapNewCar.CheapNewCarActivity;
import com.evteto.changmao.chebangyang.module.home.maintain.MaintainShopListActivity;
import com.evteto.changmao.chebangyang.module.home.roadservice.RoadSideServiceActivity;
import com.evteto.changmao.chebangyang.module.home.usedcar.UsedCarContentActivity;
import com.evteto.changmao.chebangyang.module.home.usedcar.UsedCarListActivity;
import com.evteto.changmao.chebangyang.module.mall.GoodsDetailsActivity;
import com.evteto.changmao.chebangyang.module.mall.MallFragment;
import com.evteto.changmao.chebangyang.module.ntegralmall.CommodityDetailsActivity;
import com.evteto.changmao.chebangyang.module.person.PersonSteps;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.mycar.GarageActivity;
import com.evteto.changmao.chebangyang.module.person.news.AfficheInfoActivity;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home tab of the chosen city with its tiles and sections, and the platform
 * notices of its notice bar.
 */
public class HomeJobsTest extends AppTestCase {

    @Test
    public void homeShowsTheCityDataAndItsSectionItemsOpenTheirScreens() {
        MainActivity main = openHome();
        assertEquals("西安市", text(main, R.id.toolbar_city));
        // containsAll ignores order and any other texts, so only the presence of the data loaded
        // for area 610100 is checked.
        assertTrue(texts(main.findViewById(R.id.scroll_view_gs)).containsAll(Arrays.asList(
                "车帮养全新上线，洗车美容低至9.9元", "夏季高温，出行前记得检查轮胎气压和冷却液", "暂无爱车", "车系",
                "限时折扣", "特别推荐", "积分兑换", "洗车券", "¥0.00+100积分", "车载吸尘器", "¥39.00+500积分",
                "精选二手", "特惠车", "西安高新汽车城(雁塔区科技路50号)", "车源数量：12辆", "联系电话：029-88886666")));
        // the styles: three banner pictures, white header text
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home)).getChildAt(0);
        // The banner's ViewPager is the first child of banner_home, and its adapter count is the
        // number of pictures.
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.myCar_head)).getCurrentTextColor());

        AdapterView<?> used = main.findViewById(R.id.my_lv_jingxuan);
        assertEquals(Arrays.asList("大众 朗逸2016款", "丰田 卡罗拉2017款", "本田 飞度2015款"), rowTitles(used));
        // This switches the used-car list to another batch of rows. The second click further down
        // brings back the first three.
        click(main, R.id.home_used_hunyipi_txt);
        // Idling lets the list redraw its rows before rowTitles reads the children.
        layout();
        assertEquals(Arrays.asList("别克 英朗2018款"), rowTitles(used));
        tapItem(used, "别克 英朗2018款");
        UsedCarContentActivity car = next(main, UsedCarContentActivity.class);
        assertTrue(texts(car.getWindow().getDecorView()).contains("别克  英朗  18T 自动进取型  2018款"));
        click(main, R.id.home_used_hunyipi_txt);
        layout();
        assertEquals(Arrays.asList("大众 朗逸2016款", "丰田 卡罗拉2017款", "本田 飞度2015款"), rowTitles(used));

        AdapterView<?> recommended = main.findViewById(R.id.myGridView);
        // Child 0 is clicked as position 0 because the grid sits at its top.
        recommended.performItemClick(recommended.getChildAt(0), 0, 0);
        GoodsDetailsActivity goods = next(main, GoodsDetailsActivity.class);
        assertTrue(texts(goods.getWindow().getDecorView()).contains("车载手机支架 出风口磁吸款"));
        tapItem(main.findViewById(R.id.myGridView_jif), "车载吸尘器");
        CommodityDetailsActivity points = next(main, CommodityDetailsActivity.class);
        assertTrue(texts(points.getWindow().getDecorView()).containsAll(Arrays.asList("车载吸尘器", "¥39.00  +  500积分")));
        AdapterView<?> offers = main.findViewById(R.id.my_lv_tehui);
        // Each offer row holds its own grid of cars, so tapItem searches the grid inside the first
        // row.
        tapItem(offers.getChildAt(0).findViewById(R.id.item_item_tehui_cer_gv), "日产 轩逸 2018款 1.6L CVT");
        CheapNewCarActivity cheap = next(main, CheapNewCarActivity.class);
        assertTrue(texts(cheap.getWindow().getDecorView()).contains("日产轩逸1.6L CVT 舒适版2018款"));

        // The bottom "more" link switches MainActivity to the mall tab instead of starting a
        // screen.
        click(main, R.id.home_one_bottom_more_txt);
        layout();
        assertTrue(main.findViewById(R.id.tab_mall).isSelected());
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // Comparing the two booleans requires MallFragment to be visible and every other
            // fragment to be hidden.
            assertEquals(tab instanceof MallFragment, tab.isVisible());
        }
    }

    @Test
    public void homeLoadsXianWhenThePhoneCannotBeLocated() {
        // no position fix and no saved city: the home tab falls back to 西安 and loads its data
        String location = System.getProperty("chebangyang.location");
        System.clearProperty("chebangyang.location");
        try {
            MainActivity main = startOnTab(R.id.tab_home);
            // The fallback label is 西安 without 市, the same form the hot-city grid uses.
            assertEquals("西安", text(main, R.id.toolbar_city));
            waitFor(() -> texts(main.findViewById(R.id.scroll_view_gs)).contains("西安高新汽车城(雁塔区科技路50号)"));
        } finally {
            if (location != null) {
                System.setProperty("chebangyang.location", location);
            }
        }
    }

    @Test
    public void tilesAskALoggedOutUserToLogIn() {
        MainActivity main = openHome();
        // Each of the five tiles toasts and starts LoginActivity. started() takes one Intent per
        // click, so each check reads that tile's own start.
        for (int tile : new int[]{R.id.meirongxiche, R.id.baoyang_txt, R.id.huanluntai_txt, R.id.xiche_img, R.id.textView_weizhang}) {
            click(main, tile);
            assertEquals("没有登陆请登录", toast());
            assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        }
        click(main, R.id.fm_head_add_my_car);
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());

        // Road service and the two used-car tiles open without a login.
        click(main, R.id.road_side_service_txt);
        assertEquals(RoadSideServiceActivity.class.getName(), started(main).getComponent().getClassName());
        click(main, R.id.second_hand_car);
        Intent intent = started(main);
        assertEquals(UsedCarListActivity.class.getName(), intent.getComponent().getClassName());
        // Both used-car tiles start UsedCarListActivity and differ only in usedcarType: "0" here,
        // "1" for tehui_car.
        assertEquals("0", intent.getStringExtra("usedcarType"));
        click(main, R.id.tehui_car);
        assertEquals("1", started(main).getStringExtra("usedcarType"));

        click(main, R.id.more_img);
        CommomDialog more = commomDialog();
        assertTrue(texts(more.getWindow().getDecorView()).contains("更多服务敬请期待"));
        clickText(more.getWindow().getDecorView(), "确定");
        // 确定 dismisses the notice dialog.
        assertTrue(!more.isShowing());
    }

    @Test
    public void carTilesNeedTheDefaultCar() {
        // Logging in before home opens makes home load that account's default car, 大众 2017款.
        logIn();
        MainActivity main = openHome();
        assertEquals("大众", text(main, R.id.myCar_head));
        assertEquals("2017款", text(main, R.id.my_car_year_head));
        click(main, R.id.baoyang_txt);
        assertEquals(MaintainShopListActivity.class.getName(), started(main).getComponent().getClassName());
        click(main, R.id.huanluntai_txt);
        Intent intent = started(main);
        assertEquals(BeautyAndWashActivity.class.getName(), intent.getComponent().getClassName());
        // Only the first screen's class is checked. The other tiles are told apart by
        // businessScope: 6, then 7, then 4.
        assertEquals("6", intent.getStringExtra("businessScope"));
        click(main, R.id.change_dianping_txt);
        assertEquals("7", started(main).getStringExtra("businessScope"));
        click(main, R.id.xiche_img);
        assertEquals("4", started(main).getStringExtra("businessScope"));

        // a new account has no car yet
        PersonSteps.register("13900003333", "pass_01");
        MainActivity fresh = openHome();
        assertEquals("暂无爱车", text(fresh, R.id.myCar_head));
        click(fresh, R.id.baoyang_txt);
        assertEquals("请添加默认车辆", toast());
        intent = started(fresh);
        assertEquals(GarageActivity.class.getName(), intent.getComponent().getClassName());
        // The garage is started with the extra activity set to "home".
        assertEquals("home", intent.getStringExtra("activity"));
        click(fresh, R.id.huanluntai_txt);
        assertEquals(GarageActivity.class.getName(), started(fresh).getComponent().getClassName());
    }

    @Test
    public void theNoticeBarOpensTheNoticeItShows() {
        MainActivity main = openHome();
        click(main, R.id.fm_home_marquee_view);
        AfficheInfoActivity notice = next(main, AfficheInfoActivity.class);
        assertEquals("通知", text(notice, R.id.toolbar_title));
        assertEquals("车帮养全新上线，洗车美容低至9.9元", text(notice, R.id.act_affiche_title_txt));
        assertEquals("即日起在西安各合作门店洗车美容低至9.9元，会员另享积分奖励。", text(notice, R.id.act_affiche_content_txt));

        // the bar turns every 3 s while its window shows, which a Robolectric window never reports
        ((ViewFlipper) main.findViewById(R.id.fm_home_marquee_view)).showNext();
        click(main, R.id.fm_home_marquee_view);
        notice = next(main, AfficheInfoActivity.class);
        assertEquals("端午节门店营业时间调整通知", text(notice, R.id.act_affiche_title_txt));
        assertEquals("端午节期间各合作门店营业时间为9:00-18:00，道路救援服务照常。", text(notice, R.id.act_affiche_content_txt));
    }

    private static Intent started(MainActivity main) {
        // getNextStartedActivity takes the Intent off the queue. Each call therefore reads the
        // next start, and null means nothing was started since the last read.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        return intent;
    }

    /** The first text of each row: the title of a used-car row. */
    private static List<String> rowTitles(AdapterView<?> list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // get(0) throws on a row that shows no text, and only laid-out rows are read.
            titles.add(texts(list.getChildAt(i)).get(0));
        }
        return titles;
    }
}
