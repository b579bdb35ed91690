/*
 * Adapter for a horizontal row of home-screen ads. Each item is inflated from item_home_gv_item,
 * and its image is loaded through the owning HomeFragment's loadOnImage with adFile appended to a
 * fixed image prefix. A tap hands the item's goods type and id to the PassByValue callback. The
 * list is kept by reference, not copied, so changes to it appear once this adapter is notified.
 */
package com.evteto.changmao.chebangyang.module.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.bean.HoneListViewBean;

import java.util.List;

/**
 * 首页横向滑动的广告商品列表（限时优惠）：每项显示广告图，点击把商品类型和 id 交给 PassByValue
 */
public class RecyclerViewItemAdapter extends RecyclerView.Adapter<RecyclerViewItemAdapter.ItemHolder> {

    /**
     * 点击某项时把 goodsType、goodsId 传出
     */
    public interface PassByValue {
        void passByValues(String goodsType, String goodsId);
    }

    private final PassByValue passByValue;
    private final HomeFragment fragment;
    private final List<HoneListViewBean.HoneListViewItemBean> list;
    private final Context mContext;

    public RecyclerViewItemAdapter(PassByValue passByValue, HomeFragment fragment,
                                   List<HoneListViewBean.HoneListViewItemBean> list, Context context) {
        this.passByValue = passByValue;
        this.fragment = fragment;
        this.list = list;
        this.mContext = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_gv_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Declared final so the click listener below captures this row's item; the position is not
        // read again at click time.
        final HoneListViewBean.HoneListViewItemBean item = list.get(position);
        fragment.loadOnImage("https://img.carservice.example/files/" + item.getAdFile(), holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goodsType goes through String.valueOf, so the callback always receives strings,
                // whatever type the bean uses.
                passByValue.passByValues(String.valueOf(item.getGoodsType()), item.getGoodsId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty row instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView img;

        ItemHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.home_one_bottom_a_img);
        }
    }
}
