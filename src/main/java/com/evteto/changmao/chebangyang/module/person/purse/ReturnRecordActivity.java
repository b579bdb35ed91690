/*
 * Shows a cash-back record screen with three tabs, each backed by its own fragment. Two parallel
 * lists, titles and fragments, are handed to a shared pager adapter. initView wires that adapter
 * into a ViewPager and links a TabLayout to it, so swiping and tapping tabs stay in sync.
 */
package com.evteto.changmao.chebangyang.module.person.purse;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.module.person.MyFragmentViewPagerTabAdapter;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.ArrayList;

/**
 * 返现记录
 */
public class ReturnRecordActivity extends BaseActivity{
    private TabLayout mTablayout;
    private ViewPager mViewPager;
    private MyFragmentViewPagerTabAdapter adapter;

    /**
     * Titles are matched by index to fragmentList, so the first title labels the first fragment
     * and so on. Both lists must keep the same order and length.
     */
    private ArrayList<String> titleList = new ArrayList<String>(){{
        add("全部");
        add("支出");
        add("收入");
    }};
    /**
     * The fragments are created when the activity object is constructed, before onCreate runs, so
     * each activity instance gets its own set.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>(){{
        add(AllFragment.newInstance());
        add(ExpenditureFragment.newInstance());
        add(IncomeFragment.newInstance());
    }};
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
        return R.layout.activity_return_record;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("返现记录");
        mTablayout = (TabLayout) $(R.id.act_rere_tab);
        mViewPager = (ViewPager) $(R.id.act_rere_vp);
        // A limit of 2 keeps up to two pages alive on each side of the current one. With three
        // pages, all fragments stay created while the user swipes.
        mViewPager.setOffscreenPageLimit(2);
        adapter = new MyFragmentViewPagerTabAdapter(getSupportFragmentManager(),titleList,fragmentList);
        mViewPager.setAdapter(adapter);
        // With autoRefresh set to true, the tabs are rebuilt from the adapter's page titles
        // whenever the adapter's data changes.
        mTablayout.setupWithViewPager(mViewPager,true);
        mTablayout.setTabsFromPagerAdapter(adapter);
        Utils.setIndicator(mTablayout,30,30);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
