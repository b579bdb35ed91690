/*
 * Renders ClassifyBean rows. setData reads the bean at the position from the constructor's list,
 * colours the txt_classify text by the bean's select flag and shows its title, so the highlight
 * always follows the flag at bind time.
 */
package com.evteto.changmao.chebangyang.module.home.beautyandwash;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.ClassifyBean;

import java.util.List;

public class ClassifyAdapter extends MyBaseAdapter<ClassifyBean> {
    private Context mContext;
    private List<ClassifyBean> list;

    public ClassifyAdapter(List<ClassifyBean> dataSources, Context context, int layoutId) {
        super(dataSources, context, layoutId);
        this.mContext = context;
        this.list = dataSources;
    }

    @Override
    public void setData(ViewHolder holder, int position) {
        TextView classifyTxt = holder.findViewById(R.id.txt_classify);
        // Both branches set a colour, so a row never keeps a colour it showed for another item.
        if (list.get(position).isSelect()) {
            classifyTxt.setTextColor(Color.parseColor("#ff2a3b"));
        } else {
            classifyTxt.setTextColor(Color.parseColor("#666666"));
        }
        classifyTxt.setText(list.get(position).getTitle());
    }
}
