/*
 * Binds a list of plain strings into rows. For each position, setData finds the row's
 * item_pop_area_txt text view through the holder and shows the string at that position from the
 * list given to the constructor.
 */
package com.evteto.changmao.chebangyang.module.home.beautyandwash;

import android.content.Context;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;

import java.util.List;

public class AreaAdapter extends MyBaseAdapter<String> {
    private Context context;
    private List<String> list;

    public AreaAdapter(List<String> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
        this.context = context;
        this.list = datas;
    }

    @Override
    public void setData(ViewHolder holder, int position) {
        TextView txt = holder.findViewById(R.id.item_pop_area_txt);
        txt.setText(list.get(position));
    }
}
