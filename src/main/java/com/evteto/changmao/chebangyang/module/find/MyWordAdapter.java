/*
 * Binds each article in the list to one row. The title and creation time go into text views, and
 * the thumbnail path, prefixed with the app's base address, goes to an image view through
 * WordFragment's loadOnImage. The list given to the constructor is kept by reference, so rows show
 * whatever WordFragment later adds to or clears from it.
 */
package com.evteto.changmao.chebangyang.module.find;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.CarDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MyWordAdapter extends MyBaseAdapter<CarDetailBean.DataBean>{
    /**
     * Replaced in the constructor by the caller's list, so the empty list created here is never
     * read.
     */
    private List<CarDetailBean.DataBean> mData = new ArrayList<>();
    private WordFragment fragment;

    public MyWordAdapter(WordFragment fragment,List<CarDetailBean.DataBean> list, Context context, int res) {
        super(list, context, res);
        this.mData = list;
        this.fragment = fragment;
    }
    @Override
    public void setData(ViewHolder holder, int position) {
        ((TextView)holder.findViewById(R.id.item_word_title_txt)).setText(mData.get(position).getArticleTitle());
        ((TextView)holder.findViewById(R.id.item_word_date_txt)).setText(mData.get(position).getCreateTime());
        // Image loading is handed to the owning fragment. A thumbnail path of "img/a.jpg" becomes
        // the base address followed by "img/a.jpg".
        fragment.loadOnImage("https://www.carapp.example/app/" + mData.get(position).getNewCarImgThums() , (ImageView)holder.findViewById(R.id.item_word_img));
    }
}
