/*
 * Walks through the coupon screen opened from the personal tab: the platform coupon, the switch to
 * shop coupons, and deleting one through the confirmation dialog, which takes the tab's count from
 * 2 to 1. The second test checks that a guest is sent to login and that cancelling the dialog
 * keeps the coupon.
 */
package com.evteto.changmao.chebangyang.module.person;

import static com.evteto.changmao.chebangyang.module.home.HomeSteps.commomDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.AppTestCase;
import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.coupon.CouponActivity;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/**
 * My coupons from the personal tab, platform and shop ones, and deleting one.
 */
public class CouponJobsTest extends AppTestCase {

    @Test
    public void myCouponsListsThePlatformAndShopCouponsAndDeletesOne() {
        logIn();
        MainActivity main = startOnTab(R.id.tab_person);
        // The count of 2 covers the seed account's one platform coupon and one shop coupon.
        waitFor(() -> "2".equals(text(main, R.id.coupons_count_txt)));
        click(main, R.id.youhuiquan_txt);
        CouponActivity coupons = next(main, CouponActivity.class);
        ListView list = coupons.findViewById(R.id.act_coupon_lv);
        assertEquals("我的优惠券", text(coupons, R.id.toolbar_title));
        // The platform tab shows first, so its one coupon's texts are read without waiting.
        assertEquals(Arrays.asList("￥5", "平台通用券", "满50元使用", "2018-06-01 至 2030-12-31", "删除"), texts(list));

        // Switching to the shop tab fetches again, so its coupon is waited for.
        click(coupons, R.id.act_coupon_shop_txt);
        waitFor(() -> texts(list).contains("自营商城满100减10"));
        assertEquals(Arrays.asList("￥10", "自营商城满100减10", "满100元使用", "2018-06-01 至 2030-12-31", "删除"), texts(list));
        clickText(list, "删除");
        CommomDialog confirm = commomDialog();
        assertEquals(Arrays.asList("提示", "您确定要删除该优惠券吗？", "取消", "确定"), texts(confirm.getWindow().getDecorView()));
        clickText(confirm.getWindow().getDecorView(), "确定");
        // The emptied list, the success toast and the empty-state text all follow the confirmed
        // delete.
        waitFor(() -> texts(list).isEmpty());
        assertEquals("删除成功", toast());
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.act_coupon_empty).getVisibility());
        assertEquals("暂无优惠券", text(coupons, R.id.act_coupon_empty));

        // The platform coupon is untouched by the shop delete.
        click(coupons, R.id.act_coupon_pt_txt);
        waitFor(() -> texts(list).contains("平台通用券"));
        MainActivity again = startOnTab(R.id.tab_person);
        // A fresh personal tab counts 1 coupon: 2 minus the one deleted.
        waitFor(() -> "1".equals(text(again, R.id.coupons_count_txt)));
    }

    @Test
    public void couponsNeedALoginAndADeleteCanBeCalledOff() {
        MainActivity main = startOnTab(R.id.tab_person);
        click(main, R.id.youhuiquan_txt);
        // A guest's tap starts LoginActivity instead of the coupon screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        logIn();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ListView list = coupons.findViewById(R.id.act_coupon_lv);
        waitFor(() -> texts(list).contains("平台通用券"));
        clickText(list, "删除");
        CommomDialog confirm = commomDialog();
        clickText(confirm.getWindow().getDecorView(), "取消");
        // Cancel only closes the dialog. The reopened screen still lists the coupon, so nothing
        // was deleted.
        assertTrue(!confirm.isShowing());

        CouponActivity reopened = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ListView again = reopened.findViewById(R.id.act_coupon_lv);
        waitFor(() -> texts(again).contains("平台通用券"));
    }
}
