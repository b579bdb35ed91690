/*
 * Shows the user's favourites as two swipeable tabs, goods first and shops second, and hosts a
 * shared manage bar with a check-all box and a delete button. The toolbar subtitle switches manage
 * mode on or off in both tab fragments at once. The check-all box and the delete button act only
 * on the fragment at vpPosition, which the page listener keeps current. The fragments call back
 * through setCheck so that the check-all box follows their own selection state.
 */
package com.evteto.changmao.chebangyang.module.person.collectionfolder;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.module.person.MyFragmentViewPagerTabAdapter;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.ArrayList;

/**
 * 描述：我的收藏界面
 *
 */
public class CollectionFolderActivity extends BaseActivity implements SetCheckCheckBox {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private MyFragmentViewPagerTabAdapter adapter;
    private RelativeLayout selectContetn;
    private CheckBox mCheckBox;
    private Button mButton;
    /**
     * Tab titles, kept in the same order as fragmentList so that index 0 is goods and index 1 is
     * shops.
     */
    private ArrayList<String> titleList = new ArrayList<String>(){
        {
            add("商品收藏");
            add("店铺收藏");
        }
    };
    /**
     * Created once with the activity and held in fields, so the same instances back the pager and
     * receive the show-check, check-all and delete calls below.
     */
    private ShopCollectionFragment shopCollectionFragment = ShopCollectionFragment.newInstance();
    private GoodsCollectionFragment goodsCollectionFragment = GoodsCollectionFragment.newInstance();
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>(){
        {
            add(goodsCollectionFragment);
            add(shopCollectionFragment);
        }
    };
    /**
     * True while manage mode is on; each click on the toolbar subtitle flips it.
     */
    private boolean showSelect; //是否显示check
    /**
     * Index of the visible page: 0 targets goodsCollectionFragment and 1 targets
     * shopCollectionFragment, and any other value makes the manage bar do nothing.
     */
    private int vpPosition = 0; //当前viewpage选中的position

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
        return R.layout.activity_collection_folder;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("我的收藏");
        selectContetn = $(R.id.select_content);
        mTabLayout = $(R.id.tbl_act_collection);
        mViewPager = $(R.id.vp_act_collection);
        // Titles and fragments are passed as parallel lists, so their orders must stay in step.
        adapter = new MyFragmentViewPagerTabAdapter(getSupportFragmentManager(), titleList, fragmentList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager,true);
        mTabLayout.setTabsFromPagerAdapter(adapter);
        mCheckBox = $(R.id.cb_act_collection);
        mButton = $(R.id.btn_act_collection);
    }

    @Override
    public void widgetClick(View v) {
        // Check-all and delete act only on the visible tab; for example, on the shop tab a
        // check-all click forwards the box's new state to shopCollectionFragment alone.
        switch (v.getId()){
            case R.id.cb_act_collection:
                if (vpPosition == 0){
                    goodsCollectionFragment.checkAll(mCheckBox.isChecked());
                }else if (vpPosition == 1){
                    shopCollectionFragment.checkAll(mCheckBox.isChecked());
                }
                break;
            case R.id.btn_act_collection:
                if (vpPosition == 0){
                    goodsCollectionFragment.onDelect();
                }else if (vpPosition == 1){
                    shopCollectionFragment.onDelect();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);
        // Queued on the tab layout so that the indicator is adjusted after the current UI work
        // rather than inside onStart itself.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                Utils.setIndicator(mTabLayout, 20, 20);
            }
        });
    }

    @Override
    public void setListener() {
        getSubTitle().setOnClickListener(this);
        mButton.setOnClickListener(this);
        mCheckBox.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs clears the check-all tick and unselects every row of the newly
                // shown page, so the bar never starts out claiming rows are chosen; the page being
                // left is not touched here.
                vpPosition = position;
                mCheckBox.setChecked(false);
                if (vpPosition == 0){
                    goodsCollectionFragment.checkAll(false);
                }else if (vpPosition == 1){
                    shopCollectionFragment.checkAll(false);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_subtitle:
                // Each click flips between manage and normal mode: either the select bar appears
                // and the subtitle reads 完成, or the bar hides and the subtitle reads 管理. Both
                // fragments are then told, so their row check boxes match the mode.
                if (!showSelect) {
                    selectContetn.setVisibility(View.VISIBLE);
                    showSelect = true;
                    getSubTitle().setText("完成");
                } else {
                    selectContetn.setVisibility(View.GONE);
                    showSelect = false;
                    getSubTitle().setText("管理");
                }
                goodsCollectionFragment.showCheck(showSelect);
                shopCollectionFragment.showCheck(showSelect);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Called by the tab fragments to make the shared check-all box show whether every row is
     * selected, or to clear it after a delete.
     */
    @Override
    public void setCheck(boolean isCheck) {
        mCheckBox.setChecked(isCheck);
    }
}
