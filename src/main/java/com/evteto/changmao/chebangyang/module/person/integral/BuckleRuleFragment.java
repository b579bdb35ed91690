/*
 * Shows the point deduction rules in a fragment. It requests an IntegralRule from the APIUsers
 * endpoint using the token stored in shared preferences. On success it fills seven text views from
 * the parsed IntegralRuleBean. It then appends the response's score types to a list that the grid
 * adapter draws, one round progress bar per type. requestSuccess depends on initView having
 * already found the views and built listScoreType and the adapter, because it writes to both.
 */
package com.evteto.changmao.chebangyang.module.person.integral;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.agreement.IntegralRule;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.IntegralRuleBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.widget.MyNoScollGridView;
import com.evteto.changmao.chebangyang.widget.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

public class BuckleRuleFragment extends BaseFragment {
    private TextView mOrderScoreAccordingTxt, mOrderScoreType1Txt, mOrderGrowValueTxt,
            mAppraisesGrowValueTxt, mSignInGrowValueTxt, mAppraisesScoreValueTxt, mSignInScoreValueTxt;
    private MyNoScollGridView mListView;
    /**
     * Request object for the rule call. Its tokenId is filled just before sending, and its getA()
     * value is how requestSuccess recognizes this call's response.
     */
    private IntegralRule integralRule = new IntegralRule();
    /**
     * The adapter receives this same list instance, and setData reads it through this field rather
     * than through the adapter. Replacing the field with a new list would split the two.
     */
    private List<IntegralRuleBean.DataBean.ScoreTypeBean> listScoreType;
    private MyBuckRuleAdapter adapter;
    private List<String> listStr;

    public static BuckleRuleFragment newInstance() {
        BuckleRuleFragment buckleRuleFragment = new BuckleRuleFragment();
        return buckleRuleFragment;

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_buckle_rule;
    }

    @Override
    protected void initView() {
        super.initView();
        mOrderScoreAccordingTxt = (TextView) findViewById(R.id.order_score_according_txt);
        mOrderScoreType1Txt = (TextView) findViewById(R.id.order_score_type1_txt);
        mOrderGrowValueTxt = (TextView) findViewById(R.id.order_grow_value_txt);
        mAppraisesGrowValueTxt = (TextView) findViewById(R.id.appraises_grow_value_txt);
        mSignInGrowValueTxt = (TextView) findViewById(R.id.sign_in_grow_value_txt);
        mAppraisesScoreValueTxt = (TextView) findViewById(R.id.appraises_score_value_txt);
        mSignInScoreValueTxt = (TextView) findViewById(R.id.sign_in_score_value_txt);
        mListView = (MyNoScollGridView) findViewById(R.id.fm_buckle_rule_lv);

        listScoreType = new ArrayList<>();
        // The grid starts empty. Cells appear only after requestSuccess adds items to the shared
        // list and notifies the adapter.
        adapter = new MyBuckRuleAdapter(listScoreType, getContext(), R.layout.item_integral_rule_gv);
        mListView.setAdapter(adapter);

    }


    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);

        // The token must be set before request() is called, since the request object is what gets
        // sent.
        integralRule.tokenId = SharedPreferencesUtils.getTokenId(getContext());
        request("https://api.carshop.example/JSCM/index.php?m=App&c=APIUsers", integralRule);
    }

    @Override
    protected void requestSuccess(String url, String content) {
        super.requestSuccess(url, content);
        // The callback can fire for any request this fragment makes, so only a URL containing this
        // request's action string is parsed as rule data.
        if (url.contains(integralRule.getA())) {
            IntegralRuleBean integralRuleBean = gson.fromJson(content, IntegralRuleBean.class);


            // Only the exact string "1" selects the "实付金额" label. Every other value falls through
            // to "商品定价".
            if (integralRuleBean.getData().getOrderScoreAccording().equals("1")) {
                mOrderScoreAccordingTxt.setText("实付金额");
            } else {
                mOrderScoreAccordingTxt.setText("商品定价");
            }

            // Same choice for the second field: "1" gives "店铺类型" and anything else gives "商品类型".
            if (integralRuleBean.getData().getOrderScoreType1().equals("1")) {
                mOrderScoreType1Txt.setText("店铺类型");
            } else {
                mOrderScoreType1Txt.setText("商品类型");
            }

            // The growth and score values are shown as the raw strings from the response, with no
            // formatting.
            mOrderGrowValueTxt.setText(integralRuleBean.getData().getOrderGrowValue());
            mAppraisesGrowValueTxt.setText(integralRuleBean.getData().getAppraisesGrowValue());
            mSignInGrowValueTxt.setText(integralRuleBean.getData().getSignInGrowValue());

            mAppraisesScoreValueTxt.setText(integralRuleBean.getData().getAppraisesScoreValue());
            mSignInScoreValueTxt.setText(integralRuleBean.getData().getSignInScoreValue());

            // Items are appended to what the list already holds, with no clear first.
            // notifyDataSetChanged then makes the grid rebind every cell.
            listScoreType.addAll(integralRuleBean.getData().getScoreType());
            adapter.notifyDataSetChanged();


        }
    }


    /**
     * Binds one ScoreTypeBean to each grid cell. The ratio drives the cell's round progress bar,
     * and the type name goes in its label.
     */
    private class MyBuckRuleAdapter extends MyBaseAdapter<IntegralRuleBean.DataBean.ScoreTypeBean> {


        public MyBuckRuleAdapter(List<IntegralRuleBean.DataBean.ScoreTypeBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // Three cases for the ratio. Null leaves the bar's progress unchanged, empty sets it
            // to 0, and otherwise the string is parsed. A value such as "12.5" is truncated
            // to 12.
            if (listScoreType.get(position).getOrderScoreRatio() != null &&
                    !listScoreType.get(position).getOrderScoreRatio().isEmpty()) {

                String orderScoreRatio = listScoreType.get(position).getOrderScoreRatio();

                RoundProgressBar roundProgressBar = viewHolder.findViewById(R.id.item_rpb_gv);

                //设置进度，需要整数，所以需要转换
                roundProgressBar.setProgress((int) Double.parseDouble(orderScoreRatio));
            }
            else if(listScoreType.get(position).getOrderScoreRatio() != null &&
                    listScoreType.get(position).getOrderScoreRatio().isEmpty()){
                RoundProgressBar roundProgressBar = viewHolder.findViewById(R.id.item_rpb_gv);
                roundProgressBar.setProgress(0);
            }
            // Text display on the bar is turned on for every cell, whichever ratio branch ran
            // above.
            RoundProgressBar roundProgressBar = viewHolder.findViewById(R.id.item_rpb_gv);
            roundProgressBar.setDisplayText(true);

            // The label shows the type string exactly as returned by the server.
            TextView itemName = viewHolder.findViewById(R.id.item_integral_rule_txt);
            itemName.setText(listScoreType.get(position).getType());

        }
    }
}
