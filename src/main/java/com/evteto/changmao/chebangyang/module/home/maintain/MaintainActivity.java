/*
 * Shows one shop's maintenance details and lets the user pick, adjust and pay for service items.
 * The first request's response is flattened into groups, each with its own child items, in
 * carTempList. That list is shared by the expandable list adapter, the adapter callbacks,
 * onActivityResult, calculatePrice and the settlement handler, and each edit is followed by
 * notifyDataSetChanged and calculatePrice so the shown total stays current. requestSuccess tells
 * responses apart by checking whether the URL contains each request object's getA() value, and
 * handles the template data, coupons, coupon claims and favourite toggles in one place. The header
 * also opens turn-by-turn navigation to the shop, and onDestroy reports the visit.
 */
package com.evteto.changmao.chebangyang.module.home.maintain;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.evteto.changmao.chebangyang.CheckPermissionsActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.coupons.GetCouponsByShopId;
import com.evteto.changmao.chebangyang.api.coupons.ReceiveCoupon;
import com.evteto.changmao.chebangyang.api.favour.AddFavorite;
import com.evteto.changmao.chebangyang.api.favour.CancelFavorite;
import com.evteto.changmao.chebangyang.api.historyList.RecordAccessMSG;
import com.evteto.changmao.chebangyang.api.server.GetTempToView;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetCoupomsByShopIdBean;
import com.evteto.changmao.chebangyang.bean.GetReplaceGoodsBean;
import com.evteto.changmao.chebangyang.bean.GetTempToViewBean;
import com.evteto.changmao.chebangyang.bean.GetTempToViewMainTainBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.GlideImageLoader;
import com.evteto.changmao.chebangyang.module.shop.ShopContentActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.Banner;
import com.evteto.changmao.chebangyang.widget.CustomExpandableListView;
import com.evteto.changmao.chebangyang.widget.GradationScrollView;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Overrides the base activity's hooks (initParms, bindLayout, initView, setListener,
 * requestSuccess) to build this screen. It implements INaviInfoCallback only so it can be passed
 * to showRouteActivity; every navigation callback here is empty or returns null, and
 * onScrollChanged is also empty.
 */
public class MaintainActivity extends CheckPermissionsActivity implements INaviInfoCallback, GradationScrollView.ScrollViewListener {
    private GradationScrollView scrollView;
    private TextView goShop, headTextColect, needPay, headDistance;
    private CustomExpandableListView expandableListView;
    private View headerView;
    private TextView title, shopTime, shopName, shopType, shopAddress, myCar, coupons;
    private Banner banner;
    /**
     * Request object for the shop's template data. initParms fills its shopId, tempId and tokenId,
     * and its getA() value is what requestSuccess matches to pick the first branch.
     */
    private GetTempToView getTempToView = new GetTempToView();
    /**
     * Built fresh in requestSuccess only as a wrapper around the flattened group list; nothing
     * else reads it afterwards.
     */
    private GetTempToViewBean getTempToViewBean;
    /**
     * Parsed template response; it stays null until that response arrives, which is why the click
     * handlers and onDestroy check it before reading shop data.
     */
    private GetTempToViewMainTainBean getTempToViewMainTainBean;
    private MaintainExpandableLvAdapter adapter;
    /**
     * The group list handed to the adapter's constructor in initView. It is only ever filled with
     * addAll and edited in place, never reassigned, so the adapter and this activity keep working
     * on the same list.
     */
    private List<GetTempToViewBean.DataBean.CarTempListBean> carTempList;


    private GetCouponsByShopId getCouponsByShopId = new GetCouponsByShopId();
    private ComposPtAdapter composPtAdapter;
    private ComposShopAdapter composShopAdapter;
    private BottomDialog mBottomDialog;
    private View dialog;
    private NoScrollListView dialogLVpt, dialogLVdp;
    /**
     * Backing lists for the two coupon lists in the bottom dialog; the coupon branch of
     * requestSuccess clears and refills both on every coupon response, and the adapters read them
     * by position.
     */
    private List<GetCoupomsByShopIdBean.DataBean.PTBean> ptCoupms;
    private List<GetCoupomsByShopIdBean.DataBean.ShopBean> shopCoupms;
    private TextView shop_title_dialog, pt_title_dialog;
    /**
     * Distance taken from the launch bundle; it is shown in the header text and passed on
     * unchanged to ShopContentActivity.
     */
    private String distance;
    private ReceiveCoupon receiveCoupon = new ReceiveCoupon();
    private CancelFavorite cancelFavorite = new CancelFavorite();
    private AddFavorite addFavorite = new AddFavorite();

    /**
     * 小项数量加减及更换商品
     */
    MaintainExpandableLvAdapter.ChangetNum changetNum = new MaintainExpandableLvAdapter.ChangetNum() {
        // i is the group index and i1 the child index. The quantity is stored as a string, so it
        // is parsed, increased and written back; "2" becomes "3". A non-numeric quantity throws
        // NumberFormatException here.
        @Override
        public void add(int i, int i1) {
            int num = Integer.parseInt(carTempList.get(i).getTempList().get(i1).getGoodsNum()) + 1;
            carTempList.get(i).getTempList().get(i1).setGoodsNum(num + "");
            adapter.notifyDataSetChanged();
            calculatePrice();
        }

        @Override
        public void sub(int i, int i1) {
            // Decreases the quantity the same way. This method sets no lower bound, so "1" becomes
            // "0", and a child with quantity 0 then adds only its hours to the total in
            // calculatePrice.
            int num = Integer.parseInt(carTempList.get(i).getTempList().get(i1).getGoodsNum()) - 1;
            carTempList.get(i).getTempList().get(i1).setGoodsNum(num + "");
            adapter.notifyDataSetChanged();
            calculatePrice();
        }

        @Override
        public void change(int i, int i1) {
            change_i = i;
            change_i1 = i1;
            Intent intent = new Intent(MaintainActivity.this, ChangeGoodsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("shopId", getTempToViewMainTainBean.getData().getShopId());
            // Passes the shop id and the child's goodsCatId3. requestSuccess leaves goodsCatId3
            // unset when the server sent null for it.
            bundle.putString("goodsCatId3", carTempList.get(i).getTempList().get(i1).getGoodsCatId3());
            intent.putExtras(bundle);
            // Request code 1 must match the check in onActivityResult, or the chosen replacement
            // is ignored.
            startActivityForResult(intent, 1);
        }
    };
    /**
     * Both stay at -1 until change() is first called; onActivityResult uses them as list indexes
     * without checking them.
     */
    private int change_i = -1;
    private int change_i1 = -1;

    /**
     * 完成
     */
    MaintainExpandableLvAdapter.Complete complete = new MaintainExpandableLvAdapter.Complete() {
        @Override
        public void setComplete(int i, boolean b) {
            // complete and needEdit are always set to opposite values here; the edit callback
            // below does the mirror image.
            carTempList.get(i).getParent().setNeedEdit(!b);
            carTempList.get(i).getParent().setComplete(b);
            adapter.notifyDataSetChanged();
            calculatePrice();
        }
    };
    /**
     * 编辑
     */
    MaintainExpandableLvAdapter.Edit edit = new MaintainExpandableLvAdapter.Edit() {
        @Override
        public void setEdit(int i, boolean b) {
            // Switches the group into edit mode and clears its complete flag, then redraws and
            // recomputes the total like the other callbacks.
            carTempList.get(i).getParent().setNeedEdit(b);
            carTempList.get(i).getParent().setComplete(!b);
            adapter.notifyDataSetChanged();
            calculatePrice();
        }
    };
    /**
     * 子项选中
     */
    MaintainExpandableLvAdapter.ChildClick childClick = new MaintainExpandableLvAdapter.ChildClick() {
        @Override
        public void OnClick(int i, int i1, boolean b) {
            boolean flg = false;
            carTempList.get(i).getTempList().get(i1).setSelect(b);
            for (int j = 0; j < carTempList.get(i).getTempList().size(); j++) {
                if (carTempList.get(i).getTempList().get(j).isSelect()) {
                    flg = true;
                }
            }
            if (!flg) {
                carTempList.get(i).getParent().setSelect(false);
            }
            adapter.notifyDataSetChanged();
            if (!flg) {
                // Collapsing happens after notifyDataSetChanged so the list redraws with the
                // parent already deselected.
                expandableListView.collapseGroup(i);
                carTempList.get(i).getParent().setNeedEdit(false);
                carTempList.get(i).getParent().setShowPrice(true);
            }
            calculatePrice();
        }
    };
    /**
     * 大项选中
     */
    MaintainExpandableLvAdapter.SetOnChanged setOnChanged = new MaintainExpandableLvAdapter.SetOnChanged() {
        @Override
        public void setCheckChanged(int i, boolean b) {
            // Applies one flag to the whole group: when selected, the group is expanded, in edit
            // mode and has its price hidden; when deselected, the reverse. Every child takes the
            // same selection, and complete is reset to false in both cases.
            carTempList.get(i).getParent().setSelect(b);
            carTempList.get(i).getParent().setShouqi(b);
            carTempList.get(i).getParent().setZhankai(b);
            carTempList.get(i).getParent().setNeedEdit(b);
            carTempList.get(i).getParent().setShowPrice(!b);
            carTempList.get(i).getParent().setComplete(false);
            // A null child list skips the loop, leaving only the group flags changed.
            if (carTempList.get(i).getTempList() != null) {
                for (int j = 0; j < carTempList.get(i).getTempList().size(); j++) {
                    carTempList.get(i).getTempList().get(j).setSelect(b);
                }
            }
            adapter.notifyDataSetChanged();
            calculatePrice();
            // Expanding or collapsing comes after the total is recomputed, so it changes only what
            // is visible, not the price.
            if (b) {
                expandableListView.expandGroup(i);
            } else {
                expandableListView.collapseGroup(i);
            }
        }


        @Override
        public void setOpenGroup(int i) {
            expandableListView.expandGroup(i);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void setColoseGroup(int i) {
            expandableListView.collapseGroup(i);
            adapter.notifyDataSetChanged();
        }
    };
    private boolean isCollect;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.go_settlement:
                // price is the total last stored by calculatePrice; a zero total blocks settlement
                // with a toast before the selection is even examined.
                if (price == 0) {
                    Utils.showShortToast(this, "金额不能为0");
                } else {
                    Intent intent = new Intent(this, SubMaintainOrdersActivity.class);
                    String parentId = "";
                    // Joins the tempId of each selected group with commas; with groups 5 and 9
                    // selected this gives "5,9". A group's tempId comes from templateId2 in
                    // requestSuccess.
                    for (int i = 0; i < carTempList.size(); i++) {
                        if (carTempList.get(i).getParent().isSelect()) {
                            if (parentId.isEmpty()) {
                                parentId = parentId + carTempList.get(i).getParent().getTempId();
                            } else {
                                parentId = parentId + "," + carTempList.get(i).getParent().getTempId();
                            }
                        }
                    }
                    if (parentId.isEmpty()) {
                        Utils.showShortToast(this, "亲，您尚未选择任何服务...");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", getTempToViewMainTainBean.getData().getShopId());
                        bundle.putString("carId", getTempToViewMainTainBean.getData().getUserCarInfo().getYearsTypeId());
                        // These lists are built in the same pass. goodsId, tempIds, goodsNumber
                        // and hours get one entry per selected child, in group order and then
                        // child order, while parLength gets one count per selected group. For
                        // group A with two selected children and group B with one: parLength
                        // "2,1", goodsId "a1,a2,b1".
                        String goodsId = "", tempIds = "", goodsNumber = "", parLength = "", hours = "";
                        for (int i = 0; i < carTempList.size(); i++) {
                            if (carTempList.get(i).getParent().isSelect()) {
                                // Counts this group's selected children; a selected group with
                                // none contributes "0" to parLength.
                                int par = 0;
                                for (int j = 0; j < carTempList.get(i).getTempList().size(); j++) {
                                    if (carTempList.get(i).getTempList().get(j).isSelect()) {
                                        par++;
                                        // Whether goodsId is empty decides whether tempIds and
                                        // hours need a leading comma too, which keeps those three
                                        // lists in step.
                                        if (goodsId.isEmpty()) {
                                            goodsId = goodsId + carTempList.get(i).getTempList().get(j).getGoodsId();
                                            // A child without a tempId contributes "-1", so
                                            // positions still line up with goodsId.
                                            if (carTempList.get(i).getTempList().get(j).getTempId() != null) {
                                                tempIds = tempIds + carTempList.get(i).getTempList().get(j).getTempId();
                                            } else {
                                                tempIds = tempIds + "-1";
                                            }
                                            hours=hours+carTempList.get(i).getTempList().get(j).getHours();
                                        } else {
                                            goodsId = goodsId + "," + carTempList.get(i).getTempList().get(j).getGoodsId();
                                            if (carTempList.get(i).getTempList().get(j).getTempId() != null) {
                                                tempIds = tempIds + "," + carTempList.get(i).getTempList().get(j).getTempId();
                                            } else {
                                                tempIds = tempIds + ",-1";
                                            }
                                            hours=hours+","+carTempList.get(i).getTempList().get(j).getHours();
                                        }
                                        // goodsNumber uses its own first-entry check but grows at
                                        // the same points as goodsId, so its entries line up with
                                        // it.
                                        if (goodsNumber.isEmpty()) {
                                            goodsNumber = goodsNumber + carTempList.get(i).getTempList().get(j).getGoodsNum();
                                        } else {
                                            goodsNumber = goodsNumber + "," + carTempList.get(i).getTempList().get(j).getGoodsNum();
                                        }
                                    }
                                }
                                if (parLength.isEmpty()) {
                                    parLength = parLength + par;
                                } else {
                                    parLength = parLength + "," + par;
                                }
                            }

                        }
                        bundle.putString("parentId", parentId);
                        bundle.putString("goodsId", goodsId);
                        bundle.putString("goodsNumber", goodsNumber);
                        bundle.putString("parLength", parLength);
                        bundle.putString("tempIds", tempIds);
                        bundle.putString("hours",hours);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.go_shop_act_maintain_txt:
                // Ignores the tap until the template response has loaded the shop id.
                if (getTempToViewMainTainBean == null || getTempToViewMainTainBean.getData() == null) break;
                Intent intent = new Intent(MaintainActivity.this, ShopContentActivity.class);
                intent.putExtra("shopId", getTempToViewMainTainBean.getData().getShopId());
                intent.putExtra("distance", distance);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // Copies the launch extras into the template request before initView sends it; the token
        // comes from SharedPreferencesUtils.
        getTempToView.shopId = parms.getString("shopId");
        getTempToView.tempId = parms.getString("tempId");
        distance = parms.getString("distance");
        getTempToView.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_maintain;
    }

    @Override
    public void initView(View view) {
        // Builds the header view, list adapter and coupon dialog before sending the first request,
        // so its response has views and lists ready to fill.
        setToolBarTitle("保养详情");
        scrollView = $(R.id.my_gdsclv_act_maintain);
        goShop = $(R.id.go_shop_act_maintain_txt);
        needPay = (TextView) $(R.id.need_pay_txt_baoyang);
        expandableListView = (CustomExpandableListView) $(R.id.my_exlv_act_maintain);
        expandableListView.setGroupIndicator(null);
        headerView = LayoutInflater.from(MaintainActivity.this).inflate(R.layout.header_shop_view, null);
        headTextColect = headerView.findViewById(R.id.head_txt_shop_collect);
        headDistance = headerView.findViewById(R.id.shop_address_daohang_txt);
        // The distance is placed inside HTML so that only the number is shown in the highlight
        // color; a missing extra appears as the text "null".
        headDistance.setText(Html.fromHtml(String.format("距您<font color=#FF6600>" + distance + "</font>千米")));
        banner = (Banner) headerView.findViewById(R.id.shop_img_header);
        shopTime = headerView.findViewById(R.id.shop_time_txt);
        shopName = headerView.findViewById(R.id.shop_name_txt);
        shopType = headerView.findViewById(R.id.shop_type_txt);
        shopAddress = headerView.findViewById(R.id.shop_address_txt);
        myCar = headerView.findViewById(R.id.shop_user_car_txt);
        coupons = headerView.findViewById(R.id.get_coupons_by_shop_id);
        // The shop header is added as a list header, so it scrolls with the groups.
        expandableListView.addHeaderView(headerView);

        carTempList = new ArrayList<>();
        // The adapter gets the five callback objects defined above along with carTempList; every
        // change it reports goes back through them.
        adapter = new MaintainExpandableLvAdapter(changetNum, complete, edit, childClick, this, carTempList, setOnChanged, this);
        expandableListView.setAdapter(adapter);
        dialog = LayoutInflater.from(this).inflate(R.layout.dialog_double_list_view, null);
        dialogLVpt = dialog.findViewById(R.id.dialog_lv_pt);
        dialogLVdp = dialog.findViewById(R.id.dialog_lv_dp);
        shop_title_dialog = (TextView) dialog.findViewById(R.id.shop_title_dialog);
        pt_title_dialog = (TextView) dialog.findViewById(R.id.pt_title_dialog);
        // One bottom dialog and its two lists are built here and reused for every coupon response.
        mBottomDialog = new BottomDialog(this, R.style.ActionSheet);
        mBottomDialog.setContentView(dialog);
        ptCoupms = new ArrayList<>();
        shopCoupms = new ArrayList<>();
        composPtAdapter = new ComposPtAdapter(ptCoupms, this, R.layout.item_shop_detial_compus);
        composShopAdapter = new ComposShopAdapter(shopCoupms, this, R.layout.item_shop_detial_compus);
        dialogLVpt.setAdapter(composPtAdapter);
        dialogLVdp.setAdapter(composShopAdapter);

        // Sends the template request; its response is handled by the first branch of
        // requestSuccess.
        request("https://www.carservice.example/JSCM/index.php?m=App&c=APIUserStore", getTempToView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            GetReplaceGoodsBean.DataBean goods = (GetReplaceGoodsBean.DataBean) data.getSerializableExtra("goods");
            if (goods != null) {
                carTempList.get(change_i).getTempList().get(change_i1).setGoodsName(goods.getGoodsName());
                carTempList.get(change_i).getTempList().get(change_i1).setGoodsId(goods.getGoodsId());
                carTempList.get(change_i).getTempList().get(change_i1).setGoodsThums(goods.getGoodsThums());
                carTempList.get(change_i).getTempList().get(change_i1).setBrandId(goods.getBrandId());
                carTempList.get(change_i).getTempList().get(change_i1).setShopPrice(goods.getShopPrice());
                carTempList.get(change_i).getTempList().get(change_i1).setSaleCount(goods.getSaleCount());
                carTempList.get(change_i).getTempList().get(change_i1).setGoodsUnit(goods.getGoodsUnit());
                carTempList.get(change_i).getTempList().get(change_i1).setGoodsSpec(goods.getGoodsSpec());
                adapter.notifyDataSetChanged();
                calculatePrice();
            }
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getTempToView.getA())) {
            getTempToViewBean = new GetTempToViewBean();
            getTempToViewMainTainBean = gson.fromJson(conent, GetTempToViewMainTainBean.class);
            List<GetTempToViewBean.DataBean.CarTempListBean> carTempListBean = new ArrayList<>();
            List<GetTempToViewBean.DataBean.CarTempListBean.TempListBean> tempBean;
            // Flattens the response: every level-2 template inside every level-1 entry becomes one
            // group. Two entries holding 3 and 1 templates give 4 groups. The parent takes its
            // tempId from templateId2 and its templateName1 from the enclosing entry.
            for (int i = 0; i < getTempToViewMainTainBean.getData().getCarTempList().size(); i++) {
                for (int j = 0; j < getTempToViewMainTainBean.getData().getCarTempList().get(i).getTemplates().size(); j++) {
                    GetTempToViewBean.DataBean.CarTempListBean.ParentBean parentBean = new GetTempToViewBean.DataBean.CarTempListBean.ParentBean();
                    parentBean.setCycle(getTempToViewMainTainBean.getData().getCarTempList().get(i).getTemplates().get(j).getCycle());
                    parentBean.setTemplateName1(getTempToViewMainTainBean.getData().getCarTempList().get(i).getTemplateName1());
                    parentBean.setFilling(getTempToViewMainTainBean.getData().getCarTempList().get(i).getTemplates().get(j).getFilling());
                    parentBean.setGoodsId(getTempToViewMainTainBean.getData().getCarTempList().get(i).getTemplates().get(j).getGoodsId());
                    parentBean.setTempId(getTempToViewMainTainBean.getData().getCarTempList().get(i).getTemplates().get(j).getTemplateId2());
                    parentBean.setShopId(getTempToViewMainTainBean.getData().getCarTempList().get(i).getTemplates().get(j).getShopId());
                    parentBean.setSupportId(getTempToViewMainTainBean.getData().getCarTempList().get(i).getTemplates().get(j).getSupportId());
                    parentBean.setTemplateId2(getTempToViewMainTainBean.getData().getCarTempList().get(i).getTemplates().get(j).getTemplateId2());
                    parentBean.setTemplateId3(getTempToViewMainTainBean.getData().getCarTempList().get(i).getTemplates().get(j).getTemplateId3());
                    parentBean.setTempName(getTempToViewMainTainBean.getData().getCarTempList().get(i).getTemplates().get(j).getTemplateName2());
                    tempBean = new ArrayList<>();
                    // Each Template3Data row becomes one child; quantity and hours are copied as
                    // strings and parsed later by calculatePrice.
                    for (int k = 0; k < getTempToViewMainTainBean.getData().getCarTempList().get(i).getTemplates().get(j).getTemplate3Data().size(); k++) {
                        GetTempToViewBean.DataBean.CarTempListBean.TempListBean tempListBean = new GetTempToViewBean.DataBean.CarTempListBean.TempListBean();
                        GetTempToViewMainTainBean.DataBean.CarTempListBean.TemplatesBean.Template3DataBean template3DataBean = getTempToViewMainTainBean.getData().getCarTempList().get(i).getTemplates().get(j).getTemplate3Data().get(k);
                        tempListBean.setTempId(template3DataBean.getTemplateId3());
                        tempListBean.setTempName(template3DataBean.getTemplateName3());
                        tempListBean.setGoodsId(template3DataBean.getGoodsId());
                        tempListBean.setGoodsNum(template3DataBean.getGoodsNum());
                        tempListBean.setGoodsName(template3DataBean.getGoodsName());
                        tempListBean.setGoodsThums(template3DataBean.getGoodsImg());
                        tempListBean.setHours(template3DataBean.getHours());
                        // A missing price becomes "0" so that parseDouble in calculatePrice has a
                        // number. A missing unit or goodsCatId3 is simply left unset.
                        if (template3DataBean.getShopPrice() != null) {
                            tempListBean.setShopPrice(template3DataBean.getShopPrice());
                        } else {
                            tempListBean.setShopPrice("0");
                        }
                        if (template3DataBean.getGoodsUnit() != null) {
                            tempListBean.setGoodsUnit(template3DataBean.getGoodsUnit());
                        }
                        if (template3DataBean.getGoodsCatId3() != null) {
                            tempListBean.setGoodsCatId3(template3DataBean.getGoodsCatId3());
                        }
                        tempBean.add(tempListBean);
                    }
                    GetTempToViewBean.DataBean.CarTempListBean carTempListBean1 = new GetTempToViewBean.DataBean.CarTempListBean();
                    carTempListBean1.setParent(parentBean);
                    carTempListBean1.setTempList(tempBean);
                    carTempListBean.add(carTempListBean1);
                }
            }
            // dataBean wraps the carTempListBean list, which after the loop holds every group.
            GetTempToViewBean.DataBean dataBean = new GetTempToViewBean.DataBean();
            dataBean.setCarTempList(carTempListBean);
            getTempToViewBean.setData(dataBean);
            // The groups are appended to the list the adapter already holds, and the total is
            // recomputed from the selection flags the server data starts with.
            carTempList.addAll(getTempToViewBean.getData().getCarTempList());
            adapter.notifyDataSetChanged();
            calculatePrice();

            List<String> img = new ArrayList<>();
            // Each image path is prefixed with the server's base address before being given to the
            // banner.
            for (int i = 0; i < getTempToViewMainTainBean.getData().getImg().size(); i++) {
                img.add("https://www.carservice.example/JSCM/" + getTempToViewMainTainBean.getData().getImg().get(i));
            }
            banner.setImages(img).setImageLoader(new GlideImageLoader()).start();
            shopTime.setText("营业时间" + getTempToViewMainTainBean.getData().getServiceStartTime() + "-" + getTempToViewMainTainBean.getData().getServiceEndTime());
            shopName.setText(getTempToViewMainTainBean.getData().getShopName());
            shopType.setText(getTempToViewMainTainBean.getData().getShopTypeName());
            shopAddress.setText(getTempToViewMainTainBean.getData().getShopAddress());
            myCar.setText(getTempToViewMainTainBean.getData().getUserCarInfo().getBrandName() + getTempToViewMainTainBean.getData().getUserCarInfo().getModelName() + "-" + getTempToViewMainTainBean.getData().getUserCarInfo().getYearsTypeName());
            // An isFavorite of 1 sets the selected style and isCollect to true; any other value
            // sets the unselected style. isCollect decides which request the header button sends
            // next.
            if (getTempToViewMainTainBean.getData().getIsFavorite() == 1) {
                Resources resources = getBaseContext().getResources();
                Drawable drawable = resources.getDrawable(R.drawable.bg_shop_select);
                headTextColect.setBackgroundDrawable(drawable);
                headTextColect.setTextColor(getResources().getColor(R.color.white));
                isCollect = true;
            } else {
                Resources resources = getBaseContext().getResources();
                Drawable drawable = resources.getDrawable(R.drawable.bg_shop_select_false);
                headTextColect.setBackgroundDrawable(drawable);
                headTextColect.setTextColor(getResources().getColor(R.color.color_text_gray));
                isCollect = false;
            }
        } else if (url.contains(getCouponsByShopId.getA())) {
            // Both coupon lists are cleared first, so a section missing from the response leaves
            // its list empty instead of stale.
            GetCoupomsByShopIdBean getCoupomsByShopIdBean = gson.fromJson(conent, GetCoupomsByShopIdBean.class);
            ptCoupms.clear();
            shopCoupms.clear();
            if (getCoupomsByShopIdBean.getData().getPT() != null) {
                ptCoupms.addAll(getCoupomsByShopIdBean.getData().getPT());
            }
            if (getCoupomsByShopIdBean.getData().getShop() != null) {
                shopCoupms.addAll(getCoupomsByShopIdBean.getData().getShop());
            }
            // The dialog opens only if it is not already showing, so a refresh after claiming a
            // coupon updates the open dialog rather than reopening it.
            if (mBottomDialog != null) {
                if (!mBottomDialog.isShowing()) {
                    mBottomDialog.show();
                }
            } else {
                mBottomDialog.show();
            }

            Log.e("mBottomDialog: ", conent);
            // A section title is hidden when its list is empty and shown otherwise.
            if (ptCoupms.size() == 0) {
                pt_title_dialog.setVisibility(View.GONE);
            } else {
                pt_title_dialog.setVisibility(View.VISIBLE);
            }
            if (shopCoupms.size() == 0) {
                shop_title_dialog.setVisibility(View.GONE);
            } else {
                shop_title_dialog.setVisibility(View.VISIBLE);
            }
            composPtAdapter.notifyDataSetChanged();
            composShopAdapter.notifyDataSetChanged();
            // Clears the single-claim guard only once the coupon list has reloaded, so the claimed
            // state is redrawn before another claim can start.
            isClickNext = false;
        } else if (url.contains(receiveCoupon.getA())) {
            try {
                // getString throws JSONException when "msg" is missing; in that case the coupon
                // list is not refreshed and isClickNext stays true.
                JSONObject obj = new JSONObject(conent);
                obj.getString("msg");
                requestNoDialog("https://www.carservice.example/JSCM/index.php?m=App&c=APIUserCoupons", getCouponsByShopId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.contains(addFavorite.getA())) {
            // The favourite style below is applied whether or not the message could be parsed.
            try {
                JSONObject obj = new JSONObject(conent);
                String msg = obj.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Resources resources = getBaseContext().getResources();
            Drawable drawable = resources.getDrawable(R.drawable.bg_shop_select);
            headTextColect.setBackgroundDrawable(drawable);
            headTextColect.setTextColor(getResources().getColor(R.color.white));
            isCollect = true;
        } else if (url.contains(cancelFavorite.getA())) {
            try {
                JSONObject obj = new JSONObject(conent);
                String msg = obj.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Resources resources = getBaseContext().getResources();
            Drawable drawable = resources.getDrawable(R.drawable.bg_shop_select_false);
            headTextColect.setBackgroundDrawable(drawable);
            headTextColect.setTextColor(getResources().getColor(R.color.color_text_gray));
            isCollect = false;
        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        try {
            JSONObject obj = new JSONObject(content);
            String msg = obj.getString("msg");
            Utils.showShortToast(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts dp to pixels with rounding: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which
     * truncates to 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Banner auto-play runs only between onStart and onStop.
        banner.stopAutoPlay();
    }

    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void setListener() {
        headTextColect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getTempToViewMainTainBean == null || getTempToViewMainTainBean.getData() == null) return;
                // Sends add or cancel depending on isCollect, with the same shop id, shop type and
                // favoriteType "1". The button style and isCollect change only when the response
                // comes back.
                if (!isCollect) {
                    addFavorite.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
                    addFavorite.targetId = getTempToViewMainTainBean.getData().getShopId();
                    addFavorite.targetType = getTempToViewMainTainBean.getData().getShopType();
                    addFavorite.favoriteType = "1";
                    request("https://www.carservice.example/JSCM/index.php?m=App&c=APIUsers", addFavorite);
                } else {
                    cancelFavorite.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
                    cancelFavorite.targetId = getTempToViewMainTainBean.getData().getShopId();
                    cancelFavorite.targetType = getTempToViewMainTainBean.getData().getShopType();
                    cancelFavorite.favoriteType = "1";
                    request("https://www.carservice.example/JSCM/index.php?m=App&c=APIUsers", cancelFavorite);
                }
            }
        });
        goShop.setOnClickListener(this);
        scrollView.setScrollViewListener(this);
        $(R.id.go_settlement).setOnClickListener(this);
        coupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getTempToViewMainTainBean == null || getTempToViewMainTainBean.getData() == null) return;
                // The coupon request is filled here. The receive branch later sends this same
                // object again, so it reuses this token and shop id.
                getCouponsByShopId.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                getCouponsByShopId.shopId = getTempToViewMainTainBean.getData().getShopId();
                requestNoDialog("https://www.carservice.example/JSCM/index.php?m=App&c=APIUserCoupons", getCouponsByShopId);
            }
        });
        headDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getTempToViewMainTainBean == null || getTempToViewMainTainBean.getData() == null) return;
                // No start point and no waypoints are given, so only the shop's name and
                // coordinates are passed as the destination, for driving navigation; this activity
                // receives the callbacks.
                AmapNaviParams amapNaviParams = new AmapNaviParams(null, null,
                        new Poi(getTempToViewMainTainBean.getData().getShopName(), new LatLng(getTempToViewMainTainBean.getData().getLatitude(), getTempToViewMainTainBean.getData().getLongitude()), ""),
                        AmapNaviType.DRIVER, AmapPageType.NAVI);
                //AmapPageType 包含路线规划页面，实时导航页面，模拟导航页面等
                amapNaviParams.setUseInnerVoice(true);
                //设置导航时候是否使用SDK内部的tts进行播报，如果设置false，因为导航过程中算路时候的播报一直存在，
                // 会出现和外部tts同时播报的情况。
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), amapNaviParams, MaintainActivity.this);
            }
        });
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    /**
     * Adds up price × quantity plus hours for every selected child in a selected group. For a
     * child with price "30.5", quantity "2" and hours "20": 61.0 + 20 = 81.0, shown as "¥"
     * followed by Utils.doubleToString(81.0). Hours are added once per child, not multiplied by
     * quantity, and a non-numeric string throws.
     */
    void calculatePrice() {
        price = 0;
        for (int i = 0; i < carTempList.size(); i++) {
            if (carTempList.get(i).getParent().isSelect()) {
                for (int j = 0; j < carTempList.get(i).getTempList().size(); j++) {
                    if (carTempList.get(i).getTempList().get(j).isSelect()) {
                        price = Double.parseDouble(carTempList.get(i).getTempList().get(j).getShopPrice()) * Integer.parseInt(carTempList.get(i).getTempList().get(j).getGoodsNum()) + price;
                        price = Integer.parseInt(carTempList.get(i).getTempList().get(j).getHours()) + price;
                    }
                }
            }
        }
        needPay.setText("¥" + Utils.doubleToString(price));
    }

    /**
     * Last computed total, reset and rebuilt by each calculatePrice call; widgetClick reads it to
     * block a zero-amount settlement.
     */
    private double price = 0;

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    /**
     * Lists the coupons in the PT section of the response. Rows read ptCoupms directly, which is
     * the same list given to the superclass in initView.
     */
    class ComposPtAdapter extends MyBaseAdapter<GetCoupomsByShopIdBean.DataBean.PTBean> {

        public ComposPtAdapter(List<GetCoupomsByShopIdBean.DataBean.PTBean> list, Context context, int resourceId) {
            super(list, context, resourceId);
        }

        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            ((TextView) viewHolder.findViewById(R.id.item_coupon_price_txt)).setText("¥" + ptCoupms.get(position).getCouponMoney());
            ((TextView) viewHolder.findViewById(R.id.item_coupon_name_txt)).setText(ptCoupms.get(position).getCouponName());
            ((TextView) viewHolder.findViewById(R.id.item_coupon_spend_money_txt)).setText("满" + ptCoupms.get(position).
                    getSpendMoney() + "元使用");
            ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setText("有效期：" + ptCoupms.get(position).getValidStartTime() + "~" + ptCoupms.get(position).getValidEndTime());
            ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ptCoupms.get(position).getIsWithout() == 0 && ptCoupms.get(position).getIsReceive() == 0) {
                        if (!isClickNext) {
                            isClickNext = true;
                            getReceiveCoupon(ptCoupms.get(position).getCouponId());
                        }
                    }
                }
            });
            // Style by state: isWithout 1 shows "已完" on the faded background; isWithout 0 with
            // isReceive 1 shows "已领取" on the same faded background; isWithout 0 with isReceive 0
            // shows the claim label on the normal background.
            if (ptCoupms.get(position).getIsWithout() == 1) {
                ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("已完");
                ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(Color.WHITE);
                ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(Color.WHITE);
                ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.shixiaoyouhuiquan);
            } else if (ptCoupms.get(position).getIsWithout() == 0) {
                if (ptCoupms.get(position).getIsReceive() == 1) {
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("已领取");
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(Color.WHITE);
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(Color.WHITE);
                    ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.shixiaoyouhuiquan);
                } else if (ptCoupms.get(position).getIsReceive() == 0) {
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("立即领取");
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(0xff333333);
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(0xff333333);
                    ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.youhuiquanbeijing);
                }
            }
        }
    }

    /**
     * Same rows, tap rule and styling as ComposPtAdapter, but for the shop's own coupons in
     * shopCoupms.
     */
    class ComposShopAdapter extends MyBaseAdapter<GetCoupomsByShopIdBean.DataBean.ShopBean> {

        public ComposShopAdapter(List<GetCoupomsByShopIdBean.DataBean.ShopBean> list, Context context, int resourceId) {
            super(list, context, resourceId);
        }

        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            ((TextView) viewHolder.findViewById(R.id.item_coupon_price_txt)).setText("¥" + shopCoupms.get(position).getCouponMoney());
            ((TextView) viewHolder.findViewById(R.id.item_coupon_name_txt)).setText(shopCoupms.get(position).getCouponName());
            ((TextView) viewHolder.findViewById(R.id.item_coupon_spend_money_txt)).setText("满" + shopCoupms.get(position).
                    getSpendMoney() + "元使用");
            ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setText(shopCoupms.get(position).getValidStartTime());
            ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setText("有效期：" + shopCoupms.get(position).getValidStartTime() + "~" + shopCoupms.get(position).getValidEndTime());
            ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same guard as the PT list; both adapters share the one isClickNext flag,
                    // so a claim in either list blocks taps in both.
                    if (shopCoupms.get(position).getIsWithout() == 0 && shopCoupms.get(position).getIsReceive() == 0) {
                        if (!isClickNext) {
                            isClickNext = true;
                            getReceiveCoupon(shopCoupms.get(position).getCouponId());
                        }
                    }
                }
            });
            if (shopCoupms.get(position).getIsWithout() == 1) {
                ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("已完");
                ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(Color.WHITE);
                ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(Color.WHITE);
                ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.shixiaoyouhuiquan);
            } else if (shopCoupms.get(position).getIsWithout() == 0) {
                if (shopCoupms.get(position).getIsReceive() == 1) {
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("已领取");
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(Color.WHITE);
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(Color.WHITE);
                    ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.shixiaoyouhuiquan);
                } else if (shopCoupms.get(position).getIsReceive() == 0) {
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("立即领取");
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(0xff333333);
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(0xff333333);
                    ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.youhuiquanbeijing);
                }
            }
        }
    }

    /**
     * Set to true when a claim is sent; only the coupon branch of requestSuccess sets it back to
     * false.
     */
    private boolean isClickNext = false;

    /**
     * Sends a claim for one coupon; its response triggers a coupon list reload, which then clears
     * isClickNext.
     */
    public void getReceiveCoupon(String couponId) {
        receiveCoupon.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        receiveCoupon.couponId = couponId;
        request("https://www.carservice.example/JSCM/index.php?m=App&c=APIUserCoupons", receiveCoupon);
    }

    private RecordAccessMSG recordAccessMSG = new RecordAccessMSG();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recordAccessMSG.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        if (getTempToViewMainTainBean != null) {
            recordAccessMSG.shopId = getTempToViewMainTainBean.getData().getShopId();
            requestNoDialog("https://www.carservice.example/JSCM/index.php?m=App&c=APIUserStore", recordAccessMSG);
        }

    }
}
