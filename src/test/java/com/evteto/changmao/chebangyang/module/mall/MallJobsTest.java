/*
 * Browses the mall screens with the goods list served in pages, looking at the grids only through
 * deepRowTexts, which reads every row whether or not it is scrolled into view. Paging is started
 * by scrollToEnd, which calls the fragment's own scroll-listener methods, and refreshing by
 * calling onRefresh directly. The tests cover paging to the footer, opening a goods item and all
 * its appraisals, search with refusal and refresh, a refresh racing the second page, the self-run
 * and points grids each opening their own detail screen, a tap on the grid's footer line, and
 * closing a goods page before its reply arrives.
 */
package com.evteto.changmao.chebangyang.module.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.ntegralmall.CommodityDetailsActivity;
import com.evteto.changmao.chebangyang.widget.GridViewWithHeaderAndFooter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Browsing the mall tab (search, refresh, paging) to a goods item and all its appraisals.
 */
public class MallJobsTest extends ShoppingTestCase {

    @Test
    public void browseTheMallTabToAGoodsItemAndAllItsAppraisals() {
        MainActivity main = startOnTab(R.id.tab_mall);
        // shown picks the one visible fragment, so the mall tab's fragment can be driven directly.
        MallFragment mall = (MallFragment) shown(main);
        GridViewWithHeaderAndFooter grid = main.findViewById(R.id.fm_sspm_gv);
        waitFor(() -> deepRowTexts(grid).contains("座椅凉垫"));
        // 车载充电器 is only on the second page, so it is missing until paging happens.
        assertFalse(deepRowTexts(grid).contains("车载充电器"));
        View foot = main.findViewById(R.id.foot_layout);
        // The footer line stays hidden until the last page has loaded.
        assertEquals(View.GONE, foot.getVisibility());

        // Scrolling to the end of the grid loads the second and last page.
        scrollToEnd(grid, mall);
        waitFor(() -> deepRowTexts(grid).contains("方向盘套"));
        assertTrue(deepRowTexts(grid).contains("车载充电器"));
        assertEquals(View.VISIBLE, foot.getVisibility());

        clickRow(grid, "车载手机支架");
        GoodsDetailsActivity details = next(main, GoodsDetailsActivity.class);
        waitFor(() -> "¥39.00".equals(text(details, R.id.goods_detail_goods_price)));
        assertEquals("车载手机支架 出风口磁吸款", text(details, R.id.goods_detail_goods_keywords));
        assertEquals("2人评价", text(details, R.id.goods_detail_goods_assess_ds));
        // The appraiser's name shows as the account's phone number.
        assertEquals("13722223333", text(details, R.id.user_name_tv));
        assertEquals("还行，磁力可以。", text(details, R.id.item_assess_content));

        clickText(details.findViewById(android.R.id.content), "查看全部>");
        AllAppraisesActivity all = next(details, AllAppraisesActivity.class);
        ListView list = all.findViewById(R.id.act_all_appraises_lv);
        waitFor(() -> deepRowTexts(list).contains("很稳，不掉。"));
        List<String> shown = deepRowTexts(list);
        // All appraisals are listed with 还行，磁力可以。 before 很稳，不掉。.
        assertTrue(shown.indexOf("还行，磁力可以。") < shown.indexOf("很稳，不掉。"));
        assertTrue(shown.contains("赵先生"));
    }

    @Test
    public void searchNeedsAWordFindsMatchesAndRefreshShowsAllAgain() {
        MainActivity main = startOnTab(R.id.tab_mall);
        MallFragment mall = (MallFragment) shown(main);
        GridViewWithHeaderAndFooter grid = main.findViewById(R.id.fm_sspm_gv);
        waitFor(() -> deepRowTexts(grid).contains("座椅凉垫"));

        // A search word made only of spaces counts as empty.
        type(main, R.id.edt_fm_search, "  ");
        click(main, R.id.search_img);
        assertEquals("请输入商品内容!", toast());

        type(main, R.id.edt_fm_search, "香薰");
        click(main, R.id.search_img);
        waitFor(() -> !deepRowTexts(grid).contains("座椅凉垫"));
        settle();
        assertTrue(deepRowTexts(grid).contains("汽车香薰"));
        assertFalse(deepRowTexts(grid).contains("车用香薰片"));
        // The search box is cleared after a search.
        assertEquals("", text(main, R.id.edt_fm_search));

        type(main, R.id.edt_fm_search, "轮胎");
        click(main, R.id.search_img);
        settle();
        // A search with no match empties the grid rather than keeping the previous results.
        assertFalse(deepRowTexts(grid).contains("汽车香薰"));

        SwipeRefreshLayout refresh = main.findViewById(R.id.fm_slef_layout_swipe_refresh);
        // setRefreshing does not call the refresh listener, so onRefresh is called by hand to act
        // like a pull.
        refresh.setRefreshing(true);
        mall.onRefresh();
        waitFor(() -> deepRowTexts(grid).contains("座椅凉垫"));
        // Finishing the refresh turns the spinner off.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void pullingToRefreshWhileTheNextPageIsComingShowsOnlyTheFirstPage() {
        MainActivity main = startOnTab(R.id.tab_mall);
        MallFragment mall = (MallFragment) shown(main);
        GridViewWithHeaderAndFooter grid = main.findViewById(R.id.fm_sspm_gv);
        waitFor(() -> deepRowTexts(grid).contains("座椅凉垫"));
        List<String> firstPage = deepRowTexts(grid);

        // The pull comes before the second page's reply has been handled.
        scrollToEnd(grid, mall);
        SwipeRefreshLayout refresh = main.findViewById(R.id.fm_slef_layout_swipe_refresh);
        refresh.setRefreshing(true);
        mall.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        settle();
        assertEquals("车载手机支架", deepRowTexts(grid).get(0));
        // After the race the grid holds exactly the first page: the late second page is neither
        // added nor put ahead of it.
        assertEquals(firstPage, deepRowTexts(grid));
    }

    @Test
    public void theSelfSupportAndPointsGridsOpenTheirOwnDetailScreens() {
        MainActivity main = startOnTab(R.id.tab_mall);
        SelfSupportMallFragment self = SelfSupportMallFragment.newInstance();
        // commitNow attaches the fragment at once, so its view can be looked up on the next line.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, self).commitNow();
        GridViewWithHeaderAndFooter selfGrid = self.getView().findViewById(R.id.fm_sspm_gv);
        waitFor(() -> deepRowTexts(selfGrid).contains("汽车香薰"));
        assertFalse(deepRowTexts(selfGrid).contains("车载吸尘器"));
        clickRow(selfGrid, "汽车香薰");
        GoodsDetailsActivity details = next(main, GoodsDetailsActivity.class);
        waitFor(() -> "¥29.90".equals(text(details, R.id.goods_detail_goods_price)));

        IntegralMallFragment points = new IntegralMallFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, points).commitNow();
        GridViewWithHeaderAndFooter pointsGrid = points.getView().findViewById(R.id.fm_sspm_gv);
        waitFor(() -> deepRowTexts(pointsGrid).contains("车载吸尘器"));
        assertFalse(deepRowTexts(pointsGrid).contains("汽车香薰"));
        clickRow(pointsGrid, "车载吸尘器");
        CommodityDetailsActivity commodity = next(main, CommodityDetailsActivity.class);
        waitFor(() -> "车载吸尘器".equals(text(commodity, R.id.commodity_goods_name_txt)));
        // A points item shows its cash price and its points together.
        assertEquals("¥39.00  +  500积分", text(commodity, R.id.commodity_goods_shop_price_txt));
    }

    @Test
    public void tappingTheEndLineUnderTheSelfSupportGridOpensNothing() {
        // The end line under the self-run goods is no goods item: a tap on it opens nothing.
        MainActivity main = startOnTab(R.id.tab_mall);
        SelfSupportMallFragment self = SelfSupportMallFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, self).commitNow();
        GridViewWithHeaderAndFooter grid = self.getView().findViewById(R.id.fm_sspm_gv);
        waitFor(() -> deepRowTexts(grid).contains("汽车香薰"));
        scrollToEnd(grid, self);
        View foot = self.getView().findViewById(R.id.foot_layout);
        waitFor(() -> foot.getVisibility() == View.VISIBLE);
        // With a footer, the grid's last row of positions is the end line: for 2 columns and 10
        // positions, end is 8, the first cell of that row.
        int end = grid.getCount() - grid.getNumColumns();
        grid.performItemClick(grid.getAdapter().getView(end, null, grid), end, grid.getItemIdAtPosition(end));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void leavingAGoodsPageBeforeItsDetailsArriveClosesIt() {
        logIn();
        // The same extras that openGoods puts in its bundle.
        Intent intent = new Intent().putExtra("goodsType", 1).putExtra("goodsId", "2");
        // A logged-in user closes a goods page before its details have come back: it closes
        // quietly (the looper is not run between opening and closing, so the reply waits).
        ActivityController<GoodsDetailsActivity> details =
                Robolectric.buildActivity(GoodsDetailsActivity.class, intent).create().start().resume();
        // The looper does not run between resume and destroy, so the details reply is still
        // pending when the page closes.
        details.pause().stop().destroy();
        assertTrue(details.get().isDestroyed());
    }

    private static Fragment shown(MainActivity main) {
        // Returns the first visible fragment; a tab with none fails the test instead of returning
        // null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** Scrolls the grid to its last row and lets it come to rest, as a fling to the end does. */
    private static void scrollToEnd(AbsListView grid, AbsListView.OnScrollListener listener) {
        int count = grid.getAdapter().getCount();
        // Reports the first visible row as 0 and all count rows as visible, so the last row counts
        // as in view; for 10 items, onScroll(grid, 0, 10, 10).
        listener.onScroll(grid, 0, count, count);
        // The idle state is reported after the scroll, the order in which a real fling ends.
        listener.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
