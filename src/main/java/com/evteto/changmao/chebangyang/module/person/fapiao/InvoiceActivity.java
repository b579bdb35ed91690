/*
 * Shows an invoice attachment in a WebView. initParms copies the address from the "invoiceAnnex"
 * extra into a field, and initView later loads that field, so the extra must be read before
 * initView runs.
 */
package com.evteto.changmao.chebangyang.module.person.fapiao;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;

/**
 * 查看发票附件：在 WebView 中打开 extra invoiceAnnex 给出的地址
 */
public class InvoiceActivity extends BaseActivity {

    private String invoiceAnnex;

    @Override
    public void initParms(Bundle parms) {
        invoiceAnnex = parms.getString("invoiceAnnex");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("发票详情");
        WebView mWebView = $(R.id.act_invoice_web);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a separate browser app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(invoiceAnnex);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
