/*
 * Exercises the order screens: MyOrderActivity lists filtered by status, OrderDetailActivity, and
 * the payment, review, cashback, refund, complaint and logistics screens reached from them. Tests
 * move between screens with next, back and returnResult. They read or change the seed orders in
 * the Store to set up each case, such as a copied service order or an order shipped without a
 * waybill. openOrder starts a detail screen without waiting, so each caller waits for what it
 * needs. addPicture plays through the album pick and crop intents that the review and refund
 * screens start, writing the cropped image itself.
 */
package com.evteto.changmao.chebangyang.module.person.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.mall.AllAppraisesActivity;
import com.evteto.changmao.chebangyang.module.mall.GoodsDetailsActivity;
import com.evteto.changmao.chebangyang.module.mall.ShoppingTestCase;
import com.evteto.changmao.chebangyang.module.ntegralmall.OrderResultActivity;
import com.evteto.changmao.chebangyang.module.person.pay.PayActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;

/**
 * My orders and their actions, confirming and reviewing an order and claiming its
 * cashback, after-sales (refund, revoke, complaint), and tracking a shipment. The seed orders of
 * the account: 1 shipped (汽车香薰), 2 done and not reviewed with 5.00 cashback (座椅凉垫), 3 paid
 * (玻璃水 2L), 4 a paid points exchange.
 */
public class OrderJobsTest extends ShoppingTestCase {

    /** The review, refund and complaint screens ask for these on opening; the user has allowed them. */
    @Before
    public void allowPictures() {
        grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void unpaidOrdersAreCancelledOrPaidFromTheListOrTheDetail() {
        logIn();
        // Each buyNow leaves an unpaid order, and these three fill the 待付款 list here.
        buyNow("1", 1);
        buyNow("2", 1);
        buyNow("3", 1);
        MainActivity main = startOnTab(R.id.tab_person);
        click(main, R.id.daifukuan_txt);
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        assertEquals("待付款", text(orders, R.id.toolbar_title));
        ListView list = orders.findViewById(R.id.my_order_list_view);
        waitFor(() -> deepRowTexts(list).contains("车载手机支架") && deepRowTexts(list).contains("汽车香薰") && deepRowTexts(list).contains("玻璃水 2L"));

        // The row's own cancel button asks for confirmation in a dialog before the order is
        // cancelled.
        row(list, "汽车香薰").findViewById(R.id.item_order_cancle_order_txt).performClick();
        assertTrue(texts(dialog()).contains("是否取消此订单！！"));
        clickText(dialog(), "确定");
        waitFor(() -> !deepRowTexts(list).contains("汽车香薰"));

        clickRow(list, "车载手机支架");
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        waitFor(() -> "待付款".equals(text(detail, R.id.order_detail_act_prompt_txt)));
        assertEquals("¥49.00", text(detail, R.id.act_order_detail_all_price_txt));
        // Cancelling from the detail screen finishes it; back then returns control to the list,
        // which drops the order.
        click(detail, R.id.order_detail_cancel_btn);
        waitFor(detail::isFinishing);
        back(orders, detail);
        waitFor(() -> !deepRowTexts(list).contains("车载手机支架"));

        row(list, "玻璃水 2L").findViewById(R.id.item_order_go_pay_order_txt).performClick();
        PayActivity pay = next(orders, PayActivity.class);
        waitFor(() -> "¥25.00".equals(text(pay, R.id.need_pay_monry_txt)));
        // Paying from the balance opens the result screen; the screens are backed out innermost
        // first, result then pay.
        OrderResultActivity result = payWith(pay, R.id.cb_act_pay_user_money);
        back(pay, result);
        back(orders, pay);
        waitFor(() -> !deepRowTexts(list).contains("玻璃水 2L"));
    }

    @Test
    public void paidAndDoneOrdersOfferRemindDetailAndDelete() {
        logIn();
        MainActivity main = startOnTab(R.id.tab_person);
        click(main, R.id.daifuwu_txt);
        MyOrderActivity paid = next(main, MyOrderActivity.class);
        assertEquals("待发货", text(paid, R.id.toolbar_title));
        ListView list = paid.findViewById(R.id.my_order_list_view);
        // The 待发货 list holds paid orders, so the shipped 汽车香薰 order is absent.
        waitFor(() -> deepRowTexts(list).contains("玻璃水 2L"));
        assertTrue(deepRowTexts(list).contains("车用香薰片"));
        assertFalse(deepRowTexts(list).contains("汽车香薰"));
        row(list, "玻璃水 2L").findViewById(R.id.item_order_remind_order_txt).performClick();
        waitFor(() -> "已提醒商家尽快发货".equals(toast()));

        clickRow(list, "玻璃水 2L");
        OrderDetailActivity detail = next(paid, OrderDetailActivity.class);
        waitFor(() -> "等待商家发货".equals(text(detail, R.id.order_detail_act_prompt_txt)));
        assertEquals("收货人：王师傅", text(detail, R.id.order_detail_act_receiver_name));
        // The totals add up as ¥30.00 goods plus ¥10.00 shipping, giving ¥40.00; the goods list
        // below shows x2.
        assertEquals("¥30.00", text(detail, R.id.act_order_detail_all_goods_price_txt));
        assertEquals("¥10.00", text(detail, R.id.act_order_detail_transport_price_txt));
        assertEquals("¥40.00", text(detail, R.id.act_order_detail_all_price_txt));
        View screen = detail.findViewById(android.R.id.content);
        // find returns null when the text is absent, so this checks that a paid order offers
        // neither pay nor cancel.
        assertTrue(find(screen, "立即付款") == null && find(screen, "取消订单") == null);
        assertTrue(deepRowTexts((ListView) detail.findViewById(R.id.act_order_detail_nos_lv)).contains("x2"));

        // The 待评价 list is opened from the person tab, which is still behind the detail screen.
        click(main, R.id.daipingjia_txt);
        MyOrderActivity done = next(main, MyOrderActivity.class);
        ListView doneList = done.findViewById(R.id.my_order_list_view);
        waitFor(() -> deepRowTexts(doneList).contains("座椅凉垫"));
        assertTrue(deepRowTexts(doneList).contains("待评价"));
        row(doneList, "座椅凉垫").findViewById(R.id.item_order_delete_order_txt).performClick();
        clickText(dialog(), "确定");
        waitFor(() -> "删除成功".equals(toast()));
        waitFor(() -> !deepRowTexts(doneList).contains("座椅凉垫"));
    }

    @Test
    public void aServiceOrderNotYetReadiedWaitsForTheShopInAReusedRow() {
        logIn();
        MainActivity main = startOnTab(R.id.tab_person);
        click(main, R.id.daifuwu_txt);
        MyOrderActivity paid = next(main, MyOrderActivity.class);
        ListView list = paid.findViewById(R.id.my_order_list_view);
        waitFor(() -> deepRowTexts(list).contains("玻璃水 2L"));
        // settle lets the list lay out its children before the first one is read.
        settle();
        // Row 0 first shows a product order waiting for shipping, and this same view is reused for
        // the service order below.
        assertEquals("待发货", text(list.getChildAt(0), R.id.item_order_status_txt));

        // A maintenance booking, paid, that the shop has taken but not yet readied.
        synchronized (Store.class) {
            // deepCopy keeps seed order 3 unchanged; the copy keeps its goods and totals, and only
            // the fields set next differ.
            JsonObject service = Store.find("orders", "orderId", "3").deepCopy();
            service.addProperty("orderId", "90");
            service.addProperty("shopName", "鑫源汽车快修");
            service.addProperty("orderFrom", "5");
            service.addProperty("orderStatus", "1");
            service.addProperty("createTime", "2018-06-08 09:00:00");
            service.getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("goodsName", "小保养");
            Store.list("orders").add(service);
        }
        SwipeRefreshLayout refresh = paid.findViewById(R.id.act_ord_swipe_refresh_layout);
        // setRefreshing(true) only shows the spinner and does not call the layout's listener, so
        // onRefresh is called directly, as a pull-to-refresh would do.
        refresh.setRefreshing(true);
        paid.onRefresh();
        waitFor(() -> deepRowTexts(list).contains("鑫源汽车快修"));
        settle();
        // The service order is expected to come first, in the row view that showed 待发货 before.
        View first = list.getChildAt(0);
        assertEquals("鑫源汽车快修", text(first, R.id.item_order_shop_name_txt));
        // The status must use the service wording and not keep the 待发货 left from the row's earlier
        // order.
        assertEquals("等待商家受理", text(first, R.id.item_order_status_txt));
    }

    @Test
    public void confirmReceiptThenReviewWithAPictureShowsTheReviewOnTheGoods() throws Exception {
        logIn();
        MainActivity main = startOnTab(R.id.tab_person);
        click(main, R.id.daishouhuo_txt);
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        ListView list = orders.findViewById(R.id.my_order_list_view);
        waitFor(() -> deepRowTexts(list).contains("汽车香薰"));
        View order = row(list, "汽车香薰");
        assertEquals("确认收货", text(order.findViewById(R.id.item_order_confirm_receipt_order_txt)));
        order.findViewById(R.id.item_order_confirm_receipt_order_txt).performClick();
        clickText(dialog(), "确定");
        // The toast is read once the next screen has started, and that screen is the transaction
        // success page.
        waitForStart(orders);
        assertEquals("交易成功", toast());
        TransactionSuccessActivity success = next(orders, TransactionSuccessActivity.class);

        click(success, R.id.act_transaction_success_go_assess);
        AssessOrderActivity assess = next(success, AssessOrderActivity.class);
        waitFor(() -> deepRowTexts((ListView) assess.findViewById(R.id.assess_order_act_lv)).contains("汽车香薰"));
        // The three ratings are required in order (goods, time, service); the cashback test below
        // succeeds without any text or picture.
        click(assess, R.id.confirm_act_assess_order_btn);
        assertEquals("请对商品进行评价", toast());
        ((RatingBar) assess.findViewById(R.id.goods_assess_rat_bar)).setRating(4);
        click(assess, R.id.confirm_act_assess_order_btn);
        assertEquals("请对时效进行评价", toast());
        ((RatingBar) assess.findViewById(R.id.time_assess_rat_bar)).setRating(5);
        click(assess, R.id.confirm_act_assess_order_btn);
        assertEquals("请对服务进行评价", toast());
        ((RatingBar) assess.findViewById(R.id.service_assess_rat_bar)).setRating(5);
        type(assess, R.id.assess_order_act_edt, "香味持久，发货快。");
        addPicture(assess, (GridView) assess.findViewById(R.id.gv_act_assess));

        click(assess, R.id.confirm_act_assess_order_btn);
        // The result screen opens only after the server has answered the review.
        AssessOrderResultActivity done = nextAfterReply(assess, AssessOrderResultActivity.class);
        assertEquals("评价成功", text(done, R.id.toolbar_title));
        assertEquals("评价成功", text(done, R.id.act_assess_order_result_msg_txt));
        // Leaving the result screen closes the review and success screens in turn, and the order
        // then drops out of the 待收货 list.
        click(done, R.id.act_assess_order_result_btn);
        back(assess, done);
        assertTrue(assess.isFinishing());
        back(success, assess);
        assertTrue(success.isFinishing());
        back(orders, success);
        waitFor(() -> !deepRowTexts(list).contains("汽车香薰"));

        GoodsDetailsActivity goods = openGoods("2");
        // Goods 2 now counts 2 reviews, and the one shown first is this review by 王师傅.
        assertEquals("2人评价", text(goods, R.id.goods_detail_goods_assess_ds));
        assertEquals("香味持久，发货快。", text(goods, R.id.item_assess_content));
        assertEquals("王师傅", text(goods, R.id.user_name_tv));
        clickText(goods.findViewById(android.R.id.content), "查看全部>");
        AllAppraisesActivity all = next(goods, AllAppraisesActivity.class);
        ListView appraisals = all.findViewById(R.id.act_all_appraises_lv);
        waitFor(() -> deepRowTexts(appraisals).contains("香味持久，发货快。"));
        View mine = row(appraisals, "香味持久，发货快。");
        // The review's picture grid holds the one picture added above.
        assertEquals(1, ((GridView) mine.findViewById(R.id.item_assess_gv)).getAdapter().getCount());
    }

    @Test
    public void cashbackIsClaimedOnlyAfterTheReview() {
        logIn();
        OrderDetailActivity detail = openOrder("2");
        waitFor(() -> "待评价".equals(text(detail, R.id.order_detail_act_prompt_txt)));
        assertEquals("¥5.00", text(detail, R.id.act_order_detail_couponMoney_pt_txt));
        click(detail, R.id.order_detail_reclaim_btn);
        // Claiming the cashback is refused until the order has been reviewed.
        assertEquals("评价后才可领取返现金额...", toast());

        click(detail, R.id.order_detail_assess_btn);
        AssessOrderActivity assess = next(detail, AssessOrderActivity.class);
        waitFor(() -> deepRowTexts((ListView) assess.findViewById(R.id.assess_order_act_lv)).contains("座椅凉垫"));
        ((RatingBar) assess.findViewById(R.id.goods_assess_rat_bar)).setRating(5);
        ((RatingBar) assess.findViewById(R.id.time_assess_rat_bar)).setRating(5);
        ((RatingBar) assess.findViewById(R.id.service_assess_rat_bar)).setRating(4);
        click(assess, R.id.confirm_act_assess_order_btn);
        AssessOrderResultActivity done = nextAfterReply(assess, AssessOrderResultActivity.class);
        click(done, R.id.act_assess_order_result_btn);
        back(assess, done);
        back(detail, assess);
        // The detail screen finishes after the review, so a new one is opened to show the reviewed
        // state.
        assertTrue(detail.isFinishing());

        OrderDetailActivity reviewed = openOrder("2");
        waitFor(() -> "已评价".equals(text(reviewed, R.id.order_detail_act_prompt_txt)));
        click(reviewed, R.id.order_detail_reclaim_btn);
        clickText(dialog(), "确定");
        waitFor(() -> "领取成功".equals(toast()));
        // Once the cashback is claimed, the claim button is hidden.
        waitFor(() -> reviewed.findViewById(R.id.order_detail_reclaim_btn).getVisibility() == View.GONE);

        PayActivity pay = buyNow("3", 1);
        // The claimed cashback appears in the balance offered at payment, expected here as 20.50.
        assertEquals("（20.50）", text(pay, R.id.user_fanxian_txt));
    }

    @Test
    public void refundFromTheDetailThenRevokeItFromTheRefundList() throws Exception {
        logIn();
        OrderDetailActivity detail = openOrder("3");
        waitFor(() -> "等待商家发货".equals(text(detail, R.id.order_detail_act_prompt_txt)));
        click(detail, R.id.order_detail_refund_btn);
        RefundActivity refund = next(detail, RefundActivity.class);
        // The refund amount is the order's full ¥40.00.
        assertEquals("¥40.00", text(refund, R.id.refund_money_txt));
        // The second refund type is invisible on this order, which is still waiting to ship.
        assertEquals(View.INVISIBLE, refund.findViewById(R.id.radio_btn_refund_type_2).getVisibility());
        waitFor(() -> deepRowTexts((ListView) refund.findViewById(R.id.act_refund_no_lv)).contains("玻璃水 2L"));
        click(refund, R.id.confirm_act_refund_btn);
        assertEquals("请选择退款原因", toast());

        click(refund, R.id.refund_reason_txt);
        // The refund reasons come from a list in a bottom dialog.
        ListView reasons = (ListView) inDialog(R.id.item_bottom_dialog_refund_lv);
        clickRow(reasons, "未按约定时间发货");
        assertEquals("未按约定时间发货", text(refund, R.id.refund_reason_txt));
        type(refund, R.id.refund_remark_edt, "等了一周");
        addPicture(refund, (GridView) refund.findViewById(R.id.gv_act_refund));
        click(refund, R.id.confirm_act_refund_btn);
        // After submitting, the app goes to MainActivity with the person tab selected.
        waitForStart(refund);
        assertEquals("退换货订单申请成功,等待商家审核！！", toast());
        MainActivity main = next(refund, MainActivity.class);
        assertTrue(main.findViewById(R.id.tab_person).isSelected());

        click(main, R.id.tuihuo_txt);
        MyOrderActivity refunds = next(main, MyOrderActivity.class);
        assertEquals("退款、退货", text(refunds, R.id.toolbar_title));
        ListView list = refunds.findViewById(R.id.my_order_list_view);
        waitFor(() -> deepRowTexts(list).contains("玻璃水 2L"));
        assertTrue(deepRowTexts(list).contains("退货/退款"));
        // The row's revoke button withdraws the refund, and the order leaves the refund list.
        row(list, "玻璃水 2L").findViewById(R.id.item_order_cancle_tuikuan_txt).performClick();
        clickText(dialog(), "确定");
        waitFor(() -> "撤销成功".equals(toast()));
        waitFor(() -> !deepRowTexts(list).contains("玻璃水 2L"));

        OrderDetailActivity back = openOrder("3");
        // The revoked order is back to waiting for shipping.
        waitFor(() -> "等待商家发货".equals(text(back, R.id.order_detail_act_prompt_txt)));
    }

    @Test
    public void complaintNeedsContentAndATypeThenIsFiled() {
        logIn();
        OrderDetailActivity detail = openOrder("2");
        waitFor(() -> detail.findViewById(R.id.order_detail_complain_btn).getVisibility() == View.VISIBLE);
        click(detail, R.id.order_detail_complain_btn);
        ComplainOrderActivity complain = next(detail, ComplainOrderActivity.class);
        click(complain, R.id.act_com_ord_confirm_btn);
        assertEquals("请输入投诉内容！！", toast());
        type(complain, R.id.act_complain_order_content_edt, "凉垫有异味");
        click(complain, R.id.act_com_ord_confirm_btn);
        assertEquals("请选择投诉类型！！", toast());

        Spinner type = complain.findViewById(R.id.spinner_act_complain_order);
        // Position 0 counts as no type, as the earlier refusal shows, so 1 is the first real
        // choice; settle lets the posted selection callback run before submitting.
        type.setSelection(1);
        settle();
        click(complain, R.id.act_com_ord_confirm_btn);
        waitFor(complain::isFinishing);
        assertEquals("投诉成功！！", toast());
    }

    @Test
    public void withTheCameraRefusedAComplaintPictureStillComesFromTheAlbumButNotTheCamera() {
        logIn();
        OrderDetailActivity detail = openOrder("2");
        waitFor(() -> detail.findViewById(R.id.order_detail_complain_btn).getVisibility() == View.VISIBLE);
        click(detail, R.id.order_detail_complain_btn);
        // The user allows storage and refuses the camera when the complaint screen asks: the
        // album still opens, the camera does not.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ComplainOrderActivity complain = next(detail, ComplainOrderActivity.class);
        // The screen's request is recorded but not answered, so the answer is delivered by hand
        // with the request code of its last request: storage granted, camera refused.
        complain.onRequestPermissionsResult(shadowOf(complain).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        GridView pictures = complain.findViewById(R.id.act_com_order_gv);

        // With no picture yet, cell 0 is the add cell.
        pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.item_feed_back_img).performClick();
        clickText(dialog(), "从相册选择");
        Intent pick = shadowOf(complain).getNextStartedActivity();
        assertNotNull("the album did not open", pick);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.item_feed_back_img).performClick();
        clickText(dialog(), "拍照");
        Intent started = shadowOf(complain).getNextStartedActivity();
        // started is null when nothing starts at all, and that still passes, since only an image
        // capture is ruled out.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, started == null ? null : started.getAction());
    }

    @Test
    public void trackAShipmentFromTheListOrTheDetail() {
        logIn();
        // The "orderStatus" extra filters the list to the listed statuses, which brings in the
        // shipped order 1.
        Intent shipped = new Intent().putExtra("orderStatus", "3,5");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, shipped).setup().get();
        ListView list = orders.findViewById(R.id.my_order_list_view);
        waitFor(() -> deepRowTexts(list).contains("汽车香薰"));
        row(list, "汽车香薰").findViewById(R.id.item_order_logistics_txt).performClick();
        LogisticsActivity track = next(orders, LogisticsActivity.class);
        ListView trace = track.findViewById(R.id.logistics_result_lv);
        waitFor(() -> deepRowTexts(trace).contains("运单号：SF1234567890"));
        assertTrue(deepRowTexts(trace).contains("在途中"));
        assertTrue(deepRowTexts(trace).contains("信息来源：顺丰速运"));
        // The trace has more rows than the two header lines checked above.
        assertTrue(trace.getAdapter().getCount() > 2);

        // The shop delivers order 3 itself: shipped without a waybill.
        Store.find("orders", "orderId", "3").addProperty("orderStatus", "3");
        OrderDetailActivity detail = openOrder("3");
        // The changed status puts order 3 in 待收货, yet logistics has no waybill to follow.
        waitFor(() -> "待收货".equals(text(detail, R.id.order_detail_act_prompt_txt)));
        click(detail, R.id.order_detail_logistics_btn);
        LogisticsActivity none = next(detail, LogisticsActivity.class);
        waitFor(() -> "该订单由店铺配送，暂无物流跟踪信息。".equals(text(none, R.id.act_logistics_empty)));
        assertEquals(View.VISIBLE, none.findViewById(R.id.act_logistics_empty).getVisibility());
    }

    private static OrderDetailActivity openOrder(String orderId) {
        Intent intent = new Intent().putExtra("orderId", orderId);
        // Returns as soon as the screen is set up; each caller waits for the state it needs.
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    /** Adds a picture from the gallery: the add cell, 从相册选择, a pick, the crop, the upload. */
    private static void addPicture(Activity screen, GridView pictures) throws Exception {
        // The add cell is always last, at before - 1; for a grid holding only that cell, before is
        // 1 and the tap lands on cell 0.
        int before = pictures.getAdapter().getCount();
        pictures.getAdapter().getView(before - 1, null, pictures).findViewById(R.id.item_feed_back_img).performClick();
        clickText(dialog(), "从相册选择");
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album answers with a content URI, and the screen then starts a crop.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        // The crop is told to write to EXTRA_OUTPUT, and since no cropper runs here, a 40×30 JPEG
        // is written to that path by the test itself.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(new File(out.getPath()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        // The crop's OK result carries no data; the screen reads the file from that path, and the
        // grid grows by one once the picture is added.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor(() -> pictures.getAdapter().getCount() == before + 1);
    }
}
