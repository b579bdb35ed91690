/*
 * Adapts the brand list for the find fragment's side drawer. Each row shows the brand name and its
 * thumbnail, and a section title carrying the brand's initial. The title appears only on the first
 * row of each run of equal initials. Image loading is handed to the owning fragment, and taps on
 * the name are reported by position through the SetOnClick callback.
 */
package com.evteto.changmao.chebangyang.module.find;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetBrandSuccessBean;

import java.util.List;

public class ChooseCarMode extends MyBaseAdapter<GetBrandSuccessBean.DataBean> {
    private List<GetBrandSuccessBean.DataBean> list;
    private Context mContext;
    private SetOnClick setOnClick;
    private FindFragment fragment;

    public ChooseCarMode(FindFragment fm, SetOnClick setOnClick, List<GetBrandSuccessBean.DataBean> list, Context context, int item) {
        super(list, context, item);
        this.fragment = fm;
        this.list = list;
        this.mContext = context;
        this.setOnClick = setOnClick;
    }

    @Override
    public void setData(ViewHolder holder, final int p) {
        // The title shows only when the initial differs from the previous row's, so the list must
        // already be grouped by initial. For initials A, A, B the titles show on rows 0 and 2.
        // Rows are recycled, so both branches set visibility explicitly.
        if (p == 0) {
            holder.findViewById(R.id.title).setVisibility(View.VISIBLE);
            ((TextView) holder.findViewById(R.id.title)).setText(list.get(p).getInitial());
        } else {
            if (list.get(p).getInitial().equals(list.get(p - 1).getInitial())) {
                holder.findViewById(R.id.title).setVisibility(View.GONE);
            } else {
                holder.findViewById(R.id.title).setVisibility(View.VISIBLE);
                ((TextView) holder.findViewById(R.id.title)).setText(list.get(p).getInitial());
            }
        }

        ((TextView) holder.findViewById(R.id.name)).setText(list.get(p).getCarName());
        holder.findViewById(R.id.logo).setVisibility(View.VISIBLE);
        fragment.loadOnImage("https://www.service.example/app/" + list.get(p).getBrandThums(), ((ImageView) holder.findViewById(R.id.logo)));

        // Only the name view is clickable. The listener captures p, so the callback receives the
        // row's position in list.
        holder.findViewById(R.id.name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnClick.onItemClick(p);
            }
        });

    }


    public interface SetOnClick {
        void onItemClick(int position);
    }

}
