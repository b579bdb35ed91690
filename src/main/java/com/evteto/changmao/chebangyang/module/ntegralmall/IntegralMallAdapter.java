/*
 * Binds one product review per row for CommodityDetailsActivity: reviewer name and level badge,
 * time, star rating, text, avatar and a grid of review pictures. The pictures come from a
 * comma-separated string that is split into a fresh list for each row and handed to a nested
 * adapter. Both the row adapter and the nested one load images through the activity passed to the
 * constructor, always prefixing each path with the site address.
 */
package com.evteto.changmao.chebangyang.module.ntegralmall;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GoodsDetailsBean;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.ArrayList;
import java.util.List;

//商品订单评价
public class IntegralMallAdapter extends MyBaseAdapter<GoodsDetailsBean.DataBean.AppraisesListBean> {

    /**
     * Context used for the badge drawables and for building the picture-grid adapters.
     */
    private  Context mContext;
    /**
     * Activity whose image loaders draw the avatar and the picture cells.
     */
    private  CommodityDetailsActivity activity;
    /**
     * Holds the picture paths of the most recently bound row that has pictures.
     */
    private List<String> piclist=new ArrayList<>();
    /**
     * The same list given to the superclass, kept for the position lookups in setData.
     */
    private  List<GoodsDetailsBean.DataBean.AppraisesListBean> list;
    public IntegralMallAdapter(CommodityDetailsActivity activity,List<GoodsDetailsBean.DataBean.AppraisesListBean> list, Context mContext, int layoutId) {
        super(list, mContext, layoutId);
        this.list=list;
        this.mContext=mContext;
        this.activity=activity;
    }
    //商品评价图片Adapter
    private AssessGriderViewAdapter assessGriderViewAdapter;

    @Override
    public void setData(ViewHolder holder, int position) {


        // A null name clears the text, so a reused view does not keep the previous name.
        if(list.get(position).getName()!=null){

            ((TextView) holder.findViewById(R.id.user_name_tv)).setText(list.get(position).getName());

        }else{
            ((TextView) holder.findViewById(R.id.user_name_tv)).setText("");
        }
        ((TextView) holder.findViewById(R.id.assess_time)).setText(list.get(position).getCreateTime());

        // Levels 1 to 7 map to badges vvip0 to vvip6. Any other level clears the badge.
        switch (list.get(position).getUserLevel()){
            case 1:
                ((TextView) holder.findViewById(R.id.user_name_tv)).
                        setCompoundDrawables(null, null, Utils.getResouceDrawable(mContext, R.drawable.vvip0), null);
                break;
            case 2:
                ((TextView) holder.findViewById(R.id.user_name_tv)).
                        setCompoundDrawables(null, null, Utils.getResouceDrawable(mContext, R.drawable.vvip1), null);
                break;
            case 3:
                ((TextView) holder.findViewById(R.id.user_name_tv)).
                        setCompoundDrawables(null, null, Utils.getResouceDrawable(mContext, R.drawable.vvip2), null);
                break;
            case 4:
                ((TextView) holder.findViewById(R.id.user_name_tv)).
                        setCompoundDrawables(null, null, Utils.getResouceDrawable(mContext, R.drawable.vvip3), null);
                break;
            case 5:
                ((TextView) holder.findViewById(R.id.user_name_tv)).
                        setCompoundDrawables(null, null, Utils.getResouceDrawable(mContext, R.drawable.vvip4), null);
                break;
            case 6:
                ((TextView) holder.findViewById(R.id.user_name_tv)).
                        setCompoundDrawables(null, null, Utils.getResouceDrawable(mContext, R.drawable.vvip5), null);
                break;
            case 7:
                ((TextView) holder.findViewById(R.id.user_name_tv)).
                        setCompoundDrawables(null, null, Utils.getResouceDrawable(mContext, R.drawable.vvip6), null);
                break;
            default:
                ((TextView) holder.findViewById(R.id.user_name_tv)).
                        setCompoundDrawables(null, null, null, null);
                break;
        }
        ((RatingBar)holder.findViewById(R.id.rc_rate)).setRating(list.get(position).getScores());


        ((TextView)holder.findViewById(R.id.item_assess_content)).setText(list.get(position).getContent());



        // A null picture string hides the grid; otherwise each comma-separated path becomes one
        // cell, e.g. "a.jpg,b.jpg" gives two cells.
        if(list.get(position).getAppraisesAnnex()==null){
            ((GridView)holder.findViewById(R.id.item_assess_gv)).setVisibility(View.GONE);
        }else{
            ((GridView)holder.findViewById(R.id.item_assess_gv)).setVisibility(View.VISIBLE);
            String[] str =list.get(position).getAppraisesAnnex().split(",");
            // each row gets its own picture list so rows do not share images
            piclist = new ArrayList<>();
            for(int i=0;i<str.length;i++){
                piclist.add(str[i]);
            }
            // Logs the number of pictures in the row.
            Log.e("setData: ",""+str.length);
            // A new grid adapter on every bind means a reused row view always shows the pictures
            // of the row now being bound.
            assessGriderViewAdapter = new AssessGriderViewAdapter(piclist,this.mContext,R.layout.item_img_assess);
            ((GridView)holder.findViewById(R.id.item_assess_gv)).setAdapter(assessGriderViewAdapter);


        }



        // The avatar URL is the site prefix plus the user's photo path, drawn with the activity's
        // round-image loader.
        activity.loadOnRoundImage("https://shop.example/JSCM/" + list.get(position).getUserPhoto(),(ImageView) holder.findViewById(R.id.assess_user_pic));

    }

    /**
     * Grid adapter for one review's pictures; pics is the same list given to the superclass.
     */
    class AssessGriderViewAdapter extends MyBaseAdapter<String>{

        private List<String> pics;

        public AssessGriderViewAdapter(List<String> list, Context mContext, int layoutId) {
            super(list, mContext, layoutId);
            this.pics = list;
        }

        @Override
        public void setData(ViewHolder holder, int position) {
            // Each cell loads its own path under the site prefix into the cell's image view.
            activity.loadOnImage("https://shop.example/JSCM/" + pics.get(position),(ImageView) holder.findViewById(R.id.item_assess_img));
        }
    }
}
