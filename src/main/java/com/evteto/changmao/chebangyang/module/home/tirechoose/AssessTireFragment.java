/*
 * Shows a shop's appraisals in a list that five filter tabs control. newInstance stores the shop
 * id in the arguments. initView builds the list, its empty view, a hidden footer and the adapter,
 * and initData then sends the first request with Const.SCORE_ZUIXIN as the score. Each tab tap
 * restyles all tabs, puts that tab's score on the shared request object and sends it again.
 * requestSuccess fills the row list that both the fragment and its row adapter read, and each row
 * with pictures gets its own grid adapter.
 */
package com.evteto.changmao.chebangyang.module.home.tirechoose;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.server.GetAppraisesByShopId;
import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.application.Const;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetAppraisesByShopIdBean;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class AssessTireFragment extends BaseFragment implements View.OnClickListener {

    private TextView zuixin,
            haoping,
            zhongping,
            chaping,
            shaitu,
            empty_view_assess;
    /**
     * One request object serves every load: initData sets its shopId once and each tab changes
     * only its score, so every request carries the score of the last tab chosen.
     */
    private GetAppraisesByShopId getAppraisesByShopId = new GetAppraisesByShopId();
    private NoScrollListView fm_shop_assess_tire_no_scoll_lv;
    /**
     * The adapter reads this same list object, so it is changed in place with clear and addAll and
     * followed by notifyDataSetChanged instead of being replaced.
     */
    private List<GetAppraisesByShopIdBean.DataBean.AppraisesBean> list;
    private AssessTireAdapter adapter;
    /**
     * False until the first tab tap, so the first response is appended to the still-empty list.
     * Every tab sets it to true and nothing sets it back.
     */
    private boolean isClean;
    private AssessGriderViewAdapter assessGriderViewAdapter;
    /**
     * Overwritten for each row that has pictures, so it holds only the copy for the last row
     * bound; each grid adapter keeps its own reference.
     */
    private List<String> piclist;
    private View inflate;
    private LinearLayout foot_lly_over;
    private boolean isLoading = false;
    private boolean isCanLoading = false;

    /**
     * Stores the shop id under "shopId", the key initData reads back. A fragment created without
     * arguments sends no request.
     */
    public static AssessTireFragment newInstance(String shopId) {
        AssessTireFragment assessTireFragment = new AssessTireFragment();
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        assessTireFragment.setArguments(args);

        return assessTireFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_assess_tire;
    }

    @Override
    protected void initView() {
        super.initView();
        empty_view_assess = (TextView) findViewById(R.id.empty_view_assess);
        fm_shop_assess_tire_no_scoll_lv = (NoScrollListView) findViewById(R.id.fm_shop_assess_tire_no_scoll_lv);
        // The empty view takes the list's place while the adapter has no rows, for example before
        // the first response or when a filter returns nothing.
        fm_shop_assess_tire_no_scoll_lv.setEmptyView(empty_view_assess);
        list = new ArrayList<>();

        inflate = LayoutInflater.from(getContext()).inflate(R.layout.foot_have_baseline, null);

        //列表底部的加载完毕提示，默认隐藏
        fm_shop_assess_tire_no_scoll_lv.addFooterView(inflate);
        foot_lly_over = (LinearLayout) inflate.findViewById(R.id.foot_lly_over);
        foot_lly_over.setVisibility(View.GONE);

        zuixin = (TextView) findViewById(R.id.head_assess_zuixin);
        haoping = (TextView) findViewById(R.id.head_assess_haping);
        zhongping = (TextView) findViewById(R.id.head_assess_zhongping);
        chaping = (TextView) findViewById(R.id.head_assess_chaping);
        shaitu = (TextView) findViewById(R.id.head_assess_shaitu);
        // Built over the same list object that requestSuccess fills.
        adapter = new AssessTireAdapter(list, getContext(), R.layout.item_assess);
        fm_shop_assess_tire_no_scoll_lv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            getAppraisesByShopId.shopId = getArguments().getString("shopId");
            // The first load uses the same score that the zuixin tab sets in onClick.
            getAppraisesByShopId.score = Const.SCORE_ZUIXIN;
            request("https://www.tirestore.example/JSCM/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        zuixin.setOnClickListener(this);
        haoping.setOnClickListener(this);
        zhongping.setOnClickListener(this);
        chaping.setOnClickListener(this);
        shaitu.setOnClickListener(this);
    }

    @Override
    protected void requestSuccess(String url, String responseText) {
        super.requestSuccess(url, responseText);
        // Only responses whose URL contains the request's getA() value are handled. All tabs share
        // one request object, so the code cannot tell here which tab a response belongs to.
        if (url.contains(getAppraisesByShopId.getA())) {
            GetAppraisesByShopIdBean getAppraisesByShopIdBean = gson.fromJson(responseText, GetAppraisesByShopIdBean.class);
            Log.e("cess: ", getAppraisesByShopIdBean.getMsg());
            // The list does not page, so once a tab has been tapped every response is a whole
            // filter and replaces the rows, also when two taps' responses cross.
            if (isClean) {
                list.clear();
            }
            Log.e("cess: ", getAppraisesByShopIdBean.getMsg());
            // Appends the appraisals array from the response's data object. On the first load the
            // list is still empty, so this is the whole result.
            list.addAll(getAppraisesByShopIdBean.getData().getAppraises());
            adapter.notifyDataSetChanged();
        }
    }

    private boolean isOver = false;

    @Override
    public void onClick(View v) {
        // Every tab is reset to the gray style first, so only the tab highlighted below stands
        // out.
        setDefaultStyle();
        isOver = false;
        // A tab change always hides the footer and clears isOver, whichever tab was tapped.
        foot_lly_over.setVisibility(View.GONE);
        // Each case highlights its tab, sets isClean so the answer replaces the rows, stores the
        // tab's score and sends the request. An unknown id stops after the reset.
        switch (v.getId()) {
            case R.id.head_assess_zuixin:
                isClean = true;
                getAppraisesByShopId.score = Const.SCORE_ZUIXIN;
                zuixin.setTextColor(getResources().getColor(R.color.white));
                zuixin.setBackground(getDrawable(R.drawable.bg_txt_assess_round_red));
                request("https://www.tirestore.example/JSCM/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                break;
            case R.id.head_assess_haping:
                haoping.setTextColor(getResources().getColor(R.color.white));
                haoping.setBackground(getDrawable(R.drawable.bg_txt_assess_round_red));
                // A selected tab shows its icon on the right, and setDefaultStyle puts the
                // unselected icon back on the left. getDrawable has already set the bounds that
                // setCompoundDrawables needs.
                haoping.setCompoundDrawables(null, null, getDrawable(R.drawable.haoping_icon), null);
                isClean = true;
                getAppraisesByShopId.score = Const.SCORE_HAOPING;
                request("https://www.tirestore.example/JSCM/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                break;
            case R.id.head_assess_zhongping:
                zhongping.setTextColor(getResources().getColor(R.color.white));
                zhongping.setBackground(getDrawable(R.drawable.bg_txt_assess_round_red));
                zhongping.setCompoundDrawables(null, null, getDrawable(R.drawable.fzhongping_icon), null);
                isClean = true;
                getAppraisesByShopId.score = Const.SCORE_ZHONGPING;
                request("https://www.tirestore.example/JSCM/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                break;
            case R.id.head_assess_chaping:
                chaping.setTextColor(getResources().getColor(R.color.white));
                chaping.setBackground(getDrawable(R.drawable.bg_txt_assess_round_red));
                chaping.setCompoundDrawables(null, null, getDrawable(R.drawable.chapin_icon), null);
                isClean = true;
                getAppraisesByShopId.score = Const.SCORE_CHAPING;
                request("https://www.tirestore.example/JSCM/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                break;
            case R.id.head_assess_shaitu:
                shaitu.setTextColor(getResources().getColor(R.color.white));
                shaitu.setBackground(getDrawable(R.drawable.bg_txt_assess_round_red));
                isClean = true;
                getAppraisesByShopId.score = Const.SCORE_SHAITU;
                request("https://www.tirestore.example/JSCM/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                break;
        }
    }

    /**
     * Puts all five tabs in the gray style. Only the three tabs with icons get their unselected
     * icon on the left; zuixin and shaitu get no icon change.
     */
    void setDefaultStyle() {
        zuixin.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        zuixin.setBackground(getDrawable(R.drawable.bg_txt_assess_round_gray));
        haoping.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        haoping.setBackground(getDrawable(R.drawable.bg_txt_assess_round_gray));
        haoping.setCompoundDrawables(getDrawable(R.drawable.haopin), null, null, null);
        zhongping.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        zhongping.setBackground(getDrawable(R.drawable.bg_txt_assess_round_gray));
        zhongping.setCompoundDrawables(getDrawable(R.drawable.fff_zhongping), null, null, null);
        chaping.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        chaping.setBackground(getDrawable(R.drawable.bg_txt_assess_round_gray));
        chaping.setCompoundDrawables(getDrawable(R.drawable.chapin), null, null, null);
        shaitu.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        shaitu.setBackground(getDrawable(R.drawable.bg_txt_assess_round_gray));
    }

    /**
     * setCompoundDrawables draws a drawable within its current bounds, so the bounds are set to
     * its intrinsic size. For example, a 40x40 icon gets bounds 0, 0, 40, 40.
     */
    public Drawable getDrawable(int resId) {
        Drawable rightDrawable = getResources().getDrawable(resId);
        rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(),
                rightDrawable.getIntrinsicHeight());
        return rightDrawable;
    }

    /**
     * Binds one appraisal per row and reads the fragment's list directly by position.
     */
    private class AssessTireAdapter extends MyBaseAdapter<GetAppraisesByShopIdBean.DataBean.AppraisesBean> {

        public AssessTireAdapter(List<GetAppraisesByShopIdBean.DataBean.AppraisesBean> tList, Context context, int layoutResId) {
            super(tList, context, layoutResId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // A non-empty user name is shown after four asterisks. Otherwise the first three
            // characters of the login name are shown before them, so "abcdef" becomes "abc****".
            // In that case the login name needs at least three characters, because substring(0, 3)
            // throws for shorter ones.
            if (!list.get(position).getUserName().isEmpty())
                ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setText("****" + list.get(position).getUserName());
            else {
                String s = list.get(position).getLoginName().substring(0, 3);
                ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setText(s + "****");
            }

            // Levels 1 to 7 pick vvip0 to vvip6, one lower than the level. Any other level clears
            // the name's icons.
            switch (list.get(position).getUserLevel()) {
                case 1:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, getDrawable(R.drawable.vvip0), null);
                    break;
                case 2:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, getDrawable(R.drawable.vvip1), null);
                    break;
                case 3:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, getDrawable(R.drawable.vvip2), null);
                    break;
                case 4:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, getDrawable(R.drawable.vvip3), null);
                    break;
                case 5:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, getDrawable(R.drawable.vvip4), null);
                    break;
                case 6:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, getDrawable(R.drawable.vvip5), null);
                    break;
                case 7:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, getDrawable(R.drawable.vvip6), null);
                    break;
                default:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, null, null);
                    break;
            }

            ((TextView) viewHolder.findViewById(R.id.assess_time)).setText(list.get(position).getCreateTime());
            ((TextView) viewHolder.findViewById(R.id.item_assess_content)).setText(list.get(position).getContent());

            // The rating is the mean of the service, goods and time scores. score is a double
            // before the division, so 5, 4 and 4 give 13 / 3 = 4.33 rather than 4.
            double score = list.get(position).getServiceScore() + list.get(position).getGoodsScore();
            score = score + list.get(position).getTimeScore();
            score = score / 3;
            RatingBar ratingBar = (RatingBar) viewHolder.findViewById(R.id.rc_rate);
            ratingBar.setRating((float) score);
            // The photo path is relative and gets the server base as a prefix. With no photo (null
            // or empty) the avatar is cleared, and a load still running for the row stops.
            if (list.get(position).getUserPhoto() != null && !list.get(position).getUserPhoto().isEmpty())
                loadOnRoundImage("https://www.tirestore.example/JSCM/" + list.get(position).getUserPhoto(), (ImageView) viewHolder.findViewById(R.id.assess_user_pic));
            else
                App.imageLoader.displayImage(null, (ImageView) viewHolder.findViewById(R.id.assess_user_pic));

            Log.e("size:3 ", position + "");
            // Both branches set the grid's visibility, so it shows only this item's pictures even
            // if the row view was displayed before.
            GridView mGridView = (GridView) viewHolder.findViewById(R.id.item_assess_gv);
            if (list.get(position).getAppraisesAnnex().size() == 0)
                mGridView.setVisibility(View.GONE);
            else {
                mGridView.setVisibility(View.VISIBLE);
                // On each bind of a row, its pictures are copied into a new list and the grid gets
                // a new adapter.
                piclist = new ArrayList<>();
                Log.e("size:1 ", list.get(position).getAppraisesAnnex().size() + "");
                for (int i = 0; i < list.get(position).getAppraisesAnnex().size(); i++) {
                    piclist.add(list.get(position).getAppraisesAnnex().get(i));
                }
                assessGriderViewAdapter = new AssessGriderViewAdapter(piclist, getContext(), R.layout.item_img_assess);
                mGridView.setAdapter(assessGriderViewAdapter);
            }
        }
    }

    /**
     * Shows the pictures of one appraisal, one image per grid cell.
     */
    class AssessGriderViewAdapter extends MyBaseAdapter<String> {
        // each grid keeps its own picture list
        private List<String> pics;

        public AssessGriderViewAdapter(List<String> sList, Context context, int layoutIds) {
            super(sList, context, layoutIds);
            pics = sList;
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // Picture paths are relative and get the server base as a prefix, as the avatar does.
            loadOnImage("https://www.tirestore.example/JSCM/" + pics.get(position), (ImageView) viewHolder.findViewById(R.id.item_assess_img));
        }
    }
}
