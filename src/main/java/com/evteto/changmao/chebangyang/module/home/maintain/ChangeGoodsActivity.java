/*
 * Shows the replacement goods for one shop and third-level category, loaded from the server, and
 * returns the tapped item to the caller. initParms copies the shopId and goodsCatId3 extras into
 * the request object. initView binds an empty list to the adapter and sends that request, and
 * requestSuccess appends the parsed items to the same list the adapter holds. Tapping a row sends
 * that item back under "goods" with result code 1 and closes the screen.
 */
package com.evteto.changmao.chebangyang.module.home.maintain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.server.GetReplaceGoods;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetReplaceGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * getReplaceGoods is both the request payload and the key that requestSuccess matches responses
 * against; the shopId and goodsCatId3 it carries are filled in by initParms.
 */
public class ChangeGoodsActivity extends BaseActivity implements AdapterView.OnItemClickListener { private GetReplaceGoods getReplaceGoods = new GetReplaceGoods();
    private ListView mListView;
    private ChangeAdapter adapter;
    private List<GetReplaceGoodsBean.DataBean> goodsList;

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        getReplaceGoods.shopId = parms.getString("shopId");
        getReplaceGoods.goodsCatId3 = parms.getString("goodsCatId3");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_change_goods;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("可更换商品");
        getToolbar().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mListView = (ListView) $(R.id.change_goods_lv);
        // This same list instance is handed to ChangeAdapter, so later addAll calls appear after
        // notifyDataSetChanged without giving the adapter a new list.
        goodsList = new ArrayList<GetReplaceGoodsBean.DataBean>();
        adapter = new ChangeAdapter(goodsList, this, R.layout.item_change_lv);
        mListView.setAdapter(adapter);
        // The request is sent once per initView call. The rows stay empty until requestSuccess
        // appends the response.
        request("https://www.app-server.example/JSCM/index.php?m=App&c=APIUserStore", getReplaceGoods);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Only responses whose url contains the request's getA() value are parsed here. Each
        // matching success appends to the list, so a repeated response would list its items twice.
        if (url.contains(getReplaceGoods.getA())) {
            GetReplaceGoodsBean getReplaceGoodsBean = gson.fromJson(conent, GetReplaceGoodsBean.class);
            goodsList.addAll(getReplaceGoodsBean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        // The position indexes goodsList directly, which matches the rows on screen because the
        // adapter reads the same list.
        intent.putExtra("goods", goodsList.get(position));
        setResult(1, intent);
        finish();
    }

    class ChangeAdapter extends MyBaseAdapter<GetReplaceGoodsBean.DataBean> {

        public ChangeAdapter(List<GetReplaceGoodsBean.DataBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        /**
         * Reads the outer goodsList instead of a list of its own; this only works because the
         * constructor received that same list. The price is prefixed with ¥, and the thumbnail
         * path is appended to the server base address.
         */
        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView)viewHolder.findViewById(R.id.change_name_img)).setText(goodsList.get(position).getGoodsName());
            ((TextView)viewHolder.findViewById(R.id.change_spec_img)).setText(goodsList.get(position).getGoodsSpec());
            ((TextView)viewHolder.findViewById(R.id.change_price_img)).setText("¥" + goodsList.get(position).getShopPrice());
            loadOnImage("https://www.app-server.example/JSCM/" + goodsList.get(position).getGoodsThums(), (ImageView) viewHolder.findViewById(R.id.change_goods_img));
        }
    }
}
