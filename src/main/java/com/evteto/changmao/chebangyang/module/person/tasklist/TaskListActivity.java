/*
 * Member task screen: lists tasks grouped by type, lets the user claim rewards, and starts the
 * action each task needs. initView builds the list, its header, the adapter over the shared list
 * field and the sign-in dialog. onStart then fetches the task list every time the screen becomes
 * visible. requestSuccess picks a branch by checking which request's action string the response
 * key contains. Task-list results replace and sort the list, reward claims show a toast and fetch
 * again, and sign-in results fill and show the dialog. Row buttons call back into request,
 * startActivity or finish on this activity.
 */
package com.evteto.changmao.chebangyang.module.person.tasklist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.showMyReward.GetReward;
import com.evteto.changmao.chebangyang.api.showMyReward.GetTaskList;
import com.evteto.changmao.chebangyang.api.userSignIn.UserSignIn;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetTaskListBean;
import com.evteto.changmao.chebangyang.bean.UserSignInBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.inviting.InvitingFriendsActivity;
import com.evteto.changmao.chebangyang.module.person.mycar.GarageActivity;
import com.evteto.changmao.chebangyang.module.person.setpersion.ReceivingAddressActivity;
import com.evteto.changmao.chebangyang.module.person.setpersion.SetPersonActivity;
import com.evteto.changmao.chebangyang.module.person.userPayPwd.SetPayPwdActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.utils.roundview.RoundFrameLayout;
import com.evteto.changmao.chebangyang.utils.roundview.RoundViewDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskListActivity extends BaseActivity {

    private ListView mListView;
    /**
     * The adapter is built around this same list instance, so requestSuccess must change it in
     * place (clear and addAll), not replace it.
     */
    private List<GetTaskListBean.DataBean.ListBean> list;
    private MyTaskListAdapter adapter;

    private GetTaskList getTaskList = new GetTaskList();
    /**
     * One claim request object is reused; each claim click overwrites its taskId and tokenId
     * before sending.
     */
    private GetReward getReward = new GetReward();
    private UserSignIn userSignIn = new UserSignIn();
    private View head;
    private Dialog dialog;
    private TextView signTxt;
    /**
     * Content view of the sign-in dialog, kept so setListener can attach the tap-to-close handler
     * to it.
     */
    private View view1;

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
        return R.layout.activity_task_list;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("会员任务");
        mListView = (ListView) $(R.id.act_task_list_lv);
        list = new ArrayList<>();
        // The header occupies the first ListView row, but the adapter's positions still start at 0
        // with the first task.
        head = LayoutInflater.from(this).inflate(R.layout.head_act_task,null);
        mListView.addHeaderView(head);
        adapter = new MyTaskListAdapter(list, this, R.layout.item_task_lv);
        mListView.setAdapter(adapter);
        // The token is read once here, so a token change while this screen is alive is not seen by
        // the task-list request.
        getTaskList.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
        view1 = LayoutInflater.from(this).inflate(R.layout.dialog_sign_view,null);
        signTxt = view1.findViewById(R.id.dialog_sign_txt);
        dialog = new Dialog(this, R.style.CenterDialogTheme);
        dialog.setContentView(view1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart means that returning from a screen opened by a task button reloads
        // finished and claimed states.
        request("https://www.carapp.example/api/index.php?m=App&c=APIUserTask",getTaskList);
    }

    @Override
    protected void requestSuccess(String a, String res) {
        super.requestSuccess(a, res);
        if (a.contains(getTaskList.getA())){
            //任务列表
            GetTaskListBean getTaskListBean = gson.fromJson(res, GetTaskListBean.class);
            list.clear();
            list.addAll(getTaskListBean.getData().getList());
            // Any type other than "1" sorts ascending, so "2" orders task types 1, 2, 3. The raw
            // Comparator is accepted by Collections.sort with an unchecked warning.
            Comparator c = new TaskListComparatpor("2");//升序排列
            // Collections.sort is stable, so tasks of one type keep the server's order. The
            // adapter's group titles depend on equal types being adjacent after this sort.
            Collections.sort(list,c);
            adapter.notifyDataSetChanged();
        }else if (a.contains(getReward.getA())){
            //领取积分成功
            try {
                JSONObject jsonObject = new JSONObject(res);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this,msg);
                // The list is fetched again after a claim so the claimed row's button changes to
                // the claimed state.
                request("https://www.carapp.example/api/index.php?m=App&c=APIUserTask",getTaskList);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if (a.contains(userSignIn.getA())){
            // The message is only built when the dialog is not already showing, so a repeated
            // sign-in response does not rewrite an open dialog.
            if (dialog==null||!dialog.isShowing()){
                dialog.show();
                UserSignInBean userSignInBean = gson.fromJson(res, UserSignInBean.class);
                int today_score = userSignInBean.getToday_score() ;
                // today_grow arrives as a string; a non-numeric value makes parseInt throw
                // NumberFormatException.
                int today_grow = Integer.parseInt(userSignInBean.getToday_grow()) ;
                String content = "恭喜你连续签到"+userSignInBean.getToday_continuous()+"天,获得";
                // Zero amounts are left out. For example, a streak of 3, score 5 and growth 0
                // gives "恭喜你连续签到3天,获得5点积分"; if both amounts are 0, the text ends at "获得".
                if (today_score!=0) {
                    content = content + today_score + "点积分";
                }
                if (today_grow!=0) {
                    content = content + "成长值" + today_grow;
                }
                signTxt.setText(content);
            }
        }

    }

    @Override
    public void setListener() {
        // Tapping anywhere on the dialog content closes it and fetches the list again, so the
        // sign-in task shows as finished.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog!=null&&dialog.isShowing()){
                    dialog.dismiss();
                    request("https://www.carapp.example/api/index.php?m=App&c=APIUserTask",getTaskList);
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void getEmptyData(String a, String res) {
        super.getEmptyData(a, res);
        if (a.contains(userSignIn.getA())){
            //签到
            try {
                JSONObject jsonObject = new JSONObject(res);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(getApplicationContext(),msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    private class MyTaskListAdapter extends MyBaseAdapter<GetTaskListBean.DataBean.ListBean>{
        public MyTaskListAdapter(List<GetTaskListBean.DataBean.ListBean> list,Context context,int layout) {
            super(list,context,layout);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            final GetTaskListBean.DataBean.ListBean listBean = list.get(position);

            // A group title shows on the first row and wherever the task type differs from the
            // previous row. For example, types [1,1,2] show titles at positions 0 and 2 only. Both
            // VISIBLE and GONE are set because rows are recycled.
            if (position==0){
                viewHolder.findViewById(R.id.item_task_title_lly).setVisibility(View.VISIBLE);
            }else  if (listBean.getTaskType()==list.get(position-1).getTaskType()){
                viewHolder.findViewById(R.id.item_task_title_lly).setVisibility(View.GONE);
            }else {
                viewHolder.findViewById(R.id.item_task_title_lly).setVisibility(View.VISIBLE);
            }
            // Titles exist only for types 1, 2 and 3.
            if (listBean.getTaskType()==1){
                //每日任务
                ((TextView) viewHolder.findViewById(R.id.item_task_title_txt)).setText("每日任务");
            }else if (listBean.getTaskType()==2){
                //新手任务
                ((TextView) viewHolder.findViewById(R.id.item_task_title_txt)).setText("新手任务");
            }else if (listBean.getTaskType()==3){
                //下单任务
                ((TextView) viewHolder.findViewById(R.id.item_task_title_txt)).setText("下单任务");
            }

            ((TextView) viewHolder.findViewById(R.id.item_task_name_txt)).setText(listBean.getTaskDescribe());
            StringBuffer stringBuffer = new StringBuffer();
            // Reward text, for example: score "10" with growth "5" gives "10积分和5成长值"; with growth
            // "0" or null it gives "10积分".
            if (listBean.getRewardScore()!=null){
                stringBuffer.append(listBean.getRewardScore()+"积分");
            }
            if (listBean.getRewardGrowth()!=null&&!listBean.getRewardGrowth().equals("0")){
                stringBuffer.append("和"+listBean.getRewardGrowth()+"成长值");
            }
            ((TextView) viewHolder.findViewById(R.id.item_task_result_txt)).setText(stringBuffer.toString());

            RoundFrameLayout roundFrameLayout = (RoundFrameLayout) viewHolder.findViewById(R.id.item_task_rou_fly);
            RoundViewDelegate delegate = roundFrameLayout.getDelegate();
            // Three button states: finished and claimed (grey), finished but not claimed (green),
            // and not finished (yellow).
            if (listBean.getIsFinish().equals("1") ){
                //已完成
                if (listBean.getIsReceive().equals("1")) {
                    //已领取积分
                    delegate.setBackgroundColor(getResources().getColor(R.color.ffbbbbbb));
                    ((Button)viewHolder.findViewById(R.id.item_task_btn)).setText("已领取");
                }else {
                    //未领取积分
                    delegate.setBackgroundColor(getResources().getColor(R.color.ff29a000));
                    ((Button) viewHolder.findViewById(R.id.item_task_btn)).setText("立即领取");
                }
            }else {
                //未完成
                delegate.setBackgroundColor(getResources().getColor(R.color.Yellow));
                ((Button) viewHolder.findViewById(R.id.item_task_btn)).setText("前往完成");
            }

            //任务图标
            loadOnRoundImage("https://www.carapp.example/api/"+listBean.getTaskThums(),(ImageView) viewHolder.findViewById(R.id.item_task_img));

            ((Button)viewHolder.findViewById(R.id.item_task_btn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A finished task sends a claim only when isReceive is "0"; a finished task
                    // that is already claimed ignores the click.
                    if (listBean.getIsFinish().equals("1")){
                        //任务已完成
                        if (listBean.getIsReceive().equals("0")){
                            //积分未领取
                            getReward.taskId = listBean.getId();
                            getReward.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                            request("https://www.carapp.example/api/index.php?m=App&c=APIUserTask",getReward);
                        }
                    }else {//任务未完成
                        // Unfinished tasks branch on getTaskId, not getId. 1 sends the sign-in
                        // request. 2 to 5 and 12 open screens. 6 and 8 to 11 store main position 0
                        // and finish. 13 and 14 store position 2 and finish. 7 only finishes, and
                        // other ids do nothing.
                        switch (listBean.getTaskId()) {
                            case 1:
                                //每日签到
                                userSignIn.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                                request("https://www.carapp.example/api/index.php?m=App&c=APIUsers", userSignIn);
                                break;
                            case 2:
                                //编辑个人信息
                                startActivity(SetPersonActivity.class);
                                break;
                            case 3:
                                //设置支付密码
                                startActivity(SetPayPwdActivity.class);
                                break;
                            case 4:
                                //设置收货地址
                                startActivity(ReceivingAddressActivity.class);
                                break;
                            case 5:
                                //跳转到车库
                                startActivity(GarageActivity.class);
                                break;
                            case 6:
                                SharedPreferencesUtils.putMainPosition(getApplication(),0);
                                finish();
                                break;
                            case 7:
                                finish();
                                break;
                            case 8:
                                SharedPreferencesUtils.putMainPosition(getApplication(),0);
                                finish();
                                break;
                            case 9:
                                SharedPreferencesUtils.putMainPosition(getApplication(),0);
                                finish();
                                break;
                            case 10:
                                SharedPreferencesUtils.putMainPosition(getApplication(),0);
                                finish();
                                break;
                            case 11:
                                SharedPreferencesUtils.putMainPosition(getApplication(),0);
                                finish();
                                break;
                            case 12:
                                //邀请好友
                                startActivity(InvitingFriendsActivity.class);
                                break;
                            case 13:
                                SharedPreferencesUtils.putMainPosition(getApplication(),2);
                                finish();
                                break;
                            case 14:
                                SharedPreferencesUtils.putMainPosition(getApplication(),2);
                                finish();
                                break;

                        }
                    }

                }
            });
        }
    }
    /**
     * Orders tasks by the int task type using subtraction: type "1" gives descending order and any
     * other type ascending.
     */
    private class TaskListComparatpor implements Comparator<GetTaskListBean.DataBean.ListBean> {
        private String type ;
        public TaskListComparatpor(String type){
            this.type = type ;
        }

        @Override
        public int compare(GetTaskListBean.DataBean.ListBean o1, GetTaskListBean.DataBean.ListBean o2) {
            if (type.equals("1")){//类型"1"为降序，其他为升序

                return o2.getTaskType() - o1.getTaskType();
            }else {
                return o1.getTaskType() - o2.getTaskType();
            }

        }
    }
}
