/*
 * Shows a member center screen: the user name comes from the incoming UserCenterBean extra, and
 * the saved profile photo is loaded on a worker thread. doBusiness then posts the growth request,
 * whose response fills the level icon, the guaranteed-growth marker, the progress bar and the
 * expiry text. Clicks open related screens, or, for the recommender entry, post a second request
 * to the same address. requestSuccess and getEmptyData tell responses apart by checking whether
 * the URL contains the getA() value of each request object. A sign-in result is shown in a dialog
 * built in initView, which is closed on tap or when the activity is destroyed.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.referee.MyRecommender;
import com.evteto.changmao.chebangyang.api.userSignIn.GetGrowthMethod;
import com.evteto.changmao.chebangyang.api.userSignIn.UserSignIn;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetGrowthMethodBean;
import com.evteto.changmao.chebangyang.bean.MyRecommenderBean;
import com.evteto.changmao.chebangyang.bean.UserCenterBean;
import com.evteto.changmao.chebangyang.bean.UserSignInBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.ntegralmall.IntegralMallActivity;
import com.evteto.changmao.chebangyang.module.person.AgreementActivity;
import com.evteto.changmao.chebangyang.module.person.tasklist.TaskListActivity;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CircleImageView;
import com.umeng.socialize.utils.ContextUtil;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员中心页面
 */
public class AssociatorActivity extends BaseActivity {

    private ImageView mylv;
    private TextView bao_grow,end_grow;
    private TextView growthTxt, growth;
    private ProgressBar mProgressBar;
    /**
     * Request objects are kept as fields so their getA() values can be matched against response
     * URLs later; tokenId is set on each one just before it is posted.
     */
    private GetGrowthMethod getGrowthMethod = new GetGrowthMethod();
    private UserSignIn userSignIn = new UserSignIn();
    private MyRecommender myRecommender = new MyRecommender();
    private MyRecommenderBean myRecommenderBean;
    private CircleImageView mImageView;
    private TextView user_name;
    private LinearLayout mLinearLayout;
    /**
     * Built once in initView around view1; requestSuccess shows it, and onDestroy dismisses it and
     * sets it to null.
     */
    private Dialog dialog;
    private TextView signTxt;
    /**
     * Content view of the dialog, and also the tap target that closes it (see setListener).
     */
    private View view1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        setSteepStatusBar(true);

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_associator;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);

    }

    @Override
    public void initView(View view) {
        setToolBarTitle("会员中心");
        // view1 must be assigned here before setListener runs, because that method attaches a
        // click listener to it.
        view1 = LayoutInflater.from(this).inflate(R.layout.dialog_sign_view, null);
        signTxt = (TextView) view1.findViewById(R.id.dialog_sign_txt);
        dialog = new Dialog(this, R.style.CenterDialogTheme);
        dialog.setContentView(view1);
        mylv = $(R.id.my_act_lv_txt);
        growthTxt = $(R.id.growth_act_need_txt);
        growth = $(R.id.act_associator_growth);
        mProgressBar = $(R.id.act_associator_pro);
        mImageView = $(R.id.user_circle_img);
        user_name = $(R.id.user_name);
        //成长值结束
        end_grow = $(R.id.txt_end_grow);
        mLinearLayout = $(R.id.act_associator_lly);
        bao_grow = $(R.id.txt_bao_grow);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(getApplicationContext(), getToolbar());

        // Reads the serialized bean that the caller stored under "userCenterBean"; only its user
        // name is used on this screen.
        UserCenterBean userCenterBean = (UserCenterBean) getIntent().getSerializableExtra("userCenterBean");
        user_name.setText(userCenterBean.getUserInfo().getUserName());
        // The photo source depends on the stored value: a value containing "http" goes to
        // Utils.imageUrl as is, any other non-null value gets the site base path prepended, and
        // null falls back to the bundled user_photo drawable.
        if (SharedPreferencesUtils.getUserPhoto(ContextUtil.getContext()) != null) {
            if (SharedPreferencesUtils.getUserPhoto(ContextUtil.getContext()).contains("http")) {
                // Glide's get() blocks until the 110x110 bitmap is ready, so loading runs on a new
                // thread and only setImageBitmap is posted back to the UI thread through
                // runOnUiThread.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            final Bitmap bitmap = Glide.with(AssociatorActivity.this)
                                    .load(Utils.imageUrl(SharedPreferencesUtils.getUserPhoto(ContextUtil.getContext())))
                                    .asBitmap()
                                    .into(110, 110)
                                    .get();// 110,110即图片的宽和高
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mImageView.setImageBitmap(bitmap);
                                }
                            });

                        } catch (InterruptedException e) {
                            // If the load is interrupted or fails, the stack trace is printed and
                            // the image view keeps whatever it showed before.
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // Same loading path as above; the only difference is the base path prepended to a
                // relative photo value.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            final Bitmap bitmap = Glide.with(AssociatorActivity.this)
                                    .load(Utils.imageUrl("https://www.shop.example/JSCM/" + SharedPreferencesUtils.getUserPhoto(ContextUtil.getContext())))
                                    .asBitmap()
                                    .into(110, 110)
                                    .get();// 110,110即图片的宽和高
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mImageView.setImageBitmap(bitmap);
                                }
                            });

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } else {
            mImageView.setImageResource(R.drawable.user_photo);
        }

    }

    @Override
    public void setListener() {
        $(R.id.prerogative_txt_act).setOnClickListener(this);
        $(R.id.go_membership_rules).setOnClickListener(this);
        $(R.id.rly_go_shancheng).setOnClickListener(this);
        $(R.id.rly_act_associator).setOnClickListener(this);
        $(R.id.huiyuanrenwu).setOnClickListener(this);
        $(R.id.tuijianren).setOnClickListener(this);
        // Tapping anywhere on the dialog content closes it; the isShowing check makes extra taps
        // do nothing.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Most entries simply open another screen. The recommender entry posts a request instead,
        // and the screen it opens is chosen when the response arrives: MyRefereeActivity on data,
        // RefereeActivity on empty data.
        switch (v.getId()) {
            case R.id.rly_act_associator:
                startActivity(GrowthRecordActivity.class);
                break;
            case R.id.rly_go_shancheng:
                startActivity(IntegralMallActivity.class);
                break;
            case R.id.prerogative_txt_act:
                startActivity(MemberEquityActivity.class);
                break;
            case R.id.huiyuanrenwu:
                startActivity(TaskListActivity.class);
                break;
            case R.id.tuijianren:
                myRecommender.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                request("https://www.shop.example/JSCM/index.php?m=App&c=APIUsers", myRecommender);
                break;
            case R.id.go_membership_rules:
                Intent intent = new Intent(AssociatorActivity.this, AgreementActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("catId", "14");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The token is read from SharedPreferences right before posting, so the growth request
        // carries the current stored session.
        getGrowthMethod.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        request("https://www.shop.example/JSCM/index.php?m=App&c=APIUsers", getGrowthMethod);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // The checks run in sign-in, recommender, growth order, and the first URL that contains
        // the matching getA() value wins.
        if (url.contains(userSignIn.getA())) {
            // If the dialog is already showing, the response is ignored, so the text currently on
            // display is not overwritten.
            if (dialog != null && dialog.isShowing()) {
            } else {
                dialog.show();
                UserSignInBean userSignInBean = gson.fromJson(conent, UserSignInBean.class);
                int today_score = userSignInBean.getToday_score();
                // Only nonzero parts are appended: a score of 5 with a grow of 0 gives
                // "本次签到所得积分5", and when both are zero the text is just the prefix.
                int today_grow = Integer.parseInt(userSignInBean.getToday_grow());
                String str = "本次签到所得";
                if (today_score != 0) {
                    str = str + "积分" + today_score;
                }
                if (today_grow != 0) {
                    str = str + "成长值" + today_grow;
                }
                signTxt.setText(str);
            }
        } else if (url.contains(myRecommender.getA())) {
            // The parsed bean is kept in a field and handed to MyRefereeActivity as a serializable
            // extra.
            myRecommenderBean = gson.fromJson(conent, MyRecommenderBean.class);
            Intent intent = new Intent(this, MyRefereeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("myRecommenderBean", myRecommenderBean);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (url.contains(getGrowthMethod.getA())) {
            GetGrowthMethodBean getGrowthMethodBean = gson.fromJson(conent, GetGrowthMethodBean.class);
            //当前等级原始图标
            loadOnImage("https://www.shop.example/JSCM/" + getGrowthMethodBean.getUserLevel().getUserInfo().getRankIcon_1(), mylv);

            // Looks for the system level whose levelGrow equals the user's own. Its startGrow then
            // sets the marker: "0" hides the label and its icon, while for example "300" shows
            // "300(保)". If several levels match, the last one decides; if none match, both views
            // keep their layout visibility.
            for (int i = 0; i < getGrowthMethodBean.getSysLevel().size(); i++) {
                if (getGrowthMethodBean.getSysLevel().get(i).getLevelGrow().equals(getGrowthMethodBean.getUserLevel().getUserInfo().getLevelGrow())) {
                    if (getGrowthMethodBean.getSysLevel().get(i).getStartGrow().equals("0")) {
                        bao_grow.setVisibility(View.GONE);
                        $(R.id.act_start_grow_img).setVisibility(View.GONE);
                    } else {
                        bao_grow.setText(getGrowthMethodBean.getSysLevel().get(i).getStartGrow()+ "(保)");
                        bao_grow.setVisibility(View.VISIBLE);
                        $(R.id.act_start_grow_img).setVisibility(View.VISIBLE);
                    }
                }
            }

            end_grow.setText(getGrowthMethodBean.getUserLevel().getUserInfo().getEndGrow());
            // The percent string is split at "%" and its first piece parsed, so "45%" gives a
            // progress of 45 out of the fixed maximum of 100. The secondary progress is set to the
            // full 100.
            String[] percent = getGrowthMethodBean.getUserLevel().getUserInfo().getPercent().split("%");
            mProgressBar.setMax(100);
            mProgressBar.setSecondaryProgress(100);                                    //设置二级进度值
            mProgressBar.setProgress(Integer.parseInt(percent[0]));                //设置当前进度
            growth.setVisibility(View.VISIBLE);
            growth.setText(getGrowthMethodBean.getUserLevel().getUserInfo().getUserGrowth());
            // The label is measured again here, so its width reflects the text set just above.
            growth.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int g = growth.getMeasuredWidth();
            int progress = mProgressBar.getMeasuredWidth();
            // a is the pixel offset of the progress end. With a 600 px bar at 45 percent, a is
            // 270. If the label is 80 px wide, its left margin becomes 190, so its right edge
            // lines up with that point. When a is smaller than the label width, the margin is
            // clamped to 0 so the label starts at the bar's left edge.
            int a = (progress * Integer.parseInt(percent[0])) / 100;
            if ((a - g) >= 0) {      //控制growth显示位置
                Utils.setMargins(growth, a - g, Utils.dipToPixel(this, 4), 0, Utils.dipToPixel(this, 8));
            } else {
                Utils.setMargins(growth, 0, Utils.dipToPixel(this, 4), 0, Utils.dipToPixel(this, 8));
            }
            // Shows the level expiry time exactly as the server sent it, after a fixed prefix.
            growthTxt.setText("当前等级有效期至:" + getGrowthMethodBean.getUserLevel().getUserInfo().getLevenOverdueTime());
        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // For an empty sign-in result, the server's "msg" field is shown as a short toast; content
        // that cannot be parsed as JSON is only printed as a stack trace.
        if (url.contains(userSignIn.getA())) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(content);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.contains(myRecommender.getA())) {
            // An empty recommender result is logged and opens RefereeActivity instead of
            // MyRefereeActivity.
            Log.e("myRecommender: ", content);
            startActivity(RefereeActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog before the activity window goes away avoids a leaked-window error,
        // and clearing the field drops the reference to it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
