package com.evteto.changmao.chebangyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against a stand-in server started afresh from the seed before
 * each test (jobs change the data the next test reads), with the chebangyang.api setting pointing
 * every request at it; and the steps the job tests share: logging in through the login screen,
 * waiting for replies and the screens they start, reading and tapping list rows, dialogs, popups,
 * the date picker, and handing a closed screen's result back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StubServer server;

    @Before
    public void freshServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("chebangyang.api", server.getUrl());
    }

    /** Lets the replies to the test's last requests arrive before the next test starts. */
    @After
    public void settleReplies() {
        settle();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The user has allowed the app these permissions (the screens ask for them on opening). */
    public static void grantPermissions(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Logs the seed user (王师傅) in through the login screen. */
    public static void logIn() {
        logIn("13800138000", "123456");
    }

    /** Logs in through the login screen. */
    public static void logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pass, password);
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
    }

    /** Runs the main looper, where replies arrive from the request threads, until done holds. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the requests in flight come back and be handled: runs until the server has been quiet for 300 ms. */
    public static void settle() {
        long start = System.currentTimeMillis();
        long end = start + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (StubServer.quietFor(300, start) && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts MainActivity and shows the tab behind the given bottom-bar view. */
    public static MainActivity startOnTab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tabId).performClick();
        settle();
        return main;
    }

    /** Starts the activity the given one started last, with that intent, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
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

    /** Like next(), and waits for the replies to the requests the screen sends on opening. */
    public static <T extends Activity> T opened(Activity from, Class<T> expected) {
        T activity = next(from, expected);
        replied();
        return activity;
    }

    /** Like next(), for a screen that from starts when a reply has come. */
    public static <T extends Activity> T nextAfterReply(Activity from, Class<T> expected) {
        waitForStart(from);
        return next(from, expected);
    }

    /** Waits until the given activity has started another one. */
    public static void waitForStart(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Waits until no request is waiting for its reply: each shows the loading dialog until then. */
    public static void replied() {
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Hands the closed child's result to the screen that started it, as Android would. */
    public static void returnResult(Activity parent, Activity child) {
        assertTrue("the screen did not close", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Taps the view under root whose text is label. */
    public static void clickText(View root, String label) {
        View v = find(root, label);
        assertNotNull("no view shows " + label, v);
        v.performClick();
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

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Forgets the toasts shown so far, so that a repeated message can be waited for. */
    public static void clearToasts() {
        ShadowToast.reset();
    }

    /** The text the TextView shows. */
    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The text the TextView with this id under root shows. */
    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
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

    /** The shown texts of each row, joined by " | "; rows showing no text are left out. */
    public static List<String> rowTexts(AdapterView<?> list) {
        return joinedTexts(rows(list));
    }

    public static List<String> rowTexts(RecyclerView list) {
        return joinedTexts(rows(list));
    }

    private static List<String> joinedTexts(List<View> rows) {
        List<String> out = new ArrayList<>();
        for (View row : rows) {
            List<String> t = texts(row);
            if (!t.isEmpty()) {
                out.add(String.join(" | ", t));
            }
        }
        return out;
    }

    /**
     * Taps label in the list, once a row shows it: the view showing it when that view takes taps
     * itself, else the row when it does, else the row as a list item.
     */
    public static void tapRow(AdapterView<?> list, String label) {
        int i = positionShowing(list, label);
        View row = list.getAdapter().getView(i, null, list);
        View v = find(row, label);
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            list.performItemClick(row, i, list.getAdapter().getItemId(i));
        }
    }

    /** The row of the list that shows text (drawn with its listeners), once it shows. */
    public static View rowShowing(AdapterView<?> list, String text) {
        return list.getAdapter().getView(positionShowing(list, text), null, list);
    }

    /** The position of the first row of the list that shows text, once one shows it. */
    private static int positionShowing(AdapterView<?> list, String text) {
        int[] found = {-1};
        try {
            waitFor(() -> {
                found[0] = list.getAdapter() == null ? -1 : indexShowing(rows(list), text);
                return found[0] >= 0;
            });
        } catch (AssertionError e) {
            fail("no row shows " + text + " in " + rowTexts(list));
        }
        return found[0];
    }

    private static int indexShowing(List<View> rows, String text) {
        for (int i = 0; i < rows.size(); i++) {
            if (find(rows.get(i), text) != null) {
                return i;
            }
        }
        return -1;
    }

    /** The view with this id in the first row of the list that has one. */
    public static View inRows(AdapterView<?> list, int id) {
        for (View row : rows(list)) {
            if (row.findViewById(id) != null) {
                return row.findViewById(id);
            }
        }
        throw new AssertionError("no row has the view " + id);
    }

    /** Taps label in the row of the list that shows rowText. */
    public static void tapInRow(AdapterView<?> list, String rowText, String label) {
        View v = find(rowShowing(list, rowText), label);
        assertNotNull("the row of " + rowText + " shows no " + label, v);
        v.performClick();
    }

    /** Taps the view with this id in the row of the list that shows rowText. */
    public static void tapInRow(AdapterView<?> list, String rowText, int id) {
        View v = rowShowing(list, rowText).findViewById(id);
        assertNotNull("the row of " + rowText + " has no such view", v);
        v.performClick();
    }

    /** Taps the view with this id in the row of the recycler view that shows rowText. */
    public static void tapInRow(RecyclerView list, String rowText, int id) {
        List<View> rows = rows(list);
        int i = indexShowing(rows, rowText);
        assertTrue("no row shows " + rowText + " in " + rowTexts(list), i >= 0);
        rows.get(i).findViewById(id).performClick();
    }

    /** The dialog showing last that is no loading dialog, once no request is waiting for its reply. */
    public static Dialog shownDialog() {
        replied();
        waitFor(() -> showing() != null);
        return showing();
    }

    private static Dialog showing() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof ProgressDialog)) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The content of the popup window shown last, once it is shown. */
    public static View shownPopup() {
        waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks the date in the open date picker (its year, month and day wheels) and confirms it. */
    public static void pickDate(int year, int month, int day) {
        View root = shownDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(root, wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        clickText(root, "确定");
    }

    private static void collectWheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
