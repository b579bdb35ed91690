/*
 * Tests of the benefit records screen, reached from the personal tab's grid entry. The account
 * holds two records: a shipped goods benefit and a used service benefit. For the goods record the
 * tests open its logistics list and confirm receipt, after which its status reads signed and both
 * action buttons are hidden. For the service record they check that its action is not clickable
 * and that it shows the shop and plate.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.module.person.MemberJobsTestCase;
import com.evteto.changmao.chebangyang.module.person.order.LogisticsActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;

/**
 * The benefit records, a shipped goods benefit's logistics, and confirming its receipt.
 */
public class BenefitRecordJobsTest extends MemberJobsTestCase {

    /**
     * Taps the grid entry by its label and waits until exactly the two records have loaded.
     */
    private static MemberEquityRecordActivity records() {
        MainActivity main = personalTab();
        tapRow((AdapterView<?>) main.findViewById(R.id.gv_person), "我的权益");
        MemberEquityRecordActivity records = open(main, MemberEquityRecordActivity.class);
        ListView list = records.findViewById(R.id.act_mer_lv);
        waitFor(() -> list.getAdapter().getCount() == 2);
        return records;
    }

    @Test
    public void trackTheShippedBenefitThenConfirmItsReceipt() {
        logIn();
        MemberEquityRecordActivity records = records();
        // The header counts this year's uses as 2; the year is taken from LocalDate.now.
        assertEquals(LocalDate.now().getYear() + "年享受权益服务共计2次", text(records, R.id.act_mer_rxtx));
        ListView list = records.findViewById(R.id.act_mer_lv);
        assertEquals(Arrays.asList("车载香薰礼盒一份", "免费标准洗车 | 有效期至：2018-07-02"), rowTexts(list));

        tapRow(list, "车载香薰礼盒一份");
        EquityRecordDetailsActivity record = open(records, EquityRecordDetailsActivity.class);
        // Status and times load after the screen opens, so the test waits for the 待收货 status.
        waitFor(() -> "待收货".equals(text(record, R.id.act_eq_rotxt_tip)));
        assertEquals("兑换时间：2018-06-05 11:00:00", text(record, R.id.act_erd_duihuan_txt));
        assertEquals("发货时间:2018-06-06 15:00:00", text(record, R.id.act_erd_shiyong_txt));
        assertEquals("查看物流", text(record, R.id.act_eq_re_details_rotxt));

        click(record, R.id.act_eq_re_details_rotxt);
        LogisticsActivity logistics = open(record, LogisticsActivity.class);
        ListView steps = logistics.findViewById(R.id.logistics_result_lv);
        waitFor(() -> steps.getAdapter().getCount() > 1);
        // The first row holds the logistics summary: number, waybill, state and source. The
        // delivery steps follow in list order.
        assertEquals(Arrays.asList("95338 | 运单号：SF1234500099 | 在途中 | 信息来源：顺丰速运",
                "快件已到达【西安雁塔营业点】，正在派送 | 2018-06-06 15:00:00", "【西安转运中心】已收件 | 2018-06-06 15:00:00",
                "车帮养会员中心 已发货 | 2018-06-06 15:00:00"), rowTexts(steps));

        // After the receipt reply the shipped time moves into the validity field and the usage
        // field holds the receipt time. substring(0, 15) keeps the 5-character label plus the
        // 10-character date and drops the time of day.
        click(record, R.id.act_eq_re_shouhuo_rotxt);
        waitFor(() -> "已签收".equals(text(record, R.id.act_eq_rotxt_tip)));
        assertEquals("发货时间:2018-06-06 15:00:00", text(record, R.id.act_erd_youxiaoqii_txt));
        assertEquals("收货时间:" + LocalDate.now(), text(record, R.id.act_erd_shiyong_txt).substring(0, 15));
        assertEquals(View.GONE, record.findViewById(R.id.act_eq_re_details_rotxt).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.act_eq_re_shouhuo_rotxt).getVisibility());
    }

    @Test
    public void aUsedServiceBenefitShowsWhereAndWhenItWasUsed() {
        logIn();
        MemberEquityRecordActivity records = records();
        // A used service record shows 已使用 on a non-clickable action. Its address tip reads as a
        // service address, and the receiver field holds the plate.
        tapRow((ListView) records.findViewById(R.id.act_mer_lv), "免费标准洗车");
        EquityRecordDetailsActivity record = open(records, EquityRecordDetailsActivity.class);
        waitFor(() -> "已使用".equals(text(record, R.id.act_eq_rotxt_tip)));
        assertEquals("已使用", text(record, R.id.act_eq_re_details_rotxt));
        assertFalse(record.findViewById(R.id.act_eq_re_details_rotxt).isClickable());
        assertEquals("使用时间:2018-06-03 09:30:00", text(record, R.id.act_erd_shiyong_txt));
        assertEquals("车帮养洗车美容(小寨店)", text(record, R.id.act_eq_re_dp_txt));
        assertEquals("服务地址：", text(record, R.id.act_eq_re_address_tip_txt));
        assertEquals("陕A12345", text(record, R.id.act_eq_re_shouhuo_txt));
    }
}
