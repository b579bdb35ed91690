/*
 * Shows the user's shopping cart in an expandable list and keeps it matched to the server. Each
 * edit goes out as a request object. These edits are toggling an item's check, changing a
 * quantity, selecting a whole group, selecting everything, and deleting. The request's goodsIds
 * string joins items with ";" and each item's fields with "_". requestSuccess routes replies by
 * matching the URL against each request's getA() value. A cart load rebuilds the list, the
 * check-all box, the total price and group expansion. A change or delete reply starts a fresh cart
 * load, so the screen always shows the server's state rather than local edits. Checkout opens
 * ConfirmOrderActivity with request code 1 and reloads the cart when it returns result code 2.
 */
package com.evteto.changmao.chebangyang.module.shopcar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.shapCart.ChangeCartGoodsnum;
import com.evteto.changmao.chebangyang.api.shapCart.DelCartGoods;
import com.evteto.changmao.chebangyang.api.shapCart.GroupGoodsCart;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GroupGoodsCartBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.order.ConfirmOrderActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 购物车
 */
public class ShopCarsActivity extends BaseActivity {
    /**
     * Cart-load request; tokenId is set in initView before the first load and reused by every
     * later reload.
     */
    private GroupGoodsCart groupGoodsCart = new GroupGoodsCart();
    /**
     * One request instance shared by every check and quantity change; each caller overwrites
     * tokenId and goodsIds right before calling request.
     */
    private ChangeCartGoodsnum changeCartGoods = new ChangeCartGoodsnum();
    /**
     * Delete request; goodsIds is rebuilt from the checked items every time delete is tapped.
     */
    private DelCartGoods delCartGoods = new DelCartGoods();
    /**
     * Data from the last cart load. The adapter is given this same instance, so it is cleared and
     * refilled in place and never reassigned.
     */
    private List<GroupGoodsCartBean.DataBean> list;
    private ExpandableListView shop_car_exblv;
    private ShopCarsAdapter adapter;
    private Button goOreder;
    private CheckBox isCheckAll;
    private TextView priceAll;
    private TextView empty;
    /**
     * Bottom checkout bar, hidden whenever the loaded cart is empty.
     */
    private LinearLayout bottomLly;

    /**
     * Handles clicks from the toolbar subtitle (delete), the check-all box and the checkout
     * button, the three views registered in setListener.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            //删除选中的商品
            case R.id.toolbar_subtitle:
                delCartGoods.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());


                // hasCheck ends true if any item has isCheck other than 0; isfirstBreak skips the
                // remaining groups once one is found, because break only leaves the inner loop.
                boolean hasCheck = false;
                boolean isfirstBreak = false;
                // An empty list skips all of this and shows the "cart empty" toast.
                if (list.size() != 0) {

                    //首先判断有无要删除的item
                    for (int i = 0; i < list.size(); i++) {
                        if (!isfirstBreak) {
                            for (int j = 0; j < list.get(i).getGoods().size(); j++) {
                                if (list.get(i).getGoods().get(j).getIsCheck() != 0) {
                                    hasCheck = true;
                                    isfirstBreak = true;
                                    break;
                                } else {
                                    hasCheck = false;
                                }
                            }
                        }
                    }
                    //有要删除的item
                    if (hasCheck) {
                        //拿到当前要删除的item的id
                        List<GoodsIds> goodsIdsList = new ArrayList<>();
                        // Collects id, attribute id and type of every item whose isCheck is
                        // exactly 1, across all groups.
                        for (int i = 0; i < list.size(); i++) {
                            List<GroupGoodsCartBean.DataBean.GoodsBean> goods = list.get(i).getGoods();
                            for (int j = 0; j < goods.size(); j++) {
                                if (goods.get(j).getIsCheck() == 1) {
                                    GoodsIds goodsId = new GoodsIds();
                                    goodsId.setGoodsId1(goods.get(j).getGoodsId());
                                    goodsId.setGoodsAttrId(goods.get(j).getGoodsAttrId());
                                    goodsId.setGoodsType(goods.get(j).getGoodsType());
                                    goodsIdsList.add(goodsId);
                                }
                            }
                        }
                        // Reset so the string starts fresh; the null checks below decide whether
                        // to prepend the earlier entries.
                        delCartGoods.goodsIds = null;
                        // Joins entries as "id_attr_type" with ";" after all but the last. For
                        // example, checked items (g1, attr 3, type 0) and (g2, attr 5, type 1)
                        // give "g1_3_0;g2_5_1".
                        for (int i = 0; i < goodsIdsList.size(); i++) {
                            //当最后一个item的时候
                            if (i == goodsIdsList.size() - 1) {
                                if (delCartGoods.goodsIds != null) {
                                    delCartGoods.goodsIds = delCartGoods.goodsIds + goodsIdsList.get(i).getGoodsId1() + "_" + goodsIdsList.get(i).getGoodsAttrId() + "_" + goodsIdsList.get(i).getGoodsType();
                                } else {
                                    delCartGoods.goodsIds = goodsIdsList.get(i).getGoodsId1() + "_" + goodsIdsList.get(i).getGoodsAttrId() + "_" + goodsIdsList.get(i).getGoodsType();
                                }
                            } else {
                                if (delCartGoods.goodsIds != null) {

                                    delCartGoods.goodsIds = delCartGoods.goodsIds + goodsIdsList.get(i).getGoodsId1() + "_" + goodsIdsList.get(i).getGoodsAttrId() + "_" + goodsIdsList.get(i).getGoodsType() + ";";
                                } else {
                                    delCartGoods.goodsIds = goodsIdsList.get(i).getGoodsId1() + "_" + goodsIdsList.get(i).getGoodsAttrId() + "_" + goodsIdsList.get(i).getGoodsType() + ";";
                                }
                            }
                        }
                        //如果有要删除的item ,则跳出对话框，确认是否删除
                        CommomDialog dialog = new CommomDialog(this, R.style.dialog, "是否确定删除此物品", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // The delete is sent only on confirm; its reply is handled in
                                    // requestSuccess or getEmptyData.
                                    request("https://www.cart-api.example/JSCM/index.php?m=App&c=APICart", delCartGoods);
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("消息提示");
                        dialog.show();
                    } else {
                        Utils.showShortToast(this, "请选择要删除的商品！");
                    }
                } else {
                    Utils.showShortToast(this, "购物车为空！");
                }
                break;

            //全选
            case R.id.checkbox_act_shio_car:
                // The box has already toggled by the time the click arrives, so its new state is
                // the value pushed to every item. The box is then reset from server data on the
                // following reload.
                if (isCheckAll.isChecked() == true) {
                    changeAllGoods(1);
                } else {
                    changeAllGoods(0);
                }
                break;

            //去结算
            case R.id.go_group_goods_order_btn:

                // Same scan as for delete: checkout proceeds only if at least one item has isCheck
                // other than 0.
                boolean hasChecks = false;
                boolean isfirstBreaks = false;
                if (list.size() != 0) {
                    //首先判断有无要结算的item
                    for (int k = 0; k < list.size(); k++) {
                        if (!isfirstBreaks) {
                            for (int j = 0; j < list.get(k).getGoods().size(); j++) {
                                if (list.get(k).getGoods().get(j).getIsCheck() != 0) {
                                    hasChecks = true;
                                    isfirstBreaks = true;
                                    break;
                                } else {
                                    hasChecks = false;
                                }
                            }
                        }
                    }

                    if (hasChecks) {
                        // The intent carries no extras; request code 1 is what onActivityResult
                        // matches on.
                        startActivityForResult(new Intent(this, ConfirmOrderActivity.class), 1);
                    } else {
                        Utils.showShortToast(this, "请选择需要购买的商品！");
                    }
                } else {
                    Utils.showShortToast(this, "购物车为空！");
                }


                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the order screen triggers a reload; any other return leaves the
        // list as it was.
        if (requestCode == 1 && resultCode == 2) {
            //当从确认订单界面跳回来之后，需要更新列表
            request("https://www.cart-api.example/JSCM/index.php?m=App&c=APICart", groupGoodsCart);
        }
    }

    /**
     * //全选和取消全选
     *
     * @param ischeck 状态值
     */
    void changeAllGoods(int ischeck) {
        // Accumulates "id_attr_num_check_type" entries, keeping each item's quantity and applying
        // the same check value to all. The request is sent inside the outer loop, once per group,
        // each time with everything accumulated so far. With group A (2 items) and group B (1
        // item), the first send holds A's two entries ending in ";" and the second holds all
        // three. Only the last item of the last group gets no trailing ";".
        String goodsIds = "";
        for (int i = 0; i < list.size(); i++) {
            List<GroupGoodsCartBean.DataBean.GoodsBean> goods = list.get(i).getGoods();
            for (int j = 0; j < list.get(i).getGoods().size(); j++) {
                // Token is re-read for every item before the shared request is sent.
                changeCartGoods.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                String goodsId = goods.get(j).getGoodsId();
                int goodsAttrId = goods.get(j).getGoodsAttrId();
                int goodsNum = goods.get(j).getGoodsNum();
                int isCheck = ischeck;
                int goodsType = goods.get(j).getGoodsType();
                if (i == list.size() - 1 && j == goods.size() - 1) {
                    //最后一个
                    goodsIds = goodsIds + goodsId + "_" + goodsAttrId + "_" + goodsNum + "_" + isCheck + "_" + goodsType;
                } else {
                    goodsIds = goodsIds + goodsId + "_" + goodsAttrId + "_" + goodsNum + "_" + isCheck + "_" + goodsType + ";";
                }
            }

            changeCartGoods.goodsIds = goodsIds;
            request("https://www.cart-api.example/JSCM/index.php?m=App&c=APICart", changeCartGoods);
        }
    }


    /**
     * Callbacks the adapter invokes with group and child positions. Each builds goodsIds for the
     * affected items and sends changeCartGoods. The list only changes after the success reply
     * triggers a cart reload.
     */
    ShopCarsAdapter.ChangeGoods changeGoods = new ShopCarsAdapter.ChangeGoods() {
        /**
         * //改变item选择或不选的状态
         * @param position
         * @param childPosition
         */
        @Override
        public void changeGoodsDetial(int position, int childPosition) {
            // Refreshes the token, since the shared request may last have been filled by another
            // action.
            changeCartGoods.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            String goodsId = list.get(position).getGoods().get(childPosition).getGoodsId();
            int goodsAttrId = list.get(position).getGoods().get(childPosition).getGoodsAttrId();
            int goodsNum = list.get(position).getGoods().get(childPosition).getGoodsNum();
            int isCheck = list.get(position).getGoods().get(childPosition).getIsCheck();
            // Flips 0 to 1 and 1 to 0; any other value is sent unchanged.
            if (isCheck == 0) {
                isCheck = 1;
            } else if (isCheck == 1) {
                isCheck = 0;
            }
            int goodsType = list.get(position).getGoods().get(childPosition).getGoodsType();
            // Single entry with no ";"; e.g. goods "g1", attr 3, quantity 2, check flipped from 0
            // to 1, type 0 gives "g1_3_2_1_0".
            changeCartGoods.goodsIds = goodsId + "_" + goodsAttrId + "_" + goodsNum + "_" + isCheck + "_" + goodsType;
            request("https://www.cart-api.example/JSCM/index.php?m=App&c=APICart", changeCartGoods);
        }

        /**
         * //加商品数量
         * @param position
         * @param childPosition
         */
        @Override
        public void addGoos(int position, int childPosition) {
            changeCartGoods.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            String goodsId = list.get(position).getGoods().get(childPosition).getGoodsId();
            int goodsAttrId = list.get(position).getGoods().get(childPosition).getGoodsAttrId();
            // Sends current quantity plus one; the local item keeps its old quantity until the
            // reload replaces it.
            int goodsNum = list.get(position).getGoods().get(childPosition).getGoodsNum() + 1;
            int isCheck = list.get(position).getGoods().get(childPosition).getIsCheck();
            int goodsType = list.get(position).getGoods().get(childPosition).getGoodsType();
            changeCartGoods.goodsIds = goodsId + "_" + goodsAttrId + "_" + goodsNum + "_" + isCheck + "_" + goodsType;
            request("https://www.cart-api.example/JSCM/index.php?m=App&c=APICart", changeCartGoods);
        }

        /**
         * //减商品数量
         * @param position
         * @param childPosition
         */
        @Override
        public void reduce(int position, int childPosition) {
            // A quantity of 1 only shows a toast; only quantities above 1 send the value minus
            // one, and anything below 1 does nothing.
            if (list.get(position).getGoods().get(childPosition).getGoodsNum() == 1) {
                Utils.showShortToast(ShopCarsActivity.this, "商品数量不能为0！");
            } else if (list.get(position).getGoods().get(childPosition).getGoodsNum() > 1) {
                changeCartGoods.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                String goodsId = list.get(position).getGoods().get(childPosition).getGoodsId();
                int goodsAttrId = list.get(position).getGoods().get(childPosition).getGoodsAttrId();
                int goodsNum = list.get(position).getGoods().get(childPosition).getGoodsNum() - 1;
                int isCheck = list.get(position).getGoods().get(childPosition).getIsCheck();
                int goodsType = list.get(position).getGoods().get(childPosition).getGoodsType();
                changeCartGoods.goodsIds = goodsId + "_" + goodsAttrId + "_" + goodsNum + "_" + isCheck + "_" + goodsType;
                request("https://www.cart-api.example/JSCM/index.php?m=App&c=APICart", changeCartGoods);
            }
        }


        /**
         * //选择店铺下所有的商品的状态
         * @param position
         */
        @Override
        public void changeGoodsDetial(int position) {
            //首先拿到当前组下所有的数据
            List<GroupGoodsCartBean.DataBean.GoodsBean> goods = list.get(position).getGoods();
            // Ends at 1 only if every item in the group has isCheck 1; the first 0 breaks with 0,
            // and an empty group also leaves 0.
            int isChackShopAll = 0;
            //如果都是全选状态则取消全选，反之则为全选
            for (int i = 0; i < goods.size(); i++) {
                if (goods.get(i).getIsCheck() == 0) {
                    //说明包含不选中的item
                    isChackShopAll = 0;
                    break;
                } else if (goods.get(i).getIsCheck() == 1) {
                    isChackShopAll = 1;
                }
            }

            String goodsIds = "";
            // A fully checked group is sent all unchecked, otherwise all checked; e.g. checks [1,
            // 0, 1] give 0, so all three items go out with check 1.
            if (isChackShopAll == 1) {
                //执行取消全选的操作
                for (int i = 0; i < goods.size(); i++) {
                    changeCartGoods.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                    String goodsId = goods.get(i).getGoodsId();
                    int goodsAttrId = goods.get(i).getGoodsAttrId();
                    int goodsNum = goods.get(i).getGoodsNum();
                    int isCheck = 0;
                    int goodsType = goods.get(i).getGoodsType();
                    // ";" is left off only after the group's last item, so one request carries the
                    // whole group.
                    if (i == goods.size() - 1) {
                        //最后一个
                        goodsIds = goodsIds + goodsId + "_" + goodsAttrId + "_" + goodsNum + "_" + isCheck + "_" + goodsType;
                    } else {
                        goodsIds = goodsIds + goodsId + "_" + goodsAttrId + "_" + goodsNum + "_" + isCheck + "_" + goodsType + ";";
                    }
                }

                changeCartGoods.goodsIds = goodsIds;
                request("https://www.cart-api.example/JSCM/index.php?m=App&c=APICart", changeCartGoods);
            } else if (isChackShopAll == 0) {
                //执行全选的操作
                for (int i = 0; i < goods.size(); i++) {
                    changeCartGoods.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                    String goodsId = goods.get(i).getGoodsId();
                    int goodsAttrId = goods.get(i).getGoodsAttrId();
                    int goodsNum = goods.get(i).getGoodsNum();
                    int isCheck = 1;
                    int goodsType = goods.get(i).getGoodsType();
                    if (i == goods.size() - 1) {
                        //最后一个
                        goodsIds = goodsIds + goodsId + "_" + goodsAttrId + "_" + goodsNum + "_" + isCheck + "_" + goodsType;
                    } else {
                        goodsIds = goodsIds + goodsId + "_" + goodsAttrId + "_" + goodsNum + "_" + isCheck + "_" + goodsType + ";";
                    }
                }

                changeCartGoods.goodsIds = goodsIds;
                request("https://www.cart-api.example/JSCM/index.php?m=App&c=APICart", changeCartGoods);
            }

        }
    };

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_cars;
    }

    @Override
    public void initView(View view) {

        // The toolbar subtitle serves as the delete button handled in widgetClick.
        setToolBarTitle("购物车");
        getSubTitle().setText("删除");
        // Created before the adapter so the adapter and requestSuccess share this one instance.
        list = new ArrayList<>();
        goOreder = $(R.id.go_group_goods_order_btn);
        shop_car_exblv = $(R.id.shop_car_exblv);
        shop_car_exblv.setGroupIndicator(null);

        empty = $(R.id.empty_view_shopcar);
        // The list view shows this view on its own while the adapter reports no groups.
        shop_car_exblv.setEmptyView(empty);

        adapter = new ShopCarsAdapter(changeGoods, this, list, this);
        shop_car_exblv.setAdapter(adapter);
        bottomLly = $(R.id.ll_shop_jiesuan);

        isCheckAll = $(R.id.checkbox_act_shio_car);
        priceAll = $(R.id.price_shop_car_txt);

        //初始化的时候，列表展开
        int groupCount = shop_car_exblv.getCount();
        // The list is still empty here, so this loop expands nothing; groups are expanded in
        // requestSuccess once data arrives.
        for (int i = 0; i < groupCount; i++) {
            shop_car_exblv.expandGroup(i);
        }

        // Token must be set before the first load; every later cart reload resends this object as
        // is.
        groupGoodsCart.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        request("https://www.cart-api.example/JSCM/index.php?m=App&c=APICart", groupGoodsCart);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set on each start so the back icon is applied whenever the activity becomes visible.
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Three independent ifs, not else-ifs, so a URL containing more than one getA() value
        // would run each matching branch.
        if (url.contains(groupGoodsCart.getA())) {
            GroupGoodsCartBean groupGoodsCartBean = gson.fromJson(conent, GroupGoodsCartBean.class);
            // Cleared before refilling so removed items disappear; a null data field leaves the
            // cart empty.
            list.clear();
            if (groupGoodsCartBean.getData() != null) {
                list.addAll(groupGoodsCartBean.getData());
            }
            adapter.notifyDataSetChanged();
            if (list.size() == 0) {
                bottomLly.setVisibility(View.GONE);
            } else {
                bottomLly.setVisibility(View.VISIBLE);
            }

            //在这里设置全选和取消全选的状态
            boolean isCheckall = true;
            // The box ends checked only when no item has isCheck 0, so an empty cart leaves it
            // checked while the bottom bar is hidden.
            boolean isFirstBreak = false;
            for (int i = 0; i < list.size(); i++) {
                if (!isFirstBreak) {
                    for (int j = 0; j < list.get(i).getGoods().size(); j++) {
                        if (list.get(i).getGoods().get(j).getIsCheck() == 0) {
                            isCheckall = false;
                            isFirstBreak = true;
                            break;
                        }
                    }
                }
            }
            isCheckAll.setChecked(isCheckall);


            //计算总计的总的价格；
            double priceall = 0;
            double price;
            // Sums goodsNum times shopPrice for items with isCheck 1. For example, 2 at "19.90"
            // plus 1 at "5.00" gives 44.8 before Utils.doubleToString formats it. A non-numeric
            // price makes parseDouble throw NumberFormatException.
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getGoods().size(); j++) {
                    if (list.get(i).getGoods().get(j).getIsCheck() == 1) {
                        //表示是要结算的数据
                        int goodsNum = list.get(i).getGoods().get(j).getGoodsNum();
                        price = goodsNum * Double.parseDouble(list.get(i).getGoods().get(j).getShopPrice());
                        priceall = priceall + price;
                    }
                }
            }
            String s = Utils.doubleToString(priceall);
            priceAll.setText("¥" + s);


            //列表刷新之后，自动展开列表
            for (int i = 0; i < list.size(); i++) {
                // Re-expands every group after each refresh so all items stay visible without user
                // taps.
                shop_car_exblv.expandGroup(i);
            }

        }

        if (url.contains(changeCartGoods.getA())) {
            // A successful change is followed by a full reload, which recomputes check-all state
            // and the total.
            request("https://www.cart-api.example/JSCM/index.php?m=App&c=APICart", groupGoodsCart);
        }

        if (url.contains(delCartGoods.getA())) {

            // The server's "msg" is toasted when present; if parsing fails the toast is skipped
            // but the reload below still runs.
            String msg = null;
            try {
                JSONObject obj = new JSONObject(conent);
                msg = obj.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            request("https://www.cart-api.example/JSCM/index.php?m=App&c=APICart", groupGoodsCart);
        }

    }

    /**
     * For a failed-looking cart load it shows the server message and resets list, check-all box
     * and total to empty; for a delete it only shows the message.
     */
    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        if (url.contains(groupGoodsCart.getA())) {
            try {
                // Clearing sits in the same try as the parse, so a reply without "msg" leaves the
                // old list, box and total untouched.
                String msg = new JSONObject(content).getString("msg");
                Utils.showShortToast(this, msg);
                list.clear();
                adapter.notifyDataSetChanged();
                isCheckAll.setChecked(false);
                priceAll.setText("¥0.00");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (url.contains(delCartGoods.getA())) {
            try {
                String msg = new JSONObject(content).getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setListener() {
        // All three views pass this activity as listener, which routes their clicks into
        // widgetClick.
        getSubTitle().setOnClickListener(this);

        isCheckAll.setOnClickListener(this);
        goOreder.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

}
