/*
 * Robolectric tests of the find tab. They open the video and manual lists from MainActivity, check
 * the rows built from the server's seed data, follow taps to the article and manual-section
 * screens, and check the URLs their WebViews load. Other tests read the daily share task's button
 * on the task list before and after a share, logged in or not. One test rebuilds MainActivity and
 * counts its restored find fragments. next() asserts that the last started activity has the
 * expected class before building it.
 */
package com.evteto.changmao.chebangyang.module.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.inviting.QRCodeActivity;
import com.evteto.changmao.chebangyang.module.person.tasklist.TaskListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The find tab's videos and manuals, opened from its lists or from the brand
 * drawer and read on the article screen, and sharing one for the daily share task's reward, with
 * the share code page of the share board.
 */
public class FindJobsTest extends AppTestCase {

    /**
     * Reads the URL last loaded into the article screen's WebView through its Robolectric shadow,
     * so the page requested is checked without rendering it.
     */
    private static String page(MyFindContentActivity article) {
        return shadowOf((WebView) article.findViewById(R.id.act_my_find_content_web)).getLastLoadedUrl();
    }

    /** The server's page of the article's section. */
    private static String articlePage(int articleId, int part) {
        // Built on the server's base URL, so it matches whatever port the server got when it was
        // started for this test.
        return server.getUrl() + "index.php?m=App&c=APIUsersNewCar&a=articlePage&articleId=" + articleId + "&part=" + part;
    }

    @Test
    public void readAVideoAndAManualSection() {
        MainActivity main = startOnTab(R.id.tab_find);
        ListView videos = main.findViewById(R.id.video_fm_ptrlv);
        // The adapter count includes the footer row at the list's end, so a count above one means
        // at least one video row has arrived.
        waitFor(() -> videos.getAdapter().getCount() > 1);
        assertEquals(Arrays.asList("英朗雨天行车技巧 | 2018-06-06 09:00:00", "卡罗拉双擎保养全程 | 2018-06-05 09:00:00",
                "朗逸用车小课堂：胎压监测怎么用 | 2018-06-04 09:00:00", "没有更多数据了"), rowTexts(videos));
        tapRow(videos, "英朗雨天行车技巧");
        MyFindContentActivity video = next(main, MyFindContentActivity.class);
        assertEquals("视频", text(video, R.id.toolbar_title));
        assertEquals("英朗雨天行车技巧", text(video, R.id.act_my_find_content_title_txt));
        // The video opens article 6 with part 0, while the manual section below opens article 3
        // with part 7.
        assertEquals(articlePage(6, 0), page(video));

        // Switches to the manual list on the same main screen; the video screen opened above plays
        // no further part.
        click(main, R.id.find_fm_word_txt);
        ListView manuals = main.findViewById(R.id.word_fm_ptrlv);
        waitFor(() -> manuals.getAdapter().getCount() > 1);
        assertEquals(Arrays.asList("飞度新车使用手册 | 2018-06-03 09:00:00", "卡罗拉新车使用手册 | 2018-06-02 09:00:00",
                "朗逸新车使用手册 | 2018-06-01 09:00:00", "没有更多数据了"), rowTexts(manuals));
        tapRow(manuals, "飞度新车使用手册");
        DiscoveryClassificationActivity sections = next(main, DiscoveryClassificationActivity.class);
        assertEquals("新车使用手册", text(sections, R.id.toolbar_title));
        assertEquals("飞度新车使用手册", text(sections, R.id.act_discovery_car_name_txt));
        ListView parts = sections.findViewById(R.id.act_discovery_classification_lv);
        // the manual has no 多媒体与空调控制 or 性能与驾驶相关 section
        assertEquals(Arrays.asList("车身外观", "应急工具", "车门/车窗/及玻璃控制", "座椅/手套箱/倒车镜/遮阳板相关控制", "方向盘相关控制",
                "特色隐藏功能"), rowTexts(parts));
        tapRow(parts, "特色隐藏功能");
        MyFindContentActivity section = next(sections, MyFindContentActivity.class);
        assertEquals("图文", text(section, R.id.toolbar_title));
        assertEquals("飞度新车使用手册", text(section, R.id.act_my_find_content_title_txt));
        assertEquals(articlePage(3, 7), page(section));
    }

    @Test
    public void browseByBrandFromTheDrawer() {
        MainActivity main = startOnTab(R.id.tab_find);
        // Opens the brand drawer while the video list is the current one, so the brands listed are
        // those of the videos.
        click(main, R.id.word_fm_chexi_txt);
        ListView brands = main.findViewById(R.id.lv_fm_video);
        waitFor(() -> brands.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("B | 别克", "D | 大众", "F | 丰田"), rowTexts(brands));
        tapRow(brands, "大众");
        VideoListActivity byBrand = next(main, VideoListActivity.class);
        assertEquals("大众", text(byBrand, R.id.toolbar_title));
        ListView list = byBrand.findViewById(R.id.lv_vla);
        waitFor(() -> list.getAdapter().getCount() > 1);
        assertEquals(Arrays.asList("朗逸用车小课堂：胎压监测怎么用 | 2018-06-04 09:00:00", "没有更多数据了"), rowTexts(list));
        tapRow(list, "朗逸用车小课堂：胎压监测怎么用");
        MyFindContentActivity video = next(byBrand, MyFindContentActivity.class);
        assertEquals("视频", text(video, R.id.toolbar_title));
        assertEquals(articlePage(4, 0), page(video));

        // Switches to manuals and reopens the drawer; waiting for 别克 to go away confirms that the
        // brand list has reloaded before it is compared.
        click(main, R.id.find_fm_word_txt);
        click(main, R.id.word_fm_chexi_txt);
        waitFor(() -> !rowTexts(brands).contains("B | 别克"));
        assertEquals(Arrays.asList("B | 本田", "D | 大众", "F | 丰田"), rowTexts(brands));
        tapRow(brands, "丰田");
        VideoListActivity manuals = next(main, VideoListActivity.class);
        ListView list2 = manuals.findViewById(R.id.lv_vla);
        waitFor(() -> list2.getAdapter().getCount() > 1);
        assertEquals(Arrays.asList("卡罗拉新车使用手册 | 2018-06-02 09:00:00", "没有更多数据了"), rowTexts(list2));
        tapRow(list2, "卡罗拉新车使用手册");
        DiscoveryClassificationActivity sections = next(manuals, DiscoveryClassificationActivity.class);
        assertEquals("卡罗拉新车使用手册", text(sections, R.id.act_discovery_car_name_txt));
    }

    /** What the daily share task's button offers on the task list. */
    private static String shareTask() {
        // A new TaskListActivity is built on each call, so the task list is fetched again and the
        // button reflects the latest share.
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        ListView list = tasks.findViewById(R.id.act_task_list_lv);
        waitFor(() -> list.getAdapter().getCount() > 1);
        return text(rowShowing(list, "分享发现文章"), R.id.item_task_btn);
    }

    private static DiscoveryClassificationActivity openManual(String title) {
        MainActivity main = startOnTab(R.id.tab_find);
        click(main, R.id.find_fm_word_txt);
        ListView manuals = main.findViewById(R.id.word_fm_ptrlv);
        waitFor(() -> manuals.getAdapter().getCount() > 1);
        tapRow(manuals, title);
        return next(main, DiscoveryClassificationActivity.class);
    }

    @Test
    public void shareAManualForTheDailyShareTaskAndShowTheShareCode() {
        logIn();
        // Before any share the button reads 前往完成; after a rewarded share it reads 立即领取.
        assertEquals("前往完成", shareTask());
        DiscoveryClassificationActivity manual = openManual("朗逸新车使用手册");
        assertEquals("分享", text(manual, R.id.toolbar_subtitle));
        click(manual, R.id.toolbar_subtitle);
        // The toast is checked right after the click, and settle then lets the share's request
        // finish before the task list is read again.
        assertEquals("WEIXIN_CIRCLE 分享成功啦", toast());
        settle();
        assertEquals("立即领取", shareTask());

        // With this property set, the share click leads to the QR code page; it is cleared in
        // finally so that later clicks and tests share as usual even if this click throws.
        System.setProperty("chebangyang.share.board", "二维码");
        try {
            click(manual, R.id.toolbar_subtitle);
        } finally {
            System.clearProperty("chebangyang.share.board");
        }
        QRCodeActivity code = next(manual, QRCodeActivity.class);
        assertEquals("扫码分享", text(code, R.id.toolbar_title));
        assertTrue(shadowOf((WebView) code.findViewById(R.id.act_qr_code_web)).getLastLoadedUrl()
                .endsWith("index.php?m=Website&c=Qrcode&a=qrCode"));
    }

    @Test
    public void onlyASignedInShareIsRewardedFromAManualOrAVideo() {
        // The first share happens while logged out; the button still reads 前往完成 after logging in,
        // so that share did not count.
        DiscoveryClassificationActivity manual = openManual("朗逸新车使用手册");
        click(manual, R.id.toolbar_subtitle);
        assertEquals("WEIXIN_CIRCLE 分享成功啦", toast());
        settle();
        logIn();
        assertEquals("前往完成", shareTask());

        MainActivity main = startOnTab(R.id.tab_find);
        ListView videos = main.findViewById(R.id.video_fm_ptrlv);
        waitFor(() -> videos.getAdapter().getCount() > 1);
        tapRow(videos, "卡罗拉双擎保养全程");
        MyFindContentActivity video = next(main, MyFindContentActivity.class);
        // Sharing a video while logged in does count, and the button moves to 立即领取.
        click(video, R.id.toolbar_subtitle);
        assertEquals("WEIXIN_CIRCLE 分享成功啦", toast());
        settle();
        assertEquals("立即领取", shareTask());
    }

    @Test
    public void theFindTabIsShownOnceAfterTheScreenIsRebuilt() {
        // rebuilt (e.g. on rotation), the screen reuses its restored find tab, and that tab its two lists
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.tab_find);
        settle();
        // recreate destroys the activity and rebuilds it from its saved state, as a rotation
        // would.
        controller.recreate();
        settle();
        // Only FindFragment instances are counted, so the other fragments restored with the
        // activity do not affect the check.
        List<Fragment> finds = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindFragment).collect(Collectors.toList());
        assertEquals(1, finds.size());
        // The restored find tab's child manager must hold exactly one VideoFragment followed by
        // one WordFragment, not a second pair added on top.
        assertEquals(Arrays.asList("VideoFragment", "WordFragment"), finds.get(0).getChildFragmentManager()
                .getFragments().stream().map(f -> f.getClass().getSimpleName()).collect(Collectors.toList()));
    }
}
