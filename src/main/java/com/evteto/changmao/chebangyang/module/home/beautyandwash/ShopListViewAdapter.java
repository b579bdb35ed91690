/*
 * Binds shop records into list rows for BeautyAndWashActivity. setData reads the shop at the
 * position and hides all nine business-scope tags, then shows the ones whose ids appear in the
 * shop's scope list. It colours and labels the shop type badge and fills in the name, rating,
 * address, score and users line, and distance. It then hands the picture to the activity's
 * loadOnImage. The list is the same one given to the base class.
 */
package com.evteto.changmao.chebangyang.module.home.beautyandwash;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetCarServerBean;

import java.util.List;

public class ShopListViewAdapter extends MyBaseAdapter<GetCarServerBean.DataBean.ShopDataBean> {

    private Context mContext;
    private List<GetCarServerBean.DataBean.ShopDataBean> shopList;
    /**
     * Kept so setData can use the activity's loadOnImage for the shop picture.
     */
    private BeautyAndWashActivity act;

    public ShopListViewAdapter(BeautyAndWashActivity act, List<GetCarServerBean.DataBean.ShopDataBean> dataSources, Context context, int layoutId) {
        super(dataSources, context, layoutId);
        this.act = act;
        this.mContext = context;
        this.shopList = dataSources;
    }

    @Override
    public void setData(ViewHolder holder, int position) {
        RatingBar shopRatingBar = holder.findViewById(R.id.rb_assess_shop_list_item);
        ImageView shopimg = holder.findViewById(R.id.img_shop_list_item);
        TextView meirong = holder.findViewById(R.id.shop_type_img_meirong);
        TextView gaizhuang = holder.findViewById(R.id.shop_type_img_gaizhuang);
        TextView zhuanghuang = holder.findViewById(R.id.shop_type_img_zhuanghuang);
        TextView xiche = holder.findViewById(R.id.shop_type_img_washcar);
        TextView baoyang = holder.findViewById(R.id.shop_type_img_baoyang);
        TextView huanluntai = holder.findViewById(R.id.shop_type_img_luntai);
        TextView huandianping = holder.findViewById(R.id.shop_type_img_huandianping);
        TextView jiuyuan = holder.findViewById(R.id.shop_type_img_jiuyuan);
        TextView qichepeijian = holder.findViewById(R.id.shop_type_img_peijian);
        // Every tag is hidden first, so a row shows only the current shop's tags, whatever it
        // displayed for an earlier binding.
        meirong.setVisibility(View.GONE);
        gaizhuang.setVisibility(View.GONE);
        zhuanghuang.setVisibility(View.GONE);
        xiche.setVisibility(View.GONE);
        baoyang.setVisibility(View.GONE);
        huanluntai.setVisibility(View.GONE);
        huandianping.setVisibility(View.GONE);
        jiuyuan.setVisibility(View.GONE);
        qichepeijian.setVisibility(View.GONE);

        // A null scope list leaves all tags hidden. Each entry's id must be non-null, because
        // equals is called on it.
        List<GetCarServerBean.DataBean.ShopDataBean.BusinessScopeBean> lists = shopList.get(position).getBusinessScope();
        if (lists != null) {
            // Ids "1" to "9" each map to one tag. Unknown ids are skipped, and repeated ids just
            // set VISIBLE again. For example, ids "1" and "4" show meirong and xiche and leave the
            // other seven hidden.
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getBusinessScopeId().equals("1")) {
                    meirong.setVisibility(View.VISIBLE);
                } else if (lists.get(i).getBusinessScopeId().equals("2")) {
                    gaizhuang.setVisibility(View.VISIBLE);
                } else if (lists.get(i).getBusinessScopeId().equals("3")) {
                    zhuanghuang.setVisibility(View.VISIBLE);
                } else if (lists.get(i).getBusinessScopeId().equals("4")) {
                    xiche.setVisibility(View.VISIBLE);
                } else if (lists.get(i).getBusinessScopeId().equals("5")) {
                    baoyang.setVisibility(View.VISIBLE);
                } else if (lists.get(i).getBusinessScopeId().equals("6")) {
                    huanluntai.setVisibility(View.VISIBLE);
                } else if (lists.get(i).getBusinessScopeId().equals("7")) {
                    huandianping.setVisibility(View.VISIBLE);
                } else if (lists.get(i).getBusinessScopeId().equals("8")) {
                    jiuyuan.setVisibility(View.VISIBLE);
                } else if (lists.get(i).getBusinessScopeId().equals("9")) {
                    qichepeijian.setVisibility(View.VISIBLE);
                }
            }
        }
        TextView shopType = holder.findViewById(R.id.txt_shop_type_list_item);
        // Types 2 and 3 each have their own colour, 4 and 7 share one, and 5, 6 and 8 share
        // another. Any other type clears the background. getShopType() must not be null.
        if (shopList.get(position).getShopType().equals("2")) {
            shopType.setBackgroundResource(R.color.ff0032);
        } else if (shopList.get(position).getShopType().equals("3")) {
            shopType.setBackgroundResource(R.color.Yellow);
        } else if (shopList.get(position).getShopType().equals("4") | shopList.get(position).getShopType().equals("7")) {
            shopType.setBackgroundResource(R.color.ff29a000);
        } else if (shopList.get(position).getShopType().equals("6") | shopList.get(position).getShopType().equals("5") | shopList.get(position).getShopType().equals("8")) {
            shopType.setBackgroundResource(R.color.ff0088fd);
        } else {
            // Resource 0 removes any badge colour left over from an earlier binding.
            shopType.setBackgroundResource(0);
        }
        TextView shopName = holder.findViewById(R.id.txt_shop_name_list_item);
        TextView shopAssess = holder.findViewById(R.id.txt_assess_shop_list_item);
        TextView shopAddress = holder.findViewById(R.id.txt_address_shop_list_item);
        TextView shopDistance = holder.findViewById(R.id.txt_distance_shop_list_item);

        shopName.setText(shopList.get(position).getShopName());
        shopType.setText(shopList.get(position).getShopTypeName());
        // The total score is a number cast to float. The same value is printed again in the
        // assessment line below.
        shopRatingBar.setRating((float) shopList.get(position).getTotalScore());
        // Builds HTML where the area name is wrapped in brackets and coloured red, followed by the
        // plain address. An area "A" and address "B" render as "[A]B" with "[A]" in red.
        String area = "<font color=#FF0000>[" + shopList.get(position).getAreaName() + "]</font>" + shopList.get(position).getShopAddress();
        shopAddress.setText(Html.fromHtml(area));

        // The score and user count are converted with String.valueOf and inserted into an HTML
        // line: the score in one colour, a pale vertical bar, then a label and the user count in
        // the score's colour.
        String print = String.format("<font color=#f48349>%s</font> <font color=#eeeeee>|</font> 成交量<font color=#f48349> %s</font>", String.valueOf(shopList.get(position).getTotalScore()), String.valueOf(shopList.get(position).getTotalUsers()));
        shopAssess.setText(Html.fromHtml(print));
        // The distance is shown with "Km" appended and no space, so a value of 2.5 renders as
        // "2.5Km".
        shopDistance.setText(shopList.get(position).getDistance() + "Km");
        // The shop's image path is appended to a fixed base address before the activity loads it
        // into the row's image view.
        act.loadOnImage("https://www.carservice.example/app/" + shopList.get(position).getShopImg(), shopimg);
    }
}
