/*
 * Shows the details of one rescue shop and lets the user favorite it, phone it or drive to it.
 * initParms takes shopId and distance from the launch bundle, and initView binds the views and
 * sends the GetRescueInfo request. requestSuccess then fills the screen from the parsed
 * GetRescueInfoBean, which the click handlers and the navigation listener read afterwards.
 * Favorite add and cancel responses flip isCollect and the collect icon. Logging in from this
 * screen returns through onActivityResult, which reloads the shop with the new token.
 */
package com.evteto.changmao.chebangyang.module.home.roadservice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.evteto.changmao.chebangyang.api.favour.AddFavorite;
import com.evteto.changmao.chebangyang.api.favour.CancelFavorite;
import com.evteto.changmao.chebangyang.api.server.GetAppraisesByShopId;
import com.evteto.changmao.chebangyang.api.server.GetRescueInfo;
import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetAppraisesByShopIdBean;
import com.evteto.changmao.chebangyang.bean.GetRescueInfoBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.GlideImageLoader;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.Banner;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements INaviInfoCallback only so the activity can be passed to AmapNaviPage as the
 * navigation callback; every callback body below is empty or returns null.
 */
public class RoadSideServiceContentActivity extends CheckPermissionsActivity implements INaviInfoCallback {

    private TextView emptyView;
    /**
     * Appraisal rows bound by RoadAppressAdapter; the appraisal response clears and refills this
     * list in place instead of replacing it.
     */
    private List<GetAppraisesByShopIdBean.DataBean.AppraisesBean> list;
    private RoadAppressAdapter adapter;
    private AssessGriderViewAdapter assessGriderViewAdapter;
    /**
     * Attachment paths of the appraisal row most recently bound with pictures;
     * AssessGriderViewAdapter reads this field by position when loading images.
     */
    private List<String> piclist;
    private Banner banner;
    private TextView shopName;
    private TextView shopAddress;
    private TextView sercerScope;
    private TextView shopType;
    private TextView shopTime;
    private TextView serviceScope;
    private TextView collectTxt;
    private LinearLayout collectLly;
    private Button callPhone;
    private TextView headDistance;
    private LinearLayout youhuiquan_lly;
    /**
     * One request object is reused for every shop-details load; initParms sets its fields and
     * onActivityResult refreshes tokenId after login.
     */
    private GetRescueInfo getRescueInfo = new GetRescueInfo();
    /**
     * Stays null until the first shop-details response is parsed, so the collect tap, call tap and
     * navigation tap all check it before reading shop data.
     */
    private GetRescueInfoBean getRescueInfoBean;
    /**
     * Distance handed in by the caller, used only as display text in the header.
     */
    private String distance;
    private TextView shopContentTime;
    private TextView myCar;
    private GetAppraisesByShopId getAppraisesByShopId = new GetAppraisesByShopId();
    private View headView;
    /**
     * The add and cancel request objects are reused, and widgetClick overwrites all four of their
     * fields before each send.
     */
    private AddFavorite addFavorite =new AddFavorite();
    private CancelFavorite cancelFavorite =new CancelFavorite();
    /**
     * Mirrors the server's favorite flag for this shop and decides whether a collect tap sends a
     * cancel or an add.
     */
    private boolean isCollect = false;

    @Override
    public void widgetClick(View v) {
        // Only the collect row and the call button are registered with this activity in
        // setListener, and these are the two ids handled here.
        switch (v.getId()){
            case R.id.act_road_lly_colect:
                // When not logged in, a toast appears and the login screen opens with request code
                // 1, which onActivityResult matches to reload the shop.
                if (SharedPreferencesUtils.getLogin(getApplicationContext())){
                    // Before the shop loads there is no shop id or type to send, so the tap does
                    // nothing.
                    if (getRescueInfoBean == null) break;
                    if (isCollect){
                        cancelFavorite.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
                        cancelFavorite.targetId = getRescueInfoBean.getData().getShopId();
                        cancelFavorite.targetType = getRescueInfoBean.getData().getShopType();
                        // Both branches send the same token, shop id, shop type and favoriteType;
                        // only which request object is sent differs.
                        cancelFavorite.favoriteType = "1";
                        request("https://www.carservice.example/JSCM/index.php?m=App&c=APIUsers",cancelFavorite);
                    }else{
                        addFavorite.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
                        addFavorite.targetId = getRescueInfoBean.getData().getShopId();
                        addFavorite.targetType = getRescueInfoBean.getData().getShopType();
                        addFavorite.favoriteType = "1";
                        request("https://www.carservice.example/JSCM/index.php?m=App&c=APIUsers",addFavorite);
                    }
                }else{
                    Utils.showShortToast(getApplicationContext(),"登录后可收藏");
                    startActivityForResult(new Intent(this, LoginActivity.class),1);
                }
                break;
            case R.id.act_order_call_phone:
                // The dialog listener dereferences getRescueInfoBean, so the dialog is not shown
                // until the shop has loaded.
                if (getRescueInfoBean == null) break;
                CommomDialog dialog = new CommomDialog(this, R.style.dialog, "拨打电话到该救援店铺", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only a confirm dials and dismisses here; the other path does nothing in
                        // this listener.
                        if (confirm) {
                            // A null or empty rescue number falls back to the shop number.
                            if (getRescueInfoBean.getData().getRescueTel()!=null && !getRescueInfoBean.getData().getRescueTel().isEmpty()){
                                diallPhone(getRescueInfoBean.getData().getRescueTel());
                            }else{
                                diallPhone(getRescueInfoBean.getData().getShopTel());
                            }
                            dialog.dismiss();
                        }
                    }
                }).setTitle("拨打电话");
                dialog.show();
                break;
        }
    }

    //拨打电话
    public void diallPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and the user still presses
        // call, so no call permission is needed; a null number yields the URI "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // Without a login, tokenId keeps the initial value of GetRescueInfo, and the shop is
        // requested without the user's token.
        if (SharedPreferencesUtils.getLogin(getApplicationContext())){
            getRescueInfo.tokenId =SharedPreferencesUtils.getTokenId(getApplicationContext());
        }
        // Bundle.getString returns null for a missing key, so both values may be null; a null
        // distance is shown as the text "null" in the header.
        getRescueInfo.shopId = parms.getString("shopId");
        distance = parms.getString("distance");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the login launch in widgetClick, and result code 1 is the only result
        // that triggers a reload. The token now stored is read so that the favorite flag is
        // fetched for that user.
        if (requestCode == 1 && resultCode == 1){
            getRescueInfo.tokenId =SharedPreferencesUtils.getTokenId(getApplicationContext());
            request("https://www.carservice.example/JSCM/index.php?m=App&c=APIUserStore", getRescueInfo);
        }
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_road_side_service_content;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("救援详情");
        youhuiquan_lly = $(R.id.youhuiquan_lly);
        // INVISIBLE keeps the coupon row's space in the layout, while the GONE calls below remove
        // the other unused parts entirely.
        youhuiquan_lly.setVisibility(View.INVISIBLE);
        $(R.id.go_next_img).setVisibility(View.GONE);
        collectTxt = $(R.id.act_road_collect_txt);
        collectLly = $(R.id.act_road_lly_colect);
        callPhone = $(R.id.act_order_call_phone);
        headDistance = $(R.id.shop_address_daohang_txt);
        // The distance sits inside a font tag so that Html.fromHtml colours only the number; for
        // distance "3.5" the text reads 距您3.5千米 with 3.5 in orange.
        headDistance.setText(Html.fromHtml(String.format("距您<font color=#FF6600>" + distance + "</font>千米")));
        $(R.id.head_txt_shop_collect).setVisibility(View.GONE);
        $(R.id.rlly_car).setVisibility(View.GONE);
        banner = $(R.id.shop_img_header);
        shopName = $(R.id.shop_name_txt);
        shopAddress = $(R.id.shop_address_txt);
        myCar = $(R.id.shop_user_car_txt);
        sercerScope = $(R.id.act_road_service_scope_txt);
        shopType = $(R.id.shop_type_txt);
        shopTime = $(R.id.shop_time_txt);
        emptyView = $(R.id.empty_view_road);
        shopContentTime =  $(R.id.sercer_scope_txt);
        // The shop request is sent only after all views are bound, because requestSuccess writes
        // into these fields; distance must already have been set by initParms.
        request("https://www.carservice.example/JSCM/index.php?m=App&c=APIUserStore", getRescueInfo);

    }

    @Override
    protected void getEmptyData(String content) {
        super.getEmptyData(content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            String msg = jsonObject.getString("msg");
            Utils.showShortToast(this,msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Responses are told apart by whether the url contains each request's getA() value,
        // checked in this order, and the first match wins.
        if (url.contains(getRescueInfo.getA())) {
            // Kept in a field so later taps can read shop data; everything below assumes getData()
            // and getImg() are non-null.
            getRescueInfoBean = gson.fromJson(conent, GetRescueInfoBean.class);
            shopName.setText(getRescueInfoBean.getData().getShopName());
            shopAddress.setText(getRescueInfoBean.getData().getShopAddress());
            sercerScope.setText(getRescueInfoBean.getData().getScope());
            // shopTime carries the label prefix and shopContentTime only the bare range; start
            // 08:00 and end 20:00 give 08:00-20:00.
            shopTime.setText("服务时间"+getRescueInfoBean.getData().getServiceStartTime() + "-" + getRescueInfoBean.getData().getServiceEndTime());
            shopContentTime.setText(getRescueInfoBean.getData().getServiceStartTime() + "-" + getRescueInfoBean.getData().getServiceEndTime());
            // Without car info, a placeholder text is shown instead of a model name.
            if (getRescueInfoBean.getData().getCarInfo()!=null){
                myCar.setText(getRescueInfoBean.getData().getCarInfo().getYearsmodelName());
            }else{
                myCar.setText("暂无爱车");
            }
            // Only 1 and 0 are handled; any other value leaves isCollect and the icon as they
            // were.
            if (getRescueInfoBean.getData().getIsFavorite()==1){
                isCollect = true;
                Drawable nav_up = Utils.getResouceDrawable(this,R.drawable.ico_collect_on);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set first or the icon does not show; here they are set to the drawable's minimum
                // width and height.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                collectTxt.setCompoundDrawables(null, nav_up, null, null); //设置顶部图标
                collectTxt.setText("已收藏");
            }else if (getRescueInfoBean.getData().getIsFavorite()==0){
                isCollect = false;
                Drawable nav_up =  Utils.getResouceDrawable(this,R.drawable.ico_collect_off);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                collectTxt.setCompoundDrawables(null, nav_up, null, null); //设置顶部图标
                collectTxt.setText("收 藏");
            }
            // Shop type codes "0" to "10" each map to a label, and any other code leaves the
            // previous text. getShopType must be non-null because equals is called on it.
            if (getRescueInfoBean.getData().getShopType().equals("0")){
                shopType.setText("积分商城");
            }else if (getRescueInfoBean.getData().getShopType().equals("1")){
                shopType.setText("自营");
            }else if (getRescueInfoBean.getData().getShopType().equals("2")){
                shopType.setText("4s店");
            }else if (getRescueInfoBean.getData().getShopType().equals("3")){
                shopType.setText("快修店");
            }else if (getRescueInfoBean.getData().getShopType().equals("4")){
                shopType.setText("洗车美容");
            }else if (getRescueInfoBean.getData().getShopType().equals("5")){
                shopType.setText("改装店");
            }else if (getRescueInfoBean.getData().getShopType().equals("6")){
                shopType.setText("轮胎店");
            }else if (getRescueInfoBean.getData().getShopType().equals("7")){
                shopType.setText("装潢店");
            }else if (getRescueInfoBean.getData().getShopType().equals("8")){
                shopType.setText("综合维修厂");
            }else if (getRescueInfoBean.getData().getShopType().equals("9")){
                shopType.setText("配件代理商");
            }else if (getRescueInfoBean.getData().getShopType().equals("10")){
                shopType.setText("配件厂商");
            }
            // Each image path is relative and the site base path is put in front of it, so a path
            // a.jpg becomes the base path followed by a.jpg; the banner shows the images in list
            // order.
            List<String> img = new ArrayList<>();
            for (int i = 0; i <getRescueInfoBean.getData() .getImg().size() ; i++) {
                img.add("https://www.carservice.example/JSCM/"+getRescueInfoBean.getData().getImg().get(i));
            }
            banner.setImages(img).setImageLoader(new GlideImageLoader()).start();
        } else if (url.contains(getAppraisesByShopId.getA())) {
            GetAppraisesByShopIdBean getAppraisesByShopIdBean = gson.fromJson(conent, GetAppraisesByShopIdBean.class);
            // Clearing and adding keeps the same list object, then notifyDataSetChanged redraws
            // the rows from it.
            list.clear();
            list.addAll(getAppraisesByShopIdBean.getData().getAppraises());
            adapter.notifyDataSetChanged();
        } else if (url.contains(addFavorite.getA())) {
            try {
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this,msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The state flips after any response on this url, even when msg cannot be parsed; the
            // toast shows whatever message the server sent.
            isCollect = true;
            Drawable nav_up = Utils.getResouceDrawable(this,R.drawable.ico_collect_on);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            collectTxt.setCompoundDrawables(null, nav_up, null, null); //设置顶部图标
            collectTxt.setText("已收藏");
        } else if (url.contains(cancelFavorite.getA())) {
            try {
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this,msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Same steps as the add branch, but the state, icon and text return to not collected.
            isCollect = false;
            Drawable nav_up =  Utils.getResouceDrawable(this,R.drawable.ico_collect_off);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            collectTxt.setCompoundDrawables(null, nav_up, null, null); //设置顶部图标
            collectTxt.setText("收 藏");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay runs only while the activity is visible: it starts in onStart and stops here.
        banner.stopAutoPlay();
    }

    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void setListener() {
        // Both views take the activity itself as their listener, and their ids are handled in
        // widgetClick.
        collectLly.setOnClickListener(this);
        callPhone.setOnClickListener(this);
        headDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No start point or waypoints are passed; only the shop is given as the
                // destination. LatLng takes latitude first, then longitude. Taps before
                // getRescueInfoBean is loaded are ignored.
                if (getRescueInfoBean == null) return;
                // AmapNaviType.DRIVER asks for a driving route and AmapPageType.NAVI opens the
                // navigation page; the empty string is the Poi id.
                AmapNaviParams amapNaviParams = new AmapNaviParams(null, null, new Poi(getRescueInfoBean.getData().getShopName(),
                        new LatLng(getRescueInfoBean.getData().getLatitude(),
                                getRescueInfoBean.getData().getLongitude()),
                        ""), AmapNaviType.DRIVER, AmapPageType.NAVI);
                amapNaviParams.setUseInnerVoice(true);
                // The page is launched with the application context, and this activity receives
                // the navigation callbacks, all of which are ignored.
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), amapNaviParams, RoadSideServiceContentActivity.this);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * gridview的适配器
     */
    class AssessGriderViewAdapter extends MyBaseAdapter<String> {

        public AssessGriderViewAdapter(List<String> list, Context context, int layoutId) {
            super(list, context, layoutId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // Indexes piclist, not the list given to the constructor; the two are the same list
            // when RoadAppressAdapter creates this adapter.
            loadOnImage("https://www.carservice.example/JSCM/" + piclist.get(position), ((ImageView) viewHolder.findViewById(R.id.item_assess_img)));
        }
    }

    /**
     * Binds one appraisal row: the name with a level badge, the time, the text, a star rating, the
     * avatar and an optional picture grid. The rating is the sum of the time, service and goods
     * scores, so scores of 2, 2 and 1 show as 5.
     */
    private class RoadAppressAdapter extends MyBaseAdapter<GetAppraisesByShopIdBean.DataBean.AppraisesBean> {
        public RoadAppressAdapter(List<GetAppraisesByShopIdBean.DataBean.AppraisesBean> list, Context context, int layoutId) {
            super(list, context, layoutId);
        }
        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setText(list.get(position).getUserName());
            // User levels 1 to 7 map to vvip0 to vvip6, one lower than the level. Other levels clear
            // the badge.
            switch (list.get(position).getUserLevel()) {
                case 1:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null,Utils.getResouceDrawable(RoadSideServiceContentActivity.this,R.drawable.vvip0), null);
                    break;
                case 2:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null,Utils.getResouceDrawable(RoadSideServiceContentActivity.this,R.drawable.vvip1), null);
                    break;
                case 3:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null,Utils.getResouceDrawable(RoadSideServiceContentActivity.this,R.drawable.vvip2), null);
                    break;
                case 4:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, Utils.getResouceDrawable(RoadSideServiceContentActivity.this,R.drawable.vvip3), null);
                    break;
                case 5:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, Utils.getResouceDrawable(RoadSideServiceContentActivity.this,R.drawable.vvip4), null);
                    break;
                case 6:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null,Utils.getResouceDrawable(RoadSideServiceContentActivity.this,R.drawable.vvip5), null);
                    break;
                case 7:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, Utils.getResouceDrawable(RoadSideServiceContentActivity.this,R.drawable.vvip6), null);
                    break;
                default:
                    ((TextView) viewHolder.findViewById(R.id.user_name_tv)).setCompoundDrawables(null, null, null, null);
                    break;
            }
            ((TextView) viewHolder.findViewById(R.id.assess_time)).setText(list.get(position).getCreateTime());
            ((TextView) viewHolder.findViewById(R.id.item_assess_content)).setText(list.get(position).getContent());
            ((RatingBar) viewHolder.findViewById(R.id.rc_rate)).setRating((float) (list.get(position).getTimeScore()+list.get(position).getServiceScore()+list.get(position).getGoodsScore()));
            // With no photo (null or empty) the avatar is cleared.
            if (list.get(position).getUserPhoto() != null && !list.get(position).getUserPhoto().isEmpty())
                loadOnRoundImage("https://www.carservice.example/JSCM/" + list.get(position).getUserPhoto(), ((ImageView) viewHolder.findViewById(R.id.assess_user_pic)));
            else
                App.imageLoader.displayImage(null, (ImageView) viewHolder.findViewById(R.id.assess_user_pic));
            //展示评价图片
            GridView mGridView = (GridView) viewHolder.findViewById(R.id.item_assess_gv);
            // Visibility is set in both branches, so a row view bound earlier never keeps the
            // other state; getAppraisesAnnex must be non-null.
            if (list.get(position).getAppraisesAnnex().size() == 0) {
                mGridView.setVisibility(View.GONE);
            } else {
                mGridView.setVisibility(View.VISIBLE);
                // Each row with pictures gets a fresh list and adapter, and piclist then points at
                // this row's paths until the next row with pictures is bound.
                piclist = new ArrayList<>();
                for (int i = 0; i < list.get(position).getAppraisesAnnex().size(); i++) {
                    piclist.add(list.get(position).getAppraisesAnnex().get(i));
                }
                assessGriderViewAdapter = new AssessGriderViewAdapter(piclist, getApplicationContext(), R.layout.item_img_assess);
                mGridView.setAdapter(assessGriderViewAdapter);
            }
        }
    }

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

    /**
     * Returning null here and in getCustomNaviView gives the navigation page no custom views.
     */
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
}
