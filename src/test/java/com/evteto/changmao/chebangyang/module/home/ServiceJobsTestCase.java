package com.evteto.changmao.chebangyang.module.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * Helpers for the shop and service job tests: the seed user on the home tab located
 * in 西安, the rows of list screens and the dialogs.
 */
public abstract class ServiceJobsTestCase extends AppTestCase {

    /** The shop pages ask for these permissions; the user has granted them. */
    @Before
    public void allowLocationAndStorage() {
        grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Logs the seed user (王师傅) in and opens the home tab in 西安; his default car is stored. */
    protected static MainActivity homeLoggedIn() {
        logIn();
        MainActivity main = homeInXian();
        waitFor(() -> SharedPreferencesUtils.getMyCar(main) != null);
        return main;
    }

    /** Opens the home tab with a position fix in 西安 and takes the city the app offers. */
    protected static MainActivity homeInXian() {
        System.setProperty("chebangyang.location", "陕西省,西安市,610100,34.34,108.94");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            clickText(dialogShowing("是否切换到当前位置"), "确定");
            waitFor(() -> "610100".equals(SharedPreferencesUtils.getAreaId2(main)));
            settle();
            return main;
        } finally {
            System.clearProperty("chebangyang.location");
        }
    }

    /** The window of the shown dialog with a text containing part, once it is shown. */
    protected static View dialogShowing(String part) {
        View[] found = new View[1];
        waitFor(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                View root = dialogs.get(i).getWindow().getDecorView();
                if (dialogs.get(i).isShowing() && anyContains(texts(root), part)) {
                    found[0] = root;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The list (by id) of a shown dialog, once it has a row showing text. */
    protected static AdapterView<?> dialogList(int id, String text) {
        AdapterView<?>[] found = new AdapterView<?>[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                AdapterView<?> list = dialog.getWindow().getDecorView().findViewById(id);
                if (dialog.isShowing() && list != null && list.getAdapter() != null && String.join("\n", rowTexts(list)).contains(text)) {
                    found[0] = list;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Scrolls the list down to its last row, as a finger does. */
    protected static void scrollToEnd(AdapterView<?> view) {
        AbsListView list = (AbsListView) view;
        for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight() / 2);
            frame();
        }
    }

    /** Lets the screens lay out and draw what changed, as the next display frame does. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The first list (or grid) under root. */
    protected static AdapterView<?> listIn(View root) {
        if (root instanceof AdapterView) {
            return (AdapterView<?>) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                AdapterView<?> found = listIn(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list at position, drawn by its adapter as the list would draw it. */
    protected static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The picture that the first cell of a review row's picture grid loads, as the grid draws it. */
    protected static String firstPicture(View review) {
        GridView grid = review.findViewById(R.id.item_assess_gv);
        View cell = grid.getAdapter().getView(0, null, grid);
        return ImageLoader.getInstance().getLoadingUriForView((ImageView) cell.findViewById(R.id.item_assess_img));
    }

    /** Whether the navigation stand-in was asked for a route to the place (its name and position). */
    protected static boolean routedTo(String place) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AmapNaviPage")) {
            if (item.msg.contains("route to " + place)) {
                return true;
            }
        }
        return false;
    }

    private static boolean anyContains(List<String> texts, String part) {
        for (String t : texts) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
