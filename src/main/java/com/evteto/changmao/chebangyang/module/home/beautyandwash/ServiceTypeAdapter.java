/*
 * Binds plain strings into rows. setData finds the item_pop_service_type_txt text view through the
 * holder and shows the string at the given position, read from the same list passed to the base
 * class constructor.
 */
package com.evteto.changmao.chebangyang.module.home.beautyandwash;

import android.content.Context;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;

import java.util.List;

public class ServiceTypeAdapter extends MyBaseAdapter<String>{
    private Context context;
    private List<String> list;

    public ServiceTypeAdapter(List<String> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
        this.context = context;
        this.list = datas;
    }

    @Override
    public void setData(ViewHolder holder, int position) {
        TextView txt = holder.findViewById(R.id.item_pop_service_type_txt);
        txt.setText(list.get(position));
    }
}
