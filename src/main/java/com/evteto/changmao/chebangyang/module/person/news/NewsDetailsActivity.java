/*
 * Shows the details of one message. initParms fills the GetMessagesDetails request with the stored
 * token and the "id" extra, and initView sends that request after binding the two text views.
 * requestSuccess then parses the JSON reply into GetMessagesDetailsBean and shows the creation
 * time and the message content. The request is sent with whatever initParms stored, so it relies
 * on initParms running before initView.
 */
package com.evteto.changmao.chebangyang.module.person.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.news.GetMessagesDetails;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetMessagesDetailsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;

/**
 * 消息详情
 */

public class NewsDetailsActivity extends BaseActivity {
    /**
     * Request object shared by initParms, which fills in the token and id, by initView, which
     * sends it, and by requestSuccess, which uses its getA() value to recognise the reply.
     */
    private GetMessagesDetails getMessagesDetails = new GetMessagesDetails();
    private TextView time,content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParms(Bundle parms) {
        getMessagesDetails.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        getMessagesDetails.id = parms.getString("id");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_news_details;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("消息详情");
        time = (TextView) $(R.id.act_news_content_time);
        content = (TextView) $(R.id.act_news_content);
        request("https://www.carshop.example/JSCM/index.php?m=App&c=APIPublic",getMessagesDetails);

    }
    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Only a reply whose URL contains this request's getA() value is parsed; other responses
        // reported through the base class are ignored here.
        if (url.contains(getMessagesDetails.getA())){
            GetMessagesDetailsBean getMessagesDetailsBean = gson.fromJson(conent,GetMessagesDetailsBean.class);
            time.setText(getMessagesDetailsBean.getData().getCreateTime());
            content.setText(getMessagesDetailsBean.getData().getMsgContent());
        }
    }
    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
