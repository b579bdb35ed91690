/*
 * Collects a licence plate and a phone number to redeem a membership benefit as a service order at
 * a chosen shop. The shop, the benefit id and the display texts arrive in the launch bundle and
 * are copied into the CreateServeOrder request in initParms. initView then puts them on screen.
 * The plate's province prefix is picked from a bottom-sheet grid. The exchange button validates
 * the input, asks for confirmation, and only then sends the order. A successful response opens the
 * record details screen for the new order, and when that screen returns, this activity reports
 * result 1 and closes.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.member.CreateServeOrder;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.utils.roundview.RoundTextView;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:兑换服务和商品的页面
 */
public class ExchangeFWActivity extends BaseActivity {
    /**
     * Built up across the lifecycle: the token, address, shop and benefit come from initParms, and
     * the plate and phone are added only when the user confirms.
     */
    private CreateServeOrder createServeOrder = new CreateServeOrder();
    private TextView shopName, shopAddress, provincial,titletxt,huiyuan;
    private EditText chepaiEdt, phoneEdt;
    private GridView mGridView;
    private RoundTextView mRoudTextView;
    private BottomDialog bottomDialog;
    private View abbreviate_view;
    private List<String> abbreviateStr = new ArrayList<>();
    private GrideAdapter gridAdapter;
    private String shopName1, shopAddress1,title="",hytxt="";
    private CommomDialog commomDialog;

    /**
     * Clears the shared list before refilling it, so opening the picker repeatedly never
     * duplicates entries; it returns the same list instance that the click listener and the
     * adapter index into.
     */
    private List<String> getDate() {
        abbreviateStr.clear();
        String[] strings = {
                "京", "津", "沪", "川", "鄂", "甘", "赣", "桂", "贵", "黑", "吉", "冀", "晋", "辽", "鲁", "蒙",
                "闽", "宁", "青", "琼", "陕", "苏", "皖", "湘", "新", "渝", "豫", "粤", "云", "藏", "浙", "台",

        };
        for (int i = 0; i < strings.length; i++) {
            abbreviateStr.add(strings[i]);
        }
        return abbreviateStr;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.act_fw_chepai_txt:
                // A fresh sheet view and adapter are created on every tap, even when the guard
                // below decides not to show a new dialog.
                abbreviate_view = LayoutInflater.from(this).inflate(R.layout.dialog_abbreviate_view, null);
                mGridView = abbreviate_view.findViewById(R.id.grid_view_dialog_abbreviate);
                gridAdapter = new GrideAdapter(getDate(), this, R.layout.item_txt);
                mGridView.setAdapter(gridAdapter);
                mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The tapped position indexes abbreviateStr directly, which works because
                        // the adapter was given that same list.
                        provincial.setText(abbreviateStr.get(i));
                        bottomDialog.dismiss();
                    }
                });

                // A new sheet is created only when none exists or the previous one is no longer
                // showing, so a quick double tap does not stack two sheets.
                if (null == bottomDialog || !bottomDialog.isShowing()) {
                    bottomDialog = new BottomDialog(this, R.style.ActionSheet);
                    bottomDialog.setContentView(abbreviate_view);
                    bottomDialog.show();
                    // Tapping the sheet's own root view dismisses it without changing the chosen
                    // province.
                    abbreviate_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.act_exchange_fw_duihuan_txt:        //服务兑换
                // The trimmed plate text must be exactly 6 characters: "A12345" passes, "A1234" or
                // "A123456" fails; the province character is kept separately in the label.
                if (chepaiEdt.getText().toString().trim().isEmpty() || chepaiEdt.getText().toString().trim().length() != 6) {
                    Utils.showShortToast(this, "车牌号格式不正确！");
                } else if (phoneEdt.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this,"请输入手机号");
                } else if (!Utils.isMobileNO(phoneEdt.getText().toString().trim())) {
                    Utils.showShortToast(this, "请输入正确的手机号码");
                } else {
                    // The order is sent only from the confirm path of this dialog, and the plate
                    // and phone are read at that moment, not when validation ran.
                    commomDialog = new CommomDialog(this, R.style.dialog, "确认要兑换该权益吗？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // The plate is sent in userName as the province label plus the
                                // trimmed field text, e.g. one province character followed by 6
                                // typed characters.
                                createServeOrder.userName = provincial.getText().toString() + chepaiEdt.getText().toString().trim();
                                createServeOrder.userPhone = phoneEdt.getText().toString().trim();
                                request("https://www.service-host.example/JSCM/index.php?m=App&c=APIUsers", createServeOrder);
                                commomDialog.dismiss();
                            }
                        }
                    }).setTitle("");
                    commomDialog.show();
                }
                break;
        }
    }

    private class GrideAdapter extends MyBaseAdapter<String> {
        public GrideAdapter(List<String> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView) viewHolder.findViewById(R.id.txt_abbreviate)).setText(abbreviateStr.get(position));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // The shop address is kept both for display and as the order's userAddress.
        shopAddress1 = parms.getString("shopAddress");
        shopName1 = parms.getString("shopName");
        createServeOrder.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        createServeOrder.userAddress = parms.getString("shopAddress");
        createServeOrder.shopId = parms.getString("shopId");
        createServeOrder.rightsId = parms.getString("rightsId");

        title = parms.getString("title");
        hytxt = parms.getString("hytxt");
        Log.e("initParms: ",hytxt );
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exchange_fw;
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // The success body must contain both "msg" and "id"; if either is missing, the
        // JSONException is only printed and no details screen opens.
        if (url.contains(createServeOrder.getA())) {
            try {
                JSONObject obj = new JSONObject(conent);
                String msg = obj.getString("msg");
                Utils.showShortToast(this, msg);
                Intent intent = new Intent(this, EquityRecordDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", obj.getString("id"));
                intent.putExtras(bundle);
                // Request code 2 is what onActivityResult matches to close this screen after the
                // details screen returns.
                startActivityForResult(intent, 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // Responses for the order request that the base class treats as empty still carry a
        // message, which is shown as a toast.
        if (url.contains(createServeOrder.getA())){
            try {
                JSONObject obj = new JSONObject(content);
                String msg = obj.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the details screen closes this one, including the user simply
        // backing out.
        if (requestCode == 2) {
            // Result 1 tells the caller that an exchange was completed from this screen.
            setResult(1);
            finish();
        }
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("权益兑换");
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, $(R.id.act_ex_fw_lly));
        shopName = $(R.id.act_exchange_fw_shop_name_txt);
        shopAddress = $(R.id.act_exchange_fw_shop_address_txt);
        provincial = $(R.id.act_fw_chepai_txt);
        chepaiEdt = $(R.id.act_fw_chepai_edt);
        phoneEdt = $(R.id.act_fw_phone_edt);
        mRoudTextView = $(R.id.act_exchange_fw_duihuan_txt);
        titletxt =$(R.id.act_fw_title_txt);
        huiyuan = $(R.id.act_fw_huiyuan_txt);


        // These values were stored by initParms, which therefore has to run before initView for
        // the labels to be filled.
        titletxt.setText(title);
        huiyuan.setText(hytxt);
        shopName.setText(shopName1);
        shopAddress.setText(shopAddress1);
    }

    @Override
    public void setListener() {
        // The province label is made clickable so that it opens the picker handled in widgetClick.
        provincial.setOnClickListener(this);
        mRoudTextView.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }
}
