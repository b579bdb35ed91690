/*
 * Drives the traffic-violation query through the app's screens against the replies set up by the
 * test base. The first test opens the form from the home tab, submits one car and reads the result
 * screen's summary and rows. The second test fills the form one field at a time to reach each
 * refusal, then switches the province abbreviation through its dialog, and checks an empty result,
 * a mismatched result and failed requests. All the queries in the second test reuse one form, so
 * each step starts from whatever the step before left in the fields.
 */
package com.evteto.changmao.chebangyang.module.home.weizhangchaxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/**
 * Checking a car's traffic violations from the home tab's 违章查询, and what the result
 * screen shows when none are found or the numbers do not match the plate, and the refusals of
 * empty and malformed numbers.
 */
public class WeizhangJobsTest extends AppTestCase {

    /**
     * Types all three numbers before submitting, so each call replaces what an earlier step left
     * in the fields; the province abbreviation is not touched and stays as last picked.
     */
    private static WeizhangResult query(WeizhangActivity form, String plate, String frame, String engine) {
        type(form, R.id.chepai_number, plate);
        type(form, R.id.chejia_number, frame);
        type(form, R.id.engine_number, engine);
        click(form, R.id.btn_confirm_go);
        return nextAfterReply(form, WeizhangResult.class);
    }

    @Test
    public void checkACarsViolations() {
        logIn();
        MainActivity main = startOnTab(R.id.tab_home);
        click(main, R.id.textView_weizhang);
        WeizhangActivity form = next(main, WeizhangActivity.class);
        // Before any pick, the abbreviation shows 陕 by default.
        assertEquals("陕", text(form, R.id.chepai_sz));

        WeizhangResult result = query(form, "A12345", "012345", "A56789");
        // The summary adds up the two rows: 2 violations, 6 + 0 points and 200 + 150 = 350 yuan in
        // fines.
        assertEquals("共违章2次,计6分,罚款350.0元", text(result, R.id.title_wz_txt));
        assertEquals(Arrays.asList(
                "2018-05-12 08:35:00 | 计6分,罚款200 | 西安市长安路与南二环十字 | 机动车不按交通信号灯规定通行",
                "2018-04-03 17:20:00 | 计0分,罚款150 | 西安市科技路西段 | 机动车违反规定停放"),
                rowTexts((ListView) result.findViewById(R.id.result_weizhang_lv)));
    }

    @Test
    public void noneFoundNumbersNotOfThePlateAndMalformedInput() {
        logIn();
        WeizhangActivity form = Robolectric.buildActivity(WeizhangActivity.class).setup().get();
        // An empty field is refused in a fixed order (plate, then frame, then engine), and each
        // click shows one toast.
        click(form, R.id.btn_confirm_go);
        assertEquals("请输入车牌号！", toast());
        type(form, R.id.chepai_number, "A00001");
        click(form, R.id.btn_confirm_go);
        assertEquals("请输入车架号！", toast());
        type(form, R.id.chejia_number, "123456");
        click(form, R.id.btn_confirm_go);
        assertEquals("请输入发动机号！", toast());
        // None of the three refusals opened a screen.
        assertNull(shadowOf(form).getNextStartedActivity());

        click(form, R.id.chepai_lly);
        tapRow((AdapterView<?>) shownDialog().findViewById(R.id.grid_view_dialog_abbreviate), "京");
        assertEquals("京", text(form, R.id.chepai_sz));
        WeizhangResult none = query(form, "A00001", "123456", "654321");
        assertEquals("共违章0次,计0分,罚款0.0元", text(none, R.id.title_wz_txt));
        assertEquals(View.VISIBLE, none.findViewById(R.id.act_weizhang_txt).getVisibility());

        // 陕A12345 with numbers of another car: the query answers, with nothing to list
        click(form, R.id.chepai_lly);
        tapRow((AdapterView<?>) shownDialog().findViewById(R.id.grid_view_dialog_abbreviate), "陕");
        WeizhangResult mismatch = query(form, "A12345", "123456", "A56789");
        // Unlike 京A00001, whose summary counts zero, this reply leaves the summary blank but still
        // shows the same notice view.
        assertEquals("", text(mismatch, R.id.title_wz_txt));
        assertEquals(View.VISIBLE, mismatch.findViewById(R.id.act_weizhang_txt).getVisibility());

        type(form, R.id.chepai_number, "A1");
        click(form, R.id.btn_confirm_go);
        // The failed-request toast does not appear at once, so the test waits for it instead of
        // reading it straight away.
        waitFor(() -> "请求失败！".equals(toast()));
        type(form, R.id.chepai_number, "A12345");
        type(form, R.id.chejia_number, "2345");
        // Clears the first failure's toast so that only a new toast can satisfy the next wait.
        clearToasts();
        click(form, R.id.btn_confirm_go);
        waitFor(() -> "请求失败！".equals(toast()));
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
