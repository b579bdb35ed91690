/*
 * Binds each cart row's name, quantity, price and tick box from a list it shares with the
 * activity. It forwards minus, plus and tick taps by row position through the SetNum callback, and
 * the callback owner changes the data and refreshes the view.
 */
package com.evteto.changmao.chebangyang.module.shopcar;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends MyBaseAdapter<ShopCarGoodsBean> {
    /**
     * The constructor replaces this empty list with the caller's list, so rows read the same
     * objects the activity edits.
     */
    private List<ShopCarGoodsBean> list = new ArrayList<ShopCarGoodsBean>();
    private Context mContext;
    private SetNum setNum;

    public ShopCarAdapter(List<ShopCarGoodsBean> listData, Context context, int res, SetNum setNum) {
        super(listData, context, res);
        list = listData;
        mContext = context;
        this.setNum = setNum;
    }

    /**
     * Listeners are attached before setChecked, so binding a reused row whose box differs from the
     * stored value calls setPrice with that stored value.
     */
    @Override
    public void setData(ViewHolder holder, final int position) {
        holder.findViewById(R.id.reduce_item_shop_scar_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum.reduceGoods(position);
            }
        });
        holder.findViewById(R.id.add_item_shop_scar_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum.addGoods(position);
            }
        });
        ((CheckBox) holder.findViewById(R.id.item_shop_cb)).setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setNum.setPrice(position, isChecked);
            }
        });
        ((CheckBox) holder.findViewById(R.id.item_shop_cb)).setChecked(list.get(position).isCheck());
        ((TextView) holder.findViewById(R.id.title_item_shop_scar_txt)).setText(list.get(position).getName());
        ((TextView) holder.findViewById(R.id.num_item_shop_scar_txt)).setText(list.get(position).getNum() + "");
        ((TextView) holder.findViewById(R.id.price_item_shop_scar_txt)).setText("¥" + list.get(position).getPrice
                ());
    }

    /**
     * Callbacks a host supplies to handle a row's minus, plus and tick actions, each by list
     * position.
     */
    interface SetNum {
        void reduceGoods(int position);

        void addGoods(int position);

        void setPrice(int position, boolean ischeck);

    }
}
