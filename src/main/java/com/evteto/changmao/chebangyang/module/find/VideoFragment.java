/*
 * Shows a paged, pull-to-refresh list of articles requested with articleType "1", and opens a
 * tapped one in MyFindContentActivity. initView builds the list over an empty mData, and initData
 * asks for page 1. The shared CarDetail holds the current page p. onLoad increments it before
 * requesting, onRefresh resets it to 1 and sets isClean so the next success replaces the rows
 * instead of appending, and the failure callbacks decrement it. requestSuccess acts only on flags
 * containing carDetail.getA(), and it calls loadOver once p equals the server's total page count.
 */
package com.evteto.changmao.chebangyang.module.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.carDetail.CarDetail;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.bean.CarDetailBean;
import com.evteto.changmao.chebangyang.bean.GetBrandSuccessBean;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoFragment extends BaseFragment implements AdapterView.OnItemClickListener, LoadListView.IloadInterface, SwipeRefreshLayout.OnRefreshListener{

    private LoadListView mListView;
    private TextView empty;
    private MyVideoAdapter myVideoAdapter;
    /**
     * Backing list shared by reference with myVideoAdapter. It grows only in requestSuccess and is
     * cleared only on the first success after a refresh.
     */
    private List<CarDetailBean.DataBean> mData;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set by onRefresh and consumed by the next matching requestSuccess, which empties mData
     * before adding page 1.
     */
    private boolean isClean = false;
    private List<GetBrandSuccessBean.DataBean> list;
    /**
     * Request parameters reused for every call. Its p field is the page number that onLoad,
     * onRefresh and the failure callbacks move.
     */
    private CarDetail carDetail = new CarDetail();

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_video;
    }
    @Override
    protected void initView() {
        super.initView();
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_fm_video);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.Red,R.color.csy_blue,R.color.Yellow);
        mListView = (LoadListView) findViewById(R.id.video_fm_ptrlv);
        empty = (TextView) findViewById(R.id.video_fm_empty);
        // The empty text view is shown while the adapter has no rows, for example before the first
        // page arrives.
        mListView.setEmptyView(empty);

        mData = new ArrayList<>();
        myVideoAdapter = new MyVideoAdapter(this, mData, getContext(),R.layout.item_video_ptrlv);
        mListView.setAdapter(myVideoAdapter);
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        // Only the initial request is sent here. Later pages come from onLoad and reloads from
        // onRefresh.
        carDetail.articleType = "1";
        carDetail.p = 1;
        request("https://www.carapp.example/app/index.php?m=App&c=APIUsersNewCar",carDetail);
    }

    @Override
    protected void flagFailed(String flag, String conent) {
        super.flagFailed(flag, conent);

        // Callbacks whose flag does not contain carDetail.getA() are left to the base class.
        if (flag.contains(carDetail.getA())){
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mListView.loadComplete();
            // Steps the page back so the next load asks for it again. If onLoad moved p from 2
            // to 3 and that failed, p returns to 2.
            carDetail.p--;
            // The body's "msg" field is shown as a toast. If the body is not JSON or lacks "msg",
            // the JSONException is printed and no toast appears.
            String msg = null;
            try {
                msg = new JSONObject(conent).getString("msg");
                Utils.showShortToast(getContext(),msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    protected void requestFailed() {
        super.requestFailed();
        // No flag is passed here, so the spinner, the footer and p are reset on every request
        // failure that reaches this fragment.
        mSwipeRefreshLayout.setRefreshing(false);
        mListView.loadComplete();
        carDetail.p--;
    }

    @Override
    protected void setListener() {
        super.setListener();
        mListView.setOnItemClickListener(this);
        mListView.setInterface(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps at or past mData.size() are ignored, so a row beyond the loaded data opens nothing.
        if(position < mData.size()) {
            Intent intent = new Intent(getActivity(), MyFindContentActivity.class);
            Bundle bundle = new Bundle();
            // Only the first entry of the article's URL list is passed. It is sent both as
            // articleURL and as shareUrl, with shareType fixed at "2".
            bundle.putString("articleURL", mData.get(position).getArticleURL().get(0));
            bundle.putString("articleType", mData.get(position).getArticleType());
            bundle.putString("articleTitle", mData.get(position).getArticleTitle());
            bundle.putString("articleImg",mData.get(position).getNewCarImg());
            bundle.putString("shareUrl",mData.get(position).getArticleURL().get(0));
            bundle.putString("shareType","2");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void requestSuccess(String flag, String conent) {
        super.requestSuccess(flag, conent);
        if (flag.contains(carDetail.getA())) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            CarDetailBean carDetailBean = gson.fromJson(conent, CarDetailBean.class);
            // The old rows are cleared only once the new response has been parsed, so they stay
            // visible until page 1 arrives.
            if (isClean) {
                mData.clear();
                isClean = false;
            }
            mListView.loadComplete();//停止
            // With a total of 3 pages, the load that moves p to 3 makes the two equal, and
            // loadOver stops further loads.
            if (carDetailBean.getTotalPage() == carDetail.p){
                mListView.loadOver();
            }
            mData.addAll(carDetailBean.getData());//添加
            myVideoAdapter.notifyDataSetChanged(); //视图刷新
        }
    }

    @Override
    public void onLoad() {
        // The page is advanced before the request. flagFailed and requestFailed step it back on a
        // failure.
        carDetail.p = carDetail.p + 1;
        request("https://www.carapp.example/app/index.php?m=App&c=APIUsersNewCar",carDetail);
    }

    @Override
    public void onRefreshLayout(boolean isScroll) {
        // LoadListView reports whether swiping should be allowed, and the refresh gesture is
        // switched on or off to match.
        mSwipeRefreshLayout.setEnabled(isScroll);
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1, resets the list footer through loadRefrash, and sets isClean so the
        // success handler replaces the rows.
        carDetail.p = 1;
        request("https://www.carapp.example/app/index.php?m=App&c=APIUsersNewCar",carDetail);
        mListView.loadRefrash();
        isClean = true;
    }

}
