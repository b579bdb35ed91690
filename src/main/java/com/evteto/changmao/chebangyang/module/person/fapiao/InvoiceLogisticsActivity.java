/*
 * Shows the shipping progress of an invoice. initParms puts the token and invoiceId into a
 * CheckLogistics request. initView builds a ListView whose header holds status, phone, tracking
 * number and source, then sends the request. requestSuccess fills the header and appends the
 * tracking entries to the list shared with the adapter. The adapter styles the first entry as the
 * current step and the rest as earlier ones.
 */
package com.evteto.changmao.chebangyang.module.person.fapiao;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.invoice.CheckLogistics;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.CheckLogisticsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceLogisticsActivity extends BaseActivity {
    private ListView mListView;
    private CheckLogistics checkLogistics = new CheckLogistics();
    private LogisticsAdapter adapter;
    /**
     * The same list object is handed to the adapter, so entries appended in requestSuccess appear
     * once notifyDataSetChanged is called.
     */
    private List<CheckLogisticsBean.DataBeanXX.ResultBean.ShowapiResBodyBean.DataBeanX> list;
    private ImageView goodsImg;
    private TextView phone;
    private TextView num;
    private TextView type;
    private TextView source;
    @Override
    public void widgetClick(View v) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // The token and invoice id are set here and sent unchanged by initView.
        checkLogistics.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
        checkLogistics.invoiceId = parms.getString("invoiceId");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_invoice_logistics;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("物流详情");
        mListView = (ListView) $(R.id.invoice_logistics_result_lv);

        View hewdView = LayoutInflater.from(this).inflate(R.layout.head_logistics_goods,null);
        goodsImg = (ImageView) hewdView.findViewById(R.id.head_logistics_goods_img);
        phone = (TextView) hewdView.findViewById(R.id.head_logistics_phone_txt);
        // The header's goods image stays hidden on this screen.
        goodsImg.setVisibility(View.GONE);
        num = (TextView) hewdView.findViewById(R.id.head_logistics_num_txt);
        type = (TextView) hewdView.findViewById(R.id.head_logistics_type_txt);
        source = (TextView) hewdView.findViewById(R.id.head_logistics_source_txt);
        // The header is added before setAdapter, which older Android versions require.
        mListView.addHeaderView(hewdView);
        // Created before the adapter, because the adapter keeps this same list.
        list = new ArrayList<>();
        adapter = new LogisticsAdapter(list,this,R.layout.item_logistics_result_lv);
        mListView.setAdapter(adapter);
        request("https://app.example/index.php?m=App&c=APIUsers",checkLogistics);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Only the logistics response is handled; any other URL is ignored.
        if (url.contains(checkLogistics.getA())){
            CheckLogisticsBean checkLogisticsBean = gson.fromJson(conent,CheckLogisticsBean.class);
            // The numeric status picks the header label, for example 4 gives "已签收". A value
            // outside -1 to 10 leaves the label as it was.
            switch (checkLogisticsBean.getData().getResult().getShowapi_res_body().getStatus()){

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
            phone.setText(checkLogisticsBean.getData().getResult().getShowapi_res_body().getTel());
            // The tracking number and courier name come from data.data, while the status, phone
            // and entries come from data.result.showapi_res_body.
            num.setText("运单号："+checkLogisticsBean.getData().getData().getExpressNo());
            source.setText("信息来源："+checkLogisticsBean.getData().getData().getExpressName());
            // initView sends the request once, so the list is filled once. Entries are shown in
            // the order the response gives them.
            list.addAll(checkLogisticsBean.getData().getResult().getShowapi_res_body().getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void setListener() {
    }



    private class LogisticsAdapter extends MyBaseAdapter<CheckLogisticsBean.DataBeanXX.ResultBean.ShowapiResBodyBean.DataBeanX> {
        public LogisticsAdapter(List<CheckLogisticsBean.DataBeanXX.ResultBean.ShowapiResBodyBean.DataBeanX> list, Context context, int resId) {
            super(list,context,resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // Each row shows the text and time of the entry at the same position in the shared
            // list.
            TextView context = (TextView) viewHolder.findViewById(R.id.accept_station_tv);
            context.setText(list.get(position).getContext());
            TextView time = (TextView) viewHolder.findViewById(R.id.accept_time_tv);
            time.setText(list.get(position).getTime());
            ImageView dotImg = (ImageView) viewHolder.findViewById(R.id.dot_iv);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dotImg.getLayoutParams();
            // Position 0 is the first entry, not the header. It gets a visible marker, a 38dp left
            // margin, the red top dot and the highlight colour.
            if (position==0){
                ImageView actImg = (ImageView) viewHolder.findViewById(R.id.act_img);
                actImg.setVisibility(View.VISIBLE);
                lp.setMargins(Utils.dipToPixel(InvoiceLogisticsActivity.this,38),0,0,0);
                dotImg.setImageResource(R.drawable.dot_red_top);
                time.setTextColor(getResources().getColor(R.color.txt_select));
                context.setTextColor(getResources().getColor(R.color.txt_select));
            }else{
                ImageView actImg = (ImageView) viewHolder.findViewById(R.id.act_img);
                // INVISIBLE rather than GONE keeps the marker's space, so the text lines up with
                // the first row. The 42dp margin then places the plain dot.
                actImg.setVisibility(View.INVISIBLE);
                lp.setMargins(Utils.dipToPixel(InvoiceLogisticsActivity.this,42),0,0,0);
                dotImg.setImageResource(R.drawable.dot_other);
                time.setTextColor(getResources().getColor(R.color.color_liu));
                context.setTextColor(getResources().getColor(R.color.color_liu));
            }
        }
    }
}
