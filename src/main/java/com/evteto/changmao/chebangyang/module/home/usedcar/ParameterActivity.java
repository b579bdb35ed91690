/*
 * Shows the configuration of one car in two forms. initParms reads the shop price, the car id and
 * an optional type from the launch bundle. initView uses that type and id to choose one of two
 * config pages and loads it in the WebView. getEmptyData parses a JSON reply into
 * GetUsedCarConfigBean, fills the name and price TextViews, and flattens the bean into one ordered
 * list of section/label/value entries before notifying the adapter. MyAdapter binds that list to
 * rows, showing a section header only where the section changes and drawing colour swatches for
 * the body colour row. initParms must run before initView, because the page choice reads the type
 * it stores.
 */
package com.evteto.changmao.chebangyang.module.home.usedcar;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.usedCar.GetUsedCarConfig;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetUsedCarConfigBean;
import com.evteto.changmao.chebangyang.bean.ParamenterConfigEntity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ParameterActivity extends BaseActivity {

    /**
     * Shop price text from the launch bundle, shown by getEmptyData as "店铺价格" + value + "万". It is
     * null when the bundle lacks the key, and Java string concatenation then writes the text
     * "null" into the price line.
     */
    private String shopPrice;
    /**
     * Car id from the launch bundle, appended unchanged to whichever config address initView
     * builds. It is sent as cheapNewCarId when type is "1" and as usedcarId otherwise.
     */
    private String usedcarId;
    /**
     * Entries in display order, shared by two users: getEmptyData appends to it, and MyAdapter
     * reads each entry and the one before it to decide where section headers go.
     */
    private List<ParamenterConfigEntity> list;
    /**
     * Scratch reference reused by getEmptyData: each entry is built into it and then added to the
     * list, so after a parse it points only at the last entry added.
     */
    private ParamenterConfigEntity paramenterConfigEntity;
    private NoScrollListView mNoScrollListView;
    /**
     * Adapter over the entry list. getEmptyData calls notifyDataSetChanged on it once, after all
     * entries are appended, so the rows refresh in one pass rather than once per entry.
     */
    private MyAdapter adapter;
    /**
     * Used only for its getA() value, which getEmptyData looks for inside the reply URL to
     * recognise the config request.
     */
    private GetUsedCarConfig getUsedCarConfig = new GetUsedCarConfig();
    /**
     * Car name and shop price lines, written by getEmptyData from the parsed result and from
     * shopPrice.
     */
    private TextView name, price;
    /**
     * Starts as the empty string, so initView's type.equals("1") never runs on null when the
     * bundle has no type. Only the exact text "1" selects the cheap-new-car page; values such as "
     * 1" or "01" fall to the used-car page.
     */
    private String type = "";
    /**
     * Most recently inflated colour swatch. MyAdapter reassigns it for each swatch just before
     * adding that swatch to a row's colour layout, so it carries no state between rows.
     */
    private View view;
    /**
     * Config page view, looked up and configured in initView.
     */
    private WebView mWebView;

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString returns null for a missing key, so shopPrice and usedcarId may end up
        // null; only type is guarded against that.
        shopPrice = parms.getString("shopPrice");
        usedcarId = parms.getString("usedcarId");
        // Type is overwritten only when the key is present, so its empty-string default survives
        // otherwise. For example, a bundle without "type" leads initView to load the used-car
        // page.
        if (parms.getString("type") != null) {
            type = parms.getString("type");
        }

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        // Layout that holds the WebView act_parameter_web, which initView looks up.
        return R.layout.activity_parameter;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("车辆详情配置");
        mWebView = (WebView) $(R.id.act_parameter_web);
        WebSettings webSettings = mWebView.getSettings();
        // All settings and the page load sit inside this check, so if getSettings returned null
        // the view would be left unconfigured and nothing would be loaded.
        if (webSettings != null) {
            // With these three flags on, scripts on the loaded page run and can use DOM storage
            // and the WebView's web database storage.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            // LOAD_DEFAULT uses cached resources while they are still valid under HTTP caching
            // rules and fetches from the network otherwise.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setAppCacheEnabled(true);
            // The app cache limit is 8 * 1024 * 1024 = 8,388,608 bytes (8 MiB), stored under the
            // app's private cache directory set on the next line.
            webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
            webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
            // Turns off the WebView's offer to save passwords typed into forms on the page.
            webSettings.setSavePassword(false);
            // An exact match on "1" requests the cheap-new-car config keyed by cheapNewCarId; any
            // other value, including the empty default, requests the used-car config keyed by
            // usedcarId. In both cases the id is concatenated onto the address without encoding,
            // and the whole string then goes through Utils.apiUrl before loading.
            if (type.equals("1")) {
                mWebView.loadUrl(Utils.apiUrl("https://api.example/JSCM/index.php?m=WeChat&c=WeChatAPPUsedCar&a=getCheapNewCarConfig&cheapNewCarId=" + usedcarId));
            }else {
                mWebView.loadUrl(Utils.apiUrl("https://api.example/JSCM/index.php?m=WeChat&c=WeChatAPPUsedCar&a=getConfig&usedcarId=" + usedcarId));
            }
        }

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        // Only the base handling runs here; the config reply is turned into list entries by
        // getEmptyData below.
        super.requestSuccess(url, conent);

    }

    @Override
    protected void getEmptyData(final String url, final String content) {

        try {
            // A reply that is not a JSON object, or that has no integer status, throws
            // JSONException here or on the next line. The catch below receives it before any view
            // or list has been touched.
            JSONObject jsonObject = new JSONObject(content);
            // Only status 0 is handled. Any other status falls through with no change to the views
            // or the list.
            if (jsonObject.getInt("status") == 0) {
                // The reply counts as the config reply only when its URL contains
                // getUsedCarConfig.getA(). Replies for any other request that reach this method
                // are ignored.
                if (url.contains(getUsedCarConfig.getA())) { //基本信息配置
                    Log.e("getUsedCarConfig: ", content);
                    // Gson maps the same content string into the bean. The check above read only
                    // status, so every getter chain below relies on the reply carrying result and
                    // its nested objects (basic, body, engine and the rest).
                    GetUsedCarConfigBean getUsedCarConfigBean = gson.fromJson(content, GetUsedCarConfigBean.class);
                    name.setText(getUsedCarConfigBean.getResult().getName());
                    // For example, a shopPrice of "12.5" gives "店铺价格12.5万". The price shown here
                    // comes from the bundle, not from the reply.
                    price.setText("店铺价格" + shopPrice + "万");

                    //基本信息
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "厂家指导价", getUsedCarConfigBean.getResult().getBasic().getPrice());
                    // Entries are added in a fixed order that MyAdapter depends on. Each section's
                    // entries are contiguous, so the header logic only has to compare an entry
                    // with the one before it. This section adds 16 entries, positions 0 to 15 when
                    // the list starts empty. Its first two prices come from different places: the
                    // manufacturer price from result.basic and the official price from result
                    // itself.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "官方指导价", getUsedCarConfigBean.getResult().getPrice());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "商家报价", getUsedCarConfigBean.getResult().getBasic().getSaleprice());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "生产状态", getUsedCarConfigBean.getResult().getProductionstate());
                    // Production state, sale state and size type are read from result directly,
                    // not from result.basic like the entries around them.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "销售状态", getUsedCarConfigBean.getResult().getSalestate());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "尺寸类型", getUsedCarConfigBean.getResult().getSizetype());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "保修政策", getUsedCarConfigBean.getResult().getBasic().getWarrantypolicy());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "车船税减免", getUsedCarConfigBean.getResult().getBasic().getVechiletax());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "排量(L)", getUsedCarConfigBean.getResult().getBasic().getDisplacement());
                    // Displacement in litres appears again in the engine section, read from
                    // result.engine. Two entries therefore share the label 排量(L) under different
                    // section titles.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "变速箱", getUsedCarConfigBean.getResult().getBasic().getGearbox());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "综合工况油耗(L/100km)", getUsedCarConfigBean.getResult().getBasic().getComfuelconsumption());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "网友油耗(L/100km)", getUsedCarConfigBean.getResult().getBasic().getUserfuelconsumption());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "官方0-100公里加速时间(s)", getUsedCarConfigBean.getResult().getBasic().getOfficialaccelerationtime100());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "实测0-100公里加速时间(s)", getUsedCarConfigBean.getResult().getBasic().getTestaccelerationtime100());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "最高车速(km/h)", getUsedCarConfigBean.getResult().getBasic().getMaxspeed());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("基本信息", "乘员人数（区间）(个)", getUsedCarConfigBean.getResult().getBasic().getSeatnum());
                    list.add(paramenterConfigEntity);

                    //车体
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "车身颜色", getUsedCarConfigBean.getResult().getBody().getColor());
                    // 车体 adds 21 entries, positions 16 to 36 on an empty start. Its first entry,
                    // 车身颜色, is the one MyAdapter draws as swatches instead of text, matched by
                    // that exact label. Its value is parsed there as "|"-separated parts, each of
                    // the form name#code with a six-character colour code.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "车长(mm)", getUsedCarConfigBean.getResult().getBody().getLen());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "车宽(mm)", getUsedCarConfigBean.getResult().getBody().getWidth());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "车高(mm)", getUsedCarConfigBean.getResult().getBody().getHeight());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "轴距(mm)", getUsedCarConfigBean.getResult().getBody().getWheelbase());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "前轮距(mm)", getUsedCarConfigBean.getResult().getBody().getFronttrack());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "后轮距(mm)", getUsedCarConfigBean.getResult().getBody().getReartrack());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "整备质量(kg)", getUsedCarConfigBean.getResult().getBody().getWeight());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "满载质量(kg)", getUsedCarConfigBean.getResult().getBody().getFullweight());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "最小离地间隙(mm)", getUsedCarConfigBean.getResult().getBody().getMingroundclearance());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "接近角(°)", getUsedCarConfigBean.getResult().getBody().getApproachangle());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "离去角(°)", getUsedCarConfigBean.getResult().getBody().getDepartureangle());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "行李厢容积(L)", getUsedCarConfigBean.getResult().getBody().getLuggagevolume());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "行李厢盖开合方式", getUsedCarConfigBean.getResult().getBody().getLuggagemode());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "行李厢打开方式", getUsedCarConfigBean.getResult().getBody().getLuggageopenmode());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "感应行李厢", getUsedCarConfigBean.getResult().getBody().getInductionluggage());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "车门数(个)", getUsedCarConfigBean.getResult().getBody().getDoornum());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "车顶型式", getUsedCarConfigBean.getResult().getBody().getTooftype());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "车篷型式", getUsedCarConfigBean.getResult().getBody().getHoodtype());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "车顶行李箱架", getUsedCarConfigBean.getResult().getBody().getRoofluggagerack());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车体", "运动外观套件", getUsedCarConfigBean.getResult().getBody().getSportpackage());
                    list.add(paramenterConfigEntity);

                    //发动机
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "发动机位置", getUsedCarConfigBean.getResult().getEngine().getPosition());
                    // 发动机 adds 25 entries, positions 37 to 61. Position 37 gets a header because
                    // its title differs from that of position 36, the last 车体 entry.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "发动机型号", getUsedCarConfigBean.getResult().getEngine().getModel());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "排量(L)", getUsedCarConfigBean.getResult().getEngine().getDisplacement());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "排量(mL)", getUsedCarConfigBean.getResult().getEngine().getDisplacementml());
                    // The same displacement is also listed in millilitres, read from its own field
                    // rather than converted from the litre value.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "进气形式", getUsedCarConfigBean.getResult().getEngine().getIntakeform());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "气缸排列型式", getUsedCarConfigBean.getResult().getEngine().getCylinderarrangetype());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "气缸数(个)", getUsedCarConfigBean.getResult().getEngine().getCylindernum());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "每缸气门数(个)", getUsedCarConfigBean.getResult().getEngine().getValvetrain());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "气门结构", getUsedCarConfigBean.getResult().getEngine().getValvestructure());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "压缩比", getUsedCarConfigBean.getResult().getEngine().getCompressionratio());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "缸径(mm)", getUsedCarConfigBean.getResult().getEngine().getBore());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "行程(mm)", getUsedCarConfigBean.getResult().getEngine().getStroke());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "最大马力(Ps)", getUsedCarConfigBean.getResult().getEngine().getMaxhorsepower());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "最大功率(kW)", getUsedCarConfigBean.getResult().getEngine().getMaxpower());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "最大功率转速(rpm)", getUsedCarConfigBean.getResult().getEngine().getMaxpowerspeed());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "最大扭矩(Nm)", getUsedCarConfigBean.getResult().getEngine().getMaxtorque());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "最大扭矩转速(rpm)", getUsedCarConfigBean.getResult().getEngine().getMaxtorquespeed());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "燃料类型", getUsedCarConfigBean.getResult().getEngine().getFueltype());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "燃油标号", getUsedCarConfigBean.getResult().getEngine().getFuelgrade());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "供油方式", getUsedCarConfigBean.getResult().getEngine().getFuelmethod());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "燃油箱容积(L)", getUsedCarConfigBean.getResult().getEngine().getFueltankcapacity());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "缸盖材料", getUsedCarConfigBean.getResult().getEngine().getCylinderheadmaterial());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "缸体材料", getUsedCarConfigBean.getResult().getEngine().getCylinderbodymaterial());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "环保标准", getUsedCarConfigBean.getResult().getEngine().getEnvironmentalstandards());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("发动机", "启停系统", getUsedCarConfigBean.getResult().getEngine().getStartstopsystem());
                    list.add(paramenterConfigEntity);

                    //变速箱
                    paramenterConfigEntity = new ParamenterConfigEntity("变速箱", "变速箱", getUsedCarConfigBean.getResult().getGearbox().getGearbox());
                    // 变速箱 adds three entries, positions 62 to 64.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("变速箱", "换挡拨片", getUsedCarConfigBean.getResult().getGearbox().getShiftpaddles());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("变速箱", "换挡拨片", getUsedCarConfigBean.getResult().getGearbox().getShiftpaddles());
                    list.add(paramenterConfigEntity);

                    //底盘制动
                    paramenterConfigEntity = new ParamenterConfigEntity("底盘制动", "车体结构", getUsedCarConfigBean.getResult().getChassisbrake().getBodystructure());
                    // 底盘制动 adds 11 entries, positions 65 to 75.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("底盘制动", "转向助力", getUsedCarConfigBean.getResult().getChassisbrake().getPowersteering());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("底盘制动", "前制动类型", getUsedCarConfigBean.getResult().getChassisbrake().getFrontbraketype());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("底盘制动", "后制动类型", getUsedCarConfigBean.getResult().getChassisbrake().getRearbraketype());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("底盘制动", "驻车制动类型", getUsedCarConfigBean.getResult().getChassisbrake().getParkingbraketype());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("底盘制动", "驱动方式", getUsedCarConfigBean.getResult().getChassisbrake().getDrivemode());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("底盘制动", "空气悬挂", getUsedCarConfigBean.getResult().getChassisbrake().getAirsuspension());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("底盘制动", "可调悬挂", getUsedCarConfigBean.getResult().getChassisbrake().getAdjustablesuspension());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("底盘制动", "前悬挂类型", getUsedCarConfigBean.getResult().getChassisbrake().getFrontsuspensiontype());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("底盘制动", "后悬挂类型", getUsedCarConfigBean.getResult().getChassisbrake().getRearsuspensiontype());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("底盘制动", "中央差速器锁", getUsedCarConfigBean.getResult().getChassisbrake().getCenterdifferentiallock());
                    list.add(paramenterConfigEntity);

                    //安全配置
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "驾驶位安全气囊", getUsedCarConfigBean.getResult().getSafe().getAirbagdrivingposition());
                    // 安全配置 adds 20 entries, positions 76 to 95.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "副驾驶位安全气囊", getUsedCarConfigBean.getResult().getSafe().getAirbagfrontpassenger());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "前排侧安全气囊", getUsedCarConfigBean.getResult().getSafe().getAirbagfrontside());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "前排头部气囊(气帘)", getUsedCarConfigBean.getResult().getSafe().getAirbagfronthead());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "膝部气囊", getUsedCarConfigBean.getResult().getSafe().getAirbagknee());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "后排侧安全气囊", getUsedCarConfigBean.getResult().getSafe().getAirbagrearside());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "后排头部气囊(气帘)", getUsedCarConfigBean.getResult().getSafe().getAirbagrearhead());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "安全带未系提示", getUsedCarConfigBean.getResult().getSafe().getSafetybeltprompt());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "安全带限力功能", getUsedCarConfigBean.getResult().getSafe().getSafetybeltlimiting());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "安全带预收紧功能", getUsedCarConfigBean.getResult().getSafe().getSafetybeltpretightening());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "前安全带调节", getUsedCarConfigBean.getResult().getSafe().getFrontsafetybeltadjustment());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "后排安全带", getUsedCarConfigBean.getResult().getSafe().getRearsafetybelt());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "胎压监测装置", getUsedCarConfigBean.getResult().getSafe().getTirepressuremonitoring());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "零压续行(零胎压继续行驶)", getUsedCarConfigBean.getResult().getSafe().getZeropressurecontinued());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "中控门锁", getUsedCarConfigBean.getResult().getSafe().getCentrallocking());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "儿童锁", getUsedCarConfigBean.getResult().getSafe().getChildlock());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "遥控钥匙", getUsedCarConfigBean.getResult().getSafe().getRemotekey());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "无钥匙进入系统", getUsedCarConfigBean.getResult().getSafe().getKeylessentry());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "无钥匙启动系统", getUsedCarConfigBean.getResult().getSafe().getKeylessstart());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("安全配置", "发动机电子防盗", getUsedCarConfigBean.getResult().getSafe().getEngineantitheft());
                    list.add(paramenterConfigEntity);

                    //车轮
                    paramenterConfigEntity = new ParamenterConfigEntity("车轮", "前轮胎规格", getUsedCarConfigBean.getResult().getWheel().getFronttiresize());
                    // 车轮 adds 4 entries, positions 96 to 99.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车轮", "后轮胎规格", getUsedCarConfigBean.getResult().getWheel().getReartiresize());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车轮", "备胎类型", getUsedCarConfigBean.getResult().getWheel().getSparetiretype());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("车轮", "轮毂材料", getUsedCarConfigBean.getResult().getWheel().getHubmaterial());
                    list.add(paramenterConfigEntity);

                    //行车辅助
                    paramenterConfigEntity = new ParamenterConfigEntity("行车辅助", "刹车防抱死(ABS)", getUsedCarConfigBean.getResult().getDrivingauxiliary().getAbs());
                    // 行车辅助 adds 12 entries, positions 100 to 111.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("行车辅助", "电子制动力分配系统(EBD)", getUsedCarConfigBean.getResult().getDrivingauxiliary().getEbd());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("行车辅助", "刹车辅助(EBA/BAS/BA/EVA等)", getUsedCarConfigBean.getResult().getDrivingauxiliary().getBrakeassist());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("行车辅助", "牵引力控制(ASR/TCS/TRC/ATC等)", getUsedCarConfigBean.getResult().getDrivingauxiliary().getTractioncontrol());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("行车辅助", "动态稳定控制系统（ESP）", getUsedCarConfigBean.getResult().getDrivingauxiliary().getEsp());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("行车辅助", "随速助力转向调节(EPS)", getUsedCarConfigBean.getResult().getDrivingauxiliary().getEps());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("行车辅助", "自动驻车", getUsedCarConfigBean.getResult().getDrivingauxiliary().getAutomaticparking());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("行车辅助", "车道偏离预警系统", getUsedCarConfigBean.getResult().getDrivingauxiliary().getLdws());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("行车辅助", "主动刹车/主动安全系统", getUsedCarConfigBean.getResult().getDrivingauxiliary().getActivebraking());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("行车辅助", "整体主动转向系统", getUsedCarConfigBean.getResult().getDrivingauxiliary().getIntegralactivesteering());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("行车辅助", "夜视系统", getUsedCarConfigBean.getResult().getDrivingauxiliary().getNightvisionsystem());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("行车辅助", "盲点检测", getUsedCarConfigBean.getResult().getDrivingauxiliary().getBlindspotdetection());
                    list.add(paramenterConfigEntity);

                    //门窗/后视镜
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "开门方式", getUsedCarConfigBean.getResult().getDoormirror().getOpenstyle());
                    // 门窗/后视镜 adds 19 entries, positions 112 to 130.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "电动车窗", getUsedCarConfigBean.getResult().getDoormirror().getElectricwindow());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "防紫外线/隔热玻璃", getUsedCarConfigBean.getResult().getDoormirror().getUvinterceptingglass());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "隐私玻璃", getUsedCarConfigBean.getResult().getDoormirror().getPrivacyglass());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "电动窗防夹功能", getUsedCarConfigBean.getResult().getDoormirror().getAntipinchwindow());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "天窗开合方式", getUsedCarConfigBean.getResult().getDoormirror().getSkylightopeningmode());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "天窗型式", getUsedCarConfigBean.getResult().getDoormirror().getSkylightstype());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "后窗遮阳帘", getUsedCarConfigBean.getResult().getDoormirror().getRearwindowsunshade());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "后排侧遮阳帘", getUsedCarConfigBean.getResult().getDoormirror().getRearsidesunshade());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "后雨刷器", getUsedCarConfigBean.getResult().getDoormirror().getRearwiper());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "感应雨刷", getUsedCarConfigBean.getResult().getDoormirror().getSensingwiper());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "电动吸合门", getUsedCarConfigBean.getResult().getDoormirror().getElectricpulldoor());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "后视镜带侧转向灯", getUsedCarConfigBean.getResult().getDoormirror().getRearmirrorwithturnlamp());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "外后视镜记忆功能", getUsedCarConfigBean.getResult().getDoormirror().getExternalmirrormemory());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "外后视镜加热功能", getUsedCarConfigBean.getResult().getDoormirror().getExternalmirrorheating());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "外后视镜电动折叠功能", getUsedCarConfigBean.getResult().getDoormirror().getExternalmirrorfolding());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "外后视镜电动调节", getUsedCarConfigBean.getResult().getDoormirror().getExternalmirroradjustment());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "内后视镜防眩目功能", getUsedCarConfigBean.getResult().getDoormirror().getRearviewmirrorantiglare());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("门窗/后视镜", "遮阳板化妆镜", getUsedCarConfigBean.getResult().getDoormirror().getSunvisormirror());
                    list.add(paramenterConfigEntity);

                    //灯光
                    paramenterConfigEntity = new ParamenterConfigEntity("灯光", "前大灯类型", getUsedCarConfigBean.getResult().getLight().getHeadlighttype());
                    // 灯光 adds 14 entries, positions 131 to 144.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("灯光", "选配前大灯类型", getUsedCarConfigBean.getResult().getLight().getOptionalheadlighttype());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("灯光", "前大灯自动开闭", getUsedCarConfigBean.getResult().getLight().getHeadlightautomaticopen());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("灯光", "前大灯自动清洗功能", getUsedCarConfigBean.getResult().getLight().getHeadlightautomaticclean());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("灯光", "前大灯延时关闭", getUsedCarConfigBean.getResult().getLight().getHeadlightdelayoff());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("灯光", "前大灯随动转向", getUsedCarConfigBean.getResult().getLight().getHeadlightdynamicsteering());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("灯光", "前大灯照射范围调整", getUsedCarConfigBean.getResult().getLight().getHeadlightilluminationadjustment());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("灯光", "会车前灯防眩目功能", getUsedCarConfigBean.getResult().getLight().getHeadlightdimming());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("灯光", "前雾灯", getUsedCarConfigBean.getResult().getLight().getFrontfoglight());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("灯光", "阅读灯", getUsedCarConfigBean.getResult().getLight().getReadinglight());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("灯光", "车内氛围灯", getUsedCarConfigBean.getResult().getLight().getInteriorairlight());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("灯光", "日间行车灯", getUsedCarConfigBean.getResult().getLight().getDaytimerunninglight());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("灯光", "LED尾灯", getUsedCarConfigBean.getResult().getLight().getLedtaillight());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("灯光", "转向辅助灯", getUsedCarConfigBean.getResult().getLight().getLightsteeringassist());
                    list.add(paramenterConfigEntity);

                    //内部配置
                    paramenterConfigEntity = new ParamenterConfigEntity("内部配置", "方向盘前后调节", getUsedCarConfigBean.getResult().getInternalconfig().getSteeringwheelbeforeadjustment());
                    // 内部配置 adds 12 entries, positions 145 to 156.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("内部配置", "方向盘上下调节", getUsedCarConfigBean.getResult().getInternalconfig().getSteeringwheelupadjustment());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("内部配置", "方向盘调节方式", getUsedCarConfigBean.getResult().getInternalconfig().getSteeringwheeladjustmentmode());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("内部配置", "方向盘记忆设置", getUsedCarConfigBean.getResult().getInternalconfig().getSteeringwheelmemory());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("内部配置", "方向盘表面材料", getUsedCarConfigBean.getResult().getInternalconfig().getSteeringwheelmaterial());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("内部配置", "多功能方向盘", getUsedCarConfigBean.getResult().getInternalconfig().getSteeringwheelmultifunction());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("内部配置", "方向盘加热", getUsedCarConfigBean.getResult().getInternalconfig().getSteeringwheelheating());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("内部配置", "行车电脑显示屏", getUsedCarConfigBean.getResult().getInternalconfig().getComputerscreen());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("内部配置", "HUD抬头数字显示", getUsedCarConfigBean.getResult().getInternalconfig().getHuddisplay());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("内部配置", "内饰颜色", getUsedCarConfigBean.getResult().getInternalconfig().getInteriorcolor());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("内部配置", "后排杯架", getUsedCarConfigBean.getResult().getInternalconfig().getRearcupholder());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("内部配置", "车内电源电压", getUsedCarConfigBean.getResult().getInternalconfig().getSupplyvoltage());
                    list.add(paramenterConfigEntity);

                    //座椅
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "运动座椅", getUsedCarConfigBean.getResult().getSeat().getSportseat());
                    // 座椅 adds 19 entries, positions 157 to 175.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "座椅材料", getUsedCarConfigBean.getResult().getSeat().getSeatmaterial());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "座椅高低调节", getUsedCarConfigBean.getResult().getSeat().getSeatheightadjustment());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "驾驶座座椅调节方式", getUsedCarConfigBean.getResult().getSeat().getDriverseatadjustmentmode());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "副驾驶座椅调节方式", getUsedCarConfigBean.getResult().getSeat().getAuxiliaryseatadjustmentmode());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "驾驶座腰部支撑调节", getUsedCarConfigBean.getResult().getSeat().getDriverseatlumbarsupportadjustment());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "驾驶座肩部支撑调节", getUsedCarConfigBean.getResult().getSeat().getDriverseatshouldersupportadjustment());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "前座椅头枕调节", getUsedCarConfigBean.getResult().getSeat().getFrontseatheadrestadjustment());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "后排座椅调节方式", getUsedCarConfigBean.getResult().getSeat().getRearseatadjustmentmode());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "后排座位放倒比例", getUsedCarConfigBean.getResult().getSeat().getRearseatreclineproportion());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "后排座椅角度调节", getUsedCarConfigBean.getResult().getSeat().getRearseatangleadjustment());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "前座中央扶手", getUsedCarConfigBean.getResult().getSeat().getFrontseatcenterarmrest());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "后座中央扶手", getUsedCarConfigBean.getResult().getSeat().getRearseatcenterarmrest());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "座椅通风", getUsedCarConfigBean.getResult().getSeat().getSeatventilation());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "座椅加热", getUsedCarConfigBean.getResult().getSeat().getSeatheating());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "座椅按摩功能", getUsedCarConfigBean.getResult().getSeat().getSeatmassage());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "电动座椅记忆", getUsedCarConfigBean.getResult().getSeat().getElectricseatmemory());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "儿童安全座椅固定装置", getUsedCarConfigBean.getResult().getSeat().getChildseatfixdevice());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("座椅", "第三排座椅", getUsedCarConfigBean.getResult().getSeat().getThirdrowseat());
                    list.add(paramenterConfigEntity);

                    //娱乐通讯
                    paramenterConfigEntity = new ParamenterConfigEntity("娱乐通讯", "定位互动服务", getUsedCarConfigBean.getResult().getEntcom().getLocationservice());
                    // 娱乐通讯 adds 11 entries, positions 176 to 186.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("娱乐通讯", "蓝牙系统", getUsedCarConfigBean.getResult().getEntcom().getBluetooth());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("娱乐通讯", "外接音源接口", getUsedCarConfigBean.getResult().getEntcom().getExternalaudiointerface());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("娱乐通讯", "内置硬盘", getUsedCarConfigBean.getResult().getEntcom().getBuiltinharddisk());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("娱乐通讯", "车载电视", getUsedCarConfigBean.getResult().getEntcom().getCartv());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("娱乐通讯", "扬声器数量", getUsedCarConfigBean.getResult().getEntcom().getSpeakernum());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("娱乐通讯", "音响品牌", getUsedCarConfigBean.getResult().getEntcom().getAudiobrand());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("娱乐通讯", "DVD", getUsedCarConfigBean.getResult().getEntcom().getDvd());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("娱乐通讯", "CD", getUsedCarConfigBean.getResult().getEntcom().getCd());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("娱乐通讯", "中控台液晶屏", getUsedCarConfigBean.getResult().getEntcom().getConsolelcdscreen());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("娱乐通讯", "后排液晶屏", getUsedCarConfigBean.getResult().getEntcom().getRearlcdscreen());
                    list.add(paramenterConfigEntity);

                    //空调/冰箱

                    paramenterConfigEntity = new ParamenterConfigEntity("空调/冰箱", "空调控制方式", getUsedCarConfigBean.getResult().getAircondrefrigerator().getAirconditioningcontrolmode());
                    // 空调/冰箱 adds 7 entries, positions 187 to 193.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("空调/冰箱", "温度分区控制", getUsedCarConfigBean.getResult().getAircondrefrigerator().getTempzonecontrol());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("空调/冰箱", "后排独立空调", getUsedCarConfigBean.getResult().getAircondrefrigerator().getRearairconditioning());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("空调/冰箱", "后排出风口", getUsedCarConfigBean.getResult().getAircondrefrigerator().getReardischargeoutlet());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("空调/冰箱", "空气调节/花粉过滤", getUsedCarConfigBean.getResult().getAircondrefrigerator().getAirconditioning());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("空调/冰箱", "车内空气净化装置", getUsedCarConfigBean.getResult().getAircondrefrigerator().getAirpurifyingdevice());
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("空调/冰箱", "车载冰箱", getUsedCarConfigBean.getResult().getAircondrefrigerator().getCarrefrigerator());
                    list.add(paramenterConfigEntity);

                    //实际测试
                    paramenterConfigEntity = new ParamenterConfigEntity("实际测试", "加速时间（0—100km/h）(s)", getUsedCarConfigBean.getResult().getActualtest().getAccelerationtime100());
                    // 实际测试 adds the last 2 entries, positions 194 and 195, so one full parse
                    // appends 196 entries in all.
                    list.add(paramenterConfigEntity);
                    paramenterConfigEntity = new ParamenterConfigEntity("实际测试", "制动距离（100—0km/h）(m)", getUsedCarConfigBean.getResult().getActualtest().getBrakingdistance());
                    list.add(paramenterConfigEntity);
                    // Refreshes once, after all 196 appends. Nothing empties the list first, so a
                    // second status-0 config reply appends another 196 entries after the first
                    // set. The header check then shows 基本信息 again at position 196, because the
                    // entry before it belongs to 实际测试.
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing status only prints a stack trace. No message is shown,
            // and the list and views stay as they were, since both failures happen before any
            // change.
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Binds one ParamenterConfigEntity per row through setData. It reads the entry at a position
     * and the entry before it, so it depends on the section order built in getEmptyData.
     */
    private class MyAdapter extends MyBaseAdapter<ParamenterConfigEntity> {

        /**
         * Passes the list, context and row layout id straight to MyBaseAdapter and keeps no other
         * state.
         */
        public MyAdapter(List<ParamenterConfigEntity> list, Context context, int reLayoutId) {
            super(list, context, reLayoutId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // Header rule: position 0 always shows its section title, and each later row shows it
            // only when its title differs from the previous entry's. With the list from
            // getEmptyData, position 15 (the last 基本信息 entry) hides its header and position 16
            // (车身颜色) shows 车体. Every branch sets the visibility explicitly, so a row view bound
            // again keeps no header state from its earlier position.
            if (position == 0) {
                // Position 0 is tested first because it has no previous entry; the later branches
                // read position - 1, which would be -1 here.
                viewHolder.findViewById(R.id.title_txt).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.findViewById(R.id.title_txt)).setText(list.get(position).getTitle());
            } else if (list.get(position).getTitle().equals(list.get(position - 1).getTitle())) {
                // Same title as the previous entry: the header is hidden and keeps whatever text
                // it had, unseen.
                viewHolder.findViewById(R.id.title_txt).setVisibility(View.GONE);
            } else if (!list.get(position).getTitle().equals(list.get(position - 1).getTitle())) {
                viewHolder.findViewById(R.id.title_txt).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.findViewById(R.id.title_txt)).setText(list.get(position).getTitle());
            }
            ((TextView) viewHolder.findViewById(R.id.item_parmenter_title)).setText(list.get(position).getName());
            // Only the entry labelled exactly 车身颜色 is drawn as swatches; every other label gets
            // the plain value text.
            if (list.get(position).getName().equals("车身颜色")) {  //车身颜色判断
                ((TextView) viewHolder.findViewById(R.id.item_parmenter_value)).setVisibility(View.GONE);
                // For the colour row, the value text is hidden and the swatch container is shown
                // in its place.
                LinearLayout linearLayout = (LinearLayout) viewHolder.findViewById(R.id.item_parmenter_color_layout);
                linearLayout.setVisibility(View.VISIBLE);
                // The tag marks a container that already holds swatches. The first bind fills it
                // and stores the position as the tag, and any later bind of the same container
                // skips this block, so swatches are not added a second time. The tag is never
                // cleared, so the container keeps the swatches from that first fill.
                if (linearLayout.getTag() == null) {
                    List<String> list1 = new ArrayList<>();
                    // String.split takes a regular expression, so the bar is escaped: "\\|" splits
                    // on a literal "|". For example, "珍珠白#FFFFFF|曜石黑#000000|浅灰" gives three parts.
                    String[] values = list.get(position).getValue().split("\\|");
                    String[] value;
                    for (int i = 0; i < values.length; i++) {
                        // Each part is split on "#". With the example above, "珍珠白#FFFFFF" gives
                        // ["珍珠白", "FFFFFF"] and is kept, while "浅灰" gives one element and is
                        // dropped. A part with two "#" gives three elements and is dropped, and so
                        // is a code that is not exactly six characters, such as "FFF".
                        value = values[i].split("#");
                        if (value.length == 2 && value[1].length() == 6) {   //判断颜色值是否标准，防止错误数据导致APP 闪退
                            // Only the code after "#" is kept; the name before it is not
                            // displayed.
                            list1.add(value[1]);
                        }
                    }
                    // Creates one swatch per kept code, in the order the codes appeared in the
                    // value.
                    for (int i = 0; i < list1.size(); i++) {
                        // item_colors is inflated with no parent, so the params set below decide
                        // its size inside the container.
                        view = View.inflate(ParameterActivity.this, R.layout.item_colors, null);
                        // LinearLayout.LayoutParams are in pixels: each swatch is 30 px wide and
                        // 40 px tall with a 20 px left margin. Three swatches therefore take 3 ×
                        // (20 + 30) = 150 px of width on any screen density.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(30, 40);
                        layoutParams.setMargins(20, 0, 0, 0);
                        view.setLayoutParams(layoutParams);
                        // The kept six characters get a "#" prefix to form the #RRGGBB form that
                        // Color.parseColor reads, for example "#FFFFFF".
                        view.setBackgroundColor(Color.parseColor("#" + list1.get(i)));
                        linearLayout.addView(view);
                    }
                    // Storing the position makes the tag non-null, which is what stops the block
                    // above from running again for this container.
                    linearLayout.setTag(position);
                }
            } else {
                ((TextView) viewHolder.findViewById(R.id.item_parmenter_value)).setVisibility(View.VISIBLE);
                // An empty value string is shown as "—". Any other value, including one made only
                // of spaces, is shown exactly as given.
                if (list.get(position).getValue().isEmpty()) {
                    ((TextView) viewHolder.findViewById(R.id.item_parmenter_value)).setText("—");
                } else {
                    ((TextView) viewHolder.findViewById(R.id.item_parmenter_value)).setText(list.get(position).getValue());
                }
                ((LinearLayout) viewHolder.findViewById(R.id.item_parmenter_color_layout)).setVisibility(View.GONE);
            }

        }
    }
}
