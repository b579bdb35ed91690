/*
 * Binds car article rows for the video fragment's list. Each row shows the article title, the
 * creation time and a thumbnail, with image loading handed to the owning VideoFragment.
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

public class MyVideoAdapter extends MyBaseAdapter<CarDetailBean.DataBean> {


    private List<CarDetailBean.DataBean> mData = new ArrayList<>();
    private VideoFragment fragment;

    public MyVideoAdapter(VideoFragment fm, List<CarDetailBean.DataBean> objects, Context mContext, int itemLayoutResId) {
        super(objects, mContext, itemLayoutResId);
        // The empty initial list is replaced by the list passed in. Rows therefore read from the
        // same list the base adapter was given and reflect changes made to it in place.
        this.mData = objects;
        this.fragment = fm;
    }

    @Override
    public void setData(ViewHolder holder, int p) {
        ((TextView) holder.findViewById(R.id.item_video_title_txt)).setText(mData.get(p).getArticleTitle());
        ((TextView) holder.findViewById(R.id.item_video_date_txt)).setText(mData.get(p).getCreateTime());

        fragment.loadOnImage("https://www.service.example/app/" + mData.get(p).getNewCarImgThums(), ((ImageView) holder.findViewById(R.id.item_video_img)));

    }
}
