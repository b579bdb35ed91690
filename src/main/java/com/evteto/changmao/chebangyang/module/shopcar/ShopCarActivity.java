/*
 * Shows a shopping cart list where the user can change each row's quantity, tick rows, tick all
 * rows with one box, and delete ticked rows. The adapter reports row taps through the SetNum
 * callback below. Each change edits the shared list, refreshes the adapter and rewrites the total
 * from CalculationAllPrice. doBusiness fills the list with sample rows, so it must run after
 * initView has created the list and adapter.
 */
package com.evteto.changmao.chebangyang.module.shopcar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopCarActivity extends BaseActivity {

    private ListView shop_car_lv;
    private ShopCarAdapter adapter;
    private List<ShopCarGoodsBean> list;
    private TextView price_shop_car_txt;
    /**
     * Scratch sum that CalculationAllPrice resets to 0 on every call, so it only holds the last
     * computed total.
     */
    private double allPrice = 0;
    private CheckBox checkbox_act_shio_car;
    /**
     * Set only when the all box is ticked. When a single row untick clears the all box, this flag
     * is cleared first, so the all box listener does not untick every other row.
     */
    private boolean isAllCheckBox = false;
    ShopCarAdapter.SetNum setNum = new ShopCarAdapter.SetNum() {
        @Override
        public void reduceGoods(int position) {
            // Quantity never goes below 1; a tap at 1 only shows a toast.
            if (list.get(position).getNum() != 1) {
                list.get(position).setNum(list.get(position).getNum() - 1);
                adapter.notifyDataSetChanged();
                price_shop_car_txt.setText(CalculationAllPrice() + "元");
            } else {
                Utils.showShortToast(ShopCarActivity.this, "数量最少为1");
            }
        }

        @Override
        public void addGoods(int position) {
            list.get(position).setNum(list.get(position).getNum() + 1);
            adapter.notifyDataSetChanged();
            price_shop_car_txt.setText(CalculationAllPrice() + "元");
        }

        @Override
        public void setPrice(int position, boolean ischeck) {
            list.get(position).setCheck(ischeck);
            price_shop_car_txt.setText(CalculationAllPrice() + "元");
            // If every row is now ticked, the all box is ticked, which ticks all rows again with
            // no change. Otherwise a ticked all box is cleared without touching the other rows.
            if (isAllCheck()) {
                checkbox_act_shio_car.setChecked(true);
            } else if (checkbox_act_shio_car.isChecked()) {
                isAllCheckBox = false;
                checkbox_act_shio_car.setChecked(false);
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_car;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("购物车");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setText("删除");
        price_shop_car_txt = $(R.id.price_shop_car_txt);
        checkbox_act_shio_car = $(R.id.checkbox_act_shio_car);
        shop_car_lv = $(R.id.shop_car_lv);
        View emptyView = findViewById(R.id.emptyview);
        shop_car_lv.setEmptyView(emptyView);
        list = new ArrayList<>();
        adapter = new ShopCarAdapter(list, this, R.layout.item_shop_car_lv, setNum);
        shop_car_lv.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        checkbox_act_shio_car.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAllCheckBox = true;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                    price_shop_car_txt.setText(CalculationAllPrice() + "元");
                } else if (isAllCheckBox) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                    price_shop_car_txt.setText(CalculationAllPrice() + "元");
                }
            }
        });
        getSubTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping i back after a removal re-checks the row that shifted into slot i. For
                // example, with rows 2 and 3 ticked, row 3 moves to index 2 and would be skipped
                // without it.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        list.remove(i);
                        i--;
                    }
                }
                adapter.notifyDataSetChanged();
                price_shop_car_txt.setText(CalculationAllPrice() + "元");
                // An empty list would count as all ticked, so the all box is cleared here.
                if (list.size() == 0) {
                    checkbox_act_shio_car.setChecked(false);
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Fifteen sample rows, where row i has quantity i+1 and price i+10, and only even rows are
        // ticked. The first total is therefore 10+36+70+112+162+220+286+360, shown as "1256.0元".
        for (int i = 0; i < 15; i++) {
            ShopCarGoodsBean shopCarGoodsBean = new ShopCarGoodsBean();
            if (i % 2 == 0) {
                shopCarGoodsBean.setCheck(true);
            } else {
                shopCarGoodsBean.setCheck(false);
            }
            shopCarGoodsBean.setName("商品" + i);
            shopCarGoodsBean.setNum(i + 1);
            shopCarGoodsBean.setPrice(i + 10);
            list.add(shopCarGoodsBean);
        }
        adapter.notifyDataSetChanged();
        price_shop_car_txt.setText(CalculationAllPrice() + "元");
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * 计算价格
     */
    double CalculationAllPrice() {
        // Reset needed because the sum goes into a field rather than a local.
        allPrice = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                // Quantity times unit price, counted only for ticked rows. For example, quantity 3
                // at 12 adds 36.
                allPrice += list.get(i).getNum() * list.get(i).getPrice();
            }
        }
        return allPrice;
    }

    @Override
    public void widgetClick(View v) {

    }


    /**
     * Returns true for an empty list, since no row is unticked.
     */
    private boolean isAllCheck() {
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isCheck()) {
                return false;
            }
        }
        return true;
    }
}
