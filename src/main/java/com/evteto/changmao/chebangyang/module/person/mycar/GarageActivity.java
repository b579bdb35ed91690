/*
 * Lists the signed-in user's cars and lets them add, edit, delete or mark one as the default.
 * Every server call goes through the base class's request() to one endpoint. Replies come back
 * through requestSuccess or getEmptyData, which tell them apart by whether the returned url
 * contains each request object's getA() value. The list field is shared with the adapter. A
 * car-list reply replaces its contents and saves the default car's name in preferences. A delete
 * or a default change re-fetches the list, except that when the screen is opened with activity
 * "home", a successful default change saves that car's name, returns result 1 and finishes.
 */
package com.evteto.changmao.chebangyang.module.person.mycar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.editCar.DelCar;
import com.evteto.changmao.chebangyang.api.editCar.GetUsersCarList;
import com.evteto.changmao.chebangyang.api.editCar.SetDefaultCar;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetUsersCarListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.choosecarmode.ChooseCarModeActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GarageActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView garage_act_lv;
    private TextView emptyView;
    private GarageAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place (clear/addAll), so the adapter
     * sees new data without being rebuilt.
     */
    private ArrayList<GetUsersCarListBean.DataBean> list;
    /**
     * The request objects are reused for every call; their tokenId and carId fields are filled in
     * just before each request.
     */
    private GetUsersCarList getUsersCarList = new GetUsersCarList();
    private DelCar delCar = new DelCar();
    private SetDefaultCar setDefaultCar = new SetDefaultCar();
    private boolean isNeedColose = false;      // 是否需要关闭该界面
    /**
     * Position of the car whose set-default request is pending; it is read when the reply arrives
     * so that car's name can be saved.
     */
    private int setDefaut;      // 要设为默认车的位置

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_subtitle:
                // Request code 1 is shared with the edit screen opened from a row, so
                // onActivityResult handles a return from either one the same way.
                Intent intent = new Intent(this, ChooseCarModeActivity.class);
                intent.putExtra("activity", "EditMyCarActivity");
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a child result code of 1 triggers a reload; any other result leaves the list as it
        // is.
        if (requestCode == 1 && resultCode == 1) {      // 表示添加或者编辑成功
            request("https://www.carclub.example/JSCM/index.php?m=App&c=APIUsers", getUsersCarList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);
    }
    @Override
    public void initParms(Bundle parms) {
        // 从主界面进入时，设置默认车后关闭当前界面
        if (parms != null && parms.getString("activity") != null && parms.getString("activity").equals("home")) {
            isNeedColose = true;
        }

    }
    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_garage;
    }

    @Override
    public void initView(View view) {
        garage_act_lv = $(R.id.garage_act_lv);
        setToolBarTitle("我的车库");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setText("添加爱车");
        emptyView = $(R.id.act_empty_garage_txt);
        // The ListView shows this text by itself whenever the adapter has no rows.
        garage_act_lv.setEmptyView(emptyView);
        list = new ArrayList<>();
        adapter = new GarageAdapter(list, this, R.layout.item_garage_act_lv);
        garage_act_lv.setAdapter(adapter);

        // 数据初始化
        getUsersCarList.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        // The token is set here once; the delete and set-default paths copy it again onto their
        // own request objects.
        request("https://www.carclub.example/JSCM/index.php?m=App&c=APIUsers", getUsersCarList);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Car-list reply: its data fully replaces the shown list rather than being appended.
        if (url.contains(getUsersCarList.getA())) {
            GetUsersCarListBean getUsersCarListBean = gson.fromJson(conent, GetUsersCarListBean.class);
            list.clear();
            list.addAll(getUsersCarListBean.getData());
            adapter.notifyDataSetChanged();

            // 保存默认车的名称
            for (int i = 0; i < getUsersCarListBean.getData().size(); i++) {
                if (getUsersCarListBean.getData().get(i).getIsDefault().equals("1")){
                    Log.e("putMyCar: ", "===");
                    SharedPreferencesUtils.putMyCar(getApplicationContext(), list.get(i).getBrandName() + " " + list.get(i).getSerieName() + " " + list.get(i).getYearsTypeName());
                }
            }
        }
        // 删除车辆
        if (url.contains(delCar.getA())) {
            try {
                // If the reply has no "msg", a JSONException skips the toast, the reload and the
                // home-revise flag.
                String msg = new JSONObject(conent).getString("msg");
                Utils.showShortToast(this, msg);
                // 更新列表
                request("https://www.carclub.example/JSCM/index.php?m=App&c=APIUsers", getUsersCarList);
                // Tells the home screen that the car data changed.
                SharedPreferencesUtils.putHomeIsRevise(getApplicationContext(), true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // 设置默认车
        if (url.contains(setDefaultCar.getA())) {
            try {
                String msg = new JSONObject(conent).getString("msg");
                SharedPreferencesUtils.putHomeIsRevise(getApplicationContext(), true);
                Utils.showShortToast(this, msg);
                // 说明是从首页进入的
                if (isNeedColose){
                    SharedPreferencesUtils.putMyCar(getApplicationContext(), list.get(setDefaut).getBrandName() + " " + list.get(setDefaut).getSerieName() + " " + list.get(setDefaut).getYearsTypeName());
                    // Result 1 tells the caller a default was chosen; without the finish the user
                    // would stay on the garage.
                    setResult(1);
                    finish();
                }else{
                    // 更新列表
                    request("https://www.carclub.example/JSCM/index.php?m=App&c=APIUsers", getUsersCarList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // An empty delete reply only shows the server message; the list is not reloaded.
        if (url.contains(delCar.getA())) {     // 删除车辆
            try {
                String msg = new JSONObject(content).getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.contains(getUsersCarList.getA())) {
            list.clear();
            adapter.notifyDataSetChanged();
            // The user has no cars, so the saved default name is cleared to null.
            SharedPreferencesUtils.putMyCar(getApplicationContext(), null);
        }
    }

    @Override
    public void setListener() {
        getSubTitle().setOnClickListener(this);
        garage_act_lv.setOnItemClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * Binds one car row; it reads the activity's list directly, which is the same object passed to
     * the constructor.
     */
    class GarageAdapter extends MyBaseAdapter<GetUsersCarListBean.DataBean> {
        public GarageAdapter(List<GetUsersCarListBean.DataBean> list, Context context, int resid) {
            super(list, context, resid);
        }

        @Override
        public void setData(ViewHolder holder, final int position) {
            // 删除事件
            holder.findViewById(R.id.item_garage_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a confirmed dialog sends the delete and closes it.
                    CommomDialog dialog = new CommomDialog(GarageActivity.this, R.style.dialog, "你确定删除此车辆？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                resetView(position);
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("温馨提示");
                    dialog.show();
                }
            });

            // 设置默认
            if (list.get(position).getIsDefault().equals("1")) {     // 是默认值
                ((TextView)holder.findViewById(R.id.item_garage_mr_txt)).setVisibility(View.VISIBLE);
                ((TextView)holder.findViewById(R.id.item_garage_moren_txt)).setVisibility(View.GONE);
            } else if (list.get(position).getIsDefault().equals("0")) { // 不是默认值
                ((TextView)holder.findViewById(R.id.item_garage_moren_txt)).setVisibility(View.VISIBLE);
                ((TextView)holder.findViewById(R.id.item_garage_mr_txt)).setVisibility(View.GONE);
            }

            ((TextView)holder.findViewById(R.id.item_garage_moren_txt)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setDefault sends nothing if the car is already default, but the position is
                    // stored either way.
                    setDefault(position);
                    setDefaut = position;
                }
            });


            // 完善度
            ((TextView)holder.findViewById(R.id.percent_txt_item_garage)).setText("信息完善度:" + list.get(position).getNum());
            ((ProgressBar) holder.findViewById(R.id.pro_bar)).setMax(100);
            // Completeness arrives as text such as "80%": split on "%" gives ["80"], which is
            // parsed to a progress of 80 out of the max of 100.
            String[] feach = list.get(position).getNum().split("%");
            ((ProgressBar) holder.findViewById(R.id.pro_bar)).setProgress(Integer.parseInt(feach[0]));

            // 车型名称
            ((TextView)holder.findViewById(R.id.car_mode_name)).setText(list.get(position).getBrandName() + " " + list.get(position).getSerieName() + " " + list.get(position).getModelName() + " " + list.get(position).getYearsTypeName());

            // 车牌号
            ((TextView)holder.findViewById(R.id.licensePlateNumber_txt_item_garage)).setText(list.get(position).getLicensePlateNumber());

            // 公里数
            ((TextView)holder.findViewById(R.id.mileage_txt_item_garage)).setText("行驶里程：" + list.get(position).getMileage() + "km");

        }
    }

    // 设置默认
    void setDefault(int position) {
        // Only a non-default car ("0") sends a request; tapping the current default does nothing.
        if (list.get(position).getIsDefault().equals("0")) {    // 不是默认车才能设置
            setDefaultCar.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            setDefaultCar.carId = list.get(position).getCarId();
            request("https://www.carclub.example/JSCM/index.php?m=App&c=APIUsers", setDefaultCar);
        }
    }

    // 将选中的车辆删除
    void resetView(int position) {
        delCar.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        delCar.carId = list.get(position).getCarId();
        request("https://www.carclub.example/JSCM/index.php?m=App&c=APIUsers", delCar);
    }


    // 车辆详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the editor in edit mode with this car's id; request code 1 means a result of 1
        // reloads the list.
        Intent intent = new Intent(this, EditMyCarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("carId", list.get(position).getCarId());
        bundle.putBoolean("isEdit", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }
}
