/*
 * Binds each PersonItemBean to one row of a list: an icon resource, a title and a subtitle. Each
 * value is written to its view only when it is present.
 */
package com.evteto.changmao.chebangyang.module.person;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.PersonItemBean;

import java.util.ArrayList;
import java.util.List;

public class MyPersonFmAdapter extends MyBaseAdapter<PersonItemBean> {
    private Context mContext;
    /**
     * Holds the same list reference passed to the superclass, so both read the same items.
     */
    private List<PersonItemBean> mData = new ArrayList<>();

    public MyPersonFmAdapter(List<PersonItemBean> data, Context context, int layoutRedId) {
        super(data, context, layoutRedId);
        mContext = context;
        mData = data;

    }

    @Override
    public void setData(ViewHolder holder, int position) {
        // A resource id of 0 means no icon, and setting the image is skipped.
        if (mData.get(position).getR() != 0) {
            ((ImageView) holder.findViewById(R.id.item_person_pic)).setImageResource(mData.get(position).getR());
        }

        // A null title or subtitle leaves that TextView untouched.
        if (mData.get(position).getTitle() != null) {
            ((TextView) holder.findViewById(R.id.item_title_person)).setText(mData.get(position).getTitle());

        }
        if (mData.get(position).getSubTitle() != null) {
            ((TextView) holder.findViewById(R.id.item_sub_person)).setText(mData.get(position).getSubTitle());

        }

    }
}
