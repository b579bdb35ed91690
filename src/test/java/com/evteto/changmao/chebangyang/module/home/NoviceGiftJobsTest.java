/*
 * Tests for claiming the novice gift coupons, run in Robolectric against the stub server's data in
 * Store. Each test reaches NoviceGiftActivity from the first row of the home list or from the gift
 * image on the personal tab. It checks the coupon rows with row, taps a claim button, and then
 * waits on the button text, a toast or the personal tab's coupon count. Test data set up through
 * Store before any screen opens changes what the gift offers, and the expected coupon counts
 * differ by the same amount.
 */
package com.evteto.changmao.chebangyang.module.home;

import static com.evteto.changmao.chebangyang.module.home.HomeSteps.openHome;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.PersonSteps;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/**
 * Claiming the novice gift coupons from the home 限时折扣 offer or the personal tab.
 */
public class NoviceGiftJobsTest extends AppTestCase {

    @Test
    public void theHomeOfferClaimsTheGiftCoupons() {
        // Logging in first lets the claim go through instead of opening LoginActivity, as it does
        // for a guest in the next test.
        logIn();
        MainActivity main = openHome();
        ((RecyclerView) main.findViewById(R.id.item_shouye_recylv)).getChildAt(0).performClick();
        // The first row of the home list is the 限时折扣 offer, and tapping it opens the gift screen.
        NoviceGiftActivity gift = next(main, NoviceGiftActivity.class);
        assertEquals("限时折扣", text(gift, R.id.toolbar_title));
        // Rows are numbered from 1, so row 1 reads the act_price1/title1/des1 views.
        assertEquals(Arrays.asList("10", "新人洗车券", "满30元使用"), row(gift, 1));
        assertEquals(Arrays.asList("30", "新人保养券", "满200元使用"), row(gift, 2));
        assertEquals(Arrays.asList("20", "新人商城券", "满100元使用"), row(gift, 3));

        // The claim is answered asynchronously, so the test waits for the button to turn to
        // 已领取该优惠券 before it checks the toast.
        click(gift, R.id.act_lingqu_txt);
        waitFor(() -> "已领取该优惠券".equals(text(gift, R.id.act_lingqu_txt)));
        assertEquals("领取成功", toast());

        MainActivity person = startOnTab(R.id.tab_person);
        // With all three gift coupons claimed, the count expected here is 5, one more than the
        // two-coupon test expects.
        waitFor(() -> "5".equals(text(person, R.id.coupons_count_txt)));
    }

    @Test
    public void theGiftNeedsALoginAndIsGivenOnce() {
        // No login comes before this build, so the screen opens for a guest.
        NoviceGiftActivity guest = Robolectric.buildActivity(NoviceGiftActivity.class).setup().get();
        settle();
        click(guest, R.id.act_lingqu_txt);
        // A guest's tap does not claim anything and starts LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // A freshly registered number has not taken the gift yet.
        PersonSteps.register("13900004444", "pass_01");
        MainActivity person = startOnTab(R.id.tab_person);
        click(person, R.id.fm_novice_gift_img);
        // This first screen is kept open from before the claim so that it can be tapped
        // afterwards.
        NoviceGiftActivity early = next(person, NoviceGiftActivity.class);
        click(person, R.id.fm_novice_gift_img);
        NoviceGiftActivity gift = next(person, NoviceGiftActivity.class);

        // The second claim button also claims the gift, and the result shows on act_lingqu_txt.
        click(gift, R.id.act_lingqu_yuan_txt);
        waitFor(() -> "已领取该优惠券".equals(text(gift, R.id.act_lingqu_txt)));
        click(gift, R.id.act_lingqu_txt);
        // Once the button reads claimed, a tap is answered locally with this toast.
        assertEquals("暂无需要领取的优惠券！", toast());

        // the screen opened before the claim still offers the coupons; the server refuses them
        click(early, R.id.act_lingqu_txt);
        // The refusal arrives with the server reply, so the test waits for the toast instead of
        // asserting it at once.
        waitFor(() -> "您已领取过新手礼包".equals(toast()));
    }

    @Test
    public void aGuestWhoLogsInFromTheGiftScreenSeesTheCouponsClaimed() {
        // the list fetched again after the claim is the logged-in user's, so the button turns to claimed
        NoviceGiftActivity gift = Robolectric.buildActivity(NoviceGiftActivity.class).setup().get();
        // Settling lets the guest's first load finish before the tap.
        settle();
        click(gift, R.id.act_lingqu_txt);
        assertEquals(LoginActivity.class.getName(), shadowOf(gift).getNextStartedActivity().getComponent().getClassName());
        // The gift screen stays open while the user logs in, so the next tap claims as that user.
        logIn();

        click(gift, R.id.act_lingqu_txt);
        waitFor(() -> "领取成功".equals(toast()));
        // Settling lets the list fetched again after the claim arrive before the button text is
        // read without waiting.
        settle();
        assertEquals("已领取该优惠券", text(gift, R.id.act_lingqu_txt));
    }

    @Test
    public void aGiftOfTwoCouponsShowsTwoRowsAndIsClaimed() {
        // Removing coupon 3 before any screen loads leaves the gift with two coupons.
        Store.list("coupons").remove(Store.find("coupons", "couponId", "3"));
        logIn();
        MainActivity main = openHome();
        ((RecyclerView) main.findViewById(R.id.item_shouye_recylv)).getChildAt(0).performClick();
        NoviceGiftActivity gift = next(main, NoviceGiftActivity.class);
        assertEquals(Arrays.asList("10", "新人洗车券", "满30元使用"), row(gift, 1));
        assertEquals(Arrays.asList("30", "新人保养券", "满200元使用"), row(gift, 2));
        // The third row stays empty instead of keeping stale text.
        assertEquals(Arrays.asList("", "", ""), row(gift, 3));

        click(gift, R.id.act_lingqu_txt);
        waitFor(() -> "已领取该优惠券".equals(text(gift, R.id.act_lingqu_txt)));
        assertEquals("领取成功", toast());
        // The reload after the claim still leaves the third row blank.
        assertEquals(Arrays.asList("", "", ""), row(gift, 3));

        MainActivity person = startOnTab(R.id.tab_person);
        // Two coupons claimed give 4, one less than the 5 of the three-coupon gift.
        waitFor(() -> "4".equals(text(person, R.id.coupons_count_txt)));
    }

    /** Price, name and condition of the given coupon row of the gift screen. */
    private static List<String> row(NoviceGiftActivity gift, int n) {
        // Each inner array holds the price, title and condition view ids of one row, and n picks
        // ids[n - 1]; an n outside 1 to 3 throws ArrayIndexOutOfBoundsException.
        int[][] ids = {
                {R.id.act_price1_txt, R.id.act_title1_txt, R.id.act_des1_txt},
                {R.id.act_price2_txt, R.id.act_title2_txt, R.id.act_des2_txt},
                {R.id.act_price3_txt, R.id.act_title3_txt, R.id.act_des3_txt}};
        int[] row = ids[n - 1];
        return Arrays.asList(text(gift, row[0]), text(gift, row[1]), text(gift, row[2]));
    }
}
