/*
 * Lists the user's rights usage records under a title that gives a year and how many records were
 * loaded, and opens a detail screen for a tapped row. doBusiness sends GetRightsRecord with the
 * stored token. requestSuccess appends the returned records to mData, sets the title and refreshes
 * the adapter, which reads mData by position. The item click passes the tapped record's id to the
 * detail screen.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.member.GetRightsRecord;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetRightsRecordBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MemberEquityRecordActivity extends BaseActivity {

    private ListView mListView;
    private List<GetRightsRecordBean.DataBean.RootBean> mData;
    private MemberEquityRAdapter adapter;
    private TextView title;
    private GetRightsRecord getRightsRecord = new GetRightsRecord();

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
        return R.layout.activity_member_equity_record;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("我的权益记录");
        StatusBarUtil.immersive(this);//透明状态栏
        StatusBarUtil.setPaddingSmart(MemberEquityRecordActivity.this, $(R.id.act_mer_lly));
        StatusBarUtil.setPaddingSmart(MemberEquityRecordActivity.this, $(R.id.act_mer_fl));
        mListView = (ListView) $(R.id.act_mer_lv);
        mData = new ArrayList<>();
        adapter = new MemberEquityRAdapter(mData, this, R.layout.item_mera);
        // The empty view is shown while mData is empty, including before the reply arrives.
        mListView.setEmptyView($(R.id.act_me_empty));
        mListView.setAdapter(adapter);
        title = (TextView) $(R.id.act_mer_rxtx);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The back icon is set again on every onStart.
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int p, long l) {
                Intent detail =  new Intent(MemberEquityRecordActivity.this,EquityRecordDetailsActivity.class);
                Bundle bundle = new Bundle();
                // No header views are added, so the click position indexes mData directly.
                bundle.putString("id",mData.get(p).getId());
                detail.putExtras(bundle);
                startActivity(detail);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        getRightsRecord.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        request("https://www.app.example/JSCM/index.php?m=App&c=APIUsers",getRightsRecord);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getRightsRecord.getA())){
            GetRightsRecordBean getRightsRecordBean = gson.fromJson(conent, GetRightsRecordBean.class);
            // Records are appended, and the count in the title is the size of the whole list. For
            // example, 5 returned records give "…年享受权益服务共计5次".
            mData.addAll(getRightsRecordBean.getData().getRoot());
            // The server's nowYear is used when present. Otherwise the device's current year from
            // getYear is used.
            if (getRightsRecordBean.getData().getNowYear() != null) {
                title.setText(getRightsRecordBean.getData().getNowYear() + "年享受权益服务共计" + mData.size() + "次");
            }else {
                title.setText(getYear() + "年享受权益服务共计" + mData.size() + "次");
            }
            adapter.notifyDataSetChanged();
        }
    }

    private class MemberEquityRAdapter extends MyBaseAdapter<GetRightsRecordBean.DataBean.RootBean>{

        public MemberEquityRAdapter(List<GetRightsRecordBean.DataBean.RootBean> list, Context context, int id) {
            super(list, context, id);
        }

        @Override
        public void setData(ViewHolder viewHolder, int p) {

            TextView title = (TextView)viewHolder.findViewById(R.id.item_mera_title_txt);
            ImageView img = (ImageView)viewHolder.findViewById(R.id.item_mera_title_img);
            // Order status "-20" (expired icon) takes precedence over isUse. After that, isUse "1"
            // and "0" pick the used and unused icons, and any other value sets no image.
            if (mData.get(p).getOrderStatus().equals("-20")){
                img.setImageResource(R.drawable.yiguoqi);
            }else if (mData.get(p).getIsUse().equals("1")){
                img.setImageResource(R.drawable.yishiyong);
            }else if(mData.get(p).getIsUse().equals("0")){
                img.setImageResource(R.drawable.weishiyongimg);
            }
            title.setText(mData.get(p).getRightsContent());
            // The expiry line is written only for order type "1" and cleared otherwise.
            TextView time = (TextView) viewHolder.findViewById(R.id.item_mera_time_txt);
            if (mData.get(p).getOrderType().equals("1")){
                time.setText("有效期至："+mData.get(p).getOverdueTime());
            }else {
                time.setText("");
            }

        }
    }

    /**
     * Returns the current year as four digits, formatted in the device's default time zone and
     * locale. A new formatter is created on each call.
     */
    public static String getYear() {
        long time = System.currentTimeMillis();
        final SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date d1 = new Date(time);
        return format.format(d1);
    }
}
