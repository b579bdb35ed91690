/*
 * Builds the home screen. It wires the service icons, banner, notice marquee and five product
 * sections, then fills them from server replies handled in requestSuccess. Startup locates the
 * device with the AMap client. A good fix sends a city-code request, whose reply settles the area
 * id (sometimes after asking the user) and then requests the home index; a failed fix falls back
 * to the saved or default city and requests the index directly. Every index reply then requests
 * the style data, so icons and banner refresh after the sections. The fields index, getCityCode,
 * areaId2 and hoemIndexBean carry state between these callbacks, and many clicks check the saved
 * login flag and saved car first.
 */
package com.evteto.changmao.chebangyang.module.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.GetCityCode;
import com.evteto.changmao.chebangyang.api.GetCitys;
import com.evteto.changmao.chebangyang.api.getstyles.GetStyles;
import com.evteto.changmao.chebangyang.api.index.Index;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.bean.GetStylesBean;
import com.evteto.changmao.chebangyang.bean.HeadlineBean;
import com.evteto.changmao.chebangyang.bean.HoemIndexBean;
import com.evteto.changmao.chebangyang.bean.HoneListViewBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;
import com.evteto.changmao.chebangyang.module.home.beautyandwash.BeautyAndWashActivity;
import com.evteto.changmao.chebangyang.module.home.cheapNewCar.CheapNewCarActivity;
import com.evteto.changmao.chebangyang.module.home.choosecity.ChooseCityActivity;
import com.evteto.changmao.chebangyang.module.home.maintain.MaintainShopListActivity;
import com.evteto.changmao.chebangyang.module.home.roadservice.RoadSideServiceActivity;
import com.evteto.changmao.chebangyang.module.home.usedcar.UsedCarContentActivity;
import com.evteto.changmao.chebangyang.module.home.usedcar.UsedCarListActivity;
import com.evteto.changmao.chebangyang.module.home.usedcarprice.UsedCarPriceActivity;
import com.evteto.changmao.chebangyang.module.home.weizhangchaxun.WeizhangActivity;
import com.evteto.changmao.chebangyang.module.mall.GoodsDetailsActivity;
import com.evteto.changmao.chebangyang.module.ntegralmall.CommodityDetailsActivity;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.module.person.mycar.GarageActivity;
import com.evteto.changmao.chebangyang.module.person.news.AfficheInfoActivity;
import com.evteto.changmao.chebangyang.module.person.news.NewsActivity;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.evteto.changmao.chebangyang.widget.CustomerMarqueeView;
import com.evteto.changmao.chebangyang.widget.GradationScrollView;
import com.evteto.changmao.chebangyang.widget.MyNoScollGridView;
import com.evteto.changmao.chebangyang.widget.TaobaoHeadline;
import com.evteto.changmao.chebangyang.widget.badges.BGABadgeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the base fragment, it acts as the banner tap listener (left empty), the click listener
 * for the icons registered in setListener, and a ViewPager page listener whose three callbacks are
 * empty.
 */
public class HomeFragment extends BaseFragment implements OnBannerListener, View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Returns a fresh fragment with no arguments set; initData does not read its bundle anyway.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Adds nothing to the base class behaviour; the layout comes from setLayoutResouceId.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Every id looked up in initView and initHeadView must exist in this layout, because most
     * lookups are used without null checks.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_home_tow_style;
    }

    @Override
    protected void initView() {
        // Order matters: initHeadView runs first because it assigns titleCity, which setCity
        // writes to. Location starts only after toolbar_city is assigned, because the location
        // listener writes to that label.
        super.initView();
        initHeadView();
        layout = new LinearLayoutManager(getContext());
        // list must exist before the first index reply, which clears and refills it.
        list = new ArrayList<>();
        mGradationScrollView = findViewById(R.id.scroll_view_gs);
        toolbar_city = (TextView) findViewById(R.id.toolbar_city_top);
        news = (BGABadgeImageView) findViewById(R.id.fm_news_top);
        // A saved city is shown in both labels. With none, a toast appears and 西安 is shown.
        // index.areaId2 is not set here; that happens later in the location listener or the
        // city-code reply.
        String city = SharedPreferencesUtils.getCity(getContext());
        if (city != null) {
            toolbar_city.setText(city);
            setCity(city);
        } else {
            Utils.showShortToast(getContext(), "默认城市");
            toolbar_city.setText("西安");
            setCity("西安");
        }
        // initLocation creates and configures the client. startLocation reuses locationOption, so
        // initLocation has to run first.
        initLocation();
        startLocation();
        toolbar = (LinearLayout) findViewById(R.id.title_ly);
        // toolbar gets status-bar padding here; title gets the same padding in initHeadView.
        StatusBarUtil.immersive(getActivity());
        StatusBarUtil.setPaddingSmart(getContext(), toolbar);

        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more is marked finished at once, which leaves pull-to-refresh as the only gesture.
        refreshLayout.finishLoadmoreWithNoMoreData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull re-sends the index request without a dialog, using whatever areaId2 and
                // tokenId index last held; the index reply closes the spinner.
                requestNoDialog("https://api.carservice.example/app/index.php?m=App&c=APIUserIndex", index);
            }
        });
    }

    /**
     * Writes only the header label titleCity. Every caller in this class sets toolbar_city itself
     * just before. The null check covers a call made before initHeadView has assigned the label.
     */
    private void setCity(String city) {
        if (titleCity != null) {
            titleCity.setText(city);
        }

    }

    /**
     * Looks up the header, the service icons and the product sections, and gives each section an
     * empty list and an adapter. The lists are refilled in place by the index reply. Item taps go
     * through onClickHeadListener.goToDetail with a style code: "2" for recommended goods, "4" for
     * points goods and "3.1" for selected used cars.
     */
    private void initHeadView() {
        titleCity = findViewById(R.id.toolbar_city);
        badgeImageView = findViewById(R.id.fm_news);
        badgeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the message list only when logged in; otherwise it shows a toast and opens
                // login.
                if (!SharedPreferencesUtils.getLogin(getContext())) {
                    Utils.showShortToast(getContext(), "请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), NewsActivity.class));
                }
            }
        });
        mCustomerMarqueeView = findViewById(R.id.fm_home_marquee_view);
        // The marquee's container stays hidden until an index reply with at least one notice
        // arrives, so hoemIndexBean is already set whenever a tap can reach goNoticeDetails.
        mCustomerMarqueeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNoticeDetails(mCustomerMarqueeView.getCurrentIndex());
            }
        });
        mRelativeLayout = findViewById(R.id.fm_home_top_news_lly);
        // Made visible only by the index reply, and only when it holds notices.
        mRelativeLayout.setVisibility(View.GONE);
        carBrand = findViewById(R.id.myCar_head);
        carXi = findViewById(R.id.my_car_year_head);
        addCar = findViewById(R.id.fm_head_add_my_car);
        addCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCar();
            }
        });
        // The headline widget is initialised here; its data is set only from the index reply.
        taobao_headline = findViewById(R.id.taobao_headline);
        taobao_headline.initView();
        title = (LinearLayout) findViewById(R.id.title);
        StatusBarUtil.setPaddingSmart(getContext(), title);
        mBanner = (Banner) findViewById(R.id.banner_home);

        // Images advance every 5000 ms once playback starts. Images arrive only with the style
        // reply, and onStart and onStop resume and pause auto play.
        mBanner.setDelayTime(5000);
        mBanner.setBannerStyle(0);

        // These image views serve two roles. They are click targets registered in setListener, and
        // the style reply loads fifteen image URLs into them in a fixed order.
        beijing = (ImageView) findViewById(R.id.home_head_bg_img);
        meirongxiche = (ImageView) findViewById(R.id.meirongxiche);
        huanbpli = (ImageView) findViewById(R.id.huanboli_img);
        zhuanghuang = (ImageView) findViewById(R.id.qihcezhuanghuang_img);
        more = (ImageView) findViewById(R.id.more_img);
        butai = (ImageView) findViewById(R.id.butai_img);
        xiche = (ImageView) findViewById(R.id.xiche_img);
        ershouche = (ImageView) findViewById(R.id.second_hand_car);
        weizhang = (ImageView) findViewById(R.id.textView_weizhang);
        baoyang = (ImageView) findViewById(R.id.baoyang_txt);
        huanluntai = (ImageView) findViewById(R.id.huanluntai_txt);
        daolujiuyuan = (ImageView) findViewById(R.id.road_side_service_txt);
        dianping = (ImageView) findViewById(R.id.change_dianping_txt);
        pinggu = (ImageView) findViewById(R.id.user_car_price);
        tehuiche = (ImageView) findViewById(R.id.tehui_car);
        //活动礼品
        mRecyclerView = (RecyclerView) findViewById(R.id.item_shouye_recylv);
        mTile = (TextView) findViewById(R.id.item_shouye_title);
        itemLly = (LinearLayout) findViewById(R.id.item_shouye_1_lly);
        // Horizontal strip for the gift section. Nested scrolling is turned off so that the outer
        // GradationScrollView takes the drag.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        //初始化数据
        adsList = new ArrayList<>();
        // passByValue is a field initialiser, so it already exists when this line runs; the
        // adapter calls it with a goods type and id.
        adapter = new RecyclerViewItemAdapter(passByValue, this, adsList, getContext());
        mRecyclerView.setAdapter(adapter);
        //底部
        itemhomeTBlly = (LinearLayout) findViewById(R.id.item_home_one_lly);
        mGrideView = (MyNoScollGridView) findViewById(R.id.myGridView);
        mTileTB = (TextView) findViewById(R.id.item_home_title_txt);

        adsList1 = new ArrayList<>();
        // Each adapter holds the list object itself. The index reply clears and refills these same
        // lists rather than replacing them, so the adapters stay bound to what is shown.
        homeGvAdapter = new HomeRecyclerAdapter.HomeGvAdapter(this, adsList1, getContext(), R.layout.item_home_gv_item);
        mGrideView.setAdapter(homeGvAdapter);
        mGrideView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                // The tapped position indexes adsList1 directly, which matches because the grid
                // shows exactly that list.
                onClickHeadListener.goToDetail("2",adsList1.get(positions).getGoodsType(), adsList1.get(positions).getGoodsId(),"");
            }
        });
        btoTxt = (TextView) findViewById(R.id.home_one_bottom_more_txt);
        btoTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goMoreGoods is the host activity, cast in onAttach.
                goMoreGoods.goMore();
            }
        });
        //积分商城
        mTitle = (TextView) findViewById(R.id.item_txt_title_jf);
        mGridView = (MyNoScollGridView) findViewById(R.id.myGridView_jif);
        itemhomeJFlly = (LinearLayout) findViewById(R.id.home_jifen_lly);
        adsList2 = new ArrayList<>();
        homeFourGvAdapter = new HomeRecyclerAdapter.HomeFourGvAdapter(this, adsList2, getContext(), R.layout.item_home_fm_four_item);
        mGridView.setAdapter(homeFourGvAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                // Style "4" opens the points-goods detail screen through goToDetail; this path
                // makes no login check.
                onClickHeadListener.goToDetail("4",adsList2.get(positions).getGoodsType(), adsList2.get(positions).getGoodsId(),"");
            }
        });
        //精选二手车
        itemhomeJXLly = (LinearLayout) findViewById(R.id.item_jingxun_ershou_lly);
        titleJx = (TextView) findViewById(R.id.item_title_txt_jx);
        change = (TextView) findViewById(R.id.home_used_hunyipi_txt);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换
                if (adsList5.size() / 3 != 0){
                    // When i already equals the quotient (the last, partial page), the next click
                    // wraps to page 0; otherwise it advances. Example with 7 cars: the quotient is
                    // 2, so clicks show items 0–2, 3–5, then item 6 alone, then 0–2 again.
                    if (adsList5.size() / 3 == i){
                        i = 0;
                    }else {
                        i++;
                    }
                    // l is the index of the page's first item in adsList5.
                    int l = i * 3;
                    adsList3.clear();
                    // The page whose number equals the quotient holds the remainder, 1 or 2
                    // leftover items. An exact multiple has no partial page, so the else branch
                    // resets to page 0. With 6 cars, clicks alternate between items 0–2 and 3–5.
                    if (adsList5.size() / 3 == i){
                        if (adsList5.size() % 3 == 1){
                            adsList3.add(adsList5.get(l));
                        }else if(adsList5.size() % 3 == 2){
                            adsList3.add(adsList5.get(l));
                            adsList3.add(adsList5.get(l + 1));
                        }else {
                            i = 0;
                            l = i * 3;
                            adsList3.add(adsList5.get(l));
                            adsList3.add(adsList5.get(l + 1));
                            adsList3.add(adsList5.get(l + 2));
                        }
                    }else {
                        adsList3.add(adsList5.get(l));
                        adsList3.add(adsList5.get(l + 1));
                        adsList3.add(adsList5.get(l + 2));
                    }
                    // adsList3 changed in place, so the adapter is told to redraw.
                    homeJXadapter.notifyDataSetChanged();

                }

            }
        });
        myListViewScollView = (NoScrollListView) findViewById(R.id.my_lv_jingxuan);
        adsList3 = new ArrayList<>();
        adsList5 = new ArrayList<>();
        homeJXadapter = new HomeRecyclerAdapter.HomeJXadapter(this, adsList3, getContext(), R.layout.item_home_jx_ershoucar);
        myListViewScollView.setAdapter(homeJXadapter);
        myListViewScollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Used-car rows use style "3.1", which opens the used-car content screen and
                // passes the goods id as usedcarId.
                onClickHeadListener.goToDetail("3.1", adsList3.get(position).getGoodsType(), adsList3.get(position).getGoodsId(),"");
            }
        });
        //特惠车
        itemhomeTHLly = (LinearLayout) findViewById(R.id.item_tehui_ershou_lly);
        tehuilv = (NoScrollListView) findViewById(R.id.my_lv_tehui);
        tehuititle = (TextView) findViewById(R.id.item_title_txt_th);
        adsList4 = new ArrayList<>();
        // This adapter receives onClickHeadListener itself; no item-click listener is set on
        // tehuilv here.
        homeTHadapter = new HomeRecyclerAdapter.HomeTHadapter(onClickHeadListener, this, adsList4, getContext(), R.layout.item_item_home_tehui);
        tehuilv.setAdapter(homeTHadapter);

    }

    /**
     * Opens the notice detail screen for the tapped marquee entry and passes its noticeId; a
     * notice with empty content opens nothing. A single notice always uses entry 0, because the
     * index reply feeds the marquee that title twice, so a marquee index of 1 has no matching
     * notice.
     */
    public void goNoticeDetails(int position) {
        Intent intent = new Intent(getActivity(), AfficheInfoActivity.class);
        Bundle bundle = new Bundle();
        if (hoemIndexBean.getAffiche().size() == 1) {
            if (!hoemIndexBean.getAffiche().get(0).getNoticeContent().isEmpty()) {
                bundle.putString("noticeId", hoemIndexBean.getAffiche().get(0).getNoticeId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (hoemIndexBean.getAffiche().size() >= 1) {
            if (!hoemIndexBean.getAffiche().get(position).getNoticeContent().isEmpty()) {
                bundle.putString("noticeId", hoemIndexBean.getAffiche().get(position).getNoticeId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement GoMoreGoods, or this cast throws ClassCastException.
        // The bottom "more" text and onClickHeadListener.goMore both call through it.
        goMoreGoods = (GoMoreGoods) getActivity();
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        // dataList is created here; the index reply clears and refills it for the headline widget.
        dataList = new ArrayList<>();

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Fades in the top toolbar over the first 300 dp of scroll. At exactly 0 the toolbar is
        // hidden and the header title shown. Between 0 and 300 dp the title turns invisible and
        // the toolbar's red background alpha is 255 × distanceY / h. Example: at density 2, h is
        // 600 px, so a 150 px scroll gives 63.75, cast to 63.
        mGradationScrollView.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(GradationScrollView scrollView, int x, int distanceY, int oldx, int oldy) {
                int h = dip2Px(300);
                Log.e("onScrollChanged: ", "" + distanceY);
                if (distanceY >= 0) {
                    // Past the threshold the background is fully opaque red. Visibility is not
                    // touched in this branch, so it stays as the other branch last set it.
                    if (distanceY >= h) {
                        //滑动到banner下面设置普通颜色
                        toolbar.setBackgroundColor(Color.argb(255, 255, 0, 0));

                    } else {
                        if (distanceY == 0) {
                            toolbar.setVisibility(View.GONE);
                            title.setVisibility(View.VISIBLE);
                        } else {
                            title.setVisibility(View.INVISIBLE);
                            toolbar.setVisibility(View.VISIBLE);
                        }

                        float scale = (float) distanceY / h;
                        float alpha = (255 * scale);


                        //只是layout背景透明
                        toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 0, 0));
                    }
                }
            }
        });
        // All these views share this fragment's onClick, which switches on view id; toolbar_city
        // and titleCity fall into the same case.
        toolbar_city.setOnClickListener(this);
        news.setOnClickListener(this);
        huanbpli.setOnClickListener(this);
        zhuanghuang.setOnClickListener(this);
        more.setOnClickListener(this);
        meirongxiche.setOnClickListener(this);
        butai.setOnClickListener(this);
        xiche.setOnClickListener(this);
        ershouche.setOnClickListener(this);
        weizhang.setOnClickListener(this);
        baoyang.setOnClickListener(this);
        huanluntai.setOnClickListener(this);
        daolujiuyuan.setOnClickListener(this);
        dianping.setOnClickListener(this);
        pinggu.setOnClickListener(this);
        tehuiche.setOnClickListener(this);
        titleCity.setOnClickListener(this);
    }

    /**
     * A logged-out user goes straight to login without a toast. A logged-in user gets the garage
     * with "activity" set to "home" and request code 2. onActivityResult reloads the index for
     * code 2 whatever the result code.
     */
    public void addCar() {
        if (!SharedPreferencesUtils.getLogin(getContext())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getContext(), GarageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("activity", "home");
            intent.putExtras(bundle);
            startActivityForResult(intent, 2);
        }

    }

    /**
     * Banner taps do nothing.
     */
    @Override
    public void OnBannerClick(int position) {
    }

    /**
     * Callback used by the gift-section adapter. goodsType is matched as text: "1" opens goods
     * details; "4" opens points-goods details only when logged in, otherwise login; "-1" opens
     * NoviceGiftActivity. Any other value does nothing. parseInt only runs on "1" or "4", which
     * already matched exactly.
     */
    private RecyclerViewItemAdapter.PassByValue passByValue = new RecyclerViewItemAdapter.PassByValue() {
        @Override
        public void passByValues(String goodsType, String goodsId) {
            if (goodsType.equals("1")) {
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsType", Integer.parseInt(goodsType));
                bundle.putString("goodsId", goodsId);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (goodsType.equals("4")) {
                if (SharedPreferencesUtils.getLogin(getContext())) {
                    Intent intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("goodsType", Integer.parseInt(goodsType));
                    bundle.putString("goodsId", goodsId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            } else if (goodsType.equals("-1")) {
                Intent intent = new Intent(getActivity(), NoviceGiftActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * 福利商城更多
     */
    public interface GoMoreGoods {
        /**
         * Called from the bottom "more" text and from onClickHeadListener.goMore.
         */
        void goMore();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, not only the first.
        boolean booleanValue = SharedPreferencesUtils.isFirstEnter(getContext());
        // The single | is the non-short-circuit boolean OR, so either condition clears the
        // first-enter flag and the saved car. Each start while logged out therefore empties the
        // saved car, which the car-gated clicks read as having no car.
        if (!SharedPreferencesUtils.getLogin(getContext())
                |
                booleanValue) {//进入app第一次打开首页
            SharedPreferencesUtils.putFirstEnter(getContext(), false);
            SharedPreferencesUtils.putMyCar(getContext(), null);
        } else if (SharedPreferencesUtils.getLogin(getContext())) {

        }

        //设置APPbanner图轮播
        if (mBanner != null) {
            // Auto play resumes on each start and pauses in onStop. mBanner is null only before
            // initHeadView has run.
            mBanner.startAutoPlay();
        }
        // The token is refreshed into index so that the next index request carries the current
        // login.
        if (SharedPreferencesUtils.getLogin(getContext())) {
            index.tokenId = SharedPreferencesUtils.getTokenId(getContext());
        }

        // When the saved home-revised flag is set, the index reloads with a dialog. The flag is
        // then cleared, so the reload happens once per setting.
        if (SharedPreferencesUtils.isHomeIsRevise(getContext())) {
            clean = true;
            request("https://api.carservice.example/app/index.php?m=App&c=APIUserIndex", index);
            SharedPreferencesUtils.putHomeIsRevise(getContext(), false);

        }


    }


    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    private CommomDialog commomDialog;

    @Override
    public void onClick(View view) {
        // Dispatches the icons by view id. Most service icons require login (toast, then login
        // screen). Maintenance, tyre change and change_dianping also need a saved car; without
        // one, addCarBrand opens the garage. BeautyAndWashActivity is reused with a businessScope
        // string; the values used here are "1", "3", "4", "6", "7", "14" and "15". Roadside
        // service and both used-car lists open without login.
        switch (view.getId()) {
            case R.id.meirongxiche:
                if (!SharedPreferencesUtils.getLogin(getContext())) {
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    // A break inside the login check leaves the switch early and skips the launch
                    // below it.
                    break;
                }
                Intent intent1 = new Intent(getActivity(), BeautyAndWashActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("businessScope", "1");
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.baoyang_txt:
                if (!SharedPreferencesUtils.getLogin(getContext())) {
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                } else {
                    // getMyCar returns the text the index reply saved (brand plus year type), or
                    // null, which means no car.
                    if (SharedPreferencesUtils.getMyCar(getContext()) != null) {
                        startActivity(new Intent(getActivity(), MaintainShopListActivity.class));
                    } else if (SharedPreferencesUtils.getMyCar(getContext()) == null) {
                        addCarBrand();
                    }
                }

                break;
            case R.id.huanluntai_txt:
                if (!SharedPreferencesUtils.getLogin(getContext())) {
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                } else {
                    if (SharedPreferencesUtils.getMyCar(getContext()) != null) {
                        Intent intent = new Intent(getActivity(), BeautyAndWashActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("businessScope", "6");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (SharedPreferencesUtils.getMyCar(getContext()) == null) {
                        addCarBrand();
                    }
                }


                break;
            case R.id.change_dianping_txt:
                if (!SharedPreferencesUtils.getLogin(getContext())) {
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;

                } else {
                    if (SharedPreferencesUtils.getMyCar(getContext()) != null) {
                        Intent intent = new Intent(getActivity(), BeautyAndWashActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("businessScope", "7");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (SharedPreferencesUtils.getMyCar(getContext()) == null) {
                        addCarBrand();
                    }

                }


                break;
            case R.id.road_side_service_txt:
                startActivity(new Intent(getActivity(), RoadSideServiceActivity.class));
                break;
            case R.id.textView_weizhang:
                if (!SharedPreferencesUtils.getLogin(getContext())) {
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }

                startActivity(new Intent(getActivity(), WeizhangActivity.class));
                break;
            // Passes usedcarType "0" here and "1" for tehui_car to the same list activity; neither
            // path checks login.
            case R.id.second_hand_car://二手车
                Intent intent5 = new Intent(getActivity(), UsedCarListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("usedcarType", "0");
                intent5.putExtras(bundle);
                startActivity(intent5);
                break;
            case R.id.tehui_car:
                Intent intent4 = new Intent(getActivity(), UsedCarListActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putString("usedcarType", "1");
                intent4.putExtras(bundle4);
                startActivity(intent4);
                break;
            case R.id.user_car_price:
                if (!SharedPreferencesUtils.getLogin(getContext())) {
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                startActivity(new Intent(getActivity(), UsedCarPriceActivity.class));
                break;
            case R.id.toolbar_city:
            case R.id.toolbar_city_top:
                // Both city labels open the chooser for a result, handled in onActivityResult
                // under GO_CITY_REQUEST_CODE.
                startActivityForResult(new Intent(getActivity(), ChooseCityActivity.class), GO_CITY_REQUEST_CODE);
                break;
            case R.id.fm_news_top:
                if (!SharedPreferencesUtils.getLogin(getContext())) {
                    Utils.showShortToast(getContext(), "请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), NewsActivity.class));
                }
                break;
            case R.id.xiche_img://洗车
                if (!SharedPreferencesUtils.getLogin(getContext())) {
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                Intent intent11 = new Intent(getActivity(), BeautyAndWashActivity.class);
                Bundle bundle11 = new Bundle();
                bundle11.putString("businessScope", "4");
                intent11.putExtras(bundle11);
                startActivity(intent11);
                break;
            case R.id.butai_img://补胎
                if (!SharedPreferencesUtils.getLogin(getContext())) {
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                Intent intent12 = new Intent(getActivity(), BeautyAndWashActivity.class);
                Bundle bundle12 = new Bundle();
                bundle12.putString("businessScope", "14");
                intent12.putExtras(bundle12);
                startActivity(intent12);
                break;
            case R.id.huanboli_img://玻璃
                if (!SharedPreferencesUtils.getLogin(getContext())) {
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                Intent intent13 = new Intent(getActivity(), BeautyAndWashActivity.class);
                Bundle bundle13 = new Bundle();
                bundle13.putString("businessScope", "15");
                intent13.putExtras(bundle13);
                startActivity(intent13);
                break;
            case R.id.qihcezhuanghuang_img://汽车装潢
                if (!SharedPreferencesUtils.getLogin(getContext())) {
                    Utils.showShortToast(getContext(), "没有登陆请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                Intent intent14 = new Intent(getActivity(), BeautyAndWashActivity.class);
                Bundle bundle14 = new Bundle();
                bundle14.putString("businessScope", "3");
                intent14.putExtras(bundle14);
                startActivity(intent14);
                break;
            case R.id.more_img:
                //dialog
                commomDialog = new CommomDialog(getContext(), R.style.dialog,
                        "更多服务敬请期待", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            commomDialog.dismiss();

                        } else {
                            commomDialog.dismiss();
                        }
                    }
                }).setTitle("");
                commomDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Same garage launch as addCar with request code 2, but with a toast and without a login
     * check; every caller checks login first.
     */
    private void addCarBrand() {
        Utils.showShortToast(getContext(), "请添加默认车辆");
        Intent intent = new Intent(getContext(), GarageActivity.class);
        Bundle bundle2 = new Bundle();
        bundle2.putString("activity", "home");
        intent.putExtras(bundle2);
        startActivityForResult(intent, 2);
    }

    /**
     * The three page-change callbacks are required by the interface and left empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Request code for the city chooser, used by onClick and onClickHeadListener.chooseCity; the
     * garage uses code 2.
     */
    public static final int GO_CITY_REQUEST_CODE = 200;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE_CITY carries a chosen city. The home data reloads only when the chosen
        // area id differs from the one in the index request.
        if (requestCode == GO_CITY_REQUEST_CODE && resultCode == ChooseCityActivity.RESULT_CODE_CITY) {
            String city = data.getStringExtra("city");
            if (!index.areaId2.equals(data.getStringExtra("areaId"))) {
                // The city and area are saved so later starts begin with them, and index takes the
                // new area before the reload.
                SharedPreferencesUtils.putCity(getContext(), city);
                SharedPreferencesUtils.putAreaId2(getContext(), data.getStringExtra("areaId"));
                index.areaId2 = data.getStringExtra("areaId");
                if (city != null) {
                    toolbar_city.setText(city);
                    if (titleCity != null) {
                        titleCity.setText(city);
                    }
                }
                clean = true;
                request("https://api.carservice.example/app/index.php?m=App&c=APIUserIndex", index);
            }
        } else if (requestCode == 2) {
            clean = true;
            request("https://api.carservice.example/app/index.php?m=App&c=APIUserIndex", index);
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getContext());
        //设置定位参数
        locationOption = getDefaultOption();
        // The option is applied here and again in startLocation. The listener is set before the
        // client starts, since all city handling happens in its callback.
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Continuous high-accuracy location every 1000 ms with address lookup on. The listener
        // stops the client after the first fix that has a city name, so the interval matters only
        // until then. setLocationProtocol is static and so applies to every client in the process.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(1000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }

    @Override
    protected void requestSuccess(String url, String data) {
        // One reply handler for three requests, told apart by whether the url contains each
        // request object's getA() text. Branches are checked in order (style, index, city code),
        // and the first match wins.
        super.requestSuccess(url, data);
        //首页样式数据
        if (url.contains(getStyles.getA())) {
            GetStylesBean getStylesBean = gson.fromJson(data, GetStylesBean.class);
            // The font colour arrives without a leading # and gets one before parsing.
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            if (getStylesBean.getData().getFontColor() != null && !getStylesBean.getData().getFontColor().isEmpty()) {
                //修改文字颜色
                int textcolot = Color.parseColor("#" + getStylesBean.getData().getFontColor());
                carBrand.setTextColor(textcolot);
                carXi.setTextColor(textcolot);
                addCar.setTextColor(textcolot);
                // The local TextViews meirongxiche, baoyang and butai exist only inside this if
                // block, so the loadOnImage calls below still reach the ImageView fields of the
                // same names.
                TextView meirongxiche = findViewById(R.id.meirongxiche_txt_bottom);
                meirongxiche.setTextColor(textcolot);
                TextView hunluntai = findViewById(R.id.hunluntai_txt_bottom);
                hunluntai.setTextColor(textcolot);
                TextView baoyang = findViewById(R.id.baoyang_txt_bottom);
                baoyang.setTextColor(textcolot);
                TextView butai = findViewById(R.id.butai_txt);
                butai.setTextColor(textcolot);

            }
            GetStylesBean.DataBean style = getStylesBean.getData();
            // Fifteen image paths get the server prefix and are loaded by position: index 0 goes
            // to the header background and the rest go to the service icons. The order of the add
            // calls and of the loadOnImage calls must stay in step; for example, index 4 feeds
            // dianping and index 11 feeds butai.
            List<String> strImg = new ArrayList<>();
            strImg.add("https://api.carservice.example/app/" + style.getBackgroundImg());
            strImg.add("https://api.carservice.example/app/" + style.getWashcarImg());
            strImg.add("https://api.carservice.example/app/" + style.getMaintainImg());
            strImg.add("https://api.carservice.example/app/" + style.getChangeTireImg());
            strImg.add("https://api.carservice.example/app/" + style.getChangeBottleImg());
            strImg.add("https://api.carservice.example/app/" + style.getRescueImg());
            strImg.add("https://api.carservice.example/app/" + style.getViolationInquiryImg());
            strImg.add("https://api.carservice.example/app/" + style.getUsedCarImg());
            strImg.add("https://api.carservice.example/app/" + style.getCheapCarImg());
            strImg.add("https://api.carservice.example/app/" + style.getValuationCarImg());
            strImg.add("https://api.carservice.example/app/" + style.getCosmetologyImg());
            strImg.add("https://api.carservice.example/app/" + style.getArbImg());
            strImg.add("https://api.carservice.example/app/" + style.getChangingGlassImg());
            strImg.add("https://api.carservice.example/app/" + style.getDecorateImg());
            strImg.add("https://api.carservice.example/app/" + style.getMoreImg());
            loadOnImage(strImg.get(0), beijing);
            loadOnImage(strImg.get(1), xiche);
            loadOnImage(strImg.get(2), baoyang);
            loadOnImage(strImg.get(3), huanluntai);
            loadOnImage(strImg.get(4), dianping);
            loadOnImage(strImg.get(5), daolujiuyuan);
            loadOnImage(strImg.get(6), weizhang);
            loadOnImage(strImg.get(7), ershouche);
            loadOnImage(strImg.get(8), tehuiche);
            loadOnImage(strImg.get(9), pinggu);
            loadOnImage(strImg.get(10), meirongxiche);
            loadOnImage(strImg.get(11), butai);
            loadOnImage(strImg.get(12), huanbpli);
            loadOnImage(strImg.get(13), zhuanghuang);
            loadOnImage(strImg.get(14), more);
            //adGallerys

            List<GetStylesBean.DataBean.AdGallerysBean> indexAds = getStylesBean.getData().getAdGallerys();
            // The banner list is rebuilt on each style reply and playback restarts with it; an
            // empty adGallerys list gives an empty list.
            List<String> ads = new ArrayList<>();

            for (int i = 0; i < indexAds.size(); i++) {
                ads.add("https://api.carservice.example/app/" + indexAds.get(i).getAdFile());
            }


            //设置APPbanner图轮播
            mBanner.setImages(ads)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(this)
                    .start();

        }
        //首页数据
        else if (url.contains(index.getA())) {
            // Each index reply requests the style data at once, so icons and banner refresh after
            // every index load, pull-to-refresh included.
            request("https://api.carservice.example/app/index.php?m=App&c=APIUserIndex", getStyles);
            // Closes the pull-to-refresh spinner when this reply answers a pull.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            hoemIndexBean = gson.fromJson(data, HoemIndexBean.class);
            // The marquee shows every notice title. With exactly one notice the title is added
            // twice, giving two entries; goNoticeDetails maps taps back to entry 0. With no
            // notices the container keeps its previous visibility, hidden at first.
            if (hoemIndexBean.getAffiche().size() != 0) {
                //首页公告数据
                List<String> marqueeText = new ArrayList<>();
                for (int i = 0; i < hoemIndexBean.getAffiche().size(); i++) {
                    marqueeText.add(hoemIndexBean.getAffiche().get(i).getNoticeTitle());
                }
                if (hoemIndexBean.getAffiche().size() == 1) {
                    marqueeText.add(hoemIndexBean.getAffiche().get(0).getNoticeTitle());
                }
                mRelativeLayout.setVisibility(View.VISIBLE);
                mCustomerMarqueeView.setContentList(marqueeText);
                mCustomerMarqueeView.start();
            }


            //更新消息数据
            if (!hoemIndexBean.getMsgCount().isEmpty()) {
                // msgCount is a numeric string. Both badge views show it when it is above 0 and
                // hide it otherwise. parseInt throws NumberFormatException on non-numeric text. An
                // empty string skips the update, so the badges keep their last state.
                if (Integer.parseInt(hoemIndexBean.getMsgCount()) > 0) {
                    badgeImageView.showTextBadge(hoemIndexBean.getMsgCount());
                } else {
                    badgeImageView.hiddenBadge();
                }
                if (Integer.parseInt(hoemIndexBean.getMsgCount()) > 0) {
                    news.showTextBadge(hoemIndexBean.getMsgCount());
                } else {
                    news.hiddenBadge();
                }

            }


            //首页车辆数据
            if (hoemIndexBean.getBrandName() != null) {
                if (!hoemIndexBean.getBrandName().isEmpty()) {
                    Log.e("putMyCar: ", "asdasd");
                    SharedPreferencesUtils.putMyCar(getContext(), hoemIndexBean.getBrandName() + hoemIndexBean.getYearsTypeName());
                    carBrand.setText(hoemIndexBean.getBrandName());
                    carXi.setText(hoemIndexBean.getYearsTypeName());
                } else {
                    SharedPreferencesUtils.putMyCar(getContext(), null);
                    carBrand.setText("暂无爱车");
                    carXi.setText("车系");
                }
            }
            //头部公告数据处理
            dataList.clear();
            for (int i = 0; i < hoemIndexBean.getNotice().size(); i++) {
                dataList.add(new HeadlineBean("热读", hoemIndexBean.getNotice().get(i).getArticleContent()));
            }
            if (taobao_headline != null) {
                taobao_headline.setData(dataList);
            }

            // Four ad groups are converted into the shared item type, with empty strings and -1 in
            // unused fields. The gift and self-goods ads keep their own goods type. Used cars get
            // goods type 0 and integral ads goods type 4; both are fixed here rather than read
            // from the reply.
            List<HoneListViewBean.HoneListViewItemBean> listGiftAds = new ArrayList<>();
            for (int i = 0; i < hoemIndexBean.getAds().getGiftAds().size(); i++) {
                HoemIndexBean.AdsBean.GiftAdsBean giftAdsBean = hoemIndexBean.getAds().getGiftAds().get(i);
                HoneListViewBean.HoneListViewItemBean honeListViewItemBean = new HoneListViewBean.HoneListViewItemBean(
                        giftAdsBean.getAdId(),
                        giftAdsBean.getAdName(),
                        giftAdsBean.getAdURL(),
                        giftAdsBean.getAdFile(),
                        giftAdsBean.getGoodsType(),
                        giftAdsBean.getGoodsId(),
                        "", "", "",
                        "", "", "", "", -1, -1, "");
                listGiftAds.add(honeListViewItemBean);
            }
            List<HoneListViewBean.HoneListViewItemBean> listViewItemBeen = new ArrayList<>();
            for (int i = 0; i < hoemIndexBean.getAds().getSelfGoodsAds().size(); i++) {
                HoemIndexBean.AdsBean.SelfGoodsAdsBean selfGoodsAdsBean = hoemIndexBean.getAds().getSelfGoodsAds().get(i);
                HoneListViewBean.HoneListViewItemBean honeListViewItemBean = new HoneListViewBean.HoneListViewItemBean(
                        selfGoodsAdsBean.getAdId(),
                        selfGoodsAdsBean.getAdName(),
                        selfGoodsAdsBean.getAdURL(),
                        selfGoodsAdsBean.getAdFile(),
                        selfGoodsAdsBean.getGoodsType(),
                        selfGoodsAdsBean.getGoodsId(),
                        "", "", "",
                        "", "", "", "", -1, -1, "");
                listViewItemBeen.add(honeListViewItemBean);
            }
            List<HoneListViewBean.HoneListViewItemBean> listUsedCarsAds = new ArrayList<>();
            for (int i = 0; i < hoemIndexBean.getAds().getUsedCarsAds().size(); i++) {
                HoemIndexBean.AdsBean.UsedCarsAdsBean usedCarsAdsBean = hoemIndexBean.getAds().getUsedCarsAds().get(i);
                HoneListViewBean.HoneListViewItemBean honeListViewItemBean = new HoneListViewBean.HoneListViewItemBean(
                        usedCarsAdsBean.getAdId(),
                        "",
                        usedCarsAdsBean.getAdURL(),
                        usedCarsAdsBean.getAdFile(),
                        0,
                        usedCarsAdsBean.getGoodsId(),
                        "",
                        usedCarsAdsBean.getShopPrice(),
                        "",
                        usedCarsAdsBean.getModelName(),
                        usedCarsAdsBean.getYearsTypeName(),
                        usedCarsAdsBean.getMileage(),
                        usedCarsAdsBean.getRegistrationTime(),
                        usedCarsAdsBean.getIsRefit(),
                        usedCarsAdsBean.getChangeTheNum(),
                        usedCarsAdsBean.getModelName());
                listUsedCarsAds.add(honeListViewItemBean);
            }
            List<HoneListViewBean.HoneListViewItemBean> listViewItemBeens = new ArrayList<>();
            for (int i = 0; i < hoemIndexBean.getAds().getIntegralsAds().size(); i++) {
                HoemIndexBean.AdsBean.IntegralsAdsBean integralAdsBean = hoemIndexBean.getAds().getIntegralsAds().get(i);
                HoneListViewBean.HoneListViewItemBean honeListViewItemBean = new HoneListViewBean.HoneListViewItemBean(
                        integralAdsBean.getAdId(),
                        "",
                        integralAdsBean.getAdURL(),
                        integralAdsBean.getAdFile(),
                        4,
                        integralAdsBean.getGoodsId(),
                        integralAdsBean.getGoodsName(),
                        integralAdsBean.getShopPrice(),
                        integralAdsBean.getNeedIntegral(),
                        "",
                        "",
                        "", "", -1, -1, "");
                listViewItemBeens.add(honeListViewItemBean);

            }

            // The sections are added in a fixed order and read back by position 0–3 below, so this
            // order decides which view shows which list. Position 2 holds points goods (id "4")
            // and position 3 holds used cars (id "3").
            list.clear();
            list.add(new HoneListViewBean("1", "限时折扣", listGiftAds));
            list.add(new HoneListViewBean("2", "特别推荐", listViewItemBeen));
            list.add(new HoneListViewBean("4", "积分兑换", listViewItemBeens));
            list.add(new HoneListViewBean("3", "精选二手", listUsedCarsAds));


            // Each section is hidden when its list is empty. Otherwise its title is set and its
            // adapter's list is refilled in place.
            if (list.get(0).getAdsList().size() == 0) {//限时优惠
                itemLly.setVisibility(View.GONE);
            } else {
                itemLly.setVisibility(View.VISIBLE);
                mTile.setText(list.get(0).getTitle());
                adsList.clear();
                adsList.addAll(list.get(0).getAdsList());
                adapter.notifyDataSetChanged();
            }
            if (list.get(1).getAdsList().size() == 0) {//特别推荐
                itemhomeTBlly.setVisibility(View.GONE);
            } else {
                itemhomeTBlly.setVisibility(View.VISIBLE);
                mTileTB.setText(list.get(1).getTitle());
                adsList1.clear();
                adsList1.addAll(list.get(1).getAdsList());
                homeGvAdapter.notifyDataSetChanged();

            }
            if (list.get(2).getAdsList().size() == 0) {//积分兑换
                itemhomeJFlly.setVisibility(View.GONE);
            } else {
                itemhomeJFlly.setVisibility(View.VISIBLE);
                mTitle.setText(list.get(2).getTitle());
                adsList2.clear();
                adsList2.addAll(list.get(2).getAdsList());
                homeFourGvAdapter.notifyDataSetChanged();
            }
            if (list.get(3).getAdsList().size() == 0) {//精选二手车
                itemhomeJXLly.setVisibility(View.GONE);
            } else {
                itemhomeJXLly.setVisibility(View.VISIBLE);
                titleJx.setText(list.get(3).getTitle());
                adsList3.clear();
                adsList5.clear();
                adsList5.addAll(list.get(3).getAdsList());
                //如果零就全部赋值
                if (adsList5.size() / 3 == 0) {
                    adsList3.addAll(list.get(3).getAdsList());
                } else {
                    if (i * 3 >= adsList5.size()) {
                        i = 0;
                    }
                    int l = i * 3;
                    //如果是最后一组
                    if (adsList5.size() / 3 == i) {
                        if (adsList5.size() % 3 == 1) {//只有一个余留
                            adsList3.add(adsList5.get(l));
                        } else if (adsList5.size() % 3 == 2) {//2个余留
                            adsList3.add(adsList5.get(l));
                            adsList3.add(adsList5.get(l + 1));
                        }

                    } else {//不是最后一组
                        adsList3.add(adsList5.get(l));
                        adsList3.add(adsList5.get(l + 1));
                        adsList3.add(adsList5.get(l + 2));


                    }

                }

                homeJXadapter.notifyDataSetChanged();
            }
            // Special-price cars come straight from the reply list, with no conversion, under a
            // fixed title.
            if (hoemIndexBean.getAds().getTehuiCarData().size() == 0) {//特惠车
                itemhomeTHLly.setVisibility(View.GONE);
            } else {
                itemhomeTHLly.setVisibility(View.VISIBLE);
                adsList4.clear();
                tehuititle.setText("特惠车");
                // adsList4 holds the reply's own bean type, unlike the converted lists of the
                // other sections.
                adsList4.addAll(hoemIndexBean.getAds().getTehuiCarData());
                homeTHadapter.notifyDataSetChanged();

            }


        }
        //城市id
        else if (url.contains(getCityCode.getA())) {


            try {
                // A null data field takes the final else branch: the city shown is 西安, the area id
                // is the fixed 610100, and a toast appears.
                JSONObject obj = new JSONObject(data);

                Log.e("obj: ", data);
                if (!obj.isNull("data")) {
                    // The server's area id replaces the adCode-derived value set by the location
                    // listener; the dialog's confirm branch saves this value.
                    areaId2 = obj.getString("data");
                    // When the saved area matches, it is reused without asking. Otherwise a dialog
                    // offers to switch to the located city. Confirm saves and uses it and requests
                    // the index. Cancel keeps the saved city and area, or 西安 and 610100 when none
                    // is saved, and also requests the index.
                    if (SharedPreferencesUtils.getAreaId2(getContext()) != null
                            && SharedPreferencesUtils.getAreaId2(getContext()).equals(areaId2)) {//相同就重新加载数据
                        index.areaId2 = SharedPreferencesUtils.getAreaId2(getContext());
                        if (SharedPreferencesUtils.getLogin(getContext())) {
                            index.tokenId = SharedPreferencesUtils.getTokenId(getContext());
                        }
                    } else {
                        CommomDialog commomDialog = new CommomDialog(getContext(), R.style.dialog,
                                "当前城市是"+getCityCode.areaName2+"，是否切换到当前位置", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    Log.e("areaId2: ",areaId2);
                                    SharedPreferencesUtils.putAreaId2(getContext(), areaId2);
                                    SharedPreferencesUtils.putCity(getContext(),getCityCode.areaName2);
                                    toolbar_city.setText(getCityCode.areaName2);
                                    if (titleCity != null) {
                                        titleCity.setText(getCityCode.areaName2);
                                    }
                                    index.areaId2 = SharedPreferencesUtils.getAreaId2(getContext());
                                    if (SharedPreferencesUtils.getLogin(getContext())) {
                                        index.tokenId = SharedPreferencesUtils.getTokenId(getContext());
                                    }
                                    request("https://api.carservice.example/app/index.php?m=App&c=APIUserIndex", index);
                                    dialog.dismiss();

                                } else {
                                    //本地定位
                                    if (SharedPreferencesUtils.getCity(getContext())==null) {
                                        toolbar_city.setText("西安");
                                        titleCity.setText("西安");
                                        // With no saved city, the cancel path sends the fixed area
                                        // id 610100 and saves nothing.
                                        index.areaId2 = "610100";
                                    }else{
                                        toolbar_city.setText(SharedPreferencesUtils.getCity(getContext()));
                                        titleCity.setText(SharedPreferencesUtils.getCity(getContext()));
                                        index.areaId2 = SharedPreferencesUtils.getAreaId2(getContext());
                                    }

                                    if (SharedPreferencesUtils.getLogin(getContext())) {
                                        index.tokenId = SharedPreferencesUtils.getTokenId(getContext());
                                    }
                                    request("https://api.carservice.example/app/index.php?m=App&c=APIUserIndex", index);

                                }
                            }
                        }).setTitle("温馨提示");
                        commomDialog.show();

                    }
                } else {
                    toolbar_city.setText("西安");
                    setCity("西安");
                    index.areaId2 = "610100";
                    Utils.showShortToast(getContext(), "当前地区暂不支持！");
                }
                // Runs on every parsed reply, even while the dialog is still open, so answering
                // the dialog later sends a second index request. In the matching and null-data
                // cases this is the only request.
                request("https://api.carservice.example/app/index.php?m=App&c=APIUserIndex", index);

            } catch (JSONException e) {
                // Malformed JSON is only logged, and no index request follows from this reply.
                e.printStackTrace();
            }

        }

    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // The inner error-code test repeats the outer one. A successful fix whose city is
            // blank is ignored, and location continues with the next update.
            if (null != location && location.getErrorCode() == 0) {
                if (location.getErrorCode() == 0) {
                    // Only a fix with a non-empty city is used. Location then stops, which ends
                    // the one-second continuous updates set in getDefaultOption. A fix with a
                    // non-zero error code goes to the fallback below.
                    if (!location.getCity().trim().equals("")) {
                        // Location stops first, so later updates cannot send another city-code
                        // request.
                        stopLocation();
                        toolbar_city.setText(location.getCity());
                        setCity(location.getCity());
                        // The area id keeps the first four digits of the adCode and appends "00".
                        // Example: adCode 123456 gives 123400. The city-code reply replaces it.
                        areaId2 = String.valueOf(location.getAdCode()).substring(0, 4) + "00";
                        // Province and city names go on getCityCode before the request; the reply
                        // branch reads areaName2 for the dialog and the saved city.
                        getCityCode.areaName1 = location.getProvince();
                        getCityCode.areaName2 = location.getCity();
                        request("https://api.carservice.example/app/index.php?m=App&c=APIUserStore", getCityCode);

                        // Coordinates are saved as text, made by concatenating with "".
                        SharedPreferencesUtils.putLongitude(getContext(), location.getLongitude() + "");
                        SharedPreferencesUtils.putLatitude(getContext(), location.getLatitude() + "");

                    }
                }
            } else {

                // A null location or a non-zero error code reaches this fallback: locating stops,
                // then saved city and area if present, otherwise the built-in defaults. The token
                // is added when logged in, and the home data is loaded anyway.
                stopLocation();
                Utils.showShortToast(getContext(), "定位失败，loc is null");
                if (SharedPreferencesUtils.getCity(getContext()) == null) {
                    toolbar_city.setText("西安");
                    setCity("西安");
                    index.areaId2 = "610100";
                } else {
                    toolbar_city.setText(SharedPreferencesUtils.getCity(getContext()));
                    setCity(SharedPreferencesUtils.getCity(getContext()));
                    index.areaId2 = SharedPreferencesUtils.getAreaId2(getContext());
                }

                if (SharedPreferencesUtils.getLogin(getContext())) {
                    index.tokenId = SharedPreferencesUtils.getTokenId(getContext());
                }
                request("https://api.carservice.example/app/index.php?m=App&c=APIUserIndex", index);

            }
        }
    };

    /**
     * 获取GPS状态的字符串
     *
     * @param statusCode GPS状态码
     */
    private String getGPSStatusString(int statusCode) {
        // Maps status codes 0 to 4 to fixed messages; any other code returns the empty string.
        String str = "";
        switch (statusCode) {
            case 0:
                str = "GPS状态正常";
                break;
            case 1:
                str = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case 2:
                str = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case 3:
                str = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case 4:
                str = "没有GPS定位权限，建议开启gps定位权限";
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // A second call finds the client null and does nothing.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client is released together with the fragment.
        destroyLocation();


    }

    private int dip2Px(float dip) {
        // Converts dp to pixels and rounds to nearest: density 3 and 300 dp give (int) 900.5 =
        // 900.
        return (int) (getContext().getResources().getDisplayMetrics().density * dip + 0.5F);
    }


    //精选二手车
    private List<HoneListViewBean.HoneListViewItemBean> adsList3;
    //限时优惠
    private List<HoneListViewBean.HoneListViewItemBean> adsList;
    //特别推荐
    private List<HoneListViewBean.HoneListViewItemBean> adsList1;
    //积分兑换
    private List<HoneListViewBean.HoneListViewItemBean> adsList2;
    //特惠车
    private List<HoemIndexBean.AdsBean.TehuiCarDataBean> adsList4;
    /**
     * Four section holders, rebuilt on each index reply and read back by position.
     */
    private List<HoneListViewBean> list;

    /**
     * getStyles and getCityCode also serve as markers: requestSuccess tests the reply url against
     * their getA() text.
     */
    private GetStyles getStyles = new GetStyles();
    private GetCityCode getCityCode = new GetCityCode();
    private GetCitys getCitys = new GetCitys();

    private TaobaoHeadline taobao_headline;//头部公告
    private List<HeadlineBean> dataList;
    private List<HoneListViewBean.HoneListViewItemBean> adsList5;//精选二手车子项集合

    private HomeRecyclerAdapter.HomeFourGvAdapter homeFourGvAdapter;
    private HomeRecyclerAdapter.HomeGvAdapter homeGvAdapter;
    private HomeRecyclerAdapter.HomeTHadapter homeTHadapter;
    private HomeRecyclerAdapter.HomeJXadapter homeJXadapter;

    private LinearLayoutManager layout;
    private LinearLayout itemLly;//红包横看布局
    private RecyclerView mRecyclerView;
    private RecyclerViewItemAdapter adapter;
    private TextView mTile;//红包 板块标题
    private TextView mTitle;//积分商城板块标题
    private TextView tehuititle;//特惠车板块标题

    private TextView mTileTB;//底部精彩推荐板块标题
    private TextView btoTxt;//更多商品
    private MyNoScollGridView mGrideView;
    private LinearLayout itemhomeTBlly;//精彩推荐布局
    private MyNoScollGridView mGridView;
    //积分View
    private LinearLayout itemhomeJFlly;
    //精选二手车
    private LinearLayout itemhomeJXLly;
    private TextView titleJx;//精选二手车标题
    private TextView change;//换一批
    private NoScrollListView myListViewScollView;//listview
    //特惠车布局
    private LinearLayout itemhomeTHLly;
    private NoScrollListView tehuilv;
    private BGABadgeImageView news;

    private Banner mBanner;
    private BGABadgeImageView badgeImageView;
    private CustomerMarqueeView mCustomerMarqueeView;
    private RelativeLayout mRelativeLayout;
    private SmartRefreshLayout refreshLayout;


    /**
     * Current used-car page, counted from zero. It survives index reloads, so the shown page stays
     * unless the new list is too short for it.
     */
    private int i = 0;

    private ImageView beijing;
    private ImageView meirongxiche;
    private ImageView butai;
    private ImageView xiche;
    private ImageView ershouche;
    private ImageView weizhang;
    private ImageView baoyang;
    private ImageView huanluntai;
    private ImageView daolujiuyuan;
    private ImageView dianping;
    private ImageView pinggu;
    private ImageView tehuiche;
    private ImageView huanbpli;
    private ImageView zhuanghuang;
    private ImageView more;

    private TextView carBrand;
    private TextView carXi;
    private TextView addCar;
    private TextView addMyCar;
    private TextView yearsCarName;
    private LinearLayout headerTitle;
    private LinearLayout title;

    private LinearLayout toolbar;
    private TextView toolbar_city;
    private TextView titleCity;
    private HoemIndexBean hoemIndexBean;
    /**
     * Index request object. areaId2 and tokenId are written by the location, city-code, chooser
     * and onStart paths before it is sent.
     */
    private Index index = new Index();

    private GradationScrollView mGradationScrollView;

    //更新数据判断
    private boolean clean = false;


    /**
     * Area id from the last location fix or city-code reply; the dialog's confirm branch saves it.
     */
    private String areaId2;

    /**
     * Callbacks handed to the section adapters and used by the item-click listeners in
     * initHeadView. onClickThum positions 1–9 mirror the icon cases in onClick, with the same
     * businessScope values and checks. One difference: position 8 (usedcarType "1") requires
     * login, while tehui_car in onClick does not.
     */
    private HomeRecyclerAdapter.OnClickHeadListener onClickHeadListener = new HomeRecyclerAdapter.OnClickHeadListener() {
        @Override
        public void chooseCity() {
            startActivityForResult(new Intent(getActivity(), ChooseCityActivity.class), GO_CITY_REQUEST_CODE);
        }

        @Override
        public void addCar() {
            HomeFragment.this.addCar();
        }

        @Override
        public void onClickThum(int position) {
            switch (position) {
                case 1:
                    if (!SharedPreferencesUtils.getLogin(getContext())) {
                        Utils.showShortToast(getContext(), "没有登陆请登录");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), BeautyAndWashActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("businessScope", "1");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                case 2:
                    if (!SharedPreferencesUtils.getLogin(getContext())) {
                        Utils.showShortToast(getContext(), "没有登陆请登录");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        break;
                    } else {
                        if (SharedPreferencesUtils.getMyCar(getContext()) != null) {
                            startActivity(new Intent(getActivity(), MaintainShopListActivity.class));
                        } else if (SharedPreferencesUtils.getMyCar(getContext()) == null) {
                            addCarBrand();
                        }

                    }
                    break;
                case 3:
                    if (!SharedPreferencesUtils.getLogin(getContext())) {
                        Utils.showShortToast(getContext(), "没有登陆请登录");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        break;
                    } else {
                        if (SharedPreferencesUtils.getMyCar(getContext()) != null) {
                            Intent intent2 = new Intent(getActivity(), BeautyAndWashActivity.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("businessScope", "6");
                            intent2.putExtras(bundle2);
                            startActivity(intent2);
                        } else if (SharedPreferencesUtils.getMyCar(getContext()) == null) {
                            addCarBrand();
                        }

                    }
                    break;
                case 4:
                    if (!SharedPreferencesUtils.getLogin(getContext())) {
                        Utils.showShortToast(getContext(), "没有登陆请登录");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        break;
                    } else {
                        if (SharedPreferencesUtils.getMyCar(getContext()) != null) {
                            Intent intent3 = new Intent(getActivity(), BeautyAndWashActivity.class);
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("businessScope", "7");
                            intent3.putExtras(bundle3);
                            startActivity(intent3);
                        } else if (SharedPreferencesUtils.getMyCar(getContext()) == null) {
                            addCarBrand();
                        }

                    }

                    break;
                case 5:
                    startActivity(new Intent(getActivity(), RoadSideServiceActivity.class));
                    break;
                case 6:
                    if (!SharedPreferencesUtils.getLogin(getContext())) {
                        Utils.showShortToast(getContext(), "没有登陆请登录");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        break;
                    }
                    startActivity(new Intent(getActivity(), WeizhangActivity.class));
                    break;
                //二手车不用登陆

                case 7:
                    Intent intent1 = new Intent(getActivity(), UsedCarListActivity.class);
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("usedcarType", "0");
                    intent1.putExtras(bundle4);
                    startActivity(intent1);
                    break;
                case 8:
                    if (!SharedPreferencesUtils.getLogin(getContext())) {
                        Utils.showShortToast(getContext(), "没有登陆请登录");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        break;
                    } else {
                        Intent intent5 = new Intent(getActivity(), UsedCarListActivity.class);
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("usedcarType", "1");
                        intent5.putExtras(bundle5);
                        startActivity(intent5);
                    }

                    break;
                case 9:
                    if (!SharedPreferencesUtils.getLogin(getContext())) {
                        Utils.showShortToast(getContext(), "没有登陆请登录");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        break;
                    }
                    startActivity(new Intent(getActivity(), UsedCarPriceActivity.class));
                    break;
                default:
                    break;

            }

        }

        @Override
        public void goToDetail(String style, int goodsType, String goodsId, String usedcarId) {
            if (style.equals("2")) {
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsType", goodsType);
                bundle.putString("goodsId", goodsId);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (style.equals("3")) {
                Intent intent = new Intent(getActivity(), CheapNewCarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cheapNewCarId", goodsId);
                bundle.putString("type","1");
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (style.equals("3.1")) {
                Intent intent = new Intent(getActivity(), UsedCarContentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("usedcarId", goodsId);
                bundle.putString("type","0");
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (style.equals("4")) {
                Intent intent = new Intent(getActivity(), CommodityDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsType", goodsType);
                bundle.putString("goodsId", goodsId);
                intent.putExtras(bundle);
                startActivity(intent);

            }

        }

        @Override
        public void startNews() {
            if (!SharedPreferencesUtils.getLogin(getContext())) {
                Utils.showShortToast(getContext(), "请登录");
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), NewsActivity.class));
            }
        }

        @Override
        public void goNoticeDetails(int position) {

            Log.e( "goNoticeDetails: " ,"====");

            Intent intent = new Intent(getActivity(), AfficheInfoActivity.class);
            Bundle bundle = new Bundle();

            if (hoemIndexBean.getAffiche().size() == 1) {
                if (!hoemIndexBean.getAffiche().get(0).getNoticeContent().isEmpty()) {
                    bundle.putString("noticeId", hoemIndexBean.getAffiche().get(0).getNoticeId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if (hoemIndexBean.getAffiche().size() >= 1) {
                if (!hoemIndexBean.getAffiche().get(position).getNoticeContent().isEmpty()) {
                    bundle.putString("noticeId", hoemIndexBean.getAffiche().get(position).getNoticeId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void goMore() {
            // Forwards to the host activity set in onAttach.
            goMoreGoods.goMore();
        }


    };

    /**
     * Assigned in onAttach from the host activity.
     */
    private HomeFragment.GoMoreGoods goMoreGoods;


}
