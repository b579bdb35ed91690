/*
 * Shows one agreement text in a WebView, chosen by the "activity" int in the start bundle. A value
 * of 1 selects the service agreement (catId "5") and 2 selects the legal and privacy policy (catId
 * "4"). Any other value sets neither a title nor a catId. doBusiness sends the request, and
 * requestSuccess renders the HTML of the first returned article.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.agreement.GetClauseAgreement;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetClauseAgreementBean;

public class TermsOfAgreementActivity extends BaseActivity {

   /**
    * This request object is built once, and initView sets its catId before doBusiness sends it.
    */
   private  GetClauseAgreement getClauseAgreement = new GetClauseAgreement();
   private int activity;

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getInt returns 0 when the key is absent, which falls outside both branches in
        // initView.
        activity = parms.getInt("activity");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_terms_of_agreement;
    }

    @Override
    public void initView(View view) {
        if (activity==1){
            setToolBarTitle("服务协议");
            getClauseAgreement.catId = "5";
        }else  if (activity==2){
            setToolBarTitle("法律责任及隐私政策");
            getClauseAgreement.catId = "4";
        }
        mWebView = $(R.id.act_terms_agreen_web_view);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void doBusiness(Context mContext) {
        request("https://www.carapp.example/api/index.php?m=App&c=APIPublic",getClauseAgreement);
    }

    @Override
    protected void requestSuccess(String a, String res) {
        super.requestSuccess(a, res);
        // A response is matched to this request when its action string contains the request's
        // getA() value.
        if (a.contains(getClauseAgreement.getA())){
            //个人中心，条款和协议
            GetClauseAgreementBean getClauseAgreementBean = gson.fromJson(res, GetClauseAgreementBean.class);
            // Only the first data entry is shown; if its content is null, the WebView stays blank.
            if (getClauseAgreementBean.getData().get(0).getArticleContent()!=null){
                // The HTML is loaded with a null base URL, so relative links or images in the
                // article have no base to resolve against.
                mWebView.loadDataWithBaseURL(null,getClauseAgreementBean.getData().get(0).getArticleContent(),"text/html","utf-8",null);
            }
        }
    }

    @Override
    public void widgetClick(View v) {

    }
}
