/*
 * Generic list adapter that inflates one row layout for each new row view and keeps a ViewHolder
 * in the view's tag, so subclasses only have to fill rows in setData. It holds the list passed in
 * by reference, so changes to that list appear after notifyDataSetChanged.
 */
package com.evteto.changmao.chebangyang.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：每行用 layoutId 布局，子类在 setData(ViewHolder, position) 中填充数据
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected List<T> mData;
    protected Context mContext;
    protected int mLayoutId;

    public MyBaseAdapter(List<T> list, Context context, int layoutId) {
        this.mData = list;
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow items when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with parent for layout params but not attached, as AdapterView requires.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Recycled rows reuse their holder, so a ViewHolder is built only once per row view.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setData(viewHolder, position);
        return convertView;
    }

    /**
     * 填充第 position 行
     */
    public abstract void setData(ViewHolder viewHolder, int position);
}
