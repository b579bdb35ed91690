/*
 * Picks one of six row layouts for a list of label strings, based on the list's size and on each
 * item's text. getItemViewType maps a size of 5 to type 0 for every row; a size of 3 maps by label
 * to types 1–3; a size of 10 makes "评价" a header (type 4) and every other row type 5. getView only
 * inflates the layout for that type when there is no recycled view, and binds no data to it.
 */
package com.evteto.changmao.chebangyang.module.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evteto.changmao.chebangyang.R;

import java.util.List;

public class ShopContentAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list;

    public ShopContentAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each branch inflates only when convertView is null. ListView passes back a recycled view
        // of the same type, so an existing view already has the right layout.
        if (getItemViewType(position) == 0) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_shop, parent, false);
                viewHolder = new ViewHolder();
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();

            }
        } else if (getItemViewType(position) == 1) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_content_lv, parent, false);
            }
        } else if (getItemViewType(position) == 2) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_xinxi, parent, false);
            }
        } else if (getItemViewType(position) == 3) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_time_fanwei, parent, false);
            }
        } else if (getItemViewType(position) == 4) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_header_item_assess, parent, false);
            }
        } else if (getItemViewType(position) == 5) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_assess, parent, false);
            }
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // The branches depend on the list's total size, not on the position, so the same label can
        // get a different type in lists of different sizes.
        if (list.size() == 5) {
            return 0;
        } else if (list.size() == 3) {
            // With three items, a label other than these three matches no branch and falls through
            // to the default type.
            if (list.get(position).equals("描述")) {
                return 1;
            } else if (list.get(position).equals("地址")) {
                return 2;
            } else if (list.get(position).equals("服务")) {
                return 3;
            }
        } else if (list.size() == 10) {
            if (list.get(position).equals("评价")) {
                return 4;
            }
            return 5;
        }
        // BaseAdapter's default returns 0 here, so any other list size uses the type-0 layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Must be at least one more than the highest type returned (5); otherwise ListView's
        // recycler could not keep a separate pool for each type.
        return 6;
    }

    static class ViewHolder {

    }
}
