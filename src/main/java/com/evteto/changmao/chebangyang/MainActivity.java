/*
 * Hosts five tab fragments and keeps the visible one in step with the stored main position.
 * Clicking a tab or calling goMore writes the index to SharedPreferencesUtils and then calls
 * showTab. onResume reads the stored index back, so a page that writes it before returning makes
 * this screen switch to that tab. showTab hides the current fragment, shows or creates the target
 * one and marks its tab view selected. Fragments are added under the tag "tab" plus the index so
 * they can be found again after the activity is recreated.
 */
package com.evteto.changmao.chebangyang;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.find.FindFragment;
import com.evteto.changmao.chebangyang.module.home.HomeFragment;
import com.evteto.changmao.chebangyang.module.mall.MallFragment;
import com.evteto.changmao.chebangyang.module.person.PersonFragment;
import com.evteto.changmao.chebangyang.module.shop.ShopFragment;

/**
 * 主页面：首页、门店、发现、商城、我的 五个标签
 * 显示的标签保存在 SharedPreferencesUtils 的 mainPosition 中，其他页面写入后回到前台时切换过去。
 */
public class MainActivity extends BaseActivity implements HomeFragment.GoMoreGoods {

    public static final int TAB_HOME = 0;
    public static final int TAB_SHOP = 1;
    public static final int TAB_FIND = 2;
    public static final int TAB_MALL = 3;
    public static final int TAB_PERSON = 4;

    /**
     * Tab button ids in the same order as the TAB_ constants; an index into this array is the
     * stored position and the number in the fragment tag.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_shop, R.id.tab_find, R.id.tab_mall, R.id.tab_person};

    /**
     * Fragment for each position, filled lazily by showTab; an entry stays null until that tab is
     * first shown or found by its tag.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * Visible tab position; -1 until the first showTab, which then looks for fragments left by an
     * earlier instance.
     */
    private int current = -1;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        // Returning null makes BaseActivity inflate bindLayout() instead.
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void setListener() {
        for (int id : TAB_IDS) {
            $(id).setOnClickListener(this);
        }
    }

    @Override
    public void widgetClick(View v) {
        // The clicked view's index in TAB_IDS is the tab position to store and show.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                SharedPreferencesUtils.putMainPosition(getApplicationContext(), i);
                showTab(i);
            }
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored index is read on every return to the foreground so that a tab chosen
        // elsewhere takes effect; showTab returns at once when it is already visible.
        showTab(SharedPreferencesUtils.getMainPosition(getApplicationContext()));
    }

    /**
     * 首页“更多商品”：切到商城
     */
    @Override
    public void goMore() {
        SharedPreferencesUtils.putMainPosition(getApplicationContext(), TAB_MALL);
        showTab(TAB_MALL);
    }

    private void showTab(int position) {
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // With a tab already on screen, only that one needs hiding.
        if (current >= 0) {
            transaction.hide(fragments[current]);
        } else {
            // First call: picks up fragments the FragmentManager kept under "tab0" to "tab4", for
            // example after the activity is recreated, and hides every one except the target so
            // that no two tabs show at once.
            for (int i = 0; i < TAB_IDS.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (fragments[i] != null && i != position) {
                    transaction.hide(fragments[i]);
                }
            }
        }
        // A tab's fragment is created and added under its tag only on first use; after that it is
        // only shown again, which keeps its view and state.
        if (fragments[position] == null) {
            fragments[position] = newTab(position);
            transaction.add(R.id.main_container, fragments[position], "tab" + position);
        } else {
            transaction.show(fragments[position]);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, but the change can then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        current = position;
        // Only the target tab view ends up selected.
        for (int i = 0; i < TAB_IDS.length; i++) {
            $(TAB_IDS[i]).setSelected(i == position);
        }
    }

    private Fragment newTab(int position) {
        switch (position) {
            case TAB_SHOP:
                return ShopFragment.newInstance();
            case TAB_FIND:
                return FindFragment.newInstance();
            case TAB_MALL:
                return MallFragment.newInstance();
            case TAB_PERSON:
                return PersonFragment.newInstance();
            default:
                // TAB_HOME and any other position not matched above get the home fragment.
                return HomeFragment.newInstance();
        }
    }
}
