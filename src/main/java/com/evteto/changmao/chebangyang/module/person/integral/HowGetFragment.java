/*
 * Fetches a clause article with category id 17 from the APIPublic endpoint and shows its HTML in a
 * WebView. initView must have found the WebView before requestSuccess runs, since the response is
 * loaded straight into it. Only the first article in the returned data list is used.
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

public class HowGetFragment extends BaseFragment {
    private WebView mWebView;
    private GetClauseAgreement getClauseAgreement = new GetClauseAgreement();

    public static HowGetFragment newInstance() {
        HowGetFragment howGetFragment = new HowGetFragment();
        return howGetFragment;

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_how_get;
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);

        // The category id picks which article the server returns. The sibling rules fragment sends
        // "16" with the same request type.
        getClauseAgreement.catId = "17";

        request("https://api.carshop.example/JSCM/index.php?m=App&c=APIPublic", getClauseAgreement);

    }

    @Override
    protected void initView() {
        super.initView();
        mWebView = (WebView) findViewById(R.id.fm_how_get_web_view);
    }

    @Override
    protected void requestSuccess(String url, String content) {
        super.requestSuccess(url, content);
        // Other responses delivered to this fragment are ignored unless their URL contains this
        // request's action string.
        if (url.contains(getClauseAgreement.getA())) {
            GetClauseAgreementBean getClauseAgreementBean = gson.fromJson(content, GetClauseAgreementBean.class);
            // A null article body leaves the WebView as it was rather than loading an empty page.
            if(getClauseAgreementBean.getData().get(0).getArticleContent() != null){
                // The content is loaded as an HTML string in UTF-8. With a null base URL, any
                // relative paths inside it have no server to resolve against.
                mWebView.loadDataWithBaseURL(null,
                        getClauseAgreementBean.getData().get(0).getArticleContent(),
                        "text/html", "utf-8", null);


            }
        }
    }
}
