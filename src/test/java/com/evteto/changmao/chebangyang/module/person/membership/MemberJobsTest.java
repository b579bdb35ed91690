/*
 * Tests of the member centre opened from the personal tab: the level card, the growth records with
 * their earn and spend tabs, and the rules page loaded into AgreementActivity's WebView. A
 * separate test starts MembershipRulesActivity directly. The recommender tests set a recommender
 * through RefereeActivity and then view it in MyRefereeActivity. They also check that a
 * recommender must be another registered phone and can be set only once.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.AgreementActivity;
import com.evteto.changmao.chebangyang.module.person.MemberJobsTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.Arrays;

/**
 * The member level and growth records with the member rules, and the recommender
 * (set one when none is set, then view it).
 */
public class MemberJobsTest extends MemberJobsTestCase {

    @Test
    public void memberCentreShowsTheLevelTheGrowthRecordsAndTheRules() {
        logIn();
        MainActivity main = personalTab();
        click(main, R.id.huiyuantequan_txt);
        AssociatorActivity associator = open(main, AssociatorActivity.class);
        // The validity text is filled from the reply, so the test waits for it before checking the
        // other fields.
        waitFor(() -> text(associator, R.id.growth_act_need_txt).startsWith("当前等级有效期至:"));
        assertShows(associator, R.id.user_name, "王师傅");
        assertShows(associator, R.id.growth_act_need_txt, "当前等级有效期至:" + LocalDate.now().getYear() + "-12-31");
        assertShows(associator, R.id.act_associator_growth, "60");
        assertShows(associator, R.id.txt_end_grow, "500");
        // A progress of 12 agrees with 60 growth out of 500 as a percent: 60 × 100 / 500 = 12.
        assertEquals(12, ((ProgressBar) associator.findViewById(R.id.act_associator_pro)).getProgress());
        assertEquals(View.GONE, associator.findViewById(R.id.txt_bao_grow).getVisibility());

        click(associator, R.id.rly_act_associator);
        GrowthRecordActivity records = open(associator, GrowthRecordActivity.class);
        ListView list = records.findViewById(R.id.act_gro_rec_lv);
        waitFor(() -> "60".equals(text(records, R.id.act_txt_gr_num)) && rowTexts(list).size() > 1);
        // The two records add up to the total shown: 10 + 50 = 60. The last row is the end-of-list
        // text.
        assertEquals(Arrays.asList("完成订单 | 2018-06-03 18:00:00 | +10", "注册赠送成长值 | 2018-06-01 10:00:00 | +50",
                "没有更多数据了"), rowTexts(list));
        // The spend tab has no records: the list drops to a single row and the empty view shows.
        click(records, R.id.act_gro_tv_spend);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, records.findViewById(R.id.empty_view_act_gr_tv).getVisibility());

        click(associator, R.id.go_membership_rules);
        AgreementActivity rules = open(associator, AgreementActivity.class);
        assertShows(rules, R.id.toolbar_title, "会员规则制度");
        WebView web = rules.findViewById(R.id.act_agreement_web_view);
        // The rules HTML arrives later, so the test waits until the WebView holds data before
        // checking that it begins with the rules heading.
        waitFor(() -> webData(web) != null);
        assertTrue(webData(web).startsWith("<h3>会员规则制度</h3>"));
    }

    @Test
    public void theGrowthRulesScreenOpensWhenStartedDirectly() {
        logIn();
        MembershipRulesActivity rules = Robolectric.buildActivity(MembershipRulesActivity.class).setup().get();
        waitFor(() -> "当前成长值：60".equals(text(rules, R.id.dangqianchengzhangzhi_txt)));
        ProgressBar bar = rules.findViewById(R.id.pro_act_membership_rules);
        assertEquals(20000, bar.getMax());
        // Here the bar's maximum is 20000 and its progress is the raw growth value of 60, not a
        // percent as on the member centre.
        assertEquals(60, bar.getProgress());
        assertShows(rules, R.id.txt_t, "每天最高获得50点成长值，获取方法如下：");
        assertShows(rules, R.id.txt_l, "下单获得成长值数为:10");
        assertShows(rules, R.id.txt_ll, "评价获得成长值数为:5");
    }

    @Test
    public void setTheRecommenderWhenNoneIsSetThenViewIt() {
        logIn();
        MainActivity main = personalTab();
        click(main, R.id.huiyuantequan_txt);
        AssociatorActivity associator = open(main, AssociatorActivity.class);
        // The same tap leads to RefereeActivity while no recommender is set and to
        // MyRefereeActivity afterwards. Which screen opens depends on the reply, hence
        // waitForStart.
        click(associator, R.id.tuijianren);
        waitForStart(associator);
        RefereeActivity referee = open(associator, RefereeActivity.class);

        type(referee, R.id.act_referee_phone_edt, "13700137000");
        click(referee, R.id.add_act_referee_btn);
        waitFor(() -> dialogShows("推荐成功"));
        tapInDialog("确定");
        // Confirming the success dialog finishes RefereeActivity.
        assertTrue(referee.isFinishing());

        click(associator, R.id.tuijianren);
        waitForStart(associator);
        MyRefereeActivity mine = open(associator, MyRefereeActivity.class);
        assertShows(mine, R.id.txt_act_my_referee_phone, "13700137000");
    }

    @Test
    public void theRecommenderMustBeAnotherRegisteredPhoneAndIsSetOnce() {
        // Logs in as the phone set as recommender in the test above. The checks run in order: a
        // 10-digit phone, the user's own phone, an unregistered phone, then a registered one that
        // succeeds.
        logIn("13700137000", "123456");
        RefereeActivity referee = Robolectric.buildActivity(RefereeActivity.class).setup().get();
        type(referee, R.id.act_referee_phone_edt, "1380013800");
        assertEquals("请输入正确的电话号码！", toastOf(referee, R.id.add_act_referee_btn));
        type(referee, R.id.act_referee_phone_edt, "13700137000");
        click(referee, R.id.add_act_referee_btn);
        waitFor(() -> "不能填写自己的手机号".equals(toast()));
        type(referee, R.id.act_referee_phone_edt, "13900009999");
        click(referee, R.id.add_act_referee_btn);
        waitFor(() -> "该手机号未注册".equals(toast()));

        type(referee, R.id.act_referee_phone_edt, "13800138000");
        click(referee, R.id.add_act_referee_btn);
        waitFor(() -> dialogShows("推荐成功"));
        // A fresh screen is built, since the first one is showing the success dialog. A second
        // recommender is then refused and the screen stays open.
        RefereeActivity second = Robolectric.buildActivity(RefereeActivity.class).setup().get();
        type(second, R.id.act_referee_phone_edt, "13800138000");
        click(second, R.id.add_act_referee_btn);
        waitFor(() -> "您已经有推荐人了".equals(toast()));
        assertFalse(second.isFinishing());
    }
}
