/*
 * Checks the messages behind the home bell: the unread count on the home and personal badges, that
 * opening a message marks it read, and that only read messages can be checked and then deleted
 * after a confirm dialog. Messages are told apart by their text in the three constants. row,
 * checkbox and tapRow search only the list's current child views, so a message must be laid out to
 * be found. The home badge is read again after pullToRefresh drags the tab to reload it.
 */
package com.evteto.changmao.chebangyang.module.home;

import static com.evteto.changmao.chebangyang.module.home.HomeSteps.commomDialog;
import static com.evteto.changmao.chebangyang.module.home.HomeSteps.openHome;
import static com.evteto.changmao.chebangyang.module.person.PersonSteps.badge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.news.NewsActivity;
import com.evteto.changmao.chebangyang.module.person.news.NewsDetailsActivity;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The messages behind the home bell, read and deleted, with the unread count on the home
 * and personal badges.
 */
public class NewsJobsTest extends AppTestCase {

    private static final String GIFT = "新人礼包已到账，快去个人中心看看吧。";
    private static final String SHIPPED = "您的订单已发货，请注意查收。";
    private static final String WELCOME = "欢迎使用车帮养，您的账户已开通。";

    @Test
    public void readingAMessageLowersTheBadgesAndDeletingRemovesIt() {
        // a finger on the screen, as on a phone: no view takes focus and scrolls the home tab down
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        logIn();
        MainActivity main = openHome();
        // GIFT and WELCOME start unread, with their checkboxes hidden, and SHIPPED is read, hence
        // 2.
        waitFor(() -> "2".equals(badge(main.findViewById(R.id.fm_news))));
        assertEquals("2", badge(main.findViewById(R.id.fm_news_top)));

        click(main, R.id.fm_news);
        NewsActivity news = next(main, NewsActivity.class);
        ListView list = news.findViewById(R.id.pull_to_refresh_act_news);
        assertEquals(Arrays.asList(GIFT, SHIPPED, WELCOME), rows(list));
        // A hidden checkbox keeps an unread message from being chosen for deletion.
        assertEquals(View.INVISIBLE, checkbox(list, GIFT).getVisibility());

        tapRow(list, GIFT);
        NewsDetailsActivity details = next(news, NewsDetailsActivity.class);
        assertEquals("消息详情", text(details, R.id.toolbar_title));
        assertEquals(GIFT, text(details, R.id.act_news_content));
        assertEquals("2018-06-08 09:20:00", text(details, R.id.act_news_content_time));
        // Finishing the details screen before returnResult gives NewsActivity the result that
        // makes it show GIFT as read.
        details.finish();
        returnResult(news, details);
        waitFor(() -> checkbox(list, GIFT).getVisibility() == View.VISIBLE);

        // With GIFT now read, the reloaded home badge counts only WELCOME, which gives 1.
        pullToRefresh(main);
        waitFor(() -> "1".equals(badge(main.findViewById(R.id.fm_news))));
        // The refresh having ended shows that the reload finished, not just that the badge
        // changed.
        assertTrue(!((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).isRefreshing());

        checkbox(list, GIFT).performClick();
        // toolbar_subtitle is the delete action, and it asks for confirmation when a message is
        // checked.
        click(news, R.id.toolbar_subtitle);
        CommomDialog confirm = commomDialog();
        assertEquals(Arrays.asList("重要提示", "您确认要删除这些信息？", "取消", "确定"), texts(confirm.getWindow().getDecorView()));
        clickText(confirm.getWindow().getDecorView(), "确定");
        waitFor(() -> rows(list).equals(Arrays.asList(SHIPPED, WELCOME)));
        assertEquals("删除成功", toast());

        MainActivity person = startOnTab(R.id.tab_person);
        // WELCOME is still unread, so the personal tab's badge also shows 1.
        waitFor(() -> "1".equals(badge(person.findViewById(R.id.news_img))));
    }

    @Test
    public void theBellNeedsALoginAndOnlyReadMessagesCanBeDeleted() {
        MainActivity main = openHome();
        click(main, R.id.fm_news);
        assertEquals("请登录", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logged out, no count is loaded, so the bell shows no badge at all.
        assertNull(badge(main.findViewById(R.id.fm_news)));

        logIn();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        ListView list = news.findViewById(R.id.pull_to_refresh_act_news);
        waitFor(() -> rows(list).contains(SHIPPED));
        // With WELCOME unread and nothing checked, delete only toasts.
        assertEquals(View.INVISIBLE, checkbox(list, WELCOME).getVisibility());
        click(news, R.id.toolbar_subtitle);
        assertEquals("请选择要删除的消息！", toast());

        checkbox(list, SHIPPED).performClick();
        click(news, R.id.toolbar_subtitle);
        // 取消 leaves the row in the list and keeps its check.
        clickText(commomDialog().getWindow().getDecorView(), "取消");
        settle();
        assertTrue(rows(list).contains(SHIPPED));
        assertTrue(checkbox(list, SHIPPED).isChecked());
    }

    /** Drags the top of the home tab down past the refresh threshold and lets go. */
    private static void pullToRefresh(MainActivity main) {
        View layout = main.findViewById(R.id.refreshLayout);
        // The drag runs from y=20 down to 320, a 300-pixel pull, and the move at 60 starts it
        // before the long step.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 20, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 320, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 320, 0));
        assertTrue(((SmartRefreshLayout) layout).isRefreshing());
    }

    /** The message text of each row shown. */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a message text view are skipped rather than read.
            View row = list.getChildAt(i).findViewById(R.id.item_news_content_txt);
            if (row != null) {
                out.add(((TextView) row).getText().toString());
            }
        }
        return out;
    }

    private static View row(ListView list, String message) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(message)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + message);
    }

    private static CheckBox checkbox(ListView list, String message) {
        return row(list, message).findViewById(R.id.checkbox_item_news);
    }

    private static void tapRow(ListView list, String message) {
        View row = row(list, message);
        // getPositionForView gives the adapter position, header rows included, which is the
        // position performItemClick expects.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }
}
