/*
 * Tests for the member-task list, opened from the personal tab's grid. The test walks the task
 * states a fixed set of rows shows: claimable rows give a reward, daily sign-in turns into a
 * claimable reward, and unfinished rows open a screen or switch MainActivity's tab. The list is
 * read through rowTexts and acted on through tapInRow, both inherited from MemberJobsTestCase.
 * Tasks that switch tabs are tapped while MainActivity is paused and checked after it resumes.
 */
package com.evteto.changmao.chebangyang.module.person.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.MemberJobsTestCase;
import com.evteto.changmao.chebangyang.module.person.integral.IntegralCenterActivity;
import com.evteto.changmao.chebangyang.module.person.inviting.InvitingFriendsActivity;
import com.evteto.changmao.chebangyang.module.person.userPayPwd.SetPayPwdActivity;
import com.evteto.changmao.chebangyang.module.person.setpersion.SetPersonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * The member tasks, claiming a finished task's reward, signing in, and each unfinished
 * task leading to its screen or to a main tab.
 */
public class TaskJobsTest extends MemberJobsTestCase {

    /**
     * Taps the member-task grid item, then waits until all nine task rows have loaded.
     */
    private static TaskListActivity tasks(MainActivity main) {
        tapRow((AdapterView<?>) main.findViewById(R.id.gv_person), "会员任务");
        TaskListActivity tasks = open(main, TaskListActivity.class);
        ListView list = tasks.findViewById(R.id.act_task_list_lv);
        waitFor(() -> rowTexts(list).size() == 9);
        return tasks;
    }

    private static ListView taskList(TaskListActivity tasks) {
        return tasks.findViewById(R.id.act_task_list_lv);
    }

    @Test
    public void claimARewardAndSignInThenThePointsGrow() {
        logIn();
        TaskListActivity tasks = tasks(personalTab());
        ListView list = taskList(tasks);
        // The default account's starting states: two tasks are claimable, one is already claimed,
        // and the rest are unfinished.
        assertEquals(Arrays.asList(
                "每日任务 | 每日签到 | 5积分 | 前往完成",
                "分享发现文章 | 10积分 | 前往完成",
                "新手任务 | 完善个人资料（昵称和头像） | 20积分和10成长值 | 前往完成",
                "设置支付密码 | 20积分和10成长值 | 前往完成",
                "添加收货地址 | 20积分和10成长值 | 立即领取",
                "添加爱车 | 20积分 | 已领取",
                "邀请好友 | 50积分和20成长值 | 前往完成",
                "下单任务 | 完成一次到店服务 | 30积分和20成长值 | 前往完成",
                "评价一次订单 | 10积分和5成长值 | 立即领取"), rowTexts(list));

        tapInRow(list, "添加收货地址", R.id.item_task_btn);
        // Row 4 is the address task, which turns to claimed.
        waitFor(() -> rowTexts(list).get(4).endsWith("已领取"));
        assertEquals("领取成功", toast());

        tapInRow(list, "每日签到", R.id.item_task_btn);
        // The sign-in dialog reports day 1 of a streak and 5 points. Tapping its first content
        // child closes it.
        waitFor(() -> dialogShows("恭喜你连续签到1天,获得5点积分成长值2"));
        ((ViewGroup) shownDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Signing in turns the daily row into a reward to claim, and claiming it marks it claimed.
        waitFor(() -> rowTexts(list).get(0).endsWith("立即领取"));
        tapInRow(list, "每日签到", R.id.item_task_btn);
        waitFor(() -> rowTexts(list).get(0).endsWith("已领取"));

        IntegralCenterActivity points = Robolectric.buildActivity(IntegralCenterActivity.class).setup().get();
        waitFor(() -> text(points, R.id.act_integral_now_txt).startsWith("我的积分"));
        // The balance after both claims. It depends on the account's starting points.
        assertEquals("我的积分\n150", text(points, R.id.act_integral_now_txt));
    }

    @Test
    public void unfinishedTasksLeadToTheirScreenOrMainTab() {
        logIn();
        // The controller is kept so MainActivity can be paused and resumed around the tasks that
        // switch tabs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.tab_person);
        // The member text becoming visible shows the personal tab has loaded.
        waitFor(() -> main.findViewById(R.id.huiyuantequan_txt).getVisibility() == android.view.View.VISIBLE);

        TaskListActivity tasks = tasks(main);
        tapInRow(taskList(tasks), "完善个人资料（昵称和头像）", R.id.item_task_btn);
        open(tasks, SetPersonActivity.class);
        tapInRow(taskList(tasks), "设置支付密码", R.id.item_task_btn);
        open(tasks, SetPayPwdActivity.class);
        tapInRow(taskList(tasks), "邀请好友", R.id.item_task_btn);
        open(tasks, InvitingFriendsActivity.class);

        // MainActivity is paused, so the tab switch is seen once it resumes.
        controller.pause();
        tapInRow(taskList(tasks), "完成一次到店服务", R.id.item_task_btn);
        assertTrue(tasks.isFinishing());
        // The order task stores main position 0 and finishes the task list. On resume, the home
        // tab is selected.
        assertEquals(0, SharedPreferencesUtils.getMainPosition(main));
        controller.resume();
        assertTrue(main.findViewById(R.id.tab_home).isSelected());

        click(main, R.id.tab_person);
        TaskListActivity again = tasks(main);
        controller.pause();
        tapInRow(taskList(again), "分享发现文章", R.id.item_task_btn);
        assertTrue(again.isFinishing());
        controller.resume();
        // The share task leads to the find tab in the same way.
        assertTrue(main.findViewById(R.id.tab_find).isSelected());
    }
}
