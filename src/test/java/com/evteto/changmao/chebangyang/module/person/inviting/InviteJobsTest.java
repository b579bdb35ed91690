/*
 * Robolectric tests of the invite-friends screen from the personal tab's grid: its rewards list,
 * its rules page and its QR code page. The rewards test switches accounts with logIn. A second
 * account names 13800138000 as recommender, then the default login returns and one reward row is
 * expected. The other test checks that each WebView page loads its path under server.getUrl().
 */
package com.evteto.changmao.chebangyang.module.person.inviting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.MemberJobsTestCase;
import com.evteto.changmao.chebangyang.module.person.membership.RefereeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;


/**
 * Inviting friends from the personal tab: the rules, my rewards (an invited friend who names
 * me as recommender brings one) and the QR code page.
 */
public class InviteJobsTest extends MemberJobsTestCase {

    private static InvitingFriendsActivity inviting() {
        MainActivity main = personalTab();
        tapRow((AdapterView<?>) main.findViewById(R.id.gv_person), "邀请好友");
        return open(main, InvitingFriendsActivity.class);
    }

    @Test
    public void aFriendWhoNamesMeAsRecommenderShowsInMyRewards() {
        logIn();
        InvitingFriendsActivity inviting = inviting();
        click(inviting, R.id.act_inviting_reward_txt);
        InviteRewardActivity none = open(inviting, InviteRewardActivity.class);
        // settle runs before the check, so the empty view is judged after the screen has had its
        // chance to load.
        settle();
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty_reword_view).getVisibility());

        // The second account's phone 13700137000 shows later, masked as 137****7000, in the reward
        // row.
        logIn("13700137000", "123456");
        RefereeActivity referee = Robolectric.buildActivity(RefereeActivity.class).setup().get();
        type(referee, R.id.act_referee_phone_edt, "13800138000");
        click(referee, R.id.add_act_referee_btn);
        waitFor(() -> dialogShows("推荐成功"));

        logIn();
        InvitingFriendsActivity again = inviting();
        click(again, R.id.act_inviting_reward_txt);
        InviteRewardActivity rewards = open(again, InviteRewardActivity.class);
        ListView list = rewards.findViewById(R.id.act_invite_reward_lv);
        waitFor(() -> list.getAdapter().getCount() == 1);
        String row = rowTexts(list).get(0);
        // Only the end of the row is compared because its start is not fixed here. The full row
        // text is the failure message.
        assertTrue(row, row.endsWith(" | 邀请好友 137****7000 | 20积分"));
    }

    @Test
    public void theRulesAndTheQrCodePagesOpen() {
        logIn();
        InvitingFriendsActivity inviting = inviting();
        assertEquals("邀请好友", text(inviting, R.id.toolbar_title));
        click(inviting, R.id.act_inviting_rule_txt);
        InviteRuleActivity rules = open(inviting, InviteRuleActivity.class);
        // Each page loads a fixed path under server.getUrl(), read back as the WebView's last
        // loaded URL.
        assertEquals(server.getUrl() + "index.php?m=WeChat&c=WeChatAPPUsersCenter&a=activityRules",
                shadowOf((WebView) rules.findViewById(R.id.act_invite_rule_web)).getLastLoadedUrl());
        click(inviting, R.id.act_inviting_qr_code_txt);
        QRCodeActivity qr = open(inviting, QRCodeActivity.class);
        assertEquals(server.getUrl() + "index.php?m=Website&c=Qrcode&a=qrCode",
                shadowOf((WebView) qr.findViewById(R.id.act_qr_code_web)).getLastLoadedUrl());
    }
}
