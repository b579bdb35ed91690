/*
 * Order list screen with five tabs. The tabs show a fixed list of titles: all, awaiting payment,
 * awaiting shipment, awaiting receipt and awaiting review. initView hands the titles and the five
 * fragments to MyFragmentViewPagerTabAdapter, attaches the adapter to the ViewPager, and links the
 * TabLayout to the pager. All five pages are separate OrderAllFragment instances, so each tab
 * currently shows the same placeholder list.
 */
package com.evteto.changmao.chebangyang.module.person;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {
    private TabLayout tbl_order;
    private ViewPager vp_order;
    private MyFragmentViewPagerTabAdapter adapter;
    private List<Fragment> mFragments;
    /**
     * Double-brace initialisation, which creates an anonymous ArrayList subclass. The list holds
     * five titles in tab order, the same count as fragmentList.
     */
    private ArrayList<String> titleList = new ArrayList<String>() {{
        add("所有订单");
        add("待付款");
        add("待发货");
        add("待收货");
        add("待评价");
    }};
    /**
     * Each page needs its own fragment instance, so newInstance is called once per tab instead of
     * reusing one object.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>() {{
        add(OrderAllFragment.newInstance());
        add(OrderAllFragment.newInstance());
        add(OrderAllFragment.newInstance());
        add(OrderAllFragment.newInstance());
        add(OrderAllFragment.newInstance());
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
        return R.layout.activity_order_list;
    }

    @Override
    public void initView(View view) {
        tbl_order = (TabLayout) $(R.id.tbl_order);
        vp_order = (ViewPager) $(R.id.vp_order);
        adapter = new MyFragmentViewPagerTabAdapter(getSupportFragmentManager(), titleList, fragmentList);
        vp_order.setAdapter(adapter);
        // Links the tabs to the pager so that selecting a tab changes the page and swiping selects
        // the tab. The true argument makes the tabs refresh when the adapter's data changes.
        tbl_order.setupWithViewPager(vp_order, true);
        // Rebuilds the tabs from the adapter's page titles.
        tbl_order.setTabsFromPagerAdapter(adapter);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
