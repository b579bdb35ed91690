/*
 * Shows the user's favourite shops as a paged list with pull-to-refresh, load-more and
 * multi-select removal. initData fills a GetFavoritesList request with the stored token and page 1
 * and sends it. requestSuccess tells responses apart by checking the URL for each request object's
 * getA() value. A list page is appended, or replaces the rows when isClean is set. A successful
 * cancel resets to page 1, sets isClean and fetches the list again. The host activity must
 * implement SetCheckCheckBox: it calls showCheck, checkAll and onDelect, and is told whenever the
 * select-all state changes.
 */
package com.evteto.changmao.chebangyang.module.person.collectionfolder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.favour.CancelFavorite;
import com.evteto.changmao.chebangyang.api.favour.GetFavoritesList;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetFavouriteListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.shop.ShopContentActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectionFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, LoadListView.IloadInterface {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LoadListView mListView;
    /**
     * Same list instance the adapter was built with; it is filled and cleared in place and never
     * reassigned after initView, so notifyDataSetChanged always sees the current rows.
     */
    private List<GetFavouriteListBean.DataBean.RootBean> list;
    private GetFavouriteListBean getFavouriteListBean;
    private GetFavoritesList getFavoritesList = new GetFavoritesList();
    private CancelFavorite cancelFavorite = new CancelFavorite();
    private ShopCollectionAdapter adapter;
    /**
     * Recomputed on every row checkbox click and then pushed to the host activity.
     */
    boolean isCheckAll;//是否全选
    /**
     * Kept so rows arriving from later pages get the same checkbox visibility as rows already
     * shown.
     */
    private boolean isShowCheck;
    private TextView empty;
    /**
     * Cast from the activity in onAttach, so an activity that does not implement SetCheckCheckBox
     * fails there with a ClassCastException.
     */
    SetCheckCheckBox mSetCheckCheckBox;
    /**
     * Set before a request whose result must replace the list rather than extend it; the next list
     * response clears the rows and resets it to false.
     */
    private boolean isClean = false;


    public static ShopCollectionFragment newInstance() {
        return new ShopCollectionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_shop_collection;
    }

    @Override
    protected void initView() {
        super.initView();
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_fm_shop_collect);
        mListView = (LoadListView) findViewById(R.id.shop_collection_lv);
        empty = (TextView) findViewById(R.id.fm_shop_collect_empty);
        mListView.setEmptyView(empty);
        list = new ArrayList<>();
        adapter = new ShopCollectionAdapter(list, getContext(), R.layout.item_shop_collection_lv);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        // Both request objects keep this token; onDelect copies it forward when it replaces
        // cancelFavorite.
        getFavoritesList.tokenId = SharedPreferencesUtils.getTokenId(getContext());
        cancelFavorite.tokenId = SharedPreferencesUtils.getTokenId(getContext());
        getFavoritesList.favoriteType = "1";//店铺传1
        getFavoritesList.currPage = 1;
        // Both endpoints use the same address, so requestSuccess relies on getA() to route the
        // response.
        request("https://api.example/app/index.php?m=App&c=APIUsers", getFavoritesList);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mListView.setOnItemClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListView.setInterface(this);
    }

    @Override
    protected void requestSuccess(String url, String data) {
        super.requestSuccess(url, data);
        if (url.contains(getFavoritesList.getA())) {//关注列表
            // The spinner is stopped on any list response, including load-more pages.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            getFavouriteListBean = gson.fromJson(data, GetFavouriteListBean.class);
            mListView.loadComplete();
            // When currPage equals totalPage, for example page 3 of 3, the footer is told that no
            // further pages exist.
            if (getFavouriteListBean.getData().getCurrPage() == getFavouriteListBean.getData().getTotalPage()) {
                mListView.loadOver();
            }
            // Clearing waits until the new page has arrived, so the old rows stay visible while a
            // refresh or reload is in flight.
            if (isClean) {
                list.clear();
                isClean = false;
            }
            // New rows take the current checkbox visibility before they are appended.
            for (GetFavouriteListBean.DataBean.RootBean bean : getFavouriteListBean.getData().getRoot()) {
                bean.setShowCheck(isShowCheck);
            }
            list.addAll(getFavouriteListBean.getData().getRoot());
            adapter.notifyDataSetChanged();
        } else if (url.contains(cancelFavorite.getA())) {//取消用户关注接口
            // After any cancel, the host's select-all box is unchecked and the list is reloaded
            // from page 1 with isClean set, so the deleted rows disappear.
            mSetCheckCheckBox.setCheck(false);
            getFavoritesList.currPage = 1;
            isClean = true;
            Utils.showShortToast(getContext(), "取消关注成功");
            request("https://api.example/app/index.php?m=App&c=APIUsers", getFavoritesList);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // the row after the last item is the list footer
        if (position != list.size()) {
            Intent intent = new Intent(getActivity(), ShopContentActivity.class);
            intent.putExtra("shopId", list.get(position).getShopId());
            startActivity(intent);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mSetCheckCheckBox = ((SetCheckCheckBox) getActivity());
    }

    @Override
    public void onRefresh() {
        // Runs only while the layout is actually refreshing, so it acts only on a real swipe.
        if (mSwipeRefreshLayout.isRefreshing()) {
            isClean = true;
            getFavoritesList.currPage = 1;
            request("https://api.example/app/index.php?m=App&c=APIUsers", getFavoritesList);
            mListView.loadRefrash();
        }
    }

    @Override
    public void onLoad() {
        // The page number is advanced before the request, and isClean stays false, so the response
        // is appended after the existing rows.
        getFavoritesList.currPage++;
        request("https://api.example/app/index.php?m=App&c=APIUsers", getFavoritesList);
    }

    @Override
    public void onRefreshLayout(boolean isScroll) {
        // Swipe-to-refresh follows the flag the list view reports, so it is enabled only when that
        // flag is true.
        mSwipeRefreshLayout.setEnabled(isScroll);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Rows loaded later take the same state. Otherwise does nothing when the list is empty.
     */
    public void showCheck(boolean isCheck) { //设置店铺收藏界面显示选择Checkbox
        isShowCheck = isCheck;
        if (list.size()>0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setShowCheck(isCheck);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks every loaded row selected or unselected; rows loaded later keep their own state, and
     * an empty list is left as is.
     */
    public void checkAll(boolean isCheck) {//设置店铺收藏界面全选
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(isCheck);
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Builds a comma-terminated id string from the selected rows; for selected ids 5 and 9 it
     * becomes "5,9,". The empty check then means nothing was selected.
     */
    public void onDelect() {
        cancelFavorite.favoriteId = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                cancelFavorite.favoriteId += list.get(i).getFavoriteId() + ",";
            }
        }
        if (cancelFavorite.favoriteId.isEmpty()) {
            Utils.showShortToast(getContext(), "暂无选中数据。");
        } else {
            CommomDialog commomDialog = new CommomDialog(getContext(), R.style.dialog, "确定要删除吗？", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        mListView.loadRefrash();
                        isClean = true;
                        // A fresh request object replaces the shared one, so targetId and
                        // targetType left by a single-row cancel are not sent; only the token is
                        // carried over.
                        CancelFavorite previous = cancelFavorite;
                        cancelFavorite = new CancelFavorite();
                        cancelFavorite.tokenId = previous.tokenId;
                        // Drops the trailing comma, turning "5,9," into "5,9".
                        cancelFavorite.favoriteId = previous.favoriteId.substring(0, previous.favoriteId.length() - 1);
                        cancelFavorite.favoriteType = "1"; //店铺传1
                        request("https://api.example/app/index.php?m=App&c=APIUsers", cancelFavorite);
                        dialog.dismiss();
                    }
                }
            }).setTitle("提示");
            commomDialog.show();
        }
    }

    private class ShopCollectionAdapter extends MyBaseAdapter<GetFavouriteListBean.DataBean.RootBean> {
        /**
         * Overwritten on each setData call; the click listener below works through the captured
         * position, not this field.
         */
        private CheckBox checkBox;

        public ShopCollectionAdapter(List<GetFavouriteListBean.DataBean.RootBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            loadOnImage("https://api.example/app/" + list.get(position).getFavoriteImg(), (ImageView) viewHolder.findViewById(R.id.shop_img));
            checkBox = (CheckBox) viewHolder.findViewById(R.id.cb_fm_goods_collection);
            if (list.get(position).isShowCheck()) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            checkBox.setChecked(list.get(position).isSelect());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the row's selection in the bean, so the state survives view
                    // recycling and is later read by onDelect.
                    if (list.get(position).isSelect()) {
                        list.get(position).setSelect(false);
                    } else {
                        list.get(position).setSelect(true);
                    }
                    // isCheckAll ends true only if every row is selected; the loop stops at the
                    // first unselected row. With three rows where the second is unchecked, it ends
                    // false.
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isSelect()) {
                            isCheckAll = false;
                            break;
                        } else {
                            isCheckAll = true;
                        }
                    }
                    mSetCheckCheckBox.setCheck(isCheckAll);
                }
            });
            ((TextView) viewHolder.findViewById(R.id.shop_title)).setText(list.get(position).getFavoriteName());
            ((TextView) viewHolder.findViewById(R.id.address_shop_collection)).setText(list.get(position).getShopAddress());
            viewHolder.findViewById(R.id.cancel_shop_collection).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommomDialog commomDialog = new CommomDialog(ShopCollectionFragment.this.getContext(), R.style.dialog, "确定要删除次收藏吗？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // A single-row cancel reuses the shared request with the existing
                                // token, clears favoriteId and identifies the row through its
                                // favourite type, target id and target type; requestSuccess then
                                // reloads the list just as it does after a batch delete.
                                cancelFavorite.favoriteId = "";
                                cancelFavorite.favoriteType = list.get(position).getFavoriteType();
                                cancelFavorite.targetId = list.get(position).getTargetId();
                                cancelFavorite.targetType = list.get(position).getTargetType();
                                request("https://api.example/app/index.php?m=App&c=APIUsers", cancelFavorite);
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示");
                    commomDialog.show();
                }
            });
        }
    }
}
