/*
 * Lists the user's saved addresses so one can be picked and returned to the caller. initView
 * builds the list, binds ReceiveAddressAdapter to the shared data list and requests addresses with
 * the stored token. requestSuccess replaces the list contents in place. The toolbar subtitle opens
 * EditAddressActivity to add an address, and a result code of 1 from it triggers a reload. Tapping
 * a row's checkbox sends that address back with result code 1 and closes the screen.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.address.GetUserAddress;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.AddressDetailsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.setpersion.EditAddressActivity;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity {

    private ListView mListView;
    private TextView empty;
    /**
     * The same list instance is given to the adapter and read by setData. It is refilled and never
     * replaced, so both always see the current rows.
     */
    private List<AddressDetailsBean.DataBean> data;
    private ReceiveAddressAdapter adapter;
    /**
     * Its tokenId is set once in initView and reused by the reload in onActivityResult.
     */
    private GetUserAddress getUserAddress = new GetUserAddress();

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_subtitle:
                Intent intent = new Intent(new Intent(this, EditAddressActivity.class));
                Bundle bundle = new Bundle();
                // An empty id is passed when opening the editor for a new address.
                bundle.putString("id", "");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, so any child that finishes with code 1
        // causes a refetch.
        if (resultCode == 1) {
            request("https://www.app-host.example/JSCM/index.php?m=App&c=APIPublic", getUserAddress);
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
    public int bindLayout() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("选择地址");
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, $(R.id.act_select_add_lly));
        mListView = $(R.id.act_lv_select_address);
        empty = $(R.id.act_rece_empty_view);
        // The empty view shows whenever the list has no rows, including before the first response
        // arrives.
        mListView.setEmptyView(empty);
        data = new ArrayList<>();
        adapter = new ReceiveAddressAdapter(data, this, R.layout.item_receive_address);
        mListView.setAdapter(adapter);
        getUserAddress.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        request("https://www.app-host.example/JSCM/index.php?m=App&c=APIPublic", getUserAddress);
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setText("新增");
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getUserAddress.getA())) {
            AddressDetailsBean address = gson.fromJson(conent, AddressDetailsBean.class);
            // Clearing before adding keeps rows from doubling up across reloads. A null getData()
            // would throw at addAll.
            data.clear();
            data.addAll(address.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setListener() {
        getSubTitle().setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private class ReceiveAddressAdapter extends MyBaseAdapter<AddressDetailsBean.DataBean> {
        public ReceiveAddressAdapter(List<AddressDetailsBean.DataBean> list, Context context, int resource) {
            super(list, context, resource);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // Reads from the activity's list directly rather than through the adapter, which works
            // because both hold the same instance.
            final AddressDetailsBean.DataBean dataBean = SelectAddressActivity.this.data.get(position);
            // A null name, phone or address clears the view's text.
            if (dataBean.getUserName() != null) {
                TextView text = viewHolder.findViewById(R.id.item_receive_add_name_txt);
                text.setText(dataBean.getUserName());
            } else {
                TextView text = viewHolder.findViewById(R.id.item_receive_add_name_txt);
                text.setText("");
            }
            if (dataBean.getUserPhone() != null) {
                TextView text = viewHolder.findViewById(R.id.item_receive_add_phone_txt);
                text.setText(dataBean.getUserPhone());

            } else {
                TextView text = viewHolder.findViewById(R.id.item_receive_add_phone_txt);
                text.setText("");
            }
            // The address shows only when both parts are present. An isDefault of "1" prefixes an
            // orange [默认] tag rendered through Html.fromHtml, and "0" shows plain text. Any other
            // value leaves the view's text as it was, and a null isDefault throws.
            if (dataBean.getAreaName() != null && dataBean.getAddress() != null) {
                String address = dataBean.getAreaName() + dataBean.getAddress();
                if (dataBean.getIsDefault().equals("1")) {
                    String htmlText = "<font color='#FF5a00'>[默认]</font>" + address;
                    TextView text = viewHolder.findViewById(R.id.item_receive_add_address_txt);
                    text.setText(Html.fromHtml(htmlText));
                } else if (dataBean.getIsDefault().equals("0")) {
                    TextView text = viewHolder.findViewById(R.id.item_receive_add_address_txt);
                    text.setText(address);
                }

            } else {
                TextView text = viewHolder.findViewById(R.id.item_receive_add_address_txt);
                text.setText("");
            }


            CheckBox cb = viewHolder.findViewById(R.id.item_receive_add_cb);
            // A new listener is attached on every bind, so a reused row view always returns the
            // bean of its current position.
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("id", dataBean.getId());
                    // The returned address joins the area name and the street address with the
                    // same concatenation as the display, but without the default tag.
                    intent.putExtra("address", dataBean.getAreaName() + dataBean.getAddress());
                    intent.putExtra("userName",dataBean.getUserName());
                    intent.putExtra("userPhone",dataBean.getUserPhone());
                    // Result code 1 carries the selection back, and finish() closes the picker
                    // right after.
                    setResult(1, intent);
                    finish();
                }
            });

        }
    }
}
