/*
 * Robolectric tests of the points centre, opened from the personal tab's grid, and of the points
 * rules screen opened from it. Both screens hold their tabs as support fragments. page() searches
 * the fragment manager for the fragment of a given class that has a view and returns that view.
 * records() reads one tab's ListView from that view. The score, records and rules text rest on the
 * data the app loads for the logged-in account.
 */
package com.evteto.changmao.chebangyang.module.person.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.ntegralmall.IntegralMallActivity;
import com.evteto.changmao.chebangyang.module.person.MemberJobsTestCase;
import com.evteto.changmao.chebangyang.module.person.integralCenter.GetIntegralFragment;
import com.evteto.changmao.chebangyang.module.person.integralCenter.IntegralCenterFragment;
import com.evteto.changmao.chebangyang.module.person.integralCenter.PayIntegralFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The points centre with its three record tabs, the points mall, and the points rules
 * with their three tabs.
 */
public class PointsJobsTest extends MemberJobsTestCase {

    private static IntegralCenterActivity pointsCentre() {
        MainActivity main = personalTab();
        tapRow((AdapterView<?>) main.findViewById(R.id.gv_person), "积分中心");
        return open(main, IntegralCenterActivity.class);
    }

    /** The view of the activity's fragment of this class, once it has one. */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // A one-element array lets the lambda pass the found view out, since a captured local must
        // be effectively final.
        View[] found = new View[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // getView() is null until a fragment has created its view, so such a fragment is
                // passed over and the condition stays false.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static List<String> records(IntegralCenterActivity centre, Class<? extends Fragment> tab, int count) {
        ListView list = page(centre, tab).findViewById(R.id.lv_integral_fm);
        // The count is waited on because rows load after the page itself exists.
        waitFor(() -> rowTexts(list).size() == count);
        return rowTexts(list);
    }

    @Test
    public void pointsCentreShowsTheScoreAndItsRecordsThenOpensTheMall() {
        logIn();
        IntegralCenterActivity centre = pointsCentre();
        waitFor(() -> text(centre, R.id.act_integral_now_txt).startsWith("我的积分"));
        // The score text holds its label and the number on two lines.
        assertEquals("我的积分\n120", text(centre, R.id.act_integral_now_txt));
        // The all-records tab shows three records plus the footer, and the earned tab shows two
        // plus the footer. The spent tab's single expected row has no footer.
        assertEquals(Arrays.asList("积分兑换：201806061400004 | 2018-06-06 14:01:00 | -100",
                "任务奖励：添加爱车 | 2018-06-02 09:00:00 | +20", "注册赠送积分 | 2018-06-01 10:00:00 | +200", "没有更多数据了"),
                records(centre, IntegralCenterFragment.class, 4));
        assertEquals(Arrays.asList("任务奖励：添加爱车 | 2018-06-02 09:00:00 | +20",
                "注册赠送积分 | 2018-06-01 10:00:00 | +200", "没有更多数据了"), records(centre, GetIntegralFragment.class, 3));
        assertEquals(Arrays.asList("积分兑换：201806061400004 | 2018-06-06 14:01:00 | -100"),
                records(centre, PayIntegralFragment.class, 1));

        click(centre, R.id.jifenshangcheng_txt);
        open(centre, IntegralMallActivity.class);
    }

    @Test
    public void pointsRulesShowTheTextsAndTheDeductionRules() {
        logIn();
        IntegralCenterActivity centre = pointsCentre();
        click(centre, R.id.jifenrule_txt);
        IntegralRuleActivity rules = open(centre, IntegralRuleActivity.class);

        // The first two rule tabs are WebViews filled with HTML, read through webData. The wait
        // for non-null data lets that content arrive.
        WebView about = page(rules, IntegralRuleFragment.class).findViewById(R.id.fm_integral_rule_web_view);
        waitFor(() -> webData(about) != null);
        assertTrue(webData(about).startsWith("<h3>积分说明</h3>"));
        WebView howTo = page(rules, HowGetFragment.class).findViewById(R.id.fm_how_get_web_view);
        waitFor(() -> webData(howTo) != null);
        assertTrue(webData(howTo).startsWith("<h3>如何获得积分</h3>"));

        // The deduction tab starts with the headings 实付金额 and 店铺类型, followed by five ratio numbers
        // among its first seven texts. The four shop types sit in the GridView.
        View deduction = page(rules, BuckleRuleFragment.class);
        GridView ratios = deduction.findViewById(R.id.fm_buckle_rule_lv);
        waitFor(() -> ratios.getAdapter().getCount() == 4);
        assertEquals("实付金额", ((TextView) deduction.findViewById(R.id.order_score_according_txt)).getText().toString());
        assertEquals("店铺类型", ((TextView) deduction.findViewById(R.id.order_score_type1_txt)).getText().toString());
        assertEquals(Arrays.asList("实付金额", "店铺类型", "10", "5", "2", "5", "5"), texts(deduction).subList(0, 7));
        assertEquals(Arrays.asList("4S店", "洗车美容", "汽修保养", "自营商城"), rowTexts(ratios));
    }
}
