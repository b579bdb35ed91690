/*
 * Lets the user submit a recommender's phone number. A click on the add button reaches widgetClick
 * through setListener; it validates the number and sends recommendAwards with the stored token.
 * requestSuccess answers the matching URL with a success dialog that closes the screen, while
 * getEmptyData shows the server's msg text as a toast.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.referee.RecommendAwards;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommitDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class RefereeActivity extends BaseActivity {
    private EditText mPhone;
    private Button mButton;

    /**
     * Shared by the click handler, which refills tokenId and userPhone on each submission, and by
     * requestSuccess, which matches the response on getA().
     */
    private RecommendAwards recommendAwards = new RecommendAwards();

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.add_act_referee_btn:
                // Invalid numbers never reach the server. Only a toast appears, and the request
                // object keeps its previous field values.
                if (Utils.isMobileNO(mPhone.getText().toString())) {
                    recommendAwards.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
                    recommendAwards.userPhone = mPhone.getText().toString();
                    request("https://www.app-host.example/JSCM/index.php?m=App&c=APIUsers", recommendAwards);
                } else
                    Utils.showShortToast(this, "请输入正确的电话号码！");
                break;
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(recommendAwards.getA())) {
            CommitDialog commitDialog = new CommitDialog(this, R.style.dialog, "",
                    new CommitDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            finish();
                        }
                    }).setTitle("推荐成功");
            commitDialog.show();
        }
    }

    @Override
    protected void getEmptyData(String content) {
        super.getEmptyData(content);
        try {
            // A body without a msg string, or one that is not JSON, raises JSONException. That
            // exception is only printed, so the user sees no toast.
            String msg = new JSONObject(content).getString("msg");
            Utils.showShortToast(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart, so the back icon is reapplied each time the screen becomes visible.
        getToolbar().setNavigationIcon(R.drawable.back);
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
        return R.layout.activity_referee;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("我的推荐人");
        mPhone = $(R.id.act_referee_phone_edt);
        mButton = $(R.id.add_act_referee_btn);
        StatusBarUtil.immersive(this);
        // The toolbar gets top padding so it clears the status bar after the immersive call above.
        StatusBarUtil.setPaddingSmart(this,getToolbar());
    }

    @Override
    public void setListener() {
        // Registers the activity itself, so button clicks land in widgetClick.
        mButton.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
