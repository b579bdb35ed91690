package com.evteto.changmao.chebangyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Base of the garage, used-car, estimate, violation and find-tab job tests: a fresh stand-in
 * server for each test (these jobs change the cars, orders and shares the next test reads), and
 * the steps they share: logging in through the login screen, reading and tapping list rows,
 * handing a finished screen's result back to the one that started it, the date picker and the
 * latest popup.
 */
public abstract class CarJobsTestCase extends AppTestCase {

    @Before
    public void freshServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("chebangyang.api", server.getUrl());
    }

    /** Logs the seed user (王师傅) in through the login screen. */
    public static void logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13800138000");
        type(login, R.id.login_pass, "123456");
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
    }

    /** The rows the list shows now, as its adapter draws them. */
    public static List<View> rows(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(adapter.getView(i, null, list));
        }
        return out;
    }

    /** The shown texts of each row, joined by " | ". */
    public static List<String> rowTexts(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(String.join(" | ", texts(row)));
        }
        return out;
    }

    /**
     * Taps label in the list: the view showing it when that view takes taps itself, else the row
     * that holds it.
     */
    public static void tapRow(AdapterView<?> list, String label) {
        List<View> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            View v = find(rows.get(i), label);
            if (v != null) {
                if (v.hasOnClickListeners()) {
                    v.performClick();
                } else {
                    list.performItemClick(rows.get(i), i, list.getAdapter().getItemId(i));
                }
                return;
            }
        }
        fail("no row shows " + label + " in " + rowTexts(list));
    }

    /** The row of the list that shows text (one of its own views, not inside a nested list). */
    public static View rowShowing(AdapterView<?> list, String text) {
        for (View row : rows(list)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + rowTexts(list));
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
        for (View row : rows(list)) {
            if (texts(row).contains(rowText)) {
                View v = find(row, label);
                assertNotNull("the row of " + rowText + " shows no " + label, v);
                v.performClick();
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

    /** Hands the finished child's result to the screen that started it, as Android would. */
    public static void returnTo(Activity parent, Activity child) {
        assertTrue("the screen did not close", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    /** The dialog shown last, which must be showing. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue("the dialog is not showing", dialog.isShowing());
        return dialog;
    }

    /** Picks the date in the open date picker (its year, month and day wheels) and confirms it. */
    public static void pickDate(int year, int month, int day) {
        View root = shownDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(root, wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        View confirm = find(root, "确定");
        assertNotNull(confirm);
        confirm.performClick();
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

    /** The content of the popup shown last, which must be showing. */
    public static View shownPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        assertTrue("the popup is not showing", popup.isShowing());
        return popup.getContentView();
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
}
