/*
 * Shows a tire goods detail screen. The goods request sent at the end of initView is answered in
 * requestSuccess, which fills the banner, names, prices, an HTML description in the WebView,
 * review rows and the parameter list inside a bottom sheet. requestSuccess also handles the
 * add-favorite and cancel-favorite replies: it tells the three requests apart by testing whether
 * the URL contains each request object's getA() value, then sets isCollect and the collect icon.
 * goodsInfoBean stays null until the goods reply arrives, so the click handlers, setNeedPay and
 * onDestroy check it before use. The count in goodsNum starts at "1" and feeds both the total and
 * the order bundle; leaving the screen after a load sends a browsing-history request.
 */
package com.evteto.changmao.chebangyang.module.home.tirechoose;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.favour.AddFavorite;
import com.evteto.changmao.chebangyang.api.favour.CancelFavorite;
import com.evteto.changmao.chebangyang.api.historyList.AddBrowsHistory;
import com.evteto.changmao.chebangyang.api.server.GetGoodsInfo;
import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetWashGoodsInfoBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.GlideImageLoader;
import com.evteto.changmao.chebangyang.module.orderservice.ConfirmServiceOrderActivity;
import com.evteto.changmao.chebangyang.module.shop.ShopContentActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.Banner;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.evteto.changmao.chebangyang.widget.GradationScrollView;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also listens for scroll changes: onScrollChanged fades the toolbar from clear to opaque as the
 * view scrolls through the banner's height.
 */
public class TireContentActivity extends BaseActivity implements GradationScrollView.ScrollViewListener{


    /**
     * goodsId and tokenId are set in initParms and the request is sent from initView; its getA()
     * value also marks the goods reply in requestSuccess.
     */
    private GetGoodsInfo getGoodsInfo=new GetGoodsInfo();
    /**
     * Null until the goods reply is parsed; every handler that reads it checks for null first.
     */
    private GetWashGoodsInfoBean goodsInfoBean;
    private Banner banner;
    /**
     * goodsNum holds the count as plain decimal text, because the minus, plus and total code all
     * run Integer.parseInt on it.
     */
    TextView goodsName,needPay,goodsKeyWords,canshu,shopPrice,martPrice,saleNum,goodsNum,mCollect,goShop,empty_view_act_tire;
    ImageView addBtn,minusBtn;
    private Button confirmBtn;
    private WebView mWebView;

    /**
     * Hosts the inflated parameter view; created in initView, shown and hidden by taps on canshu,
     * and closed by the cancel image.
     */
    private BottomDialog bottomDialog;
    ListView itemListView;
    /**
     * Backs ParamentsAdapter and is filled from the goods reply's fixed attributes.
     */
    private List<GetWashGoodsInfoBean.DataBean.FixedOtherAttrBean> itemList;
    private ParamentsAdapter paramentsAdapter;
    TextView item_parmenters_empty_txt;

    ImageView cancle;
    NoScrollListView mNoScrollListView;

    /**
     * Review rows for TireContentAdapter; appended to when the goods reply arrives.
     */
    private List<GetWashGoodsInfoBean.DataBean.AppraisesBean> list;
    private TireContentAdapter adapter;

    /**
     * Reset from the banner's current height on each scroll event before it is used as the fade
     * distance.
     */
    private int height;
    /**
     * Replaced each time a review row with pictures is bound; each grid keeps its own adapter.
     */
    private AssessGriderViewAdapter assessGriderViewAdapter;

    private CommomDialog commomDialog;

    /**
     * Both come from the launch extras: event is passed on to the order page and distance to the
     * shop page.
     */
    private String event,distance;
    private AddFavorite addFavorite=new AddFavorite();
    /**
     * Follows the server's favorite state and decides whether a collect tap sends a cancel or an
     * add; only replies change it, never the tap itself.
     */
    private boolean isCollect=false;
    private CancelFavorite cancelFavorite=new CancelFavorite();

    /**
     * Filled and sent from onDestroy, and only once goods data exists.
     */
    private AddBrowsHistory addBrowsHistory=new AddBrowsHistory();

    @Override
    public void widgetClick(View v) {
        // The ids here are the views registered in setListener.
        switch (v.getId()){
            case R.id.product_parameters_act_top_txt://参数
                // Each tap toggles the parameter sheet; nothing happens while the sheet has not
                // been created.
                if ((bottomDialog != null) && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }else if(bottomDialog!=null&&!bottomDialog.isShowing()) {
                    bottomDialog.show();
                }
                break;
            case  R.id.goods_minus_tire_btn://减
                // When the shown text equals "1" only a toast appears; otherwise the count is
                // parsed and lowered by one, e.g. 3 becomes 2, and the total is recomputed.
                if(goodsNum.getText().equals("1")){
                    Utils.showShortToast(this,"商品数量最少为1！");
                }else {
                    int num=Integer.parseInt(goodsNum.getText().toString());
                    num--;
                    goodsNum.setText(""+num);
                    setNeedPay();
                }
                break;
            case R.id.goods_add_tire_btn://加
                // No upper limit: each tap raises the count by one and recomputes the total, e.g.
                // 1 becomes 2.
                int num=Integer.parseInt(goodsNum.getText().toString());
                num++;
                goodsNum.setText(""+num);
                setNeedPay();
                break;
            case R.id.act_tire_content_confirm_btn:
                // The first fixed attribute is treated as the tire spec and compared with the
                // car's tire attribute. Taps before goodsInfoBean is loaded are ignored. A match
                // goes straight to the order page; a mismatch, or a goods with no fixed attribute,
                // asks the user to confirm first.
                if(goodsInfoBean==null){
                    break;
                }
                // isEmpty is tested first, so get(0) is never reached on an empty attribute list.
                if(!goodsInfoBean.getData().getFixedOtherAttr().isEmpty()&&goodsInfoBean.getData().getFixedOtherAttr().get(0).getAttrVal().equals(goodsInfoBean.getData().getCarInfo().getTireAttr())){
                    // Both branches build the same five bundle keys, so a change to one must be
                    // copied into the other.
                    Intent intent=new Intent(this, ConfirmServiceOrderActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("event",event);
                    bundle.putString("goodsId",goodsInfoBean.getData().getGoods().getGoodsId());
                    bundle.putString("shopId",goodsInfoBean.getData().getGoods().getShopId());
                    bundle.putString("goodsNum",goodsNum.getText().toString());
                    bundle.putString("businessScope","6");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    commomDialog = new CommomDialog(TireContentActivity.this, R.style.dialog, "您所选择轮胎与匹配轮胎规格不相符，您确定使用该规格轮胎?", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                Intent intent = new Intent(TireContentActivity.this, ConfirmServiceOrderActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("event", event);
                                bundle.putString("goodsId", goodsInfoBean.getData().getGoods().getGoodsId());
                                bundle.putString("shopId", goodsInfoBean.getData().getGoods().getShopId());
                                bundle.putString("goodsNum", goodsNum.getText().toString());
                                bundle.putString("businessScope","6");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            // Runs on confirm and on cancel, so the dialog always closes after a
                            // choice.
                            commomDialog.dismiss();
                        }
                    }).setTitle("");
                    commomDialog.show();
                }
                break;
            case R.id.act_tire_content_collect_txt://收藏
                if(goodsInfoBean==null){
                    break;
                }
                // Both branches send the same target fields and differ only in the request object;
                // the icon waits for the reply.
                if(isCollect){
                    //取消
                    cancelFavorite.tokenId= SharedPreferencesUtils.getTokenId(getApplication());
                    cancelFavorite.targetId=goodsInfoBean.getData().getGoods().getGoodsId();
                    cancelFavorite.targetType="5";
                    cancelFavorite.favoriteType="0";
                    request("https://www.shop.example/JSCM/index.php?m=App&c=APIUsers",cancelFavorite);
                }else {
                    //收藏
                    addFavorite.tokenId= SharedPreferencesUtils.getTokenId(getApplication());
                    addFavorite.targetId=goodsInfoBean.getData().getGoods().getGoodsId();
                    addFavorite.targetType="5";
                    addFavorite.favoriteType="0";
                    request("https://www.shop.example/JSCM/index.php?m=App&c=APIUsers",addFavorite);
                }
                break;
            case R.id.act_tire_content_go_shop:
                if(goodsInfoBean==null){
                    break;
                }
                // Opens the shop page with the goods' shop id and the distance received at launch.
                Intent intent=new Intent(this, ShopContentActivity.class);
                intent.putExtra("shopId",goodsInfoBean.getData().getGoods().getShopId());
                intent.putExtra("distance",distance);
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
        // Bundle.getString returns null for a missing key, so event or distance may be null and
        // are passed on as such.
        getGoodsInfo.goodsId=parms.getString("goodsId");
        event=parms.getString("event");
        distance=parms.getString("distance");
        getGoodsInfo.tokenId= SharedPreferencesUtils.getTokenId(getApplicationContext());
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_tire_content;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("轮胎详情");
        needPay=$(R.id.act_tire_content_need_pay);
        confirmBtn=$(R.id.act_tire_content_confirm_btn);
        mWebView=$(R.id.act_tire_content_web_view);
        mCollect=$(R.id.act_tire_content_collect_txt);
        goShop=$(R.id.act_tire_content_go_shop);
        empty_view_act_tire=$(R.id.empty_view_act_tire);

        // Settings for showing the goods description HTML at screen width with zoom.
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setBlockNetworkImage(false);
        WebSettings webSettings= mWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置适应屏幕
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);//设置支持缩放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许混合内容
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置使用够自己加载，控制webViewClient
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                handler.cancel();// 拒绝无效证书
            }
        });
        mNoScrollListView=$(R.id.act_tire_content_no_sc_lv);
        // The empty view appears while the review list has no rows.
        mNoScrollListView.setEmptyView(empty_view_act_tire);

        list=new ArrayList<>();
        adapter=new TireContentAdapter(list,this,R.layout.item_assess);
        mNoScrollListView.setAdapter(adapter);



        banner = (Banner) $(R.id.top_tire_act_banner);
        //设置banner样式
        banner.setBannerStyle(2);
        ViewGroup.LayoutParams para;
        para = banner.getLayoutParams();
        para.height=App.W;
        banner.setLayoutParams(para);

        goodsName=$(R.id.goods_name_tire_txt);
        goodsKeyWords=$(R.id.goods_key_words_tire_txt);
        shopPrice=$(R.id.goods_shop_price_tire_txt);
        martPrice=$(R.id.goods_mart_price_tire_txt);
        martPrice.getPaint().setAntiAlias(true);
        // setFlags replaces every paint flag with strike-through plus anti-alias, so the market
        // price is drawn crossed out.
        martPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        saleNum=$(R.id.goods_sale_num_tire_txt);
        goodsNum=$(R.id.goods_num_tire_txt);
        // The starting count of 1 is what setNeedPay and the confirm bundle read until the buttons
        // change it.
        goodsNum.setText("1");
        addBtn=$(R.id.goods_add_tire_btn);
        minusBtn=$(R.id.goods_minus_tire_btn);
        canshu=$(R.id.product_parameters_act_top_txt);

        // Inflated with no parent and then set as the bottom sheet's content, so its list, empty
        // text and cancel image are found in this view, not in the activity layout.
        View parametersView = LayoutInflater.from(this).inflate(R.layout.view_product_parameters, null);
        itemListView = parametersView.findViewById(R.id.item_parmenters_lv);
        itemList=new ArrayList<>();
        item_parmenters_empty_txt=parametersView.findViewById(R.id.item_parmenters_empty_txt);
        itemListView.setEmptyView(item_parmenters_empty_txt);
        paramentsAdapter=new ParamentsAdapter(itemList,this,R.layout.item_parameters);
        itemListView.setAdapter(paramentsAdapter);

        cancle = (ImageView) parametersView.findViewById(R.id.cancle_img_view_product);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog = new BottomDialog(this, R.style.ActionSheet);
        bottomDialog.setContentView(parametersView);
        // Sent last, after every view and adapter that requestSuccess writes into has been
        // created.
        request("https://www.shop.example/JSCM/index.php?m=App&c=APIUserStore",getGoodsInfo);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);

        // Checked in order goods, add favorite, cancel favorite; only the first match runs.
        if(url.contains(getGoodsInfo.getA())){
            goodsInfoBean=gson.fromJson(conent, GetWashGoodsInfoBean.class);
            goodsName.setText(goodsInfoBean.getData().getGoods().getGoodsName());
            goodsKeyWords.setText(goodsInfoBean.getData().getGoods().getGoodsSpec());
            shopPrice.setText(String.format(getString(R.string.yuan),goodsInfoBean.getData().getGoods().getShopPrice()));
            martPrice.setText(String.format(getString(R.string.yuan),goodsInfoBean.getData().getGoods().getMarketPrice()));
            saleNum.setText(String.format(getString(R.string.has_soild),goodsInfoBean.getData().getGoods().getSaleCount()));
            // Computes the total with the count shown now, normally 1.
            setNeedPay();//初始化需支付金额

            // A value of 1 turns the icon on and 0 turns it off; any other value leaves isCollect
            // and the icon as they were.
            if(goodsInfoBean.getData().getIsFavorite()==1){
                isCollect=true;
                Drawable nav_up=getResources().getDrawable(R.drawable.ico_collect_on);
                // setCompoundDrawables draws with the bounds already on the drawable, so the
                // bounds are set to its minimum size first.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
                mCollect.setCompoundDrawables(null,nav_up, null, null);
            }else if(goodsInfoBean.getData().getIsFavorite()==0) {
                isCollect=false;
                Drawable nav_up=getResources().getDrawable(R.drawable.ico_collect_off);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
                mCollect.setCompoundDrawables(null, nav_up, null, null);
            }

            // Each "<img" gets a full-width attribute, and each src=" gets the site root put in
            // front, so a tag with src="a.jpg" ends up pointing at a.jpg under the site root.
            String a= goodsInfoBean.getData().getGoods().getGoodsDesc().replace("<img","<img  width='100%' ");
            String b=a.replace("src=\"","src=\""+ "https://www.shop.example/");
            Log.e("replace1: ", b);
            // With no base URL, the image sources rewritten above are what the page loads.
            mWebView.loadDataWithBaseURL(null, b, "text/html", "UTF-8", null);
            List<String> ads=new ArrayList<>();
            // Each banner path from the reply is prefixed with the JSCM root before Glide loads
            // it.
            for(int i=0;i<goodsInfoBean.getData().getImg().size();i++){
                ads.add("https://www.shop.example/JSCM/"+goodsInfoBean.getData().getImg().get(i));
            }
            banner.setImages(ads).setImageLoader(new GlideImageLoader()).start();
            // Rows are appended to the lists the adapters already hold, and then each adapter is
            // told to redraw.
            list.addAll(goodsInfoBean.getData().getAppraises());
            adapter.notifyDataSetChanged();
            itemList.addAll(goodsInfoBean.getData().getFixedOtherAttr());
            paramentsAdapter.notifyDataSetChanged();
        }else if(url.contains(addFavorite.getA())){
            // The icon switches on for any reply routed here, and then the reply's msg is shown;
            // if msg is missing, the JSONException is only printed and no toast appears.
            isCollect=true;
            Drawable nav_up=getResources().getDrawable(R.drawable.ico_collect_on);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
            mCollect.setCompoundDrawables(null,nav_up, null, null);
            try {
                JSONObject jsonObject=new JSONObject(conent);
                String msg=jsonObject.getString("msg");
                Utils.showShortToast(this,msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if(url.contains(cancelFavorite.getA())){
            // Same handling as the add reply, with the icon turned off.
            isCollect=false;
            Drawable nav_up=getResources().getDrawable(R.drawable.ico_collect_off);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
            mCollect.setCompoundDrawables(null, nav_up, null, null);
            try {
                JSONObject jsonObject=new JSONObject(conent);
                String msg=jsonObject.getString("msg");
                Utils.showShortToast(this,msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        try {
            // Shows the reply's msg field as a toast; a body that is not JSON or has no msg is
            // only printed.
            JSONObject jsonObject=new JSONObject(content);
            String msg=jsonObject.getString("msg");
            Utils.showShortToast(this,msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        // Each of these six views uses this activity as its click listener, and the taps are
        // handled by id in widgetClick.
        canshu.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        minusBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        mCollect.setOnClickListener(this);
        goShop.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //关闭轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Alpha grows with the scroll offset across the banner's height: at height 400 and y 100
        // the scale is 0.25 and alpha is 63.75, cast to 63. Past the banner the toolbar is fully
        // opaque. At y 0 or less it is clear white. If the height is 0, any positive y goes to the
        // opaque branch, so there is no division by zero.
        height = banner.getHeight();
        if (y <= 0) {
            getToolbar().setBackgroundColor(Color.argb((int) 0,255,255,255));
        } else if (y > 0 && y <= height) {
            float scale = (float) y / height;
            float alpha = (255 * scale);
            getToolbar().setBackgroundColor(Color.argb((int) alpha,220,20,60));
        } else {
            getToolbar().setBackgroundColor(Color.argb((int) 255,220,20,60));
        }

    }

    /**
     * The total is the count times the shop price; for example 4 × 399.5 gives 1598.0, formatted
     * by Utils.doubleToString. Before goodsInfoBean is loaded it does nothing: the goods reply
     * calls it with the count shown then. A shop price that does not parse as a number throws
     * NumberFormatException.
     */
    void setNeedPay(){
        if(goodsInfoBean==null){
            return;
        }
        int num=Integer.parseInt(goodsNum.getText().toString());
        double price=Double.parseDouble(goodsInfoBean.getData().getGoods().getShopPrice());
        needPay.setText(Utils.doubleToString(num*price));

    }

    class ParamentsAdapter extends MyBaseAdapter<GetWashGoodsInfoBean.DataBean.FixedOtherAttrBean>{

        public ParamentsAdapter(List<GetWashGoodsInfoBean.DataBean.FixedOtherAttrBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int i) {
            TextView attrName=viewHolder.findViewById(R.id.attr_name_txt);
            // Reads the outer itemList, the same list given to the constructor, so index i is the
            // row being bound.
            attrName.setText(itemList.get(i).getAttrName()+":");
            TextView attrVal=viewHolder.findViewById(R.id.attr_val_txt);
            attrVal.setText(itemList.get(i).getAttrVal());
        }
    }

    private class TireContentAdapter extends MyBaseAdapter<GetWashGoodsInfoBean.DataBean.AppraisesBean>{

        public TireContentAdapter(List<GetWashGoodsInfoBean.DataBean.AppraisesBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int i) {
            //评分
            RatingBar ratingBar=viewHolder.findViewById(R.id.rc_rate);
            // The score is cast to float for the RatingBar.
            ratingBar.setRating((float) list.get(i).getScore());
            //用户名
            TextView title=viewHolder.findViewById(R.id.user_name_tv);
            // The user name is shown after a fixed "***" prefix.
            title.setText("***"+list.get(i).getUserName());
            //评价时间
            TextView assessTime=viewHolder.findViewById(R.id.assess_time);
            assessTime.setText(list.get(i).getCreateTime());
            //评价内容
            TextView assessContent=viewHolder.findViewById(R.id.item_assess_content);
            assessContent.setText(list.get(i).getContent());
            //评价图片
            GridView gridView=viewHolder.findViewById(R.id.item_assess_gv);
            // Visibility is set in both branches because row views may be reused, and a reused row
            // could otherwise keep a grid from an earlier review.
            if(list.get(i).getAppraisesAnnex().isEmpty()){
                gridView.setVisibility(View.GONE);
            }else {
                gridView.setVisibility(View.VISIBLE);
                // The annex holds comma-separated relative image paths. Each row with images gets
                // a new grid adapter over its own list of them.
                String[] a=list.get(i).getAppraisesAnnex().split(",");
                List<String> piclist=new ArrayList<>();
                for(int n=0;n<a.length;n++){
                    piclist.add(a[n]);
                }
                // The field is overwritten here; the grid keeps the adapter it was given.
                assessGriderViewAdapter=new AssessGriderViewAdapter(piclist,TireContentActivity.this,R.layout.item_img_assess);
                gridView.setAdapter(assessGriderViewAdapter);
            }

        }
    }

    private class AssessGriderViewAdapter extends MyBaseAdapter<String>{

        public AssessGriderViewAdapter(List<String> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int i) {
            ImageView imageView=viewHolder.findViewById(R.id.item_assess_img);
            // Each picture path from the annex is loaded from under the JSCM root.
            loadOnImage("https://www.shop.example/JSCM/"+getItem(i),imageView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 商品信息未加载成功时不记录浏览历史
        if (goodsInfoBean == null) {
            return;
        }

        // The history record copies the loaded goods' shop, id, name, price and image, with the
        // same type value "5" that the favorite requests use.
        addBrowsHistory.tokenId=SharedPreferencesUtils.getTokenId(getApplicationContext());
        addBrowsHistory.shopId=goodsInfoBean.getData().getGoods().getShopId();
        addBrowsHistory.goodsId=goodsInfoBean.getData().getGoods().getGoodsId();
        addBrowsHistory.goodsType="5";
        addBrowsHistory.goodsName=goodsInfoBean.getData().getGoods().getGoodsName();
        addBrowsHistory.shopPrice=goodsInfoBean.getData().getGoods().getShopPrice();
        addBrowsHistory.goodsThums=goodsInfoBean.getData().getGoods().getGoodsImg();
        requestNoDialog("https://www.shop.example/JSCM/index.php?m=App&c=APIPublic",addBrowsHistory);
    }
}
