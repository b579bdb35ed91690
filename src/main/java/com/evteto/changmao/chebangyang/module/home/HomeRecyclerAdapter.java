/*
 * Feeds the home screen's vertical list: row 0 is a single header, and every later row shows one
 * HoneListViewBean section whose type string picks one of four layouts. The header holder writes
 * its views into this adapter's own fields. The package-level and public setters (banner, badge,
 * car text, notice, images, headline) therefore act on whichever header was built last, and they
 * need that header to exist first. Section rows get a fresh inner adapter on every bind. Taps on
 * grid cells, header controls and the "more" text all go to the OnClickHeadListener given to the
 * constructor.
 */
package com.evteto.changmao.chebangyang.module.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.HeadlineBean;
import com.evteto.changmao.chebangyang.bean.HoemIndexBean;
import com.evteto.changmao.chebangyang.bean.HoneListViewBean;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.roundview.RoundTextView;
import com.evteto.changmao.chebangyang.widget.CustomerMarqueeView;
import com.evteto.changmao.chebangyang.widget.MyNoScollGridView;
import com.evteto.changmao.chebangyang.widget.TaobaoHeadline;
import com.evteto.changmao.chebangyang.widget.badges.BGABadgeImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * The adapter is set as the banner's click listener in setBannerImg, but both interface callbacks
 * here have empty bodies. Header and row taps reach the host only through the OnClickHeadListener
 * wiring in the holders.
 */
public class HomeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, OnBannerListener {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. Only
     * TYPE_HEAD is tied to a position; the other four come from each section's type string.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NORONE = 1;//新布局
    public static final int TYPE_NORTWO = 2;//每日精选
    public static final int TYPE_NORTHR = 3;//优质好车
    public static final int TYPE_NORFOR = 4;//积分专区
    /**
     * Becomes true after the first header bind applies the status-bar top padding, so later binds
     * of the header skip that call.
     */
    private boolean isPadding = false;
    private Context mContext;
    /**
     * Handed to every inner adapter and used for its loadOnImage helper, through which every image
     * in this file is loaded.
     */
    private HomeFragment fragment;//获取fragment对象
    /**
     * These header views, and those below up to beijing, are assigned in the HeadHolder
     * constructor, not here. They stay null until the header row has been created, so the setters
     * that use them depend on that order.
     */
    private ImageView meirongxiche, ershouche, weizhang, baoyang, huanluntai, daolujiuyuan, dianping, pinggu, tehuiche;
    /**
     * Section data, kept by reference. Row n of the RecyclerView shows mEntity.get(n - 1), because
     * row 0 is the header.
     */
    private List<HoneListViewBean> mEntity;
    private TextView titleCity, addCar;
    private LinearLayout title;
    private BGABadgeImageView badgeImageView;
    private TaobaoHeadline taobao_headline;
    private TextView carBrand, carXi;
    /**
     * Passed on unchanged to each RecyclerViewItemAdapter built for a TYPE_NORONE row.
     */
    private RecyclerViewItemAdapter.PassByValue passByValue;
    /**
     * Receives every forwarded tap: the header shortcuts, city, news, add car, the notice marquee,
     * the grid items and the "more" text.
     */
    private OnClickHeadListener onClickHeadListener;
    private CustomerMarqueeView mCustomerMarqueeView;
    private RelativeLayout mRelativeLayout;
    private ImageView beijing;
    /**
     * Assigned by each ViewHolderTow constructor, so it holds the "more" text of the most recently
     * created TYPE_NORTWO holder.
     */
    TextView btoTxt;

    /**
     * Only stores its collaborators; no views exist until RecyclerView asks for holders.
     */
    public HomeRecyclerAdapter(Context mContext, HomeFragment fragment, List<HoneListViewBean> mEntity,
                               RecyclerViewItemAdapter.PassByValue passByValue, OnClickHeadListener onClickHeadListener) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.mEntity = mEntity;
        this.passByValue = passByValue;
        this.onClickHeadListener = onClickHeadListener;
    }

    public void onClick(View v) {

    }

    /**
     * Assigned in HeadHolder. stopPlay and starPlay check it for null, but setBannerImg does not.
     */
    private Banner mBanner;

    /**
     * Maps an adapter position to a view type. Example: for section types ["2","1","9"], position
     * 0 gives TYPE_HEAD and position 1 reads mEntity[0] "2", giving TYPE_NORTWO. Position 2 gives
     * TYPE_NORONE, and position 3 reads "9" and gives TYPE_NORFOR, because any string other than
     * "1", "2" or "3" falls through to that type.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD :
                (mEntity.get(position - 1).getType().equals("1") ? TYPE_NORONE
                        : (mEntity.get(position - 1).getType().equals("2") ? TYPE_NORTWO
                        : (mEntity.get(position - 1).getType().equals("3") ? TYPE_NORTHR :
                        TYPE_NORFOR)));
    }

    /**
     * Inflates one layout per view type and wraps it in the matching holder; the final else covers
     * TYPE_NORFOR. Inflating with attachToRoot false leaves attaching the view to RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEAD) {
            View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_home_fm_receyclerview, parent, false);
            holder = new HeadHolder(headView);
        } else if (viewType == TYPE_NORONE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouye_1, parent, false);
            holder = new ViewHolderOne(view);
        } else if (viewType == TYPE_NORTWO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_style_one, parent, false);
            holder = new ViewHolderTow(view);
        } else if (viewType == TYPE_NORTHR) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_style_used, parent, false);
            holder = new ViewHolderThree(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_style_integralr, parent, false);
            holder = new ViewHolderFour(view);
        }
        return holder;
    }

    /**
     * Each branch below is an instanceof test on a distinct holder class, so only one of them runs
     * for a given holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        // Turns the adapter position into an mEntity index; for the header it is -1 and unused. It
        // is final so the anonymous listeners below capture the index present at bind time. For
        // example, row 3 binds with index 2, and its grid taps read mEntity.get(2).
        final int position = positions - 1;
        if (holder instanceof HeadHolder) {
            HeadHolder headHolder = (HeadHolder) holder;
            /** 兼容所有版本设置沉浸状态栏
             * 设置paddingTop 儿不是marginTop
             */

            if (!isPadding) {
                // Uses title, which this same header holder assigned when it was constructed, so
                // the field is set by the time this runs.
                StatusBarUtil.setPaddingSmart(mContext, title);
                isPadding = true;
            }
        }
        if (holder instanceof ViewHolderOne) {
            ViewHolderOne holderOne = (ViewHolderOne) holder;
            holderOne.mTile.setText(mEntity.get(position).getTitle());
            // A new horizontal layout manager and a new RecyclerViewItemAdapter are built on every
            // bind, so a recycled holder swaps in an adapter over this section's ads list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holderOne.mRecyclerView.setLayoutManager(linearLayoutManager);
            // Stops the inner horizontal list from dispatching nested scroll events to its
            // scrolling parent.
            holderOne.mRecyclerView.setNestedScrollingEnabled(false);
            RecyclerViewItemAdapter adapter = new RecyclerViewItemAdapter(passByValue, fragment, mEntity.get(position).getAdsList(), mContext);
            holderOne.mRecyclerView.setAdapter(adapter);
        }
        if (holder instanceof ViewHolderTow) {
            ViewHolderTow holderTow = (ViewHolderTow) holder;
            holderTow.mTile.setText(mEntity.get(position).getTitle());
            HomeGvAdapter adapter = new HomeGvAdapter(fragment, mEntity.get(position).getAdsList(), mContext, R.layout.item_home_gv_item);
            holderTow.mGrideView.setAdapter(adapter);
            // Replaces any listener left from an earlier bind of this recycled holder, so taps
            // always refer to the section bound most recently.
            holderTow.mGrideView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                    // Sends the section's type string, the tapped cell's goods type and goods id,
                    // and an empty last argument; positions is the grid index into the ads list.
                    onClickHeadListener.goToDetail(mEntity.get(position).getType(), mEntity.get(position).getAdsList().get(positions).getGoodsType(),
                            mEntity.get(position).getAdsList().get(positions).getGoodsId(), "");
                }
            });

        }
        // Same pattern as the TYPE_NORTWO branch, with the used-car cell layout and
        // HomeThreeGvAdapter.
        if (holder instanceof ViewHolderThree) {
            ViewHolderThree viewHolderThree = (ViewHolderThree) holder;
            viewHolderThree.mTile.setText(mEntity.get(position).getTitle());
            HomeThreeGvAdapter homeThreeGvAdapter = new HomeThreeGvAdapter(fragment, mEntity.get(position).getAdsList(), mContext, R.layout.item_home_gv_three_item);
            viewHolderThree.mGrideView.setAdapter(homeThreeGvAdapter);
            viewHolderThree.mGrideView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                    onClickHeadListener.goToDetail(mEntity.get(position).getType(), mEntity.get(position).getAdsList().get(positions).getGoodsType(),
                            mEntity.get(position).getAdsList().get(positions).getGoodsId(), "");
                }
            });
        }

        // Same pattern again, with the points-section layout; the section's own type string is
        // forwarded as the first argument.
        if (holder instanceof ViewHolderFour) {
            ViewHolderFour viewHolderFour = (ViewHolderFour) holder;
            viewHolderFour.mTitle.setText(mEntity.get(position).getTitle());
            HomeFourGvAdapter homeFourGvAdapter = new HomeFourGvAdapter(fragment, mEntity.get(position).getAdsList(), mContext, R.layout.item_home_fm_four_item);
            viewHolderFour.mGridView.setAdapter(homeFourGvAdapter);
            viewHolderFour.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                    onClickHeadListener.goToDetail(mEntity.get(position).getType(), mEntity.get(position).getAdsList().get(positions).getGoodsType(),
                            mEntity.get(position).getAdsList().get(positions).getGoodsId(), "");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header. With 3 sections the count is 4, but with a null list it is
        // 0, so not even the header is shown.
        return mEntity != null ? mEntity.size() + 1 : 0;
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Pauses banner auto-play, and does nothing if no header has been created yet.
     */
    void stopPlay() {
        if (null != mBanner) {
            mBanner.stopAutoPlay();
        }
    }

    /**
     * Resumes auto-play under the same null guard as stopPlay.
     */
    void starPlay() {
        if (null != mBanner) {
            mBanner.startAutoPlay();
        }
    }

    /**
     * Sets the image list, a GlideImageLoader and this adapter as click listener, then start()
     * runs the banner. mBanner is read without a null check, so the header must exist first.
     */
    void setBannerImg(List<String> ads) {
        mBanner.setImages(ads)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    /**
     * Uses INVISIBLE rather than GONE, so the title bar keeps its space in the layout while
     * hidden.
     */
    void setVisable(Boolean isShow) {
        if (isShow){
            title.setVisibility(View.VISIBLE);
        }else{
            title.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Callbacks that the hosting screen implements; the adapter calls them for the taps it
     * handles.
     */
    interface OnClickHeadListener {
        void chooseCity();

        void startNews();

        /**
         * Receives the shortcut code chosen in HeadHolder.onClick from the tapped view's id.
         */
        void onClickThum(int i);//监听点击位置

        void goToDetail(String type, int guid, String h5url, String carType);

        void goMore();

        void addCar();

        /**
         * Receives the marquee's current index at the moment of the tap, telling the host which
         * notice was showing.
         */
        void goNoticeDetails(int currentIndex);

    }

    /**
     * Binds the header's views and stores them in the outer adapter's fields, which is how the
     * adapter's setters reach the header. If a second header holder were ever built, those fields
     * would point at the newest one.
     */
    private class HeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {



        public HeadHolder(View itemView) {
            super(itemView);
            //初始化id剩下的一些点击事件
            titleCity = (TextView) itemView.findViewById(R.id.toolbar_city);
            badgeImageView = (BGABadgeImageView) itemView.findViewById(R.id.fm_news);
            mCustomerMarqueeView = (CustomerMarqueeView) itemView.findViewById(R.id.fm_home_marquee_view);
            // City, news and add-car taps use separate anonymous listeners; the service shortcut
            // images below share this holder's onClick.
            titleCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickHeadListener.chooseCity();
                }
            });
            badgeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickHeadListener.startNews();
                }
            });
            mCustomerMarqueeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickHeadListener.goNoticeDetails(mCustomerMarqueeView.getCurrentIndex());
                }
            });
            // The notice bar starts GONE and stays hidden until setNotice makes it visible.
            mRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.fm_home_top_news_lly);
            mRelativeLayout.setVisibility(View.GONE);
            carBrand = (TextView) itemView.findViewById(R.id.myCar_head);
            carXi = (TextView) itemView.findViewById(R.id.my_car_year_head);
            addCar = (TextView) itemView.findViewById(R.id.fm_head_add_my_car);
            addCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickHeadListener.addCar();
                }
            });
            taobao_headline = itemView.findViewById(R.id.taobao_headline);
            // initView runs once here, before setHeadLineData can hand any data to the headline.
            taobao_headline.initView();
            title = (LinearLayout) itemView.findViewById(R.id.title);
            mBanner = (Banner) itemView.findViewById(R.id.banner_home);
            beijing = (ImageView) itemView.findViewById(R.id.home_head_bg_img);
            meirongxiche = (ImageView) itemView.findViewById(R.id.meirongxiche);
            ershouche = (ImageView) itemView.findViewById(R.id.second_hand_car);
            weizhang = (ImageView) itemView.findViewById(R.id.textView_weizhang);
            baoyang = (ImageView) itemView.findViewById(R.id.baoyang_txt);
            huanluntai = (ImageView) itemView.findViewById(R.id.huanluntai_txt);
            daolujiuyuan = (ImageView) itemView.findViewById(R.id.road_side_service_txt);
            dianping = (ImageView) itemView.findViewById(R.id.change_dianping_txt);
            pinggu = (ImageView) itemView.findViewById(R.id.user_car_price);
            tehuiche = (ImageView) itemView.findViewById(R.id.tehui_car);
            // Every shortcut image uses this holder as its listener, so onClick below tells them
            // apart by view id.
            meirongxiche.setOnClickListener(this);
            ershouche.setOnClickListener(this);
            weizhang.setOnClickListener(this);
            baoyang.setOnClickListener(this);
            huanluntai.setOnClickListener(this);
            daolujiuyuan.setOnClickListener(this);
            dianping.setOnClickListener(this);
            pinggu.setOnClickListener(this);
            tehuiche.setOnClickListener(this);
        }

        /**
         * Turns a view id into a fixed code for onClickThum. Codes 1 to 9 follow the same order as
         * the images in setImgeStyle: meirongxiche 1, baoyang 2, huanluntai 3, dianping 4,
         * daolujiuyuan 5, weizhang 6, ershouche 7, tehuiche 8, pinggu 9. An id with no matching
         * case does nothing.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.meirongxiche:
                    onClickHeadListener.onClickThum(1);
                    break;
                case R.id.baoyang_txt:
                    onClickHeadListener.onClickThum(2);
                    break;
                case R.id.huanluntai_txt:
                    onClickHeadListener.onClickThum(3);
                    break;
                case R.id.change_dianping_txt:
                    onClickHeadListener.onClickThum(4);
                    break;
                case R.id.road_side_service_txt:
                    onClickHeadListener.onClickThum(5);
                    break;
                case R.id.textView_weizhang:
                    onClickHeadListener.onClickThum(6);
                    break;
                case R.id.second_hand_car:
                    onClickHeadListener.onClickThum(7);
                    break;
                case R.id.tehui_car:
                    onClickHeadListener.onClickThum(8);
                    break;
                case R.id.user_car_price:
                    onClickHeadListener.onClickThum(9);
                    break;
                case R.id.xiche_img:
                    onClickHeadListener.onClickThum(10);
                    break;
                case R.id.butai_img:
                    onClickHeadListener.onClickThum(11);
                    break;
                case R.id.huanboli_img:
                    onClickHeadListener.onClickThum(12);
                    break;
                case R.id.qihcezhuanghuang_img:
                    onClickHeadListener.onClickThum(13);
                    break;
                case R.id.more_img:
                    onClickHeadListener.onClickThum(14);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Parses num as an int. A value above zero, such as "3", shows "3" as a text badge on the news
     * icon, while "0" or a negative hides the badge. A non-numeric string makes parseInt throw
     * NumberFormatException.
     */
    void setImgNum(String num) {
        if (Integer.parseInt(num) > 0) {
            badgeImageView.showTextBadge(num);
        } else {
            badgeImageView.hiddenBadge();
        }
    }

    /**
     * carBrand and carXi are header text views, so both setters need the header holder to have
     * been created.
     */
    public void setHeadCarBrand(String carBrand) {
        this.carBrand.setText(carBrand);
    }

    public void setCarXi(String carXi) {
        this.carXi.setText(carXi);
    }

    /**
     * Expects at least ten URLs. Index 0 is the header background, and indexes 1 to 9 go to the
     * nine shortcut images in the order of their onClickThum codes, so index 4 loads into
     * dianping, which sends code 4. A shorter list throws IndexOutOfBoundsException at the first
     * missing index, after the earlier images have already been requested.
     */
    void setImgeStyle(List<String> img) {

        fragment.loadOnImage(img.get(0), beijing);
        fragment.loadOnImage(img.get(1), meirongxiche);
        fragment.loadOnImage(img.get(2), baoyang);
        fragment.loadOnImage(img.get(3), huanluntai);
        fragment.loadOnImage(img.get(4), dianping);
        fragment.loadOnImage(img.get(5), daolujiuyuan);
        fragment.loadOnImage(img.get(6), weizhang);
        fragment.loadOnImage(img.get(7), ershouche);
        fragment.loadOnImage(img.get(8), tehuiche);
        fragment.loadOnImage(img.get(9), pinggu);

    }

    /**
     * Unlike most header setters, this one checks for null, so a call made before the header
     * exists is ignored.
     */
    void setHeadLineData(List<HeadlineBean> dataList) {
        if (null != taobao_headline) {
            taobao_headline.setData(dataList);
        }
    }

    /**
     * Reveals the notice bar that HeadHolder hid, gives the strings to the marquee and starts it.
     * Both views must already exist.
     */
    public void setNotice(List<String> notice) {
        mRelativeLayout.setVisibility(View.VISIBLE);
        mCustomerMarqueeView.setContentList(notice);
        mCustomerMarqueeView.start();
    }


    /**
     * Holder for TYPE_NORONE rows: a title and a nested RecyclerView whose layout manager and
     * adapter are set on each bind. titleImg is found but not bound here.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        TextView mTile;
        ImageView titleImg;

        public ViewHolderOne(View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.item_shouye_recylv);
            mTile = (TextView) itemView.findViewById(R.id.item_shouye_title);
            titleImg = (ImageView) itemView.findViewById(R.id.item_shouye_title_img);
        }

    }

    /**
     * Holder for TYPE_NORTWO rows. Its "more" text calls goMore with no section argument, so every
     * such row triggers the same callback.
     */
    class ViewHolderTow extends RecyclerView.ViewHolder {
        private MyNoScollGridView mGrideView;
        TextView mTile;

        public ViewHolderTow(View itemView) {
            super(itemView);
            mGrideView = (MyNoScollGridView) itemView.findViewById(R.id.myGridView);
            mTile = (TextView) itemView.findViewById(R.id.item_home_title_txt);
            btoTxt = (TextView) itemView.findViewById(R.id.home_one_bottom_more_txt);
            btoTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickHeadListener.goMore();
                }
            });
        }
    }

    /**
     * Holder for TYPE_NORTHR rows; the grid's adapter and click listener are attached in
     * onBindViewHolder.
     */
    class ViewHolderThree extends RecyclerView.ViewHolder {
        private MyNoScollGridView mGrideView;
        private TextView mTile;

        public ViewHolderThree(View itemView) {
            super(itemView);
            mTile = (TextView) itemView.findViewById(R.id.item_title_txt);
            mGrideView = (MyNoScollGridView) itemView.findViewById(R.id.myGridView);

        }
    }

    /**
     * Holder for points-section rows, found by its own title id but the same shared grid id as the
     * other grid holders.
     */
    class ViewHolderFour extends RecyclerView.ViewHolder {
        private MyNoScollGridView mGridView;
        private TextView mTitle;

        public ViewHolderFour(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.item_txt_title_jf);
            mGridView = (MyNoScollGridView) itemView.findViewById(R.id.myGridView);
        }
    }

    /**
     * Fills points-section cells. It keeps its own reference to the list given to the base adapter
     * so setData can index it by position.
     */
    public static class HomeFourGvAdapter extends MyBaseAdapter<HoneListViewBean.HoneListViewItemBean> {
        List<HoneListViewBean.HoneListViewItemBean> listViewItemBeen;
        HomeFragment homeFragment;

        public HomeFourGvAdapter(HomeFragment homeFragment, List<HoneListViewBean.HoneListViewItemBean> listViewItemBeen, Context context, int resId) {
            super(listViewItemBeen, context, resId);
            this.listViewItemBeen = listViewItemBeen;
            this.homeFragment = homeFragment;
        }

        /**
         * The price text is built as "¥" + shop price + "+" + points + "积分", so price 99 with 200
         * points reads "¥99+200积分". The image path is a fixed prefix plus the item's ad file name.
         */
        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView) viewHolder.findViewById(R.id.home_style_integral_c_goods_name)).setText(listViewItemBeen.get(position).getGoodsName());
            ((TextView) viewHolder.findViewById(R.id.home_style_integral_c_goods_price)).setText("¥" + listViewItemBeen.get(position).getShopPrice() + "+" + listViewItemBeen.get(position).getNeedIntegral() + "积分");
            homeFragment.loadOnImage("https://img.carservice.example/files/" + listViewItemBeen.get(position).getAdFile(),
                    (ImageView) viewHolder.findViewById(R.id.home_style_integral_c_img));
        }
    }


    /**
     * Cells here show only each item's ad image; setData sets no text.
     */
    public static class HomeGvAdapter extends MyBaseAdapter<HoneListViewBean.HoneListViewItemBean> {
        List<HoneListViewBean.HoneListViewItemBean> adsList;
        HomeFragment hfragment;

        public HomeGvAdapter(HomeFragment homefment, List<HoneListViewBean.HoneListViewItemBean> adsList, Context context, int resId) {
            super(adsList, context, resId);
            this.adsList = adsList;
            this.hfragment = homefment;
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            hfragment.loadOnImage("https://img.carservice.example/files/" + adsList.get(position).getAdFile(),
                    ((ImageView) viewHolder.findViewById(R.id.home_one_bottom_a_img)));
        }
    }

    /**
     * Fills used-car cells with brand, a model/year/mileage line, price and image.
     */
    public static class HomeThreeGvAdapter extends MyBaseAdapter<HoneListViewBean.HoneListViewItemBean> {
        List<HoneListViewBean.HoneListViewItemBean> list;
        HomeFragment hfragment;

        public HomeThreeGvAdapter(HomeFragment hfragment, List<HoneListViewBean.HoneListViewItemBean> list, Context context, int resId) {
            super(list, context, resId);
            this.list = list;
            this.hfragment = hfragment;
        }

        /**
         * The second line is model name + year + "年/" + mileage + "万公里", so model "M", year "2018"
         * and mileage 3.5 give "M2018年/3.5万公里".
         */
        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView) viewHolder.findViewById(R.id.home_used_bottom_a_brand)).setText(list.get(position).getCartypeName());
            ((TextView) viewHolder.findViewById(R.id.home_used_bottom_a_year)).setText(list.get(position).getModelName() +
                    list.get(position).getYearsmodelName() + "年/" + list.get(position).getMileage() + "万公里");
            ((TextView) viewHolder.findViewById(R.id.home_used_bottom_a_price_txt)).setText("¥" + list.get(position).getShopPrice());
            hfragment.loadOnImage("https://img.carservice.example/files/" + list.get(position).getAdFile(), (ImageView) viewHolder.findViewById(R.id.home_used_bottom_a_img));
        }
    }

    /**
     * Fills cells for second-hand car items from the same item bean as the grid adapters above.
     */
    public static class HomeJXadapter extends MyBaseAdapter<HoneListViewBean.HoneListViewItemBean> {
        HomeFragment homeFragment;
        List<HoneListViewBean.HoneListViewItemBean> listViewItemBeen;

        public HomeJXadapter(HomeFragment homeFragment, List<HoneListViewBean.HoneListViewItemBean> listViewItemBeen, Context context, int resId) {
            super(listViewItemBeen, context, resId);
            this.homeFragment = homeFragment;
            this.listViewItemBeen = listViewItemBeen;

        }

        /**
         * Fields are concatenated with fixed suffixes. With a registration time of 2016 and
         * mileage 4, the second line reads "2016年/4万公里", and a price of 12.5 reads "12.5万".
         */
        @Override
        public void setData(ViewHolder viewHolder, int position) {

            ((TextView) viewHolder.findViewById(R.id.item_title_txt)).setText(listViewItemBeen.get(position).getModelName() + listViewItemBeen.get(position).getYearsmodelName());
            ((TextView) viewHolder.findViewById(R.id.item_gongli_txt)).setText(listViewItemBeen.get(position).getRegistrationTime() + "年/" + listViewItemBeen.get(position).getMileage() + "万公里");
            ((TextView) viewHolder.findViewById(R.id.item_price_txt)).setText(listViewItemBeen.get(position).getShopPrice() + "万");
            // Exactly 0 means "无改装"; any other value, including negatives, shows "改 装".
            if (listViewItemBeen.get(position).getIsRefit() == 0) {
                ((RoundTextView) viewHolder.findViewById(R.id.item_gaizhuang_rtxt)).setText("无改装");
            } else
                ((RoundTextView) viewHolder.findViewById(R.id.item_gaizhuang_rtxt)).setText("改 装");
            ((RoundTextView) viewHolder.findViewById(R.id.item_guohu_rtxt)).setText(listViewItemBeen.get(position).getChangeTheNum() + "过户");
            homeFragment.loadOnImage("https://img.carservice.example/files/" + listViewItemBeen.get(position).getAdFile(), (ImageView) viewHolder.findViewById(R.id.item_second_car_img));
        }
    }

    /**
     * Each cell is a shop with its own nested grid of cars. The constructor's int argument, named
     * carPriceNearby, is the layout id passed on to the base adapter.
     */
    public static class HomeTHadapter extends MyBaseAdapter<HoemIndexBean.AdsBean.TehuiCarDataBean> {
        HomeFragment homeFragment;
        Context context;
        List<HoemIndexBean.AdsBean.TehuiCarDataBean> list;
        OnClickHeadListener onClickHeadListener;

        public HomeTHadapter(OnClickHeadListener onClickHeadListener, HomeFragment homeFragment, List<HoemIndexBean.AdsBean.TehuiCarDataBean> carData, Context context, int carPriceNearby) {
            super(carData, context, carPriceNearby);
            this.homeFragment = homeFragment;
            this.list = carData;
            this.context = context;
            this.onClickHeadListener = onClickHeadListener;
        }

        /**
         * Shows the shop name followed by its address in parentheses, and the stock count as
         * "车源数量：N辆".
         */
        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            ((TextView) viewHolder.findViewById(R.id.item_home_tehui_shop_name_txt)).setText(list.get(position).getShopName() + "(" + list.get(position).getShopAddress() + ")");
            ((TextView) viewHolder.findViewById(R.id.item_home_tehui_shop_carnum_txt)).setText("车源数量：" + list.get(position).getCarStock() + "辆");
            // Prefers the special-car phone number and falls back to the shop phone only when that
            // string is empty.
            if (!list.get(position).getSpecialCarTel().equals("")) {
                ((TextView) viewHolder.findViewById(R.id.item_home_tehui_shop_phone_txt)).setText("联系电话：" + list.get(position).getSpecialCarTel());
            } else
                ((TextView) viewHolder.findViewById(R.id.item_home_tehui_shop_phone_txt)).setText("联系电话：" + list.get(position).getShopTel());
            // A new HomeTHGVadapter and a new click listener are set on the nested grid for each
            // shop every time the cell is filled.
            homeFragment.loadOnImage("https://img.carservice.example/files/" + list.get(position).getShopImg(), (ImageView) viewHolder.findViewById(R.id.item_home_tehui_shop_img));
            ((MyNoScollGridView) viewHolder.findViewById(R.id.item_item_tehui_cer_gv)).setAdapter(new HomeTHGVadapter(homeFragment, list.get(position).getCarData(), context, R.layout.item_item_home_tehui_gv));
            ((MyNoScollGridView) viewHolder.findViewById(R.id.item_item_tehui_cer_gv)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                    // The type argument is always "3" here. position is the shop index captured as
                    // final, and positions is the tapped car's index in that shop's car list.
                    onClickHeadListener.goToDetail("3",list.get(position).getCarData().get(positions).getGoodsType(), list.get(position).getCarData().get(positions).getGoodsId(), "");
                }
            });
        }

    }

    /**
     * Fills one car cell inside a shop's grid, with the model name and the price suffixed "万".
     */
    private static class HomeTHGVadapter extends MyBaseAdapter<HoemIndexBean.AdsBean.TehuiCarDataBean.CarDataBean> {
        HomeFragment homeFragment;
        List<HoemIndexBean.AdsBean.TehuiCarDataBean.CarDataBean> list;

        public HomeTHGVadapter(HomeFragment hf, List<HoemIndexBean.AdsBean.TehuiCarDataBean.CarDataBean> list,
                               Context context, int carPriceNearby) {
            super(list, context, carPriceNearby);
            this.homeFragment = hf;
            this.list = list;
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView) viewHolder.findViewById(R.id.item_item_home_car_name)).setText(list.get(position).getModelName());
            ((TextView) viewHolder.findViewById(R.id.item_item_home_car_price_txt)).setText(list.get(position).getShopPrice() + "万");
            // Uses the thumbnail file (getAdFileThums), not the full ad file, after the same fixed
            // path prefix.
            homeFragment.loadOnImage("https://img.carservice.example/files/" + list.get(position).getAdFileThums(), (ImageView) viewHolder.findViewById(R.id.item_item_home_img));

        }
    }
}
