/*
 * Runs the invoice-management screen: a two-tab bar above one FrameLayout, where MyInvoiceFragment
 * and AddElectHeadFragment are each added once and then switched by hiding one and showing the
 * other. On a fresh start initView creates both fragments and adds them under tags. After a
 * restore it finds them again by those tags, so onCreate must store the saved state before
 * initView reads it. setListener maps tab 0 to the invoice list and any other tab to the title
 * fragment. A result where both the request code and the result code are 1 sends a request to
 * reload the title list.
 */
package com.evteto.changmao.chebangyang.module.person.e_invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.invoice.DelInvoice;
import com.evteto.changmao.chebangyang.api.invoice.GetInvoiceTitleList;
import com.evteto.changmao.chebangyang.api.invoice.SetDefaultInvoi;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetInvoiceListBean;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.List;

public class ElectronicInvoiceHeaderActivity extends BaseActivity {

    private TabLayout mTabLayout;
    private FrameLayout mFrameLayout;
    private ElectronicInvoiceHeaderAdapter adapter;
    private RecyclerView recyclerView;
    private TextView empty;
    private List<GetInvoiceListBean.DataBean> list;
    private GetInvoiceListBean getInvoiceListBean;
    private GetInvoiceTitleList getInvoiceList = new GetInvoiceTitleList();
    private SetDefaultInvoi setDefaultInvoi = new SetDefaultInvoi();
    private DelInvoice delInvoice = new DelInvoice();
    private AddElectHeadFragment addElectHeadFragment;
    Fragment currentFragment;
    FragmentManager fragmentManager;
    private MyInvoiceFragment myInvoiceFragment;
    @Override
    public void widgetClick(View v) {

        v.getId();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Both codes must equal 1; any other result, a cancel included, skips the reload of
            // the invoice title list.
            if(requestCode==1&&resultCode==1){
                request("https://service.example/api/index.php?m=App&c=APIUsers", getInvoiceList);
            }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView checks this field to choose between adding new fragments and looking up
        // restored ones, so it is assigned before super.onCreate.
        this.savedInstanceState=savedInstanceState;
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
        return R.layout.activity_electronic_invoice_header;
    }

    /**
     * Adds the target to the container the first time it is used and only shows it after that,
     * hiding whatever currentFragment holds each time. currentFragment must already be set before
     * the first call, and it is updated at the end so the next call hides this target.
     */
    private void switchFragment(Fragment targetFragment){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            transaction.hide(currentFragment)
                    .add(R.id.my_fmlayout_act_elect,targetFragment)
                    .commit();
            System.out.println("还没添加呢");
        }else{
            transaction.hide(currentFragment).show(targetFragment).commit();
            System.out.println("添加了( ⊙o⊙ )哇");
        }
        currentFragment = targetFragment;
    }
    Bundle savedInstanceState;
    @Override
    public void initView(View view) {
        setToolBarTitle("发票管理");
        fragmentManager = getSupportFragmentManager();
        // A null state means a fresh start. After a restore the fragment manager has already put
        // both fragments back, and adding new ones would stack copies in the same container.
        if(savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            addElectHeadFragment = new AddElectHeadFragment();
            myInvoiceFragment = new MyInvoiceFragment();
            // These tags are the keys the restore branch passes to findFragmentByTag, so the two
            // places must keep the same strings.
            fragmentTransaction.add(R.id.my_fmlayout_act_elect, addElectHeadFragment, "addElectHead");
            fragmentTransaction.add(R.id.my_fmlayout_act_elect, myInvoiceFragment, "myInvoice");
            fragmentTransaction.show(myInvoiceFragment);
            fragmentTransaction.hide(addElectHeadFragment);
            fragmentTransaction.commit();
        } else {
            addElectHeadFragment = (AddElectHeadFragment) fragmentManager.findFragmentByTag("addElectHead");
            myInvoiceFragment = (MyInvoiceFragment) fragmentManager.findFragmentByTag("myInvoice");
            // The tabs start again on tab 0, so my invoices is shown whichever was before.
            fragmentManager.beginTransaction().show(myInvoiceFragment).hide(addElectHeadFragment).commit();
        }
        mFrameLayout = (FrameLayout) $(R.id.my_fmlayout_act_elect);
        mTabLayout = (TabLayout) $(R.id.my_tab_act_elect);

//        设置导航栏默认有两个&设置标题
        mTabLayout.addTab(mTabLayout.newTab().setText("我的发票"));
        // Tab order matters: the first tab added (position 0) is the invoice list and the second
        // (position 1) is the title list, which matches the position test in setListener.
        mTabLayout.addTab(mTabLayout.newTab().setText("我的抬头"));
        Utils.setIndicator(mTabLayout,60,60);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void setListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("tab: ",tab.getPosition() + "");

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Position 0 shows the invoice list and every other position shows the title
                // fragment. Hide and show go into one transaction, so the two fragments are never
                // visible together.
                if (tab.getPosition() == 0) {
                    transaction.hide(addElectHeadFragment);
                    transaction.show(myInvoiceFragment);
                } else {
                   transaction.hide(myInvoiceFragment);
                    transaction.show(addElectHeadFragment);
                }
                transaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }


}
