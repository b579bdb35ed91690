/*
 * Shows the invite activity rules as a web page. initView sets the toolbar title and status bar
 * padding, turns on JavaScript in the WebView and loads the rules address after passing it through
 * Utils.apiUrl. onStart sets the back icon on the toolbar each time the screen becomes visible.
 */
package com.evteto.changmao.chebangyang.module.person.inviting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

public class InviteRuleActivity extends BaseActivity {

    private WebView mWebView;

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
        return R.layout.activity_invite_rule;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("活动规则");
        mWebView = (WebView) $(R.id.act_invite_rule_web);
        // JavaScript is enabled before loadUrl, so scripts on the rules page run from the first
        // load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, getToolbar());
        // The address goes through Utils.apiUrl first, and the WebView loads whatever string that
        // call returns.
        mWebView.loadUrl(Utils.apiUrl("https://www.service.example/JSCM/index.php?m=WeChat&c=WeChatAPPUsersCenter&a=activityRules"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The back icon is set in onStart after super.onStart, so it is reapplied every time the
        // activity returns to the foreground.
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
