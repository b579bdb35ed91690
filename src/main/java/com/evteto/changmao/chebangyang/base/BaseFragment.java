/*
 * Base for fragments: it runs the setup hooks around layout inflation, offers view lookup and
 * image loading, and sends API calls through ParamRequest as BaseActivity does. Unlike the
 * activity, replies whose status is not "1" go to flagFailed. Every result hook is skipped while
 * isAdded() is false, so a reply that arrives after the fragment has left its activity never
 * reaches its views. The dialog is closed either way.
 */
package com.evteto.changmao.chebangyang.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.google.gson.Gson;

/**
 * 所有 Fragment 的基类。onCreateView 载入 setLayoutResouceId() 的布局，再依次调用 initView()、
 * initData(getArguments())、setListener()。
 * request/requestNoDialog 发送接口请求，回复交给 requestSuccess / flagFailed / requestFailed。
 */
public abstract class BaseFragment extends Fragment {

    protected Gson gson = new Gson();

    private View mContentView;
    private ProgressDialog mDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container for layout params but not attached; the fragment manager
        // attaches the returned view.
        mContentView = inflater.inflate(setLayoutResouceId(), container, false);
        // The hooks run before onCreateView returns, so this class's findViewById works inside
        // them while getView() is still null.
        initView();
        initData(getArguments());
        setListener();
        return mContentView;
    }

    /**
     * 布局 id
     */
    protected abstract int setLayoutResouceId();

    /**
     * 初始化控件
     */
    protected void initView() {
    }

    /**
     * 加载数据，参数是 getArguments()
     */
    protected void initData(Bundle arguments) {
    }

    /**
     * 设置监听
     */
    protected void setListener() {
    }

    /**
     * 在本 Fragment 的布局里按 id 取控件
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        // Searches only this fragment's own layout; it needs mContentView, which is set only once
        // onCreateView has run.
        return (T) mContentView.findViewById(id);
    }

    /**
     * 加载矩形图片
     */
    public void loadOnImage(String url, ImageView img) {
        App.imageLoader.displayImage(Utils.imageUrl(url), img, App.imageRectangleOptions);
    }

    /**
     * 加载圆角图片
     */
    public void loadOnRoundImage(String url, ImageView img) {
        App.imageLoader.displayImage(Utils.imageUrl(url), img, App.imageRoundOptions);
    }

    /**
     * 显示等待框
     */
    public void showDialog() {
        if (mDialog == null) {
            // Built on getActivity(), so the fragment must be attached when the first dialog is
            // shown.
            mDialog = new ProgressDialog(getActivity());
            mDialog.setMessage("加载中...");
            mDialog.setCanceledOnTouchOutside(false);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 关闭等待框
     */
    public void dimissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 发送请求，等待框在回复到来时关闭
     */
    public void request(String url, AbstractParam param) {
        send(url, param, true);
    }

    /**
     * 发送请求，不显示等待框
     */
    public void requestNoDialog(String url, AbstractParam param) {
        send(url, param, false);
    }

    private void send(String url, AbstractParam param, final boolean withDialog) {
        if (withDialog) {
            showDialog();
        }
        boolean sent = new ParamRequest() {
            @Override
            void finished() {
                // finished does not check isAdded, so the dialog is closed even when the result
                // itself is dropped.
                if (withDialog) {
                    dimissDialog();
                }
            }

            @Override
            void success(String url, String content) {
                // Results that arrive after the fragment has been removed from its activity are
                // ignored.
                if (isAdded()) {
                    requestSuccess(url, content);
                }
            }

            @Override
            void empty(String url, String content) {
                if (isAdded()) {
                    flagFailed(url, content);
                }
            }

            @Override
            void failed(String url, String content) {
                if (isAdded()) {
                    requestFailed();
                }
            }
        }.send(url, param);
        // Without a RequestType annotation nothing was sent and no callback will run, so the
        // dialog is closed here.
        if (!sent && withDialog) {
            dimissDialog();
        }
    }

    /**
     * 请求成功（status 为 "1"）
     *
     * @param url     "&a=接口名"，用 url.contains(param.getA()) 区分是哪个请求
     * @param content 回复原文
     */
    protected void requestSuccess(String url, String content) {
    }

    /**
     * 请求返回 status 不为 "1"（无数据或服务端报错），content 是回复原文
     */
    protected void flagFailed(String url, String content) {
    }

    /**
     * 网络请求失败
     */
    protected void requestFailed() {
        // getContext() is null once the fragment is detached; send only calls this while isAdded()
        // holds.
        Utils.showShortToast(getContext(), "网络请求失败，请检查网络！");
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog together with the view, because a request started by this fragment may
        // still be pending.
        dimissDialog();
        super.onDestroyView();
    }
}
