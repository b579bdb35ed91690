/*
 * Shows the share-by-scanning page in a WebView. initView sets the toolbar title, enables
 * JavaScript, applies the immersive status bar with toolbar padding, and loads an address built
 * with Utils.apiUrl. The toolbar back icon is set in onStart. No other method does any work.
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

public class QRCodeActivity extends BaseActivity {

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
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("扫码分享");
        mWebView = (WebView) $(R.id.act_qr_code_web);
        // Turned on before the page loads, so scripts on the page can run from the first load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, getToolbar());
        // The WebView loads the string that Utils.apiUrl returns for this address, not the literal
        // address itself.
        mWebView.loadUrl(Utils.apiUrl("https://www.service.example/cby/index.php?m=Website&c=Qrcode&a=qrCode"));
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
