/*
 * Shows the result of a traffic-violation query that arrives as a TrafficViolationsBean under the
 * "result" key. initParms stores the bean, and initView copies its records into listBeen only when
 * ret_code is 0. It then sums each record's points and fine into a header line. WeizhangAdapter
 * renders each record from listBeen, and an empty view appears when there are none.
 */
package com.evteto.changmao.chebangyang.module.home.weizhangchaxun;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.TrafficViolationsBean;

import java.util.ArrayList;
import java.util.List;

public class WeizhangResult extends BaseActivity {


    private ListView mListView;
    /**
     * Set in initParms; initView dereferences it without a check, so the launching intent must
     * supply it.
     */
    private TrafficViolationsBean trafficViolationsBean = null;

    private List<TrafficViolationsBean.ShowapiResBodyBean.RecordsBean> listBeen;
    private WeizhangAdapter adapter;
    private TextView title;

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initParms(Bundle parms) {
        trafficViolationsBean = (TrafficViolationsBean) parms.getSerializable("result");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_weizhang_result;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("查询结果");
        mListView = $(R.id.result_weizhang_lv);
        listBeen = new ArrayList<>();
        // A nonzero ret_code leaves listBeen empty, so the list shows its empty view and the
        // header text is left as laid out.
        if (trafficViolationsBean.getShowapi_res_body().getRet_code() == 0) {
            listBeen.addAll(trafficViolationsBean.getShowapi_res_body().getRecords());
            title = $(R.id.title_wz_txt);
            int totalscore = 0;
            double totalprice = 0;
            for (int i = 0; i < listBeen.size(); i++) {
                // Degree is parsed as an int and money as a double. For example, records (3,
                // "200") and (6, "150") give 9 points and 350.0 yuan; a non-numeric value throws.
                totalscore += Integer.parseInt(listBeen.get(i).getDegree());
                totalprice += Double.parseDouble(listBeen.get(i).getMoney());
            }
            // The count comes from the response's own count field, not from listBeen.size().
            title.setText("共违章" + trafficViolationsBean.getShowapi_res_body().getCount() + "次,计" + totalscore + "分,罚款" + totalprice + "元");
        }

        // The empty view is shown whenever the adapter holds zero records.
        mListView.setEmptyView($(R.id.act_weizhang_txt));
        adapter = new WeizhangAdapter(listBeen, this, R.layout.csy_listitem_result);
        mListView.setAdapter(adapter);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    class WeizhangAdapter extends MyBaseAdapter<TrafficViolationsBean.ShowapiResBodyBean.RecordsBean> {

        public WeizhangAdapter(List<TrafficViolationsBean.ShowapiResBodyBean.RecordsBean> list, Context context, int viewResourceId) {
            super(list, context, viewResourceId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // Reads from listBeen, the same list given to the adapter, so positions match.
            TrafficViolationsBean.ShowapiResBodyBean.RecordsBean list = listBeen.get(position);
            TextView time = viewHolder.findViewById(R.id.wz_time);
            time.setText(list.getTime());
            TextView money = viewHolder.findViewById(R.id.wz_money);
            money.setText("计" + list.getDegree() + "分,罚款" + list.getMoney());
            TextView addr = viewHolder.findViewById(R.id.wz_addr);
            // City name and address are joined with no separator.
            addr.setText(list.getCityName() + list.getAddress());
            TextView info = viewHolder.findViewById(R.id.wz_info);
            info.setText(list.getReason());
        }
    }
}
