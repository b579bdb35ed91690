/*
 * Shows a hot-city grid and a city list in one ListView: position 0 is a row holding a grid of the
 * hot cities, and each later position i shows mData entry i - 1. Two view types are declared, so
 * recycled rows of one kind are not handed to the other. City rows show a letter heading only
 * where the first letter of the area key changes from the row before. Taps in either kind of row
 * pass only the city name to the GetCity listener given to the constructor.
 */
package com.evteto.changmao.chebangyang.module.home.choosecity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.bean.GetCitysBean;
import com.evteto.changmao.chebangyang.widget.MyNoScollGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MyAdapter extends BaseAdapter {

    /**
     * TYPE_ONE is returned for position 0 and TYPE_TWO for every other position; TYPECOUNT of 2
     * matches those two values.
     */
    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    public static final int TYPE_THREE = 2;
    public static final int TYPECOUNT = 2;
    private Context mContext;
    private HotCity mHotCity;
    /**
     * The constructor replaces this empty list with the caller's, so the caller's changes show up
     * after notifyDataSetChanged.
     */
    private List<GetCitysBean.DataBean> mData = new ArrayList<>();
    GetCity getcity;

    public MyAdapter(Context context, List<City> mhot, List<GetCitysBean.DataBean> mData, GetCity listener) {
        this.mContext = context;
        // The hot cities are read back later through mHotCity.getCity() for the grid and its
        // clicks.
        this.mHotCity = new HotCity(mhot);
        this.mData = mData;
        this.getcity = listener;
    }

    @Override
    public int getCount() {
        // Adds one for the grid row: 3 cities give a count of 4. A null list gives 0, so the grid
        // row is not shown either.
        return mData != null ? mData.size() + 1 : 0;
    }

    @Override
    public Object getItem(int i) {
        // Position 0 returns the hot-city wrapper; position 2 returns mData.get(1).
        return i == 0 ? mHotCity : mData.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ONE;
        } else {
            return TYPE_TWO;
        }
    }

    @Override
    public int getViewTypeCount() {
        return TYPECOUNT;
    }

    @Override
    public View getView(int poistion, View view, ViewGroup viewGroup) {
        ViewHolder2 viewHolder2 = null;
        ViewHolder3 viewHolder3 = null;
        // Layout and holder are chosen by position; 0 gets the grid layout and every other
        // position gets the city-row layout.
        if (view == null) {
            switch (poistion) {
                case 0:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_city_hot, viewGroup, false);
                    viewHolder2 = new ViewHolder2(view);
                    view.setTag(viewHolder2);
                    break;

                default:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_city_lv, viewGroup, false);
                    viewHolder3 = new ViewHolder3(view);
                    view.setTag(viewHolder3);
                    break;
            }
        } else {
            switch (poistion) {
                case 0:
                    // The tag set when the view was inflated holds the matching holder type.
                    viewHolder2 = (ViewHolder2) view.getTag();
                    break;
                default:
                    viewHolder3 = (ViewHolder3) view.getTag();
                    break;
            }
        }
        if (poistion == 0) {
            // A new grid adapter is built and set on every bind of row 0.
            GrideViewAdapter gridViewAdapter = new GrideViewAdapter(mContext, mHotCity.getCity());
            viewHolder2.gridView.setAdapter(gridViewAdapter);
            viewHolder2.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    City city = mHotCity.getCity().get(i);
                    String cityStr = city.getAreaName();
                    // Only the name goes to the listener; the area id is not passed.
                    getcity.getcity(cityStr);

                }
            });
        } else {
            String s = mData.get(poistion - 1).getAreaName();//cityName
            String source = mData.get(poistion - 1).getAreaKey();//cityKey
            String alpha = getAlpha(source);//首字母

            // The first city row always shows its letter heading.
            if (poistion - 1 == 0) {
                viewHolder3.title.setVisibility(View.VISIBLE);
                viewHolder3.title.setText(alpha);
                viewHolder3.city.setText(s);
                viewHolder3.city.setTag(s);
            } else if (poistion - 1 > 0) {
                // Compares first letters, not whole keys: "beijing" after "baoding" both give "B",
                // so the second row hides its heading.
                if (!getAlpha(mData.get(poistion - 1).getAreaKey()).equals(getAlpha(mData.get(poistion - 2).getAreaKey()))) {
                    viewHolder3.title.setVisibility(View.VISIBLE);
                    viewHolder3.title.setText(alpha);
                    viewHolder3.city.setText(s);
                    viewHolder3.city.setTag(s);
                } else {
                    viewHolder3.title.setVisibility(View.GONE);
                    viewHolder3.city.setText(s);
                    viewHolder3.city.setTag(s);
                }
            }
            // A final copy is needed because the click listener captures it; the click reads the
            // name from the view's tag.
            final ViewHolder3 holder = viewHolder3;
            viewHolder3.city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("onClick: ", holder.city.getTag().toString());
                    // The tag was set to the city name in each branch above, so the click reports
                    // the name bound most recently.
                    getcity.getcity(holder.city.getTag().toString());
                }
            });
        }
        return view;
    }

    //得到拼音的首字母
    private String getAlpha(String str) {
        // Takes only the first character after trimming: "nanjing" gives "N" and a non-letter
        // gives "#". A blank key makes substring throw.
        char c = str.trim().substring(0, 1).charAt(0);
        //正则表达式匹配
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            return "#";
        }
    }
    static class ViewHolder3 {
        TextView title;
        TextView city;

        public ViewHolder3(View view) {
            title = view.findViewById(R.id.title);
            city = view.findViewById(R.id.name);
        }
    }

    static class ViewHolder2 {
        TextView title;
        MyNoScollGridView gridView;

        public ViewHolder2(View view) {
            title = view.findViewById(R.id.title_hot);
            gridView = view.findViewById(R.id.gride_view);
        }
    }

    //点击条目时获取监听
    public interface GetCity {
        /**
         * Receives the chosen city's name from either a grid tap or a list row tap.
         */
        void getcity(String city);
    }
}
