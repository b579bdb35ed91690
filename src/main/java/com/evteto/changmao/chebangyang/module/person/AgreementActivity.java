/*
 * Shows one agreement article as HTML in a WebView. initParms reads the optional "catId" extra,
 * and initView uses it to pick the toolbar title and the catId sent in the GetClauseAgreement
 * request. initView reads catId, so the passed value only counts if initParms has already run.
 * doBusiness posts the request, and requestSuccess parses the reply with gson and loads the
 * article body of the first entry into the WebView.
 */
package com.evteto.changmao.chebangyang.module.person;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.agreement.GetClauseAgreement;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetClauseAgreementBean;

public class AgreementActivity extends BaseActivity {
    private GetClauseAgreement getClauseAgreement =new GetClauseAgreement();
    private WebView mWebView;
    /**
     * Defaults to "", so with no bundle the screen falls through to the user agreement branch in
     * initView.
     */
    private String catId="";

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        if (parms!=null){
            catId=parms.getString("catId");
        }
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView(View view) {
        mWebView= (WebView) $(R.id.act_agreement_web_view);
        // Only the exact string "14" selects the member rules page. Any other value, including "",
        // requests category "5".
        if (catId.equals("14")){
            setToolBarTitle("会员规则制度");
            getClauseAgreement.catId="14";
        }else{
            setToolBarTitle("用户协议");
            getClauseAgreement.catId="5";

        }

    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {
        request("https://www.shop-api.example/api/index.php?m=App&c=APIPublic",getClauseAgreement);

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // requestSuccess receives replies for every request, so this reply is recognised by
        // whether the URL contains the request's getA() value.
        if (url.contains(getClauseAgreement.getA())){
            GetClauseAgreementBean getClauseAgreementBean= gson.fromJson(conent,GetClauseAgreementBean.class);
            // Only the first entry of the data list is used. A null article body leaves the
            // WebView empty.
            if ( getClauseAgreementBean.getData().get(0).getArticleContent()!=null){

                // The HTML string is rendered directly with no base URL, as text/html in utf-8.
                mWebView.loadDataWithBaseURL(null,getClauseAgreementBean.getData().get(0).getArticleContent(),"text/html","utf-8",null);
            }
        }

    }
}
