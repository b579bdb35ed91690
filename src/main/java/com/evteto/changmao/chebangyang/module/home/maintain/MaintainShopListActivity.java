/*
 * Shows a paged, pull-to-refresh list of shops and lets the user narrow it by area, service
 * template, sort order and shop type, or change the default car from the toolbar title. Every
 * filter is kept on the one shared GetTemplateList request object. A popup changes one of its
 * fields, resets currPage to 1, sends the request again and sets isClean, so the next list reply
 * replaces shopList instead of appending to it. onLoad increments currPage for the next page, and
 * requestSuccess and getEmptyData route each reply by checking the URL against each request
 * object's getA() value. The area and service popups read lists that every list reply refills in
 * place, while the car popup is built only after the car-list reply arrives.
 */
package com.evteto.changmao.chebangyang.module.home.maintain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.editCar.GetUsersCarList;
import com.evteto.changmao.chebangyang.api.editCar.SetDefaultCar;
import com.evteto.changmao.chebangyang.api.server.GetTemplateList;
import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.ClassifyBean;
import com.evteto.changmao.chebangyang.bean.GetTemplateListBean;
import com.evteto.changmao.chebangyang.bean.GetUsersCarListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.AreaAdapter;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.ClassifyAdapter;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.PaixuAdapter;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.ServiceTypeAdapter;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own swipe-refresh listener, row-click listener and LoadListView paging callback;
 * setListener registers it for these and passes it as the click listener for the four filter bars
 * and the toolbar title.
 */
public class MaintainShopListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, LoadListView.IloadInterface {
    private TextView empty;
    private View v1, v2, v3, v4;
    private LinearLayout ll_content;
    private LoadListView mListView;
    private ClassifyAdapter selectAdapter;
    private List<ClassifyBean> list;
    private List<GetTemplateListBean.DataBean.ShopDataBean> shopList;
    private MaintainShopListViewAdapter adapter;
    /**
     * The single request object behind every shop-list call. Its fields (areaId2, tempId,
     * morenTyep, shopType, currPage) build up over time, so choosing one filter keeps the others
     * already set.
     */
    private GetTemplateList getTemplateList = new GetTemplateList();
    private PopupWindow pop_type, pop_paixu, pop_area, pop_filter, popMyCarSelect;
    private GridView selectGv;
    /**
     * The last parsed list reply. The area, service and row-click handlers index into it, so
     * positions line up only with lists built from this same reply.
     */
    private GetTemplateListBean getTemplateListBean;
    // 布局变量
    private RelativeLayout ely_area, ely_service, ely_paixu, ely_filter;
    private TextView txt_area, txt_service, txt_paixu, txt_filter;
    private ListView lv_area, lv_paixu, lv_service_type, lvSelectCar;
    /**
     * data holds service template names and listArea holds area names, and each list reply
     * rebuilds both. listMorenTyepe is the fixed sort menu, filled when the sort popup is first
     * made.
     */
    private List<String> data, listArea, listMorenTyepe;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set whenever a filter, a refresh or a new default car asks again for page 1. The next list
     * reply, with shops or without, clears shopList first and resets this flag to false.
     */
    private boolean isClean = false;
    private GetUsersCarList getUsersCarList = new GetUsersCarList();
    private List<GetUsersCarListBean.DataBean> carList;
    private SelectCarAdapter selectCarAdapter;
    /**
     * Index in carList of the car last tapped, kept so the set-default reply can name that same
     * car in the title.
     */
    private int setDefautCar;
    private SetDefaultCar setDefaultCar = new SetDefaultCar();

    @Override
    public void widgetClick(View v) {
        // Each filter bar toggles its popup. The bar is highlighted first; then, if its popup is
        // already showing, the popup is dismissed, and its dismiss listener calls resetStyle,
        // which undoes the highlight.
        switch (v.getId()) {
            case R.id.toolbar_title:
                // 获取我的车辆
                getUsersCarList.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                // The car popup is not opened here; it opens when the car-list reply reaches
                // requestSuccess or getEmptyData.
                request("https://www.shop-api.example/JSCM/index.php?m=App&c=APIUsers", getUsersCarList);
                break;
            case R.id.ely_area:
                clickRelativeLayout(1);
                if (pop_area != null && pop_area.isShowing()) {
                    pop_area.dismiss();
                    return;
                } else {
                    showAreaPopView(ll_content);
                }
                break;
            case R.id.ely_service:
                clickRelativeLayout(2);
                if (pop_type != null && pop_type.isShowing()) {
                    pop_type.dismiss();
                    return;
                } else {
                    showServiceTypePopView(ll_content);
                }
                break;
            case R.id.ely_paixu:
                clickRelativeLayout(3);
                if (pop_paixu != null && pop_paixu.isShowing()) {
                    pop_paixu.dismiss();
                    return;
                } else {
                    showPaixuPopView(ll_content);
                }
                break;
            case R.id.ely_filter:
                clickRelativeLayout(4);
                if (pop_filter != null && pop_filter.isShowing()) {
                    pop_filter.dismiss();
                    return;
                } else {
                    showShaixuanPopView(ll_content);
                }
                break;
            default:
                break;
        }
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
        return R.layout.activity_maintain_shop_list;
    }

    @Override
    public void initView(View view) {
        // 底部分隔线
        v1 = $(R.id.v1_act_main_shop);
        v2 = $(R.id.v2_act_main_shop);
        v3 = $(R.id.v3_act_main_shop);
        v4 = $(R.id.v4_act_main_shop);
        // 整个内容布局
        ll_content = (LinearLayout) $(R.id.ll_content);
        // 四个RelativeLayout
        ely_area = (RelativeLayout) $(R.id.ely_area);
        ely_service = (RelativeLayout) $(R.id.ely_service);
        ely_paixu = (RelativeLayout) $(R.id.ely_paixu);
        ely_filter = (RelativeLayout) $(R.id.ely_filter);
        // 四个TextView
        txt_area = (TextView) $(R.id.txt_area);
        txt_service = (TextView) $(R.id.txt_service);
        txt_paixu = (TextView) $(R.id.txt_paixu);
        txt_filter = (TextView) $(R.id.txt_filter);
        // 定义一个LoadListView
        mListView = (LoadListView) $(R.id.lv_shop_list);
        empty = (TextView) $(R.id.act_empty_maintain_txt);
        // ListView shows this TextView in place of the rows whenever the adapter is empty,
        // including after a filter returns no shops.
        mListView.setEmptyView(empty);
        shopList = new ArrayList<>();
        carList = new ArrayList<>();
        listArea = new ArrayList<>();
        data = new ArrayList<>();

        // The adapter wraps shopList itself, so every later clear or addAll on that list needs a
        // notifyDataSetChanged call before the screen changes.
        adapter = new MaintainShopListViewAdapter(shopList, this, R.layout.item_shop_list_lv);
        mListView.setAdapter(adapter);

        // 刷新控件
        mSwipeRefreshLayout = (SwipeRefreshLayout) $(R.id.swipe_refresh_widget);
        // 设置下拉时进度条颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // 设置下拉进度的监听
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Shop-type choices for the filter grid: a title, an unselected flag and the id sent as
        // shopType, with '全部' carrying '0'. Grid positions map directly to this order.
        list = new ArrayList<>();
        ClassifyBean bean0 = new ClassifyBean("全部", false, "0");
        list.add(bean0);
        ClassifyBean bean1 = new ClassifyBean("4S店", false, "2");
        list.add(bean1);
        ClassifyBean bean3 = new ClassifyBean("快修", false, "3");
        list.add(bean3);
        ClassifyBean bean2 = new ClassifyBean("美容洗车", false, "4");
        list.add(bean2);
        ClassifyBean bean8 = new ClassifyBean("轮胎店", false, "6");
        list.add(bean8);
        ClassifyBean bean7 = new ClassifyBean("装潢店", false, "7");
        list.add(bean7);
        ClassifyBean bean6 = new ClassifyBean("综合维修厂", false, "8");
        list.add(bean6);
        // The toolbar title shows the saved car name with a down arrow to its right, 10 dp from
        // the text; tapping it starts car selection.
        String myCar = SharedPreferencesUtils.getMyCar(getApplicationContext());
        Drawable drawable = getResources().getDrawable(R.drawable.down);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getToolbarTitle().setCompoundDrawablePadding(Utils.dipToPixel(this, 10));
        getToolbarTitle().setCompoundDrawables(null, null, drawable, null);
        setToolBarTitle(myCar);
        // The first request takes area, token and location from saved preferences and starts at
        // page 1 with businessScope '5'. Later filter requests reuse this object, so these values
        // carry over.
        getTemplateList.areaId2 = SharedPreferencesUtils.getAreaId2(getApplicationContext());
        getTemplateList.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        getTemplateList.userLatItude = SharedPreferencesUtils.getLatitude(getApplicationContext());
        getTemplateList.userLongItude = SharedPreferencesUtils.getLongitude(getApplicationContext());
        getTemplateList.currPage = 1;
        getTemplateList.businessScope = "5";
        request("https://www.shop-api.example/JSCM/index.php?m=App&c=APIUserStore", getTemplateList);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Replies are told apart by whether the URL contains each request object's getA() value,
        // checked in this order: shop list, car list, set default car.
        if (url.contains(getTemplateList.getA())) {
            // Stops the pull-to-refresh spinner on any list reply, whether a pull, a filter or a
            // next-page load sent it.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            getTemplateListBean = gson.fromJson(conent, GetTemplateListBean.class);
            // Only the first reply after isClean was set clears the list. Replies to onLoad append
            // below the rows already shown.
            if (isClean) {
                shopList.clear();
                isClean = false;
                mListView.loadRefrash();
            }
            mListView.loadComplete();
            // When the returned page is the last one, for example currPage 3 of totalPage 3, the
            // list is told there is nothing more to load. With currPage 2 of 3, it still offers
            // another page.
            if (getTemplateListBean.getData().getPage().getCurrPage() == getTemplateListBean.getData().getPage().getTotalPage()) {
                mListView.loadOver();
            }
            // Rows are added after any clear, so a replaced list shows only the new first page.
            shopList.addAll(getTemplateListBean.getData().getShopData());
            adapter.notifyDataSetChanged();
            // The area list and the service-type names are refilled in place on every response,
            // so each popup adapter keeps the same list objects.
            listArea.clear();
            for (int i = 0; i < getTemplateListBean.getData().getCity().size(); i++) {
                listArea.add(getTemplateListBean.getData().getCity().get(i).getAreaName());
            }
            // The popup list views exist only after their popup has been opened once, so their
            // adapters are notified only then. A popup made later reads the already-filled list
            // when its adapter is created.
            if (lv_area != null) {
                ((BaseAdapter) lv_area.getAdapter()).notifyDataSetChanged();
            }
            // Each list reply sets the area label to the reply's city name, replacing any area
            // name chosen from the popup.
            txt_area.setText(getTemplateListBean.getData().getCityName());
            data.clear();
            // data is rebuilt in getTempArr() order, so a row position in the service popup
            // indexes the same template entry.
            for (int i = 0; i < getTemplateListBean.getData().getTempArr().size(); i++) {
                data.add(getTemplateListBean.getData().getTempArr().get(i).getTempName());
            }
            if (lv_service_type != null) {
                ((BaseAdapter) lv_service_type.getAdapter()).notifyDataSetChanged();
            }
        } else if (url.contains(getUsersCarList.getA())) {
            GetUsersCarListBean getUsersCarListBean = gson.fromJson(conent, GetUsersCarListBean.class);
            // carList is refilled in place because SelectCarAdapter holds this same list.
            carList.clear();
            carList.addAll(getUsersCarListBean.getData());
            if (selectCarAdapter != null) {
                selectCarAdapter.notifyDataSetChanged();
            }
            // The reply toggles the car popup: if it is already showing, this reply closes it
            // instead of redrawing it.
            if (popMyCarSelect != null && popMyCarSelect.isShowing()) {
                popMyCarSelect.dismiss();
            } else {
                showCarSelectPopView(ll_content);
            }
        } else if (url.contains(setDefaultCar.getA())) {
            // Uses setDefautCar, the row tapped when the request was sent, to save and show brand,
            // serie and years name. The title leaves out the model name that the popup rows
            // include.
            SharedPreferencesUtils.putMyCar(getApplicationContext(), carList.get(setDefautCar).getBrandName() + " " + carList.get(setDefautCar).getSerieName() +
                    " " + carList.get(setDefautCar).getYearsTypeName());
            setToolBarTitle(carList.get(setDefautCar).getBrandName() + " " + carList.get(setDefautCar).getSerieName() + " " + carList.get(setDefautCar).getYearsTypeName());
            // A new default car resets paging and reloads the shop list, and isClean makes that
            // reply replace the rows.
            getTemplateList.currPage = 1;
            request("https://www.shop-api.example/JSCM/index.php?m=App&c=APIUserStore", getTemplateList);
            isClean = true;
        }
    }

    @Override
    public void setListener() {
        // Registers this activity as the LoadListView callback, so onLoad and onRefreshLayout are
        // called on it.
        mListView.setInterface(this);

        ely_area.setOnClickListener(this);
        ely_service.setOnClickListener(this);
        ely_paixu.setOnClickListener(this);
        ely_filter.setOnClickListener(this);

        getToolbarTitle().setOnClickListener(this);

        mListView.setOnItemClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Builds the shop-type grid popup on first use and then reuses it. Each later call reapplies
     * the window settings, shows the popup against parent and sets both listeners again.
     */
    private void showShaixuanPopView(View parent) {
        if (pop_filter == null) {
            // The inflated root fills the window, so a tap on it outside the grid closes the
            // popup.
            View v_paixu = LayoutInflater.from(this).inflate(R.layout.pop_filter, null);
            // 点击背景,使其消失
            v_paixu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pop_filter.isShowing()) {
                        pop_filter.dismiss();
                    }
                }
            });
            selectGv = (GridView) v_paixu.findViewById(R.id.gv_select);
            selectAdapter = new ClassifyAdapter(list, this, R.layout.item_select_grid_view);
            selectGv.setAdapter(selectAdapter);
            pop_filter = new PopupWindow(v_paixu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        //获取popupwindow焦点
        pop_filter.setFocusable(true);
        //设置popupwindow以外可点击
        pop_filter.setOutsideTouchable(true);
        // 模拟背景半透明
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        // Alpha 0x99 is 153 of 255, which makes the black background roughly 60% opaque.
        pop_filter.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_filter, parent, 0, 0);
        // The dismiss listener is set on every show, so resetStyle restores all four filter labels
        // however the popup closes.
        pop_filter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetStyle();
            }
        });

        // Reassigned on every show. It marks only the tapped entry as selected, copies its title
        // to the filter label and sends its id as shopType, starting again from page 1.
        selectGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                txt_filter.setText(list.get(position).getTitle());
                selectAdapter.notifyDataSetChanged();
                isClean = true;
                // For example, tapping '快修' at position 2 sends shopType '3'.
                getTemplateList.shopType = list.get(position).getShopClassifyId();
                getTemplateList.currPage = 1;
                request("https://www.shop-api.example/JSCM/index.php?m=App&c=APIUserStore", getTemplateList);
                if (pop_filter != null) {
                    pop_filter.dismiss();
                }
            }
        });
    }

    /**
     * 点击相对布局执行的事件
     *
     * @param position
     */
    private void clickRelativeLayout(int position) {
        // Resets all four labels before highlighting one, so at most one label is red with an up
        // arrow. Positions 1 to 4 match area, service, sort and filter; any other value leaves all
        // four reset.
        resetStyle();
        // 定义向上箭头样式
        Drawable drawable = getResources().getDrawable(R.drawable.xiangshang);
        // 先必须设置下大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        switch (position) {
            case 1:
                txt_area.setTextColor(Color.RED);
                txt_area.setCompoundDrawables(null, null, drawable, null);
                break;
            case 2:
                txt_service.setTextColor(Color.RED);
                txt_service.setCompoundDrawables(null, null, drawable, null);
                break;
            case 3:
                txt_paixu.setTextColor(Color.RED);
                txt_paixu.setCompoundDrawables(null, null, drawable, null);
                break;
            case 4:
                txt_filter.setTextColor(Color.RED);
                txt_filter.setCompoundDrawables(null, null, drawable, null);
                break;
            default:
                break;
        }
    }

    /**
     * 重置箭头和字体颜色
     */
    private void resetStyle() {
        // Hides the four underline views and gives every label the normal colour and a down arrow;
        // all four labels share one drawable instance.
        v1.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);
        v4.setVisibility(View.INVISIBLE);
        txt_area.setTextColor(getResources().getColor(R.color.color_liu));
        txt_service.setTextColor(getResources().getColor(R.color.color_liu));
        txt_paixu.setTextColor(getResources().getColor(R.color.color_liu));
        txt_filter.setTextColor(getResources().getColor(R.color.color_liu));
        // 定义向下箭头样式
        Drawable drawable = getResources().getDrawable(R.drawable.icon_xiangxai);
        // 先必须设置下大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        txt_area.setCompoundDrawables(null, null, drawable, null);
        txt_service.setCompoundDrawables(null, null, drawable, null);
        txt_paixu.setCompoundDrawables(null, null, drawable, null);
        txt_filter.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 显示地址列表框
     */
    private void showAreaPopView(View parent) {
        // Made on first use over listArea, which requestSuccess keeps current; later calls only
        // reshow it and reset its listeners.
        if (pop_area == null) {
            View v_area = LayoutInflater.from(this).inflate(R.layout.pop_area, null);
            // 点击背景,使其消失
            v_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pop_area.isShowing()) {
                        pop_area.dismiss();
                    }
                }
            });
            lv_area = (ListView) v_area.findViewById(R.id.pop_area_lv);
            // 重新定义lv的大小(这里设置为总高度的四分之三)
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    App.height_screen * 3 / 4);
            // With App.height_screen at 1920 the list is 1440 px tall; integer division drops any
            // fraction, so 1001 gives 750.
            lv_area.setLayoutParams(params);

            // The adapter wraps listArea itself, which every list reply clears, refills and
            // notifies.
            AreaAdapter areaAdapter = new AreaAdapter(listArea, this, R.layout.item_pop_area);
            lv_area.setAdapter(areaAdapter);
            pop_area = new PopupWindow(v_area, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        //获取popupwindow焦点
        pop_area.setFocusable(true);
        //设置popupwindow以外可点击
        pop_area.setOutsideTouchable(true);
        // 模拟背景半透明
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_area.setBackgroundDrawable(colorDrawable);

        //指定pop在v控件的左下角
        Utils.showAsDropDown(pop_area, parent, 0, 0);
        pop_area.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetStyle();
            }
        });

        // A tapped position indexes getCity() of the last parsed reply, which lines up because
        // listArea was built from that list in the same order. The chosen area id is sent as
        // areaId2, starting from page 1.
        lv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (pop_area != null) {
                    getTemplateList.areaId2 = getTemplateListBean.getData().getCity().get(position).getAreaId();
                    txt_area.setText(getTemplateListBean.getData().getCity().get(position).getAreaName());
                    getTemplateList.currPage = 1;
                    request("https://www.shop-api.example/JSCM/index.php?m=App&c=APIUserStore", getTemplateList);
                    isClean = true;
                    pop_area.dismiss();
                }
            }
        });
    }

    /**
     * 显示车辆选择列表框
     */
    private void showCarSelectPopView(View parent) {
        // Reuses the area popup's layout and row layout with its own window and adapter.
        // selectCarAdapter exists only from here on, which is why the reply handlers check it for
        // null.
        if (popMyCarSelect == null) {
            View v_service = LayoutInflater.from(this).inflate(R.layout.pop_area, null);
            // 点击背景,使其消失
            v_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popMyCarSelect.isShowing()) {
                        popMyCarSelect.dismiss();
                    }
                }
            });
            lvSelectCar = (ListView) v_service.findViewById(R.id.pop_area_lv);

            selectCarAdapter = new SelectCarAdapter(carList, this, R.layout.item_pop_area);
            lvSelectCar.setAdapter(selectCarAdapter);
            popMyCarSelect = new PopupWindow(v_service, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        //获取popupwindow焦点
        popMyCarSelect.setFocusable(true);
        //设置popupwindow以外可点击
        popMyCarSelect.setOutsideTouchable(true);
        // 模拟背景半透明
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        popMyCarSelect.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(popMyCarSelect, parent, 0, 0);
        popMyCarSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetStyle();
            }
        });

        // Stores the tapped index before setDefault, because the set-default reply reads
        // setDefautCar to update the title. A car that is already the default sends no request,
        // and the popup just closes.
        lvSelectCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popMyCarSelect != null) {
                    setDefautCar = position;
                    setDefault(position);
                    popMyCarSelect.dismiss();
                }

            }
        });
    }

    /**
     * 显示服务类型列表框
     */
    private void showServiceTypePopView(View parent) {
        // Made once over the data list, which each list reply refills and notifies once this popup
        // exists.
        if (pop_type == null) {
            View v_service = LayoutInflater.from(this).inflate(R.layout.pop_service_type, null);
            // 点击背景,使其消失
            v_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pop_type.isShowing()) {
                        pop_type.dismiss();
                    }
                }
            });
            lv_service_type = (ListView) v_service.findViewById(R.id.pop_service_type_lv);

            ServiceTypeAdapter adapter = new ServiceTypeAdapter(data, this, R.layout.item_pop_service_type);
            lv_service_type.setAdapter(adapter);
            pop_type = new PopupWindow(v_service, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        //获取popupwindow焦点
        pop_type.setFocusable(true);
        //设置popupwindow以外可点击
        pop_type.setOutsideTouchable(true);
        // 模拟背景半透明
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_type.setBackgroundDrawable(colorDrawable);

        //指定pop在v控件的左下角
        Utils.showAsDropDown(pop_type, parent, 0, 0);
        pop_type.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetStyle();
            }
        });
        // The tapped template's name labels the bar, and its tempId filters the list from page 1.
        // The position indexes getTempArr() of the last parsed reply, the list that data was built
        // from.
        lv_service_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (pop_type != null) {
                    txt_service.setText(getTemplateListBean.getData().getTempArr().get(position).getTempName());
                    getTemplateList.tempId = getTemplateListBean.getData().getTempArr().get(position).getTempId();
                    getTemplateList.currPage = 1;
                    request("https://www.shop-api.example/JSCM/index.php?m=App&c=APIUserStore", getTemplateList);
                    isClean = true;
                    pop_type.dismiss();
                }

            }
        });
    }

    /**
     * 显示排序类型列表框
     */
    private void showPaixuPopView(View parent) {
        // The five sort names are added only when this popup is first made; their positions are
        // the sort codes sent when a row is tapped.
        if (pop_paixu == null) {
            View v_paixu = LayoutInflater.from(this).inflate(R.layout.pop_paixu, null);
            // 点击背景,使其消失
            v_paixu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pop_paixu.isShowing()) {
                        pop_paixu.dismiss();
                    }
                }
            });
            lv_paixu = (ListView) v_paixu.findViewById(R.id.pop_paixu_lv);
            // 设置list
            listMorenTyepe = new ArrayList<>();
            listMorenTyepe.add("默认排序");
            listMorenTyepe.add("距离最近");
            listMorenTyepe.add("评分最高");
            listMorenTyepe.add("10Km范围以内");
            listMorenTyepe.add("销量最高");
            PaixuAdapter adapter = new PaixuAdapter(listMorenTyepe, this, R.layout.item_pop_area);
            lv_paixu.setAdapter(adapter);
            pop_paixu = new PopupWindow(v_paixu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        //获取popupwindow焦点
        pop_paixu.setFocusable(true);
        //设置popupwindow以外可点击
        pop_paixu.setOutsideTouchable(true);
        // 模拟背景半透明
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_paixu.setBackgroundDrawable(colorDrawable);

        //指定pop在v控件的左下角
        Utils.showAsDropDown(pop_paixu, parent, 0, 0);
        pop_paixu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetStyle();
            }
        });
        lv_paixu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (pop_paixu != null) {
                    // Position 0 (默认排序) sends an empty morenTyep. Any other row sends its index as
                    // text, so 距离最近 sends '1' and 销量最高 sends '4'.
                    if (position == 0) {
                        getTemplateList.morenTyep = "";
                    } else {
                        getTemplateList.morenTyep = "" + position;
                    }
                    getTemplateList.currPage = 1;
                    txt_paixu.setText(listMorenTyepe.get(position));
                    request("https://www.shop-api.example/JSCM/index.php?m=App&c=APIUserStore", getTemplateList);
                    isClean = true;
                    pop_paixu.dismiss();
                }
            }
        });
    }

    /**
     * A pull reloads page 1 with every current filter. isClean makes the reply replace the rows,
     * and loadRefrash is called on the list here and again when that reply is handled.
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        getTemplateList.currPage = 1;
        request("https://www.shop-api.example/JSCM/index.php?m=App&c=APIUserStore", getTemplateList);
        isClean = true;
        mListView.loadRefrash();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions at or past the end of shopList are ignored, so only rows backed by a shop open
        // the detail screen.
        if (shopList.size() > i) {
            Intent intent = new Intent(this, MaintainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("shopId", shopList.get(i).getShopId());
            // tempId comes from the last list reply as a whole, not from the tapped shop; distance
            // is passed as text.
            bundle.putString("tempId", getTemplateListBean.getData().getTempId());
            bundle.putString("distance", shopList.get(i).getDistance() + "");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Binds each row by reading shopList at the row's position; shopList is also the list this
     * adapter was given.
     */
    class MaintainShopListViewAdapter extends MyBaseAdapter<GetTemplateListBean.DataBean.ShopDataBean> {

        public MaintainShopListViewAdapter(List<GetTemplateListBean.DataBean.ShopDataBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {

            RatingBar shopRatingBar = (RatingBar) viewHolder.findViewById(R.id.rb_assess_shop_list_item);

            ImageView shopimg = (ImageView) viewHolder.findViewById(R.id.img_shop_list_item);
            TextView meirong = (TextView) viewHolder.findViewById(R.id.shop_type_img_meirong);
            TextView gaizhuang = (TextView) viewHolder.findViewById(R.id.shop_type_img_gaizhuang);
            TextView zhuanghuang = (TextView) viewHolder.findViewById(R.id.shop_type_img_zhuanghuang);
            TextView xiche = (TextView) viewHolder.findViewById(R.id.shop_type_img_washcar);//洗车
            TextView baoyang = (TextView) viewHolder.findViewById(R.id.shop_type_img_baoyang);//保养
            TextView huanluntai = (TextView) viewHolder.findViewById(R.id.shop_type_img_luntai);//换轮胎
            TextView huandianping = (TextView) viewHolder.findViewById(R.id.shop_type_img_huandianping);//换电瓶
            TextView jiuyuan = (TextView) viewHolder.findViewById(R.id.shop_type_img_jiuyuan);//救援
            TextView qichepeijian = (TextView) viewHolder.findViewById(R.id.shop_type_img_peijian);//汽车配件

            // Every service tag is hidden first, then each businessScope id from '1' to '9' shows
            // its own tag. A null list or ids outside that range leave all tags hidden. Hiding
            // first also keeps a row from showing an earlier shop's tags if its views are reused.
            meirong.setVisibility(View.GONE);//1
            gaizhuang.setVisibility(View.GONE);//2
            zhuanghuang.setVisibility(View.GONE);//3
            xiche.setVisibility(View.GONE);//4
            baoyang.setVisibility(View.GONE);//5
            huanluntai.setVisibility(View.GONE);//6
            huandianping.setVisibility(View.GONE);//7
            jiuyuan.setVisibility(View.GONE);//8
            qichepeijian.setVisibility(View.GONE);//9
            List<GetTemplateListBean.DataBean.ShopDataBean.BusinessScopeBean> businessScope = shopList.get(position).getBusinessScope();
            Log.e("businessScope: ", "" + (businessScope == null ? 0 : businessScope.size()));
            if (businessScope != null) {
                for (int i = 0; i < businessScope.size(); i++) {
                    if (businessScope.get(i).getBusinessScopeId().equals("1")) {
                        meirong.setVisibility(View.VISIBLE);//1
                    } else if (businessScope.get(i).getBusinessScopeId().equals("2")) {
                        gaizhuang.setVisibility(View.VISIBLE);//2
                    } else if (businessScope.get(i).getBusinessScopeId().equals("3")) {
                        zhuanghuang.setVisibility(View.VISIBLE);//3
                    } else if (businessScope.get(i).getBusinessScopeId().equals("4")) {
                        xiche.setVisibility(View.VISIBLE);//4
                    } else if (businessScope.get(i).getBusinessScopeId().equals("5")) {
                        baoyang.setVisibility(View.VISIBLE);//5
                    } else if (businessScope.get(i).getBusinessScopeId().equals("6")) {
                        huanluntai.setVisibility(View.VISIBLE);//6
                    } else if (businessScope.get(i).getBusinessScopeId().equals("7")) {
                        huandianping.setVisibility(View.VISIBLE);//7
                    } else if (businessScope.get(i).getBusinessScopeId().equals("8")) {
                        jiuyuan.setVisibility(View.VISIBLE);//8
                    } else if (businessScope.get(i).getBusinessScopeId().equals("9")) {
                        qichepeijian.setVisibility(View.VISIBLE);//9
                    }
                }
            }
            TextView shopType = (TextView) viewHolder.findViewById(R.id.txt_shop_type_list_item);
            TextView shopName = (TextView) viewHolder.findViewById(R.id.txt_shop_name_list_item);
            TextView shopAssess = (TextView) viewHolder.findViewById(R.id.txt_assess_shop_list_item);
            TextView shopAddress = (TextView) viewHolder.findViewById(R.id.txt_address_shop_list_item);
            TextView shopDistance = (TextView) viewHolder.findViewById(R.id.txt_distance_shop_list_item);
            shopName.setText(shopList.get(position).getShopName());
            shopType.setText(shopList.get(position).getShopTypeName());
            // Types "5", "6" and "8" share a colour, as do "4" and "7". Any other type clears the
            // background.
            if (shopList.get(position).getShopType().equals("2")) {
                shopType.setBackgroundResource(R.color.ff0032);
            } else if (shopList.get(position).getShopType().equals("3")) {
                shopType.setBackgroundResource(R.color.Yellow);
            } else if (shopList.get(position).getShopType().equals("4") | shopList.get(position).getShopType().equals("7")) {
                shopType.setBackgroundResource(R.color.ff29a000);
            } else if (shopList.get(position).getShopType().equals("6") | shopList.get(position).getShopType().equals("5") | shopList.get(position).getShopType().equals("8")) {
                shopType.setBackgroundResource(R.color.ff0088fd);
            } else {
                shopType.setBackgroundResource(0);
            }
            // totalScore drives both the star bar and the score text; it is cast to float for the
            // RatingBar.
            shopRatingBar.setRating((float) shopList.get(position).getTotalScore());
            // The area name appears in red brackets before the address; for example, area 'A' and
            // address 'B' display as '[A]B', with '[A]' in red.
            shopAddress.setText(Html.fromHtml(String.format("<font color=#FF0000>[%s]</font>%s", shopList.get(position).getAreaName(), shopList.get(position).getShopAddress())));
            // Builds 'score | 成交量 users', with both numbers in one highlight colour and the bar in
            // another; for example, 4.5 and 120 read '4.5 | 成交量 120'.
            shopAssess.setText(Html.fromHtml(String.format("<font color=#f48349>%s</font> <font color=#eeeeee>|</font> 成交量<font color=#f48349> %s</font>"
                    , String.valueOf(shopList.get(position).getTotalScore()), String.valueOf(shopList.get(position).getTotalUsers()))));
            // 距离
            shopDistance.setText(shopList.get(position).getDistance() + "Km");
            // 加载商家店铺图片
            loadOnImage("https://www.shop-api.example/JSCM/" + shopList.get(position).getShopImg(), shopimg);
        }
    }

    @Override
    public void onLoad() {
        // Asks for the next page with every filter unchanged; isClean stays false, so the reply
        // appends. After page 1, the first call asks for page 2.
        getTemplateList.currPage++;
        request("https://www.shop-api.example/JSCM/index.php?m=App&c=APIUserStore", getTemplateList);
    }

    @Override
    public void onRefreshLayout(boolean isScroll) {
        // Swipe refresh is turned on or off to match the flag the list passes in, so a pull only
        // refreshes while that flag is true.
        mSwipeRefreshLayout.setEnabled(isScroll);
    }

    /**
     * 设置默认下单车辆
     *
     * @param newIndex
     */
    private void setDefault(int newIndex) {
        // Only a car whose isDefault is '0' sends a request. Picking the current default does
        // nothing, and the title stays as it was.
        if (carList.get(newIndex).getIsDefault().equals("0")) {
            setDefaultCar.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            setDefaultCar.carId = carList.get(newIndex).getCarId();
            request("https://www.shop-api.example/JSCM/index.php?m=App&c=APIUsers", setDefaultCar);
        }
    }

    // 适配器
    private class SelectCarAdapter extends MyBaseAdapter<GetUsersCarListBean.DataBean> {
        public SelectCarAdapter(List<GetUsersCarListBean.DataBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // Rows read carList by position and show brand and serie, each followed by a space,
            // then the model name and years name joined directly.
            String s = carList.get(position).getBrandName() + " ";
            String s1 = carList.get(position).getSerieName() + " ";
            String carBrand = s + s1 + carList.get(position).getModelName() + carList.get(position).getYearsTypeName();
            TextView brand = (TextView) viewHolder.findViewById(R.id.item_pop_area_txt);
            brand.setText(carBrand);
        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        // Handles replies that reach the empty-data path, routed by the same getA() checks as
        // requestSuccess but with the car list checked first.
        super.getEmptyData(url, content);
        if (url.contains(getUsersCarList.getA())) {
            // An empty car reply still clears carList and shows or toggles the popup, so the user
            // sees an empty list rather than nothing.
            carList.clear();
            if (selectCarAdapter != null) {
                selectCarAdapter.notifyDataSetChanged();
            }
            if (popMyCarSelect != null && popMyCarSelect.isShowing()) {
                popMyCarSelect.dismiss();
            } else {
                showCarSelectPopView(ll_content);
            }
        } else if (url.contains(setDefaultCar.getA())) {
            try {
                // The reply's msg field is shown as a toast; if the body is not JSON or has no msg
                // field, only the stack trace is printed.
                JSONObject jsonObject = new JSONObject(content);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.contains(getTemplateList.getA())) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Rows are cleared only when a page-1 request caused this reply, so a next-page load
            // that finds nothing keeps the rows already shown.
            if (isClean) {
                shopList.clear();
                isClean = false;
                mListView.loadRefrash();
            }
            // No shops came back, so there is no further page to ask for.
            mListView.loadOver();
            adapter.notifyDataSetChanged();
        }
    }
}
