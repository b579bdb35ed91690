package com.evteto.changmao.chebangyang.module.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Base of the membership, task, invoice, favourite, footprint, points and invitation job tests: a
 * fresh stand-in server for each test (these jobs use up benefits, claim rewards and change the
 * lists the next test reads), and the steps they share: logging in, opening the personal tab,
 * reading and tapping list rows, dialogs and popups, and handing a closed screen's result back.
 */
public abstract class MemberJobsTestCase extends AppTestCase {

    @Before
    public void freshServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("chebangyang.api", server.getUrl());
    }

    /** Logs the seed user (王师傅) in through the login screen. */
    public static void logIn() {
        logIn("13800138000", "123456");
    }

    public static void logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pass, password);
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
    }

    /** The personal tab once its user-centre reply has arrived (the member badge shows then). */
    public static MainActivity personalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_person);
        waitFor(() -> main.findViewById(R.id.huiyuantequan_txt).getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * Starts the activity the given one started last, as next(...) does, without waiting a fixed
     * time: the caller waits for what it reads.
     */
    public static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits until the given activity has started another one. */
    public static void waitForStart(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** The rows the list shows now, as its adapter draws them (headers and footers included). */
    public static List<View> rows(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(adapter.getView(i, null, list));
        }
        return out;
    }

    /** The shown texts of each row, joined by " | "; rows showing no text are left out. */
    public static List<String> rowTexts(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            List<String> t = texts(row);
            if (!t.isEmpty()) {
                out.add(String.join(" | ", t));
            }
        }
        return out;
    }

    /** Taps the row of the list that shows label, as a tap on the row itself. */
    public static void tapRow(AdapterView<?> list, String label) {
        List<View> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (find(rows.get(i), label) != null) {
                list.performItemClick(rows.get(i), i, list.getAdapter().getItemId(i));
                return;
            }
        }
        fail("no row shows " + label + " in " + rowTexts(list));
    }

    /** Taps the view with this id in the row of the list that shows rowText. */
    public static void tapInRow(AdapterView<?> list, String rowText, int id) {
        for (View row : rows(list)) {
            if (find(row, rowText) != null) {
                View v = row.findViewById(id);
                assertNotNull("the row of " + rowText + " has no such view", v);
                v.performClick();
                return;
            }
        }
        fail("no row shows " + rowText + " in " + rowTexts(list));
    }

    /** The rows of the recycler view, each made and bound by its adapter as it would draw them. */
    @SuppressWarnings("unchecked")
    public static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(holder.itemView);
        }
        return out;
    }

    public static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(String.join(" | ", texts(row)));
        }
        return out;
    }

    /** Taps the view with this id in the row of the recycler view that shows rowText. */
    public static void tapInRow(RecyclerView list, String rowText, int id) {
        for (View row : rows(list)) {
            if (find(row, rowText) != null) {
                row.findViewById(id).performClick();
                return;
            }
        }
        fail("no row shows " + rowText + " in " + rowTexts(list));
    }

    /** The shown view under root whose text is label, or null. */
    public static View find(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the closed child's result to the screen that started it, as Android would. */
    public static void returnTo(Activity parent, Activity child) {
        assertTrue("the screen did not close", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        settle();
    }

    /** The dialog shown last, which must be showing. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue("the dialog is not showing", dialog.isShowing());
        return dialog;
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

    /** The content of the popup shown last, which must be showing. */
    public static View shownPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        assertTrue("the popup is not showing", popup.isShowing());
        return popup.getContentView();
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
