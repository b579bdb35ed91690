package com.evteto.changmao.chebangyang.module.home;

import static com.evteto.changmao.chebangyang.AppTestCase.startOnTab;
import static com.evteto.changmao.chebangyang.AppTestCase.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.AdapterView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Steps the home-tab job tests share: opening the home tab with a saved city and a phone location,
 * tapping the item of a list or grid, finding the CommomDialog shown, and letting a layout pass run.
 */
public final class HomeSteps {

    /** The phone's location in 西安 (chebangyang.location: province, city, adCode, latitude, longitude). */
    public static final String XIAN = "陕西省,西安市,610100,34.34,108.94";

    private HomeSteps() {
    }

    /** Opens the home tab of a user whose saved city, 西安市, is also where the phone is. */
    public static MainActivity openHome() {
        return openHome("西安市", "610100", XIAN);
    }

    /** Opens the home tab with the given saved city and area and the phone at location. */
    public static MainActivity openHome(String city, String areaId, String location) {
        System.setProperty("chebangyang.location", location);
        SharedPreferencesUtils.putCity(RuntimeEnvironment.getApplication(), city);
        SharedPreferencesUtils.putAreaId2(RuntimeEnvironment.getApplication(), areaId);
        return startOnTab(R.id.tab_home);
    }

    /** Taps the item of the list or grid that shows label. */
    public static void tapItem(AdapterView<?> list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(label)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no item shows " + label);
    }

    /** The CommomDialog showing last (a request's loading dialog may have come after it). */
    public static CommomDialog commomDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof CommomDialog && dialogs.get(i).isShowing()) {
                return (CommomDialog) dialogs.get(i);
            }
        }
        throw new AssertionError("no CommomDialog shown");
    }

    /** Runs the layout pass a change of the shown data asked for. */
    public static void layout() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
