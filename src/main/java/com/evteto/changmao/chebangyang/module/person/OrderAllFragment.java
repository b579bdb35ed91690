/*
 * Fragment that shows a ListView of order rows. initView fills it with 15 placeholder strings, "0"
 * through "14", through the inner OrderAdapter. Because OrderAdapter.setData binds nothing, every
 * row appears exactly as item_order_list inflates it. The list is built again each time initView
 * runs, and there is no loaded data.
 */
package com.evteto.changmao.chebangyang.module.person;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderAllFragment extends BaseFragment {
    private ListView mListView;
    private OrderAdapter adapter;

    /**
     * Takes no arguments and returns a new instance on every call. OrderListActivity depends on
     * this, since it needs five separate pages.
     */
    public static OrderAllFragment newInstance() {
        return new OrderAllFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_order_all;
    }

    @Override
    protected void initView() {
        super.initView();
        // The view must already exist when initView runs, because findViewById looks inside it.
        mListView = (ListView) findViewById(R.id.lv_fm_order);
        List<String> list = new ArrayList<>();
        // Fifteen entries give the list fifteen rows. The string values are never displayed,
        // because setData ignores them.
        for (int i = 0; i < 15; i++) {
            list.add(i + "");
        }
        adapter = new OrderAdapter(list, getContext(), R.layout.item_order_list);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * An inner, non-static class, so each adapter keeps a reference to its enclosing fragment.
     */
    class OrderAdapter extends MyBaseAdapter<String> {

        public OrderAdapter(List<String> data, Context context, int layoutRedId) {
            super(data, context, layoutRedId);
        }

        /**
         * Left empty, so the position and its string are never used.
         */
        @Override
        public void setData(ViewHolder holder, int position) {

        }
    }

}
