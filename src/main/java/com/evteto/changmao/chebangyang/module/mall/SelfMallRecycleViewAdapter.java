/*
 * Binds a list of goods to item_gv_self_support_mall rows for a RecyclerView through the child
 * hooks of PullToLoadAdapter. Each row's views are looked up once in the nested ViewHolder.
 * Binding sets the name and price text and hands the thumbnail address to the owning
 * MallFragment's loadOnImage. A listener for item clicks can be stored with setItemClickListener.
 */
package com.evteto.changmao.chebangyang.module.mall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.bean.GetGoodsListBean;

import java.util.List;

public class SelfMallRecycleViewAdapter extends PullToLoadAdapter {
    private Context mContext;
    /**
     * Kept so binding can reach loadOnImage.
     */
    private MallFragment mFragment;

    /**
     * Read by position when binding and counted for the row total.
     */
    private List<GetGoodsListBean.DataBean> list;

    public SelfMallRecycleViewAdapter(MallFragment fragment,Context context, List<GetGoodsListBean.DataBean> data){
        super(context);

        this.mFragment = fragment;
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_gv_self_support_mall,parent,false);
        ViewHolder ret=new ViewHolder(view);
        return ret;
    }

    /**
     * The cast relies on onCreateViewHolderChild, which builds this ViewHolder for every viewType.
     */
    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.titleTxt.setText(list.get(position).getGoodsName());
        viewHolder.priceTxt.setText(list.get(position).getShopPrice());

        mFragment.loadOnImage("https://www.mall.example/JSCM/" + list.get(position).getGoodsThums(), viewHolder.goodsImg);
    }

    @Override
    protected int getItemCountChild() {
        // A null list yields 0 rows rather than an exception.
        int ret=0;
        if(null!=list){
            ret=list.size();
        }
        return ret;
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        // Every row reports type 0, so all rows share one layout.
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView goodsImg;
        private TextView titleTxt;
        private TextView priceTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImg=(ImageView) itemView.findViewById(R.id.mall_goods_img);
            titleTxt=(TextView) itemView.findViewById(R.id.mall_goods_title_txt);
            priceTxt=(TextView) itemView.findViewById(R.id.mall_goods_price_txt);
        }
    }

    private OnViewItemClickListener mItemClickListener;
    /**
     * Callback that receives the clicked view and its position.
     */
    public interface OnViewItemClickListener{
        public void setOnClickListener(View view, int position);
    }

    public void setItemClickListener(OnViewItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
