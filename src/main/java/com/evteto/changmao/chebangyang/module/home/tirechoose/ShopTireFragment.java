/*
 * Lists goods from a response's goods list and opens TireContentActivity for a tapped row.
 * setShopTireData appends the rows the host passes to the list the adapter reads and keeps an
 * event and a distance. onItemClick sends these strings on with the tapped row's goods id. The
 * list and the adapter are created in initView, and the click listener is set in setListener.
 */
package com.evteto.changmao.chebangyang.module.home.tirechoose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class ShopTireFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private NoScrollListView fm_shop_tire_no_scoll_lv;
    private ShopTireActAdapter mShopTireActAdapter;
    private List<GetServerToViewBean.DataBean.GoodsListBean> goodsList;
    private String event;
    /**
     * event and distance are only passed on to the detail screen. They stay null until
     * setShopTireData is called.
     */
    private String distance;

    public static ShopTireFragment newInstance() {
        return new ShopTireFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_shop_tire;
    }

    @Override
    protected void initView() {
        super.initView();
        fm_shop_tire_no_scoll_lv = (NoScrollListView) findViewById(R.id.fm_shop_tire_no_scoll_lv);
        goodsList = new ArrayList<>();
        mShopTireActAdapter = new ShopTireActAdapter(goodsList, getContext(), R.layout.item_tyre);
        // The adapter gets the same list object that setShopTireData later fills.
        fm_shop_tire_no_scoll_lv.setAdapter(mShopTireActAdapter);
    }

    void setShopTireData(String distance, String event, List<GetServerToViewBean.DataBean.GoodsListBean> goodsList) {
        // Rows are appended rather than replaced, so calling it twice shows both batches. The list
        // and the adapter must already exist, which means initView must have run.
        this.goodsList.addAll(goodsList);
        mShopTireActAdapter.notifyDataSetChanged();
        this.event = event;
        this.distance = distance;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The fragment loads nothing itself; its rows come only through setShopTireData.
        super.initData(savedInstanceState);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The row click listener is set here, not in initView.
        fm_shop_tire_no_scoll_lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), TireContentActivity.class);
        Bundle bundle = new Bundle();
        // position indexes goodsList directly. The list has no header or footer views, so
        // positions match rows.
        bundle.putString("goodsId",goodsList.get(position).getGoodsId());
        bundle.putString("event", event);
        bundle.putString("distance", distance);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    class ShopTireActAdapter extends MyBaseAdapter<GetServerToViewBean.DataBean.GoodsListBean> {
        public ShopTireActAdapter(List<GetServerToViewBean.DataBean.GoodsListBean> list, Context context, int layoutResId) {
            super(list, context, layoutResId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // Reads the fragment's list, which is the same object given to the adapter. The
            // thumbnail path below is relative and gets the server base as a prefix.
            GetServerToViewBean.DataBean.GoodsListBean currentV = goodsList.get(position);
            ((TextView) viewHolder.findViewById(R.id.shop_list_item_lt_name)).setText(currentV.getGoodsName());
            ((TextView) viewHolder.findViewById(R.id.shop_list_item_lt_price)).setText("¥" + currentV.getShopPrice());
            ((TextView) viewHolder.findViewById(R.id.order_num_txt)).setText("销量：" + currentV.getSaleCount());
            //显示图片
            loadOnImage("https://www.tirestore.example/JSCM/" + goodsList.get(position).getGoodsThums(), (ImageView) viewHolder.findViewById(R.id.img_shop_list_item));
        }
    }
}
