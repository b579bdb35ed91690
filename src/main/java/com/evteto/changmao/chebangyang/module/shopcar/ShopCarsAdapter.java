/*
 * Shows a shopping cart as an expandable list where each group row is a shop and each child row is
 * one of that shop's goods, both read from the list given to the constructor. Rows only show
 * state: every tap on a check box or on the add and reduce buttons goes to the ChangeGoods
 * callback with the tapped positions. The adapter changes no data itself, so new check marks and
 * counts appear only after the list is redrawn. Group and child positions are indexes into the
 * held list and into each shop's goods list.
 */
package com.evteto.changmao.chebangyang.module.shopcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.bean.GroupGoodsCartBean;

import java.util.ArrayList;
import java.util.List;

public class ShopCarsAdapter extends BaseExpandableListAdapter {
    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy, so
     * changes the host makes to that list show on the next redraw.
     */
    private List<GroupGoodsCartBean.DataBean> mList=new ArrayList<>();
    private Context mContext;
    /**
     * Used only to load goods thumbnails in getChildView.
     */
    ShopCarsActivity ShopCarsActivity;

    public ShopCarsAdapter(ChangeGoods changeGoods,ShopCarsActivity ShopCarsActivity, List<GroupGoodsCartBean.DataBean> list, Context mContext) {
        this.mList = list;
        this.mContext = mContext;
        this.ShopCarsActivity = ShopCarsActivity;
        this.changeGoods = changeGoods;
    }
    /**
     * Receives every row tap; it is set once in the constructor and never checked for null.
     */
    ChangeGoods changeGoods;

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A shop whose goods list is empty shows a header with no children.
        return mList.get(groupPosition).getGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so the same id appears under different shops.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderParent viewHolderParent = null;
        // A recycled row keeps its ViewHolderParent in its tag, so the view lookups happen once
        // per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cars_group, parent, false);
            viewHolderParent = new ViewHolderParent(convertView);
            convertView.setTag(viewHolderParent);
        }else{
            viewHolderParent=(ViewHolderParent)convertView.getTag();
        }
        // The shop is checked only when every goods item in it is checked
        boolean state = false;
        // The loop stops at the first goods item whose isCheck is not 1; for values 1, 1, 0 the
        // state goes true, true, then false. A shop with no goods never enters the loop and stays
        // unchecked.
        for(int i=0;i<mList.get(groupPosition).getGoods().size();i++){
            int isCheck = mList.get(groupPosition).getGoods().get(i).getIsCheck();
            if(isCheck==1){
                state=true;
            }else{
                state=false;
                break;
            }
        }
        // Set on every bind because a recycled row still shows the previous shop's check.
        if(state){
            viewHolderParent.shopIsCheck.setChecked(true);
        }else{
            viewHolderParent.shopIsCheck.setChecked(false);
        }

        viewHolderParent.shopName.setText(mList.get(groupPosition).getShopInfo().getShopName());
        // Set again on every bind so a recycled row reports its current group position. A tap
        // toggles the box at once, but the next redraw sets it again from the goods data.
        viewHolderParent.shopIsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               changeGoods.changeGoodsDetial(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild viewHolderChild = null;
        if(convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_car_lv, parent, false);
            viewHolderChild = new ViewHolderChild(convertView);
            convertView.setTag(viewHolderChild);
        }else{
            viewHolderChild=(ViewHolderChild)convertView.getTag();
        }
        // Like the group listener, rebound each time so reused rows pass the current group and
        // child positions.
        viewHolderChild.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeGoods.addGoos(groupPosition,childPosition);
            }
        });
        viewHolderChild.reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeGoods.reduce(groupPosition,childPosition);
            }
        });

        GroupGoodsCartBean.DataBean.GoodsBean goodsBean = mList.get(groupPosition).getGoods().get(childPosition);
        // Only an isCheck of 1 counts as checked; any other value clears the box.
        if(goodsBean.getIsCheck()==1){
            viewHolderChild.goodsIsCheck.setChecked(true);
        }else{
            viewHolderChild.goodsIsCheck.setChecked(false);
        }
        ShopCarsActivity.loadOnRectangleImage("https://www.shop.example/app/" +goodsBean.getGoodsThums(),viewHolderChild.goodsImg);
        viewHolderChild.goodsName.setText(goodsBean.getGoodsName());
        // The price arrives as text and is parsed to a double, so "12" shows as ¥12.0; text that
        // is not a number throws NumberFormatException and null throws NullPointerException.
        double price = Double.parseDouble(goodsBean.getShopPrice());
        viewHolderChild.price.setText("¥"+price);
        // Appending "" turns the count into a String, so setText shows it as text.
        viewHolderChild.goodsNum.setText(goodsBean.getGoodsNum()+"");
        viewHolderChild.goodsIsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeGoods.changeGoodsDetial(groupPosition,childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; their taps are handled by the listeners on the check box
        // and buttons.
        return false;
    }

    static class ViewHolderParent {
        private CheckBox shopIsCheck;
        private TextView shopName;
        public ViewHolderParent(View view){
            shopIsCheck = (CheckBox)view.findViewById(R.id.group_cart_check_box);
            shopName = (TextView)view.findViewById(R.id.group_cart_shop_name_txt);
        }
    }

    /**
     * The reduce and add views are ImageViews used as buttons.
     */
    static class ViewHolderChild{
        private CheckBox goodsIsCheck;
        private ImageView goodsImg;
        private ImageView reduce;
        private ImageView add;
        private TextView goodsName;
        private TextView price;
        private TextView goodsNum;

        public ViewHolderChild(View view){
            goodsIsCheck = (CheckBox)view.findViewById(R.id.item_shop_cb);
            goodsImg = (ImageView)view.findViewById(R.id.item_shop_car_img);
            reduce = (ImageView)view.findViewById(R.id.reduce_item_shop_scar_txt);
            add = (ImageView) view.findViewById(R.id.add_item_shop_scar_txt);
            goodsName = (TextView)view.findViewById(R.id.title_item_shop_scar_txt);
            price = (TextView)view.findViewById(R.id.price_item_shop_scar_txt);
            goodsNum = (TextView)view.findViewById(R.id.num_item_shop_scar_txt);
        }
    }

    /**
     * Host-side handlers for row taps: the one-argument changeGoodsDetial comes from a shop check
     * box, the two-argument one from a goods check box, and addGoos and reduce from the quantity
     * buttons.
     */
    interface ChangeGoods{
        void changeGoodsDetial(int groupPosition);
        void changeGoodsDetial(int groupPosition, int childPosition);
        void addGoos(int groupPosition, int childPosition);
        void reduce(int groupPosition, int childPosition);
    }

}
