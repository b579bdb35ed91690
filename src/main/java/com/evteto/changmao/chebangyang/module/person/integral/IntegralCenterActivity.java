/*
 * Shows the user's current point balance above three tabbed fragments for all, income and expense
 * records. initView wires the tabs to a ViewPager and sends an IntegralCenter request carrying the
 * stored token. requestSuccess writes the returned score into the balance text. Two text views are
 * registered for clicks in setListener, and widgetClick opens either the points mall or the points
 * rules screen.
 */
package com.evteto.changmao.chebangyang.module.person.integral;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.integralCenter.IntegralCenter;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetIntegralCenterBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.ntegralmall.IntegralMallActivity;
import com.evteto.changmao.chebangyang.module.person.MyFragmentViewPagerTabAdapter;
import com.evteto.changmao.chebangyang.module.person.integralCenter.GetIntegralFragment;
import com.evteto.changmao.chebangyang.module.person.integralCenter.IntegralCenterFragment;
import com.evteto.changmao.chebangyang.module.person.integralCenter.PayIntegralFragment;

import java.util.ArrayList;
import java.util.List;

public class IntegralCenterActivity extends BaseActivity {
    private TextView integralNow;
    private TabLayout tbl_integral;
    private ViewPager vp_integral;
    private TextView jifenrule_txt;
    private IntegralCenter integralCenter = new IntegralCenter();

    private List<Fragment> mFragments;
    private MyFragmentViewPagerTabAdapter adapter;

    /**
     * Tab titles are matched to fragmentList by index: "全部" labels IntegralCenterFragment, "收入"
     * labels GetIntegralFragment and "支出" labels PayIntegralFragment. Reordering one list means
     * reordering the other.
     */
    private ArrayList<String> titleList = new ArrayList<String>() {
        {
            add("全部");
            add("收入");
            add("支出");
        }
    };
    /**
     * The three fragments are created when the activity object is constructed, before any view
     * exists.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>() {
        {
            add(IntegralCenterFragment.newInstance());
            add(GetIntegralFragment.newInstance());
            add(PayIntegralFragment.newInstance());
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
        return R.layout.activity_integral_center;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("积分中心");
        integralNow = $(R.id.act_integral_now_txt);
        tbl_integral = $(R.id.tbl_integral);
        vp_integral = $(R.id.vp_integral);

        //ViewPager离屏缓存两页，三个页面都保留
        vp_integral.setOffscreenPageLimit(2);


        adapter = new MyFragmentViewPagerTabAdapter(getSupportFragmentManager(), titleList, fragmentList);
        vp_integral.setAdapter(adapter);
        // Binding with auto-refresh makes the tabs follow the pager's current page. The next call
        // builds the tabs from the adapter's titles.
        tbl_integral.setupWithViewPager(vp_integral, true);
        tbl_integral.setTabsFromPagerAdapter(adapter);


        // The token is read through the application context and must be on the request before it
        // is sent.
        integralCenter.tokenId = SharedPreferencesUtils.getTokenId(getApplication());

        request("https://api.carshop.example/JSCM/index.php?m=App&c=APIUsers", integralCenter);

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Only the response whose URL contains this request's action string is parsed here.
        if (url.contains(integralCenter.getA())) {
            Log.e("integralCenter: ", conent);
            GetIntegralCenterBean integralCenterBean = gson.fromJson(conent, GetIntegralCenterBean.class);
            // The label has two lines: "我的积分" on the first and the score, unformatted, on the
            // second.
            integralNow.setText("我的积分" + '\n' + integralCenterBean.getData().getUserScore());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setListener() {
        // The activity itself is the click listener, so both ids end up in widgetClick below.
        $(R.id.jifenrule_txt).setOnClickListener(this);
        $(R.id.jifenshangcheng_txt).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

        // Each id opens its own screen. A click from any other view does nothing.
        switch (v.getId()) {
            case R.id.jifenshangcheng_txt:
                //积分商城
                startActivity(IntegralMallActivity.class);
                break;

            case R.id.jifenrule_txt:
                startActivity(IntegralRuleActivity.class);
                break;
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The back icon is set again on every onStart, not just when the activity is first
        // created.
        getToolbar().setNavigationIcon(R.drawable.back);
    }
}
