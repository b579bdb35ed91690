/*
 * Lists goods from a response's goods match list and opens TireContentActivity for a tapped row.
 * The host hands in the rows, an event and a distance through setMatchingTireData. That method
 * appends the rows to the list the adapter reads and keeps the two strings. onItemClick forwards
 * the strings together with the tapped row's goods id. setMatchingTireData relies on initView
 * having created the list and the adapter.
 */
package com.evteto.changmao.chebangyang.module.home.tirechoose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetServerToViewBean;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class MatchingTireFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private NoScrollListView fm_tire_no_scoll_lv;
    private MatchingTireAdapter adapter;
    private List<GetServerToViewBean.DataBean.GoodsMatchListBean> goodsMatchList;
    /**
     * event and distance are only passed on to the detail screen. They stay null until
     * setMatchingTireData is called.
     */
    private String event;
    private String distance;

    public static MatchingTireFragment newInstance() {
        return new MatchingTireFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_matching_tire;
    }

    @Override
    protected void initView() {
        super.initView();
        fm_tire_no_scoll_lv = (NoScrollListView) findViewById(R.id.fm_tire_no_scoll_lv);
        goodsMatchList = new ArrayList<>();
        adapter = new MatchingTireAdapter(goodsMatchList, getContext(), R.layout.item_tyre);
        fm_tire_no_scoll_lv.setAdapter(adapter);
        // Unlike ShopTireFragment, this fragment sets its click listener in initView, next to the
        // adapter.
        fm_tire_no_scoll_lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), TireContentActivity.class);
        Bundle bundle = new Bundle();
        // position indexes goodsMatchList directly. This list has no header or footer views, so
        // positions match rows.
        bundle.putString("goodsId",goodsMatchList.get(position).getGoodsId());
        bundle.putString("event", event);
        bundle.putString("distance", distance);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    void setMatchingTireData(String distance, String event, List<GetServerToViewBean.DataBean.GoodsMatchListBean> goodsMatchList) {
        // Rows are appended rather than replaced, so two calls show both batches. initView must
        // already have run, because the list and the adapter are created there.
        this.goodsMatchList.addAll(goodsMatchList);
        adapter.notifyDataSetChanged();
        this.event = event;
        this.distance = distance;
    }

    class MatchingTireAdapter extends MyBaseAdapter<GetServerToViewBean.DataBean.GoodsMatchListBean> {
        public MatchingTireAdapter(List<GetServerToViewBean.DataBean.GoodsMatchListBean> mgoodsMatchList, Context context, int layoutResId) {
            super(mgoodsMatchList, context, layoutResId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // Reads the fragment's list, which is the same object given to the adapter.
            GetServerToViewBean.DataBean.GoodsMatchListBean currentV = goodsMatchList.get(position);
            ((TextView) viewHolder.findViewById(R.id.shop_list_item_lt_name)).setText(currentV.getGoodsName());
            ((TextView) viewHolder.findViewById(R.id.shop_list_item_lt_price)).setText("¥" + currentV.getShopPrice());
            ((TextView) viewHolder.findViewById(R.id.order_num_txt)).setText("销量：" + currentV.getSaleCount());
            // The thumbnail path is relative and gets the server base as a prefix, both for the
            // log line and for loading the image.
            Log.e("setData: ", "https://www.tirestore.example/JSCM/" + goodsMatchList.get(position).getGoodsThums());
            //显示图片
            loadOnImage("https://www.tirestore.example/JSCM/" + goodsMatchList.get(position).getGoodsThums(), (ImageView) viewHolder.findViewById(R.id.img_shop_list_item));
        }
    }
}
