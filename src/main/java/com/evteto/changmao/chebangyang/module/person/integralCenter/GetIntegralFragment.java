/*
 * Shows a paged list of score records requested with scoreType "1" and loads the next page each
 * time the LoadListView asks for more. initView creates the row list and adapter and registers
 * this fragment as the list's load callback. initData then puts page 1, the type and the stored
 * token into the single IntegralCenter object and sends the first request, and each onLoad raises
 * the page on that same object and sends it again. requestSuccess parses each reply with Gson,
 * appends its rows and stops further loading when the reply says its current page is the last one.
 */
package com.evteto.changmao.chebangyang.module.person.integralCenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.integralCenter.IntegralCenter;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetIntegralCenterBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

public class GetIntegralFragment  extends BaseFragment implements LoadListView.IloadInterface{
    private LoadListView lv_integral_fm;
    private List<GetIntegralCenterBean.DataBean.RecordBean.RootBean> list;
    private MyAdapter adapter;
    /**
     * One request object is reused for every page, so its currPage field is the paging state
     * shared by initData and onLoad.
     */
    private IntegralCenter integralCenter = new IntegralCenter();
    /**
     * When true, the next handled reply replaces the rows instead of extending them, and the flag
     * is reset right after clearing.
     */
    boolean isClean = false;//在请求时判断是否清除数据。

    public static GetIntegralFragment newInstance(){
        GetIntegralFragment getIntegralFragment = new GetIntegralFragment();
        return getIntegralFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * The views looked up in initView, the list and its empty view, must exist in this layout.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_all_integral;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        super.initView();
        lv_integral_fm = (LoadListView) findViewById(R.id.lv_integral_fm);

        lv_integral_fm.setEmptyView(findViewById(R.id.empty_fm_integral));
        list = new ArrayList<>();
        adapter = new MyAdapter(list, getContext(), R.layout.item_integral_lv);
        lv_integral_fm.setAdapter(adapter);
        // With this fragment registered, LoadListView calls onLoad to fetch the next page.
        lv_integral_fm.setInterface(this);
    }

    @Override
    protected void requestSuccess(String url, String result) {
        super.requestSuccess(url, result);
        // Only replies whose URL contains integralCenter.getA() are parsed here; any other reply
        // gets only the base class handling above.
        if (url.contains(integralCenter.getA())) {
            GetIntegralCenterBean getIntegralCenterBean = gson.fromJson(result, GetIntegralCenterBean.class);
            if (isClean) {
                list.clear();
                isClean = false;
            }
            // Loading stops once the reply's current page equals its total page count, e.g.
            // currPage 3 of totalPage 3, and the rows of that last page are still added below.
            if (getIntegralCenterBean.getData().getRecord().getTotalPage()==getIntegralCenterBean.getData().getRecord().getCurrPage()){
                lv_integral_fm.loadOver();
            }
            Log.e("requestSuccess: ",""+getIntegralCenterBean.getData().getRecord().getRoot().size() );
            // New rows go after those of earlier pages, and notifyDataSetChanged makes the list
            // redraw with them.
            list.addAll(getIntegralCenterBean.getData().getRecord().getRoot());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始数据
     * @param bundle
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        //网络请求

        integralCenter.currPage = 1;
        // Type "1" is the value the adapter draws with a plus sign and the income color.
        integralCenter.scoreType = "1";
        // The token is read once here; every later page request reuses it from the same object.
        integralCenter.tokenId = SharedPreferencesUtils.getTokenId(getContext());

        request("https://api.server.example/JSCM/index.php?m=App&c=APIUsers", integralCenter);

    }

    @Override
    public void onLoad() {
        // Since initData starts at 1, the first call here asks for page 2, the next for page 3,
        // and so on.
        integralCenter.currPage++;
        // 网络请求
        request("https://api.server.example/JSCM/index.php?m=App&c=APIUsers", integralCenter);

    }

    @Override
    public void onRefreshLayout(boolean isRefreshable) {

    }

    /**
     * List布局Adapter
     */
    class MyAdapter extends MyBaseAdapter<GetIntegralCenterBean.DataBean.RecordBean.RootBean> {

        public MyAdapter(List<GetIntegralCenterBean.DataBean.RecordBean.RootBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        /**
         * Fills row i with its remark as title and its creation time as date, then shows the score
         * with a sign and color chosen by its type.
         */
        @Override
        public void setData(ViewHolder holder, int i) {
            TextView title = (TextView) holder.findViewById(R.id.title_item_jifen);
            title.setText(list.get(i).getDataRemarks());

            TextView tv_day = (TextView) holder.findViewById(R.id.day_item_jifen);
            tv_day.setText(list.get(i).getCreateTime());
            // A score type other than "1" or "2" leaves the number view unchanged, and a null type
            // throws on equals.
            if (list.get(i).getScoreType().equals("1")){
                TextView num = (TextView) holder.findViewById(R.id.num_item_jifen);
                num.setTextColor(getResources().getColor(R.color.color_income));
                num.setText("+"+list.get(i).getScore());

            }else if (list.get(i).getScoreType().equals("2")){
                TextView num = (TextView) holder.findViewById(R.id.num_item_jifen);
                num.setTextColor(getResources().getColor(R.color.Yellow));
                num.setText("-"+list.get(i).getScore());
            }

        }
    }



}
