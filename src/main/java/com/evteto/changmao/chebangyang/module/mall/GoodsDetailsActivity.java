/*
 * Shows one product's details and handles buying it, adding it to the cart and marking it as a
 * favourite. initParms copies goodsType and goodsId from the launching Bundle into the
 * GoodsDetails request, and initView binds the views, builds the quantity dialog and then fires
 * that request. requestSuccess routes each response by checking whether its URL contains a request
 * object's getA(), and for the detail response it fills the banner, the prices, the first
 * appraisal, the favourite icon and the HTML description. Clicks go through widgetClick: the
 * favourite button adds or cancels depending on isCollect, and the cart and buy-now buttons share
 * one dialog told apart by isAddToShopCar. Actions that need a login start LoginActivity with
 * request code 2, and onActivityResult then reloads the details with the token.
 */
package com.evteto.changmao.chebangyang.module.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.favour.AddFavorite;
import com.evteto.changmao.chebangyang.api.favour.CancelFavorite;
import com.evteto.changmao.chebangyang.api.historyList.AddBrowsHistory;
import com.evteto.changmao.chebangyang.api.shapCart.AddToCart;
import com.evteto.changmao.chebangyang.api.shop.GoodsDetails;
import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GoodsDetailsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.GlideImageLoader;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.order.ConfirmOrderActivity;
import com.evteto.changmao.chebangyang.module.shopcar.ShopCarsActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailsActivity extends BaseActivity {

    private Banner banner;

    /**
     * Request for the product itself: goodsType and goodsId are set in initParms, and tokenId is
     * set only when logged in. The same object is sent again after a login.
     */
    private GoodsDetails goodsDetails = new GoodsDetails();

    private GridView mGridView;

    private WebView mWebView;
    private TextView assessContent, assessNum, assess, goodsTitle, goodsPrice, collectGoods, wholescore, duoshao;

    private TextView marketPrice, saleCoun, assessName, assessTime;

    private ImageView asssessImg;
    private RatingBar mRatingBar, asssessRatingBar;

    private Button addShopCar, goPay, moreAssess;

    /**
     * Reused for every add-to-cart confirm; each field is overwritten just before the request.
     */
    private AddToCart addToCart = new AddToCart();

    /**
     * Set by whichever bottom button opened the dialog. The confirm button reads it to choose
     * between a cart request and the order screen.
     */
    private boolean isAddToShopCar = false;

    private View dialogView;
    private ImageView dialogImg;
    private TextView dialogGoodsKeyWords, dialogGoodsPrice, dialogGoodsNum;

    /**
     * Scratch value only. The dialog's quantity TextView holds the real count and is parsed again
     * on every click.
     */
    private int num;

    private ImageView addBtn, minusBtn;
    private Button confirmBtn;

    private BottomDialog bottomDialog;

    /**
     * Mirrors the server's favourite state. It decides add versus cancel, and changes only in
     * requestSuccess, from the detail response or a successful add or cancel.
     */
    private boolean isCollect = false;

    private AddFavorite addFavorite = new AddFavorite();
    private CancelFavorite cancelFavorite = new CancelFavorite();

    private AssessGriderViewAdapter assessGriderViewAdapter;

    /**
     * Replaced by the parsed detail response. Handlers that run before it arrives check getData()
     * for null first.
     */
    private GoodsDetailsBean goodsDetailsBean = new GoodsDetailsBean();

    private AddBrowsHistory addBrowsHistory = new AddBrowsHistory();

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

            case R.id.collect_goods_txt:
                // Not logged in: start LoginActivity with code 2, so onActivityResult can reload
                // the details with a token.
                if (!SharedPreferencesUtils.getLogin(getApplicationContext())) {
                    startActivityForResult(new Intent(GoodsDetailsActivity.this, LoginActivity.class), 2);
                } else if (goodsDetailsBean.getData() != null) {
                    // Add and cancel post to the same endpoint with the same fields.
                    // requestSuccess tells their replies apart by each object's getA().
                    if (!isCollect) {
                        addFavorite.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                        addFavorite.targetId = goodsDetailsBean.getData().getGoodsId();
                        addFavorite.targetType = "1";
                        addFavorite.favoriteType = "0";
                        requestNoDialog("https://mall.example/JSCM/index.php?m=App&c=APIUsers", addFavorite);
                    } else {
                        cancelFavorite.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                        cancelFavorite.targetId = goodsDetailsBean.getData().getGoodsId();
                        cancelFavorite.targetType = "1";
                        cancelFavorite.favoriteType = "0";
                        requestNoDialog("https://mall.example/JSCM/index.php?m=App&c=APIUsers", cancelFavorite);
                    }

                }
                break;
            case R.id.go_shop_car:
                if (!SharedPreferencesUtils.getLogin(getApplicationContext())) {
                    startActivityForResult(new Intent(GoodsDetailsActivity.this, LoginActivity.class), 2);
                } else {
                    startActivity(ShopCarsActivity.class);
                }
                break;
            case R.id.add_shop_car:
                // While the dialog is already showing the click does nothing. Otherwise the cart
                // mode is recorded before showing, so confirm knows which action to take.
                if (bottomDialog != null && bottomDialog.isShowing()) {

                } else {
                    isAddToShopCar = true;
                    bottomDialog.show();
                }

                break;
            case R.id.add_go_pay:
                if (bottomDialog != null && bottomDialog.isShowing()) {

                } else {
                    // Same dialog as the cart button, but confirm will open the order screen
                    // instead.
                    isAddToShopCar = false;
                    bottomDialog.show();
                }

                break;
            case R.id.goods_detail_more_assess:
                // This button gets its click listener only in requestSuccess when an appraisal
                // exists, so the detail data is loaded by the time this runs.
                Intent intent = new Intent(GoodsDetailsActivity.this, AllAppraisesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goodsType", goodsDetailsBean.getData().getGoodsType());
                bundle.putString("goodsId", goodsDetailsBean.getData().getGoodsId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.dialog_goods_minus_btn:
                // Keeps the quantity at one or more: "3" becomes "2", while "1" is left as it is.
                if (Integer.parseInt(dialogGoodsNum.getText().toString()) > 1) {
                    num = Integer.parseInt(dialogGoodsNum.getText().toString());
                    num--;
                    dialogGoodsNum.setText(String.valueOf(num));
                }
                break;
            case R.id.dialog_goods_add_btn:
                // The add button has no upper bound here; stock is not checked against the count.
                num = Integer.parseInt(dialogGoodsNum.getText().toString());
                num++;
                dialogGoodsNum.setText(String.valueOf(num));
                break;
            case R.id.dialog_goods_confirm_btn:
                // Confirm repeats the login gate, because the dialog can be opened while logged
                // out.
                if (!SharedPreferencesUtils.getLogin(getApplicationContext())) {
                    startActivityForResult(new Intent(GoodsDetailsActivity.this, LoginActivity.class), 2);
                } else if (goodsDetailsBean.getData() != null) {
                    if (isAddToShopCar){
                        addToCart.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                        addToCart.goodsAttrId = goodsDetailsBean.getData().getGoodsAttrId();
                        addToCart.goodsId = goodsDetailsBean.getData().getGoodsId();
                        addToCart.goodsType = goodsDetailsBean.getData().getGoodsType();
                        addToCart.goodsNum = dialogGoodsNum.getText().toString();

                        request("https://mall.example/JSCM/index.php?m=App&c=APICart",addToCart);
                    }else {
                        Utils.showShortToast(GoodsDetailsActivity.this,"\u7acb\u5373\u8d2d\u4e70");

                        Intent intent1 = new Intent(GoodsDetailsActivity.this, ConfirmOrderActivity.class);
                        Bundle bundle1 = new Bundle();
                        // goodsId_goodsType_goodsNum_goodsAttrId_shopId_1
                        GoodsDetailsBean.DataBean dataBean = goodsDetailsBean.getData();
                        // Order key built from underscore-joined fields ending in "_1". For
                        // example goodsId 12, type 1, quantity 2, attr 5, shop 3 gives
                        // "12_1_2_5_3_1".
                        String s = dataBean.getGoodsId()+"_"+dataBean.getGoodsType()+"_"+dialogGoodsNum.getText().toString()+"_"+dataBean.getGoodsAttrId()+"_"+dataBean.getShopId()+"_1";
                        bundle1.putString("goodsIds",s);
                        intent1.putExtras(bundle1);
                        // Uses request code 1, which onActivityResult ignores; only code 2 is
                        // handled.
                        startActivityForResult(intent1,1);
                    }
                    // Dismissed only on the logged-in path with data present. When login is needed
                    // the dialog stays open behind the login screen.
                    bottomDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 comes only from the login gates. If login succeeded, the details are fetched
        // again with the token, so favourite state reflects the user and the whole screen is
        // refilled.
        if (requestCode == 2) {
            if (SharedPreferencesUtils.getLogin(getApplicationContext())) {
                goodsDetails.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                request("https://mall.example/JSCM/index.php?m=App&c=APIMall",goodsDetails);
            }
        }
    }

    @Override
    public void initParms(Bundle parms) {
        // goodsType is read as an int and goodsId as a string, so the caller must put them with
        // those types. A missing int reads as 0.
        goodsDetails.goodsType = parms.getInt("goodsType");
        goodsDetails.goodsId = parms.getString("goodsId");
        // The token is attached only for logged-in users; anonymous viewers request the details
        // without one.
        if (SharedPreferencesUtils.getLogin(getApplicationContext())) {
            goodsDetails.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        }
    }

    @Override
    public View bindView() {
        // No view is returned here; the screen's layout comes from the id given by bindLayout.
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner autoplay runs only between onStart and onStop, so it does not keep cycling while
        // the screen is hidden.
        banner.startAutoPlay();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_details;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("\u7269\u54c1\u8be6\u60c5");
        banner = $(R.id.top_goods_details_banner);
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // The banner's height is forced to App.W, overriding whatever the layout file gives.
        params.height = App.W;
        banner.setLayoutParams(params);
        banner.setBannerStyle(2);

        mWebView = $(R.id.web_view);
        goodsTitle = $(R.id.goods_detail_goods_keywords);
        goodsPrice = $(R.id.goods_detail_goods_price);
        marketPrice = $(R.id.goods_detail_goods_market_price);
        saleCoun = $(R.id.goods_detail_goods_sale_count);
        mRatingBar = $(R.id.goods_detail_goods_assess);
        assess = $(R.id.goods_detail_goods_assess_fenshu);
        assessNum = $(R.id.goods_detail_goods_assess_people_num);
        asssessRatingBar = $(R.id.rc_rate);
        assessName = $(R.id.user_name_tv);
        assessTime = $(R.id.assess_time);
        assessContent = $(R.id.item_assess_content);
        asssessImg = $(R.id.assess_user_pic);
        wholescore = $(R.id.goods_detail_goods_wholescore);
        duoshao = $(R.id.goods_detail_goods_assess_ds);

        mGridView = $(R.id.item_assess_gv);

        moreAssess = $(R.id.goods_detail_more_assess);
        addShopCar = $(R.id.add_shop_car);
        goPay = $(R.id.add_go_pay);

        collectGoods = $(R.id.collect_goods_txt);

        // The dialog layout is inflated once with no parent and kept for both the cart and buy-now
        // modes.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_goods_details_add_to_cart, null);
        dialogImg = (ImageView) dialogView.findViewById(R.id.dialog_goods_img);
        dialogGoodsKeyWords = (TextView) dialogView.findViewById(R.id.goods_keywords_dialog_txt);
        dialogGoodsPrice = (TextView) dialogView.findViewById(R.id.goods_price_dialog_txt);
        dialogGoodsNum = (TextView) dialogView.findViewById(R.id.dialog_goods_num_txt);
        addBtn = (ImageView) dialogView.findViewById(R.id.dialog_goods_add_btn);
        minusBtn = (ImageView) dialogView.findViewById(R.id.dialog_goods_minus_btn);
        confirmBtn = (Button) dialogView.findViewById(R.id.dialog_goods_confirm_btn);

        bottomDialog = new BottomDialog(this, R.style.ActionSheet);

        bottomDialog.setContentView(dialogView);
        // Must come after the dialog views are bound, because the detail response writes the name,
        // price and image into them.
        initData();

        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);

        WebSettings webSettings = mWebView.getSettings();
        // SINGLE_COLUMN layout plus zoom controls let wide description HTML fit the screen width
        // while still being zoomable.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // reject pages whose certificate fails validation
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load entirely, so a page with a certificate error shows
                // nothing rather than a warning.
                handler.cancel();

            }
        });


    }

    private void initData() {

        request("https://mall.example/JSCM/index.php?m=App&c=APIMall",goodsDetails);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);

        // Dispatch by URL substring. Branches are tested in order and only the first match runs.
        if (url.contains(goodsDetails.getA())) {
            goodsDetailsBean = gson.fromJson(conent, GoodsDetailsBean.class);

            List<String> shopImgs = new ArrayList<>();
            // Each gallery path is prefixed with the server base. The banner is started only when
            // at least one image exists, so an empty gallery leaves it unstarted.
            for (int i = 0; i < goodsDetailsBean.getData().getGallary().size(); i++) {

                shopImgs.add("https://mall.example/JSCM/" + goodsDetailsBean.getData().getGallary().get(i).getGoodsImg());
            }
            if(shopImgs.size()>0){
                banner.setImages(shopImgs)
                        .setImageLoader(new GlideImageLoader())
                        .start();
            }
            goodsTitle.setText(goodsDetailsBean.getData().getGoodsKeywords());
            goodsPrice.setText("\u00A5" + goodsDetailsBean.getData().getShopPrice());
            marketPrice.setText("\u5e02\u573a\u4ef7\uff1a\u00A5" + goodsDetailsBean.getData().getMarketPrice());
            wholescore.setText("\u8bc4\u5206" + goodsDetailsBean.getData().getWholeScore());
            duoshao.setText(goodsDetailsBean.getData().getAppraiseNum() + "\u4eba\u8bc4\u4ef7");
            marketPrice.getPaint().setAntiAlias(true);
            // setFlags replaces all paint flags, leaving just strike-through and anti-aliasing on
            // the market price.
            marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            saleCoun.setText("\u5e93\u5b58\uff1a" + goodsDetailsBean.getData().getGoodsStock() + "     \u5df2\u552e\uff1a" + goodsDetailsBean.getData().getSaleCount());
            mRatingBar.setRating((float) goodsDetailsBean.getData().getWholeScore());
            assess.setText(String.valueOf(goodsDetailsBean.getData().getWholeScore()));
            // A missing total-users value shows "0" instead of leaving the placeholder text.
            if(goodsDetailsBean.getData().getTotalUsers()!=null){
                assessNum.setText(goodsDetailsBean.getData().getTotalUsers());
            }else {
                assessNum.setText("0");
            }

            // With no appraisal, the appraisal block is hidden and the more button is made
            // unclickable. Its listener is never attached on this path.
            if(goodsDetailsBean.getData().getAppraisesList() == null){
                $(R.id.assess_include).setVisibility(View.GONE);
                moreAssess.setText("\u6682\u65e0\u8bc4\u4ef7");
                moreAssess.setClickable(false);
            }else {

                $(R.id.assess_include).setVisibility(View.VISIBLE);
                asssessRatingBar.setRating((float) goodsDetailsBean.getData().getAppraisesList().getScores());
                assessName.setText(goodsDetailsBean.getData().getAppraisesList().getName());
                // User levels 0 to 6 each pick a badge drawable. Any other level leaves the name's
                // drawables as they were.
                switch (goodsDetailsBean.getData().getAppraisesList().getUserLevel()) {

                    case 0:
                        assessName.setCompoundDrawables(null,null,Utils.getResouceDrawable(this, R.drawable.vvip0),null);
                        break;
                    case 1:
                        assessName.setCompoundDrawables(null,null, Utils.getResouceDrawable(this, R.drawable.vvip1),null);
                        break;
                    case 2:
                        assessName.setCompoundDrawables(null,null, Utils.getResouceDrawable(this, R.drawable.vvip2),null);
                        break;
                    case 3:
                        assessName.setCompoundDrawables(null,null, Utils.getResouceDrawable(this, R.drawable.vvip3),null);
                        break;
                    case 4:
                        assessName.setCompoundDrawables(null,null, Utils.getResouceDrawable(this, R.drawable.vvip4),null);
                        break;
                    case 5:
                        assessName.setCompoundDrawables(null,null, Utils.getResouceDrawable(this, R.drawable.vvip5),null);
                        break;
                    case 6:
                        assessName.setCompoundDrawables(null,null, Utils.getResouceDrawable(this, R.drawable.vvip6),null);
                        break;
                }

                assessTime.setText(goodsDetailsBean.getData().getAppraisesList().getCreateTime());
                assessContent.setText(goodsDetailsBean.getData().getAppraisesList().getContent());

                // The reviewer photo path is relative and gets the same server base as the gallery
                // images.
                loadOnRoundImage("https://mall.example/JSCM/" + goodsDetailsBean.getData().getAppraisesList().getUserPhoto(), asssessImg);
                moreAssess.setText("\u67e5\u770b\u5168\u90e8>");
                moreAssess.setClickable(true);
                moreAssess.setOnClickListener(this);

                if(goodsDetailsBean.getData().getAppraisesList().getAppraisesAnnex() == null){
                    mGridView.setVisibility(View.GONE);
                }else {
                    piclist = new ArrayList<>();
                    // Attachments arrive as one comma-separated string. "a.jpg,b.jpg" becomes two
                    // grid cells, and an empty string still gives one empty entry.
                    String[] s = goodsDetailsBean.getData().getAppraisesList().getAppraisesAnnex().split(",");
                    for (int i=0;i<s.length;i++){
                        piclist.add(s[i]);

                    }
                    assessGriderViewAdapter = new AssessGriderViewAdapter(piclist, GoodsDetailsActivity.this, R.layout.item_img_assess);
                    mGridView.setAdapter(assessGriderViewAdapter);
                }
            }

            // isFavorite 1 means on and -1 means off. Any other value leaves isCollect and the
            // icon unchanged.
            if (goodsDetailsBean.getData().getIsFavorite() == 1) {
                isCollect = true;
                Drawable drawableTab = getResources().getDrawable(R.drawable.ico_collect_on);
                drawableTab.setBounds(0, 0, drawableTab.getMinimumWidth(), drawableTab.getMinimumHeight());
                collectGoods.setCompoundDrawables(null, drawableTab, null, null);
            } else if (goodsDetailsBean.getData().getIsFavorite() == -1) {
                isCollect = false;
                Drawable drawableTab = getResources().getDrawable(R.drawable.ico_collect_off);
                drawableTab.setBounds(0, 0, drawableTab.getMinimumWidth(), drawableTab.getMinimumHeight());
                collectGoods.setCompoundDrawables(null, drawableTab, null, null);
            }

            Log.e("replace: ", goodsDetailsBean.getData().getGoodsDesc());

            // Every "<img" gets a full-width attribute, and every src=" is prefixed with the
            // server base, whichever element it is on. For example <img src="up/a.jpg"> becomes
            // <img  width='100%'  src="<base>up/a.jpg">.
            String replace1 = goodsDetailsBean.getData().getGoodsDesc().replace("<img", "<img  width='100%' ").replace("src=\"", "src=\"" + "https://mall.example/");
            Log.e("replace1: ", replace1);
            // The base URL is null, so relative links resolve only through the rewrite above.
            mWebView.loadDataWithBaseURL(null, replace1, "text/html", "UTF-8", null);

            dialogGoodsKeyWords.setText(goodsDetailsBean.getData().getGoodsName());
            dialogGoodsPrice.setText("\u00A5" + goodsDetailsBean.getData().getShopPrice());
            // The dialog shows the main product image and name, which are separate from the
            // gallery and keywords used on the page.
            loadOnImage("https://mall.example/JSCM/" + goodsDetailsBean.getData().getGoodsImg(), dialogImg);
        } else if (url.contains(addFavorite.getA())) {

            // The icon and isCollect change only if the reply parses and has a "msg". A
            // JSONException skips both and leaves the old state.
            try {
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this, msg);
                Drawable drawableTab = getResources().getDrawable(R.drawable.ico_collect_on);
                drawableTab.setBounds(0, 0, drawableTab.getMinimumWidth(), drawableTab.getMinimumHeight());
                collectGoods.setCompoundDrawables(null, drawableTab, null, null);
                isCollect = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.contains(cancelFavorite.getA())) {
            try {
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this, msg);
                Drawable drawableTab = getResources().getDrawable(R.drawable.ico_collect_off);
                drawableTab.setBounds(0, 0, drawableTab.getMinimumWidth(), drawableTab.getMinimumHeight());
                collectGoods.setCompoundDrawables(null, drawableTab, null, null);
                isCollect = false;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.contains(addToCart.getA())){
            try {
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");

                Utils.showShortToast(this,msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Shared with AssessGriderViewAdapter, which reads this field rather than its own list. It is
     * replaced on each detail response that has attachments.
     */
    private List<String> piclist;

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // The single-bar | evaluates all three contains calls, but the result matches ||. The
        // detail request is not handled here, so an empty detail reply changes nothing on the
        // page.
        if (url.contains(addToCart.getA())|url.contains(addFavorite.getA())|
                url.contains(cancelFavorite.getA())){
            try {
                JSONObject jsonObject = new JSONObject(content);
                String msg = jsonObject.getString("msg");

                Utils.showShortToast(this,msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setListener() {
        // The more-appraisals button is not registered here; requestSuccess attaches it only when
        // an appraisal exists.
        addShopCar.setOnClickListener(this);
        goPay.setOnClickListener(this);

        addBtn.setOnClickListener(this);
        minusBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        collectGoods.setOnClickListener(this);

        $(R.id.go_shop_car).setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }


    /**
     * Loads one attachment image per grid cell, using piclist by position with the server base
     * prefixed.
     */
    class AssessGriderViewAdapter extends MyBaseAdapter<String> {

        public AssessGriderViewAdapter(List<String> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {

            loadOnImage("https://mall.example/JSCM/" + piclist.get(position), (ImageView) viewHolder.findViewById(R.id.item_assess_img));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A browse-history record is posted only when logged in and after the details have loaded.
        // goodsType is always sent as "1", whatever the product's type.
        if (SharedPreferencesUtils.getLogin(getApplicationContext()) && goodsDetailsBean.getData() != null) {

            addBrowsHistory.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            addBrowsHistory.shopId = goodsDetailsBean.getData().getShopId();
            addBrowsHistory.goodsId = goodsDetailsBean.getData().getGoodsId();
            addBrowsHistory.goodsType = "1";
            addBrowsHistory.goodsName = goodsDetailsBean.getData().getGoodsName();
            addBrowsHistory.shopPrice = goodsDetailsBean.getData().getShopPrice();
            addBrowsHistory.goodsThums = goodsDetailsBean.getData().getGoodsImg();
            requestNoDialog("https://mall.example/JSCM/index.php?m=App&c=APIPublic",addBrowsHistory);
        }
    }
}
