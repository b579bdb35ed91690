/*
 * Lets the user pick a city and hands it back to the calling screen through setResult with
 * RESULT_CODE_CITY and the extras "city" and "areaId". initView builds a ListView with two header
 * rows above a city list fetched from the server: the located city and a grid of fixed hot cities.
 * requestSuccess fills that list. mCity keeps the full fetched list while mData holds what
 * CityAdapter shows, so the search box and the side letter bar both work on mData. A tap on the
 * locate icon starts the AMap client; the first usable fix stops it and sends province and city to
 * a second request, whose reply sets areaId2, which the located-city row needs before it can
 * return a result.
 */
package com.evteto.changmao.chebangyang.module.home.choosecity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evteto.changmao.chebangyang.CheckPermissionsActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.GetCityCode;
import com.evteto.changmao.chebangyang.api.GetCitys;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetCitysBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.utils.roundview.RoundTextView;
import com.evteto.changmao.chebangyang.widget.MyNoScollGridView;
import com.evteto.changmao.chebangyang.widget.SideBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择城市的界面
 */
public class ChooseCityActivity extends CheckPermissionsActivity implements SideBarView.LetterSelectListener {
    /**
     * Result code for every setResult in this screen; each one is followed by finish() and carries
     * the "city" name and "areaId" extras.
     */
    public static final int RESULT_CODE_CITY = 300;
    private ListView city;
    private TextView cancle;
    private EditText searchEdt;
    private ImageView clean;
    private TextView mTip;
    private SideBarView mSideBarView;
    private RoundTextView local;
    /**
     * City name from the last usable location fix; it is copied onto the local row only when the
     * city-code reply arrives.
     */
    private String loaclStr;
    /**
     * The list CityAdapter displays. The adapter keeps this same object, so it is only changed in
     * place with clear/addAll and never reassigned.
     */
    private List<GetCitysBean.DataBean> mData = new ArrayList<>();
    /**
     * Full city list as fetched; the search filter copies matches from here into mData and
     * restores it when the box is emptied.
     */
    private List<GetCitysBean.DataBean> mCity = new ArrayList<>();
    private CityAdapter adapter;
    /**
     * header holds the hot-city grid and header1 holds the located-city row; search removes both
     * from the list and restores them later.
     */
    private View header, header1;
    private List<City> mhot;
    private MyNoScollGridView mMyGridView;
    private HotCityAdapter hotCityAdapter;
    private GetCitys getCitys = new GetCitys();
    /**
     * Stays null until a city-code reply has a non-null data field; the local row's click returns
     * a result only when it is set.
     */
    private String areaId2;//当前城市id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void widgetClick(View v) {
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
        return R.layout.activity_choose_city;
    }

    @Override
    public void initView(View view) {
        mTip = $(R.id.tip);
        cancle = $(R.id.item_city_search_cancle_txt);
        clean = $(R.id.item_city_clear_img);
        mSideBarView = $(R.id.city_sidebarview);
        searchEdt = $(R.id.item_search_city_edt);
        mSideBarView.setOnLetterSelectListen(this);
        city = $(R.id.city_lv);
        header = LayoutInflater.from(this).inflate(R.layout.item_city_hot, null);
        header1 = LayoutInflater.from(this).inflate(R.layout.item_city_local, null);
        local = header1.findViewById(R.id.local);
        // Shows the city saved in preferences, but areaId2 is still null here, so tapping this row
        // only closes the screen until a new location lookup succeeds.
        local.setText(SharedPreferencesUtils.getCity(getApplicationContext()));
        mMyGridView = header.findViewById(R.id.gride_view);
        mhot = new ArrayList<>();
        // Must fill mhot before HotCityAdapter is built, because that adapter reads mhot by
        // position.
        initHotData();
        hotCityAdapter = new HotCityAdapter(mhot, this, R.layout.item_hot_item);
        mMyGridView.setAdapter(hotCityAdapter);
        // header1 goes in first so the local row is list position 0 and the hot grid position 1;
        // setAction relies on those two positions.
        city.addHeaderView(header1);
        city.addHeaderView(header);
        adapter = new CityAdapter(mData, this, R.layout.item_city_lv);
        // The adapter starts with an empty mData; rows appear after the city list reply arrives
        // and notifyDataSetChanged runs.
        city.setAdapter(adapter);

        // Fetches the city list; the reply is matched and parsed in requestSuccess.
        request("https://www.service.example/JSCM/index.php?m=App&c=APIUserIndex", getCitys);
        // Only configures the location client; positioning does not start until the locate icon is
        // tapped.
        initLocation();
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Replies are told apart by whether the URL contains the request object's getA() value.
        if (url.contains(getCitys.getA())) {
            GetCitysBean getCitysBean = gson.fromJson(conent, GetCitysBean.class);
            // Each successful reply is appended to both lists, so anything already held stays in
            // place.
            mData.addAll(getCitysBean.getData());
            mCity.addAll(mData);
            adapter.notifyDataSetChanged();
        } else if (url.contains(getCityCode.getA())) {
            // The text is set before parsing, so the located name shows even when the JSON cannot
            // be read.
            local.setText(loaclStr);
            try {
                JSONObject json = new JSONObject(conent);
                // On a parse failure areaId2 keeps its earlier value, which is null if no lookup
                // has succeeded. A city the server does not serve comes back with a null data.
                areaId2 = json.isNull("data") ? null : json.getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    //初始化热门菜单
    @SuppressWarnings("tody 假数据")
    private void initHotData() {
        // Fixed hot-city list. The grid shows each name and returns its id unchanged as "areaId";
        // the order of the add calls below is the grid order.
        City city1 = new City("659004437", "上海", "S");


        City city6 = new City("420100", "武汉", "W");
        City city7 = new City("410100", "郑州", "Z");
        City city8 = new City("320100", "南京", "N");
        City city9 = new City("610100", "西安", "X");
        City city10 = new City("620100", "兰州", "L");
        City city11 = new City("640100", "银川", "Y");
        City city12 = new City("659004455", "重庆", "C");

        City city13 = new City("340100", "合肥", "H");
        City city14 = new City("520100", "贵阳", "G");
        City city15 = new City("430100", "长沙", "C");
        City city16 = new City("630100", "西宁", "X");
        mhot.add(city1);
        mhot.add(city6);
        mhot.add(city7);
        mhot.add(city8);
        mhot.add(city9);
        mhot.add(city10);
        mhot.add(city11);
        mhot.add(city12);
        mhot.add(city13);
        mhot.add(city14);
        mhot.add(city15);
        mhot.add(city16);
    }

    //得到拼音的首字母
    private String getAlpha(String str) {
        // Only the first character after trimming counts: "shanghai" gives "S", "123" gives "#". A
        // blank key makes substring throw.
        char c = str.trim().substring(0, 1).charAt(0);
        //正则表达式匹配
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        // The pattern is tested on a single character, so it matches ASCII letters only; any other
        // first character maps to "#".
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            return "#";
        }
    }

    @Override
    public void setListener() {
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller gets the default cancelled result.
                finish();
            }
        });
        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Grid positions match mhot indices one to one, because the grid has no headers of
                // its own.
                Utils.showShortToast(ChooseCityActivity.this, mhot.get(i).getAreaName());
                Intent intent = new Intent();
                intent.putExtra("city", mhot.get(i).getAreaName());
                intent.putExtra("areaId", mhot.get(i).getAreaId());
                setResult(RESULT_CODE_CITY, intent);
                finish();
            }
        });
        //根据EditText来匹配所有城市里的城市
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A null editable only hides the clear icon and leaves the list as it is.
                if (editable == null) {
                    clean.setVisibility(View.GONE);
                } else if (!editable.toString().trim().isEmpty()) {
                    clean.setVisibility(View.VISIBLE);
                    // Rebuilds mData from mCity on every change, so deleting characters widens the
                    // result again.
                    mData.clear();
                    for (int i = 0; i < mCity.size(); i++) {
                        // The match is a case-sensitive contains on the untrimmed text: typing "州"
                        // keeps every city whose name holds that character, wherever it appears.
                        if (mCity.get(i).getAreaName().contains(editable.toString())) {
                            mData.add(mCity.get(i));
                        }
                    }
                    // The headers are removed while searching, so matches start at position 0 and
                    // setAction's header offset drops to zero.
                    city.removeHeaderView(header);
                    city.removeHeaderView(header1);
                    adapter.notifyDataSetChanged();
                } else {
                    mData.clear();
                    mData.addAll(mCity);
                    // 头部可能仍在列表中，避免重复添加
                    if (city.getHeaderViewsCount() == 0) {
                        // Re-added in the same order as in initView, so "定" and "热" still select
                        // the local row and the hot grid.
                        city.addHeaderView(header1);
                        city.addHeaderView(header);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged's empty branch, which restores the
                // full list and the headers.
                searchEdt.setText("");
                clean.setVisibility(View.GONE);
            }
        });

        $(R.id.item_dingwei_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This text stays if no fix passes the checks in onLocationChanged; it is replaced
                // only when the city-code reply arrives.
                local.setText("正在定位中。。。");
                startLocation();
            }
        });
        local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an area id the screen closes with no result set, so the caller sees a
                // cancelled result.
                if (areaId2 != null) {
                    Intent intent = new Intent();
                    // Returns whatever the row shows, which after a lookup is loaclStr.
                    intent.putExtra("city", local.getText().toString());
                    intent.putExtra("areaId", areaId2);
                    setResult(RESULT_CODE_CITY, intent);
                    finish();
                } else {
                    finish();
                }

            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    class CityAdapter extends MyBaseAdapter<GetCitysBean.DataBean> {
        private List<GetCitysBean.DataBean> list;

        public CityAdapter(List<GetCitysBean.DataBean> list, Context context, int layoutId) {
            super(list, context, layoutId);
            this.list = list;
        }

        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            // Headings are decided by comparing raw areaKey values with the previous row: keys A,
            // A, B show a heading on rows 0 and 2 and hide it on row 1, so a letter groups only if
            // its entries are adjacent.
            GetCitysBean.DataBean city = list.get(position);
            if (position == 0) {
                (viewHolder.findViewById(R.id.title)).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.findViewById(R.id.title)).setText(city.getAreaKey());
            } else if (!(list.get(position).getAreaKey().equals(list.get(position - 1).getAreaKey()))) {
                (viewHolder.findViewById(R.id.title)).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.findViewById(R.id.title)).setText(city.getAreaKey());
            } else {
                (viewHolder.findViewById(R.id.title)).setVisibility(View.GONE);
            }

            ((TextView) viewHolder.findViewById(R.id.name)).setText(city.getAreaName());
            ((TextView) viewHolder.findViewById(R.id.name)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the list at click time through the captured position, so it returns
                    // whatever entry sits there when tapped.
                    Utils.showShortToast(ChooseCityActivity.this, list.get(position).getAreaName());
                    Intent intent = new Intent();
                    intent.putExtra("city", list.get(position).getAreaName());
                    intent.putExtra("areaId", list.get(position).getAreaId());
                    setResult(RESULT_CODE_CITY, intent);
                    finish();
                }
            });

        }
    }

    private class HotCityAdapter extends MyBaseAdapter<City> {

        public HotCityAdapter(List<City> list, Context context, int layoutId) {
            super(list, context, layoutId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView) viewHolder.findViewById(R.id.item_hot_name)).setText(mhot.get(position).getAreaName());
        }
    }

    @Override
    public void onLetterSelected(String letter) {
        // Selecting a letter shows the tip; onLetterChanged only updates its text, and both
        // onLetterReleased versions hide it.
        mTip.setText(letter);
        mTip.setVisibility(View.VISIBLE);
        setAction(letter);
    }

    @Override
    public void onLetterChanged(String word) {
        mTip.setText(word);
        setAction(word);
    }

    @Override
    public void onLetterReleased(String word) {
        mTip.setVisibility(View.GONE);
    }

    @Override
    public void onLetterReleased() {
        mTip.setVisibility(View.GONE);
    }

    private void setAction(String letter) {
        // "定" and "热" jump to the two header rows at positions 0 and 1; while a search has removed
        // the headers, these positions are the first two matches instead.
        if (letter.equals("定")) {
            city.setSelection(0);
        } else if (letter.equals("热")) {
            city.setSelection(1);
        } else {
            // Jumps to the first row whose key starts with the letter; with both headers present,
            // a match at mData index 5 selects list position 7. No match leaves the list where it
            // is.
            for (int i = 0; i < mData.size(); i++) {
                if (getAlpha(mData.get(i).getAreaKey()).equals(letter)) {
                    city.setSelection(i + city.getHeaderViewsCount());
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    // 声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    // 声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    // 声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {

                AMapLocation location = loc;
                int errorCode = location.getErrorCode();
                // Only a zero error code with a non-blank city counts; other fixes are dropped
                // silently. stopLocation runs first because the client reports every second until
                // stopped, and each further fix would send another lookup.
                if (errorCode == 0 && !location.getCity().trim().equals("")) {
                    // 定位成功
                    stopLocation();
                    loaclStr = location.getCity();
                    // Province and city are put into the request object before request is called.
                    getCityCode.areaName1 = location.getProvince();
                    getCityCode.areaName2 = location.getCity();
                    request("https://www.service.example/JSCM/index.php?m=App&c=APIUserStore", getCityCode);
                    // Coordinates are saved as strings built by concatenation.
                    SharedPreferencesUtils.putLongitude(getApplicationContext(), location.getLongitude() + "");
                    SharedPreferencesUtils.putLatitude(getApplicationContext(), location.getLatitude() + "");
                }
            } else {
                // Shown only when the callback gets no location object at all.
                Utils.showShortToast(getApplicationContext(), "定位失败，loc is null");
            }
        }
    };
    /**
     * The listener above uses this only when a fix arrives, by which time field initialisation has
     * finished.
     */
    private GetCityCode getCityCode = new GetCityCode();

    /**
     * 初始化定位
     */
    private void initLocation() {
        // 初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // 设置定位参数
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度模式
        mOption.setGpsFirst(false);// 设置是否gps优先
        mOption.setHttpTimeOut(30000);// 设置网络请求超时时间为30秒
        // Together with setOnceLocation(false) this gives a fix every second until stopLocation is
        // called.
        mOption.setInterval(1000);// 设置定位间隔为1秒
        mOption.setNeedAddress(true);// 设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);// 设置是否单次定位
        mOption.setOnceLocationLatest(false);// 设置是否等待wifi刷新
        // Called on the class rather than on mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);// 设置网络请求的协议
        mOption.setSensorEnable(false);// 设置是否使用传感器
        mOption.setWifiScan(true); // 设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); // 设置是否使用缓存定位
        return mOption;
    }

    /**
     * 获取GPS状态的字符串
     *
     * @param statusCode GPS状态码
     */
    private String getGPSStatusString(int statusCode) {
        // Codes 0 to 4 map to messages; any other code returns the empty string.
        String str = "";
        switch (statusCode) {
            case 0:
                str = "GPS状态正常";
                break;
            case 1:
                str = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case 2:
                str = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case 3:
                str = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case 4:
                str = "没有GPS定位权限，建议开启gps定位权限";
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // 重新设置定位参数
        locationClient.setLocationOption(locationOption);
        // 开始定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check and the nulling below make a second call do nothing.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onDestroy() {
        // The location client is released after the base class's onDestroy has run.
        super.onDestroy();
        //关闭定位
        destroyLocation();
    }
}
