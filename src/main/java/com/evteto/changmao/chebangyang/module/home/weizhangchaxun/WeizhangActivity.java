/*
 * Collects the plate province, plate number, frame number, engine number and vehicle type for a
 * traffic-violation query. It fills a TrafficViolations request object and sends it through its
 * own request override. The province comes from a bottom dialog whose grid shows abbreviateStr,
 * and the vehicle type comes from a spinner whose selection writes lstype. When the reply parses
 * with showapi_res_code 0, it is turned into a TrafficViolationsBean and handed to WeizhangResult
 * in a bundle.
 */
package com.evteto.changmao.chebangyang.module.home.weizhangchaxun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.trafficViolations.TrafficViolations;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.bean.TrafficViolationsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class WeizhangActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    private TextView chepai_sz;
    private EditText chepai_number, chejia_number, engine_number;
    private Button mButton;
    /**
     * Holds the last parameter object passed to request; its action string is used to build the
     * URL.
     */
    private AbstractParam param;
    private List<String> data_list;
    private ArrayAdapter<String> arr_adapter;
    private Spinner spinner;
    //车牌省份选择对话框
    private BottomDialog bottomDialog;
    private View abbreviate_view;
    private GridView mGridView;
    private GrideAdapter gridAdapter;

    private TrafficViolations trafficViolations = new TrafficViolations();

    /**
     * Shown as the province prefix until the user picks another in the dialog.
     */
    private String defaultName = "陕";
    /**
     * Shared by the grid adapter and the grid click listener, so a clicked position maps straight
     * to the shown abbreviation.
     */
    private List<String> abbreviateStr = new ArrayList<>();

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    //获取车牌省份简称列表
    private List<String> getDate() {
        // Cleared before refilling, so repeated dialog opens keep exactly 32 entries instead of
        // piling up duplicates.
        abbreviateStr.clear();
        String[] strings = {"京", "津", "沪", "川", "鄂", "甘", "赣", "桂", "贵", "黑", "吉", "冀", "晋", "辽", "鲁", "蒙", "闽", "宁", "青", "琼", "陕", "苏", "皖", "湘", "新", "渝", "豫", "粤", "云", "藏", "浙", "台"};
        for (int i = 0; i < strings.length; i++) {
            abbreviateStr.add(strings[i]);
        }
        return abbreviateStr;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.chepai_lly:
                //车牌省份点击事件
                abbreviate_view = LayoutInflater.from(this).inflate(R.layout.dialog_abbreviate_view, null);
                mGridView = (GridView) abbreviate_view.findViewById(R.id.grid_view_dialog_abbreviate);
                gridAdapter = new GrideAdapter(getDate(), this, R.layout.item_txt);
                mGridView.setAdapter(gridAdapter);
                mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position i indexes abbreviateStr, which is the same list object getDate
                        // handed to the adapter.
                        chepai_sz.setText(abbreviateStr.get(i));
                        bottomDialog.dismiss();
                    }
                });

                if (bottomDialog != null && bottomDialog.isShowing()) {

                } else {

                    // A new dialog is created each time the previous one is not showing, and the
                    // inflated view becomes its content.
                    bottomDialog = new BottomDialog(this, R.style.ActionSheet);
                    bottomDialog.setContentView(abbreviate_view);
                    bottomDialog.show();
                    // Tapping the dialog's root view outside a grid item dismisses the dialog.
                    abbreviate_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomDialog.dismiss();
                        }
                    });
                }

                break;
            case R.id.btn_confirm_go:
                //处理业务逻辑
                if (chepai_number.getText().toString().isEmpty()) {
                    // The checks run in order, and only the first empty field is reported; nothing
                    // is sent until all four pass.
                    Utils.showShortToast(this, "请输入车牌号！");
                } else if (chejia_number.getText().toString().isEmpty()) {
                    Utils.showShortToast(this, "请输入车架号！");
                } else if (engine_number.getText().toString().isEmpty()) {
                    Utils.showShortToast(this, "请输入发动机号！");
                } else if (trafficViolations.lstype.isEmpty()) {
                    Utils.showShortToast(this, "请选择车辆类型！");
                } else {
                    // The province prefix is read from the label, which holds either the default
                    // or the last grid choice.
                    trafficViolations.lsprefix = chepai_sz.getText().toString();
                    trafficViolations.lsnum = chepai_number.getText().toString();
                    trafficViolations.frameno = chejia_number.getText().toString();
                    trafficViolations.engineno = engine_number.getText().toString();
                    request("https://api.carservice.example/api/index.php?m=App&c=APIUsersNewCarIntro", trafficViolations);
                }
                break;
        }
    }


    /**
     * 发送请求
     *
     * @param ap
     */
    @Override
    public void request(String baseUrl, final AbstractParam ap) {
        // The request is sent only when the parameter class carries @RequestType. Its type selects
        // GET, with parameters appended as ap.getString(), or POST, with form parameters.
        showDialog();
        Class clazz = ap.getClass();
        param = ap;
        RequestType type = (RequestType) clazz.getAnnotation(RequestType.class);
        if (type != null) {
            // URL shape: the processed base URL followed by "&a=" and the action name of the
            // parameter object.
            String url = Utils.apiUrl(baseUrl) + "&a=" + param.getA();
            RequestParams p = ap.getChildFatherRequestParam();
            AsyncHttpClient c = new AsyncHttpClient();
            if (type.type().equals(HttpMethod.GET)) {
                c.get(url + ap.getString(), textHttpResponseHandlers);
                Log.e("get信息", url + ap.getString());
            } else {
                c.post(url, p, textHttpResponseHandlers);
                Log.e("post===", url + p);
            }
        }
    }

    /**
     * One handler serves every request sent from this activity, so it always treats a reply as a
     * violation-query result.
     */
    public TextHttpResponseHandler textHttpResponseHandlers = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              String responseBody) {
            System.out.println("responseBody : " + responseBody);
            dimissDialog();
            try {
                // A leading byte order mark (U+FEFF) is stripped so JSONObject can parse the body.
                if (responseBody.startsWith("\uFEFF")) {
                    responseBody = responseBody.substring(1);
                }
                // A showapi_res_code of 0 means success. Any other code shows a failure toast. A
                // parse error is printed and shows the same failure toast.
                int responseCode = new JSONObject(responseBody).getInt("showapi_res_code");
                if (responseCode == 0) {
                    // The full body is parsed a second time with gson into the bean passed on to
                    // the result page.
                    TrafficViolationsBean trafficViolationsBean = gson.fromJson(responseBody, TrafficViolationsBean.class);
                    //跳转到结果页
                    Intent intent = new Intent(WeizhangActivity.this, WeizhangResult.class);
                    Bundle bundle = new Bundle();
                    // Stored under "result", which WeizhangResult.initParms reads back with
                    // getSerializable.
                    bundle.putSerializable("result", trafficViolationsBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    //请求错误
                    Utils.showShortToast(WeizhangActivity.this, "请求失败！");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.showShortToast(WeizhangActivity.this, "请求失败！");
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
            dimissDialog();
            // Network-level failure: the progress dialog is closed, then the base class's failure
            // handling runs.
            requestFailed();
        }
    };


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_weizhang;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("违章查询");
        chepai_sz = (TextView) $(R.id.chepai_sz);
        chepai_number = (EditText) $(R.id.chepai_number);
        chejia_number = (EditText) $(R.id.chejia_number);
        engine_number = (EditText) $(R.id.engine_number);
        spinner = (Spinner) $(R.id.sp_cheliangleixing);
        chepai_sz.setText(defaultName);
        mButton = (Button) $(R.id.btn_confirm_go);

        // The token is set once when the view is built and reused for every query sent from this
        // screen.
        trafficViolations.tokenId=SharedPreferencesUtils.getTokenId(getApplicationContext());

    }

    @Override
    public void setListener() {
        // The activity itself is the click listener; widgetClick dispatches on the view id.
        mButton.setOnClickListener(this);//按钮添加点击事件
        spinner.setOnItemSelectedListener(this);//添加Item的单机响应事件
        $(R.id.chepai_lly).setOnClickListener(this);//车牌省份点击事件
    }

    @Override
    public void doBusiness(Context mContext) {

        //数据
        data_list = new ArrayList<>();
        // List order defines spinner positions, and onItemSelected maps position 0 to "01" and 1
        // to "02".
        data_list.add("大型汽车号牌");
        data_list.add("小型汽车号牌");

        //适配器
        arr_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data_list);

        //设置样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spinner.setAdapter(arr_adapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Any position other than 0 or 1 leaves lstype unchanged.
        switch (i) {
            case 0:
                trafficViolations.lstype = "01";
                break;
            case 1:
                trafficViolations.lstype = "02";
                break;

            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    //省份适配器
    private class GrideAdapter extends MyBaseAdapter<String> {


        /**
         * The passed list is the same abbreviateStr object that setData reads by position.
         */
        public GrideAdapter(List<String> list, Context context, int viewResourceId) {
            super(list, context, viewResourceId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // Each grid cell shows the abbreviation at its position.
            TextView textView = viewHolder.findViewById(R.id.txt_abbreviate);
            textView.setText(abbreviateStr.get(position));
        }
    }
}
