/*
 * Binds a list of string arrays to rows, showing only element 1 of each array in the row's single
 * TextView. Element 0 and any later elements are never displayed.
 */
package com.evteto.changmao.chebangyang.module.shop;

import android.content.Context;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends MyBaseAdapter<String[]> {
    private List<String[]> data = new ArrayList<>();

    public ServiceAdapter(List<String[]> list, Context context, int layoutId) {
        super(list, context, layoutId);
        // data aliases the list given to the base adapter, replacing the empty ArrayList it
        // started with, so changes made by the owner of the list appear on the next bind.
        data = list;
    }

    @Override
    public void setData(ViewHolder convertView, int position) {
        TextView name = (TextView) convertView.findViewById(R.id.item_pop_service_txt);
        // Every array needs at least two entries; a one-element array throws
        // ArrayIndexOutOfBoundsException when its row is bound.
        name.setText(data.get(position)[1]);
    }

}
