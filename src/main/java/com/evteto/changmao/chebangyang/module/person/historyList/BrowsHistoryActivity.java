/*
 * Shows the user's browsing history as a paged, pull-to-refresh list, lets the user select rows
 * and delete them, and opens a detail screen for a tapped row. doBusiness requests page 1, onLoad
 * requests the next page, and onRefresh or a successful delete set isClean and go back to page 1,
 * so the next list response replaces the rows instead of appending to them. requestSuccess tells
 * the two responses apart by checking whether the URL contains each request object's getA() value.
 * The delete flag on each row bean is the only selection state: the select-all box, the row
 * checkboxes and the delete button all read or write it, while isShowCheck decides whether the row
 * checkboxes are visible.
 */
package com.evteto.changmao.chebangyang.module.person.historyList;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.historyList.DelBrowsHistory;
import com.evteto.changmao.chebangyang.api.historyList.GetBrowsHistoryList;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetBrowsHistoryListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.BeautyAndWashContentActivity;
import com.evteto.changmao.chebangyang.module.home.cheapNewCar.CheapNewCarActivity;
import com.evteto.changmao.chebangyang.module.home.tirechoose.TireContentActivity;
import com.evteto.changmao.chebangyang.module.home.usedcar.UsedCarContentActivity;
import com.evteto.changmao.chebangyang.module.mall.GoodsDetailsActivity;
import com.evteto.changmao.chebangyang.module.ntegralmall.CommodityDetailsActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览足迹界面
 */
public class BrowsHistoryActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, LoadListView.IloadInterface {

    /**
     * Paging list that calls back onLoad for the next page and onRefreshLayout to enable or
     * disable the swipe layout, through the interface registered in setListener.
     */
    private LoadListView mListView;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private MyHistoryAdapter adapter;

    /**
     * Same instance the adapter is built with, so changing it and calling notifyDataSetChanged
     * updates the rows; list positions equal adapter positions.
     */
    private List<GetBrowsHistoryListBean.DataBean.RootBean> list;

    /**
     * Select-all box: a click copies its state into every row's delete flag; it is unchecked when
     * new rows arrive and after a delete.
     */
    private CheckBox allCheck;

    /**
     * Request objects are reused for every call; their currPage, tokenId and browseIds fields are
     * changed before each request is sent.
     */
    private GetBrowsHistoryList getBrowsHistoryList = new GetBrowsHistoryList();
    private DelBrowsHistory delBrowsHistory = new DelBrowsHistory();

    private boolean isShowCheck;//判断是否显示选择

    /**
     * Set before a page-1 reload so the next list response clears the old rows before adding new
     * ones; cleared again once used.
     */
    private boolean isClean;

    /**
     * Registered as the list's empty view, so it shows while the adapter has no rows.
     */
    private TextView emppty;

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
        return R.layout.activity_brows_history;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("我的足迹");
        // The subtitle is the toggle between manage mode ("完成" shown) and normal mode ("管理"
        // shown); widgetClick switches it.
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setText("管理");
        emppty = (TextView) $(R.id.act_brows_empty);
        allCheck = (CheckBox) $(R.id.cb_act_collection);
        mSwipeRefreshLayout = (SwipeRefreshLayout) $(R.id.history_act_swip);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.Red, R.color.Yellow, R.color.colorBule);
        mListView = (LoadListView) $(R.id.history_act_lv);
        mListView.setEmptyView(emppty);
        list = new ArrayList<GetBrowsHistoryListBean.DataBean.RootBean>();
        adapter = new MyHistoryAdapter(list, this, R.layout.item_integral_mall_goods);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    public void setListener() {
        allCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows there is nothing to flag, so it returns without refreshing the
                // adapter.
                if (list.size() == 0) {
                    return;
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setDelect(allCheck.isChecked());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The activity is the click listener for the delete button and the subtitle; their ids are
        // the cases handled in widgetClick.
        $(R.id.btn_act_collection).setOnClickListener(BrowsHistoryActivity.this);
        getSubTitle().setOnClickListener(BrowsHistoryActivity.this);
        mListView.setOnItemClickListener(BrowsHistoryActivity.this);
        mListView.setInterface(BrowsHistoryActivity.this);
        mSwipeRefreshLayout.setOnRefreshListener(BrowsHistoryActivity.this);
    }

    @Override
    public void doBusiness(Context mContext) {
        getBrowsHistoryList.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        // The delete request gets the stored token here once, and every later delete reuses it.
        delBrowsHistory.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        // Every fresh load starts at page 1; onLoad increments from here.
        getBrowsHistoryList.currPage = 1;
        request("https://shop.example/JSCM/index.php?m=App&c=APIPublic", getBrowsHistoryList);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getBrowsHistoryList.getA())) {
            // Stops the pull-to-refresh spinner if this response answers a refresh.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            GetBrowsHistoryListBean getBrowsHistoryListBean = gson.fromJson(conent, GetBrowsHistoryListBean.class);
            // Ends the list's loading state so a later scroll to the end can trigger onLoad again.
            mListView.loadComplete();
            // On the last page, for example totalPage 3 and currPage 3, loadOver stops further
            // paging. With null data this check is skipped.
            if (getBrowsHistoryListBean.getData() != null && getBrowsHistoryListBean.getData().getTotalPage() ==
                    getBrowsHistoryListBean.getData().getCurrPage()) {
                mListView.loadOver();
            }
            if (isClean) {
                list.clear();
                isClean = false;
            }
            // Index of the first row this response adds, for example 10 after one page of ten
            // rows.
            int start = list.size();
            if (getBrowsHistoryListBean.getData() != null) {
                list.addAll(getBrowsHistoryListBean.getData().getRoot());
            }
            // Only the rows added by this response get their delete flag reset, so selections on
            // rows already shown survive a load-more. New unselected rows uncheck the select-all box.
            for (int i = start; i < list.size(); i++) {
                list.get(i).setDelect(false);
            }
            if (list.size() > start) {
                allCheck.setChecked(false);
            }
            adapter.notifyDataSetChanged();
            // The tip view is hidden while the list is empty and shown otherwise.
            if (list.size() == 0) {
                $(R.id.tip_act_brows).setVisibility(View.GONE);
            } else {
                $(R.id.tip_act_brows).setVisibility(View.VISIBLE);
            }

        } else if (url.contains(delBrowsHistory.getA())) {
            // After a delete succeeds, page 1 is reloaded to replace the list, and manage mode is
            // left: the select-all box is unchecked, the selection bar is hidden and the subtitle
            // is reset.
            isClean = true;
            getBrowsHistoryList.currPage = 1;
            request("https://shop.example/JSCM/index.php?m=App&c=APIPublic", getBrowsHistoryList);
            allCheck.setChecked(false);
            $(R.id.select_content).setVisibility(View.GONE);
            isShowCheck = false;
            getSubTitle().setText("管理");
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_subtitle:
                // Toggles manage mode. The adapter is refreshed so each row's checkbox visibility
                // follows isShowCheck.
                if (isShowCheck) {
                    $(R.id.select_content).setVisibility(View.GONE);
                    isShowCheck = false;
                    getSubTitle().setText("管理");
                    adapter.notifyDataSetChanged();
                } else {
                    $(R.id.select_content).setVisibility(View.VISIBLE);
                    isShowCheck = true;
                    getSubTitle().setText("完成");
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_act_collection:
                // Collects the browseId of every row whose delete flag is set. With no rows, or no
                // flagged rows, only a toast is shown and nothing is sent.
                if (list.size() == 0) {
                    Utils.showShortToast(BrowsHistoryActivity.this, "暂无浏览足迹！");
                } else {
                    List<String> delect = new ArrayList<String>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isDelect()) {
                            delect.add(list.get(i).getBrowseId());
                        }
                    }
                    if (delect.size() == 0) {
                        Utils.showShortToast(BrowsHistoryActivity.this, "暂无选中删除记录！");
                    } else {
                        // Joins the ids with commas and no trailing comma, for example ids 12, 15
                        // and 20 become "12,15,20".
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < delect.size(); i++) {
                            if (delect.size() - 1 == i) {
                                stringBuffer.append(delect.get(i));
                            } else {
                                stringBuffer.append(delect.get(i) + ",");
                            }
                        }
                        delBrowsHistory.browseIds = stringBuffer.toString();
                        // The delete request is sent only when the dialog is confirmed; this
                        // listener does nothing on cancel.
                        CommomDialog commomDialog = new CommomDialog(this, R.style.dialog, "您确定要删除吗？", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    request("https://shop.example/JSCM/index.php?m=App&c=APIPublic", delBrowsHistory);
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("提示");
                        commomDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A click at position list.size() is past the last data row and is ignored, so list.get
        // cannot go out of range.
        if (position != list.size()) {
            // Chooses the screen by the row's goodsType string: "1" opens goods details, "4" opens
            // commodity details, "5" chooses by business scope, "8" opens a used car and "7" opens
            // a cheap new car. Any other value does nothing.
            if (list.get(position).getGoodsType().equals("1")) {
                Intent intent = new Intent(BrowsHistoryActivity.this, GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The string type is passed as an int, so here it is always 1.
                bundle.putInt("goodsType", Integer.parseInt(list.get(position).getGoodsType()));
                bundle.putString("goodsId", list.get(position).getGoodsId());
                intent.putExtras(bundle);
                startActivity(intent);

            } else if (list.get(position).getGoodsType().equals("4")) {
                Intent intent = new Intent(BrowsHistoryActivity.this, CommodityDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsType", Integer.parseInt(list.get(position).getGoodsType()));
                bundle.putString("goodsId", list.get(position).getGoodsId());
                intent.putExtras(bundle);
                startActivity(intent);

            } else if (list.get(position).getGoodsType().equals("5")) {
                // The non-short-circuit | evaluates all three comparisons. Scope "4", "7" or "1"
                // opens the beauty-and-wash screen; any other scope opens the tire screen.
                if (list.get(position).getBusinessScopeId().equals("4") |
                        list.get(position).getBusinessScopeId().equals("7") |
                        list.get(position).getBusinessScopeId().equals("1")) {
                    Intent intent = new Intent(BrowsHistoryActivity.this, BeautyAndWashContentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", list.get(position).getGoodsId());
                    bundle.putString("event", list.get(position).getBusinessScopeId());
                    bundle.putString("businessScope", list.get(position).getBusinessScopeId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // The tire screen gets the business scope as "event" but no "businessScope"
                    // extra.
                    Intent intent = new Intent(BrowsHistoryActivity.this, TireContentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("event", list.get(position).getBusinessScopeId());
                    bundle.putString("goodsId", list.get(position).getGoodsId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            } else if (list.get(position).getGoodsType().equals("8")) {
                Intent intent = new Intent(BrowsHistoryActivity.this,
                        UsedCarContentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("usedcarId", list.get(position).getGoodsId());
                bundle.putString("type", "0");
                intent.putExtras(bundle);
                startActivity(intent);

            } else if (list.get(position).getGoodsType().equals("7")) {
                Intent intent = new Intent(BrowsHistoryActivity.this,
                        CheapNewCarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cheapNewCarId", list.get(position).getGoodsId());
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Only acts while the spinner is showing. It resets to page 1 with isClean set so the
        // response replaces the rows, and loadRefrash resets the list's paging state.
        if (mSwipeRefreshLayout.isRefreshing()) {
            isClean = true;
            getBrowsHistoryList.currPage = 1;
            request("https://shop.example/JSCM/index.php?m=App&c=APIPublic", getBrowsHistoryList);
            mListView.loadRefrash();
        }
    }

    @Override
    public void onLoad() {
        // Asks for the next page, for example page 2 after page 1, and the response is appended
        // because isClean is false.
        getBrowsHistoryList.currPage++;
        request("https://shop.example/JSCM/index.php?m=App&c=APIPublic", getBrowsHistoryList);
    }

    @Override
    public void onRefreshLayout(boolean isScroll) {
        // Lets the swipe gesture work only when the list reports true, so pulling down mid-list
        // scrolls instead of refreshing.
        mSwipeRefreshLayout.setEnabled(isScroll);
    }

    /**
     * Inner adapter that reads the activity's list, adapter and isShowCheck directly, so row state
     * and mode changes show up on the next notifyDataSetChanged.
     */
    class MyHistoryAdapter extends MyBaseAdapter<GetBrowsHistoryListBean.DataBean.RootBean> {

        public MyHistoryAdapter(List<GetBrowsHistoryListBean.DataBean.RootBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            // The listener is set again on every bind and captures this bind's position, so a
            // recycled view acts on the row it currently shows.
            viewHolder.findViewById(R.id.item_integral_check).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips this row's delete flag.
                    if (list.get(position).isDelect()) {
                        list.get(position).setDelect(false);
                    } else {
                        list.get(position).setDelect(true);
                    }
                    adapter.notifyDataSetChanged();
                    // Recomputes the select-all box. It stays checked only if every row is
                    // flagged: for flags true, false, it is set checked at index 0, then unchecked
                    // at index 1, and the loop breaks.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isDelect() == false) {
                            ((CheckBox) $(R.id.cb_act_collection)).setChecked(false);
                            break;
                        } else {
                            ((CheckBox) $(R.id.cb_act_collection)).setChecked(true);
                        }
                    }
                }
            });
            // Row checkboxes are visible only in manage mode.
            if (isShowCheck) {
                viewHolder.findViewById(R.id.item_integral_check).setVisibility(View.VISIBLE);
            } else {
                viewHolder.findViewById(R.id.item_integral_check).setVisibility(View.GONE);
            }
            ((CheckBox) viewHolder.findViewById(R.id.item_integral_check)).setChecked(list.get(position).isDelect());
            ((TextView) viewHolder.findViewById(R.id.goods_title_txt)).setText(list.get(position).getGoodsName());
            // Only type "4" rows show the points fields. If needIntegral is null, the text keeps
            // whatever the recycled view last showed.
            if (list.get(position).getGoodsType().equals("4")) {
                viewHolder.findViewById(R.id.goods_integral_txt).setVisibility(View.VISIBLE);
                viewHolder.findViewById(R.id.add_txt_item_mall_goods).setVisibility(View.VISIBLE);
                if (list.get(position).getNeedIntegral() != null) {
                    ((TextView) viewHolder.findViewById(R.id.goods_integral_txt)).setText(list.get(position).getNeedIntegral());
                }
            } else {
                viewHolder.findViewById(R.id.goods_integral_txt).setVisibility(View.GONE);
                viewHolder.findViewById(R.id.add_txt_item_mall_goods).setVisibility(View.GONE);
            }
            ((TextView) viewHolder.findViewById(R.id.goods_price_txt)).setText("¥" + list.get(position).getGoodsPrice());
            ((TextView) viewHolder.findViewById(R.id.goods_mall_price_txt)).setText(list.get(position).getCreateTime());
            // The thumbnail path from the bean is appended to the shop's base URL.
            loadOnImage("https://shop.example/JSCM/" + list.get(position).getGoodsThums(), (ImageView)
                    viewHolder.findViewById(R.id.integral_goods_item_img));

        }
    }
}
