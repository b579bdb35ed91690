/*
 * Lists the user's favourite goods in a paged, pull-to-refresh list and lets the user select rows
 * and remove them from favourites. Page requests go through request with getFavoritesList, and
 * requestSuccess tells list replies from delete replies by the action string in the URL. Selection
 * lives on each row bean: showCheck and checkAll rewrite the beans and redraw, while row check box
 * clicks update the host's check-all box through SetCheckCheckBox. onDelect sends the selected
 * favourite ids after a confirm dialog. A successful delete reloads page one, and isClean makes
 * that reply replace the list instead of being appended to it.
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
import com.evteto.changmao.chebangyang.module.home.beautyandwash.BeautyAndWashContentActivity;
import com.evteto.changmao.chebangyang.module.home.tirechoose.TireContentActivity;
import com.evteto.changmao.chebangyang.module.mall.GoodsDetailsActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:商品收藏
 *
 */
public class GoodsCollectionFragment extends BaseFragment implements LoadListView.IloadInterface, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    //获取用户收藏的商品列表
    private GetFavoritesList getFavoritesList = new GetFavoritesList();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private GetFavouriteListBean getFavouriteListBean;
    private LoadListView goods_collection_lv;
    private List<GetFavouriteListBean.DataBean.RootBean> list;
    private GoodsCollectionAdapter adapter;
    private TextView empty;
    /**
     * Set before a request whose reply must replace the list, that is a refresh or a delete, and
     * cleared once that reply has emptied the list.
     */
    private boolean isClean = false;

    /**
     * The host activity, cast in onAttach; attaching to an activity that does not implement
     * SetCheckCheckBox throws ClassCastException there.
     */
    SetCheckCheckBox mSetCheckCheckBox;
    /**
     * Result of the last all-rows-selected scan, run when a row check box is clicked.
     */
    boolean isCheckAll;
    /**
     * Manage-mode flag copied onto each newly loaded row, so pages fetched while managing also
     * show their check boxes.
     */
    private boolean isShowCheck;

    private CancelFavorite cancelFavorite = new CancelFavorite();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mSetCheckCheckBox = (SetCheckCheckBox) getActivity();
    }

    public GoodsCollectionFragment() {
        super();
    }

    public static GoodsCollectionFragment newInstance() {
        GoodsCollectionFragment fragment = new GoodsCollectionFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_goods_collection;
    }

    @Override
    protected void initView() {
        super.initView();
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_fm_goods_collect);
        goods_collection_lv = (LoadListView) findViewById(R.id.goods_collection_lv);
        empty = (TextView) findViewById(R.id.empty_fm_goods_collect);
        goods_collection_lv.setEmptyView(empty);
        list = new ArrayList<>();
        adapter = new GoodsCollectionAdapter(list, getContext(), R.layout.item_goods_collection_lv);
        goods_collection_lv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        // Both requests carry the stored token, the list request starts at page 1, and the same
        // favoriteType value is also set on the delete call.
        getFavoritesList.tokenId = SharedPreferencesUtils.getTokenId(getContext());
        cancelFavorite.tokenId = SharedPreferencesUtils.getTokenId(getContext());
        getFavoritesList.favoriteType = "0";
        getFavoritesList.currPage = 1;
        request("https://shop.example/JSCM/index.php?m=App&c=APIUsers", getFavoritesList);
    }

    @Override
    protected void setListener() {
        super.setListener();
        goods_collection_lv.setInterface(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        goods_collection_lv.setOnItemClickListener(this);

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);

        // Replies are matched by the request's action string appearing in the URL. A list reply
        // ends the refresh spinner, while a delete reply resets paging and fetches page one again.
        if (url.contains(getFavoritesList.getA())) {
            //获取商品收藏
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            getFavouriteListBean = gson.fromJson(conent, GetFavouriteListBean.class);
            // The list is emptied only now, after the new page has arrived, so the old rows stay
            // on screen while a refresh is in flight.
            if (isClean){
                list.clear();
                isClean = false;
            }
            goods_collection_lv.loadComplete();
            // When the page just received is the last one, for example page 3 of 3, the list view
            // is told that loading is over.
            if (getFavouriteListBean.getData().getCurrPage() == getFavouriteListBean.getData().getTotalPage()) {
                goods_collection_lv.loadOver();
            }

            // New rows take the current manage-mode visibility before they are appended.
            for (GetFavouriteListBean.DataBean.RootBean bean : getFavouriteListBean.getData().getRoot()) {
                bean.setShowCheck(isShowCheck);
            }
            list.addAll(getFavouriteListBean.getData().getRoot());
            adapter.notifyDataSetChanged();
        } else if (url.contains(cancelFavorite.getA())) {
            //删除收藏
            mSetCheckCheckBox.setCheck(false);
            // After a delete the whole list is reloaded from page 1, and the check-all box is
            // cleared first; isClean was set in the confirm handler, so this reply replaces the
            // rows.
            getFavoritesList.currPage = 1;
            Utils.showShortToast(getContext(), "取消关注成功");
            request("https://shop.example/JSCM/index.php?m=App&c=APIUsers", getFavoritesList);
        }

    }

    @Override
    public void onLoad() {
        // Load-more asks for the next page, and the reply is appended because isClean stays false.
        getFavoritesList.currPage++;
        request("https://shop.example/JSCM/index.php?m=App&c=APIUsers", getFavoritesList);
    }

    @Override
    public void onRefreshLayout(boolean isScroll) {
        // Pull-to-refresh is enabled or disabled as the list view requests.
        mSwipeRefreshLayout.setEnabled(isScroll);
    }

    @Override
    public void onRefresh() {
        //刷新
        if (mSwipeRefreshLayout.isRefreshing()) {
            // A refresh restarts at page 1 and marks the reply to replace the list rather than
            // extend it.
            isClean =true;
            getFavoritesList.currPage = 1;
            request("https://shop.example/JSCM/index.php?m=App&c=APIUsers", getFavoritesList);
            goods_collection_lv.loadRefrash();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A position equal to the list size is not a data row and is ignored.
        if (i != list.size()) {
            // A row with no business scope opens the goods details page. Scope 4, 7 or 1 opens the
            // beauty-and-wash page, scope 6 opens the tire page, and any other scope does nothing.
            if (list.get(i).getBusinessScopeId() == null){
                //商品
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                Bundle bundle =new Bundle();
                bundle.putInt("goodsType",1);
                bundle.putString("goodsId", list.get(i).getGoodsId());
                intent.putExtras(bundle);
                startActivity(intent);
            }else {
                // The single | evaluates both sides, so b2 is true when the scope is 7 or 1, and
                // the next test adds 4.
                boolean b1 = list.get(i).getBusinessScopeId().equals("7");
                boolean b2 = b1|list.get(i).getBusinessScopeId().equals("1");
                if (list.get(i).getBusinessScopeId().equals("4")| b2){
                    Intent intent1 = new Intent(getActivity(), BeautyAndWashContentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", list.get(i).getGoodsId());
                    bundle.putString("businessScope", list.get(i).getBusinessScopeId());
                    bundle.putString("event", list.get(i).getBusinessScopeId());
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }else if (list.get(i).getBusinessScopeId().equals("6")){
                    Intent intent2 = new Intent(getActivity(), TireContentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", list.get(i).getGoodsId());
                    bundle.putString("event", list.get(i).getBusinessScopeId());
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                }
            }

        }
    }

    /**
     * Binds each favourite bean to a row and keeps the row's check box in step with the bean's
     * showCheck and select flags.
     */
    class GoodsCollectionAdapter extends MyBaseAdapter<GetFavouriteListBean.DataBean.RootBean> {

        public GoodsCollectionAdapter(List<GetFavouriteListBean.DataBean.RootBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            // The image path from the bean is appended to the server's base path before loading.
            loadOnImage("https://shop.example/JSCM/" + list.get(position).getFavoriteImg(), (ImageView) viewHolder.findViewById(R.id.goods_img));

            final CheckBox checkBox = (CheckBox) viewHolder.findViewById(R.id.cb_fm_goods_collection);

            ((TextView) viewHolder.findViewById(R.id.goods_name_txt_favour)).setText(list.get(position).getFavoriteName());

            if (list.get(position).isShowCheck()) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, so the click always toggles the bean at this
            // row's current position.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).isSelect()) {
                        list.get(position).setSelect(false);
                    } else {
                        list.get(position).setSelect(true);
                    }

                    // The scan stops at the first unselected row: for rows selected, selected,
                    // unselected it ends false, and it ends true only when every row is selected;
                    // the host box is then set to match.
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
            // The checked state is set from the bean on every bind, so a reused row view shows
            // this bean's state and not the previous one.
            if (list.get(position).isSelect()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            ((TextView) viewHolder.findViewById(R.id.goods_price_txt_favour)).setText("¥"+list.get(position).getShopPrice());

        }


    }

    /**
     * Each time the fragment starts, all selections are dropped and the rows are redrawn.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by the host for both tabs whenever manage mode is toggled.
     */
    public void showCheck(boolean isCheck) {
        isShowCheck = isCheck;
        // Rows loaded later take the same state. If the list is empty, nothing else changes.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setShowCheck(isCheck);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by the host's check-all box and on tab switches; an empty list is left as it is, with
     * no redraw.
     */
    public void checkAll(boolean isCheck) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(isCheck);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void onDelect() {
        // Builds a comma-joined id list, so ids 12 and 15 give "12,15,"; an empty result means
        // nothing was selected.
        cancelFavorite.favoriteId = "";
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).isSelect()) {
                cancelFavorite.favoriteId = cancelFavorite.favoriteId + list.get(i).getFavoriteId() + ",";
            }
        }
        if (cancelFavorite.favoriteId.isEmpty()){
            Utils.showShortToast(getContext(),"暂无选中数据。");
        }else {

            // Nothing is sent until the user confirms in the dialog.
            final CommomDialog commomDialog = new CommomDialog(getContext(), R.style.dialog, "确定要删除吗？", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        goods_collection_lv.loadRefrash();
                        // isClean is set so that the reload triggered by the delete reply replaces
                        // the rows.
                        isClean = true;

                        // Drops the trailing comma, turning "12,15," into "12,15"; a later
                        // onDelect starts again from an empty string.
                        cancelFavorite.favoriteId = cancelFavorite.favoriteId.substring(0, cancelFavorite.favoriteId.length() - 1);
                        cancelFavorite.favoriteType = "0";
                        request("https://shop.example/JSCM/index.php?m=App&c=APIUsers", cancelFavorite);
                        dialog.dismiss();
                    }
                }
            }).setTitle("提示");
            commomDialog.show();

        }
    }


}
