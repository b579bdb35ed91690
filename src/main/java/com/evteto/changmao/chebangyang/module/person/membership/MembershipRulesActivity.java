/*
 * Shows the membership growth-rules screen. It fetches the user's growth data using the token from
 * SharedPreferencesUtils, then sizes five level segments, fills a progress bar and several texts,
 * and lights level badges. doBusiness fires the request. requestSuccess parses the response whose
 * URL contains the request's getA() value and drives every screen update, with setView choosing
 * the badges. initView must have bound all views before a response arrives, because requestSuccess
 * writes to them without null checks.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.userSignIn.GetGrowthMethod;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetGrowthMethodBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;

public class MembershipRulesActivity extends BaseActivity {

    private ProgressBar mProgressBar;
    private TextView dangqianchengzhangzhi, need_growth_txt, txt1, txt2, txt3;

    private ImageView v_1_img, v_2_img, v_3_img, v_4_img, v_5_img, v_6_img;

    private RelativeLayout rly2, rly3, rly4, rly5, rly6;

    /**
     * One request object is reused: doBusiness fills its tokenId, and requestSuccess uses its
     * getA() to recognise the matching response URL.
     */
    private GetGrowthMethod getGrowthMethod = new GetGrowthMethod();

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_membership_rules;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("会员成长规则");
        mProgressBar = $(R.id.pro_act_membership_rules);
        dangqianchengzhangzhi = $(R.id.dangqianchengzhangzhi_txt);
        need_growth_txt = $(R.id.need_growth_txt);
        v_1_img = $(R.id.v_1_img);
        v_2_img = $(R.id.v_2_img);
        v_3_img = $(R.id.v_3_img);
        v_4_img = $(R.id.v_4_img);
        v_5_img = $(R.id.v_5_img);
        v_6_img = $(R.id.v_6_img);
        rly2 = $(R.id.rly_act_membershop_2);
        rly3 = $(R.id.rly_act_membershop_3);
        rly4 = $(R.id.rly_act_membershop_4);
        rly5 = $(R.id.rly_act_membershop_5);
        rly6 = $(R.id.rly_act_membershop_6);
        txt1 = $(R.id.txt_t);
        txt2 = $(R.id.txt_l);
        txt3 = $(R.id.txt_ll);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The token has to be stored on the request object before it is sent, so this assignment
        // must stay ahead of request().
        getGrowthMethod.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());

        request("https://www.app-host.example/JSCM/index.php?m=App&c=APIUsers", getGrowthMethod);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Responses for other URLs fall through untouched, so this screen reacts only to its own
        // request.
        if (url.contains(getGrowthMethod.getA())) {
            GetGrowthMethodBean getGrowthMethodBean = gson.fromJson(conent, GetGrowthMethodBean.class);

            // The last level's end value is the common scale for every segment width. The indexes
            // below need at least six entries in getSysLevel, and each end value must parse as a
            // float, or this throws.
            float maxGrow = Float.parseFloat(getGrowthMethodBean.getSysLevel().get(getGrowthMethodBean.getSysLevel().size() - 1).getEndGrow());
            float levelEnd0 = Float.parseFloat(getGrowthMethodBean.getSysLevel().get(0).getEndGrow());
            float levelEnd1 = Float.parseFloat(getGrowthMethodBean.getSysLevel().get(1).getEndGrow());
            float levelEnd2 = Float.parseFloat(getGrowthMethodBean.getSysLevel().get(2).getEndGrow());
            float levelEnd3 = Float.parseFloat(getGrowthMethodBean.getSysLevel().get(3).getEndGrow());
            float levelEnd4 = Float.parseFloat(getGrowthMethodBean.getSysLevel().get(4).getEndGrow());
            Float.parseFloat(getGrowthMethodBean.getSysLevel().get(5).getEndGrow());

            // Each level segment gets a width weight proportional to its growth range
            rly2.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, levelEnd0 / maxGrow));

            // With end values 100, 300, 600, 1000 and 2000 and a maximum of 5000, the weights are
            // 0.02, 0.04, 0.06, 0.08 and 0.2. Width 0 lets the parent LinearLayout split space by
            // weight alone. A maximum of 0 gives infinite or NaN weights instead of an exception,
            // because this is float division.
            rly3.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, (levelEnd1 - levelEnd0) / maxGrow));

            rly4.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, (levelEnd2 - levelEnd1) / maxGrow));

            rly5.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, (levelEnd3 - levelEnd2) / maxGrow));

            rly6.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, (levelEnd4 - levelEnd3) / maxGrow));


            // Max and secondary progress both use the last level's start value, not the end value
            // used for the segments, so growth at or past that start fills the bar. These values
            // and the user's growth must be plain integer strings, since Integer.parseInt rejects
            // text such as 100.5.
            mProgressBar.setMax(Integer.parseInt(getGrowthMethodBean.getSysLevel().get(getGrowthMethodBean.getSysLevel().size() - 1).getStartGrow()));
            mProgressBar.setSecondaryProgress(Integer.parseInt(getGrowthMethodBean.getSysLevel().get(getGrowthMethodBean.getSysLevel().size() - 1).getStartGrow()));
            mProgressBar.setProgress(Integer.parseInt(getGrowthMethodBean.getUserLevel().getUserInfo().getUserGrowth()));
            dangqianchengzhangzhi.setText("当前成长值：" + getGrowthMethodBean.getUserLevel().getUserInfo().getUserGrowth());

            // Only the exact string "6" counts as the top level here. A null level throws before
            // the badges are set.
            if (getGrowthMethodBean.getUserLevel().getUserInfo().getLevelGrow().equals("6")) {
                need_growth_txt.setText("您已经到达当前最高等级。");
            }

            // The same level string is parsed to an int, so a non-numeric level throws before the
            // rule texts below are filled.
            setView(Integer.parseInt(getGrowthMethodBean.getUserLevel().getUserInfo().getLevelGrow()));

            // The three rule lines show the daily growth cap and the growth gained per order and
            // per review.
            txt1.setText("每天最高获得" + getGrowthMethodBean.getGrows().getTotalGrowsValue() + "点成长值，获取方法如下：");
            txt2.setText("下单获得成长值数为:" + getGrowthMethodBean.getGrows().getOrderGrowValue());
            txt3.setText("评价获得成长值数为:" + getGrowthMethodBean.getGrows().getAppraisesGrowValue());
        }
    }

    /**
     * Lights badges cumulatively: level n sets v_1_img through v_n_img. For example, 3 sets vvip1
     * to vvip3 and leaves v_4_img to v_6_img unchanged. Values outside 1 to 6 change nothing.
     */
    private void setView(int levelGrow) {
        switch (levelGrow) {
            case 1:
                v_1_img.setImageResource(R.drawable.vvip1);
                break;
            case 2:
                v_1_img.setImageResource(R.drawable.vvip1);
                v_2_img.setImageResource(R.drawable.vvip2);
                break;
            case 3:
                v_1_img.setImageResource(R.drawable.vvip1);
                v_2_img.setImageResource(R.drawable.vvip2);
                v_3_img.setImageResource(R.drawable.vvip3);
                break;
            case 4:
                v_1_img.setImageResource(R.drawable.vvip1);
                v_2_img.setImageResource(R.drawable.vvip2);
                v_3_img.setImageResource(R.drawable.vvip3);
                v_4_img.setImageResource(R.drawable.vvip4);
                break;
            case 5:
                v_1_img.setImageResource(R.drawable.vvip1);
                v_2_img.setImageResource(R.drawable.vvip2);
                v_3_img.setImageResource(R.drawable.vvip3);
                v_4_img.setImageResource(R.drawable.vvip4);
                v_5_img.setImageResource(R.drawable.vvip5);
                break;
            case 6:
                v_1_img.setImageResource(R.drawable.vvip1);
                v_2_img.setImageResource(R.drawable.vvip2);
                v_3_img.setImageResource(R.drawable.vvip3);
                v_4_img.setImageResource(R.drawable.vvip4);
                v_5_img.setImageResource(R.drawable.vvip5);
                v_6_img.setImageResource(R.drawable.vvip6);
                break;
            default:
                break;
        }
    }

}
