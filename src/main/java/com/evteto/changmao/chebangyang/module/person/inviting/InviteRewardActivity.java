/*
 * Shows the signed-in user's reward records in a list. initView creates an empty list, binds it to
 * the ListView through the adapter with an empty-state view, puts the stored token on the request
 * object and sends it. requestSuccess parses the reply and replaces the list contents in place,
 * then refreshes the adapter. Each row is filled by reading the activity's own list field, which
 * is the same instance given to the adapter.
 */
package com.evteto.changmao.chebangyang.module.person.inviting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.showMyReward.ShowMyReward;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.ShowMyRewardBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class InviteRewardActivity extends BaseActivity {

    /**
     * Bound in initView; shows the empty TextView whenever the adapter has no rows, which includes
     * the time before the reply arrives.
     */
    private ListView mListView;
    /**
     * Shared by the activity and the adapter: the adapter's constructor receives this instance,
     * and setData reads rows back through this field. The field is never reassigned after
     * initView, so both always see the same list.
     */
    private List<ShowMyRewardBean.DataBean> list;
    private TextView empty;
    private MyInviteRewardAdapter adapter;
    /**
     * Request object created with the activity. Its tokenId is set just before sending, and its
     * getA value is used to recognise this request's reply in requestSuccess.
     */
    private ShowMyReward showMyReward = new ShowMyReward();

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steep status bar flag is set ahead of super.onCreate, so the base class's creation
        // step already sees it.
        setSteepStatusBar(true);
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
        return R.layout.activity_invite_reward;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("我的奖励");
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, getToolbar());
        mListView = (ListView) $(R.id.act_invite_reward_lv);
        empty = (TextView) $(R.id.empty_reword_view);
        list = new ArrayList<>();
        // The ListView hides itself and shows the empty text while the adapter reports no items,
        // so a reply with no records shows the empty message.
        mListView.setEmptyView(empty);
        adapter = new MyInviteRewardAdapter(list,this,R.layout.item_act_show_reward);
        mListView.setAdapter(adapter);
        // The token comes from shared preferences and is saved by the login flows when a login
        // succeeds.
        showMyReward.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        request("https://www.service.example/JSCM/index.php?m=App&c=APIUsers", showMyReward);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // requestSuccess can receive replies for any URL this activity requested, so only a URL
        // containing this request's getA value is parsed as reward data.
        if(url.contains(showMyReward.getA())){
            ShowMyRewardBean showMyRewardBean = gson.fromJson(conent,ShowMyRewardBean.class);
            // Clearing and refilling keeps the same list object, so the adapter and setData see
            // the new rows without a new adapter. addAll throws NullPointerException if getData
            // returns null.
            list.clear();
            list.addAll(showMyRewardBean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Adapter that binds one reward record per row: time, reward name and reward value, each
     * written into its own TextView.
     */
    private class MyInviteRewardAdapter extends MyBaseAdapter<ShowMyRewardBean.DataBean>{

        public MyInviteRewardAdapter(List<ShowMyRewardBean.DataBean> list, Context context, int layoutId) {
            super(list, context, layoutId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int i) {
            // Reads the row from the activity's field rather than from the adapter, which works
            // because both hold the same list instance.
            ShowMyRewardBean.DataBean dataBean = InviteRewardActivity.this.list.get(i);
            TextView timeTxt = (TextView) viewHolder.findViewById(R.id.item_act_reword_time_txt);
            timeTxt.setText(dataBean.getCreateTime());
            TextView nameTxt = (TextView) viewHolder.findViewById(R.id.item_act_reword_name_txt);
            nameTxt.setText(dataBean.getRewardName());
            TextView valueTxt = (TextView) viewHolder.findViewById(R.id.item_act_reword_value_txt);
            valueTxt.setText(dataBean.getRewardValue());
        }
    }
}
