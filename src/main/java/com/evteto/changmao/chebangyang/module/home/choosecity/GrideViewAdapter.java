/*
 * BaseAdapter that turns a list of City objects into grid cells, each showing only the area name;
 * a cell is inflated only when getView gets no recycled view, and recycled cells just have their
 * text replaced.
 */
package com.evteto.changmao.chebangyang.module.home.choosecity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;

import java.util.List;

/**
 * 热门城市网格的 adapter：每格显示一个城市名（item_hot_item 布局，与 ChooseCityActivity 的热门城市格子相同）。
 */
public class GrideViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<City> mData;

    public GrideViewAdapter(Context context, List<City> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells; getItem and getView read the list directly and rely on
        // positions staying below this count.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever the data changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_item, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.item_hot_name)).setText(mData.get(position).getAreaName());
        return view;
    }
}
