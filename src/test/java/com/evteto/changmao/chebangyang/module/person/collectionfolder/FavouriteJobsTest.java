/*
 * Robolectric tests that drive favourites end to end. A goods or shop detail screen is built from
 * an Intent and its favourite toggle is tapped. The favourites screen is then reached from the
 * personal tab of MainActivity, and one of its page lists is checked row by row. Helpers run in a
 * fixed order: logIn first, then a detail screen or favourites(), then page() or goodsList() to
 * wait for a page's rows before they are read. The third test adds a shop favourite straight into
 * the stubserver Store's favorites list before opening the screen. Counts in every test rest on
 * the data the app loads for the account.
 */
package com.evteto.changmao.chebangyang.module.person.collectionfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.BeautyAndWashContentActivity;
import com.evteto.changmao.chebangyang.module.mall.GoodsDetailsActivity;
import com.evteto.changmao.chebangyang.module.person.MemberJobsTestCase;
import com.evteto.changmao.chebangyang.module.shop.ShopContentActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.Store;

/**
 * Favouriting a goods item or a shop on its detail screen, then managing the favourites
 * (select and delete goods, cancel a shop) and going back to the detail screens.
 */
public class FavouriteJobsTest extends MemberJobsTestCase {

    /**
     * Reaches the favourites screen as a user would: the personal tab, a tap on shoucang_lly, then
     * open with the class MainActivity is expected to start. Each call yields a new screen, which
     * the last test relies on to see a favourite cancelled on a detail screen.
     */
    private static CollectionFolderActivity favourites() {
        MainActivity main = personalTab();
        click(main, R.id.shoucang_lly);
        return open(main, CollectionFolderActivity.class);
    }

    /** The list of the page with this list id once it shows count favourites (and its footer). */
    private static ListView page(CollectionFolderActivity favourites, int listId, int count) {
        waitFor(() -> {
            ListView list = favourites.findViewById(listId);
            // The adapter count is one more than count because the list also holds the trailing
            // row 没有更多数据了. For example, goodsList(favourites, 3) waits for an adapter count of 4.
            // The null check covers a page whose list is not in the view tree yet.
            return list != null && list.getAdapter().getCount() == count + 1;
        });
        // The list is looked up again after the wait because the lambda cannot hand its local out.
        return favourites.findViewById(listId);
    }

    private static ListView goodsList(CollectionFolderActivity favourites, int count) {
        return page(favourites, R.id.goods_collection_lv, count);
    }

    private static GoodsDetailsActivity goods(String goodsId) {
        // The detail screen gets goodsType 1 and the goodsId. The wait on the keywords text holds
        // until the item has loaded, so later taps act on a filled screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("goodsType", 1).putExtra("goodsId", goodsId);
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        waitFor(() -> !text(goods, R.id.goods_detail_goods_keywords).isEmpty());
        return goods;
    }

    @Test
    public void favouriteAGoodsItemThenDeleteItFromTheFavourites() {
        logIn();
        GoodsDetailsActivity goods = goods("2");
        // Goods 2 is not a favourite yet, so the toggle adds it, as the toast 收藏成功 shows.
        click(goods, R.id.collect_goods_txt);
        waitFor(() -> "收藏成功".equals(toast()));

        CollectionFolderActivity favourites = favourites();
        // Three favourites plus the footer. The new one, 汽车香薰, is listed first, above the two the
        // account already had.
        ListView list = goodsList(favourites, 3);
        assertEquals(Arrays.asList("汽车香薰 | ¥29.90", "标准洗车 | ¥25.00", "车载手机支架 | ¥39.00", "没有更多数据了"),
                rowTexts(list));

        // The toolbar subtitle switches manage mode on. It then reads 完成, and the select_content
        // bar with the delete button shows.
        click(favourites, R.id.toolbar_subtitle);
        assertEquals("完成", text(favourites, R.id.toolbar_subtitle));
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.select_content).getVisibility());
        // Only the 汽车香薰 row's checkbox is ticked, so the delete acts on that one favourite.
        tapInRow(list, "汽车香薰", R.id.cb_fm_goods_collection);
        click(favourites, R.id.btn_act_collection);
        assertTrue(dialogShows("确定要删除吗？"));
        tapInDialog("确定");
        // An adapter count of 3 is two favourites plus the footer, so exactly one row went after
        // 确定.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("取消关注成功", toast());
        assertEquals(Arrays.asList("标准洗车 | ¥25.00", "车载手机支架 | ¥39.00", "没有更多数据了"), rowTexts(list));

        // A service favourite (标准洗车) starts BeautyAndWashContentActivity with goodsId 102 and
        // businessScope 4. This is checked through the next started Intent only, without building
        // that screen.
        tapRow(list, "标准洗车");
        Intent service = shadowOf(favourites).getNextStartedActivity();
        assertEquals(BeautyAndWashContentActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("102", service.getStringExtra("goodsId"));
        assertEquals("4", service.getStringExtra("businessScope"));
        // An ordinary goods favourite starts GoodsDetailsActivity instead, and open is given that
        // class as the expected screen.
        tapRow(list, "车载手机支架");
        open(favourites, GoodsDetailsActivity.class);
    }

    @Test
    public void favouriteAShopThenCancelAnotherFromItsRow() {
        // Shop 1 is opened with a distance extra. The test waits for its name, so the toggle is
        // read in its loaded state 收藏 before the tap turns it to 已收藏.
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopContentActivity.class)
                .putExtra("shopId", "1").putExtra("distance", "1.2");
        ShopContentActivity shop = Robolectric.buildActivity(ShopContentActivity.class, intent).setup().get();
        waitFor(() -> "西安高新汽车城".equals(text(shop, R.id.shop_name_txt)));
        assertEquals("收藏", text(shop, R.id.head_txt_shop_collect));
        click(shop, R.id.head_txt_shop_collect);
        waitFor(() -> "已收藏".equals(text(shop, R.id.head_txt_shop_collect)));

        CollectionFolderActivity favourites = favourites();
        ((ViewPager) favourites.findViewById(R.id.vp_act_collection)).setCurrentItem(1);
        // Index 1 of the ViewPager is the shop page, so its list shop_collection_lv is waited on
        // for two shops plus the footer.
        ListView list = page(favourites, R.id.shop_collection_lv, 2);
        assertEquals(Arrays.asList("西安高新汽车城 | 雁塔区科技路50号 | 取消关注", "车帮养洗车美容(小寨店) | 雁塔区长安中路88号 | 取消关注",
                "没有更多数据了"), rowTexts(list));

        // The cancel uses the row's own button, not manage mode, so no ticking is needed before
        // the dialog.
        tapInRow(list, "车帮养洗车美容(小寨店)", R.id.cancel_shop_collection);
        assertTrue(dialogShows("确定要删除次收藏吗？"));
        tapInDialog("确定");
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("取消关注成功", toast());
        assertEquals(Arrays.asList("西安高新汽车城 | 雁塔区科技路50号 | 取消关注", "没有更多数据了"), rowTexts(list));

        // The row click passes the shop's id, 1 for 西安高新汽车城, to the screen it starts.
        tapRow(list, "西安高新汽车城");
        assertEquals("1", shadowOf(favourites).getNextStartedActivity().getStringExtra("shopId"));
    }

    @Test
    public void aShopCancelledFromItsRowAfterADeleteWasCancelledLeavesTheTickedShopListed() {
        logIn();
        // A second favourite of shop 1 is put straight into the Store before the screen opens. The
        // shop page then lists two shops without a detail screen being visited.
        Store.list("favorites").add(JsonParser.parseString("{\"favoriteId\": \"90\", \"userId\": \"1\","
                + " \"favoriteType\": \"1\", \"targetId\": \"1\", \"targetType\": \"2\", \"createTime\": \"2018-06-05 09:00:00\"}"));
        CollectionFolderActivity favourites = favourites();
        ((ViewPager) favourites.findViewById(R.id.vp_act_collection)).setCurrentItem(1);
        ListView list = page(favourites, R.id.shop_collection_lv, 2);

        // Ticking a shop and cancelling the delete dialog leaves it out of the next row cancel.
        click(favourites, R.id.toolbar_subtitle);
        // In manage mode the shop rows use the checkbox id cb_fm_goods_collection. The delete
        // dialog is then dismissed with 取消, so nothing is deleted by it.
        tapInRow(list, "西安高新汽车城", R.id.cb_fm_goods_collection);
        click(favourites, R.id.btn_act_collection);
        tapInDialog("取消");
        tapInRow(list, "车帮养洗车美容(小寨店)", R.id.cancel_shop_collection);
        tapInDialog("确定");
        // Toast and count are waited on in one condition, so a toast cannot pass before the list
        // shrinks. A count of 2 is one shop plus the footer, and the shop left must be the ticked
        // 西安高新汽车城.
        waitFor(() -> "取消关注成功".equals(toast()) && list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("西安高新汽车城 | 雁塔区科技路50号 | 取消关注", "没有更多数据了"), rowTexts(list));
    }

    @Test
    public void deletingNeedsASelectionAndTheDetailScreenCancelsAFavourite() {
        logIn();
        CollectionFolderActivity favourites = favourites();
        // The two starting goods favourites load before manage mode is entered, so the
        // empty-selection toast comes from a loaded list with nothing ticked.
        goodsList(favourites, 2);
        click(favourites, R.id.toolbar_subtitle);
        // Tapping delete with no row ticked must only toast 暂无选中数据。 and show no dialog.
        assertEquals("暂无选中数据。", toastOf(favourites, R.id.btn_act_collection));

        GoodsDetailsActivity goods = goods("1");
        // Goods 1 is already a favourite, so the same toggle now cancels it (取消收藏成功). A newly
        // opened favourites screen then lists only 标准洗车 plus the footer.
        click(goods, R.id.collect_goods_txt);
        waitFor(() -> "取消收藏成功".equals(toast()));
        CollectionFolderActivity again = favourites();
        assertEquals(Arrays.asList("标准洗车 | ¥25.00", "没有更多数据了"), rowTexts(goodsList(again, 1)));
    }
}
