/*
 * Hosts the points rules screen as three tabs in a ViewPager. The tabs are a general explanation
 * (IntegralRuleFragment), how points are earned (HowGetFragment) and deduction rules
 * (BuckleRuleFragment). Each fragment fetches and shows its own content, so this activity makes no
 * request of its own.
 */
package com.evteto.changmao.chebangyang.module.person.integral;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.module.person.MyFragmentViewPagerTabAdapter;

import java.util.ArrayList;

public class IntegralRuleActivity extends BaseActivity {
    private ViewPager vp_integral_rule;
    private TabLayout tbl_integral_rule;

    private MyFragmentViewPagerTabAdapter adapter;

    /**
     * Titles pair with fragmentList by index. The first title labels IntegralRuleFragment, the
     * second HowGetFragment and the third BuckleRuleFragment.
     */
    private ArrayList<String> titleList = new ArrayList<String>() {
        {
            add("积分说明");
            add("如何获得");
            add("扣减规则");
        }
    };
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>() {
        {
            add(IntegralRuleFragment.newInstance());
            add(HowGetFragment.newInstance());
            add(BuckleRuleFragment.newInstance());
        }
    };

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_integral_rule;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("积分规则");
        tbl_integral_rule = $(R.id.tbl_integral_rule);

        vp_integral_rule = $(R.id.vp_integral_rule);
        // With three pages, a limit of 2 keeps every page within range of any other, so no
        // fragment's view is destroyed when the user swipes between tabs.
        vp_integral_rule.setOffscreenPageLimit(2);
        adapter = new MyFragmentViewPagerTabAdapter(getSupportFragmentManager(), titleList, fragmentList);
        vp_integral_rule.setAdapter(adapter);
        // The tabs are tied to the pager and refresh when the adapter changes. The next line fills
        // them from the adapter's titles.
        tbl_integral_rule.setupWithViewPager(vp_integral_rule, true);
        tbl_integral_rule.setTabsFromPagerAdapter(adapter);
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
