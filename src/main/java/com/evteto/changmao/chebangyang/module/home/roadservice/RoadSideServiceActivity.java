/*
 * Shows a paged list of roadside rescue shops loaded from the server, with four header labels that
 * open popups for area, a type notice, sort order and shop category. One request object,
 * getRescueList, carries the page number and every filter value. Each filter pick or swipe refresh
 * sets it back to page 1, sets isClean and resends it, while onLoad moves to the next page and
 * resends. requestSuccess parses each matching response, clears mList first when isClean is set,
 * appends the shops and rebuilds areaList from the response's city entries. setListener and
 * requestSuccess both use the views, adapter and lists that initView creates.
 */
package com.evteto.changmao.chebangyang.module.home.roadservice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.server.GetRescueList;
import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.ClassifyBean;
import com.evteto.changmao.chebangyang.bean.GetRescueListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.AreaAdapter;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.ClassifyAdapter;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 道路救援
 */

public class RoadSideServiceActivity extends BaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, LoadListView.IloadInterface{

    /**
     * Header labels that open the four popups (type, city for area, paixu for sort, shopType for
     * category), plus the view the list shows when it has no rows.
     */
    private TextView type, city, paixu, shopType, empty;
    private LinearLayout lly_parent_shop;
    private ListView lv_type, lv_area, lv_paixu;
    private GridView mGridView;
    /**
     * Each popup is built on its first show and then reused; while one is showing, a tap on its
     * own header dismisses it instead of opening it again.
     */
    private PopupWindow pop_type, pop_area, pop_paixu, pop_select;
    private AreaAdapter areaAdapter;
    /**
     * areaList holds the area names from the latest response, in the same order as its city
     * entries; data and dataType hold the fixed labels of the sort and type popups, filled when
     * those popups are first built.
     */
    private List<String> areaList, data, dataType;
    /**
     * Category entries for the grid popup, each pairing a title with the classify id sent as the
     * shopType filter.
     */
    private List<ClassifyBean> list;
    private ClassifyAdapter selectAdapter;
    private LoadListView mListView;
    /**
     * Shops shown in the list; the adapter wraps this same instance, so it is cleared and appended
     * in place rather than replaced.
     */
    private List<GetRescueListBean.DataBean.ShopDataBean> mList;
    private RoadServiceListViewAdapter adapter;
    /**
     * Request parameters reused for every call: page, area, user position, sort and shop type stay
     * set across requests until a filter or paging step changes them.
     */
    private GetRescueList getRescueList = new GetRescueList();
    private GetRescueListBean getRescueListBean;
    /**
     * Set when a request starts over from page 1; requestSuccess then clears mList before
     * appending and resets the flag, so the new first page replaces the old rows instead of
     * following them.
     */
    private boolean isClean = false;
    private SwipeRefreshLayout mSwipeRefreshLayout;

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
        return R.layout.activity_road_side_service;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("道路救援");
        type = $(R.id.type_txt_shop_fm);
        lly_parent_shop = $(R.id.lly_parent_shop);
        city = $(R.id.area_txt_shop_fm);
        paixu = $(R.id.morenpaixu_txt_shop_fm);
        shopType = $(R.id.select_txt_shop_fm);

        mSwipeRefreshLayout = (SwipeRefreshLayout) $(R.id.act_road_swipe_lay);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        mListView = (LoadListView) $(R.id.road_side_service_act_lv);
        empty = $(R.id.act_road_empty);
        // The list shows this text whenever its adapter has no rows, including before the first
        // response arrives.
        mListView.setEmptyView(empty);
        mList = new ArrayList<>();
        // Rows use item_road_act_lv and are filled per position by
        // RoadServiceListViewAdapter.setData.
        adapter = new RoadServiceListViewAdapter(mList, this, R.layout.item_road_act_lv);
        mListView.setAdapter(adapter);
        // The first request uses the area and coordinates saved in SharedPreferences; picking an
        // area in the popup later overwrites areaId2.
        getRescueList.areaId2 = SharedPreferencesUtils.getAreaId2(getApplicationContext());
        getRescueList.currPage = 1;
        getRescueList.userLatItude = SharedPreferencesUtils.getLatitude(getApplicationContext());
        getRescueList.userLongItude = SharedPreferencesUtils.getLongitude(getApplicationContext());
        // Created before any response so requestSuccess can refill it and the area popup can wrap
        // it; a popup opened before data arrives just shows no rows.
        areaList = new ArrayList<>();
        // First page load; the result comes back through requestSuccess.
        request("https://api.example/JSCM/index.php?m=App&c=APIUserStore", getRescueList);
    }

    /**
     * Acts only on responses whose URL contains the rescue request's getA() value, so other
     * responses passed to the base class are ignored here.
     */
    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getRescueList.getA())) {
            // Stops the pull-to-refresh spinner when this response answers a swipe refresh.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            getRescueListBean = gson.fromJson(conent, GetRescueListBean.class);
            // loadComplete ends the list's current loading state, and loadOver follows only when
            // the returned page equals the total page count, for example page 3 of 3, marking the
            // end of the data.
            mListView.loadComplete();
            //判断加载是否加载完毕(当前页是否为最后一页)
            if (getRescueListBean.getData().getPage().getCurrPage() == getRescueListBean.getData().getPage().getTotalPage()) {
                mListView.loadOver();
            }
            // Each response resets the city header to the server's city name, including after an
            // area pick set it to the chosen area's name.
            city.setText(getRescueListBean.getData().getCityName());
            // On page 2 and later isClean is false, so the new shops are appended after the
            // earlier pages.
            if (isClean) {
                mList.clear();
                isClean = false;
            }
            mList.addAll(getRescueListBean.getData().getShopData());
            adapter.notifyDataSetChanged();

            // Rebuilt from the city entries on every response; index i here matches
            // getCity().get(i), which the area popup's click handler relies on to find the area
            // id.
            areaList.clear();
            for (int i = 0; i < getRescueListBean.getData().getCity().size(); i++) {
                areaList.add(getRescueListBean.getData().getCity().get(i).getAreaName());
            }
        }
    }

    /**
     * Each header label uses the activity as its click listener; widgetClick switches on these
     * same view ids.
     */
    @Override
    public void setListener() {
        mListView.setOnItemClickListener(this);
        // Registers this activity for the list's onLoad and onRefreshLayout callbacks.
        mListView.setInterface(this);
        city.setOnClickListener(this);
        paixu.setOnClickListener(this);
        shopType.setOnClickListener(this);
        type.setOnClickListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Highlights the tapped header and toggles its popup: a showing popup is dismissed, otherwise
     * it is built if needed and shown under lly_parent_shop.
     */
    @Override
    public void widgetClick(View v) {
        // All headers return to the plain style first, so only the tapped one ends up highlighted;
        // closing any popup calls setTopStyle again.
        setTopStyle();
        Drawable drawable = getResources().getDrawable(R.drawable.xiangshang);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without them the arrow would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        switch (v.getId()) {
            case R.id.area_txt_shop_fm:
                city.setTextColor(0xFFFE0232);
                city.setCompoundDrawables(null, null, drawable, null);
                if (pop_area != null && pop_area.isShowing()) {
                    pop_area.dismiss();
                } else {
                    showAreaPopView(lly_parent_shop);
                }
                break;
            case R.id.type_txt_shop_fm:
                type.setTextColor(0xFFFE0232);
                type.setCompoundDrawables(null, null, drawable, null);
                if (pop_type != null && pop_type.isShowing()) {
                    pop_type.dismiss();
                } else {
                    showTypePopView(lly_parent_shop);
                }
                break;
            case R.id.morenpaixu_txt_shop_fm:
                paixu.setTextColor(0xFFFE0232);
                paixu.setCompoundDrawables(null, null, drawable, null);
                if (pop_paixu != null && pop_paixu.isShowing()) {
                    pop_paixu.dismiss();
                } else {
                    showSortPopView(lly_parent_shop);
                }
                break;
            case R.id.select_txt_shop_fm:
                shopType.setTextColor(0xFFFE0232);
                shopType.setCompoundDrawables(null, null, drawable, null);
                if (pop_select != null && pop_select.isShowing()) {
                    pop_select.dismiss();
                } else {
                    showSelectPopView(lly_parent_shop);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the detail screen for the tapped shop, passing its shopId and its distance as strings.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 点击某项进入店铺详情（忽略列表底部的加载项）
        if (i != mList.size()) {
            // Position mList.size() is the row after the last shop; with 10 shops, positions 0 to
            // 9 open a shop and position 10 does nothing.
            Intent intent = new Intent(RoadSideServiceActivity.this, RoadSideServiceContentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("shopId", mList.get(i).getShopId());
            // Concatenating an empty string turns the distance into text whatever its numeric
            // type.
            bundle.putString("distance", mList.get(i).getDistance() + "");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
    /**
     * Swipe refresh restarts from page 1 with the current filters kept, and sets isClean so the
     * response replaces the rows.
     */
    @Override
    public void onRefresh() {
        getRescueList.currPage = 1;
        request("https://api.example/JSCM/index.php?m=App&c=APIUserStore", getRescueList);
        isClean = true;
        mListView.loadRefrash();
    }

    /**
     * Called by the list when more rows are wanted; the next page is appended because isClean
     * stays false.
     */
    @Override
    public void onLoad() {
        getRescueList.currPage++;
        request("https://api.example/JSCM/index.php?m=App&c=APIUserStore", getRescueList);
    }

    /**
     * The list reports whether pull-to-refresh should be allowed, and the swipe layout is enabled
     * or disabled to match.
     */
    @Override
    public void onRefreshLayout(boolean isScroll) {
        mSwipeRefreshLayout.setEnabled(isScroll);
    }

    /**
     * Area popup: lists areaList and, on a pick, reloads page 1 for that area.
     */
    private void showAreaPopView(View parent) {
        if (pop_area == null) {
            View v_area = LayoutInflater.from(this).inflate(R.layout.pop_area, null);
            // A tap on the popup's root view, outside the list rows, closes it.
            v_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_area.isShowing()) {
                        pop_area.dismiss();
                    }
                }
            });
            lv_area = (ListView) v_area.findViewById(R.id.pop_area_lv);
            // The list is three quarters of the screen height, for example 1440 when height_screen
            // is 1920.
            lv_area.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, App.height_screen * 3 / 4));
            areaAdapter = new AreaAdapter(areaList, this, R.layout.item_pop_area);
            lv_area.setAdapter(areaAdapter);

            pop_area = new PopupWindow(v_area, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        // These settings and the listeners below are applied on every show, not only on first
        // build, so each show replaces the previous listeners.
        pop_area.setFocusable(true);
        pop_area.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_area.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_area, parent, 0, 0);
        // However the popup closes, by pick, outside tap or header toggle, the headers go back to
        // the plain style.
        pop_area.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTopStyle();
            }
        });
        lv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                city.setText(areaList.get(i));
                if (pop_area != null) {
                    pop_area.dismiss();
                }
                // The area id comes from the latest response's city entry at the same index as the
                // picked name, so areaList's order must match getCity().
                getRescueList.areaId2 = getRescueListBean.getData().getCity().get(i).getAreaId();
                getRescueList.currPage = 1;
                request("https://api.example/JSCM/index.php?m=App&c=APIUserStore", getRescueList);
                // isClean makes the reply replace the current rows rather than add to them.
                isClean = true;
                mListView.loadRefrash();

            }
        });
    }

    /**
     * Sort popup: reuses the area popup layout with three fixed labels; a pick sets morenTyep and
     * reloads page 1.
     */
    private void showSortPopView(View parent) {
        if (pop_paixu == null) {
            View v_area = LayoutInflater.from(this).inflate(R.layout.pop_area, null);
            v_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_paixu.isShowing()) {
                        pop_paixu.dismiss();
                    }
                }
            });
            lv_paixu = (ListView) v_area.findViewById(R.id.pop_area_lv);
            lv_paixu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            data = new ArrayList<String>();
            data.add("默认排序");
            data.add("距离最近");
            data.add("评分最高");
            AreaAdapter sortAdapter = new AreaAdapter(data, this, R.layout.item_pop_area);
            lv_paixu.setAdapter(sortAdapter);
            pop_paixu = new PopupWindow(v_area, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        pop_paixu.setFocusable(true);
        pop_paixu.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_paixu.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_paixu, parent, 0, 0);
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
                // Position 0 sends an empty morenTyep; the others send their index as text, so the
                // second label sends "1" and the third "2".
                if (i == 0) {
                    getRescueList.morenTyep = "";
                } else {
                    getRescueList.morenTyep = i + "";
                }
                // The header shows the chosen label until another sort is picked.
                paixu.setText(data.get(i));
                getRescueList.currPage = 1;
                request("https://api.example/JSCM/index.php?m=App&c=APIUserStore", getRescueList);
                isClean = true;
                mListView.loadRefrash();
            }
        });

    }

    /**
     * Type popup with a single notice row; picking it only closes the popup and sends no request,
     * so the list does not change.
     */
    private void showTypePopView(View parent) {
        if (pop_type == null) {
            View v_area = LayoutInflater.from(this).inflate(R.layout.pop_area, null);
            v_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_type.isShowing()) {
                        pop_type.dismiss();
                    }
                }
            });
            lv_type = (ListView) v_area.findViewById(R.id.pop_area_lv);
            lv_type.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            dataType = new ArrayList<>();
            dataType.add("道路救援暂不支持该项服务");
            AreaAdapter sortAdapter = new AreaAdapter(dataType, this, R.layout.item_pop_area);
            lv_type.setAdapter(sortAdapter);
            pop_type = new PopupWindow(v_area, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        pop_type.setFocusable(true);
        pop_type.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_type.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_type, parent, 0, 0);
        pop_type.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTopStyle();
            }
        });
        lv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (pop_type != null) {
                    pop_type.dismiss();
                }
            }
        });
    }

    /**
     * Category popup: a grid of shop categories whose pick sets the shopType filter and reloads
     * page 1.
     */
    private void showSelectPopView(View parent) {
        if (pop_select == null) {
            View v_area = LayoutInflater.from(this).inflate(R.layout.pop_select, null);
            v_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_select.isShowing()) {
                        pop_select.dismiss();
                    }
                }
            });
            mGridView = (GridView) v_area.findViewById(R.id.gv_select);
            mGridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            list = new ArrayList<>();
            // Each bean holds a title, an unselected flag and the classify id sent to the server;
            // "0" is the all-shops entry, and the other ids are type codes that the row adapter
            // also turns into tag labels.
            ClassifyBean bean01 = new ClassifyBean("全部", false, "0");
            list.add(bean01);
            ClassifyBean bean1 = new ClassifyBean("4S门店", false, "2");
            list.add(bean1);
            ClassifyBean bean6 = new ClassifyBean("快修店", false, "3");
            list.add(bean6);
            ClassifyBean bean2 = new ClassifyBean("洗车美容", false, "4");
            list.add(bean2);
            ClassifyBean bean7 = new ClassifyBean("轮胎店", false, "6");
            list.add(bean7);
            ClassifyBean bean5 = new ClassifyBean("装潢店", false, "7");
            list.add(bean5);
            ClassifyBean bean4 = new ClassifyBean("综合维修厂", false, "8");
            list.add(bean4);
            selectAdapter = new ClassifyAdapter(list, this, R.layout.item_select_grid_view);
            mGridView.setAdapter(selectAdapter);

            pop_select = new PopupWindow(v_area, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        pop_select.setFocusable(true);
        pop_select.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_select.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_select, parent, 0, 0);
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
                shopType.setText(list.get(i).getTitle());
                // Picking the tyre shop entry, for example, sends shopType "6"; the filter stays
                // set until another category is picked.
                getRescueList.shopType = list.get(i).getShopClassifyId();
                getRescueList.currPage = 1;
                request("https://api.example/JSCM/index.php?m=App&c=APIUserStore", getRescueList);
                isClean = true;
                mListView.loadRefrash();
            }
        });

    }

    /**
     * Returns all four headers to the plain text colour and the downward arrow, with bounds set as
     * in widgetClick so the arrow draws.
     */
    private void setTopStyle() {
        city.setTextColor(0xFF666666);
        paixu.setTextColor(0xFF666666);
        shopType.setTextColor(0xFF666666);
        type.setTextColor(0xFF666666);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_xiangxai);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        city.setCompoundDrawables(null, null, drawable, null);
        paixu.setCompoundDrawables(null, null, drawable, null);
        shopType.setCompoundDrawables(null, null, drawable, null);
        type.setCompoundDrawables(null, null, drawable, null);
    }


    // 列表数据适配
    class RoadServiceListViewAdapter extends MyBaseAdapter<GetRescueListBean.DataBean.ShopDataBean> {
        private Context mContext;

        /**
         * setData reads rows from the activity's mList, which is also the list passed in here.
         */
        public RoadServiceListViewAdapter(List<GetRescueListBean.DataBean.ShopDataBean> list, Context context, int resId) {
            super(list, context, resId);
            this.mContext = context;
        }

        /**
         * Binds one row: name, phone, bracketed area, address, distance with a km suffix, a type
         * tag and the shop image, and wires the call button to a confirmation dialog.
         */
        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            // 拨打电话
            viewHolder.findViewById(R.id.item_road_service_payhone_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a confirmed choice dials; the shop is looked up in mList by position
                    // when the button is pressed, not when the row was bound.
                    CommomDialog dialog = new CommomDialog(RoadSideServiceActivity.this, R.style.dialog, "拨打电话到该救援店铺", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // The rescue number is used when present, with the shop number as
                                // the fallback for a null or empty one.
                                if (mList.get(position).getRescueTel() != null && !mList.get(position).getRescueTel().isEmpty()) {
                                    diallPhone(mList.get(position).getRescueTel());
                                } else {
                                    diallPhone(mList.get(position).getShopTel());
                                }
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("拨打电话");
                    dialog.show();
                }
            });

            ((TextView) viewHolder.findViewById(R.id.item_road_shop_name_txt)).setText(mList.get(position).getShopName());
            ((TextView) viewHolder.findViewById(R.id.item_road_shop_phone_txt)).setText(mList.get(position).getShopTel());
            ((TextView) viewHolder.findViewById(R.id.road_area_service_txt)).setText("[" + mList.get(position).getAreaName() + "]");
            ((TextView) viewHolder.findViewById(R.id.item_road_service_address_txt)).setText(mList.get(position).getShopAddress());
            ((TextView) viewHolder.findViewById(R.id.item_road_service_distance_txt)).setText(mList.get(position).getDistance() + "km");
            // Shop type codes map to the labels shown on the tag. Codes "2" to "8" also set a tag
            // colour, the others have none, and codes outside "0" to "10" leave the text unchanged.
            ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setBackgroundResource(0);
            // The tag background is cleared before the chain, so a tag view that showed a colour
            // for an earlier row ends with none when this row's code has no colour.
            if (mList.get(position).getShopType().equals("0")) {
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setText("积分商城");
            } else if (mList.get(position).getShopType().equals("1")) {
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setText("自营");
            } else if (mList.get(position).getShopType().equals("2")) {
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setText("4s店");
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setBackgroundResource(R.color.ff0032);
            } else if (mList.get(position).getShopType().equals("3")) {
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setText("快修店");
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setBackgroundResource(R.color.Yellow);
            } else if (mList.get(position).getShopType().equals("4")) {
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setText("洗车美容");
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setBackgroundResource(R.color.ff29a000);
            } else if (mList.get(position).getShopType().equals("5")) {
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setText("改装店");
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setBackgroundResource(R.color.ff0088fd);
            } else if (mList.get(position).getShopType().equals("6")) {
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setText("轮胎店");
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setBackgroundResource(R.color.ff0088fd);
            } else if (mList.get(position).getShopType().equals("7")) {
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setText("装潢店");
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setBackgroundResource(R.color.ff29a000);
            } else if (mList.get(position).getShopType().equals("8")) {
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setText("综合维修厂");
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setBackgroundResource(R.color.ff0088fd);
            } else if (mList.get(position).getShopType().equals("9")) {
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setText("配件代理商");
            } else if (mList.get(position).getShopType().equals("10")) {
                ((TextView) viewHolder.findViewById(R.id.item_road_shop_type_txt)).setText("配件厂商");
            }
            // The image path from the response is appended to the server base path before
            // loadOnImage fetches it into the row.
            loadOnImage("https://api.example/JSCM/" + mList.get(position).getShopImg(), ((ImageView) viewHolder.findViewById(R.id.item_road_service_img)));
        }

        /**
         * ACTION_DIAL opens the dialer with the number filled in from a tel: URI and leaves
         * placing the call to the user.
         */
        public void diallPhone(String phoneNum) {
            //用intent启动拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNum);//data类型为Uri 号码为String类型
            intent.setData(data);
            startActivity(intent);
        }

    }

}
