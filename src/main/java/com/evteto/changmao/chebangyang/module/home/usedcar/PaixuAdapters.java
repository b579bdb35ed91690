/*
 * Shows the title of each SequenceBean in a list row. The constructor passes the row layout id to
 * MyBaseAdapter and keeps its own reference to the list and context.
 */
package com.evteto.changmao.chebangyang.module.home.usedcar;

import android.content.Context;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.SequenceBean;

import java.util.List;

public class PaixuAdapters extends MyBaseAdapter<SequenceBean> {


    private Context context;
    private List<SequenceBean> list;
    public PaixuAdapters(List<SequenceBean> list, Context context, int resId) {
        super(list, context, resId);
        this.context=context;
        this.list=list;
    }

    @Override
    public void setData(ViewHolder viewHolder, int position) {
        TextView city_name_txt= (TextView) viewHolder.findViewById(R.id.item_pop_area_txt);
        // Reads the row's item from the same list object that was given to the constructor, so
        // changes to that list show up at the next bind.
        city_name_txt.setText(list.get(position).getTitle());

    }
}
