/*
 * Shows a shop's appraisals in a list with a header of five text tabs. Clicking a tab first greys
 * every tab through setDefaultStyle. It then highlights the clicked tab, sets the score on the
 * shared GetAppraisesByShopId request object and requests again. requestSuccess parses the reply
 * with gson into the same list the adapter holds, clearing it first once isClean is set. initView
 * must run before setListener and before any reply arrives, since it creates the list, adapter and
 * header views those use. Each bound row builds its own grid adapter for that appraisal's picture
 * paths.
 */
package com.evteto.changmao.chebangyang.module.shop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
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

/**
 * The activity-free click handling goes through onClick, which receives clicks from all five
 * header tabs.
 */
public class AssessShopFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private NoScrollListView fm_shop_assess_tire_no_scoll_lv;
    private AssessTireAdapter adapter;
    private AssessGriderViewAdapter assessGriderViewAdapter;
    private List<GetAppraisesByShopIdBean.DataBean.AppraisesBean> list;
    private List<String> piclist;
    private View headView;
    /**
     * False until a tab is clicked, so a load through setFragmentData appends. After any tab click
     * it stays true, and every later reply replaces the list.
     */
    private boolean isClean;
    private TextView zuixin, haoping, zhongping, chaping, shaitu;
    /**
     * One request object is reused for every call, so its shopId and last score persist; a later
     * setFragmentData keeps the filter of the last clicked tab.
     */
    private GetAppraisesByShopId getAppraisesByShopId = new GetAppraisesByShopId();

    public static AssessShopFragment newInstance() {

        return new AssessShopFragment();
    }

    /**
     * The shopId parameter is only logged. The id actually sent comes from the fragment arguments
     * under "shopId", so arguments holding that key must be set before this call.
     */
    public void setFragmentData(String shopId) {
        Log.e("setFragmentData: ", shopId);
        getAppraisesByShopId.shopId = getArguments().getString("shopId");
        request("https://www.backend.example/api/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_assess_shop;
    }

    @Override
    protected void initView() {
        super.initView();
        fm_shop_assess_tire_no_scoll_lv = (NoScrollListView) findViewById(R.id.fm_shop_assess_tire_no_scoll_lv);
        list = new ArrayList<>();
        // The header is inflated without a parent and added before setAdapter, the order ListView
        // requires on older Android releases for headers.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_assess_select, null);
        zuixin = (TextView) headView.findViewById(R.id.head_assess_zuixin);
        haoping = (TextView) headView.findViewById(R.id.head_assess_haping);
        zhongping = (TextView) headView.findViewById(R.id.head_assess_zhongping);
        chaping = (TextView) headView.findViewById(R.id.head_assess_chaping);
        shaitu = (TextView) headView.findViewById(R.id.head_assess_shaitu);
        fm_shop_assess_tire_no_scoll_lv.addHeaderView(headView);
        // The adapter gets the same list instance that requestSuccess clears and fills. Replacing
        // the field with a new list would leave the adapter showing stale rows.
        adapter = new AssessTireAdapter(list, getContext(), R.layout.item_assess);
        fm_shop_assess_tire_no_scoll_lv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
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
    protected void requestSuccess(String url, String data) {
        super.requestSuccess(url, data);
        if (url.contains(getAppraisesByShopId.getA())) {
            GetAppraisesByShopIdBean getAppraisesByShopIdBean = gson.fromJson(data, GetAppraisesByShopIdBean.class);
            // isClean decides replace versus append: a tab reply replaces the rows, while an
            // earlier initial load appends.
            if (isClean) {
                list.clear();
            }
            list.addAll(getAppraisesByShopIdBean.getData().getAppraises());
            // The list changes in place, so notifying is enough to redraw it.
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

    }

    @Override
    public void onClick(View v) {
        // Resetting everything first leaves only the clicked tab highlighted. For example,
        // clicking haoping after chaping turns chaping grey and haoping red.
        setDefaultStyle();
        switch (v.getId()) {
            case R.id.head_assess_zuixin:
                isClean = true;
                // The zuixin tab sends an empty score, unlike the four tabs that use Const values.
                getAppraisesByShopId.score = "";
                zuixin.setTextColor(getResources().getColor(R.color.white));
                // getDrawable here is this class's own overload, which sets bounds on the
                // drawable.
                zuixin.setBackground(getDrawable(R.drawable.bg_txt_assess_round_red));
                request("https://www.backend.example/api/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                break;
            case R.id.head_assess_haping:
                haoping.setTextColor(getResources().getColor(R.color.white));
                haoping.setBackground(getDrawable(R.drawable.bg_txt_assess_round_red));
                // Only haoping, zhongping and chaping carry a right-hand icon, swapped here to a
                // highlighted variant and back in setDefaultStyle.
                haoping.setCompoundDrawables(null, null, getDrawable(R.drawable.haoping_icon), null);
                isClean = true;
                getAppraisesByShopId.score = Const.SCORE_HAOPING;
                request("https://www.backend.example/api/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                break;
            case R.id.head_assess_zhongping:
                zhongping.setTextColor(getResources().getColor(R.color.white));
                zhongping.setBackground(getDrawable(R.drawable.bg_txt_assess_round_red));
                zhongping.setCompoundDrawables(null, null, getDrawable(R.drawable.fzhongping_icon), null);
                isClean = true;
                getAppraisesByShopId.score = Const.SCORE_ZHONGPING;
                request("https://www.backend.example/api/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                break;
            case R.id.head_assess_chaping:
                chaping.setTextColor(getResources().getColor(R.color.white));
                chaping.setBackground(getDrawable(R.drawable.bg_txt_assess_round_red));
                chaping.setCompoundDrawables(null, null, getDrawable(R.drawable.chapin_icon), null);
                isClean = true;
                getAppraisesByShopId.score = Const.SCORE_CHAPING;
                request("https://www.backend.example/api/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                break;
            case R.id.head_assess_shaitu:
                shaitu.setTextColor(getResources().getColor(R.color.white));
                shaitu.setBackground(getDrawable(R.drawable.bg_txt_assess_round_red));
                isClean = true;
                getAppraisesByShopId.score = Const.SCORE_SHAITU;
                request("https://www.backend.example/api/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                break;
        }
    }

    //    重置样式
    void setDefaultStyle() {
        // Each tab gets the grey text colour and background; the three icon tabs also get their
        // plain icons back, mirroring what onClick sets.
        zuixin.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        zuixin.setBackground(getDrawable(R.drawable.bg_txt_assess_round_gray));
        haoping.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        haoping.setBackground(getDrawable(R.drawable.bg_txt_assess_round_gray));
        haoping.setCompoundDrawables(null, null, getDrawable(R.drawable.haopin), null);
        zhongping.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        zhongping.setBackground(getDrawable(R.drawable.bg_txt_assess_round_gray));
        zhongping.setCompoundDrawables(null, null, getDrawable(R.drawable.fff_zhongping), null);
        chaping.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        chaping.setBackground(getDrawable(R.drawable.bg_txt_assess_round_gray));
        chaping.setCompoundDrawables(null, null, getDrawable(R.drawable.chapin), null);
        shaitu.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        shaitu.setBackground(getDrawable(R.drawable.bg_txt_assess_round_gray));
    }

    /**
     * setCompoundDrawables draws nothing unless bounds are set, so this sets them to the intrinsic
     * size. For example, a 48×48 icon gets the bounds 0,0,48,48.
     */
    public Drawable getDrawable(int id) {
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        return drawable;
    }


    /**
     * Reads the fragment's list field directly. That works because it is the same instance passed
     * to the base adapter.
     */
    class AssessTireAdapter extends MyBaseAdapter<GetAppraisesByShopIdBean.DataBean.AppraisesBean> {


        public AssessTireAdapter(List<GetAppraisesByShopIdBean.DataBean.AppraisesBean> list, Context context, int layoutId) {
            super(list, context, layoutId);
        }

        /**
         * Fills one appraisal row: name, time, text, rating, avatar and the picture grid.
         */
        @Override
        public void setData(ViewHolder convertView, int position) {
            TextView name = (TextView) convertView.findViewById(R.id.user_name_tv);
            name.setText(list.get(position).getUserName());
            TextView time = (TextView) convertView.findViewById(R.id.assess_time);
            time.setText(list.get(position).getCreateTime());
            TextView content = (TextView) convertView.findViewById(R.id.item_assess_content);
            content.setText(list.get(position).getContent());
            RatingBar ratingBar = (RatingBar) convertView.findViewById(R.id.rc_rate);
            ratingBar.setRating(list.get(position).getScore());
            // The photo path is appended to a fixed host, and only when it is neither null nor
            // empty. Otherwise the avatar is cleared.
            if (list.get(position).getUserPhoto() != null && !list.get(position).getUserPhoto().isEmpty())
                loadOnRoundImage("https://log.umsns.com/" + list.get(position).getUserPhoto(), (ImageView) convertView.findViewById(R.id.assess_user_pic));
            else
                App.imageLoader.displayImage(null, (ImageView) convertView.findViewById(R.id.assess_user_pic));
            GridView mGridView = (GridView) convertView.findViewById(R.id.item_assess_gv);
            // Both branches set visibility explicitly, so a row view never keeps the grid state
            // left by an earlier position if views are reused.
            if (list.get(position).getAppraisesAnnex().size() == 0) {
                mGridView.setVisibility(View.GONE);
            } else {
                mGridView.setVisibility(View.VISIBLE);
                // A fresh copy of the paths is made for each bind, and a new grid adapter is built
                // with it. Each grid therefore keeps its own row's pictures even though the
                // piclist field is overwritten by later rows.
                piclist = new ArrayList<>();
                for (int i = 0; i < list.get(position).getAppraisesAnnex().size(); i++) {
                    piclist.add(list.get(position).getAppraisesAnnex().get(i));
                }
                assessGriderViewAdapter = new AssessGriderViewAdapter(piclist, getContext(), R.layout.item_img_assess);
                mGridView.setAdapter(assessGriderViewAdapter);
            }
        }
    }

    class AssessGriderViewAdapter extends MyBaseAdapter<String> {
        // pictures of the row this grid belongs to
        private List<String> pics;

        /**
         * Keeps the given list as pics, so the grid reads its own row's paths rather than the
         * shared field.
         */
        public AssessGriderViewAdapter(List<String> list, Context context, int layoutId) {
            super(list, context, layoutId);
            pics = list;
        }

        @Override
        public void setData(ViewHolder convertView, int position) {
            ImageView imageView = (ImageView) convertView.findViewById(R.id.item_assess_img);
            // The stored path is appended directly after the host's trailing slash with no
            // separator added. A path that already starts with a slash therefore produces a double
            // slash.
            loadOnImage("https://log.umsns.com/" + pics.get(position), imageView);
        }
    }

    class AssessShopFragmentAdapterGrideViewAdapter extends MyBaseAdapter<String> {

        public AssessShopFragmentAdapterGrideViewAdapter(List<String> piclist, Context context, int none) {
            super(piclist, context, none);
        }

        @Override
        public void setData(ViewHolder convertView, int position) {
            ImageView image = (ImageView) convertView.findViewById(R.id.item_assess_img);
            loadOnImage("https://log.umsns.com/" + piclist.get(position), image);
        }
    }
}
