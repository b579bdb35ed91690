/*
 * Shows the user's messages in a paged LoadListView and lets them open one or delete the ones they
 * have checked. getMessagesList carries the tokenId and currPage. onLoad moves to the next page,
 * while a full refresh resets it to 1 and sets isClean, so the next list reply, or empty reply,
 * clears messagesList first. Each message's checked state is kept on its bean (isSelect) and
 * toggled by the row checkbox. The toolbar delete joins the checked ids and sends DelMessages
 * after confirmation; success reloads from page 1. Opening an unread message sets isNeedReView so
 * that returning from details reloads the list.
 */
package com.evteto.changmao.chebangyang.module.person.news;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.news.DelMessages;
import com.evteto.changmao.chebangyang.api.news.GetMessagesList;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetMessagesListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity implements LoadListView.IloadInterface {
    private LoadListView mListView;
    private NewsAdapter adapter;
    private View emptyView;
    private GetMessagesList getMessagesList = new GetMessagesList();
    private List<GetMessagesListBean.DataBean.RootBean> messagesList;
    /**
     * Set just before a page-1 reload and cleared by the first list reply that uses it; that is
     * how a refresh replaces rows while paging appends them.
     */
    private boolean isClean = false;   // 是否需要清空消息列表
    private DelMessages delMessages = new DelMessages();
    private boolean isNeedReView = false;   // 从详情返回时是否需要更新消息列表


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_subtitle:
                // True once at least one message is checked; with none checked the user gets a
                // toast and no dialog.
                boolean isselect = false;
                // 这是要删除的ids
                final StringBuffer ids = new StringBuffer();
                final List<String> idsList = new ArrayList<>();
                for (int i = 0; i < messagesList.size(); i++) {
                    if (messagesList.get(i).isSelect()) {    // 收集要删除的消息的ids
                        idsList.add(messagesList.get(i).getId());
                        isselect = true;
                    }
                }

                if (!isselect) {
                    Utils.showShortToast(this, "请选择要删除的消息！");
                    return;
                }

                CommomDialog dialog = new CommomDialog(this, R.style.dialog, "您确认要删除这些信息？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm){
                            // Joins the ids with commas and no trailing comma, e.g.
                            // ["12","15","20"] becomes "12,15,20".
                            for (int i = 0; i < idsList.size(); i++) {
                                if (i == idsList.size() - 1)     // 最后一个消息后面不用加间隔
                                    ids.append(idsList.get(i));
                                else
                                    ids.append(idsList.get(i) + ",");
                            }

                            delMessages.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                            delMessages.ids = ids.toString();
                            // Success is handled in requestSuccess, which shows a toast and
                            // reloads page 1.
                            request("https://www.carclub.example/JSCM/index.php?m=App&c=APIPublic", delMessages);

                            dialog.dismiss();
                        }
                    }
                }).setTitle("重要提示");
                dialog.show();


                break;
        }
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
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_news;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("我的消息");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setText("删除");

        mListView = $(R.id.pull_to_refresh_act_news);
        emptyView = $(R.id.emptyview);
        mListView.setEmptyView(emptyView);
        messagesList = new ArrayList<>();
        adapter = new NewsAdapter(messagesList, this, R.layout.item_news_act_lv);
        mListView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        // Registers this activity for the list's load-more callbacks (onLoad).
        mListView.setInterface(this);
        getSubTitle().setOnClickListener(this);

        // 消息详情
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A position equal to the list size is past the last message, so it is skipped
                // before get(position) is called.
                if (position != messagesList.size()) {
                    Intent intent = new Intent(NewsActivity.this, NewsDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", messagesList.get(position).getId());     // id值
                    // Only opening an unread message ("0") asks for a reload on return; the
                    // details screen's result code is not checked.
                    if (messagesList.get(position).getMsgStatus().equals("0"))     // 0显示未读，1显示已读
                        isNeedReView = true;
                    else
                        isNeedReView = false;
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && isNeedReView) {     // 详情请求回来
            getMessagesList.currPage = 1;
            isClean = true;
            request("https://www.carclub.example/JSCM/index.php?m=App&c=APIPublic", getMessagesList);
            // Resets the list's loading state right after the reload request is sent.
            mListView.loadComplete();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The token is set once here; later list and paging requests reuse the same object.
        getMessagesList.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
        getMessagesList.currPage = 1;
        request("https://www.carclub.example/JSCM/index.php?m=App&c=APIPublic", getMessagesList);

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getMessagesList.getA())) {
            GetMessagesListBean getMessagesListBean = gson.fromJson(conent, GetMessagesListBean.class);
            mListView.loadComplete();
            // When the reply's current page equals the total page count (e.g. page 3 of 3),
            // loadOver stops further load-more calls.
            if (getMessagesListBean.getData().getCurrPage() == getMessagesListBean.getData().getTotalPage()) {       // 当前页等于总共页数，设置加载完毕
                mListView.loadOver();
            }
            // The clear comes after the paging checks and before addAll, so a refresh shows only
            // the new page-1 rows.
            if (isClean) {      // 是否需要清空消息列表
                messagesList.clear();
                isClean = false;
            }

            messagesList.addAll(getMessagesListBean.getData().getRoot());
            adapter.notifyDataSetChanged();
        } else if (url.contains(delMessages.getA())) {
            Utils.showShortToast(this, "删除成功");
            // 删除成功，刷新列表
            isClean = true;
            getMessagesList.currPage = 1;
            request("https://www.carclub.example/JSCM/index.php?m=App&c=APIPublic", getMessagesList);

        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // An empty list reply clears the rows only when a refresh is pending; an empty later page
        // leaves the rows already shown.
        if (url.contains(getMessagesList.getA())) {
            if (isClean) {      // 是否需要清空消息列表
                messagesList.clear();
                isClean = false;
            }
            adapter.notifyDataSetChanged();
        }
    }

// 加载下一页
    @Override
    public void onLoad() {
        // Moves to the next page and requests it; with isClean false, requestSuccess appends the
        // new rows.
        getMessagesList.currPage++;
        request("https://www.carclub.example/JSCM/index.php?m=App&c=APIPublic", getMessagesList);
    }

    @Override
    public void onRefreshLayout(boolean isScroll) {

    }

    // 重写adapter
    class NewsAdapter extends MyBaseAdapter<GetMessagesListBean.DataBean.RootBean> {
        public NewsAdapter(List<GetMessagesListBean.DataBean.RootBean> list, Context context, int resid) {
            super(list, context, resid);
        }

        @Override
        public void setData(ViewHolder holder, final int position) {
            // Read ("1") shows the grey icon, a visible checkbox and hint-coloured text. Unread
            // ("0") hides the checkbox, so only read messages can be ticked from the row. Any
            // other status leaves the row's views as they were.
            if (messagesList.get(position).getMsgStatus().equals("1")) {         // 显示已读
                ((ImageView) holder.findViewById(R.id.item_news_img)).setImageResource(R.drawable.xiaoxi_false);
                ((CheckBox) holder.findViewById(R.id.checkbox_item_news)).setVisibility(View.VISIBLE);
                ((TextView) holder.findViewById(R.id.item_news_content_txt)).setTextColor(getResources().getColor(R.color.color_text_gray_hint));

            } else if (messagesList.get(position).getMsgStatus().equals("0")) {       // 显示未读
                ((ImageView) holder.findViewById(R.id.item_news_img)).setImageResource(R.drawable.xiaoxi_true);
                ((CheckBox) holder.findViewById(R.id.checkbox_item_news)).setVisibility(View.INVISIBLE);
                ((TextView) holder.findViewById(R.id.item_news_content_txt)).setTextColor(getResources().getColor(R.color.color_text_gray));
            }

            // 设置消息内容
            ((TextView) holder.findViewById(R.id.item_news_content_txt)).setText(messagesList.get(position).getMsgContent());
            // 设置是否选中
            ((CheckBox) holder.findViewById(R.id.checkbox_item_news)).setChecked(messagesList.get(position).isSelect());
            // 设置是否选中的点击事件
            ((CheckBox) holder.findViewById(R.id.checkbox_item_news)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the bean's flag and rebinds, so the checkbox always shows the model
                    // state that widgetClick reads when collecting ids.
                    messagesList.get(position).setSelect(!messagesList.get(position).isSelect());
                    adapter.notifyDataSetChanged();
                }
            });

        }
    }
}
