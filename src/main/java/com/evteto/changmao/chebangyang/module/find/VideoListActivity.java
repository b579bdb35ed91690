/*
 * Activity that lists articles for one article type and car brand, both taken from its launch
 * extras, with pull-to-refresh and load-more paging. initParms fills the shared CarDetail starting
 * at page 1, and initView builds the list and sends the first request. The nested VideoListAdapter
 * reads the activity's list and carDetail directly. onLoad increments p first, onRefresh resets it
 * to 1 and sets isClean, and getEmptyData or requestFailed step it back. Taps open
 * DiscoveryClassificationActivity for type "0" with every URL, and MyFindContentActivity otherwise
 * with the first one.
 */
package com.evteto.changmao.chebangyang.module.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.carDetail.CarDetail;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.CarDetailBean;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, LoadListView.IloadInterface{

    private LoadListView lv_vla;
    private TextView empty;
    /**
     * Backing list for the nested adapter. It is appended to in requestSuccess and cleared on the
     * first success after a refresh.
     */
    private List<CarDetailBean.DataBean> list;
    private VideoListAdapter adapter;
    private CarDetail carDetail = new CarDetail();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set by onRefresh so the next matching requestSuccess empties list before adding page 1.
     */
    private boolean isClean = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // parms is read directly, so the activity needs a launch bundle. articleType is later
        // compared with equals, so it has to be present.
        carDetail.articleType = parms.getString("articleType");
        carDetail.carBrand = parms.getString("carBrand");
        carDetail.p = 1;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_video_list;
    }

    @Override
    public void initView(View view) {
        // The toolbar title is the carBrand string from the extras.
        setToolBarTitle(carDetail.carBrand);
        lv_vla = $(R.id.lv_vla);
        mSwipeRefreshLayout = $(R.id.act_vla_swipe);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        empty = $(R.id.act_vla_empty);
        lv_vla.setEmptyView(empty);
        list = new ArrayList<>();
        // The adapter is given the same list instance that requestSuccess later fills.
        adapter = new VideoListAdapter(list,this,R.layout.item_video_ptrlv);
        lv_vla.setAdapter(adapter);
        // The first page is requested here because doBusiness is empty.
        request("https://www.carapp.example/app/index.php?m=App&c=APIUsersNewCar", carDetail);
    }
    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void requestSuccess(String flag, String conent) {
        super.requestSuccess(flag, conent);
        // Only responses whose flag contains carDetail.getA() are handled here.
        if (flag.contains(carDetail.getA())) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            CarDetailBean carDetailBean = gson.fromJson(conent, CarDetailBean.class);
            if (isClean) {
                list.clear();
                isClean = false;
            }
            lv_vla.loadComplete();//停止
            // With a total of 2 pages, loading page 2 sets p to 2, and loadOver ends further
            // loading.
            if (carDetail.p == carDetailBean.getTotalPage()) {
                lv_vla.loadOver();
            }
            list.addAll(carDetailBean.getData());//添加
            adapter.notifyDataSetChanged(); //视图刷新
        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // An empty result undoes the page step. A p of 4 that returns nothing drops back to 3, so
        // the next onLoad asks for 4 again. loadOver is not called on this path.
        if (url.contains(carDetail.getA())) {
            mSwipeRefreshLayout.setRefreshing(false);
            lv_vla.loadComplete();
            carDetail.p--;
        }
    }

    @Override
    protected void requestFailed() {
        super.requestFailed();
        mSwipeRefreshLayout.setRefreshing(false);
        lv_vla.loadComplete();
        // Runs for any failure and has no flag check, so p is decremented even if the failed call
        // was the page-1 request.
        carDetail.p--;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The back icon is set again on each resume.
        getToolbar().setNavigationIcon(R.drawable.back_blank);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void setListener() {
        lv_vla.setOnItemClickListener(this);
        lv_vla.setInterface(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < list.size()) {
            // The branch follows the list's own articleType from the extras, not the tapped item's
            // type.
            if (carDetail.articleType.equals("0")){
                Intent intent = new Intent(this, DiscoveryClassificationActivity.class);
                Bundle bundle = new Bundle();
                List<String> articleURL = list.get(position).getArticleURL();
                // The URL list is copied into an ArrayList because Bundle.putStringArrayList takes
                // an ArrayList.
                ArrayList<String> strings = new ArrayList<>();
                strings.addAll(articleURL);
                bundle.putStringArrayList("articleURL", strings);
                bundle.putString("articleType", list.get(position).getArticleType());
                bundle.putString("articleTitle", list.get(position).getArticleTitle());
                bundle.putString("articleImg", list.get(position).getNewCarImg());
                // This branch shares getShareUrl. The other branch shares the first article URL
                // with shareType "2".
                bundle.putString("shareUrl", list.get(position).getShareUrl());
                intent.putExtras(bundle);
                startActivity(intent);
            }else {
                Intent intent = new Intent(this, MyFindContentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("articleURL", list.get(position).getArticleURL().get(0));
                bundle.putString("articleType", list.get(position).getArticleType());
                bundle.putString("articleTitle", list.get(position).getArticleTitle());
                bundle.putString("articleImg",list.get(position).getNewCarImg());
                bundle.putString("shareUrl",list.get(position).getArticleURL().get(0));
                bundle.putString("shareType","2");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRefresh() {
        carDetail.p = 1;
        request("https://www.carapp.example/app/index.php?m=App&c=APIUsersNewCar",carDetail);
        lv_vla.loadRefrash();
        isClean = true;
    }

    @Override
    public void onLoad() {
        // The page is advanced before the request. getEmptyData and requestFailed step it back on a
        // failure.
        carDetail.p = carDetail.p + 1;
        request("https://www.carapp.example/app/index.php?m=App&c=APIUsersNewCar",carDetail);
    }

    @Override
    public void onRefreshLayout(boolean isScroll) {
        mSwipeRefreshLayout.setEnabled(isScroll);
    }

    /**
     * Inner class, so it reads the outer list and carDetail rather than the list passed to super.
     * The play icon item_bofang_video_img is hidden for type "0" and shown for "1". Any other type
     * leaves its visibility unchanged.
     */
    public class VideoListAdapter extends MyBaseAdapter<CarDetailBean.DataBean>{


        public VideoListAdapter(List<CarDetailBean.DataBean> list, Context context, int res) {
            super(list, context, res);
        }

        @Override
        public void setData(ViewHolder holder, int position) {
            if (carDetail.articleType.equals("0")){
                holder.findViewById(R.id.item_bofang_video_img).setVisibility(View.GONE);
            }else if (carDetail.articleType.equals("1")){
                holder.findViewById(R.id.item_bofang_video_img).setVisibility(View.VISIBLE);
            }
            ((TextView)holder.findViewById(R.id.item_video_title_txt)).setText(list.get(position).getArticleTitle());
            ((TextView)holder.findViewById(R.id.item_video_date_txt)).setText(list.get(position).getCreateTime());
            // The thumbnail path is prefixed with the app's base address and loaded through the
            // activity's loadOnImage.
            loadOnImage("https://www.carapp.example/app/" + list.get(position).getNewCarImgThums(),(ImageView)holder.findViewById(R.id.item_video_img));
        }
    }
}
