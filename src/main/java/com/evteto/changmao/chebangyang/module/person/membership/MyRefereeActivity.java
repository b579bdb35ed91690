/*
 * Displays the user's recommender, whose data arrives in the launching bundle rather than from a
 * request. initParms stores the bean, and initView shows its login name and round photo.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.MyRecommenderBean;

public class MyRefereeActivity extends BaseActivity {
    private ImageView thum;
    private TextView userNmae;

    private MyRecommenderBean myRecommenderBean;

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // initView dereferences this bean, so the extra must be present and initParms must run
        // before initView, or a NullPointerException follows.
        myRecommenderBean = (MyRecommenderBean) parms.get("myRecommenderBean");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_referee;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("我的推荐人");
        thum = $(R.id.act_my_referee_img);
        userNmae = $(R.id.txt_act_my_referee_phone);
        userNmae.setText(myRecommenderBean.getData().getLoginName());
        // The photo path from the bean is appended to the server base URL.
        loadOnRoundImage("https://www.app-host.example/JSCM/" + myRecommenderBean.getData().getUserPhoto(), thum);

    }

    @Override
    public void setListener() {
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
