/*
 * Fetches a clause article with category id 16 from the APIPublic endpoint and shows its HTML in a
 * WebView. initView finds the WebView that requestSuccess later loads into, so it must have run
 * before a response arrives. Only the first article in the returned data list is displayed.
 */
package com.evteto.changmao.chebangyang.module.person.integral;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.agreement.GetClauseAgreement;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.bean.GetClauseAgreementBean;

public class IntegralRuleFragment extends BaseFragment {
    private WebView mWebView;
    private GetClauseAgreement getClauseAgreement = new GetClauseAgreement();

    public static IntegralRuleFragment newInstance() {
        IntegralRuleFragment integralRuleFragment = new IntegralRuleFragment();
        return integralRuleFragment;

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_integral_rule;
    }

    @Override
    protected void initView() {
        super.initView();
        mWebView = (WebView) findViewById(R.id.fm_integral_rule_web_view);
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        // Category id "16" selects this tab's article. The how-to-earn fragment uses "17" with the
        // same request class.
        getClauseAgreement.catId = "16";

        request("https://api.carshop.example/JSCM/index.php?m=App&c=APIPublic", getClauseAgreement);
    }

    @Override
    protected void requestSuccess(String url, String content) {
        super.requestSuccess(url, content);

        // A response is parsed only when its URL contains this request's action string.
        if (url.contains(getClauseAgreement.getA())) {
            GetClauseAgreementBean getClauseAgreementBean = gson.fromJson(content, GetClauseAgreementBean.class);
            // If the first article's content is null, nothing is loaded and the WebView keeps
            // whatever it showed before.
            if (getClauseAgreementBean.getData().get(0).getArticleContent() != null) {
                mWebView.loadDataWithBaseURL(null,
                        getClauseAgreementBean.getData().get(0).getArticleContent(),
                        "text/html", "utf-8", null);

            }
        }
    }
}
