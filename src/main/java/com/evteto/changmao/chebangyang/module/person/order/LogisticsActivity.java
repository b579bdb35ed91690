/*
 * Shows tracking details for a shipment: a header with status, waybill number, carrier, phone and
 * goods image, and below it a list of tracking events. doBusiness picks one of two queries from
 * the launch intent, sending order tracking when an "orderId" extra is present and otherwise
 * return tracking when an "Id" extra is present. requestSuccess parses either response into the
 * same bean, fills the header and appends the event entries to the list the inner adapter reads.
 * When the order query comes back empty, the empty view's text is replaced with a note that the
 * shop delivered the order and there is no tracking.
 */
package com.evteto.changmao.chebangyang.module.person.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.member.CheckRightsLogistics;
import com.evteto.changmao.chebangyang.api.order.CheckLogistics;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.CheckGoodsLogisticsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情的界面
 */

public class LogisticsActivity extends BaseActivity {


    private ListView mListView;
    /**
     * Apart from empty, these live in the inflated header view; empty sits in the activity layout
     * and serves as the list's empty view.
     */
    private TextView type,num,source, phone, empty;

    private LogisticsAdapter adapter;
    private CheckLogistics checkLogistics = new CheckLogistics();
    private CheckRightsLogistics checkRightsLogistics = new CheckRightsLogistics();
    /**
     * LogisticsAdapter reads this field directly rather than the data passed to its constructor;
     * both are the same object.
     */
    private List<CheckGoodsLogisticsBean.DataBeanX.ResultBean.ShowapiResBodyBean.DataBean> list;
    //商品图片
    private ImageView goodsImg;


    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_logistics;
    }

    @Override
    public void initView(View view) {

        setToolBarTitle("物流详情");
        mListView = (ListView) $(R.id.logistics_result_lv);

        View hewdView = LayoutInflater.from(this).inflate(R.layout.head_logistics_goods, null);
        goodsImg = (ImageView) hewdView.findViewById(R.id.head_logistics_goods_img);
        empty = (TextView) $(R.id.act_logistics_empty);
        num = (TextView) hewdView.findViewById(R.id.head_logistics_num_txt);
        type = (TextView) hewdView.findViewById(R.id.head_logistics_type_txt);
        source = (TextView) hewdView.findViewById(R.id.head_logistics_source_txt);
        phone = (TextView) hewdView.findViewById(R.id.head_logistics_phone_txt);
        // Added before setAdapter, since older Android versions reject headers added after an
        // adapter is set. Adapter positions still start at the first event because the header is
        // not part of the adapter's data.
        mListView.addHeaderView(hewdView);

        list = new ArrayList<>();
        adapter = new LogisticsAdapter(list, this, R.layout.item_logistics_result_lv);
        mListView.setEmptyView(empty);
        mListView.setAdapter(adapter);

    }


    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);

        //判断是那种请求的物流信息还是退货的物流信息
        if (url.contains(checkLogistics.getA()) || url.contains(checkRightsLogistics.getA())) {


            CheckGoodsLogisticsBean checkLogisticsBean = gson.fromJson(conent, CheckGoodsLogisticsBean.class);
            // Maps the tracking service's status code to a label: for example, 4 shows "signed
            // for" and 10 shows "returned". A code outside -1..10 leaves the header's status text
            // as it was.
            switch (checkLogisticsBean.getData().getResult().getShowapi_res_body().getStatus()) {
                case -1:
                    type.setText("待查询");
                    break;
                case 0:
                    type.setText("查询异常");
                    break;
                case 1:
                    type.setText("暂无记录");
                    break;
                case 2:
                    type.setText("在途中");
                    break;
                case 3:
                    type.setText("派送中");
                    break;
                case 4:
                    type.setText("已签收");
                    break;
                case 5:
                    type.setText("用户拒签");
                    break;
                case 6:
                    type.setText("疑难件");
                    break;
                case 7:
                    type.setText("无效单");
                    break;
                case 8:
                    type.setText("超时单");
                    break;
                case 9:
                    type.setText("签收失败");
                    break;
                case 10:
                    type.setText("退回");
                    break;

            }
            num.setText("运单号：" + checkLogisticsBean.getData().getExpressNo());//运单号
            source.setText("信息来源：" + checkLogisticsBean.getData().getExpressName());//名字
            // Without a phone number the header keeps its layout's default text.
            if (checkLogisticsBean.getData().getResult().getShowapi_res_body().getTel() != null)
                phone.setText(checkLogisticsBean.getData().getResult().getShowapi_res_body().getTel());//联系电话
            // Events are appended, not replaced: each successful response adds its entries after
            // any already shown.
            list.addAll(checkLogisticsBean.getData().getResult().getShowapi_res_body().getData());

            adapter.notifyDataSetChanged();
            // The goods thumbnail path from the response is joined onto the site's fixed base
            // address.
            loadOnImage("https://www.mall.example/app/" + checkLogisticsBean.getData().getGoodsThums(), goodsImg);//商品图片
        }


    }


    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // Only the order query sets this message; an empty return-tracking response keeps the
        // layout's own empty text.
        if (url.contains(checkLogistics.getA())) {
            empty.setText("该订单由店铺配送，暂无物流跟踪信息。");
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {
        // orderId takes precedence. If neither extra is set, no request is made and the screen
        // stays empty. Both requests carry the stored login token.
        if (getIntent().getStringExtra("orderId") != null) {
            checkLogistics.orderId = getIntent().getStringExtra("orderId");
            checkLogistics.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            request("https://www.mall.example/app/index.php?m=App&c=APIUserOrders", checkLogistics);
        } else if (getIntent().getStringExtra("Id") != null) {
            checkRightsLogistics.id = getIntent().getStringExtra("Id");
            checkRightsLogistics.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            request("https://www.mall.example/app/index.php?m=App&c=APIUsers", checkRightsLogistics);
        }


    }


    private class LogisticsAdapter extends MyBaseAdapter<CheckGoodsLogisticsBean.DataBeanX.ResultBean.ShowapiResBodyBean.DataBean> {


        public LogisticsAdapter(List<CheckGoodsLogisticsBean.DataBeanX.ResultBean.ShowapiResBodyBean.DataBean> data, Context context, int layoutId) {
            super(data, context, layoutId);
        }

        /**
         * Position is the index into the event list, not counting the header. The first entry is
         * highlighted with the visible marker, red top dot and primary color; every other row
         * hides the marker and uses the muted color. Each branch sets all four views, so a row's
         * look depends only on its position.
         */
        @Override
        public void setData(final ViewHolder viewHolder, final int position) {
            ((TextView) viewHolder.findViewById(R.id.accept_station_tv)).setText(list.get(position).getContext());
            ((TextView) viewHolder.findViewById(R.id.accept_time_tv)).setText(list.get(position).getTime());


            if (position == 0) {
                ((ImageView) viewHolder.findViewById(R.id.act_img)).setVisibility(View.VISIBLE);
                ((ImageView) viewHolder.findViewById(R.id.dot_iv)).setImageResource(R.drawable.dot_red_top);
                ((TextView) viewHolder.findViewById(R.id.accept_time_tv)).setTextColor(getResources().getColor(R.color.colorPrimary));
                ((TextView) viewHolder.findViewById(R.id.accept_station_tv)).setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                ((ImageView) viewHolder.findViewById(R.id.act_img)).setVisibility(View.INVISIBLE);
                ((ImageView) viewHolder.findViewById(R.id.dot_iv)).setImageResource(R.drawable.dot_other);
                ((TextView) viewHolder.findViewById(R.id.accept_time_tv)).setTextColor(getResources().getColor(R.color.color_liu));
                ((TextView) viewHolder.findViewById(R.id.accept_station_tv)).setTextColor(getResources().getColor(R.color.color_liu));
            }


    }

    }

}
