/*
 * Shows a paged, pull-to-refresh list of articles requested with articleType "0", and opens a
 * tapped one in DiscoveryClassificationActivity with its full URL list. initView builds the list
 * and MyWordAdapter over an empty mData, and the adapter calls back into this fragment's
 * loadOnImage for thumbnails. initData requests page 1. The shared CarDetail page p is incremented
 * by onLoad, reset by onRefresh together with isClean, and decremented by flagFailed and
 * requestFailed. requestSuccess handles only flags containing carDetail.getA(), and calls loadOver
 * when p equals the total page count.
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
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WordFragment extends BaseFragment implements AdapterView.OnItemClickListener, LoadListView.IloadInterface, SwipeRefreshLayout.OnRefreshListener{

    private LoadListView mListView;
    private TextView empty;
    private MyWordAdapter adapter;
    /**
     * Shared by reference with MyWordAdapter, which reads rows from it. It is appended to on
     * success and cleared on the first success after a refresh.
     */
    private List<CarDetailBean.DataBean> mData;
    /**
     * Request parameters reused for every call. Its p field is the current page.
     */
    private CarDetail carDetail = new CarDetail();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set by onRefresh and cleared by the next matching requestSuccess after it empties mData.
     */
    private boolean isClean = false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static WordFragment newInstance() {
        return new WordFragment();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_word;
    }

    @Override
    protected void initView() {
        super.initView();
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_fm_word);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.Red,R.color.csy_blue,R.color.Yellow);
        mListView = (LoadListView) findViewById(R.id.word_fm_ptrlv);
        empty = (TextView) findViewById(R.id.word_fm_empty);
        mListView.setEmptyView(empty);

        mData = new ArrayList<>();
        // Passing this fragment lets the adapter load each row's thumbnail through loadOnImage.
        adapter = new MyWordAdapter(this,mData, getContext(),R.layout.item_word_ptrlv);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        // Only page 1 is requested here. onLoad and onRefresh send the later requests.
        carDetail.articleType = "0";
        carDetail.p = 1;
        request("https://www.carapp.example/app/index.php?m=App&c=APIUsersNewCar",carDetail);
    }

    @Override
    protected void flagFailed(String flag, String conent) {
        super.flagFailed(flag, conent);

        // Flags that do not contain carDetail.getA() are ignored here.
        if (flag.contains(carDetail.getA())){
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mListView.loadComplete();
            // Steps the page back so the next load retries it. A failed page 3 leaves p at 2.
            carDetail.p--;
            // The server's "msg" text is toasted. If the body cannot be parsed or lacks "msg", the
            // exception is printed and nothing is shown.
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
        // With no flag to check, each failed request stops the spinner and footer and lowers p by
        // one.
        mSwipeRefreshLayout.setRefreshing(false);
        mListView.loadComplete();
        carDetail.p--;
    }
    @Override
    protected void requestSuccess(String flag, String conent) {
        super.requestSuccess(flag, conent);
        if (flag.contains(carDetail.getA())) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            CarDetailBean carDetailBean = gson.fromJson(conent, CarDetailBean.class);
            // Rows are replaced only after the refreshed page parses, so the old list stays on
            // screen until then.
            if (isClean) {
                mData.clear();
                isClean = false;
            }
            mListView.loadComplete();//停止
            // For a total of 5 pages, the load that sets p to 5 triggers loadOver and stops
            // further load-more requests.
            if (carDetailBean.getTotalPage() == carDetail.p) {
                mListView.loadOver();
            }
            mData.addAll(carDetailBean.getData());//添加
            adapter.notifyDataSetChanged(); //视图刷新
        }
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
        // Taps at or past mData.size() open nothing.
        if(position < mData.size()) {
            Intent intent = new Intent(getActivity(), DiscoveryClassificationActivity.class);
            Bundle bundle = new Bundle();
            List<String> articleURL = mData.get(position).getArticleURL();
            ArrayList<String> strings = new ArrayList<>();
            // Copied into an ArrayList because Bundle.putStringArrayList accepts only that type.
            strings.addAll(articleURL);
            bundle.putStringArrayList("articleURL", strings);
            bundle.putString("articleType", mData.get(position).getArticleType());
            bundle.putString("articleTitle",mData.get(position).getArticleTitle());
            bundle.putString("articleImg",mData.get(position).getNewCarImg());
            // The share link comes from getShareUrl, not from the article URLs.
            bundle.putString("shareUrl",mData.get(position).getShareUrl());
            intent.putExtras(bundle);
            startActivity(intent);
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
        // Swipe refresh is enabled only while LoadListView reports isScroll as true.
        mSwipeRefreshLayout.setEnabled(isScroll);
    }

    @Override
    public void onRefresh() {
        // isClean is set before the request here. The success handler clears it after emptying the
        // list, and loadRefrash resets the footer.
        isClean = true;
        carDetail.p = 1;
        request("https://www.carapp.example/app/index.php?m=App&c=APIUsersNewCar",carDetail);
        mListView.loadRefrash();
    }
}
