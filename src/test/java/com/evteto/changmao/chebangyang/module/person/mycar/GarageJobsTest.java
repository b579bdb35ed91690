/*
 * Drives the garage screens against the shared Store: each test seeds or removes cars there, logs
 * in, opens GarageActivity from the person tab or directly, and checks the rows, toasts and saved
 * default car that the app then shows. addSecondCar and removeCar change the Store's "cars" list
 * while holding a lock on Store.class. This lets a test put the server's data out of step with
 * what a screen already lists, then see how the app reacts. Screens opened from one another hand
 * their results back innermost first, as the add and edit tests do with returnResult.
 */
package com.evteto.changmao.chebangyang.module.person.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.choosecarmode.ChooseCarModeActivity;
import com.evteto.changmao.chebangyang.widget.SideBarView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import stubserver.Store;

/**
 * The garage: listing the user's cars, making another one the default (which the
 * home tab then shows), deleting one, adding one through the brand, series and model-year picker,
 * and editing one; with the refusals of the picker, the editor and the server.
 */
public class GarageJobsTest extends AppTestCase {

    /** A second car of the seed user, as adding one in the app leaves it. */
    private static String addSecondCar() {
        // Holding the Store.class lock makes taking the next carId with newId and listing the car
        // one step for any other code that locks the same class, so such code never sees the id
        // taken but the car not yet added.
        synchronized (Store.class) {
            JsonObject car = new JsonObject();
            car.addProperty("carId", Store.newId("cars", "carId"));
            car.addProperty("userId", "1");
            car.addProperty("brandId", "2");
            car.addProperty("brandName", "丰田");
            car.addProperty("serieName", "一汽丰田");
            car.addProperty("modelId", "21");
            car.addProperty("modelName", "卡罗拉");
            car.addProperty("yearsTypeId", "211");
            car.addProperty("yearsTypeName", "2017款 1.2T CVT GL");
            car.addProperty("licensePlateNumber", "陕A66666");
            car.addProperty("mileage", "15000");
            car.addProperty("buyCarTime", "2017-08-01");
            car.addProperty("engineNum", "");
            car.addProperty("queryVin", "");
            // "0" leaves the seed car as the default, so the seed car's row reads 默认 and this
            // car's row reads 设为默认.
            car.addProperty("isDefault", "0");
            // The garage row shows this value as 信息完善度:80%.
            car.addProperty("num", "80");
            Store.list("cars").add(car);
            // The new id is returned so that a test can take this car out of the Store again
            // later.
            return Store.str(car, "carId");
        }
    }

    private static void removeCar(String carId) {
        synchronized (Store.class) {
            // Store.find looks the car up by carId; once it is removed, later requests about that
            // car come back with 该车辆不存在, as the tests below expect.
            Store.list("cars").remove(Store.find("cars", "carId", carId));
        }
    }

    @Test
    public void setTheDefaultCarWhichTheHomeTabShowsThenDeleteTheOldOne() {
        // The second car goes in before login and before the garage opens, so the garage's first
        // fetch already returns two rows.
        addSecondCar();
        logIn();
        MainActivity main = startOnTab(R.id.tab_person);
        tapRow((AdapterView<?>) main.findViewById(R.id.gv_person), "我的车库");
        GarageActivity garage = next(main, GarageActivity.class);
        ListView cars = garage.findViewById(R.id.garage_act_lv);
        waitFor(() -> cars.getAdapter().getCount() == 2);
        // rowTexts joins a row's visible texts with " | ": delete, default state, completeness,
        // car description, plate and mileage.
        assertEquals(Arrays.asList(
                "删除 | 默认 | 信息完善度:80% | 大众 朗逸 朗逸 1.6L 自动舒适版 2017款 | 陕A12345 | 行驶里程：32000km",
                "删除 | 设为默认 | 信息完善度:80% | 丰田 一汽丰田 卡罗拉 2017款 1.2T CVT GL | 陕A66666 | 行驶里程：15000km"),
                rowTexts(cars));

        // Only the second row carries 设为默认, so this tap makes the Toyota the default.
        tapRow(cars, "设为默认");
        // The rows keep their order after the switch; only the two default labels trade places.
        waitFor(() -> "设置成功".equals(toast()) && rowTexts(cars).get(1).startsWith("删除 | 默认"));
        assertEquals("删除 | 设为默认 | 信息完善度:80% | 大众 朗逸 朗逸 1.6L 自动舒适版 2017款 | 陕A12345 | "
                + "行驶里程：32000km", rowTexts(cars).get(0));
        // The saved car text is brand, series and year type ("丰田", "一汽丰田", "2017款 1.2T CVT GL")
        // and leaves out the model name 卡罗拉 that the row shows.
        assertEquals("丰田 一汽丰田 2017款 1.2T CVT GL", SharedPreferencesUtils.getMyCar(garage));

        // Both rows contain 删除, and the first match is row 0: the 大众 car, which is no longer the
        // default.
        tapRow(cars, "删除");
        clickText(shownDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "删除成功".equals(toast()) && cars.getAdapter().getCount() == 1);
        // split(" \\| ")[3] takes the fourth field, the car description, which shows that the
        // Toyota is the car left.
        assertEquals("丰田 一汽丰田 卡罗拉 2017款 1.2T CVT GL", rowTexts(cars).get(0).split(" \\| ")[3]);

        // A fresh MainActivity on the home tab reads the new default and shows the brand and the
        // year type in separate views.
        MainActivity home = startOnTab(R.id.tab_home);
        waitFor(() -> "丰田".equals(text(home, R.id.myCar_head)));
        assertEquals("2017款 1.2T CVT GL", text(home, R.id.my_car_year_head));
    }

    @Test
    public void deletingACarTheServerNoLongerHasIsRefusedAndTheLastDeleteEmptiesTheGarage() {
        String second = addSecondCar();
        logIn();
        GarageActivity garage = Robolectric.buildActivity(GarageActivity.class).setup().get();
        ListView cars = garage.findViewById(R.id.garage_act_lv);
        waitFor(() -> cars.getAdapter().getCount() == 2);

        // The car leaves the Store after the garage has listed it, so its row stays on screen
        // while the server no longer has it.
        removeCar(second);
        tapInRow(cars, "陕A66666", "删除");
        clickText(shownDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "该车辆不存在".equals(toast()));
        // The refused delete leaves both rows in place.
        assertEquals(2, cars.getAdapter().getCount());

        tapInRow(cars, "陕A12345", "删除");
        clickText(shownDialog().getWindow().getDecorView(), "确定");
        // The count falls to 0 and not to 1: after a successful delete the list is fetched again,
        // and the Toyota is already gone from the Store.
        waitFor(() -> "删除成功".equals(toast()) && cars.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, garage.findViewById(R.id.act_empty_garage_txt).getVisibility());
        // Once no car is left, the saved default car is cleared as well.
        assertNull(SharedPreferencesUtils.getMyCar(garage));
    }

    @Test
    public void addACarThroughTheModelPickerAndItIsListedInTheGarage() {
        logIn();
        GarageActivity garage = Robolectric.buildActivity(GarageActivity.class).setup().get();
        ListView cars = garage.findViewById(R.id.garage_act_lv);
        // The seed user starts with exactly one car.
        waitFor(() -> cars.getAdapter().getCount() == 1);
        click(garage, R.id.toolbar_subtitle);
        ChooseCarModeActivity picker = next(garage, ChooseCarModeActivity.class);

        ListView brands = picker.findViewById(R.id.pinpai_lv);
        // There are seven brand rows, and a letter prefix appears only on the first brand under
        // each letter, so 别克 and 福田 have none.
        waitFor(() -> brands.getAdapter().getCount() == 7);
        assertEquals(Arrays.asList("A | 奥迪", "B | 本田", "别克", "D | 大众", "F | 丰田", "福田", "R | 日产"),
                rowTexts(brands));
        // the side-letter bar: touching B brings the first B brand to the top
        SideBarView letters = picker.findViewById(R.id.pinpai_sidebarview);
        // The bar's height is split into 26 equal letter bands, and y = 1.5 × letterHeight is the
        // middle of the second band, B; for example, a 520 px bar gives 20 px bands and a touch at
        // y = 30.
        float letterHeight = letters.getHeight() / 26f;
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letterHeight * 1.5f, 0));
        assertEquals("B", text(picker.findViewById(R.id.tip2)));
        // The jump to the B group is posted to the main looper, so it takes effect only once the
        // looper is idled; position 1 is "B | 本田", the row just after 奥迪.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, brands.getFirstVisiblePosition());
        // Lifting the finger hides the letter tip again.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, letterHeight * 1.5f, 0));
        assertEquals(View.GONE, picker.findViewById(R.id.tip2).getVisibility());

        tapRow(brands, "大众");
        ExpandableListView series = picker.findViewById(R.id.car_mode_exlv);
        // The series list flattens groups and children: the 上汽大众 group holds 朗逸, and the 一汽-大众
        // group holds 宝来 and 速腾.
        waitFor(() -> series.getAdapter().getCount() == 5);
        assertEquals(Arrays.asList("上汽大众", "朗逸", "一汽-大众", "宝来", "速腾"), rowTexts(series));
        tapRow(series, "宝来");
        ListView models = picker.findViewById(R.id.car_lv);
        waitFor(() -> models.getAdapter().getCount() == 1);
        tapRow(models, "2018款 1.5L 自动舒适型");
        EditMyCarActivity edit = next(picker, EditMyCarActivity.class);

        // In the add flow, brand, series and model year are joined with spaces.
        assertEquals("大众 宝来 2018款 1.5L 自动舒适型", text(edit.findViewById(R.id.car_mode_txt_aedit)));
        click(edit, R.id.provincial_abbreviate_txt_edit);
        // Choosing 冀 in the province dialog sets the plate prefix, so the plate saved is 冀B12345.
        tapRow((AdapterView<?>) shownDialog().findViewById(R.id.grid_view_dialog_abbreviate), "冀");
        assertEquals("冀", text(edit.findViewById(R.id.provincial_abbreviate_txt_edit)));
        type(edit, R.id.edt_act_mycar_chepai, "B12345");
        click(edit, R.id.purchase_time_txt);
        // pickDate(2018, 6, 1) yields 2018-06-01, as the last test asserts, so this helper counts
        // months from 1.
        pickDate(2018, 6, 1);
        type(edit, R.id.edt_act_mycar_gonglishu, "20000");
        click(edit, R.id.baocun_btn);
        waitFor(() -> "添加成功".equals(toast()));
        // Results return innermost first: the editor's to the picker, then the picker's to the
        // garage, after which the garage lists two cars.
        returnResult(picker, edit);
        returnResult(garage, picker);

        waitFor(() -> cars.getAdapter().getCount() == 2);
        // The new car comes second and is now the default, so the seed car's row switches to 设为默认;
        // its series reads 一汽-大众, the group that 宝来 sits under.
        assertEquals(Arrays.asList(
                "删除 | 设为默认 | 信息完善度:80% | 大众 朗逸 朗逸 1.6L 自动舒适版 2017款 | 陕A12345 | 行驶里程：32000km",
                "删除 | 默认 | 信息完善度:80% | 大众 一汽-大众 宝来 2018款 1.5L 自动舒适型 | 冀B12345 | 行驶里程：20000km"),
                rowTexts(cars));
    }

    @Test
    public void editAListedCarAndTheGarageShowsTheChange() {
        logIn();
        GarageActivity garage = Robolectric.buildActivity(GarageActivity.class).setup().get();
        ListView cars = garage.findViewById(R.id.garage_act_lv);
        waitFor(() -> cars.getAdapter().getCount() == 1);
        // Tapping the row with this plate opens the editor for that car.
        tapRow(cars, "陕A12345");
        EditMyCarActivity edit = next(garage, EditMyCarActivity.class);

        // Once the car has loaded, the editor splits the stored plate 陕A12345 into the province
        // prefix 陕 and the rest, A12345.
        waitFor(() -> "A12345".equals(text(edit, R.id.edt_act_mycar_chepai)));
        assertEquals("编辑车辆", text(edit, R.id.toolbar_title));
        // In edit mode the car text runs together without the spaces that the add flow uses.
        assertEquals("大众朗逸 1.6L 自动舒适版2017款", text(edit, R.id.car_mode_txt_aedit));
        assertEquals("陕", text(edit, R.id.provincial_abbreviate_txt_edit));
        assertEquals("2017-05-20", text(edit, R.id.purchase_time_txt));
        assertEquals("32000", text(edit, R.id.edt_act_mycar_gonglishu));
        type(edit, R.id.edt_act_mycar_gonglishu, "36500");
        // Filling in the engine number raises completeness from 80% to 90%, as the row checked
        // below shows.
        type(edit, R.id.edt_act_mycar_fadongjihao, "EA211A56789");
        click(edit, R.id.baocun_btn);
        waitFor(() -> "保存成功".equals(toast()));
        returnResult(garage, edit);

        // The garage updates only after the editor's result comes back, so the check waits for the
        // new mileage first.
        waitFor(() -> rowTexts(cars).get(0).endsWith("行驶里程：36500km"));
        assertEquals("删除 | 默认 | 信息完善度:90% | 大众 朗逸 朗逸 1.6L 自动舒适版 2017款 | 陕A12345 | "
                + "行驶里程：36500km", rowTexts(cars).get(0));
    }

    @Test
    public void thePickerAndTheEditorRefuseWhatTheyCannotSave() {
        logIn();
        // The "activity" extra is set so that a model tap leads on to EditMyCarActivity, which
        // next() expects further down.
        ChooseCarModeActivity picker = Robolectric.buildActivity(ChooseCarModeActivity.class,
                new Intent().putExtra("activity", "EditMyCarActivity")).setup().get();
        ListView brands = picker.findViewById(R.id.pinpai_lv);
        waitFor(() -> brands.getAdapter().getCount() == 7);
        tapRow(brands, "大众");
        ExpandableListView series = picker.findViewById(R.id.car_mode_exlv);
        waitFor(() -> series.getAdapter().getCount() == 5);
        tapRow(series, "速腾");
        // 速腾 has no model years, so the picker shows 暂无此车 and leaves the model list empty.
        waitFor(() -> "暂无此车".equals(toast()));
        assertEquals(0, ((ListView) picker.findViewById(R.id.car_lv)).getAdapter().getCount());

        tapRow(series, "宝来");
        ListView models = picker.findViewById(R.id.car_lv);
        waitFor(() -> models.getAdapter().getCount() == 1);
        tapRow(models, "2018款 1.5L 自动舒适型");
        EditMyCarActivity add = next(picker, EditMyCarActivity.class);
        // Each save is refused at the first failing check, in this order: plate, purchase time,
        // mileage, frame number; an empty plate fails first.
        click(add, R.id.baocun_btn);
        assertEquals("车牌号格式不正确！", toast());
        // "B1234" is one character short of the six that pass the plate format check.
        type(add, R.id.edt_act_mycar_chepai, "B1234");
        click(add, R.id.baocun_btn);
        assertEquals("车牌号格式不正确！", toast());
        type(add, R.id.edt_act_mycar_chepai, "B12345");
        click(add, R.id.baocun_btn);
        assertEquals("请选择购车时间！", toast());
        click(add, R.id.purchase_time_txt);
        pickDate(2018, 6, 1);
        assertEquals("2018-06-01", text(add, R.id.purchase_time_txt));
        click(add, R.id.baocun_btn);
        assertEquals("请输入行驶里程", toast());
        type(add, R.id.edt_act_mycar_gonglishu, "20000");
        // "LFV2A21K0J312345" has 16 characters, one fewer than the 17 the frame number check
        // wants.
        type(add, R.id.edt_act_mycar_chejiahao, "LFV2A21K0J312345");
        click(add, R.id.baocun_btn);
        assertEquals("车架号为17位，请查看是否正确...", toast());
        // with no province prefix chosen the plate is six characters, which the server refuses
        type(add, R.id.edt_act_mycar_chejiahao, "");
        click(add, R.id.baocun_btn);
        waitFor(() -> "车牌号格式不正确！".equals(toast()));
        // settle lets any pending work run so that a late finish() would show up; the editor stays
        // open after the server refuses the save.
        settle();
        assertFalse(add.isFinishing());

        // a car deleted meanwhile cannot be saved
        EditMyCarActivity edit = Robolectric.buildActivity(EditMyCarActivity.class,
                new Intent().putExtra("carId", "1").putExtra("isEdit", true)).setup().get();
        // The test waits for the car's data to load before removing it from the Store, so the save
        // concerns a car the editor already shows.
        waitFor(() -> "A12345".equals(text(edit, R.id.edt_act_mycar_chepai)));
        removeCar("1");
        click(edit, R.id.baocun_btn);
        waitFor(() -> "该车辆不存在".equals(toast()));
        // The refused save leaves the editor open.
        assertFalse(edit.isFinishing());
    }
}
