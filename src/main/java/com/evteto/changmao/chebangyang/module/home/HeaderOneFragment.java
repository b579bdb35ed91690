/*
 * Builds the home header's grid of service shortcuts and decides where each tap goes. initView
 * makes this fragment the click listener for nine views, and onClick tells them apart by view id.
 * Most entries read the stored login flag first and send the user to LoginActivity when it is
 * false. Maintenance, tyre and battery also need a saved car, and without one they go through
 * addCarBrand to GarageActivity. Wash, tyre and battery all open BeautyAndWashActivity and differ
 * only in the businessScope extra, while used car and special offer share UsedCarListActivity and
 * differ only in usedcarType.
 */
package com.evteto.changmao.chebangyang.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.BeautyAndWashActivity;
import com.evteto.changmao.chebangyang.module.home.maintain.MaintainShopListActivity;
import com.evteto.changmao.chebangyang.module.home.roadservice.RoadSideServiceActivity;
import com.evteto.changmao.chebangyang.module.home.usedcar.UsedCarListActivity;
import com.evteto.changmao.chebangyang.module.home.usedcarprice.UsedCarPriceActivity;
import com.evteto.changmao.chebangyang.module.home.weizhangchaxun.WeizhangActivity;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.mycar.GarageActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

/**
 * content 首页-header一fragment
 */


public class HeaderOneFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static, so each newInstance call overwrites the value that every instance of this fragment
     * sees.
     */
    private static SetMyCar setCar;

    /**
     * Stores the callback in the static field, then returns a new fragment that has no arguments
     * bundle.
     */
    public static HeaderOneFragment newInstance(SetMyCar setCarStr) {
        setCar=setCarStr;
        return new HeaderOneFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * initView looks up its view ids in this layout.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_header_one;
    }

    @Override
    protected void initView() {
        super.initView();
        // Every shortcut goes to the single onClick below. A view added here needs a matching case
        // there, because an id with no case falls out of the switch and does nothing.
        findViewById(R.id.meirongxiche).setOnClickListener(this);//美容洗车
        findViewById(R.id.second_hand_car).setOnClickListener(this);//二手车
        findViewById(R.id.textView_weizhang).setOnClickListener(this);//违章查询
        findViewById(R.id.baoyang_txt).setOnClickListener(this);//保养
        findViewById(R.id.huanluntai_txt).setOnClickListener(this);//换轮胎
        findViewById(R.id.road_side_service_txt).setOnClickListener(this);//私道救援
        findViewById(R.id.change_dianping_txt).setOnClickListener(this);//换电瓶
        findViewById(R.id.user_car_price).setOnClickListener(this);//查车价
        findViewById(R.id.tehui_car).setOnClickListener(this);//特惠车
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;
        switch (id) {
            case R.id.meirongxiche://美容洗车
                // The login flag is read from SharedPreferences on each tap, so a login made
                // elsewhere takes effect without recreating the fragment. When the flag is false,
                // the user gets a toast and LoginActivity, and the requested screen is not opened
                // afterwards.
                if (!SharedPreferencesUtils.getLogin(getContext())) {//未登录
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    intent = new Intent(getActivity(), BeautyAndWashActivity.class);
                    Bundle bundle = new Bundle();//businessScope 1 美容洗车 6 换轮胎 7 换电瓶
                    // The scope is passed as a String, not an int, so the receiving screen has to
                    // read it as a string extra.
                    bundle.putString("businessScope", "1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.second_hand_car://二手车
                // Used cars open with no login check. This case passes usedcarType "0", and the
                // special-offer case passes "1" to the same activity.
                intent = new Intent(getActivity(), UsedCarListActivity.class);
                Bundle bundle = new Bundle();//usedcarType 0为二手车 1为特惠车
                bundle.putString("usedcarType", "0");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.textView_weizhang://违章查询
                if (!SharedPreferencesUtils.getLogin(getContext())) {//未登录
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), WeizhangActivity.class));
                }
                break;
            case R.id.baoyang_txt://保养
                if (!SharedPreferencesUtils.getLogin(getContext())) {//未登录
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // Maintenance also needs a saved car. A non-null getMyCar opens the shop list,
                    // and null leads to addCarBrand instead.
                    if (SharedPreferencesUtils.getMyCar(getContext()) != null) {
                        startActivity(new Intent(getActivity(), MaintainShopListActivity.class));
                    } else if (SharedPreferencesUtils.getMyCar(getContext()) == null) {
                        addCarBrand();
                    }
                }
                break;
            case R.id.huanluntai_txt://换轮胎
                if (!SharedPreferencesUtils.getLogin(getContext())) {//未登录
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (SharedPreferencesUtils.getMyCar(getContext()) != null) {
                        intent = new Intent(getActivity(), BeautyAndWashActivity.class);
                        Bundle bundle1 = new Bundle();//businessScope 1 美容洗车 6 换轮胎 7 换电瓶
                        // Same target and extra key as the wash case; only the scope value
                        // differs.
                        bundle1.putString("businessScope", "6");
                        intent.putExtras(bundle1);
                        startActivity(intent);
                    } else if (SharedPreferencesUtils.getMyCar(getContext()) == null) {
                        addCarBrand();
                    }
                }
                break;
            case R.id.road_side_service_txt://私道救援
                // Roadside service opens for everyone, logged in or not.
                startActivity(new Intent(getActivity(), RoadSideServiceActivity.class));
                break;
            case R.id.change_dianping_txt://换电瓶
                if (!SharedPreferencesUtils.getLogin(getContext())) {//未登录
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (SharedPreferencesUtils.getMyCar(getContext()) != null) {
                        intent = new Intent(getActivity(), BeautyAndWashActivity.class);
                        Bundle bundle2 = new Bundle();//businessScope 1 美容洗车 6 换轮胎 7 换电瓶
                        bundle2.putString("businessScope", "7");
                        intent.putExtras(bundle2);
                        startActivity(intent);
                    } else if (SharedPreferencesUtils.getMyCar(getContext()) == null) {
                        addCarBrand();
                    }
                }
                break;
            case R.id.user_car_price://查车价
                if (!SharedPreferencesUtils.getLogin(getContext())) {//未登录
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UsedCarPriceActivity.class));
                }
                break;
            case R.id.tehui_car://特惠车
                intent = new Intent(getActivity(), UsedCarListActivity.class);
                Bundle bundle3 = new Bundle();//usedcarType 0为二手车 1为特惠车
                bundle3.putString("usedcarType", "1");
                intent.putExtras(bundle3);
                startActivity(intent);
                break;

        }
    }

    /**
     * Asks the user to add a default car, then opens GarageActivity with the extra activity="home"
     * and request code 2. After the garage closes, the original shortcut is not reopened, so the
     * user has to tap it again.
     */
    private void addCarBrand() {
        Utils.showShortToast(getContext(), "请添加默认车辆");

        Intent intent = new Intent(getContext(), GarageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "home");
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
    }

    /**
     * Ignores requestCode, resultCode and data. It only re-reads the saved car and logs it, or
     * logs "NULL" when none is stored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SharedPreferencesUtils.getMyCar(getContext()) == null) {
            Log.e("onActivityResult: ", "NULL");
        } else {
            Log.e("onActivityResult: ", SharedPreferencesUtils.getMyCar(getContext()));
        }

    }
    /**
     * Single-method callback that takes a car string; this fragment only stores the instance it is
     * given.
     */
    public interface SetMyCar{
        void myCar(String car);
    }
}
