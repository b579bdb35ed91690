/*
 * Shows the signed-in user's invoice titles in a swipeable list and lets the user delete one, make
 * one the default, open its details or add a new one. Three request objects share one endpoint,
 * and requestSuccess tells their responses apart by checking whether the url contains each
 * object's getA() value. The title list is fetched in initView. It is fetched again after every
 * successful delete or set-default, and whenever a screen started with request code 1 returns
 * result code 1. The list field is the adapter's backing list, so it is cleared and refilled in
 * place rather than replaced.
 */
package com.evteto.changmao.chebangyang.module.person.e_invoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.invoice.DelInvoice;
import com.evteto.changmao.chebangyang.api.invoice.GetInvoiceTitleList;
import com.evteto.changmao.chebangyang.api.invoice.SetDefaultInvoi;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.bean.GetInvoiceListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发票一览
 */

public class AddElectHeadFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Shown in place of the RecyclerView when the fetched list has zero titles.
     */
    private TextView empty;
    private RecyclerView recyclerView;
    private ElectronicInvoiceHeaderAdapter adapter;
    private Button add;
    /**
     * Backing list handed to the adapter in initView; it must be changed in place (clear then
     * addAll) and followed by notifyDataSetChanged, or the adapter keeps showing old rows.
     */
    private List<GetInvoiceListBean.DataBean> list;
    /**
     * Each request object is created once and reused; its tokenId and id fields are overwritten
     * before every send.
     */
    private GetInvoiceTitleList getInvoiceList = new GetInvoiceTitleList();
    private SetDefaultInvoi setDefaultInvoi = new SetDefaultInvoi();
    private DelInvoice delInvoice = new DelInvoice();
    /**
     * Last parsed list response; onItemClick reads ids from it, which lines up with list positions
     * only because list is refilled from this same data.
     */
    private GetInvoiceListBean getInvoiceListBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_add_elect_head;
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        // Callbacks from the adapter rows; each position indexes into list as it was at the last
        // refresh.
        ElectronicInvoiceHeaderAdapter.Revise revise = new ElectronicInvoiceHeaderAdapter.Revise() {
            @Override
            public void delete(int position) {//删除发票抬头
                // The token is read from shared preferences on each call instead of being cached.
                delInvoice.tokenId = SharedPreferencesUtils.getTokenId(getContext());
                delInvoice.invoiceTitleId = list.get(position).getInvoiceTitleId();
                // The row is not removed locally; it disappears only when the success handler
                // re-fetches the list.
                request("https://www.invoice-service.example/api/index.php?m=App&c=APIUsers", delInvoice);
            }

            @Override
            public void setDefault(int position) {//设置默认发票抬头
                setDefaultInvoi.tokenId = SharedPreferencesUtils.getTokenId(getContext());
                setDefaultInvoi.invoiceTitleId = list.get(position).getInvoiceTitleId();
                request("https://www.invoice-service.example/api/index.php?m=App&c=APIUsers", setDefaultInvoi);
            }

            @Override
            public void onItemClick(int position) {//查看发票抬头详情
                Intent intent = new Intent(getContext(), ElectronInvoiceContentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("invoiceId", getInvoiceListBean.getData().get(position).getInvoiceTitleId());
                intent.putExtras(bundle);
                // Request code 1: the details screen finishes with result 1 after a successful
                // edit, and onActivityResult then reloads the list.
                startActivityForResult(intent, 1);
            }
        };
        add = (Button) findViewById(R.id.add_xinzeng_invoice_head);
        empty = (TextView) findViewById(R.id.empty_view_fapiao);
        recyclerView = (RecyclerView) findViewById(R.id.ele_inc_act_lv);
        // Created before the adapter, because the adapter is given this same list object.
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Needed for the swipe gesture that reveals the delete and set-default actions on a row.
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));//实现删除逻辑
        adapter = new ElectronicInvoiceHeaderAdapter(revise, getContext(), list);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        //进行数据初始化
        getInvoiceList.tokenId = SharedPreferencesUtils.getTokenId(getContext());
        // First load; the list stays empty and no empty view is shown until this response arrives.
        request("https://www.invoice-service.example/api/index.php?m=App&c=APIUsers", getInvoiceList);
    }

    @Override
    protected void setListener() {
        super.setListener();
        add.setOnClickListener(this);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Responses are matched by url substring, so each branch below runs only for its own
        // request type.
        if (url.contains(getInvoiceList.getA())) {
            getInvoiceListBean = gson.fromJson(conent, GetInvoiceListBean.class);
            list.clear();
            list.addAll(getInvoiceListBean.getData());
            adapter.notifyDataSetChanged();
            // Example: a response with an empty data array leaves size 0, so the list is hidden
            // and the empty text is shown; one or more titles reverses that.
            if (list.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }
        }
        // Shows the server's msg and re-fetches so the changed default shows. If the JSON has no
        // "msg", the exception also skips the refresh.
        if (url.contains(setDefaultInvoi.getA())) {
            String msg;
            try {
                JSONObject object = new JSONObject(conent);
                msg = object.getString("msg");
                Utils.showShortToast(getContext(), msg);
                request("https://www.invoice-service.example/api/index.php?m=App&c=APIUsers", getInvoiceList);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Same handling as set-default: toast the server message, then reload the list.
        if (url.contains(delInvoice.getA())) {
            String msg;
            try {
                JSONObject object = new JSONObject(conent);
                msg = object.getString("msg");
                Utils.showShortToast(getContext(), msg);
                request("https://www.invoice-service.example/api/index.php?m=App&c=APIUsers", getInvoiceList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void flagFailed(String url, String content) {
        super.flagFailed(url, content);
        // Only failures of the list request are reported to the user.
        if (url.contains(getInvoiceList.getA())) {
            try {
                String msg;
                JSONObject object = new JSONObject(content);
                msg = object.getString("msg");
                Utils.showShortToast(getContext(), msg);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_xinzeng_invoice_head:
                startActivityForResult(new Intent(getContext(), AddElectHeaderActivity.class), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the add form and the details screen set result 1 only after a successful save;
        // pressing back gives RESULT_CANCELED (0), so nothing is reloaded.
        if (requestCode == 1 && resultCode == 1) {
            request("https://www.invoice-service.example/api/index.php?m=App&c=APIUsers", getInvoiceList);
        }
    }
}
