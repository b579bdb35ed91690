/*
 * Shows a points-exchange product and lets the user pick a quantity and start an order. initParms
 * copies goodsType and goodsId from the launching Bundle into a GoodsDetails request, adding the
 * token when logged in. initView binds widgets and sends that request, and requestSuccess fills
 * the name, score, prices, stock, HTML description, appraisal, VIP badge and image banner from the
 * parsed GoodsDetailsBean. The quantity text in goodsNum is the shared state: the plus and minus
 * buttons change it, and setPriceAndCommodity recomputes money and points totals from it. The buy
 * button checks price, login, VIP grade and points before opening ConfirmOrderActivity, and
 * onDestroy posts a browse-history record once details have loaded.
 */
package com.evteto.changmao.chebangyang.module.ntegralmall;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.historyList.AddBrowsHistory;
import com.evteto.changmao.chebangyang.api.shop.GoodsDetails;
import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GoodsDetailsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.GlideImageLoader;
import com.evteto.changmao.chebangyang.module.mall.AllAppraisesActivity;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.order.ConfirmOrderActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.Banner;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetailsActivity extends BaseActivity {
    private WebView mWebView;
    private NoScrollListView mListView;
    private List<GoodsDetailsBean.DataBean.AppraisesListBean> list;
    private TextView goodsNmae, goodsPingFen, goodsInfo, shopPrice, martPrice, soldNum, goodsNum, allPrice, allCommodity;
    private RatingBar mRatingBar;
    private Banner mBanner;
    private TextView more, call;
    private Button buy;
    private IntegralMallAdapter adapter;
    /**
     * Stays null until the first successful details response; widgetClick and onDestroy both test
     * it before reading data.
     */
    private GoodsDetailsBean goodsDetailsBean;
    private ImageView levImage, add, minus;
    /**
     * Scratch copy of the quantity used while stepping it up or down.
     */
    private int num;
    private TextView assess_commodity_goods;
    /**
     * Filled in initParms and sent once from initData.
     */
    private GoodsDetails goodsDetails = new GoodsDetails();// 商品详情
    private AddBrowsHistory addBrowsHistory = new AddBrowsHistory();// 添加浏览记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParms(Bundle parms) {
        // 获取商品id
        this.goodsDetails.goodsType = parms.getInt("goodsType");
        this.goodsDetails.goodsId = parms.getString("goodsId");
        // The token is attached only for logged-in users, so anonymous users still get the
        // details.
        if (SharedPreferencesUtils.getLogin(getApplicationContext()))
            this.goodsDetails.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_commodity_details;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("商品详情");
        getToolbar().setBackgroundColor(Color.WHITE);
        getToolbarTitle().setTextColor(Color.BLACK);
        more = (TextView) $(R.id.click_txt_more_assess);
        call = (TextView) $(R.id.call_phone_act_commodity);
        buy = (Button) $(R.id.buy_text);
        mBanner = (Banner) $(R.id.commodity_goods_banner);
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        layoutParams.height = App.W;
        mBanner.setLayoutParams(layoutParams);
        mBanner.setBannerStyle(2);

        mListView = (NoScrollListView) $(R.id.commodity_goods_assess_lv);
        assess_commodity_goods = (TextView) $(R.id.assess_commodity_goods);
        list = new ArrayList<>();
        // The adapter shares this list; requestSuccess adds the appraisal to it.
        adapter = new IntegralMallAdapter(this, list, this, R.layout.item_assess);
        mListView.setAdapter(adapter);
        goodsNmae = (TextView) $(R.id.commodity_goods_name_txt);
        mRatingBar = (RatingBar) $(R.id.commodity_goods_detail_goods_assess);
        goodsInfo = (TextView) $(R.id.commodity_goods_infore_txt);
        goodsPingFen = (TextView) $(R.id.pingfen_txt);
        shopPrice = (TextView) $(R.id.commodity_goods_shop_price_txt);
        martPrice = (TextView) $(R.id.commodity_goods_mart_price_txt);
        soldNum = (TextView) $(R.id.commodity_goods_sold_num_txt);
        goodsNum = (TextView) $(R.id.commodity_goods_num_txt);
        levImage = (ImageView) $(R.id.commodity_goods_lev_img);
        mWebView = (WebView) $(R.id.web_view);
        add = (ImageView) $(R.id.commodity_goods_add_btn);
        minus = (ImageView) $(R.id.commodity_goods_minus_btn);
        allPrice = (TextView) $(R.id.price_all_goods_commodity);
        allCommodity = (TextView) $(R.id.commodity_all_goods_commodity);

        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setJavaScriptEnabled(true);//设置使用够执行JS脚本  
        mWebView.getSettings().setBlockNetworkImage(false);//加载网络图片  
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//图片太大时适应屏幕宽度
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setSupportZoom(true); // 支持缩放

        // setMixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {//证书无效时不加载
                handler.cancel();
            }
        });

        // The request is sent last, after every view is bound, because requestSuccess writes to
        // all of them.
        initData();
    }

    private void initData() {
        request("https://www.mall-api.example/JSCM/index.php?m=App&c=APIMall", this.goodsDetails);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Only the details response is handled, identified by its getA() value in the URL.
        if (url.contains(this.goodsDetails.getA())) {
            Log.e("goodsDetails: ", conent);
            goodsDetailsBean = gson.fromJson(conent, GoodsDetailsBean.class);
            Log.e("goodsDetailssss: ", goodsDetailsBean.getData().getGoodsInformation());
            if (!goodsDetailsBean.getData().getGoodsName().isEmpty())
                //名称
                goodsNmae.setText(goodsDetailsBean.getData().getGoodsName());
            // Concatenating with "" turns a null score into the text "null", which shows a score
            // and rating of 0; otherwise the score string is parsed, e.g. "4.5" gives 4.5 stars.
            if ( (goodsDetailsBean.getData().getScore() + "").equals("null")) {//评分显示
                goodsPingFen.setText("评分：" + 0);
                mRatingBar.setRating( Float.parseFloat(0+""));
            } else {
                //评分显示
                goodsPingFen.setText("评分：" + goodsDetailsBean.getData().getScore());
                //评分图
                mRatingBar.setRating(Float.parseFloat(goodsDetailsBean.getData().getScore()));
            }

            //商城价显示
            shopPrice.setText("¥" + goodsDetailsBean.getData().getShopPrice() + "  +  " + goodsDetailsBean.getData().getNeedIntegral() + "积分");

            // The market price is shown only when present, struck through by combining the
            // strike-thru and anti-alias paint flags.
            if(!(goodsDetailsBean.getData().getMarketPrice() + "").equals("null")){//市场价显示
                martPrice.setText("¥" + goodsDetailsBean.getData().getMarketPrice());
                //删除线
                martPrice.getPaint().setAntiAlias(true);
                martPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

            //可出售与可售数量
            soldNum.setText("库存：" + goodsDetailsBean.getData().getGoodsStock() + "件     已出售" + goodsDetailsBean.getData().getSaleCount() + "件");

            //商品数量
            goodsNum.setText("1");

            //商品信息
            Log.e("getGoodsDesc: ", goodsDetailsBean.getData().getGoodsDesc());
            // Every <img tag gets a full width so images fit the screen, and every src=" gets the
            // site prefix, because the HTML is loaded with a null base URL and relative paths
            // would not resolve, e.g. src="Upload/a.jpg" becomes an absolute path under the site.
            String replace1 = goodsDetailsBean.getData().getGoodsDesc().replace("<img", "<img  width='100%' ")
                    .replace("src=\"", "src=\"https://www.mall-api.example/");
            Log.e("replace1: ", replace1);
            mWebView.loadDataWithBaseURL(null, replace1, "text/html", "UTF-8", null);

            // 商品评价加载
            if (goodsDetailsBean.getData().getAppraisesList() != null) {
                // getAppraisesList yields a single appraisal, so at most one entry is added per
                // response.
                list.add(goodsDetailsBean.getData().getAppraisesList());
            }
            adapter.notifyDataSetChanged();

            // With no appraisal the link reads "no reviews" and stays unclickable; otherwise it
            // becomes a clickable "view all" link.
            if (list.size() == 0) {
                more.setText("暂无评价！");
            } else {
                assess_commodity_goods.setText("商品评价");
                more.setText("查看全部 >");
                more.setOnClickListener(this);
            }
            //等级显示
            if (goodsDetailsBean.getData().getVipGrade().equals("1")) {
                levImage.setImageResource(R.drawable.vvip0);
            } else if (goodsDetailsBean.getData().getVipGrade().equals("2")) {
                levImage.setImageResource(R.drawable.vvip1);
            } else if (goodsDetailsBean.getData().getVipGrade().equals("3")) {
                levImage.setImageResource(R.drawable.vvip2);
            } else if (goodsDetailsBean.getData().getVipGrade().equals("4")) {
                levImage.setImageResource(R.drawable.vvip3);
            } else if (goodsDetailsBean.getData().getVipGrade().equals("5")) {
                levImage.setImageResource(R.drawable.vvip4);
            } else if (goodsDetailsBean.getData().getVipGrade().equals("6")) {
                levImage.setImageResource(R.drawable.vvip5);
            } else if (goodsDetailsBean.getData().getVipGrade().equals("7")) {
                levImage.setImageResource(R.drawable.vvip6);
            }
            // 图片加载
            List<String> shopImgs = new ArrayList<>();
            // Each gallery path is prefixed with the mall base path to form a full image URL.
            for (int i = 0; i < goodsDetailsBean.getData().getGallary().size(); i++) {
                shopImgs.add("https://www.mall-api.example/JSCM/" + goodsDetailsBean.getData().getGallary().get(i).getGoodsImg());
            }
            // goodsNum was just set to "1", so the totals start at the cost of one unit.
            setPriceAndCommodity(1);
            // The banner is started only when the gallery has images.
            if (shopImgs.size() > 0) {
                mBanner.setImages(shopImgs).setImageLoader(new GlideImageLoader()).start();
            }
        }
    }

    void setPriceAndCommodity(int num) {
        // Totals read the quantity from goodsNum's text, not the argument; e.g. quantity 3,
        // shopPrice "12.5" and needIntegral "100" give allPrice from 37.5 and allCommodity "300".
        allPrice.setText(Utils.doubleToString(Integer.parseInt(goodsNum.getText().toString()) * Double.parseDouble(goodsDetailsBean.getData().getShopPrice())));
        allCommodity.setText("" + Integer.parseInt(goodsNum.getText().toString()) * Integer.parseInt(goodsDetailsBean.getData().getNeedIntegral()));
    }

    @Override
    public void setListener() {
        buy.setOnClickListener(this);
        add.setOnClickListener(this);
        minus.setOnClickListener(this);
        call.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        // Every button here reads the goods details, so taps before they arrive are ignored.
        if (goodsDetailsBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.commodity_goods_minus_btn:
                // Decrements only above 1, so the quantity never drops below one.
                if (Integer.parseInt(goodsNum.getText().toString()) > 1) {
                    num = Integer.parseInt(goodsNum.getText().toString());
                    goodsNum.setText("" + --num);
                    setPriceAndCommodity(num);
                }
                break;
            case R.id.commodity_goods_add_btn:
                // Increments by one and recomputes both totals.
                num = Integer.parseInt(goodsNum.getText().toString());
                goodsNum.setText("" + ++num);
                setPriceAndCommodity(num);
                break;

            case R.id.click_txt_more_assess://点击查看更多评价>
                Intent intent = new Intent(this, AllAppraisesActivity.class);
                Bundle bundle = new Bundle();
                // goodsType is passed as the string from the response here.
                bundle.putString("goodsType", goodsDetailsBean.getData().getGoodsType());
                bundle.putString("goodsId", goodsDetailsBean.getData().getGoodsId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.call_phone_act_commodity://拨打电话
                // The dialog shows the shop phone number; only a confirmed choice opens the dialer
                // and dismisses it.
                new CommomDialog(CommodityDetailsActivity.this, R.style.dialog, "拨打电话：\n" + goodsDetailsBean.getData().getShopTel(), new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            diallPhone(goodsDetailsBean.getData().getShopTel());
                            dialog.dismiss();
                        }
                    }
                }).setTitle("拨打电话").show();
                break;

            case R.id.buy_text:// 马上兑换
                // A zero price blocks the exchange with a toast, checked before login.
                if (Double.parseDouble(goodsDetailsBean.getData().getShopPrice()) == 0) {
                    Utils.showShortToast(this, "商品价格不能为0。");
                    return;
                }
                // Users who are not logged in are sent to LoginActivity and no order is started.
                if (!SharedPreferencesUtils.getLogin(getApplicationContext())) {// 判断是否登录
                    startActivity(LoginActivity.class);
                    return;
                } else {
                    GoodsDetailsBean.DataBean data = this.goodsDetailsBean.getData();
                    // Blocked when the integer vipGrade exceeds levelGrow, e.g. vipGrade "3"
                    // against levelGrow "2".
                    if (Integer.parseInt(data.getVipGrade()) > Integer.parseInt(data.getLevelGrow())) {// 判断会员等级
                        Utils.showShortToast(this, "会员等级不足。");
                        return;
                    }
                    // The points total shown in allCommodity is parsed, truncated to int and
                    // compared with the user's score, e.g. 300 against 250 blocks the exchange.
                    if ((int) Double.parseDouble(allCommodity.getText().toString()) > data.getUserScore()) {// 判断会员积分
                        Utils.showShortToast(this, "会员积分不足。");
                        return;
                    }
                    Intent buyGoodsintent = new Intent(this, ConfirmOrderActivity.class);
                    Bundle buyGoodsBundle = new Bundle();
                    /**
                     *商品id_商品类型_商品数量_规格id_商家id_积分换购(积分换购参数为0，其他类型商品购买参数为1)
                     */
                    String goodsIds = data.getGoodsId() + "_" + data.getGoodsType() + "_" + goodsNum.getText().toString() + "_" + data.getGoodsAttrId()
                            + "_" + data.getShopId() + "_0";
                    buyGoodsBundle.putString("goodsIds", goodsIds);
                    buyGoodsintent.putExtras(buyGoodsBundle);
                    // Started for a result with request code 1.
                    startActivityForResult(buyGoodsintent, 1);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back_blank);

        /**
         * 设置图片轮播
         */
        mBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        /**
         * 停止图片轮播
         */
        mBanner.stopAutoPlay();
    }

    /**
     * 拨打电话
     */
    public void diallPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 详情未加载成功时不记录浏览
        if (this.goodsDetailsBean == null) {
            return;
        }
        // The token is read whether or not the user is logged in.
        this.addBrowsHistory.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        this.addBrowsHistory.shopId = this.goodsDetailsBean.getData().getShopId();
        this.addBrowsHistory.goodsId = this.goodsDetailsBean.getData().getGoodsId();
        // The history entry always carries goodsType "4" rather than the type from the response.
        this.addBrowsHistory.goodsType = "4";
        this.addBrowsHistory.goodsName = this.goodsDetailsBean.getData().getGoodsName();
        this.addBrowsHistory.shopPrice = this.goodsDetailsBean.getData().getShopPrice();
        this.addBrowsHistory.goodsThums = this.goodsDetailsBean.getData().getGoodsImg();
        // Sent through requestNoDialog after super.onDestroy has run.
        requestNoDialog("https://www.mall-api.example/JSCM/index.php?m=App&c=APIPublic", this.addBrowsHistory);
    }
}
