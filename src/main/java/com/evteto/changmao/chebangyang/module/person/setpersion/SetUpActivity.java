/*
 * Settings screen with six rows: one logs the user out, and the other five open sub-screens.
 * initView stores the personal-data row in setPersonTxt before setListener uses it, so setListener
 * must run after initView. Each row's click listener is the activity itself, and widgetClick picks
 * the action by view id. Logging off overwrites the stored session and profile values in
 * SharedPreferencesUtils and then closes the screen.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.aboutus.AboutUsActivity;

public class SetUpActivity extends BaseActivity{

    private TextView setPersonTxt;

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
        return R.layout.activity_set_up;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("设置");
        setPersonTxt = $(R.id.person_data_set_up_txt);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The back icon is set in onStart rather than initView, so it is reapplied every time the
        // screen becomes visible again.
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    public void setListener() {
        // The activity itself is the click listener for every row; widgetClick below matches each
        // id, and any id not listed there does nothing.
        setPersonTxt.setOnClickListener(this);
        $(R.id.receive_address_txt).setOnClickListener(this);
        $(R.id.security_setting_txt).setOnClickListener(this);
        $(R.id.log_off_btn_act_set).setOnClickListener(this);
        $(R.id.add_feedback_txt).setOnClickListener(this);
        $(R.id.fm_about_us_txt).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.person_data_set_up_txt:
                startActivity(SetPersonActivity.class);
                break;
            case R.id.security_setting_txt:
                startActivity(SecuritySettingActivity.class);
                break;
            case R.id.receive_address_txt:
                startActivity(ReceivingAddressActivity.class);
                break;
            case R.id.add_feedback_txt:
                startActivity(AddFeedbackActivityActivity.class);
                break;
            case R.id.fm_about_us_txt:
                startActivity(AboutUsActivity.class);
                break;
            // Log off: the token and profile values are written as null, and the login, QQ and WX
            // flags as false. The two revise flags are set to true rather than cleared. Nothing is
            // sent to a server here; only local preferences change.
            case R.id.log_off_btn_act_set:
                //注销
                SharedPreferencesUtils.putTokenId(getApplicationContext(),null);
                SharedPreferencesUtils.putLogin(getApplicationContext(),false);
                SharedPreferencesUtils.putUserSex(getApplicationContext(),null);
                SharedPreferencesUtils.putLoginName(getApplicationContext(),null);
                SharedPreferencesUtils.putUserName(getApplicationContext(),null);
                SharedPreferencesUtils.putUserPhoto(getApplicationContext(),null);
                SharedPreferencesUtils.putUserPhone(getApplicationContext(),null);
                // This call passes getApplication() where its neighbours pass
                // getApplicationContext(); both are Context objects for the application.
                SharedPreferencesUtils.putMyCar(getApplication(),null);
                SharedPreferencesUtils.putQQ(getApplicationContext(),false);
                SharedPreferencesUtils.putWX(getApplicationContext(),false);
                SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(),true);
                SharedPreferencesUtils.putHomeIsRevise(getApplicationContext(),true);
                // Closing the screen is the last step, so every preference write above has been
                // issued before the user leaves settings.
                finish();
                break;

        }
    }
}
