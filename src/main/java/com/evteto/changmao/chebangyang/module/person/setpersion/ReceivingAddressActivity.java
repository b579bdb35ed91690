/*
 * Shows the user's delivery addresses in a list and lets them add, edit, delete or pick a default.
 * The list is fetched with the stored token when the view is built. It is fetched again after a
 * successful set-default or delete, and when an edit screen returns result code 1. Row controls in
 * the inner adapter call setDefault, delete and editor, which fill the shared request objects and
 * send them. requestSuccess and getEmptyData tell replies apart by testing the URL against each
 * request object's getA value.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.address.DelAddress;
import com.evteto.changmao.chebangyang.api.address.GetUserAddress;
import com.evteto.changmao.chebangyang.api.address.SetDefaultAddress;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.AddressDetailsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址界面
 */
public class ReceivingAddressActivity extends BaseActivity {
    private ListView mListView;
    private TextView empty;
    private TextView add_address_txt;
    /**
     * Holds the rows shown. It is created in initView and handed to the adapter, and afterwards
     * only cleared and refilled in place, so the adapter always sees this same list.
     */
    private List<AddressDetailsBean.DataBean> data;
    private ReceiveAddressAdapter adapter;
    /**
     * These request objects live as long as the screen; their tokenId and id fields are set before
     * a send and reused by later reloads.
     */
    private GetUserAddress getUserAddress = new GetUserAddress();
    private SetDefaultAddress setDefaultAddress = new SetDefaultAddress();
    private DelAddress delAddress = new DelAddress();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_receiving_address;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("我的地址");
        mListView = $(R.id.receive_act_address_lv);
        empty = $(R.id.act_rece_empty_view);
        // With no rows the list hides itself and the empty text view appears, which getEmptyData
        // relies on after clearing data.
        mListView.setEmptyView(empty);
        add_address_txt = $(R.id.add_address_txt);
        data = new ArrayList<>();
        adapter = new ReceiveAddressAdapter(data, this, R.layout.item_recevice_address_lv);
        mListView.setAdapter(adapter);
        // The token is set once here; resetView sends this same object again without refreshing
        // it.
        getUserAddress.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        request("https://www.shop.example/api/index.php?m=App&c=APIPublic", getUserAddress);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    public void setListener() {
        add_address_txt.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.add_address_txt:
                //添加新地址
                Intent intent = new Intent(new Intent(ReceivingAddressActivity.this, EditAddressActivity.class));
                Bundle bundle = new Bundle();
                bundle.putString("id", "");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested, so both add (request 1) and edit (request 2) reload the
        // list when the edit screen returns 1. Any other result leaves the list as it is.
        if (resultCode == 1) {
            resetView();
        }
    }

    /**
     * 刷新数据
     */
    private void resetView() {
        request("https://www.shop.example/api/index.php?m=App&c=APIPublic", getUserAddress);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);

        // The three checks are separate ifs rather than else-if, so a URL containing more than one
        // getA value is handled by each matching block.
        if (url.contains(getUserAddress.getA())) {
            AddressDetailsBean address = gson.fromJson(conent, AddressDetailsBean.class);
            data.clear();
            // The fetched rows replace the old ones instead of being appended, so a reload never
            // duplicates entries.
            data.addAll(address.getData());
            adapter.notifyDataSetChanged();
        }

        if (url.contains(setDefaultAddress.getA())) {
            try {
                JSONObject object = new JSONObject(conent);
                String msg = object.getString("msg");
                Utils.showShortToast(this, msg);
                // After a default change or a delete the list is fetched again, so labels and
                // removed rows follow the server's state rather than local edits.
                resetView();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (url.contains(delAddress.getA())) {
            try {
                JSONObject object = new JSONObject(conent);
                String msg = object.getString("msg");
                Utils.showShortToast(this, msg);
                resetView();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // An empty reply to set-default shows the message and rebinds the rows, so the checkbox
        // returns to the state the data holds.
        if (url.contains(setDefaultAddress.getA())) {
            // Rebinding runs before parsing, so the checkbox is reset even when the body has no
            // msg.
            adapter.notifyDataSetChanged();
            try {
                JSONObject object = new JSONObject(content);
                String msg = object.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (url.contains(getUserAddress.getA())) {
            try {
                JSONObject object = new JSONObject(content);
                String msg = object.getString("msg");
                Utils.showShortToast(this, msg);
                // Old rows are cleared so that a deleted last address does not stay on screen; the
                // empty view then shows.
                data.clear();
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    class ReceiveAddressAdapter extends MyBaseAdapter<AddressDetailsBean.DataBean> {


        public ReceiveAddressAdapter(List<AddressDetailsBean.DataBean> list, Context mContext, int AdapterLayout) {
            super(list, mContext, AdapterLayout);
        }

        @Override
        public void setData(final ViewHolder viewHolder, int position) {
            final AddressDetailsBean.DataBean dataBean = data.get(position);
            Button editor = (Button) viewHolder.findViewById(R.id.item_address_editor_btn);
            // Listeners are set again on every bind, so each captures the bean of the position
            // being bound now.
            editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor(dataBean.getId());
                }
            });

            Button delete = (Button) viewHolder.findViewById(R.id.item_address_delete_btn);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommomDialog dialog = new CommomDialog(ReceivingAddressActivity.this, R.style.dialog, "您确定要删除该收货地址吗！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only a confirmed dialog sends the delete and dismisses itself; a
                            // cancel does nothing in this listener.
                            if (confirm) {
                                delete(dataBean.getId());
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("温馨提示");
                    dialog.show();
                }
            });

            CheckBox checkBox = (CheckBox) viewHolder.findViewById(R.id.item_address_checkbox);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox check = (CheckBox) viewHolder.findViewById(R.id.item_address_checkbox);
                    // The box toggles itself before onClick runs, so isChecked is the new state.
                    // Only a switch to checked sends setDefault, and the current default's box is
                    // disabled by the binding below.
                    if (check.isChecked()) {
                        setDefault(dataBean.getId());
                    }

                }
            });

            // A null name, phone or address clears the view's text.
            if (dataBean.getUserName() != null) {
                TextView userName = (TextView) viewHolder.findViewById(R.id.item_address_user_name_txt);
                userName.setText(dataBean.getUserName());
            } else {
                ((TextView) viewHolder.findViewById(R.id.item_address_user_name_txt)).setText("");
            }
            if (dataBean.getUserPhone() != null) {
                TextView userPhone = (TextView) viewHolder.findViewById(R.id.item_address_user_phone_txt);
                userPhone.setText(dataBean.getUserPhone());
            } else {
                ((TextView) viewHolder.findViewById(R.id.item_address_user_phone_txt)).setText("");
            }
            // Area and street are joined with no separator, e.g. area "Area A" and address "Road
            // 5" show "Area ARoad 5". If either is null the line is blank.
            if (dataBean.getAreaName() != null && dataBean.getAddress() != null) {
                String add = dataBean.getAreaName() + dataBean.getAddress();
                TextView address = (TextView) viewHolder.findViewById(R.id.item_address_user_address_txt);
                address.setText(add);
            } else {
                ((TextView) viewHolder.findViewById(R.id.item_address_user_address_txt)).setText("");
            }
            // "1" marks the default, whose box is checked, locked and labelled as default, while
            // "0" leaves the box enabled to be set. Any other value leaves the box as its previous
            // bind left it.
            if (dataBean.getIsDefault().equals("1")) {
                ((CheckBox) viewHolder.findViewById(R.id.item_address_checkbox)).setChecked(true);
                ((CheckBox) viewHolder.findViewById(R.id.item_address_checkbox)).setEnabled(false);
                ((CheckBox) viewHolder.findViewById(R.id.item_address_checkbox)).setTextColor(0xff333333);
                ((CheckBox) viewHolder.findViewById(R.id.item_address_checkbox)).setText("默认");

            } else if (dataBean.getIsDefault().equals("0")) {
                ((CheckBox) viewHolder.findViewById(R.id.item_address_checkbox)).setChecked(false);
                ((CheckBox) viewHolder.findViewById(R.id.item_address_checkbox)).setEnabled(true);
                ((CheckBox) viewHolder.findViewById(R.id.item_address_checkbox)).setTextColor(0xff333333);
                ((CheckBox) viewHolder.findViewById(R.id.item_address_checkbox)).setText("设为默认");
            }
        }
    }

    /**
     * 设为默认地址
     */
    public void setDefault(String addressId) {
        // The token is read fresh on each call. The id goes on the shared request object, and the
        // reply is matched by URL in requestSuccess or getEmptyData.
        setDefaultAddress.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        setDefaultAddress.id = addressId;
        request("https://www.shop.example/api/index.php?m=App&c=APIPublic", setDefaultAddress);
    }

    /**
     * 删除地址
     */
    public void delete(String addressId) {
        // Reached only after the dialog is confirmed; a successful reply shows msg and reloads the
        // list.
        delAddress.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        delAddress.id = addressId;
        request("https://www.shop.example/api/index.php?m=App&c=APIPublic", delAddress);
    }

    /**
     * 编辑地址
     */
    public void editor(String id) {
        Intent intent = new Intent(ReceivingAddressActivity.this, EditAddressActivity.class);
        Bundle bundle = new Bundle();
        // Passing the existing id tells the edit screen which address it is editing, unlike the
        // empty id used when adding.
        bundle.putString("id", id);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
    }
}
