/*
 * Shows the detail page of one service product and drives ordering, favouriting and reviews for
 * it. initParms reads goodsId, businessScope, event and distance from the launch bundle, and
 * initView builds the views and sends the goods-info request. requestSuccess routes every response
 * by checking whether the URL contains a request object's getA() value. The goods-info answer
 * fills the price options, parameter dialog, banner, description and favourite icon, and then
 * starts the appraisal request that fills the review list. The list of price options is shared
 * state: reSetTheSelect keeps one entry selected, setPrice copies its price into the bottom bar,
 * and settlement sends its id on.
 */
package com.evteto.changmao.chebangyang.module.home.beautyandwash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.favour.AddFavorite;
import com.evteto.changmao.chebangyang.api.favour.CancelFavorite;
import com.evteto.changmao.chebangyang.api.historyList.AddBrowsHistory;
import com.evteto.changmao.chebangyang.api.server.GetAppraisesByShopId;
import com.evteto.changmao.chebangyang.api.server.GetGoodsInfo;
import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.application.Const;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetAppraisesByShopIdBean;
import com.evteto.changmao.chebangyang.bean.GetWashGoodsInfoBean;
import com.evteto.changmao.chebangyang.bean.PriceAttr;
import com.evteto.changmao.chebangyang.bean.ShowAttr;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.GlideImageLoader;
import com.evteto.changmao.chebangyang.module.orderservice.ConfirmServiceOrderActivity;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.shop.ShopContentActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.Banner;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BeautyAndWashContentActivity extends BaseActivity {
    private NoScrollListView mListView, assessLv;
    private TextView zuixin, haoping, zhongping, chaping, shaitu;
    /**
     * Price options built from the fixed or the custom price attributes of the goods-info
     * response; the entry whose select flag is set is the one settlement sends as attrId.
     */
    private List<PriceAttr> list;
    /**
     * Set to true by every review filter tab, so the next appraisal response replaces the review
     * list instead of appending to it; while false, responses are appended.
     */
    private boolean isClean;
    private WashContentAdapter adapter;
    private TextView goShop;
    private TextView mCollect;
    private Button go_settlement;
    /**
     * Comes from the launch bundle; initView maps it to the toolbar title, and settlement forwards
     * it unchanged.
     */
    private String businessScope;
    private WebView mWebView;
    private View headService;
    private Banner banner;
    private TextView goodsTitle, goodsKeywords, shopPrice, martPrice, canshu, car;
    private ImageView cancle;
    private ParamentsAdapter paramentsAdapter;
    private BottomDialog bottomDialog;
    /**
     * Rows of the parameter dialog (name and value pairs), filled from the goods-info response and
     * rendered by ParamentsAdapter.
     */
    private List<ShowAttr> itemList;
    private ListView itemListView;
    private TextView item_parmenters_empty_txt;
    private TextView empty_view_assess;
    private String event;
    private String distance;

    /**
     * Bounds are set to the intrinsic size because setCompoundDrawables draws nothing for a
     * drawable without bounds; every tab icon and level badge in this class goes through here.
     */
    public Drawable getResouceDrawable(int source) {
        Drawable drawable = getResources().getDrawable(source);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * Resets all five filter tabs to grey text on a grey background, and gives three of them back
     * their unselected icon, so a click handler can then highlight only the tab that was pressed.
     */
    void setDefaultStyle() {
//        全部
        zuixin.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        zuixin.setBackground(getResouceDrawable(R.drawable.bg_txt_assess_round_gray));
//        好评
        haoping.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        haoping.setBackground(getResouceDrawable(R.drawable.bg_txt_assess_round_gray));
        haoping.setCompoundDrawables(null, null, getResouceDrawable(R.drawable.haopin), null);
        //        中评
        zhongping.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        zhongping.setBackground(getResouceDrawable(R.drawable.bg_txt_assess_round_gray));
        zhongping.setCompoundDrawables(null, null, getResouceDrawable(R.drawable.fff_zhongping), null);
        //        差评
        chaping.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        chaping.setBackground(getResouceDrawable(R.drawable.bg_txt_assess_round_gray));
        chaping.setCompoundDrawables(null, null, getResouceDrawable(R.drawable.chapin), null);
        //        晒图
        shaitu.setTextColor(getResources().getColor(R.color.assess_txt_no_select));
        shaitu.setBackground(getResouceDrawable(R.drawable.bg_txt_assess_round_gray));
    }

    @Override
    public void widgetClick(View v) {
        // The login check wraps every case, so even the review filters and the parameter dialog
        // send a logged-out user to LoginActivity.
        if (SharedPreferencesUtils.getLogin(getApplicationContext())) {
            switch (v.getId()) {
                case R.id.act_bawc_go_shop_txt:
                    // The goods bean stays null until the goods-info response is parsed, so taps
                    // that arrive earlier do nothing.
                    if (getWashGoodsInfoBean == null) break;
                    Intent intent2 = new Intent(this, ShopContentActivity.class);
                    intent2.putExtra("shopId", getWashGoodsInfoBean.getData().getGoods().getShopId());
                    intent2.putExtra("distance", distance);
                    startActivity(intent2);
                    break;

                case R.id.act_b_a_w_cont_collect_tv:
                    if (getWashGoodsInfoBean == null) break;
                    // isCollect mirrors the server state; the icon is not changed here and only
                    // flips in requestSuccess once the add or cancel response comes back.
                    if (isCollect) {
                        cancelFavorite.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
                        cancelFavorite.targetId = getWashGoodsInfoBean.getData().getGoods().getGoodsId();
                        cancelFavorite.targetType = "5";
                        cancelFavorite.favoriteType = "0";
                        request("https://www.carshop.example/app/index.php?m=App&c=APIUsers", cancelFavorite);
                    } else {
                        addFavorite.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
                        addFavorite.targetId = getWashGoodsInfoBean.getData().getGoods().getGoodsId();
                        addFavorite.targetType = "5";
                        addFavorite.favoriteType = "0";
                        request("https://www.carshop.example/app/index.php?m=App&c=APIUsers", addFavorite);
                    }
                    break;
                case R.id.go_settlement:
                    if (getWashGoodsInfoBean == null) break;
                    boolean isSelect = false;
                    Intent intent = new Intent(this, ConfirmServiceOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // With price options present, one must be selected or the order is refused
                    // with a toast; with no options at all, the order goes ahead without an
                    // attrId.
                    if (list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isSelect()) {
                                Log.e("widgetClick: ", "======");
                                // putString overwrites the key, so if several entries were flagged
                                // the last one would win; reSetTheSelect normally keeps a single
                                // entry selected.
                                bundle.putString("attrId", list.get(i).getId());
                                Log.e("widgetClick: ", list.get(i).getId());
                                isSelect = true;
                            }
                        }
                        if (!isSelect) {
                            Utils.showShortToast(this, "请选择所需服务！");
                            break;
                        }
                    }

                    // The quantity is always sent as one, and businessScope and event are passed
                    // through exactly as they arrived in the launch bundle.
                    bundle.putString("goodsId", getWashGoodsInfoBean.getData().getGoods().getGoodsId());
                    bundle.putString("shopId", getWashGoodsInfoBean.getData().getGoods().getShopId());
                    bundle.putString("goodsNum", "1");
                    bundle.putString("businessScope", businessScope);
                    bundle.putString("event", event);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;

                // Each filter tab follows the same steps: reset all styles, highlight itself, set
                // the score filter, go back to page 1 and set isClean so the new results replace
                // the old ones.
                case R.id.head_assess_zuixin:
                    setDefaultStyle();
                    isClean = true;
                    getAppraisesByShopId.score = Const.SCORE_ZUIXIN;
                    zuixin.setTextColor(getResources().getColor(R.color.white));
                    zuixin.setBackground(getResouceDrawable(R.drawable.bg_txt_assess_round_red));
                    getAppraisesByShopId.currPage = 1;
                    request("https://www.carshop.example/app/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                    break;
                case R.id.head_assess_haping:
                    setDefaultStyle();
                    haoping.setTextColor(getResources().getColor(R.color.white));
                    haoping.setBackground(getResouceDrawable(R.drawable.bg_txt_assess_round_red));
                    haoping.setCompoundDrawables(null, null, getResouceDrawable(R.drawable.haoping_icon), null);
                    getAppraisesByShopId.currPage = 1;
                    isClean = true;
                    getAppraisesByShopId.score = Const.SCORE_HAOPING;
                    request("https://www.carshop.example/app/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                    break;
                case R.id.head_assess_zhongping:
                    setDefaultStyle();
                    zhongping.setTextColor(getResources().getColor(R.color.white));
                    zhongping.setBackground(getResouceDrawable(R.drawable.bg_txt_assess_round_red));
                    zhongping.setCompoundDrawables(null, null, getResouceDrawable(R.drawable.fzhongping_icon), null);
                    isClean = true;
                    getAppraisesByShopId.currPage = 1;
                    getAppraisesByShopId.score = Const.SCORE_ZHONGPING;
                    request("https://www.carshop.example/app/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                    break;

                case R.id.head_assess_chaping:
                    setDefaultStyle();
                    chaping.setTextColor(getResources().getColor(R.color.white));
                    chaping.setBackground(getResouceDrawable(R.drawable.bg_txt_assess_round_red));
                    chaping.setCompoundDrawables(null, null, getResouceDrawable(R.drawable.chapin_icon), null);
                    isClean = true;
                    getAppraisesByShopId.score = Const.SCORE_CHAPING;
                    getAppraisesByShopId.currPage = 1;
                    request("https://www.carshop.example/app/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                    break;
                case R.id.head_assess_shaitu:
                    setDefaultStyle();
                    shaitu.setTextColor(getResources().getColor(R.color.white));
                    shaitu.setBackground(getResouceDrawable(R.drawable.bg_txt_assess_round_red));
                    isClean = true;
                    getAppraisesByShopId.score = Const.SCORE_SHAITU;
                    getAppraisesByShopId.currPage = 1;
                    request("https://www.carshop.example/app/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
                    break;
                // Tapping the parameter button while the dialog is already visible does nothing;
                // the dialog itself is created in initView.
                case R.id.header_service_goods_canshu_txt:
                    if (bottomDialog != null && bottomDialog.isShowing()) {
                        break;
                    }
                    bottomDialog.show();
                    break;
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }


    /**
     * A single request object reused for every review query; shopId and goodsId are filled after
     * goods info arrives, and the tabs change only score and currPage.
     */
    private GetAppraisesByShopId getAppraisesByShopId = new GetAppraisesByShopId();

    private GetGoodsInfo getGoodsInfo = new GetGoodsInfo();
    private GetWashGoodsInfoBean getWashGoodsInfoBean;
    private AddFavorite addFavorite = new AddFavorite();
    private CancelFavorite cancelFavorite = new CancelFavorite();
    /**
     * Favourite state, taken from getIsFavorite in the goods-info response and updated by each add
     * or cancel response; widgetClick uses it to choose which request to send.
     */
    private boolean isCollect = false;
    private AddBrowsHistory addBrowsHistory = new AddBrowsHistory();
    private TextView needsPrice;

    /**
     * Records a browsing-history entry when the page closes, but only when goods data has arrived;
     * it uses requestNoDialog, and getEmptyData suppresses the toast for this request.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        addBrowsHistory.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        if (getWashGoodsInfoBean != null) {
            addBrowsHistory.shopId = getWashGoodsInfoBean.getData().getGoods().getShopId();
            addBrowsHistory.goodsId = getWashGoodsInfoBean.getData().getGoods().getGoodsId();
            addBrowsHistory.goodsType = "5";
            addBrowsHistory.goodsName = getWashGoodsInfoBean.getData().getGoods().getGoodsName();
            addBrowsHistory.shopPrice = getWashGoodsInfoBean.getData().getGoods().getShopPrice();
            addBrowsHistory.goodsThums = getWashGoodsInfoBean.getData().getGoods().getGoodsImg();
            requestNoDialog("https://www.carshop.example/app/index.php?m=App&c=APIPublic", addBrowsHistory);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the launch bundle before initView runs; the token is taken even for logged-out users,
     * and goodsId decides which product the goods-info request loads.
     */
    @Override
    public void initParms(Bundle parms) {
        getGoodsInfo.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        getGoodsInfo.goodsId = parms.getString("goodsId");
        if (SharedPreferencesUtils.getLogin(getApplicationContext())) {
            getGoodsInfo.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        }
        businessScope = parms.getString("businessScope");
        event = parms.getString("event");
        distance = parms.getString("distance");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_beauty_and_wash_content;
    }

    /**
     * businessScope must be present in the bundle because equals is called on it; codes that are
     * not listed leave the toolbar title unchanged.
     */
    @Override
    public void initView(View view) {
        if (businessScope.equals("6")) {
            setToolBarTitle("换轮胎详情");
        } else if (businessScope.equals("7")) {
            setToolBarTitle("换电瓶详情");
        } else if (businessScope.equals("1")) {
            setToolBarTitle("美容详情");
        } else if (businessScope.equals("4")) {
            setToolBarTitle("洗车详情");
        } else if (businessScope.equals("14")) {
            setToolBarTitle("补胎详情");
        } else if (businessScope.equals("15")) {
            setToolBarTitle("换玻璃详情");
        } else if (businessScope.equals("3")) {
            setToolBarTitle("装潢详情");
        } else if (businessScope.equals("12")) {
            setToolBarTitle("装潢详情");
        }

        zuixin = (TextView) $(R.id.head_assess_zuixin);
        haoping = (TextView) $(R.id.head_assess_haping);
        zhongping = (TextView) $(R.id.head_assess_zhongping);
        chaping = (TextView) $(R.id.head_assess_chaping);
        shaitu = (TextView) $(R.id.head_assess_shaitu);
        mCollect = (TextView) $(R.id.act_b_a_w_cont_collect_tv);
        // The favourite icon starts in the off state until the goods-info response reports the
        // real state.
        Drawable nav_up = getResources().getDrawable(R.drawable.ico_collect_off);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        mCollect.setCompoundDrawables(null, nav_up, null, null);
        go_settlement = (Button) $(R.id.go_settlement);
        needsPrice = (TextView) $(R.id.needs_price_content_bar);
        mWebView = (WebView) $(R.id.web_view);
        goShop = (TextView) $(R.id.act_bawc_go_shop_txt);
        // The description is HTML loaded from a string, so the settings allow scripts, images, a
        // single-column layout and zoom, and from Lollipop on they also allow mixed http and https
        // content.
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // On any SSL error the load of that resource is cancelled, not continued.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();

            }
        });
        // The header is inflated without a parent and added to the price-option list, so the
        // banner, title, prices and parameter button scroll together with the options.
        headService = LayoutInflater.from(this).inflate(R.layout.head_service_wash_goods, null);
        banner = (Banner) headService.findViewById(R.id.header_service_goods_banner);
        banner.setBannerStyle(2);
        goodsTitle = (TextView) headService.findViewById(R.id.header_service_goods_title_txt);
        goodsKeywords = (TextView) headService.findViewById(R.id.header_service_goods_keywords_txt);
        shopPrice = (TextView) headService.findViewById(R.id.header_service_goods_shop_price_txt);
        martPrice = (TextView) headService.findViewById(R.id.header_service_goods_mart_price_txt);
        canshu = (TextView) headService.findViewById(R.id.header_service_goods_canshu_txt);
        car = (TextView) headService.findViewById(R.id.header_service_goods_car_txt);
        // Strikes through the market price so it reads as the old price next to the shop price.
        martPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        canshu.setText("产品参数");


        // The parameter list lives in the bottom dialog, and its empty view is shown while
        // itemList has no rows.
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_product_parameters, null);
        itemListView = (ListView) inflate.findViewById(R.id.item_parmenters_lv);
        item_parmenters_empty_txt = (TextView) inflate.findViewById(R.id.item_parmenters_empty_txt);
        itemListView.setEmptyView(item_parmenters_empty_txt);
        itemList = new ArrayList<>();
        paramentsAdapter = new ParamentsAdapter(itemList, this, R.layout.item_parameters);
        itemListView.setAdapter(paramentsAdapter);


        cancle = (ImageView) inflate.findViewById(R.id.cancle_img_view_product);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bottomDialog is assigned a few lines below, but this listener only runs on a
                // click, and by then initView has finished.
                bottomDialog.dismiss();
            }
        });

        bottomDialog = new BottomDialog(this, R.style.ActionSheet);
        bottomDialog.setContentView(inflate);
        empty_view_assess = (TextView) $(R.id.empty_view_assess);
        mListView = (NoScrollListView) $(R.id.act_bet_wash_lv);
        assessLv = (NoScrollListView) $(R.id.act_bet_assess_lv);
        // The review list shows empty_view_assess until the first appraisal response adds rows.
        assessLv.setEmptyView(empty_view_assess);
        listAssess = new ArrayList<>();
        assessAdapter = new AssessAdapter(listAssess, this, R.layout.item_assess);
        assessLv.setAdapter(assessAdapter);
        list = new ArrayList<>();
        adapter = new WashContentAdapter(list, this, R.layout.item_meirongxiche_content);
        // The header is added before the adapter is set, which ListView needs on older Android
        // versions.
        mListView.addHeaderView(headService);
        mListView.setAdapter(adapter);
        // Only the goods-info request starts here; the review request waits for its response
        // because it needs shopId and goodsId. setPrice shows ¥0.00 while the list is still empty.
        request("https://www.carshop.example/app/index.php?m=App&c=APIUserStore", getGoodsInfo);
        setPrice();

    }

    /**
     * Each row is a check box for one price option plus its price; together with reSetTheSelect
     * the check boxes act like radio buttons.
     */
    class WashContentAdapter extends MyBaseAdapter<PriceAttr> {

        public WashContentAdapter(List<PriceAttr> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((CheckBox) viewHolder.findViewById(R.id.checkbox_biaozhunxiche)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // reSetTheSelect always selects the tapped row, so tapping a checked box
                    // leaves it checked after the list refreshes.
                    reSetTheSelect(position, ((CheckBox) viewHolder.findViewById(R.id.checkbox_biaozhunxiche)).isChecked());
                }
            });
            ((CheckBox) viewHolder.findViewById(R.id.checkbox_biaozhunxiche)).setChecked(list.get(position).isSelect());
            ((CheckBox) viewHolder.findViewById(R.id.checkbox_biaozhunxiche)).setText(list.get(position).getAttrVal());
            ((TextView) viewHolder.findViewById(R.id.price_tv_biaozhunxiche)).setText(String.format(getResources().getString(R.string.yuan), list.get(position).getAttrPrice()));
        }
    }

    /**
     * Responses are told apart by substring matching on each request object's getA() value,
     * checked in this order: goods info, appraisals, add favourite, cancel favourite.
     */
    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getGoodsInfo.getA())) {
            getWashGoodsInfoBean = gson.fromJson(conent, GetWashGoodsInfoBean.class);
            // Fixed price attributes take priority over custom ones; if neither exists, there are
            // no options and the bottom bar shows the goods shop price instead.
            if (getWashGoodsInfoBean.getData().getFixedPriceAttr().size() != 0) {
                for (int i = 0; i < getWashGoodsInfoBean.getData().getFixedPriceAttr().size(); i++) {
                    PriceAttr priceAttr = new PriceAttr();
                    GetWashGoodsInfoBean.DataBean.FixedPriceAttrBean fixedPriceAttrBean = getWashGoodsInfoBean.getData().getFixedPriceAttr().get(i);
                    // For fixed attributes, attrName becomes the label and attrVal becomes the
                    // price. With two entries, A at 30 and B at 50, A is selected first and
                    // setPrice shows ¥30.
                    priceAttr.setId(fixedPriceAttrBean.getAttrId());
                    priceAttr.setAttrVal(fixedPriceAttrBean.getAttrName());
                    priceAttr.setAttrPrice(fixedPriceAttrBean.getAttrVal());
                    priceAttr.setCatId(fixedPriceAttrBean.getCatId());
                    // The first option starts selected, so settlement works without the user
                    // touching a check box.
                    if (i == 0) {
                        priceAttr.setSelect(true);
                    } else {
                        priceAttr.setSelect(false);
                    }
                    list.add(priceAttr);
                }
                adapter.notifyDataSetChanged();
                setPrice();
                // Parameter rows for the fixed branch come from fixedOtherAttr, with the name on
                // the left and the value on the right.
                for (int i = 0; i < getWashGoodsInfoBean.getData().getFixedOtherAttr().size(); i++) {
                    ShowAttr showAttr = new ShowAttr();
                    GetWashGoodsInfoBean.DataBean.FixedOtherAttrBean fixedOtherAttrBean = getWashGoodsInfoBean.getData().getFixedOtherAttr().get(i);
                    showAttr.setAttrName(fixedOtherAttrBean.getAttrName());
                    showAttr.setAttrPrice(fixedOtherAttrBean.getAttrVal());
                    itemList.add(showAttr);
                }
                paramentsAdapter.notifyDataSetChanged();
            } else if (getWashGoodsInfoBean.getData().getCustomPriceAttr().size() != 0) {
                for (int i = 0; i < getWashGoodsInfoBean.getData().getCustomPriceAttr().size(); i++) {
                    PriceAttr priceAttr = new PriceAttr();
                    GetWashGoodsInfoBean.DataBean.CustomPriceAttrBean customPriceAttrBean = getWashGoodsInfoBean.getData().getCustomPriceAttr().get(i);
                    // Custom attributes map differently: attrVal is the label and attrPrice is the
                    // price, and the row id is kept separately from attrId.
                    priceAttr.setId(customPriceAttrBean.getId());
                    priceAttr.setAttrId(customPriceAttrBean.getAttrId());
                    priceAttr.setAttrName(customPriceAttrBean.getAttrName());
                    priceAttr.setAttrVal(customPriceAttrBean.getAttrVal());
                    priceAttr.setAttrPrice(customPriceAttrBean.getAttrPrice());
                    priceAttr.setCatId(customPriceAttrBean.getCatId());
                    if (i == 0) {
                        priceAttr.setSelect(true);
                    } else {
                        priceAttr.setSelect(false);
                    }
                    list.add(priceAttr);
                }
                adapter.notifyDataSetChanged();
                setPrice();
                // The custom branch fills the parameter dialog from customAttr, using attrVal as
                // the name and attrPrice as the value.
                for (int i = 0; i < getWashGoodsInfoBean.getData().getCustomAttr().size(); i++) {
                    ShowAttr showAttr = new ShowAttr();
                    GetWashGoodsInfoBean.DataBean.CustomAttrBean customAttr = getWashGoodsInfoBean.getData().getCustomAttr().get(i);
                    showAttr.setAttrName(customAttr.getAttrVal());
                    showAttr.setAttrPrice(customAttr.getAttrPrice());
                    itemList.add(showAttr);
                }
                paramentsAdapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < getWashGoodsInfoBean.getData().getFixedOtherAttr().size(); i++) {
                    ShowAttr showAttr = new ShowAttr();
                    GetWashGoodsInfoBean.DataBean.FixedOtherAttrBean fixedOtherAttrBean = getWashGoodsInfoBean.getData().getFixedOtherAttr().get(i);
                    showAttr.setAttrName(fixedOtherAttrBean.getAttrName());
                    showAttr.setAttrPrice(fixedOtherAttrBean.getAttrVal());
                    itemList.add(showAttr);
                }
                paramentsAdapter.notifyDataSetChanged();
                // Without price options, setPrice is never called here, so this sets the bottom
                // bar price directly.
                needsPrice.setText("¥" + getWashGoodsInfoBean.getData().getGoods().getShopPrice());
            }

            // Only 1 and 0 change the favourite state; any other value leaves isCollect and the
            // icon as they were.
            if (getWashGoodsInfoBean.getData().getIsFavorite() == 1) {
                isCollect = true;
                Drawable nav_up = getResources().getDrawable(R.drawable.ico_collect_on);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                mCollect.setCompoundDrawables(null, nav_up, null, null);
            } else if (getWashGoodsInfoBean.getData().getIsFavorite() == 0) {
                isCollect = false;
                Drawable nav_up = getResources().getDrawable(R.drawable.ico_collect_off);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                mCollect.setCompoundDrawables(null, nav_up, null, null);
            }
            goodsTitle.setText(getWashGoodsInfoBean.getData().getGoods().getGoodsName() + "    " + getWashGoodsInfoBean.getData().getGoods().getGoodsSpec());
            shopPrice.setText("¥" + getWashGoodsInfoBean.getData().getGoods().getShopPrice());
            martPrice.setText("市场价：¥" + getWashGoodsInfoBean.getData().getGoods().getMarketPrice());
            // Without car info a placeholder text is shown; otherwise it shows brand and model, a
            // dash, and the year type.
            if (getWashGoodsInfoBean.getData().getCarInfo() != null) {
                car.setText(getWashGoodsInfoBean.getData().getCarInfo().getBrandName() + getWashGoodsInfoBean.getData().getCarInfo().getModelName() + "-" + getWashGoodsInfoBean.getData().getCarInfo().getYearsTypeName());
            } else {
                car.setText("暂无车辆");
            }

            List<String> img = new ArrayList<>();
            // Image paths from the response are relative, so each one is prefixed with the app
            // base address before going to the banner.
            for (int i = 0; i < getWashGoodsInfoBean.getData().getImg().size(); i++) {
                img.add("https://www.carshop.example/app/" + getWashGoodsInfoBean.getData().getImg().get(i));
            }
            banner.setImages(img)
                    .setImageLoader(new GlideImageLoader())
                    .start();

            // Stretch images to the page width and turn relative image sources into absolute URLs
            String htmlWithSize = getWashGoodsInfoBean.getData().getGoods().getGoodsDesc().replace("<img", "<img  width='100%' ");
            // Every double-quoted src gets the prefix, so the description is expected to hold
            // relative paths; single-quoted sources are left as they are.
            String htmlWithBase = htmlWithSize.replace("src=\"","src=\"https://www.carshop.example/");
            Log.e("requestSuccess: ", htmlWithBase);
            // A null base URL is enough here, because the previous step has already made every
            // double-quoted image source absolute.
            mWebView.loadDataWithBaseURL(null, htmlWithBase, "text/html", "UTF-8", null);
            Log.e("requestSuccess: ", "=====");
            // The review query is tied to the loaded goods and restarts at page 1; isClean is not
            // changed here, so on the first load the results are appended to the still-empty list.
            getAppraisesByShopId.shopId = getWashGoodsInfoBean.getData().getGoods().getShopId();
            getAppraisesByShopId.goodsId = getWashGoodsInfoBean.getData().getGoods().getGoodsId();
            getAppraisesByShopId.currPage = 1;
            request("https://www.carshop.example/app/index.php?m=App&c=APIUserStore", getAppraisesByShopId);
        } else if (url.contains(getAppraisesByShopId.getA())) {
            GetAppraisesByShopIdBean getAppraisesByShopIdBean = gson.fromJson(conent, GetAppraisesByShopIdBean.class);
            // Filter tabs set isClean, so switching filters replaces the list instead of mixing
            // results.
            if (isClean) {
                listAssess.clear();
            }
            listAssess.addAll(getAppraisesByShopIdBean.getData().getAppraises());
            assessAdapter.notifyDataSetChanged();
        } else if (url.contains(addFavorite.getA())) {
            // Marks the goods as favourited, switches the icon on, and shows the server's msg
            // field as a toast; a reply without msg is only logged.
            isCollect = true;
            Drawable nav_up = getResources().getDrawable(R.drawable.ico_collect_on);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mCollect.setCompoundDrawables(null, nav_up, null, null);

            try {
                JSONObject obj = new JSONObject(conent);
                String msg = obj.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (url.contains(cancelFavorite.getA())) {
            // Mirror of the add case: the state and icon switch off, and the server msg is shown.
            isCollect = false;
            Drawable nav_up = getResources().getDrawable(R.drawable.ico_collect_off);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mCollect.setCompoundDrawables(null, nav_up, null, null);

            try {
                JSONObject obj = new JSONObject(conent);
                String msg = obj.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * For responses without data, the server msg is shown as a toast, except for the
     * browse-history request sent from onDestroy, where a toast would appear after the page has
     * closed.
     */
    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        if (!url.contains(addBrowsHistory.getA())) {
            try {
                JSONObject obj = new JSONObject(content);
                String msg = obj.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Banner auto-play runs only while the activity is visible; onStart starts it and onStop stops
     * it.
     */
    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    /**
     * The activity is the click listener for the nine views whose ids widgetClick switches on.
     */
    @Override
    public void setListener() {
        go_settlement.setOnClickListener(this);
        mCollect.setOnClickListener(this);
        canshu.setOnClickListener(this);
        goShop.setOnClickListener(this);
        zuixin.setOnClickListener(this);
        haoping.setOnClickListener(this);
        zhongping.setOnClickListener(this);
        chaping.setOnClickListener(this);
        shaitu.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * Clears every select flag and then sets the one at position, so at most one option stays
     * selected; the list refresh redraws the check boxes and setPrice updates the bottom bar.
     */
    void reSetTheSelect(int position, boolean isCheck) {

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        list.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
        setPrice();
    }

    /**
     * Scans for the selected option and shows its price string unchanged; with an empty list or no
     * selection it shows ¥0.00, and if several were selected the last one would be shown.
     */
    private void setPrice() {

        String price = "0.00";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                price = list.get(i).getAttrPrice();
            }
        }
        needsPrice.setText("¥" + price);
    }

    /**
     * Draws each parameter row from itemList, which is the same list given to the constructor, as
     * the name followed by a colon and then the value.
     */
    private class ParamentsAdapter extends MyBaseAdapter<ShowAttr> {
        public ParamentsAdapter(List<ShowAttr> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView) viewHolder.findViewById(R.id.attr_name_txt)).setText(itemList.get(position).getAttrName() + ":");
            ((TextView) viewHolder.findViewById(R.id.attr_val_txt)).setText(itemList.get(position).getAttrPrice());
        }
    }

    private AssessAdapter assessAdapter;
    private List<GetAppraisesByShopIdBean.DataBean.AppraisesBean> listAssess;
    /**
     * Overwritten on every review row that has pictures; each grid gets its own adapter built from
     * this list.
     */
    private List<String> piclist;
    private AssessGriderViewAdapter assessGriderViewAdapter;

    class AssessAdapter extends MyBaseAdapter<GetAppraisesByShopIdBean.DataBean.AppraisesBean> {
        public AssessAdapter(List<GetAppraisesByShopIdBean.DataBean.AppraisesBean> list, Context context, int resId) {
            super(list, context, resId);

        }

        /**
         * Binds one review: masked name, level badge, time, text, average star rating, avatar and
         * picture grid.
         */
        @Override
        public void setData(ViewHolder viewHolder, int position) {

            // With a user name it shows "****" followed by the name; otherwise it shows the first
            // three characters of loginName followed by "****", so "abcdef" becomes "abc****".
            // substring assumes loginName has at least three characters.
            if (!listAssess.get(position).getUserName().isEmpty()) {
                ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setText("****" + listAssess.get(position).getUserName());
            } else {
                String substring = listAssess.get(position).getLoginName().substring(0, 3);
                ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setText(substring + "****");
            }
            ((TextView) viewHolder.findViewById(R.id.assess_time)).setText(listAssess.get(position).getCreateTime());
            ((TextView) viewHolder.findViewById(R.id.item_assess_content)).setText(listAssess.get(position).getContent());

            Log.e("Leve: ", listAssess.get(position).getUserLevel() + "");

            // Levels 1 to 7 show badges vvip0 to vvip6, so level n uses index n-1; any other level
            // clears the icon.
            switch (listAssess.get(position).getUserLevel()) {
                case 1:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, getResouceDrawable(R.drawable.vvip0), null);
                    break;
                case 2:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, getResouceDrawable(R.drawable.vvip1), null);
                    break;
                case 3:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, getResouceDrawable(R.drawable.vvip2), null);
                    break;
                case 4:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, getResouceDrawable(R.drawable.vvip3), null);
                    break;
                case 5:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, getResouceDrawable(R.drawable.vvip4), null);
                    break;
                case 6:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, getResouceDrawable(R.drawable.vvip5), null);
                    break;
                case 7:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, getResouceDrawable(R.drawable.vvip6), null);
                    break;
                default:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, null, null);
                    break;
            }

            GetAppraisesByShopIdBean.DataBean.AppraisesBean appraisesBean = listAssess.get(position);
            // The star rating is the mean of the time, service and goods scores; the 3.0 divisor
            // keeps the fraction, so 5, 5 and 4 give about 4.67.
            double averageScore = (appraisesBean.getTimeScore() + appraisesBean.getServiceScore() + appraisesBean.getGoodsScore()) / 3.0;
            RatingBar ratingBar = (RatingBar) viewHolder.findViewById(R.id.rc_rate);
            ratingBar.setRating((float) (averageScore));


            // A missing or empty photo is shown by passing null to the image loader; otherwise the
            // relative path is prefixed and drawn round.
            if (listAssess.get(position).getUserPhoto() != null && !listAssess.get(position).getUserPhoto().isEmpty()) {
                loadOnRoundImage("https://www.carshop.example/app/" + listAssess.get(position).getUserPhoto(), (ImageView) viewHolder.findViewById(R.id.assess_user_pic));
            } else {
                App.imageLoader.displayImage(null, (ImageView) viewHolder.findViewById(R.id.assess_user_pic));
            }
            Log.e("size:3 ", position + "");
            GridView mGridView = (GridView) viewHolder.findViewById(R.id.item_assess_gv);
            // The picture grid is hidden when the review has no attachments and otherwise gets a
            // new adapter on every bind.
            if (listAssess.get(position).getAppraisesAnnex().size() == 0) {
                mGridView.setVisibility(View.GONE);
            } else {
                mGridView.setVisibility(View.VISIBLE);
                piclist = new ArrayList<>();

                Log.e("size:1 ", listAssess.get(position).getAppraisesAnnex().size() + "");
                for (int i = 0; i < listAssess.get(position).getAppraisesAnnex().size(); i++) {
                    piclist.add(listAssess.get(position).getAppraisesAnnex().get(i));
                }
                assessGriderViewAdapter = new AssessGriderViewAdapter(piclist, BeautyAndWashContentActivity.this, R.layout.item_img_assess);
                mGridView.setAdapter(assessGriderViewAdapter);
            }
        }
    }

    /**
     * Each cell loads one attachment path, prefixed with the app base address.
     */
    class AssessGriderViewAdapter extends MyBaseAdapter<String> {
        public AssessGriderViewAdapter(List<String> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            loadOnImage("https://www.carshop.example/app/" + getItem(position), (ImageView) viewHolder.findViewById(R.id.item_assess_img));
        }
    }
}
