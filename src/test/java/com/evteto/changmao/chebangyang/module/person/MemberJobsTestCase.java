package com.evteto.changmao.chebangyang.module.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Base of the membership, task, invoice, favourite, footprint, points and invitation job tests:
 * the steps they share besides AppTestCase's: opening the personal tab, the dialog of a tap, and
 * the HTML a web view shows.
 */
public abstract class MemberJobsTestCase extends AppTestCase {

    /** The personal tab once its user-centre reply has arrived (the member badge shows then). */
    public static MainActivity personalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_person);
        waitFor(() -> main.findViewById(R.id.huiyuantequan_txt).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Whether the dialog shown last is showing and shows label. */
    public static boolean dialogShows(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), label) != null;
    }

    /** Taps the view and returns the toast the tap showed at once, or null when it showed none. */
    public static String toastOf(Activity activity, int id) {
        ShadowToast.reset();
        click(activity, id);
        return toast();
    }

    /** Taps label in the dialog shown last. */
    public static void tapInDialog(String label) {
        clickText(shownDialog().getWindow().getDecorView(), label);
    }

    /** The HTML the web view was last given with loadDataWithBaseURL, or null. */
    public static String webData(WebView web) {
        ShadowWebView.LoadDataWithBaseURL d = shadowOf(web).getLastLoadDataWithBaseURL();
        return d == null ? null : d.data;
    }

    public static void assertShows(Activity activity, int id, String shown) {
        assertEquals(shown, text(activity, id));
    }
}
