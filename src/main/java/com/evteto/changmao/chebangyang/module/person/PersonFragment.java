/*
 * Shows the signed-in user's personal centre: name, avatar, membership icon, order-status badges,
 * four counters, a notice marquee, and a grid of shortcuts to other screens. Data arrives in two
 * chained requests: refreshView asks for user info, and its success caches the profile in
 * SharedPreferencesUtils and then asks for the user-centre summary. That summary fills
 * userCenterBean, which the badges, counters, marquee and membership clicks read from. Every click
 * first checks the stored login flag and sends a logged-out user to LoginActivity. A separate
 * sign-in request reports its reward in a reusable dialog, or shows the server's msg as a toast on
 * failure.
 */
package com.evteto.changmao.chebangyang.module.person;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.login.GetUserInfo;
import com.evteto.changmao.chebangyang.api.userCenter.UserCenter;
import com.evteto.changmao.chebangyang.api.userSignIn.UserSignIn;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.bean.PersonItemBean;
import com.evteto.changmao.chebangyang.bean.UserCenterBean;
import com.evteto.changmao.chebangyang.bean.UserInfoBean;
import com.evteto.changmao.chebangyang.bean.UserSignInBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.NoviceGiftActivity;
import com.evteto.changmao.chebangyang.widget.MyNoScollGridView;
import com.evteto.changmao.chebangyang.module.ntegralmall.IntegralMallActivity;
import com.evteto.changmao.chebangyang.module.person.bank_card.BankCardBindingActivity;
import com.evteto.changmao.chebangyang.module.person.collectionfolder.CollectionFolderActivity;
import com.evteto.changmao.chebangyang.module.person.coupon.CouponActivity;
import com.evteto.changmao.chebangyang.module.person.e_invoice.ElectronicInvoiceHeaderActivity;
import com.evteto.changmao.chebangyang.module.person.historyList.BrowsHistoryActivity;
import com.evteto.changmao.chebangyang.module.person.integral.IntegralCenterActivity;
import com.evteto.changmao.chebangyang.module.person.inviting.InvitingFriendsActivity;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.membership.AssociatorActivity;
import com.evteto.changmao.chebangyang.module.person.membership.MemberEquityRecordActivity;
import com.evteto.changmao.chebangyang.module.person.mycar.GarageActivity;
import com.evteto.changmao.chebangyang.module.person.news.AfficheInfoActivity;
import com.evteto.changmao.chebangyang.module.person.news.NewsActivity;
import com.evteto.changmao.chebangyang.module.person.order.MyOrderActivity;
import com.evteto.changmao.chebangyang.module.person.purse.PurseActivity;
import com.evteto.changmao.chebangyang.module.person.setpersion.SetPersonActivity;
import com.evteto.changmao.chebangyang.module.person.setpersion.SetUpActivity;
import com.evteto.changmao.chebangyang.module.person.tasklist.TaskListActivity;
import com.evteto.changmao.chebangyang.module.shopcar.ShopCarsActivity;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CustomerMarqueeView;
import com.evteto.changmao.chebangyang.widget.badges.BGABadgeImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks: one onClick covers the fixed views and one onItemClick covers the
 * shortcut grid, both wired up in setListener after initView has looked up the views.
 */
public class PersonFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView touxiang;
    private View view1;
    /**
     * Built once in initView around view1 and reused for every sign-in result; onDestroy nulls it,
     * after which sign-in responses are ignored.
     */
    private Dialog dialog;
    private android.widget.TextView signTxt;
    private ImageView set_up_img;
    private TextView name;
    private BGABadgeImageView daifukuan;
    private BGABadgeImageView daifuwu;
    private BGABadgeImageView daishouhuo;
    private BGABadgeImageView daipingjia;
    private BGABadgeImageView tuihuo;
    private MyNoScollGridView mGridView;
    private TextView myOrder;
    private MyPersonFmAdapter mAdapter;
    private BGABadgeImageView news;
    private TextView sign;
    private LinearLayout personTille;
    private View viewBg;
    /**
     * Request object for user info; its tokenId is refreshed from SharedPreferencesUtils just
     * before each request, so the object can be reused.
     */
    private GetUserInfo getUserInfo = new GetUserInfo();
    private UserSignIn userSignIn = new UserSignIn();
    private ImageView huiyuantequan_txt;
    private UserCenter userCenter = new UserCenter();
    /**
     * Stays null until the first user-centre response arrives; until then the membership intents
     * carry a null "userCenterBean" extra.
     */
    private UserCenterBean userCenterBean;
    private TextView favoritesCount;//收藏夹数量
    private TextView browsHistoryCount;//浏览历史数量
    private TextView bankCardCount;//银行卡数量
    private TextView couponsCount;//优惠券数量
    private CustomerMarqueeView customerMarqueeView;//公告
    private RelativeLayout mRelativeLayout;//跑马灯布局
    /**
     * Reused backing list for the marquee, cleared before each refill so repeated refreshes don't
     * pile up titles.
     */
    private List<String> marqueeText = new ArrayList<>();

    /**
     * Factory with no arguments; the fragment reads everything it needs from
     * SharedPreferencesUtils rather than from a Bundle.
     */
    public static PersonFragment newInstance() {
        return new PersonFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * BaseFragment inflates this layout, which is why onCreateView only delegates to super.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_person_too;
    }

    /**
     * Runs once the layout exists, so every findViewById here resolves against
     * fragment_person_too, except signTxt, which lives in the separately inflated dialog layout.
     */
    @Override
    protected void initView() {
        super.initView();
        favoritesCount = (TextView) findViewById(R.id.favorites_count_txt);
        browsHistoryCount = (TextView) findViewById(R.id.brows_history_count_txt);
        bankCardCount = (TextView) findViewById(R.id.bank_card_count_txt);
        couponsCount = (TextView) findViewById(R.id.coupons_count_txt);
        customerMarqueeView = (CustomerMarqueeView) findViewById(R.id.fm_per_marquee_view);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.fm_per_top_news_lly);
        // The sign-in dialog's view is inflated with no parent because it becomes the dialog's
        // content rather than part of the fragment layout.
        view1 = (View) LayoutInflater.from(getContext()).inflate(R.layout.dialog_sign_view, null);
        signTxt = (android.widget.TextView) view1.findViewById(R.id.dialog_sign_txt);
        dialog = new Dialog(getContext(), R.style.CenterDialogTheme);
        dialog.setContentView(view1);
        news = (BGABadgeImageView) findViewById(R.id.news_img);
        sign = (android.widget.TextView) findViewById(R.id.sign_every_day_txt);
        set_up_img = (ImageView) findViewById(R.id.set_up_img);
        touxiang = ((ImageView) findViewById(R.id.circle_iv));
        // The bundled default avatar is shown first so the circle is never empty; refreshView or
        // the user-info response replace it when a photo path is cached.
        loadOnRoundImage("drawable://" + R.drawable.setup_headpic_default, touxiang);
        huiyuantequan_txt = (ImageView) findViewById(R.id.huiyuantequan_txt);
        huiyuantequan_txt.setVisibility(View.INVISIBLE);
        name = (TextView) findViewById(R.id.name_txt);
        daifukuan = (BGABadgeImageView) findViewById(R.id.daifukuan_txt);
        daifuwu = (BGABadgeImageView) findViewById(R.id.daifuwu_txt);
        daishouhuo = (BGABadgeImageView) findViewById(R.id.daishouhuo_txt);
        daipingjia = (BGABadgeImageView) findViewById(R.id.daipingjia_txt);
        tuihuo = (BGABadgeImageView) findViewById(R.id.tuihuo_txt);
        mGridView = (MyNoScollGridView) findViewById(R.id.gv_person);
        myOrder = (TextView) findViewById(R.id.my_order_txt);
        touxiang.setFocusable(true);
        touxiang.setFocusableInTouchMode(true);
        // The order of this list fixes the grid positions that onItemClick switches on: 0 cart, 1
        // member centre, 2 my rights, 3 points centre, 4 points mall, 5 wallet, 6 garage, 7
        // e-invoice, 8 member tasks, 9 invite friends. Reordering or inserting items here means
        // updating onItemClick too.
        List<PersonItemBean> list = new ArrayList<>();
        PersonItemBean p1 = new PersonItemBean(R.drawable.shopcar_person, "购物车", "");
        PersonItemBean p2 = new PersonItemBean(R.drawable.huiyuanzhongxin, "会员中心", "");
        PersonItemBean p22 = new PersonItemBean(R.drawable.wodequanyi, "我的权益", "");
        PersonItemBean p3 = new PersonItemBean(R.drawable.jifenzhongxin, "积分中心", "");
        PersonItemBean p4 = new PersonItemBean(R.drawable.iconfont_zhuanshi, "积分商城", "");
        PersonItemBean p5 = new PersonItemBean(R.drawable.qianbao_person, "我的钱包", "");
        PersonItemBean p6 = new PersonItemBean(R.drawable.wodecheku_person, "我的车库", "");
        PersonItemBean p9 = new PersonItemBean(R.drawable.dianzifapiao_person, "电子发票", "");
        PersonItemBean p10 = new PersonItemBean(R.drawable.gerenrenwu, "会员任务", "");
        PersonItemBean p11 = new PersonItemBean(R.drawable.yaoqinghaoyou, "邀请好友", "");
        list.add(p1);
        list.add(p2);
        list.add(p22);
        list.add(p3);
        list.add(p4);
        list.add(p5);
        list.add(p6);
        list.add(p9);
        list.add(p10);
        list.add(p11);
        mAdapter = new MyPersonFmAdapter(list, getContext(), R.layout.item_person_gv);
        mGridView.setAdapter(mAdapter);
        // Only a logged-in user triggers the network refresh here; a logged-out user keeps the
        // layout defaults until onStart sees the revise flag.
        if (SharedPreferencesUtils.getLogin(getContext())) {
            refreshView();
        }
        personTille = (LinearLayout) findViewById(R.id.person_fm_tllle);
        viewBg = findViewById(R.id.view_person_fm_bg);
        // Switches the activity to an immersive status bar, then pads the title bar and background
        // view through setPaddingSmart so they line up with it.
        StatusBarUtil.immersive(getActivity());
        StatusBarUtil.setPaddingSmart(getContext(), personTille);
        StatusBarUtil.setPaddingSmart(getContext(), viewBg);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // A tap anywhere on the dialog's content dismisses it; the isShowing check keeps a second
        // tap from dismissing an already hidden dialog.
        view1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();//隐藏dialog
            }
        });
        findViewById(R.id.fm_novice_gift_img).setOnClickListener(this);//新手有礼
        findViewById(R.id.text_brows_history).setOnClickListener(this);//浏览历史
        findViewById(R.id.shoucang_lly).setOnClickListener(this);//收藏夹
        findViewById(R.id.yinhangka_lly).setOnClickListener(this);//银行卡
        findViewById(R.id.youhuiquan_txt).setOnClickListener(this);//优惠劵
        touxiang.setOnClickListener(this);//头像
        sign.setOnClickListener(this);//签到
        set_up_img.setOnClickListener(this);//设置
        name.setOnClickListener(this);
        daifukuan.setOnClickListener(this);
        daifuwu.setOnClickListener(this);
        daishouhuo.setOnClickListener(this);
        daipingjia.setOnClickListener(this);
        tuihuo.setOnClickListener(this);
        huiyuantequan_txt.setOnClickListener(this);
        mGridView.setOnItemClickListener(this);
        myOrder.setOnClickListener(this);
        news.setOnClickListener(this);

        // Opens the notice under the marquee's current position. This is not gated by the login
        // check that onClick applies, and it reads userCenterBean, which only the user-centre
        // response sets.
        customerMarqueeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onClick: ", "" + customerMarqueeView.getCurrentIndex());
                // A null notice list means nothing is opened; a notice with empty content is also
                // skipped, so only notices with a body lead to AfficheInfoActivity.
                if (userCenterBean.getAffiche() != null) {
                    Intent intent = new Intent(getActivity(), AfficheInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // With one notice the marquee holds its title twice, so the current index can
                    // be 1 while the notice list has only entry 0; this branch therefore always
                    // reads entry 0.
                    if (userCenterBean.getAffiche().size() == 1) {
                        if (!userCenterBean.getAffiche().get(0).getNoticeContent().isEmpty()) {
                            bundle.putString("noticeId", userCenterBean.getAffiche().get(0).getNoticeId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else if (userCenterBean.getAffiche().size() >= 1) {
                        // With two or more notices, the marquee list and the notice list share
                        // indices one to one, so the marquee's current index picks the matching
                        // notice id.
                        if (!userCenterBean.getAffiche().get(customerMarqueeView.getCurrentIndex()).getNoticeContent().isEmpty()) {
                            bundle.putString("noticeId", userCenterBean.getAffiche().get(customerMarqueeView.getCurrentIndex()).getNoticeId());

                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shared handler for every fixed view. When logged out, any tap opens LoginActivity for result
     * with request code 1, whatever view was tapped.
     */
    @Override
    public void onClick(View view) {
        if (!SharedPreferencesUtils.getLogin(getContext())) {//未登录
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivityForResult(intent, 1);
        } else {
            switch (view.getId()) {
                case R.id.set_up_img:
                    Intent intent = new Intent(getActivity(), SetUpActivity.class);
                    startActivityForResult(intent, 1);
                    break;
                case R.id.news_img:
                    startActivity(new Intent(getActivity(), NewsActivity.class));
                    break;
                case R.id.circle_iv:
                    startActivity(new Intent(getActivity(), SetPersonActivity.class));
                    break;
                case R.id.huiyuantequan_txt://会员权益
                    Intent intent2 = new Intent(getActivity(), AssociatorActivity.class);
                    intent2.putExtra("userCenterBean", userCenterBean);
                    startActivity(intent2);
                    break;
                // The sign-in request carries only the current tokenId; its outcome is handled in
                // requestSuccess or flagFailed, matched by the userSignIn URL.
                case R.id.sign_every_day_txt://签到
                    userSignIn.tokenId = SharedPreferencesUtils.getTokenId(getContext());
                    request("https://www.carshop.example/api/index.php?m=App&c=APIUsers", userSignIn);
                    break;
                case R.id.text_brows_history:
                    startActivity(new Intent(getActivity(), BrowsHistoryActivity.class));
                    break;
                case R.id.youhuiquan_txt:
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                    break;
                // Each order entry opens MyOrderActivity with a fixed "orderStatus" extra: an
                // empty string for the full list, and "-2", "0,1,2,6", "3,5", "4" or "refund" for
                // the five badge views below.
                case R.id.my_order_txt:
                    startActivityToMyOrderActivity("");
                    break;
                case R.id.daifukuan_txt:
                    startActivityToMyOrderActivity("-2");
                    break;
                case R.id.daifuwu_txt:
                    startActivityToMyOrderActivity("0,1,2,6");
                    break;
                case R.id.daishouhuo_txt:
                    startActivityToMyOrderActivity("3,5");
                    break;
                case R.id.daipingjia_txt:
                    startActivityToMyOrderActivity("4");
                    break;
                case R.id.tuihuo_txt:
                    startActivityToMyOrderActivity("refund");
                    break;
                case R.id.shoucang_lly:
                    startActivity(new Intent(getActivity(), CollectionFolderActivity.class));
                    break;
                case R.id.yinhangka_lly:
                    startActivity(new Intent(getActivity(), BankCardBindingActivity.class));
                    break;
                case R.id.fm_novice_gift_img://新手有礼
                    Intent intents = new Intent(getActivity(), NoviceGiftActivity.class);
                    startActivity(intents);
                    break;
            }
        }
    }

    /**
     * Shared by the six order entries; orderStatus is passed through unchanged as a String extra.
     */
    void startActivityToMyOrderActivity(String orderStatus) {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        intent.putExtra("orderStatus", orderStatus);
        startActivity(intent);
    }

    /**
     * Grid taps use the same login gate as onClick, but also show a "请登录" toast before opening
     * LoginActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!SharedPreferencesUtils.getLogin(getContext())) {//未登录
            Utils.showShortToast(getContext(), "请登录");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivityForResult(intent, 1);
        } else {
            // Positions follow the list built in initView, e.g. tapping the seventh cell gives
            // position 6 and opens GarageActivity; a position outside 0 to 9 does nothing.
            if (position == 6) {
                startActivity(new Intent(getActivity(), GarageActivity.class));
            } else if (position == 5) {
                startActivity(new Intent(getActivity(), PurseActivity.class));
            } else if (position == 7) {
                startActivity(new Intent(getActivity(), ElectronicInvoiceHeaderActivity.class));
            } else if (position == 4) {
                startActivity(new Intent(getActivity(), IntegralMallActivity.class));
            } else if (position == 1) {
                Intent intent = new Intent(getActivity(), AssociatorActivity.class);
                intent.putExtra("userCenterBean", userCenterBean);
                startActivity(intent);
            } else if (position == 3) {
                startActivity(new Intent(getActivity(), IntegralCenterActivity.class));
            } else if (position == 0) {
                startActivity(new Intent(getActivity(), ShopCarsActivity.class));
            } else if (position == 9) {
                startActivity(new Intent(getActivity(), InvitingFriendsActivity.class));
            } else if (position == 8) {//会员任务
                // The task list is the only grid entry started for a result, with request code 8.
                startActivityForResult(new Intent(getActivity(), TaskListActivity.class), 8);
            } else if (position == 2) {//我的权益
                startActivity(new Intent(getActivity(), MemberEquityRecordActivity.class));
            }
        }
    }

    /**
     * Dismissing the dialog here keeps it from outliving the fragment's window; nulling it makes
     * the sign-in branch of requestSuccess skip any late response.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();//隐藏dialog
            dialog = null;
        }
    }

    /**
     * Results from the login, settings and task-list screens are not acted on here; returning from
     * them refreshes the view only when onStart finds the revise flag set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * onStart runs whenever the fragment becomes visible again, so other screens can request a
     * refresh by setting the revise flag.
     */
    @Override
    public void onStart() {
        super.onStart();

        // The flag is cleared right after refreshView so later starts don't re-request until
        // something sets it again.
        if (SharedPreferencesUtils.isUserInfoIsRevise(getContext())) {
            refreshView();
            SharedPreferencesUtils.putUserInfoIsRevise(getContext(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 刷新界面
     */
    public void refreshView() {
        // Logged out: every field goes back to its default and the notice bar is hidden, with no
        // request sent.
        if (!SharedPreferencesUtils.getLogin(getContext())) {//未登录不执行网络请求
            // Clickable so that a tap on the placeholder name reaches onClick, which sends a
            // logged-out user to login.
            name.setText("请登录");
            name.setClickable(true);//可点
            loadOnRoundImage("drawable://" + R.drawable.setup_headpic_default, touxiang);
            huiyuantequan_txt.setVisibility(View.INVISIBLE);

            favoritesCount.setText("0");
            browsHistoryCount.setText("0");
            bankCardCount.setText("0");
            couponsCount.setText("0");

            daishouhuo.hiddenBadge();
            daifukuan.hiddenBadge();
            daifuwu.hiddenBadge();
            daipingjia.hiddenBadge();
            tuihuo.hiddenBadge();
            news.hiddenBadge();

            mRelativeLayout.setVisibility(View.GONE);
        } else {
            // The request is sent first and the cached profile is shown straight away, so the
            // screen has a name and avatar before the response overwrites them.
            getUserInfo.tokenId = SharedPreferencesUtils.getTokenId(getContext());
            request("https://www.carshop.example/api/index.php?m=App&c=APIPublic", getUserInfo);
            // The display name prefers userName and falls back to loginName when userName is null
            // or empty.
            if (SharedPreferencesUtils.getUserName(getContext()) != null && !SharedPreferencesUtils.getUserName(getContext()).isEmpty()) {
                name.setText(SharedPreferencesUtils.getUserName(getContext()));//userName
            } else {
                name.setText(SharedPreferencesUtils.getLoginName(getContext()));//loginName
            }
            name.setClickable(false);//不可点
            if (SharedPreferencesUtils.getUserPhoto(getContext()) != null) {//头像
                if (SharedPreferencesUtils.getUserPhoto(getContext()).contains("http")) {
                    loadOnRoundImage(SharedPreferencesUtils.getUserPhoto(getContext()), touxiang);
                } else {
                    loadOnRoundImage("https://www.carshop.example/api/" + SharedPreferencesUtils.getUserPhoto(getContext()), touxiang);
                }
            }
        }
    }

    /**
     * Dispatches on which request object's getA() value the URL contains, checking user info, then
     * sign-in, then user centre; the first match wins.
     */
    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // The user-info response overwrites the cached profile, wallet balances and withdrawal
        // limits and rate, so other screens reading SharedPreferencesUtils see the fresh values.
        if (url.contains(getUserInfo.getA())) {
            UserInfoBean userInfoBean = gson.fromJson(conent, UserInfoBean.class);
            SharedPreferencesUtils.putUserSex(getContext(), userInfoBean.getData().getUserSex());
            SharedPreferencesUtils.putLoginName(getContext(), userInfoBean.getData().getLoginName());
            // A null photo leaves the previously cached one in place rather than clearing it.
            if (userInfoBean.getData().getUserPhoto() != null) {
                SharedPreferencesUtils.putUserPhoto(getContext(), userInfoBean.getData().getUserPhoto());
            }
            SharedPreferencesUtils.putUserName(getContext(), userInfoBean.getData().getUserName());
            SharedPreferencesUtils.putUserPhone(getContext(), userInfoBean.getData().getUserPhone());//初始化手机号码
            SharedPreferencesUtils.putUserPay(getContext(), userInfoBean.getData().getPayPwd());
            SharedPreferencesUtils.putUserMoney(getContext(), userInfoBean.getData().getUserMoney());//用户余额
            SharedPreferencesUtils.putUserCashBackMoney(getContext(), userInfoBean.getData().getUserCashBackMoney());//提成钱包余额
            SharedPreferencesUtils.putCashStartMoney(getContext(), userInfoBean.getData().getCashStartMoney());//提现最小值
            SharedPreferencesUtils.putCashEndMoney(getContext(), userInfoBean.getData().getCashEndMoney());//提现最大值
            SharedPreferencesUtils.putCashRate(getContext(), userInfoBean.getData().getCashRate());//提现费率

            // Same name rule as refreshView, applied to the fresh response: userName unless it is
            // null or empty, else loginName.
            if (userInfoBean.getData().getUserName() != null) {
                if (userInfoBean.getData().getUserName().isEmpty()) {
                    name.setText(userInfoBean.getData().getLoginName());
                } else {
                    name.setText(userInfoBean.getData().getUserName());
                }
            } else {
                name.setText(userInfoBean.getData().getLoginName());
            }
            name.setClickable(false);//不可点
            if (SharedPreferencesUtils.getUserPhoto(getContext()) != null) {//头像
                if (SharedPreferencesUtils.getUserPhoto(getContext()).contains("http")) {
                    loadOnRoundImage(SharedPreferencesUtils.getUserPhoto(getContext()), touxiang);
                } else {
                    loadOnRoundImage("https://www.carshop.example/api/" + SharedPreferencesUtils.getUserPhoto(getContext()), touxiang);
                }
            }
            // The user-centre request is chained here, so it only goes out after user info
            // succeeds; requestNoDialog keeps a second loading dialog from appearing.
            userCenter.tokenId = SharedPreferencesUtils.getTokenId(getContext());
            requestNoDialog("https://www.carshop.example/api/index.php?m=App&c=APIUsers", userCenter);
        } else if (url.contains(userSignIn.getA())) {
            // The response is parsed only when the dialog exists and is hidden; a second response
            // while the dialog is up, or one arriving after onDestroy, is dropped.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
                // today_grow arrives as a string and is parsed to an int, while today_score is
                // already an int.
                UserSignInBean userSignInBean = gson.fromJson(conent, UserSignInBean.class);
                int today_score = userSignInBean.getToday_score();
                int today_grow = Integer.parseInt(userSignInBean.getToday_grow());
                // Zero rewards are left out of the message; e.g. three days in a row, score 5 and
                // grow 0 gives "恭喜你连续签到3天,获得5点积分".
                String show = "恭喜你连续签到" + userSignInBean.getToday_continuous() + "天,获得";
                if (today_score != 0) {
                    show = show + today_score + "点积分";
                }
                if (today_grow != 0) {
                    show = show + "成长值" + today_grow + "点成长值";
                }
                signTxt.setText(show);
            }
        } else if (url.contains(userCenter.getA())) {/*用户中心*/
            // Kept in a field because the marquee click and both membership entries read it later.
            userCenterBean = gson.fromJson(conent, UserCenterBean.class);
            huiyuantequan_txt.setVisibility(View.VISIBLE);
            // The membership icon is hidden until this response, then loaded from the server base
            // plus the rank icon path.
            loadOnImage("https://www.carshop.example/api/" + userCenterBean.getUserInfo().getRankIcon_1(), huiyuantequan_txt);//会员等级

            favoritesCount.setText(userCenterBean.getFavoritesCount());
            browsHistoryCount.setText(userCenterBean.getBrowsHistoryCount());
            bankCardCount.setText(userCenterBean.getBankCardCount());
            couponsCount.setText(userCenterBean.getCouponsCount());

            // Each order badge shows its count as text when it is above zero, e.g. 3 gives a "3"
            // badge; zero or less hides it, so stale badges from an earlier refresh are cleared.
            if (userCenterBean.getOrderCount().getWaitForPayCount() > 0) {
                daifukuan.showTextBadge(userCenterBean.getOrderCount().getWaitForPayCount() + "");
            } else {
                daifukuan.hiddenBadge();
            }

            if (userCenterBean.getOrderCount().getWaitForSendOutCount() > 0) {
                daifuwu.showTextBadge(userCenterBean.getOrderCount().getWaitForSendOutCount() + "");
            } else {
                daifuwu.hiddenBadge();
            }

            if (userCenterBean.getOrderCount().getWaitForReceiptCount() > 0) {
                daishouhuo.showTextBadge(userCenterBean.getOrderCount().getWaitForReceiptCount() + "");
            } else {
                daishouhuo.hiddenBadge();
            }

            if (userCenterBean.getOrderCount().getWaitForAppraisesCount() > 0) {
                daipingjia.showTextBadge(userCenterBean.getOrderCount().getWaitForAppraisesCount()+ "");
            } else {
                daipingjia.hiddenBadge();
            }

            if (userCenterBean.getOrderCount().getCancelCount() > 0) {
                tuihuo.showTextBadge(userCenterBean.getOrderCount().getCancelCount()+ "");
            } else {
                tuihuo.hiddenBadge();
            }

            // The message count comes back as a string; it is parsed for the comparison but shown
            // as received.
            if (Integer.parseInt(userCenterBean.getMsgCount()) > 0) {
                news.showTextBadge(userCenterBean.getMsgCount());
            } else {
                news.hiddenBadge();
            }
            // An empty notice list hides the whole marquee row; otherwise the row is shown and the
            // marquee is refilled and restarted.
            if (userCenterBean.getAffiche().size() == 0) {
                mRelativeLayout.setVisibility(View.GONE);
            } else {
                mRelativeLayout.setVisibility(View.VISIBLE);
                // Cleared first because this branch runs on every refresh and the list is reused.
                marqueeText.clear();
                for (int i = 0; i < userCenterBean.getAffiche().size(); i++) {
                    marqueeText.add(userCenterBean.getAffiche().get(i).getNoticeTitle());
                }
                // a single notice is listed twice so the marquee still scrolls
                if (userCenterBean.getAffiche().size() == 1) {
                    marqueeText.add(userCenterBean.getAffiche().get(0).getNoticeTitle());
                }


                customerMarqueeView.setContentList(marqueeText);
                customerMarqueeView.start();
            }

        }
    }

    /**
     * Converts dp to pixels using the screen density, rounding to the nearest pixel.
     */
    private int dip2Px(float dip) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds rather than truncates, e.g. 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5 px, and 10 dp at density 2.0 gives 20.5, which is cast to 20.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * Only sign-in failures get extra handling: the response's "msg" field is shown as a toast. If
     * it isn't valid JSON or has no "msg", the stack trace is printed and no toast appears.
     */
    @Override
    protected void flagFailed(String url, String content) {
        super.flagFailed(url, content);

        if (url.contains(userSignIn.getA())) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(getContext(), msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
