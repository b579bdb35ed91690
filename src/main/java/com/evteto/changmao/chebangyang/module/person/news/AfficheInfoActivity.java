/*
 * Shows one notice. initParms copies the "noticeId" extra onto the request object. initView sets
 * up the immersive status bar and finds the text views. doBusiness sends the request to the public
 * API. requestSuccess, matching on the request's getA() value, fills in the title and content from
 * the parsed reply.
 */
package com.evteto.changmao.chebangyang.module.person.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.news.GetAfficheInfo;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetAfficheInfoBean;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;

public class AfficheInfoActivity extends BaseActivity {
    private TextView title, content, timeName;
    private GetAfficheInfo getAfficheInfo = new GetAfficheInfo();
    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initParms(Bundle parms) {
        // The id must be stored here, before doBusiness sends the request that carries it.
        getAfficheInfo.noticeId = parms.getString("noticeId");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_affiche_info;
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.darkMode(this);// 设置字体颜色
        StatusBarUtil.immersive(this);
        // After switching to immersive mode, adds padding to the root layout so it starts below
        // the status bar.
        StatusBarUtil.setPaddingSmart(this, ($(R.id.act_affiche_info_lly)));
        setToolBarTitle("通知");
        title = $(R.id.act_affiche_title_txt);
        content = $(R.id.act_affiche_content_txt);
        timeName = $(R.id.act_affiche_time_name_txt);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {
        request("https://www.carclub.example/JSCM/index.php?m=App&c=APIPublic", getAfficheInfo);
    }

    @Override
    protected void requestSuccess(String url, String data) {
        super.requestSuccess(url, data);
        // Only this request's reply is handled; the text views are already found in initView.
        if (url.contains(getAfficheInfo.getA())) {
            GetAfficheInfoBean getAfficheInfoBean = gson.fromJson(data, GetAfficheInfoBean.class);
            title.setText(getAfficheInfoBean.getData().getNoticeTitle());
            content.setText(getAfficheInfoBean.getData().getNoticeContent());



        }
    }
}
