/*
 * Shows a paged list of nearby car-service shops and lets the user narrow it by area, service
 * type, sort order and shop type, each chosen from a popup under a bar of four filter tabs. One
 * GetShopList object holds every query parameter. The popups, swipe refresh, load-more callback
 * and onStart check all edit that object and send it again. requestSuccess routes each reply by
 * checking which request object's getA() the url contains. The isCleanAllData flag tells the reply
 * to a new page-1 query to replace the list instead of appending to it. A second flow lets the
 * user pick a default car from their garage, which stores the car's name and reloads the shop list
 * from page 1.
 */
package com.evteto.changmao.chebangyang.module.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.editCar.GetUsersCarList;
import com.evteto.changmao.chebangyang.api.editCar.SetDefaultCar;
import com.evteto.changmao.chebangyang.api.shop.GetShopList;
import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.ClassifyBean;
import com.evteto.changmao.chebangyang.bean.GetShopListBean;
import com.evteto.changmao.chebangyang.bean.GetUsersCarListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.AreaAdapter;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.ClassifyAdapter;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.mycar.GarageActivity;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, LoadListView.IloadInterface {
    /**
     * Backing list for MyShopListAdapter, which reads this field directly, so it must stay the
     * same object handed to the adapter in initView. Each shop-list reply appends its page here,
     * and a reply flagged by isCleanAllData clears it first.
     */
    List<GetShopListBean.DataBean.ShopDataBean> shopList;
    /**
     * ARGB colours for a filter tab label: TEXT_COLOR while idle, TEXT_COLOR_PRESS while that
     * tab's popup is open.
     */
    public static final int TEXT_COLOR = 0xff666666;
    public static final int TEXT_COLOR_PRESS = 0xfffe0232;
    /**
     * Custom list whose paging state is driven by loadComplete, loadOver and loadRefrash. It calls
     * back into onLoad and onRefreshLayout through the interface registered in setListener.
     */
    private LoadListView lv_list_shop;
    private TextView select, morenpaixu, service, area;
    private TextView emptyView, myCarTxt;
    private View v1, v2, v3, v4;
    private LinearLayout ll_content;
    /**
     * Built once in initView around shopList; notifyDataSetChanged after every shop-list reply
     * redraws it.
     */
    private MyShopListAdapter adapter;
    /**
     * City area names from the latest shop-list reply, in the same order as getCity(). A row index
     * in the area popup therefore also indexes getCity() when the chosen area id is looked up.
     */
    private List<String> areaList;
    private AreaAdapter areaAdapter;
    private ClassifyAdapter selectAdapter;
    //请求参数
    private GetShopList getShopList = new GetShopList();
    /**
     * Latest parsed shop-list reply. The area popup reads its city list by row index, and that
     * popup only has rows after a reply has filled areaList, so this is set by the time a row can
     * be tapped.
     */
    private GetShopListBean getShopListBean;
    /**
     * Set whenever a page-1 query with a new area, filter or car is sent. The next shop-list reply
     * clears shopList and resets the flag, so new results are not appended after the old ones.
     * onLoad never sets it, so later pages append.
     */
    private boolean isCleanAllData = false;
    private LinearLayout lly_parent_shop, shopTopContent;
    /**
     * Each popup is built on its first show and then reused with its adapter and list. Every show
     * call re-applies focus, outside touch, dismiss listener and row listener.
     */
    private PopupWindow pop_area, pop_service, pop_select, pop_paixu, popMyCar, popMyCarSelect;
    private ListView lv_area, lv_paixu, lv_service_type, lv_mycar, lvSelectCar;
    private GridView mGridView;
    private List<String> data;
    private List<ClassifyBean> list;
    /**
     * Service-type choices as {id, label} pairs: the id is sent as businessScope and the label is
     * written onto the service tab.
     */
    private List<String[]> businessScopeList;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private GetUsersCarList getUsersCarList = new GetUsersCarList();
    /**
     * Cars from the last car-list reply, replaced whole on each reply. SelectCarAdapter reads this
     * field directly, and setDefautCar indexes into it.
     */
    private List<GetUsersCarListBean.DataBean> carList;
    private SelectCarAdapter selectCarAdapter;
    private SetDefaultCar setDefaultCar = new SetDefaultCar();
    private List<String> dataCar;
    /**
     * Row index of the car last tapped in the car popup. It is read again when the set-default
     * reply arrives, to build the car label from carList at that index.
     */
    private int setDefautCar;


    public ShopFragment() {
    }


    public static ShopFragment newInstance() {
        ShopFragment fragment = new ShopFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Layout resource that BaseFragment is given for this fragment's view.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_shop;
    }

    /**
     * Looks up every view and binds the shop adapter to shopList. It also creates the lists later
     * shared with adapters and popups, which must exist before any reply arrives or any popup
     * opens.
     */
    @Override
    protected void initView() {
        super.initView();
        dataCar = new ArrayList<>();
        v1 = findViewById(R.id.v1_fm_shop);
        v2 = findViewById(R.id.v2_fm_shop);
        v3 = findViewById(R.id.v3_fm_shop);
        v4 = findViewById(R.id.v4_fm_shop);
        area = (TextView) findViewById(R.id.area_txt_shop_fm);
        service = (TextView) findViewById(R.id.service_txt_shop_fm);
        morenpaixu = (TextView) findViewById(R.id.morenpaixu_txt_shop_fm);
        select = (TextView) findViewById(R.id.select_txt_shop_fm);
        lv_list_shop = (LoadListView) findViewById(R.id.lv_list_shop);
        myCarTxt = (TextView) findViewById(R.id.fm_shop_my_car_txt);
        shopTopContent = (LinearLayout) findViewById(R.id.fm_shop_lly);
        emptyView = (TextView) findViewById(R.id.fm_shop_empty_txt);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_fm_shop);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.Yellow, R.color.Red, R.color.colorBule);
        lly_parent_shop = (LinearLayout) findViewById(R.id.lly_parent_shop);
        areaList = new ArrayList<>();
        businessScopeList = new ArrayList<>();
        //将listview控件的空白项设置为textview
        lv_list_shop.setEmptyView(emptyView);
        shopList = new ArrayList<>();
        adapter = new MyShopListAdapter(shopList, getContext(), R.layout.item_shop_list_lv);
        lv_list_shop.setAdapter(adapter);
        //每个条目的点击事件
        lv_list_shop.setOnItemClickListener(this);
        //沉浸式状态栏
        StatusBarUtil.immersive(getActivity());
        //给顶部布局设置状态栏高度的padding值
        StatusBarUtil.setPaddingSmart(getContext(), shopTopContent);
        carList = new ArrayList<>();
        ll_content = (LinearLayout) findViewById(R.id.ll_content_shop);
    }

    /**
     * Builds the first query from the stored area id and stored coordinates, with no service, sort
     * or shop-type filter set here, and asks for page 1.
     */
    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        //请求周边店铺列表
        getShopList.areaId2 = SharedPreferencesUtils.getAreaId2(getContext());
        getShopList.userLongItude = SharedPreferencesUtils.getLongitude(getContext());
        Log.e("initData: ", getShopList.userLongItude);
        getShopList.userLatItude = SharedPreferencesUtils.getLatitude(getContext());
        Log.e("initData: ", getShopList.userLatItude);
        // Paging starts at 1; onLoad adds one for each further page.
        getShopList.currPage = 1;
        request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserStore", getShopList);
    }


    /**
     * Reads the stored car name on every start so the label follows the stored value; with none
     * stored, a placeholder text is shown. It then compares the query's area with the stored area
     * id and reloads only when they differ.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (SharedPreferencesUtils.getMyCar(getContext()) != null) {
            myCarTxt.setText(SharedPreferencesUtils.getMyCar(getContext()));
        } else {
            myCarTxt.setText("暂无爱车");
        }
        //判断城市是否一致
        if (!TextUtils.equals(getShopList.areaId2, SharedPreferencesUtils.getAreaId2(getContext()))) {

            // A changed stored area resets the query to page 1 in that area, and the reply
            // replaces the list. TextUtils.equals treats two nulls as equal, so an unset area on
            // both sides sends nothing. Stored "A" against query "A" also sends nothing, while
            // stored "B" against query "A" reloads.
            getShopList.areaId2 = SharedPreferencesUtils.getAreaId2(getContext());
            getShopList.currPage = 1;
            isCleanAllData = true;
            request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserStore", getShopList);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles every reply routed here. It stops the swipe spinner whichever request finished, then
     * tests the url against the shop-list, car-list and set-default getA() values in that order
     * and runs the first that matches.
     */
    @Override
    protected void requestSuccess(String url, String data) {
        super.requestSuccess(url, data);
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (url.contains(getShopList.getA())) {
            // A fresh page-1 query empties the list before the new page is added, and lets it page
            // again.
            if (isCleanAllData) {
                shopList.clear();
                isCleanAllData = false;
                lv_list_shop.loadRefrash();
            }
            getShopListBean = gson.fromJson(data, GetShopListBean.class);
            // areaList is rebuilt from each reply, so the area popup lists the cities of the
            // latest reply in getCity() order.
            areaList.clear();
            // Ends the load-more state before the last-page check below can switch paging off.
            lv_list_shop.loadComplete();
            // Paging stops when the reply's page equals its total. For example, page 3 of 3 calls
            // loadOver, while page 2 of 3 leaves load-more on.
            if (getShopListBean.getData().getPage().getCurrPage() == getShopListBean.getData().getPage().getTotalPage()) {
                lv_list_shop.loadOver();
            }
            for (int i = 0; i < getShopListBean.getData().getCity().size(); i++) {
                areaList.add(getShopListBean.getData().getCity().get(i).getAreaName());
            }
            // The city name from the reply replaces any area name the area popup wrote onto the
            // tab.
            area.setText(getShopListBean.getData().getCityName());
            // A reply without shop data adds nothing but still notifies the adapter, so a list
            // just cleared by the flag shows the empty view.
            if (getShopListBean.getData().getShopData() != null) {
                shopList.addAll(getShopListBean.getData().getShopData());
            }
            adapter.notifyDataSetChanged();
        } else if (url.contains(getUsersCarList.getA())) {
            // The car list replaces carList wholesale. The popup is then toggled: dismissed if it
            // is open, otherwise built or reused and shown under ll_content.
            GetUsersCarListBean getUsersCarListBean = gson.fromJson(data, GetUsersCarListBean.class);
            carList.clear();
            carList.addAll(getUsersCarListBean.getData());
            if (popMyCarSelect != null && popMyCarSelect.isShowing()) {
                popMyCarSelect.dismiss();
            } else {
                showCarSelectPopView(ll_content);
            }
        } else if (url.contains(setDefaultCar.getA())) {
            // On the set-default reply, the stored car name and the label become brand, serie and
            // year-type names joined by single spaces, e.g. "A B C". The shop list is then
            // reloaded from page 1 and replaced.
            SharedPreferencesUtils.putMyCar(getContext(), carList.get(setDefautCar).getBrandName() + " " + carList.get(setDefautCar).getSerieName() + " " + carList.get(setDefautCar).getYearsTypeName());
            myCarTxt.setText(carList.get(setDefautCar).getBrandName() + " " + carList.get(setDefautCar).getSerieName() + " " + carList.get(setDefautCar).getYearsTypeName());
            getShopList.currPage = 1;
            isCleanAllData = true;
            request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserStore", getShopList);
        }
    }

    /**
     * Sends the set-default request only for a car whose isDefault is "0". Tapping the current
     * default sends nothing, so no reply, label change or reload follows.
     */
    private void setDefault(int position) {
        if (carList.get(position).getIsDefault().equals("0")) {
            setDefaultCar.tokenId = SharedPreferencesUtils.getTokenId(getContext());
            setDefaultCar.carId = carList.get(position).getCarId();
            request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUsers", setDefaultCar);
        }
    }

    /**
     * On first use, builds the car popup around carList, with an empty view for a garage with no
     * cars. A tap on the popup's root view dismisses it. Every call re-applies focus, outside
     * touch and a translucent dark backdrop, shows the popup below parent, and replaces the row
     * listener.
     */
    private void showCarSelectPopView(View parent) {
        if (popMyCarSelect == null) {
            View v_service = LayoutInflater.from(getContext()).inflate(R.layout.pop_area, null);
            v_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popMyCarSelect.isShowing()) {
                        popMyCarSelect.dismiss();
                    }
                }
            });
            lvSelectCar = (ListView) v_service.findViewById(R.id.pop_area_lv);
            selectCarAdapter = new SelectCarAdapter(carList, getContext(), R.layout.item_pop_area);
            lvSelectCar.setEmptyView(v_service.findViewById(R.id.empty_view_pop));
            lvSelectCar.setAdapter(selectCarAdapter);
            popMyCarSelect = new PopupWindow(v_service, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        //设置popupwindow点击可获取焦点
        popMyCarSelect.setFocusable(true);
        //设置popupwindow外部可点击
        popMyCarSelect.setOutsideTouchable(true);
        //设置popupwindow半透明背景
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        popMyCarSelect.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(popMyCarSelect, parent, 0, 0);
        //设置popupwindow消失的监听事件
        popMyCarSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Row index i is also the carList index because the adapter wraps carList. It is stored
        // before setDefault so the set-default reply can find the car.
        lvSelectCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (popMyCarSelect != null) {
                    setDefautCar = i;
                    setDefault(i);
                    popMyCarSelect.dismiss();
                }
            }
        });
    }

    /**
     * Connects the four filter tabs to onClick, the car label to the car-list flow, the list to
     * onLoad, and swipe refresh to a full reset of the query.
     */
    @Override
    protected void setListener() {
        super.setListener();
        area.setOnClickListener(this);
        service.setOnClickListener(this);
        morenpaixu.setOnClickListener(this);
        select.setOnClickListener(this);
        // With a stored car name, the tokenId is sent to fetch the garage list, whose reply opens
        // the car popup. Without one, a prompt is shown and GarageActivity opens with the extra
        // "activity" set to "home".
        myCarTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //请求当前用户的车辆列表
                if (SharedPreferencesUtils.getMyCar(getContext()) != null) {
                    getUsersCarList.tokenId = SharedPreferencesUtils.getTokenId(getContext());
                    request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUsers", getUsersCarList);
                } else {
                    Utils.showShortToast(getContext(), "请添加默认车辆");
                    Intent intent = new Intent(getContext(), GarageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("activity", "home");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        lv_list_shop.setInterface(this);
        // Swipe refresh clears the sort, service and shop-type filters, returns to the stored area
        // on page 1, and flags the reply to replace the list. Only the service tab label is reset
        // here; the area label is overwritten by the reply, and the sort label keeps its last
        // text.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重置筛选条件并重新请求周边店铺列表
                getShopList.currPage = 1;
                getShopList.areaId2 = SharedPreferencesUtils.getAreaId2(getContext());
                getShopList.morenTyep = null;
                getShopList.businessScope = null;
                getShopList.shopType = null;
                service.setText("服务类型");
                isCleanAllData = true;
                request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserStore", getShopList);
                // loadRefrash runs here right away as well as when the flagged reply arrives.
                lv_list_shop.loadRefrash();
            }
        });
    }

    /**
     * Opens a shop's detail only for a logged-in user, passing its shopId and its distance
     * converted to a String. Other users get a prompt and LoginActivity. A position at or past
     * shopList.size() is ignored, so nothing beyond the data is read.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (SharedPreferencesUtils.getLogin(getContext())) {
            if (position < shopList.size()) {
                Intent intent = new Intent(getActivity(), ShopContentActivity.class);
                intent.putExtra("shopId", shopList.get(position).getShopId());
                intent.putExtra("distance", "" + shopList.get(position).getDistance());
                startActivity(intent);
            }
        } else {
            Utils.showShortToast(getContext(), "请登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));

        }

    }


    /**
     * Every tab tap first resets all four tabs, then marks the tapped one with the pressed colour,
     * its indicator view and an up arrow. It opens that tab's popup, or dismisses it if it is
     * already showing. Each popup's dismiss listener calls setTopStyle, so closing a popup returns
     * every tab to idle.
     */
    @Override
    public void onClick(View view) {
        setTopStyle();
        Drawable drawable = getResources().getDrawable(R.drawable.xiangshang);
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are set
        // to its minimum size first; without this the arrow would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // v1, v2, v3 and v4 are the indicator views for the area, service, sort and select tabs
        // respectively.
        switch (view.getId()) {
            case R.id.area_txt_shop_fm:
                v1.setVisibility(View.VISIBLE);
                area.setTextColor(TEXT_COLOR_PRESS);
                area.setCompoundDrawables(null, null, drawable, null);
                if (pop_area != null && pop_area.isShowing()) {
                    pop_area.dismiss();
                } else {
                    showAreaPopView(lly_parent_shop);
                }
                break;
            case R.id.morenpaixu_txt_shop_fm:
                v3.setVisibility(View.VISIBLE);
                morenpaixu.setTextColor(TEXT_COLOR_PRESS);
                morenpaixu.setCompoundDrawables(null, null, drawable, null);
                if (pop_paixu != null && pop_paixu.isShowing()) {
                    pop_paixu.dismiss();
                } else {
                    showSortPopView(lly_parent_shop);
                }
                break;
            case R.id.select_txt_shop_fm:
                v4.setVisibility(View.VISIBLE);
                select.setTextColor(TEXT_COLOR_PRESS);
                select.setCompoundDrawables(null, null, drawable, null);
                if (pop_select != null && pop_select.isShowing()) {
                    pop_select.dismiss();
                } else {
                    showSelectPopView(lly_parent_shop);
                }
                break;
            case R.id.service_txt_shop_fm:
                v2.setVisibility(View.VISIBLE);
                service.setTextColor(TEXT_COLOR_PRESS);
                service.setCompoundDrawables(null, null, drawable, null);
                if (pop_service != null && pop_service.isShowing()) {
                    pop_service.dismiss();
                } else {
                    showServicePopView(lly_parent_shop);
                }
                break;
        }
    }

    //设置顶部状态
    private void setTopStyle() {
        // Restores the idle look on all four tabs: indicators hidden, idle colour, down arrow with
        // bounds set for setCompoundDrawables.
        v1.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);
        v4.setVisibility(View.INVISIBLE);
        area.setTextColor(TEXT_COLOR);
        service.setTextColor(TEXT_COLOR);
        morenpaixu.setTextColor(TEXT_COLOR);
        select.setTextColor(TEXT_COLOR);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_xiangxai);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        area.setCompoundDrawables(null, null, drawable, null);
        service.setCompoundDrawables(null, null, drawable, null);
        morenpaixu.setCompoundDrawables(null, null, drawable, null);
        select.setCompoundDrawables(null, null, drawable, null);
    }
    //显示地区选择popwindow


    private void showAreaPopView(View parent) {
        // The area list is sized to three quarters of App.height_screen in integer arithmetic,
        // e.g. 1920 gives 1440. Its adapter wraps areaList itself, which replies clear and refill.
        if (pop_area == null) {
            View v_area = LayoutInflater.from(getContext()).inflate(R.layout.pop_area, null);
            v_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_area.isShowing()) {
                        pop_area.dismiss();
                    }
                }
            });
            lv_area = (ListView) v_area.findViewById(R.id.pop_area_lv);
            lv_area.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, App.height_screen * 3 / 4));
            areaAdapter = new AreaAdapter(areaList, getContext(), R.layout.item_pop_area);
            lv_area.setAdapter(areaAdapter);
            pop_area = new PopupWindow(v_area, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        //设置popupwindow点击可获取焦点
        pop_area.setFocusable(true);
        pop_area.setTouchable(true);
        //设置popupwindow外部可点击
        pop_area.setOutsideTouchable(true);
        //设置popupwindow半透明背景
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_area.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_area, parent, 0, 0);
        //设置popupwindow消失的监听事件
        pop_area.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTopStyle();
            }
        });
        lv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The picked name shows on the tab until the reply writes the city name. Index i
                // reads getCity() of the last reply, since areaList was built from that list in
                // the same order. That area's id becomes areaId2 and page 1 is requested.
                area.setText(areaList.get(i));
                if (pop_area != null) {
                    pop_area.dismiss();
                }
                getShopList.areaId2 = getShopListBean.getData().getCity().get(i).getAreaId();
                getShopList.currPage = 1;
                request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserStore", getShopList);
                isCleanAllData = true;
            }
        });
    }

    //显示汽修类型popwindow

    private void showServicePopView(View parent) {
        // Sized to a third of App.height_screen, e.g. 1920 gives 640. The list is cleared before
        // it is filled, so it holds exactly the eleven pairs below. The ids are not in row order:
        // the ninth row sends "15", the tenth "14" and the eleventh "12".
        if (pop_service == null) {
            View v_area = LayoutInflater.from(getContext()).inflate(R.layout.pop_area, null);
            v_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_service.isShowing()) {
                        pop_service.dismiss();
                    }
                }
            });
            lv_service_type = (ListView) v_area.findViewById(R.id.pop_area_lv);
            lv_service_type.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, App.height_screen * 1 / 3));
            businessScopeList.clear();

            businessScopeList.add(new String[]{"1", "美容"});
            businessScopeList.add(new String[]{"2", "改装"});
            businessScopeList.add(new String[]{"3", "装潢"});
            businessScopeList.add(new String[]{"4", "洗车"});
            businessScopeList.add(new String[]{"5", "保养"});
            businessScopeList.add(new String[]{"6", "换轮胎"});
            businessScopeList.add(new String[]{"7", "换电瓶"});
            businessScopeList.add(new String[]{"8", "救援"});
            businessScopeList.add(new String[]{"15", "换玻璃"});
            businessScopeList.add(new String[]{"14", "补胎"});
            businessScopeList.add(new String[]{"12", "电子产品加装"});

            ServiceAdapter serviceAdapter = new ServiceAdapter(businessScopeList, getContext(), R.layout.item_pop_service);

            lv_service_type.setAdapter(serviceAdapter);
            pop_service = new PopupWindow(v_area, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        //设置popupwindow点击可获取焦点
        pop_service.setFocusable(true);
        //设置popupwindow外部可点击
        pop_service.setOutsideTouchable(true);
        //设置popupwindow半透明背景
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_service.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_service, parent, 0, 0);
        //设置popupwindow消失的监听事件
        pop_service.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTopStyle();
            }
        });
        lv_service_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tab shows the label of the picked pair and businessScope gets its id. For
                // example, row 3 shows its label and sends "4", and the list is replaced from page
                // 1.
                service.setText(businessScopeList.get(i)[1]);
                if (pop_service != null) {
                    pop_service.dismiss();
                }
                getShopList.businessScope = businessScopeList.get(i)[0];
                getShopList.currPage = 1;
                request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserStore", getShopList);
                isCleanAllData = true;
            }
        });
    }

    //显示排序popwindow

    private void showSortPopView(View parent) {
        // Sort popup with five text entries, reusing AreaAdapter and the pop_area layout, with the
        // list filling the popup.
        if (pop_paixu == null) {
            View v_area = LayoutInflater.from(getContext()).inflate(R.layout.pop_area, null);
            v_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_paixu.isShowing()) {
                        pop_paixu.dismiss();
                    }
                }
            });
            lv_paixu = (ListView) v_area.findViewById(R.id.pop_area_lv);
            lv_paixu.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            data = new ArrayList<>();
            data.add("默认排序");
            data.add("距离最近");
            data.add("评分最高");
            data.add("10Km范围以内");
            data.add("销量最高");
            AreaAdapter sortAdapter = new AreaAdapter(data, getContext(), R.layout.item_pop_area);
            lv_paixu.setAdapter(sortAdapter);
            pop_paixu = new PopupWindow(v_area, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        //设置popupwindow点击可获取焦点
        pop_paixu.setFocusable(true);
        pop_paixu.setTouchable(true);
        //设置popupwindow外部可点击
        pop_paixu.setOutsideTouchable(true);
        //设置popupwindow半透明背景
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_paixu.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_paixu, parent, 0, 0);
        //设置popupwindow消失的监听事件
        pop_paixu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTopStyle();
            }
        });
        lv_paixu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (pop_paixu != null) {
                    pop_paixu.dismiss();
                }
                // Row 0 sends an empty sort type; every other row sends its own index as text,
                // e.g. the fourth entry (index 3) sends "3". The tab then shows that entry's text.
                if (i == 0) {
                    getShopList.morenTyep = "";
                } else
                    getShopList.morenTyep = "" + i;
                morenpaixu.setText(data.get(i));
                getShopList.currPage = 1;
                request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserStore", getShopList);
                isCleanAllData = true;
            }
        });
    }

    //显示筛选popwindow

    private void showSelectPopView(View parent) {
        // Shop-type grid with eight ClassifyBean entries. The first carries an empty id and the
        // others carry ids "2" to "8" in list order. This popup sets no backdrop drawable, and
        // choosing an entry leaves the select tab label unchanged.
        if (pop_select == null) {
            View v_area = LayoutInflater.from(getContext()).inflate(R.layout.pop_select, null);
            v_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_select.isShowing()) {
                        pop_select.dismiss();
                    }
                }
            });
            mGridView = (GridView) v_area.findViewById(R.id.gv_select);
            mGridView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            list = new ArrayList<ClassifyBean>();
            ClassifyBean bean0 = new ClassifyBean("全部", false, "");
            list.add(bean0);
            ClassifyBean bean1 = new ClassifyBean("4S门店", false, "2");
            list.add(bean1);
            ClassifyBean bean6 = new ClassifyBean("快修店", false, "3");
            list.add(bean6);
            ClassifyBean bean2 = new ClassifyBean("洗车美容", false, "4");
            list.add(bean2);
            ClassifyBean bean3 = new ClassifyBean("改装店", false, "5");
            list.add(bean3);
            ClassifyBean bean7 = new ClassifyBean("轮胎店", false, "6");
            list.add(bean7);
            ClassifyBean bean5 = new ClassifyBean("装潢店", false, "7");
            list.add(bean5);
            ClassifyBean bean4 = new ClassifyBean("综合维修厂", false, "8");
            list.add(bean4);
            selectAdapter = new ClassifyAdapter(list, getContext(), R.layout.item_select_grid_view);
            mGridView.setAdapter(selectAdapter);
            pop_select = new PopupWindow(v_area, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        //设置popupwindow点击可获取焦点
        pop_select.setFocusable(true);
        //设置popupwindow外部可点击
        pop_select.setOutsideTouchable(true);
        Utils.showAsDropDown(pop_select, parent, 0, 0);
        //设置popupwindow消失的监听事件
        pop_select.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTopStyle();
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (pop_select != null) {
                    pop_select.dismiss();
                }
                //设置店铺类型
                getShopList.shopType = list.get(i).getShopClassifyId();
                getShopList.currPage = 1;
                isCleanAllData = true;
                request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserStore", getShopList);
            }
        });
    }


    //重写加载更多方法
    @Override
    public void onLoad() {
        // Asks for the next page with the current filters; isCleanAllData stays false, so the
        // reply appends. For example, after page 2 it requests page 3. currPage is advanced before
        // the reply arrives.
        getShopList.currPage = getShopList.currPage + 1;
        request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserStore", getShopList);
    }

    @Override
    public void onRefreshLayout(boolean isScroll) {
        // The swipe gesture is enabled only while the list reports true.
        mSwipeRefreshLayout.setEnabled(isScroll);
    }

    /**
     * Row adapter for shops. It reads shopList by position rather than its own list, which works
     * because initView passes shopList to it.
     */
    class MyShopListAdapter extends MyBaseAdapter<GetShopListBean.DataBean.ShopDataBean> {


        public MyShopListAdapter(List<GetShopListBean.DataBean.ShopDataBean> list, Context context, int layoutResID) {
            super(list, context, layoutResID);

        }

        /**
         * Hides all sixteen service tags first, then shows one tag per matching scope id of this
         * shop, so tags from an earlier use of the row do not stay visible.
         */
        @Override
        public void setData(ViewHolder holder, int postion) {
            RatingBar shopRatingBar = (RatingBar) holder.findViewById(R.id.rb_assess_shop_list_item);
            ImageView shopimg = (ImageView) holder.findViewById(R.id.img_shop_list_item);
            TextView meirong = (TextView) holder.findViewById(R.id.shop_type_img_meirong);
            TextView gaizhuang = (TextView) holder.findViewById(R.id.shop_type_img_gaizhuang);
            TextView zhuanghuang = (TextView) holder.findViewById(R.id.shop_type_img_zhuanghuang);
            TextView xiche = (TextView) holder.findViewById(R.id.shop_type_img_washcar);
            TextView baoyang = (TextView) holder.findViewById(R.id.shop_type_img_baoyang);
            TextView huanluntai = (TextView) holder.findViewById(R.id.shop_type_img_luntai);
            TextView huandianping = (TextView) holder.findViewById(R.id.shop_type_img_huandianping);
            TextView jiuyuan = (TextView) holder.findViewById(R.id.shop_type_img_jiuyuan);
            TextView qichepeijian = (TextView) holder.findViewById(R.id.shop_type_img_peijian);
            TextView ershouche = (TextView) holder.findViewById(R.id.shop_type_img_ershouche);
            TextView tehui = (TextView) holder.findViewById(R.id.shop_type_img_tehui);
            TextView elec = (TextView) holder.findViewById(R.id.shop_type_img_elec);
            TextView ziying = (TextView) holder.findViewById(R.id.shop_type_img_ziying);
            TextView butai = (TextView) holder.findViewById(R.id.shop_type_img_butai);
            TextView huanboli = (TextView) holder.findViewById(R.id.shop_type_img_huanbuli);
            TextView kongqizhili = (TextView) holder.findViewById(R.id.shop_type_img_kongqizhili);

            meirong.setVisibility(View.GONE);
            gaizhuang.setVisibility(View.GONE);
            zhuanghuang.setVisibility(View.GONE);
            xiche.setVisibility(View.GONE);
            baoyang.setVisibility(View.GONE);
            huanluntai.setVisibility(View.GONE);
            huandianping.setVisibility(View.GONE);
            jiuyuan.setVisibility(View.GONE);
            qichepeijian.setVisibility(View.GONE);
            ershouche.setVisibility(View.GONE);
            tehui.setVisibility(View.GONE);
            elec.setVisibility(View.GONE);
            ziying.setVisibility(View.GONE);
            butai.setVisibility(View.GONE);
            huanboli.setVisibility(View.GONE);
            kongqizhili.setVisibility(View.GONE);
            List<GetShopListBean.DataBean.ShopDataBean.BusinessScopeBean> businessScope = shopList.get(postion).getBusinessScope();

            //设置店铺服务类型
            /**
             * 服务范围，1-美容，2-改装，3-装潢，4-洗车，5-保养，6-换轮胎，7-换电瓶，8-救援，12-电子产品加装，14-补胎，15-换玻璃
             */
            int Threedip = Utils.dipToPixel(getContext(), 3);
            // Only the scope at index 0 of this shop's list gets a zero left margin; every later
            // one gets Threedip. For example, scopes ["4","1"] give the wash tag zero margin and
            // the beauty tag Threedip. Ids "9" and "16", and any id not listed, show no tag.
            for (int i = 0; i < businessScope.size(); i++) {

                if (businessScope.get(i).getBusinessScopeId().equals("1")) {
                    if(i==0) {
                        Utils.setMargins(meirong, 0, 0, 0, 0);
                    }else{
                        Utils.setMargins(meirong, Threedip, 0, 0, 0);
                    }
                    meirong.setVisibility(View.VISIBLE);
                } else if (businessScope.get(i).getBusinessScopeId().equals("2")) {
                    if(i==0) {
                        Utils.setMargins(gaizhuang, 0, 0, 0, 0);
                    }else{
                        Utils.setMargins(gaizhuang, Threedip, 0, 0, 0);
                    }
                    gaizhuang.setVisibility(View.VISIBLE);
                } else if (businessScope.get(i).getBusinessScopeId().equals("3")) {
                    if(i==0) {
                        Utils.setMargins(zhuanghuang, 0, 0, 0, 0);
                    }else{
                        Utils.setMargins(zhuanghuang, Threedip, 0, 0, 0);
                    }
                    zhuanghuang.setVisibility(View.VISIBLE);
                } else if (businessScope.get(i).getBusinessScopeId().equals("4")) {
                    if(i==0) {
                        Utils.setMargins(xiche, 0, 0, 0, 0);
                    }else{
                        Utils.setMargins(xiche, Threedip, 0, 0, 0);
                    }
                    xiche.setVisibility(View.VISIBLE);
                } else if (businessScope.get(i).getBusinessScopeId().equals("5")) {
                    if(i==0) {
                        Utils.setMargins(baoyang, 0, 0, 0, 0);
                    }else{
                        Utils.setMargins(baoyang, Threedip, 0, 0, 0);
                    }
                    baoyang.setVisibility(View.VISIBLE);
                } else if (businessScope.get(i).getBusinessScopeId().equals("6")) {
                    if(i==0) {
                        Utils.setMargins(huanluntai, 0, 0, 0, 0);
                    }else{
                        Utils.setMargins(huanluntai, Threedip, 0, 0, 0);
                    }
                    huanluntai.setVisibility(View.VISIBLE);
                } else if (businessScope.get(i).getBusinessScopeId().equals("7")) {
                    if(i==0) {
                        Utils.setMargins(huandianping, 0, 0, 0, 0);
                    }else{
                        Utils.setMargins(huandianping, Threedip, 0, 0, 0);
                    }
                    huandianping.setVisibility(View.VISIBLE);
                } else if (businessScope.get(i).getBusinessScopeId().equals("8")) {
                    if(i==0) {
                        Utils.setMargins(jiuyuan, 0, 0, 0, 0);
                    }else{
                        Utils.setMargins(jiuyuan, Threedip, 0, 0, 0);
                    }
                    jiuyuan.setVisibility(View.VISIBLE);
                } else if (businessScope.get(i).getBusinessScopeId().equals("9")) {
                } else if (businessScope.get(i).getBusinessScopeId().equals("10")) {
                    if(i==0) {
                        Utils.setMargins(ershouche, 0, 0, 0, 0);
                    }else{
                        Utils.setMargins(ershouche, Threedip, 0, 0, 0);
                    }
                    ershouche.setVisibility(View.VISIBLE);
                } else if (businessScope.get(i).getBusinessScopeId().equals("11")) {
                    if(i==0) {
                        Utils.setMargins(tehui, 0, 0, 0, 0);
                    }else{
                        Utils.setMargins(tehui, Threedip, 0, 0, 0);
                    }
                    tehui.setVisibility(View.VISIBLE);
                } else if (businessScope.get(i).getBusinessScopeId().equals("12")) {
                    if(i==0) {
                        Utils.setMargins(elec, 0, 0, 0, 0);
                    }else{
                        Utils.setMargins(elec, Threedip, 0, 0, 0);
                    }
                    elec.setVisibility(View.VISIBLE);
                } else if (businessScope.get(i).getBusinessScopeId().equals("13")) {
                    if(i==0) {
                        Utils.setMargins(ziying, 0, 0, 0, 0);
                    }else{
                        Utils.setMargins(ziying, Threedip, 0, 0, 0);
                    }
                    ziying.setVisibility(View.VISIBLE);
                } else if (businessScope.get(i).getBusinessScopeId().equals("14")) {
                    if(i==0) {
                        Utils.setMargins(butai, 0, 0, 0, 0);
                    }else{
                        Utils.setMargins(butai, Threedip, 0, 0, 0);
                    }
                    butai.setVisibility(View.VISIBLE);
                } else if (businessScope.get(i).getBusinessScopeId().equals("15")) {
                    if(i==0) {
                        Utils.setMargins(huanboli, 0, 0, 0, 0);
                    }else{
                        Utils.setMargins(huanboli, Threedip, 0, 0, 0);
                    }
                    huanboli.setVisibility(View.VISIBLE);
                } else if (businessScope.get(i).getBusinessScopeId().equals("16")) {
                }
            }

            TextView shopType = (TextView) holder.findViewById(R.id.txt_shop_type_list_item);
            TextView shopName = (TextView) holder.findViewById(R.id.txt_shop_name_list_item);
            TextView shopAssess = (TextView) holder.findViewById(R.id.txt_assess_shop_list_item);
            TextView shopAddress = (TextView) holder.findViewById(R.id.txt_address_shop_list_item);
            TextView shopDistance = (TextView) holder.findViewById(R.id.txt_distance_shop_list_item);

            //商店名称
            shopName.setText(shopList.get(postion).getShopName());

            //商店类型
            shopType.setText(shopList.get(postion).getShopTypeName());

            // The background colour follows the shop type code: "2" and "3" each get their own
            // colour, "4" and "7" share one, and "5", "6" and "8" share another. Any other type
            // clears the background.
            if (shopList.get(postion).getShopType().equals("2")) {
                shopType.setBackgroundResource(R.color.ff0032);
            } else if (shopList.get(postion).getShopType().equals("3")) {
                shopType.setBackgroundResource(R.color.Yellow);
            } else if (shopList.get(postion).getShopType().equals("4") | shopList.get(postion).getShopType().equals("7")) {
                shopType.setBackgroundResource(R.color.ff29a000);
            } else if (shopList.get(postion).getShopType().equals("6") | shopList.get(postion).getShopType().equals("5")) {
                shopType.setBackgroundResource(R.color.ff0088fd);
            } else if (shopList.get(postion).getShopType().equals("8") | shopList.get(postion).getShopType().equals("5")) {
                shopType.setBackgroundResource(R.color.ff0088fd);
            } else {
                shopType.setBackgroundResource(0);
            }

            // The total score fills the rating bar as a float, and the line below shows the same
            // score as text.
            shopRatingBar.setRating((float) shopList.get(postion).getTotalScore());
            // Prefixes the address with the area name in square brackets in red, e.g. area "X" and
            // address "Y" give "[X]Y" with "[X]" coloured.
            shopAddress.setText(Html.fromHtml(String.format("<font color=#FF0000>[%s]</font>%s", shopList.get(postion).getAreaName(), shopList.get(postion).getShopAddress())));
            // Builds one line of score, a light separator bar, and the transaction-count label
            // followed by totalUsers, with both numbers in the same orange.
            shopAssess.setText(Html.fromHtml(String.format(
                    "<font color=#f48349>%s</font> <font color=#eeeeee>|</font> 成交量<font color=#f48349> %s</font>", String.valueOf(shopList.get(postion).getTotalScore()), String.valueOf(shopList.get(postion).getTotalUsers()))));
            // The distance is shown as returned, with "Km" appended, e.g. 2.5 shows "2.5Km".
            shopDistance.setText(shopList.get(postion).getDistance() + "Km");


            // 设置控件(imageview)要显示的图片
            String uri = "https://www.carshop.example/JSCM/" + shopList.get(postion).getShopImg();// 获取图片路径(uri)
            // The shop's image path from the reply is appended to the server's base path before
            // loadOnImage loads it into the row image.
            loadOnImage(uri, shopimg);

        }
    }

    /**
     * Car popup row adapter. Each row shows brand, serie and year-type names joined by single
     * spaces, read from carList, which is the list passed in at construction.
     */
    private class SelectCarAdapter extends MyBaseAdapter<GetUsersCarListBean.DataBean> {
        public SelectCarAdapter(List<GetUsersCarListBean.DataBean> list, Context context, int layoutResID) {
            super(list, context, layoutResID);
        }

        @Override
        public void setData(ViewHolder holder, int postion) {
            String name1 = carList.get(postion).getBrandName() + " ";
            String name2 = carList.get(postion).getSerieName() + " ";
            String name3 = carList.get(postion).getYearsTypeName();
            String carBrand = name1 + name2 + name3;
            TextView carName = (TextView) holder.findViewById(R.id.item_pop_area_txt);
            carName.setText(carBrand);
        }
    }
}
