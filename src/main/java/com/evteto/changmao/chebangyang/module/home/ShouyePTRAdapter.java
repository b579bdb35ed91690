/*
 * ListView adapter for the home feed that picks one of four row layouts from each item's type
 * string. Type "1" rows show a title and a horizontal RecyclerView. Its RecyclerViewItemAdapter
 * gets the item's ad list plus the PassByValue callback and HomeFragment handed to this adapter.
 * Rows of the other three types only inflate their layouts and bind no item data. Recycled rows
 * are reused through view holders stored as each view's tag.
 */
package com.evteto.changmao.chebangyang.module.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.bean.HoneListViewBean;

import java.util.List;

/**
 * content HomeFragment-ListView适配器
 */

public class ShouyePTRAdapter extends BaseAdapter  {
    private Context mContext;
    /**
     * Held by reference, not copied. When it is null, getCount returns 0, while getItem and
     * getItemViewType assume it is non-null.
     */
    private List<HoneListViewBean> list;
    private HomeFragment fragment;
    private RecyclerViewItemAdapter.PassByValue passByValue;

    public ShouyePTRAdapter(RecyclerViewItemAdapter.PassByValue passByValue, HomeFragment fragment, List<HoneListViewBean> list, Context mContext) {
        this.mContext = mContext;
        this.list = list;
        this.fragment = fragment;
        this.passByValue = passByValue;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Must match the range getItemViewType returns (0 to 3), because ListView only recycles a row
     * into another row of the same type.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }


    @Override
    public int getItemViewType(int position) {
        // "1" maps to 0, "2" to 1 and "3" to 2; any other string, such as "4" or "", maps to 3. A
        // null type throws a NullPointerException from equals.
        return list.get(position).getType().equals("1") ? 0 :(list.get(position).getType().equals("2") ? 1 :(list.get(position).getType().equals("3") ? 2 : 3));
    }

    /**
     * These holders are fields shared by the whole adapter, and each getView call overwrites them;
     * they are not kept per row.
     */
    ViewHolderOne holderOne = null;
    ViewHolderTow holderTow = null;
    ViewHolderThree viewHolderThree = null;
    ViewHolderFour viewHolderFour= null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {



        if (getItemViewType(position) == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shouye_1,parent,false);
                holderOne = new ViewHolderOne(convertView);
                convertView.setTag(holderOne);
            } else {
                holderOne = (ViewHolderOne) convertView.getTag();
            }
            // Type 0 rows rebind the title and build a new layout manager and
            // RecyclerViewItemAdapter on every call, so a recycled row shows the current item's
            // ads.
            holderOne.mTile.setText(list.get(position).getTitle());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);//线性管理
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holderOne.mRecyclerView.setLayoutManager(linearLayoutManager);//设置管理

            RecyclerViewItemAdapter adapter = new RecyclerViewItemAdapter(passByValue,fragment, list.get(position).getAdsList(),mContext);
            holderOne.mRecyclerView.setAdapter(adapter);
        }else if (getItemViewType(position) == 1) {
            // The holder is looked up only when the field or convertView is null. A recycled
            // convertView reached while the field is already set keeps the holder from an earlier
            // call.
            if (holderTow == null || convertView == null) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.home_style_one,parent,false);
                    holderTow = new ViewHolderTow(convertView);
                    convertView.setTag(holderTow);
                }
                else {
                    holderTow = (ViewHolderTow) convertView.getTag();
                }
            }
        }else if (getItemViewType(position) == 2) {
            if (viewHolderThree == null || convertView == null) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.home_style_used,parent,false);
                    viewHolderThree = new ViewHolderThree(convertView);
                    convertView.setTag(viewHolderThree);
                }
                else {
                    viewHolderThree = (ViewHolderThree) convertView.getTag();
                }
            }
        }else  {
            if (viewHolderFour == null || convertView == null) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.home_style_integralr,parent,false);
                    viewHolderFour = new ViewHolderFour(convertView);
                    convertView.setTag(viewHolderFour);
                }
                else {
                    viewHolderFour = (ViewHolderFour) convertView.getTag();
                }
            }
        }
        // Returns either the newly inflated row or the recycled one passed in.
        return convertView;
    }

    /**
     * Views of the type 0 row, found once when the row is inflated.
     */
    static class ViewHolderOne {
        RecyclerView mRecyclerView;
        TextView mTile;
        ImageView titleImg;
        public ViewHolderOne(View mView) {
            mRecyclerView = (RecyclerView) mView.findViewById(R.id.item_shouye_recylv);
            mTile = (TextView) mView.findViewById(R.id.item_shouye_title);
            titleImg = (ImageView) mView.findViewById(R.id.item_shouye_title_img);
        }
    }


    static class ViewHolderTow {
        ImageView btoA,btoB,btoC,top;
        TextView btoTxt;

        public ViewHolderTow(View mView) {

        }
    }//首页二

    static class ViewHolderThree {
        public ViewHolderThree(View mView) {

        }
    }//首页三

    static class ViewHolderFour {
        ImageView imaA,imaB,imaC,imaD;
        TextView nameA,nameB,nameC,nameD;
        TextView priceA,priceB,priceC,priceD;

        public ViewHolderFour(View mView) {

        }
    }//首页四
}
