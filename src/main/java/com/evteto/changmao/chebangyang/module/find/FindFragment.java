/*
 * Hosts the find tab, where two header toggles switch between a video child fragment and a text
 * child fragment, and a locked side drawer lists car brands. initView creates the two children, or
 * reuses them by tag, and shows video first. The toggles keep articleType and the brand request's
 * articleType in step with the visible child. Opening the drawer requests brands for the current
 * type, requestSuccess replaces the shared brand list, and a brand tap closes the drawer and opens
 * VideoListActivity with the type and brand name.
 */
package com.evteto.changmao.chebangyang.module.find;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.getBrand.GetBrand;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.bean.GetBrandSuccessBean;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment implements View.OnClickListener {
    private FrameLayout mFrameLayout;
    private TextView video_title, word_title;
    private LinearLayout mLinearLayout;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private Fragment video, word;

    private ListView mlv;
    private ChooseCarMode adapter;

    private GetBrand getBrand = new GetBrand();


    /**
     * Shared with the ChooseCarMode adapter, which holds this same instance. It is cleared and
     * refilled in place so that the adapter sees each update.
     */
    private List<GetBrandSuccessBean.DataBean> list;
//车系
    private TextView word_fm_chexi_txt;
//右侧
    private DrawerLayout fm_video_dralyt;

//0图文，1视频
    private String articleType = "1";
    public static FindFragment newInstance() {
        FindFragment fragment = new FindFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        super.initView();
        word_fm_chexi_txt = ((TextView) findViewById(R.id.word_fm_chexi_txt));
        fm_video_dralyt = ((DrawerLayout) findViewById(R.id.fm_video_dralyt));
        // Locked closed so it cannot be swiped open. It opens only from the brand button handled
        // in onClick.
        fm_video_dralyt.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mlv = (ListView) findViewById(R.id.lv_fm_video);
        list = new ArrayList<>();


        // setOnClick is a field initializer, so it is already set by the time initView runs.
        adapter = new ChooseCarMode(this, setOnClick, list, getContext(), R.layout.item);
        mlv.setAdapter(adapter);


        mFrameLayout = (FrameLayout) findViewById(R.id.find_fm_fly);
        video_title = (TextView) findViewById(R.id.find_fm_video_txt);
        word_title = (TextView) findViewById(R.id.find_fm_word_txt);
        manager = getChildFragmentManager();
        // Looking up existing children by tag avoids adding duplicates when the fragment manager
        // has already restored them.
        word = manager.findFragmentByTag("word");
        video = manager.findFragmentByTag("video");
        transaction = manager.beginTransaction();
        if (video == null) {
            video = VideoFragment.newInstance();
            transaction.add(R.id.find_fm_fly, video, "video");
        }
        if (word == null) {
            word = WordFragment.newInstance();
            transaction.add(R.id.find_fm_fly, word, "word");
        }
        // Video is shown first, matching the default articleType of 1.
        transaction.show(video);
        transaction.hide(word);
        transaction.commit();
        mLinearLayout = (LinearLayout) findViewById(R.id.find_fm_lly_content);
        StatusBarUtil.immersive(getActivity());
        StatusBarUtil.setPaddingSmart(getContext(), mLinearLayout);
        // Sets the brand request type to 1, matching the video view shown at start.
        getBrand.articleType = 1;
    }



    @Override
    protected void setListener() {
        super.setListener();
        video_title.setOnClickListener(this);
        word_title.setOnClickListener(this);
        word_fm_chexi_txt.setOnClickListener(this);

    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //右侧点击车系
            case R.id.word_fm_chexi_txt:
                // The drawer opens at once, and its rows fill in when requestSuccess handles the
                // brand response.
                fm_video_dralyt.openDrawer(mlv);
                request("https://www.service.example/app/index.php?m=App&c=APIUsersNewCar", getBrand);
                break;
            case R.id.find_fm_video_txt:
                //获取品牌时使用
                articleType = "1";
                // The string passed to VideoListActivity and the number on the brand request are
                // changed together, so the listed brands match the visible content type.
                getBrand.articleType = 1;

                Drawable drawable2 = getResources().getDrawable(R.drawable.image_text1);
                Drawable drawable12 = getResources().getDrawable(R.drawable.video1);
                // setCompoundDrawables draws nothing without bounds. Setting them to the
                // drawable's minimum size draws it at its natural size above the text.
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                drawable12.setBounds(0, 0, drawable12.getMinimumWidth(), drawable12.getMinimumHeight());

                // A transaction can be committed only once, so each toggle begins a new one.
                transaction = manager.beginTransaction();
                video_title.setTextColor(getResources().getColor(R.color.find_txt_blue));
                video_title.setCompoundDrawables(null, drawable12, null, null);
                word_title.setTextColor(Color.GRAY);
                word_title.setCompoundDrawables(null, drawable2, null, null);
                transaction.hide(word);
                transaction.show(video);

                transaction.commit();
                break;
            case R.id.find_fm_word_txt:
                //获取品牌时使用
                articleType = "0";
                getBrand.articleType = 0;

                Drawable drawable = getResources().getDrawable(R.drawable.image_text);
                Drawable drawable1 = getResources().getDrawable(R.drawable.video);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                transaction = manager.beginTransaction();
                video_title.setTextColor(Color.GRAY);
                video_title.setCompoundDrawables(null, drawable1, null, null);
                word_title.setTextColor(getResources().getColor(R.color.find_txt_blue));
                word_title.setCompoundDrawables(null, drawable, null, null);
                transaction.hide(video);
                transaction.show(word);
                transaction.commit();
                break;
        }
    }

    @Override
    protected void requestSuccess(String url, String success) {
        super.requestSuccess(url, success);
        // Responses are matched by whether the URL contains the brand request's action value, so
        // other responses passed through here are ignored.
        if (url.contains(getBrand.getA())) {
            //发车辆品牌请求时访问此段
            GetBrandSuccessBean getBrandSuccessBean = gson.fromJson(success, GetBrandSuccessBean.class);
            list.clear();
            // Clearing first means opening the drawer again replaces the brands instead of
            // appending to them.
            list.addAll(getBrandSuccessBean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    //点击右侧选项所进行的操作。
    ChooseCarMode.SetOnClick setOnClick = new ChooseCarMode.SetOnClick() {
        @Override
        public void onItemClick(int position) {
            // position comes from ChooseCarMode and indexes the same list the adapter shows.
            // articleType is whatever the toggles last set when the row is tapped.
            fm_video_dralyt.closeDrawer(mlv);
            Intent intent = new Intent(getActivity(), VideoListActivity.class);
            Bundle bundle = new Bundle();
            Log.e("onItemClick: ", articleType + "===" + list.get(position).getCarName());
            bundle.putString("articleType", articleType);
            bundle.putString("carBrand", list.get(position).getCarName());
            intent.putExtras(bundle);
            startActivity(intent);

        }
    };
}
