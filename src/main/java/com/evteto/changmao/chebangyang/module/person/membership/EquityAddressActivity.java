/*
 * Lets the user pick a province and then a city from drop-down popups, fetches the service shops
 * for that city page by page, and opens a shop's detail screen when a row is tapped. Province and
 * city lists come from one reusable area request whose parentId is the selected province, and
 * areaRequestType records which list the pending response should fill. The shop request carries
 * the rightsId from the launch bundle and the city id in areaId2, and requestSuccess tells the two
 * kinds of response apart by URL. Load-more increments currPage and appends rows, while confirm
 * and pull-to-refresh reset to page 1 and set isClean so the next response replaces the list. The
 * activity closes itself when the shop screen returns result code 1.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.member.GetSeverShop;
import com.evteto.changmao.chebangyang.api.province.GetAreasByParentId;
import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetAreaByParentIdBean;
import com.evteto.changmao.chebangyang.bean.GetSeverShopBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.utils.roundview.RoundTextView;
import com.evteto.changmao.chebangyang.widget.LoadListView;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class EquityAddressActivity extends BaseActivity {

    private LoadListView mLoadListView;

    /**
     * Adapter over mData; its rows read mData directly, so mData must stay the same list object
     * that was passed to it.
     */
    private EquityAddressAdapter addressAdapter;

    /**
     * Shop rows shown in the list; cleared only when a response arrives with isClean set,
     * otherwise each page is appended.
     */
    private List<GetSeverShopBean.DataBean.RootBean> mData;

    private TextView pro, city;

    /**
     * Each popup is created on its first show and reused after that, and each holds its own area
     * ListView.
     */
    private PopupWindow areasPop, cityPop;

    private ListView addressLv, cityLv;

    /**
     * Shared by province and city fetches; its parentId holds the selected province id, and the
     * city button checks it for null to know whether a province was picked.
     */
    private GetAreasByParentId getAreasByParentId = new GetAreasByParentId();

    /**
     * Points at the ProAdapter of whichever popup was built most recently, since both showAreasPop
     * and showCityPop assign it; requestSuccess notifies only this one.
     */
    private ProAdapter proAdapter;

    private List<GetAreaByParentIdBean.DataBean> cityData, proData;

    /**
     * 0 while choosing a province, 1 while choosing a city. ProAdapter.setData reads it to choose
     * which list to render.
     */
    private int type = -1;

    /**
     * Province id the city list was last requested for, so reopening the city popup for the same
     * province sends no new request.
     */
    private String parentId = "";

    /**
     * Shop-list request; rightsId, tokenId, areaId2 and currPage are filled in before it is sent.
     */
    private GetSeverShop getSeverShop = new GetSeverShop();

    /**
     * Id of the chosen city; empty until a city is picked and cleared again when a different
     * province is chosen, and the confirm button refuses to search while it is empty.
     */
    private String areaId2 = "";

    /**
     * 0 for a pending province request, 1 for a pending city request.
     */
    private int areaRequestType = -1;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set when a page-1 request is sent so the matching response clears mData before adding rows;
     * reset once used.
     */
    private boolean isClean;

    /**
     * Received in the launch bundle and only forwarded to the shop detail screen.
     */
    private String title = "", hytxt = "";

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.act_eq_address_pro_txt:
                // Setting type before the popup shows makes the shared row renderer read proData.
                type = 0;
                // Tapping the province field while its popup is open closes it instead of showing
                // it again.
                if (areasPop != null && areasPop.isShowing())
                    areasPop.dismiss();
                else
                    showAreasPop($(R.id.act_eq_add_lly));
                // Provinces are fetched only while proData is empty, so after a response fills it
                // later taps just toggle the popup; areaRequestType 0 routes the response into
                // proData.
                if (proData.size() == 0) {
                    areaRequestType = 0;
                    request("https://www.app-backend.example/svc/index.php?m=App&c=APIPublic", getAreasByParentId);
                }
                break;
            case R.id.act_eq_address_city_txt:
                type = 1;
                // A null parentId means no province was chosen yet and the user is told to pick
                // one; an empty parentId does nothing.
                if (getAreasByParentId.parentId != null) {
                    if (!getAreasByParentId.parentId.isEmpty()) {
                        // Cities are requested only when the selected province differs from the
                        // one last requested, e.g. choosing province A and opening the city popup
                        // twice sends one request, switching to B sends another.
                        if (!getAreasByParentId.parentId.equals(parentId)) {
                            areaRequestType = 1;
                            request("https://www.app-backend.example/svc/index.php?m=App&c=APIPublic", getAreasByParentId);
                            parentId = getAreasByParentId.parentId;
                        }
                        // The popup opens at once; its rows appear when the city response arrives
                        // and notifies the adapter.
                        if (cityPop != null && cityPop.isShowing())
                            cityPop.dismiss();
                        else
                            showCityPop($(R.id.act_eq_add_lly));
                    }
                } else {
                    Utils.showShortToast(this, "请选择省份");
                }
                break;
            case R.id.act_ed_qd_btn:
                // A city must be chosen first; the search restarts at page 1, and isClean makes
                // the response replace the current rows.
                if (!areaId2.isEmpty()) {
                    getSeverShop.areaId2 = areaId2;
                    getSeverShop.currPage = 1;
                    request("https://www.app-backend.example/svc/index.php?m=App&c=APIUsers", getSeverShop);
                    isClean = true;
                } else {
                    Utils.showShortToast(this, "请选择省市");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Responses are routed by the API name in the URL. The area branch uses areaRequestType to
        // choose the target list, so it must be set before the area request is sent.
        if (url.contains(getAreasByParentId.getA())) {
            GetAreaByParentIdBean getAreaByParentIdBean = gson.fromJson(conent, GetAreaByParentIdBean.class);
            if (areaRequestType == 0) {
                proData.clear();
                proData.addAll(getAreaByParentIdBean.getData());
                proAdapter.notifyDataSetChanged();
            } else {
                cityData.clear();
                cityData.addAll(getAreaByParentIdBean.getData());
                proAdapter.notifyDataSetChanged();
            }
        } else {
            if (url.contains(getSeverShop.getA())) {
                // Every shop response stops the pull-to-refresh spinner, whether the request came
                // from refresh, confirm or load-more.
                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);
                GetSeverShopBean getSeverShopBean = gson.fromJson(conent, GetSeverShopBean.class);
                // Only the first response after a page-1 request clears the rows; load-more
                // responses find isClean false and append.
                if (isClean) {
                    mData.clear();
                    isClean = false;
                }
                mLoadListView.loadComplete();
                // When the returned page equals the total, the list is told there is nothing more
                // to load, e.g. page 3 of 3 calls loadOver while page 2 of 3 does not.
                if (getSeverShopBean.getData().getCurrPage() == getSeverShopBean.getData().getTotalPage())
                    mLoadListView.loadOver();
                mData.addAll(getSeverShopBean.getData().getRoot());
                addressAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initParms(Bundle parms) {
        // rightsId goes straight into the shop request and is also forwarded to the detail screen;
        // title and hytxt are kept only for forwarding.
        getSeverShop.rightsId = parms.getString("rightsId");
        title = parms.getString("title");
        hytxt = parms.getString("hytxt");
        Log.e("initParms: ",title);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_equity_address;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("选择店铺");
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, $(R.id.act_eq_address_lly));

        mSwipeRefreshLayout = $(R.id.swipe_refresh_act_eq);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.Yellow, R.color.font_blue);

        mLoadListView = $(R.id.act_eq_address_lv);
        // mData, cityData and proData are created here, before any click handler or response reads
        // them.
        mData = new ArrayList<>();
        addressAdapter = new EquityAddressAdapter(mData, this, R.layout.item_act_equity_address);
        mLoadListView.setAdapter(addressAdapter);

        pro = $(R.id.act_eq_address_pro_txt);
        city = $(R.id.act_eq_address_city_txt);
        cityData = new ArrayList<>();
        proData = new ArrayList<>();
        // Token read once from shared preferences and sent with every shop request.
        getSeverShop.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
    }

    private void showCityPop(View parent) {
        // Built once; later calls only reapply the window settings and show it again.
        if (cityPop == null) {
            View v_area = LayoutInflater.from(ContextUtil.getContext()).inflate(R.layout.pop_area, null);
            // Tapping the popup's background dismisses it.
            v_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cityPop.isShowing())
                        cityPop.dismiss();
                }
            });
            cityLv = v_area.findViewById(R.id.pop_area_lv);
            // List height is two fifths of the screen height, e.g. 1920 px gives 768 px, leaving
            // the rest of the popup as dimmed background.
            cityLv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, App.height_screen * 2 / 5));
            proAdapter = new ProAdapter(cityData, this, R.layout.item_pop_area);
            cityLv.setAdapter(proAdapter);
            cityPop = new PopupWindow(v_area, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        cityPop.setFocusable(true);
        cityPop.setOutsideTouchable(true);
        // ARGB colour with alpha 0x99, about 60 percent opaque black, dims the screen behind the
        // list.
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        cityPop.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(cityPop, parent, 0, 0);
        // The item listener is reinstalled on each show, replacing the previous one; picking a
        // city sets areaId2, which the confirm button needs.
        cityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                city.setText(cityData.get(position).getAreaName());
                areaId2 = cityData.get(position).getAreaId();
                cityPop.dismiss();
            }
        });
    }

    private void showAreasPop(View parent) {
        if (areasPop == null) {
            View v_area = LayoutInflater.from(ContextUtil.getContext()).inflate(R.layout.pop_area, null);
            v_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (areasPop.isShowing())
                        areasPop.dismiss();
                }
            });
            addressLv = v_area.findViewById(R.id.pop_area_lv);
            addressLv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, App.height_screen * 2 / 5));
            proAdapter = new ProAdapter(proData, this, R.layout.item_pop_area);
            addressLv.setAdapter(proAdapter);
            areasPop = new PopupWindow(v_area, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        areasPop.setFocusable(true);
        areasPop.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        areasPop.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(areasPop, parent, 0, 0);
        addressLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pro.setText(proData.get(position).getAreaName());
                String areaId = proData.get(position).getAreaId();
                // Choosing a different province invalidates the chosen city, so areaId2 and the
                // city label are cleared; reselecting the same province keeps them.
                if (!areaId.equals(getAreasByParentId.parentId)) {
                    areaId2 = "";
                    city.setText("");
                }
                // Storing the id on the shared request lets the next city tap see a new parentId
                // and fetch that province's cities.
                getAreasByParentId.parentId = areaId;
                areasPop.dismiss();
            }
        });
    }

    @Override
    public void setListener() {
        pro.setOnClickListener(this);
        city.setOnClickListener(this);
        $(R.id.act_ed_qd_btn).setOnClickListener(this);

        mLoadListView.setInterface(new LoadListView.IloadInterface() {
            @Override
            public void onLoad() {
                // Load-more asks for the next page with the same filters; isClean stays false, so
                // the rows are appended.
                getSeverShop.currPage++;
                request("https://www.app-backend.example/svc/index.php?m=App&c=APIUsers", getSeverShop);
            }

            @Override
            public void onRefreshLayout(boolean is) {
                // The list passes a flag that turns pull-to-refresh on or off.
                mSwipeRefreshLayout.setEnabled(is);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 with the areaId2 last set by confirm and replaces the
                // rows.
                getSeverShop.currPage = 1;
                isClean = true;
                request("https://www.app-backend.example/svc/index.php?m=App&c=APIUsers", getSeverShop);
            }
        });
        mLoadListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the end of mData are ignored.
                if (mData.size() > position) {
                    Intent intent = new Intent(EquityAddressActivity.this, ExchangeFWActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("shopAddress", mData.get(position).getShopAddress());
                    bundle.putString("shopId", mData.get(position).getShopId());
                    bundle.putString("shopName", mData.get(position).getShopName());
                    bundle.putString("rightsId", getSeverShop.rightsId);
                    bundle.putString("title", title);
                    bundle.putString("hytxt", hytxt);
                    intent.putExtras(bundle);
                    // Request code 1 pairs with onActivityResult, which closes this screen when
                    // the detail screen reports result code 1.
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            finish();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Rows are read from the outer mData by position rather than from the adapter's own list,
     * which is the same object.
     */
    private class EquityAddressAdapter extends MyBaseAdapter<GetSeverShopBean.DataBean.RootBean> {

        public EquityAddressAdapter(List<GetSeverShopBean.DataBean.RootBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // The image path is appended to the backend base URL, and the address line shows the
            // area name in red brackets before the street address, e.g. area A and address B
            // render as a red [A] followed by B.
            loadOnImage("https://www.app-backend.example/svc/" + mData.get(position).getShopImg(), (ImageView) viewHolder.findViewById(R.id.item_ea_shop_img));
            ((TextView) viewHolder.findViewById(R.id.item_ea_shop_title_txt)).setText(mData.get(position).getShopName());
            ((TextView) viewHolder.findViewById(R.id.item_ea_shop_address_txt)).setText(Html.fromHtml(String.format("<font color=#FF0000>[%s]</font>%s", mData.get(position).getAreaName(), mData.get(position).getShopAddress())));
            ((RoundTextView) viewHolder.findViewById(R.id.item_ea_shop_type_txt)).setText(mData.get(position).getShopTypeName());
        }
    }

    private class ProAdapter extends MyBaseAdapter<GetAreaByParentIdBean.DataBean> {

        public ProAdapter(List<GetAreaByParentIdBean.DataBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            if (type == 0) {
                ((TextView) viewHolder.findViewById(R.id.item_pop_area_txt)).setText(proData.get(position).getAreaName());
            } else {
                ((TextView) viewHolder.findViewById(R.id.item_pop_area_txt)).setText(cityData.get(position).getAreaName());
            }
        }
    }
}
