/*
 * Lets the user pick a province and then a city, and hands both names and ids back to the caller.
 * doBusiness requests the province list. requestSuccess parses each response into a bean and
 * copies the names into the lists behind two ArrayAdapters. Tapping a province hides the province
 * list, shows the city list and requests that province's cities. Tapping a city returns the four
 * values through setResult and finishes. Both click handlers index the stored beans by row
 * position, so list order must match the bean data order.
 */
package com.evteto.changmao.chebangyang.module.home.usedcarprice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.carevaluate.GetCity;
import com.evteto.changmao.chebangyang.api.carevaluate.GetProvince;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetCityBean;
import com.evteto.changmao.chebangyang.bean.GetProvenceBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {

    /**
     * Display names for the two lists, appended in the same order as the bean data so that a row
     * position is also an index into getProvenceBean or getCityBean.
     */
    private List<String> list;
    private List<String> listCity;
    ArrayAdapter adapterProvence;
    ArrayAdapter adapterCity;

    private ListView provenceLv;
    private ListView cityLv;

    /**
     * Most recently parsed responses; the click listeners read ids and names from these by
     * position, not from the adapters.
     */
    private GetProvenceBean getProvenceBean;
    private GetCityBean getCityBean;

    private GetProvince getProvince = new GetProvince();
    private GetCity getCity = new GetCity();

    /**
     * The province name and id are kept from the province tap so the city tap can return them
     * together with the city name and id.
     */
    private String province;
    private String city;
    private String provinceId;
    private String cityId;

    @Override
    public void widgetClick(View v) {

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
        return R.layout.activity_select_city;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("城市选择");
        provenceLv = (ListView) $(R.id.provence_lv);

        list = new ArrayList<>();
        adapterProvence = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);
        provenceLv.setAdapter(adapterProvence);

        cityLv = (ListView) $(R.id.city_lv);

        listCity = new ArrayList<>();
        adapterCity = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listCity);
        cityLv.setAdapter(adapterCity);

        // The screen starts on the province step; the city list stays hidden until a province is
        // tapped.
        provenceLv.setVisibility(View.VISIBLE);
        cityLv.setVisibility(View.GONE);
    }

    @Override
    public void setListener() {
        provenceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provenceLv.setVisibility(View.GONE);
                cityLv.setVisibility(View.VISIBLE);

                // The same GetCity object is reused for every province tap, so its token and
                // province id are overwritten before each request.
                getCity.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                getCity.province = getProvenceBean.getData().get(position).getProID();

                provinceId = getProvenceBean.getData().get(position).getProID();
                province = getProvenceBean.getData().get(position).getProName();

                request("https://www.service.example/JSCM/index.php?m=App&c=APIUsedCarEvaluate", getCity);
            }
        });

        cityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                city = getCityBean.getData().get(position).getCityName();
                cityId = getCityBean.getData().get(position).getCityID();

                Intent intent = new Intent();
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("provinceId", provinceId);
                intent.putExtra("cityId", cityId);
                // UsedCarPriceActivity accepts the result only for request code 1 with result code
                // 1. It stores cityId and provinceId in its price request and shows the two names.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        getProvince.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());

        request("https://www.service.example/JSCM/index.php?m=App&c=APIUsedCarEvaluate", getProvince);
    }

    /**
     * Responses are routed by whether the requested URL contains the getA() value of the province
     * or the city request object; a URL that matches neither is ignored.
     */
    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getProvince.getA())) {
            getProvenceBean = gson.fromJson(conent, GetProvenceBean.class);

            // Names are appended in response order, so row i shows the name of data entry i, which
            // the province click handler relies on.
            for (int i = 0; i < getProvenceBean.getData().size(); i++) {
                list.add(getProvenceBean.getData().get(i).getProName());
            }

            adapterProvence.notifyDataSetChanged();
        } else if (url.contains(getCity.getA())) {
            getCityBean = gson.fromJson(conent, GetCityBean.class);

            for (int i = 0; i < getCityBean.getData().size(); i++) {
                listCity.add(getCityBean.getData().get(i).getCityName());
            }

            adapterCity.notifyDataSetChanged();
        }
    }
}
