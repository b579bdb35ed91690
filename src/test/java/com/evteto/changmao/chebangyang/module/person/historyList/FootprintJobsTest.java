/*
 * Robolectric tests of the browsing history screen reached from the personal tab. Visiting a goods
 * detail screen adds a footprint, manage mode deletes ticked rows or all of them, and a row tap
 * opens the matching detail screen. footprints() opens the screen and waits until names() reads
 * the expected number of rows. names() reads each row's title together with its
 * goods_mall_price_txt text, which holds the visit time here. Each test logs in first, and the
 * counts rest on the history the account already has.
 */
package com.evteto.changmao.chebangyang.module.person.historyList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.BeautyAndWashContentActivity;
import com.evteto.changmao.chebangyang.module.mall.GoodsDetailsActivity;
import com.evteto.changmao.chebangyang.module.ntegralmall.CommodityDetailsActivity;
import com.evteto.changmao.chebangyang.module.person.MemberJobsTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The footprints the detail screens record, deleting one, clearing them, and going back to
 * the detail screens.
 */
public class FootprintJobsTest extends MemberJobsTestCase {

    private static BrowsHistoryActivity footprints(int count) {
        MainActivity main = personalTab();
        click(main, R.id.text_brows_history);
        BrowsHistoryActivity footprints = open(main, BrowsHistoryActivity.class);
        waitFor(() -> names(footprints).size() == count);
        return footprints;
    }

    private static ListView list(BrowsHistoryActivity footprints) {
        return footprints.findViewById(R.id.history_act_lv);
    }

    /** The goods names the rows show, with each row's time. */
    private static List<String> names(BrowsHistoryActivity footprints) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list(footprints))) {
            TextView name = row.findViewById(R.id.goods_title_txt);
            // Rows without a title view are skipped, so the size counts footprint rows only.
            if (name != null) {
                // Each entry is the title, a space, then the time, for example 洗车券 2018-06-07
                // 10:00:00.
                out.add(name.getText() + " " + ((TextView) row.findViewById(R.id.goods_mall_price_txt)).getText());
            }
        }
        return out;
    }

    @Test
    public void aVisitedGoodsItemIsRecordedThenTheFootprintsAreCleared() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("goodsType", 1).putExtra("goodsId", "7");
        ActivityController<GoodsDetailsActivity> visit = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup();
        waitFor(() -> !text(visit.get(), R.id.goods_detail_goods_keywords).isEmpty());
        // The visit goes through pause, stop and destroy, so the detail screen is fully closed
        // before the history is opened.
        visit.pause().stop().destroy();

        BrowsHistoryActivity footprints = footprints(4);
        List<String> names = names(footprints);
        // The new visit, 行车记录仪 (goods 7), is listed first. Only its prefix is checked because its
        // time is not fixed in advance, while the three older footprints keep fixed times.
        assertTrue(names.get(0).startsWith("行车记录仪 "));
        assertEquals(Arrays.asList("洗车券 2018-06-07 10:00:00", "标准洗车 2018-06-06 10:00:00", "汽车香薰 2018-06-05 10:00:00"),
                names.subList(1, 4));

        click(footprints, R.id.toolbar_subtitle);
        assertEquals("完成", text(footprints, R.id.toolbar_subtitle));
        // The row checkbox here is item_integral_check. After 确定, manage mode ends and the
        // subtitle reads 管理 again.
        tapInRow(list(footprints), "行车记录仪", R.id.item_integral_check);
        click(footprints, R.id.btn_act_collection);
        assertTrue(dialogShows("您确定要删除吗？"));
        tapInDialog("确定");
        waitFor(() -> names(footprints).size() == 3);
        assertEquals("管理", text(footprints, R.id.toolbar_subtitle));

        click(footprints, R.id.toolbar_subtitle);
        // cb_act_collection ticks every row at once, so confirming clears the rest. A delete tap
        // on the empty history then toasts 暂无浏览足迹！.
        click(footprints, R.id.cb_act_collection);
        click(footprints, R.id.btn_act_collection);
        tapInDialog("确定");
        waitFor(() -> names(footprints).isEmpty());
        assertEquals(View.VISIBLE, footprints.findViewById(R.id.act_brows_empty).getVisibility());
        assertEquals("暂无浏览足迹！", toastOf(footprints, R.id.btn_act_collection));
    }

    @Test
    public void deletingNeedsASelectionAndRowsLeadToTheirDetailScreens() {
        logIn();
        BrowsHistoryActivity footprints = footprints(3);
        click(footprints, R.id.toolbar_subtitle);
        // With rows present but none ticked, the toast is 暂无选中删除记录！, which differs from the
        // empty-history one.
        assertEquals("暂无选中删除记录！", toastOf(footprints, R.id.btn_act_collection));

        // Each kind of footprint starts its own screen. Points goods go to
        // CommodityDetailsActivity with goodsType 4, and a service goes to
        // BeautyAndWashContentActivity with goodsId 102.
        tapRow(list(footprints), "洗车券");
        Intent points = shadowOf(footprints).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), points.getComponent().getClassName());
        assertEquals("5", points.getStringExtra("goodsId"));
        assertEquals(4, points.getIntExtra("goodsType", 0));
        tapRow(list(footprints), "标准洗车");
        Intent service = shadowOf(footprints).getNextStartedActivity();
        assertEquals(BeautyAndWashContentActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("102", service.getStringExtra("goodsId"));
        tapRow(list(footprints), "汽车香薰");
        GoodsDetailsActivity goods = open(footprints, GoodsDetailsActivity.class);
        // Only the ordinary goods screen is opened for real, and the test waits until its keywords
        // show.
        waitFor(() -> "汽车香薰 古龙香型".equals(text(goods, R.id.goods_detail_goods_keywords)));
    }
}
