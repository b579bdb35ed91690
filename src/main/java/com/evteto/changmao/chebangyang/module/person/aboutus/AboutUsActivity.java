/*
 * About screen that shows the app version name and three text links. Taps on the service agreement
 * and privacy statement links open TermsOfAgreementActivity. A Bundle tells that screen which link
 * was tapped. The legal statement text also gets this activity as its listener, but widgetClick
 * has no case for its id, so tapping it starts nothing.
 */
package com.evteto.changmao.chebangyang.module.person.aboutus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.module.person.setpersion.TermsOfAgreementActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

public class AboutUsActivity extends BaseActivity {

    private TextView title;
    private TextView textView;
    private TextView fuwu;
    private TextView yinsi;
    private TextView falv;

    @Override
    public void widgetClick(View v) {
        // The intent and bundle are built on every click, but they are only started inside a
        // matching case.
        Intent intent = new Intent(this, TermsOfAgreementActivity.class);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.fuwuxiyi_txt:
                // The int stored under the key "activity" tells the two links apart: 1 for
                // fuwuxiyi_txt and 2 for yinsishengming_txt.
                bundle.putInt("activity", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.yinsishengming_txt:
                bundle.putInt("activity", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

        }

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
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("关于我们");
        title = (TextView) $(R.id.version_title_name_txt);
        textView = (TextView) $(R.id.version_name_txt);
        fuwu = (TextView) $(R.id.fuwuxiyi_txt);
        yinsi = (TextView) $(R.id.yinsishengming_txt);
        falv = (TextView) $(R.id.falvshengming_txt);
        // Uses the application context to read the installed version name. The result is shown in
        // version_name_txt, while version_title_name_txt keeps its layout text.
        String localVersionName = Utils.getLocalVersionName(this.getApplicationContext());
        textView.setText(localVersionName);

    }

    @Override
    public void setListener() {
        // This activity is the click listener for all three texts, and the switch in widgetClick
        // decides what each tap does.
        fuwu.setOnClickListener(this);
        yinsi.setOnClickListener(this);
        falv.setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
