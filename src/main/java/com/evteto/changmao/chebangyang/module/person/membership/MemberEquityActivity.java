/*
 * Shows the signed-in user's membership level and a list of rights, and lets the user redeem a
 * right. doBusiness sends the Privilege request with the stored token. requestSuccess fills the
 * header from the user data, then appends one row per owned right followed by one row per right of
 * every level. Tapping an owned right's button stores its title and type in fields and sends
 * UseRights. Its reply either opens an address or exchange screen, chosen by that stored type, or
 * arrives in getEmptyData, which shows a message or a QR code dialog.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.member.Privilege;
import com.evteto.changmao.chebangyang.api.member.UseRights;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.PrivilegeBean;
import com.evteto.changmao.chebangyang.bean.UserPrivilegeBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.utils.roundview.RoundTextView;
import com.evteto.changmao.chebangyang.widget.MemberDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberEquityActivity extends BaseActivity {

    private ListView mRecyclerView;
    private View view1;

    private MemberEquityAdapter memberEquityAdapter;
    private List<UserPrivilegeBean> mData;
    /**
     * Both requests go to the same URL, so replies are told apart by whether the URL contains each
     * object's getA() value. useRights.id is read again when the follow-up screen is opened.
     */
    private Privilege privilege = new Privilege();
    private UseRights useRights = new UseRights();

    private View head;
    private ImageView bgImg, sjImg,codeImg;
    private TextView rankName, levenOverdueTime;
    private Dialog dialog;
    private MemberDialog memberDialog;

    /**
     * These fields are set by the row click just before UseRights is sent and are read when its
     * reply arrives, so they describe the most recently tapped right. The initial -1 matches
     * neither branch in requestSuccess.
     */
    private int rightsType = -1;
    private String hytxt = "";
    private String content ,title;
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_subtitle:
                startActivity(MemberEquityRecordActivity.class);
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
    public int bindLayout() {
        return R.layout.activity_member_equity;
    }

    @Override
    public void initView(View view) {
        mRecyclerView = (ListView) $(R.id.act_member_equity_lv);
        mData = new ArrayList<>();
        memberEquityAdapter = new MemberEquityAdapter(mData, this, R.layout.item_act_member_equity);
        // The header is inflated without a parent and added before setAdapter, an order that older
        // Android ListView versions require for header views.
        head = LayoutInflater.from(MemberEquityActivity.this).inflate(R.layout.head_act_me, null);
        bgImg = (ImageView) head.findViewById(R.id.act_me_bg_sj_img);
        sjImg = (ImageView) head.findViewById(R.id.act_me_sj_img);
        rankName = (TextView) head.findViewById(R.id.act_me_bg_title_txt);
        levenOverdueTime = (TextView) head.findViewById(R.id.act_me_bg_overdue_time_txt);
        mRecyclerView.addHeaderView(head);
        mRecyclerView.setAdapter(memberEquityAdapter);
        setToolBarTitle("会员权益");
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, getToolbar());
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setText("兑换记录");
        // The QR dialog is built once here and is only filled and shown later, in getEmptyData.
        view1 = LayoutInflater.from(MemberEquityActivity.this).inflate(R.layout.dialog_code_view,null);

        codeImg = (ImageView) view1.findViewById(R.id.dialpg_code_img);

        dialog = new Dialog(MemberEquityActivity.this, R.style.CenterDialogTheme);
        dialog.setContentView(view1);
    }
    @Override
    public void setListener() {
        getSubTitle().setOnClickListener(this);
    }
    @Override
    public void doBusiness(Context mContext) {
        // The token is copied into privilege, and the row click later reuses it for useRights.
        privilege.tokenId = SharedPreferencesUtils.getTokenId(this);
        request("https://www.app.example/JSCM/index.php?m=App&c=APIUsers", privilege);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(privilege.getA())) {

            PrivilegeBean privilegeBean = gson.fromJson(conent, PrivilegeBean.class);
            rankName.setText(privilegeBean.getData().getUserData().getRankName());
            levenOverdueTime.setText("有效期至：" + privilegeBean.getData().getUserData().getLevenOverdueTime());
            // Icon paths in the reply are relative and are joined to the server base path.
            loadOnImage("https://www.app.example/JSCM/" + privilegeBean.getData().getUserData().getRankIcon_2(), bgImg);
            loadOnImage("https://www.app.example/JSCM/" + privilegeBean.getData().getUserData().getRankIcon_3(), sjImg);


            // Owned rights are added first and are the only rows that carry a rightsId. The
            // adapter uses that non-null rightsId to colour a row and to decide whether its button
            // sends a redemption request.
            for (int i = 0; i < privilegeBean.getData().getUserRights().size(); i++) {
                PrivilegeBean.DataBean.UserRightsBean userRightsBean = privilegeBean.getData().getUserRights().get(i);
                UserPrivilegeBean userPrivilegeBean = new UserPrivilegeBean();
                userPrivilegeBean.setId(userRightsBean.getId());
                userPrivilegeBean.setRightsId(userRightsBean.getRightsId());
                userPrivilegeBean.setRightsEndTime(userRightsBean.getRightsEndTime());
                userPrivilegeBean.setRightsNum(userRightsBean.getRightsNum());
                userPrivilegeBean.setRightsName(userRightsBean.getRightsName());
                userPrivilegeBean.setRightsContent(userRightsBean.getRightsContent());
                userPrivilegeBean.setRightsType(userRightsBean.getRightsType());
                // Rows are appended without clearing mData, so each successful Privilege reply
                // adds to the rows already shown.
                mData.add(userPrivilegeBean);
            }
            // The rights of every level are flattened into rows. A level listing 3 rights adds 3
            // rows, and each row copies the level's rankId, rankName and levelGrow. These rows
            // never get a rightsId.
            for (int i = 0; i < privilegeBean.getData().getAllRights().size(); i++) {
                PrivilegeBean.DataBean.AllRightsBean allRightsBean = privilegeBean.getData().getAllRights().get(i);
                for (int j = 0; j < allRightsBean.getRightsIds().size(); j++) {
                    PrivilegeBean.DataBean.AllRightsBean.RightsIdsBean rightsIdsBean = allRightsBean.getRightsIds().get(j);
                    UserPrivilegeBean userPrivilegeBean = new UserPrivilegeBean();
                    userPrivilegeBean.setRankId(allRightsBean.getRankId());
                    userPrivilegeBean.setRankName(allRightsBean.getRankName());
                    userPrivilegeBean.setLevelGrow(allRightsBean.getLevelGrow());
                    userPrivilegeBean.setRightsName(rightsIdsBean.getRightsName());
                    userPrivilegeBean.setRightsContent(rightsIdsBean.getRightsContent());
                    userPrivilegeBean.setRightsNum(rightsIdsBean.getRightsNum());
                    userPrivilegeBean.setValidPeriod(rightsIdsBean.getValidPeriod());
                    mData.add(userPrivilegeBean);
                }
            }
            memberEquityAdapter.notifyDataSetChanged();
        } else if(url.contains(useRights.getA())){
            // rightsType 1 opens the address screen and 2 opens the exchange screen. Both receive
            // the right id, the tapped row's content as title, and hytxt. Any other type opens
            // nothing.
            if(rightsType == 1){
                Intent intent = new Intent(this,EquityAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("rightsId",useRights.id);
                bundle.putString("title",title);
                bundle.putString("hytxt",hytxt);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if(rightsType == 2){
                Intent intent = new Intent(this,ExchangeSTActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("rightsId",useRights.id);
                bundle.putString("title",title);
                bundle.putString("hytxt",hytxt);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }

    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // Only UseRights replies are handled here. Status -1 shows the server's msg as a toast.
        // Status 0 shows the dialog and draws qrcodeUrl as an 800 by 800 black-on-white QR bitmap.
        // Other statuses do nothing.
        if (url.contains(useRights.getA())){
            try {
                JSONObject response = new JSONObject(content);
                if(response.getInt("status") == -1){
                    Utils.showShortToast(MemberEquityActivity.this,response.getString("msg"));
                }else if(response.getInt("status") == 0){
                    dialog.show();
                    Bitmap qrcode_bitmap = Utils.createQRCodeBitmap(response.getString("qrcodeUrl"), 800, 800,"UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                    codeImg.setImageBitmap(qrcode_bitmap);
                }
            } catch (JSONException e) {
                // A malformed reply is only logged, so the user sees no toast and no dialog.
                e.printStackTrace();
            }
        }
    }

    /**
     * The adapter reads rows from the outer mData, the same list given to the base adapter, so
     * notifyDataSetChanged after appending to mData is enough to refresh it.
     */
    private class MemberEquityAdapter extends MyBaseAdapter<UserPrivilegeBean> {

        public MemberEquityAdapter(List<UserPrivilegeBean> list, Context context, int id) {
            super(list, context, id);
        }

        @Override
        public void setData(ViewHolder viewHolder, int p) {

            final UserPrivilegeBean userPrivilegeBean = mData.get(p);
            TextView txt1 = (TextView) viewHolder.findViewById(R.id.item_act_me_title_txt);
            txt1.setText(userPrivilegeBean.getRightsContent());
            // Owned rights get a red button and level-wide rights a grey one. A recycled row is
            // always repainted because both branches set a colour.
            if (userPrivilegeBean.getRightsId() != null) {
                ((RoundTextView) viewHolder.findViewById(R.id.item_act_me_rtxt)).getDelegate().setBackgroundColor(0xFFFF5B6B);
            } else {
                ((RoundTextView) viewHolder.findViewById(R.id.item_act_me_rtxt)).getDelegate().setBackgroundColor(0xFFC5C5C5);
            }
            TextView t1 = (TextView) viewHolder.findViewById(R.id.item_act_member_content_txt);
            StringBuffer stringBuffer = new StringBuffer();
            // validPeriod is set only on level-wide rows, so owned rows start with the count text.
            if (userPrivilegeBean.getValidPeriod() != null) {
                stringBuffer.append(userPrivilegeBean.getValidPeriod() + "个月  ");
            }
            if (userPrivilegeBean.getRightsId() != null) {
                // A rightsNum of "-1" shows the unlimited-use text instead of a count. Owned rows
                // show a total ("共N次"), and level-wide rows show a remainder ("剩余N次").
                if (userPrivilegeBean.getRightsNum().equals("-1")) {
                    stringBuffer.append("全年免费不限次数  ");
                } else {
                    stringBuffer.append("共" + userPrivilegeBean.getRightsNum() + "次  ");
                }

            } else {
                ((RoundTextView) viewHolder.findViewById(R.id.item_act_me_rtxt)).getDelegate().setBackgroundColor(0xFFC5C5C5);
                if (userPrivilegeBean.getRightsNum().equals("-1")) {
                    stringBuffer.append("全年免费不限次数  ");
                } else {
                    stringBuffer.append("剩余" + userPrivilegeBean.getRightsNum() + "次  ");
                }
            }



            // Only level-wide rows (rankName set, rightsId null) get the level name appended in
            // gold, which is why the text is parsed as HTML. For example, validPeriod 12,
            // rightsNum 3 and rankName V2 give "12个月  剩余3次  " followed by "V2专项".
            if (userPrivilegeBean.getRankName() != null) {
                if (userPrivilegeBean.getRightsId() == null) {
                    String hy = stringBuffer.toString() + "<font color='#c8a249'>" + userPrivilegeBean.getRankName() + "专项</font>";
                    t1.setText(Html.fromHtml(hy));
                } else {
                    t1.setText(stringBuffer.toString());
                }
            }else {
                t1.setText(stringBuffer.toString());
            }
            viewHolder.findViewById(R.id.item_act_me_rtxt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Owned rights send UseRights after storing the row's title and type for the
                    // reply. Rows without a rightsId show a dialog saying the membership level is
                    // too low.
                    if (userPrivilegeBean.getRightsId() != null) {
                        title = userPrivilegeBean.getRightsContent();
                        useRights.tokenId = privilege.tokenId;
                        useRights.id = (userPrivilegeBean.getRightsId());
                        rightsType = userPrivilegeBean.getRightsType();
                        request("https://www.app.example/JSCM/index.php?m=App&c=APIUsers", useRights);
                    } else {
                        // A new dialog is created on each tap, and either button dismisses it.
                        memberDialog = new MemberDialog(MemberEquityActivity.this, R.style.dialog, new MemberDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                memberDialog.dismiss();
                            }
                        }).setTitle("会员等级不够！");
                        memberDialog.show();
                    }
                }
            });
        }
    }


}
