/*
 * Every screen's common base: it wires the optional toolbar, routes clicks to widgetClick, loads
 * images through App's shared loader and sends API calls with an optional progress dialog. send
 * wraps each call in a ParamRequest whose callbacks first close the dialog and then pass the reply
 * to hooks that subclasses override. Window flags are applied in onCreate right after initParms,
 * so anything that affects them has to be set there.
 */
package com.evteto.changmao.chebangyang.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.google.gson.Gson;

/**
 * 所有页面的基类。onCreate 里依次调用 initParms(intent 的 extras)、bindView()/bindLayout() 设置布局、
 * initView(布局)、setListener()、doBusiness(this)；点击事件统一交给 widgetClick。
 * 布局里的标题栏控件 id：toolbar（Toolbar）、toolbar_title、toolbar_subtitle（TextView）。
 * request/requestNoDialog 发送接口请求，回复交给 requestSuccess / getEmptyData / requestFailed。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Simple name of the runtime subclass, not of BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    protected Gson gson = new Gson();

    /**
     * 是否沉浸状态栏
     */
    private boolean isSteepStatusBar = false;

    private View mContextView;
    private Toolbar mToolbar;
    private TextView mToolbarTitle;
    private TextView mSubTitle;
    /**
     * Created by the first showDialog and then reused; overlapping requests share this single
     * dialog, and whichever reply arrives first closes it.
     */
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set so that a subclass can read its extras and call
        // setSteepStatusBar in time for the check below; parms is null when the intent has no
        // extras.
        initParms(getIntent().getExtras());
        // The translucent status flag is only applied on KitKat and later.
        if (isSteepStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mContextView = bindView();
        // A view from bindView takes precedence; otherwise the bindLayout id is inflated without a
        // parent.
        if (mContextView == null) {
            mContextView = LayoutInflater.from(this).inflate(bindLayout(), null);
        }
        setContentView(mContextView);
        // Each of these is null when the layout lacks that id; the getters return the null as is,
        // and setToolBarTitle checks for it.
        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = findViewById(R.id.toolbar_title);
        mSubTitle = findViewById(R.id.toolbar_subtitle);
        if (mToolbar != null) {
            // Clears the Toolbar's built-in title, since text normally goes to toolbar_title; the
            // navigation button closes the page.
            mToolbar.setTitle("");
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // These run only after setContentView and the toolbar lookup, so they can use $ and the
        // toolbar getters.
        initView(mContextView);
        setListener();
        doBusiness(this);
    }

    /**
     * 读取 intent 传来的参数（没有参数时为 null）
     */
    public abstract void initParms(Bundle parms);

    /**
     * 直接给出的布局 View；返回 null 时用 bindLayout()
     */
    public abstract View bindView();

    /**
     * 布局 id
     */
    public abstract int bindLayout();

    /**
     * 初始化控件
     */
    public abstract void initView(final View view);

    /**
     * 设置监听
     */
    public abstract void setListener();

    /**
     * 点击事件
     */
    public abstract void widgetClick(View v);

    /**
     * 业务操作
     */
    public abstract void doBusiness(Context mContext);

    @Override
    public void onClick(View v) {
        // Subclasses register this activity as the click listener, as MainActivity does, and
        // handle every click in widgetClick.
        widgetClick(v);
    }

    /**
     * 按 id 取控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T $(int resId) {
        // Unchecked cast to whatever type the caller assigns to: a wrong type fails with
        // ClassCastException at the call site, and an id not in the layout gives null.
        return (T) super.findViewById(resId);
    }

    /**
     * 是否沉浸状态栏，须在 onCreate/initParms 中设置
     */
    public void setSteepStatusBar(boolean isSteepStatusBar) {
        this.isSteepStatusBar = isSteepStatusBar;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public TextView getToolbarTitle() {
        return mToolbarTitle;
    }

    public TextView getSubTitle() {
        return mSubTitle;
    }

    /**
     * 设置标题栏标题
     */
    public void setToolBarTitle(CharSequence title) {
        // Prefers the custom title view, falls back to the Toolbar's own title, and does nothing
        // when the layout has neither.
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        } else if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the page with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 加载矩形图片
     */
    public void loadOnImage(String url, ImageView img) {
        // The url goes through Utils.imageUrl first; the display options are the same as in
        // loadOnRectangleImage.
        App.imageLoader.displayImage(Utils.imageUrl(url), img, App.imageRectangleOptions);
    }

    /**
     * 加载矩形图片
     */
    public void loadOnRectangleImage(String url, ImageView img) {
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
            mDialog = new ProgressDialog(this);
            mDialog.setMessage("加载中...");
            mDialog.setCanceledOnTouchOutside(false);
        }
        // Not shown again while it is already visible, nor once the activity is finishing.
        if (!mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
    }

    /**
     * 关闭等待框
     */
    public void dimissDialog() {
        // Does nothing when the dialog was never created or is already hidden, so send and
        // onDestroy can call it without checks.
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

    /**
     * Shows the dialog first when asked, then hands the call to an anonymous ParamRequest whose
     * finished hook closes the dialog before the reply is passed on.
     */
    private void send(String url, AbstractParam param, final boolean withDialog) {
        if (withDialog) {
            showDialog();
        }
        boolean sent = new ParamRequest() {
            @Override
            void finished() {
                if (withDialog) {
                    dimissDialog();
                }
            }

            @Override
            void success(String url, String content) {
                requestSuccess(url, content);
            }

            @Override
            void empty(String url, String content) {
                getEmptyData(url, content);
            }

            @Override
            void failed(String url, String content) {
                // The reply text is not passed on; by default requestFailed only shows a toast.
                requestFailed();
            }
        }.send(url, param);
        // send returns false when the parameter class has no RequestType annotation; then no
        // callback will ever run, so the dialog opened above is closed here.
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
     * 请求返回 status 不为 "1"；默认交给 getEmptyData(content)
     */
    protected void getEmptyData(String url, String content) {
        // The default forwards to the one-argument form, so a subclass may override either one;
        // overriding this one means the other is no longer called.
        getEmptyData(content);
    }

    /**
     * 请求返回 status 不为 "1"
     */
    protected void getEmptyData(String content) {
    }

    /**
     * 网络请求失败
     */
    protected void requestFailed() {
        Utils.showShortToast(this, "网络请求失败，请检查网络！");
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still open before the activity goes away, for example when the
        // page is closed while a request is pending.
        dimissDialog();
        super.onDestroy();
    }
}
