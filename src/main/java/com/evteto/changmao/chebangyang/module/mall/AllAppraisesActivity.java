/*
 * Shows a paged list of reviews for one goods item, with pull-to-refresh and load-more on scroll.
 * One shared request object carries the goods type, the goods id and the current page. doBusiness
 * and onRefresh send page 1, and onLoad advances to the next page. requestSuccess parses each
 * reply, replaces or extends the adapter's list, and stops further paging once the last page
 * arrives. Each row shows a rating, the name with a level badge, the time, the text, an avatar and
 * an optional grid of attached pictures.
 */
package com.evteto.changmao.chebangyang.module.mall;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.shop.AllAppraises;
import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.AllAppraisesBean;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

public class AllAppraisesActivity extends BaseActivity implements LoadListView.IloadInterface, SwipeRefreshLayout.OnRefreshListener {
    private LoadListView mListView;
    private List<AllAppraisesBean.DataBean> list;
    private AllAppraisesAdapter adapter;
    /**
     * Shared by every request from this screen. Its currPage field is the paging cursor, and the
     * goods fields are set once from the bundle.
     */
    private AllAppraises allAppraises = new AllAppraises();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView emptyView;
    /**
     * Set by onRefresh so that the next successful reply replaces the rows instead of appending to
     * them. It is reset as soon as the clear is done.
     */
    private boolean isClean = false;
    /**
     * Gates onLoad. It becomes false once the last page has arrived and true again on refresh, so
     * a scroll to the bottom after the end sends no request.
     */
    private boolean isLoad = true;
    private AssessGriderViewAdapter assessGriderViewAdapter;
    /**
     * Reassigned for every row bound in setData, so it only ever holds the pictures of the row
     * bound most recently.
     */
    private List<String> piclist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // Both values come from the starting bundle and go out unchanged with every page request.
        allAppraises.goodsType = parms.getString("goodsType");
        allAppraises.goodsId = parms.getString("goodsId");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_all_appraises;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("所有评价");
        mListView = (LoadListView) $(R.id.act_all_appraises_lv);
        mSwipeRefreshLayout = (SwipeRefreshLayout) $(R.id.srl_act_all_appraises);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.Red, R.color.Yellow, R.color.csy_blue);
        emptyView = (TextView) $(R.id.act_all_appraises_empty_tv);
        // The list shows this text view whenever the adapter has no rows, for example before the
        // first reply or when a reply holds no data.
        mListView.setEmptyView(emptyView);
        // The adapter keeps this same list object. requestSuccess mutates it in place and then
        // notifies the adapter, so it must never be reassigned.
        list = new ArrayList<>();
        adapter = new AllAppraisesAdapter(list, this, R.layout.item_assess);
        mListView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListView.setInterface(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Showing the spinner here lets requestSuccess's isRefreshing check hide it when the first
        // page arrives.
        mSwipeRefreshLayout.setRefreshing(true);
        allAppraises.currPage = 1;
        request("https://www.shop.example/JSCM/index.php?m=App&c=APIMall", allAppraises);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Only replies whose URL contains this request's getA() value are handled here.
        if (url.contains(allAppraises.getA())) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            AllAppraisesBean allAppraisesBean = gson.fromJson(conent, AllAppraisesBean.class);
            // The clear happens here rather than in onRefresh, so the old rows stay visible until
            // the new first page has arrived.
            if (isClean) {
                list.clear();
                isClean = false;
            }
            list.addAll(allAppraisesBean.getData());
            adapter.notifyDataSetChanged();
            mListView.loadComplete();
            // For example, with a total of 3 pages, the replies for pages 1 and 2 leave paging on.
            // The reply for page 3 matches, so isLoad turns false and the list shows its end
            // state.
            if (allAppraisesBean.getTotalPage() == allAppraises.currPage) {
                isLoad = false;
                mListView.loadOver();
            }
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Acts only while the spinner is showing, that is, for a refresh the user started. It
        // resets the clear flag, the paging gate and the page before requesting page 1.
        if (mSwipeRefreshLayout.isRefreshing()) {
            isClean = true;
            isLoad = true;
            allAppraises.currPage = 1;
            request("https://www.shop.example/JSCM/index.php?m=App&c=APIMall", allAppraises);
            mListView.loadRefrash();
        }
    }

    @Override
    public void onLoad() {
        // For example, after page 2 the page becomes 3, and that page is fetched without the
        // dialog that the other requests use.
        if (isLoad) {
            allAppraises.currPage++;
            requestNoDialog("https://www.shop.example/JSCM/index.php?m=App&c=APIMall", allAppraises);
        }
    }

    @Override
    public void onRefreshLayout(boolean isScroll) {
        // The list reports whether pull-to-refresh may start, so the swipe layout is enabled or
        // disabled to match.
        mSwipeRefreshLayout.setEnabled(isScroll);
    }

    /**
     * Binds each review row from the activity's list, looking values up by position.
     */
    private class AllAppraisesAdapter extends MyBaseAdapter<AllAppraisesBean.DataBean> {

        public AllAppraisesAdapter(List<AllAppraisesBean.DataBean> list, Context context, int rid) {
            super(list, context, rid);
        }

        @Override
        public void setData(ViewHolder holder, int position) {
            ((RatingBar) holder.findViewById(R.id.rc_rate)).setRating(list.get(position).getScores());

            ((TextView) holder.findViewById(R.id.user_name_tv)).setText(list.get(position).getName());
            // Levels 0 to 6 each set their own badge to the right of the name. Any other level
            // clears it.
            switch (list.get(position).getUserLevel()) {

                case 0:
                    ((TextView) holder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, Utils.getResouceDrawable(AllAppraisesActivity.this, R.drawable.vvip0), null);
                    break;
                case 1:
                    ((TextView) holder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, Utils.getResouceDrawable(AllAppraisesActivity.this, R.drawable.vvip1), null);
                    break;
                case 2:
                    ((TextView) holder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, Utils.getResouceDrawable(AllAppraisesActivity.this, R.drawable.vvip2), null);
                    break;
                case 3:
                    ((TextView) holder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, Utils.getResouceDrawable(AllAppraisesActivity.this, R.drawable.vvip3), null);
                    break;
                case 4:
                    ((TextView) holder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, Utils.getResouceDrawable(AllAppraisesActivity.this, R.drawable.vvip4), null);
                    break;
                case 5:
                    ((TextView) holder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, Utils.getResouceDrawable(AllAppraisesActivity.this, R.drawable.vvip5), null);
                    break;
                case 6:
                    ((TextView) holder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, Utils.getResouceDrawable(AllAppraisesActivity.this, R.drawable.vvip6), null);
                    break;
                default:
                    ((TextView) holder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, null, null);
                    break;
            }

            ((TextView) holder.findViewById(R.id.assess_time)).setText(list.get(position).getCreateTime());
            ((TextView) holder.findViewById(R.id.item_assess_content)).setText(list.get(position).getContent());
            // With no photo (null or empty) the avatar is cleared.
            if (list.get(position).getUserPhoto() != null && !list.get(position).getUserPhoto().isEmpty())
                loadOnImage("https://www.shop.example/JSCM/" + list.get(position).getUserPhoto(), ((ImageView) holder.findViewById(R.id.assess_user_pic)));
            else
                App.imageLoader.displayImage(null, (ImageView) holder.findViewById(R.id.assess_user_pic));
            // each row gets its own picture list so rows don't share images
            piclist = new ArrayList<>();
            // The annex holds picture paths joined by commas. When it is null, the grid is hidden.
            if (list.get(position).getAppraisesAnnex() != null) {
                holder.findViewById(R.id.item_assess_gv).setVisibility(View.VISIBLE);
                // For example, "a.jpg,b.jpg" splits into two entries, so the grid shows two
                // pictures.
                String[] backpic = list.get(position).getAppraisesAnnex()
                        .split(",");
                for (int i = 0; i < backpic.length; i++) {
                    piclist.add(backpic[i]);
                }
                // A new grid adapter is built for each row over that row's own picture list,
                // because grid cells are recycled between rows.
                assessGriderViewAdapter = new AssessGriderViewAdapter(piclist, AllAppraisesActivity.this, R.layout.item_img_assess);
                ((GridView) holder.findViewById(R.id.item_assess_gv)).setAdapter(assessGriderViewAdapter);
            } else {
                holder.findViewById(R.id.item_assess_gv).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the grid of attached pictures. Each path is appended to the site's base address and
     * loaded as a rounded image.
     */
    class AssessGriderViewAdapter extends MyBaseAdapter<String> {
        private List<String> pics;

        public AssessGriderViewAdapter(List<String> list, Context context, int rid) {
            super(list, context, rid);
            // Keeps its own reference to the row's picture list so that setData can look up paths
            // by position.
            pics = list;
        }

        @Override
        public void setData(ViewHolder holder, int position) {
            loadOnRoundImage("https://www.shop.example/JSCM/" + pics.get(position), (ImageView) holder.findViewById(R.id.item_assess_img));
        }
    }
}
