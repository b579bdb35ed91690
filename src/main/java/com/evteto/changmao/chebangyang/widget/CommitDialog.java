package com.evteto.changmao.chebangyang.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提交结果对话框：标题、可选的说明文字和一个确定按钮；点按钮回调 onClick(dialog, true) 后关闭。
 */
public class CommitDialog extends Dialog implements View.OnClickListener {

    /**
     * 按钮回调，只有一个按钮，confirm 总是 true。
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private TextView titleTxt;
    private TextView contentTxt;
    private TextView submitTxt;

    private String content;
    private String title;
    private OnCloseListener listener;

    public CommitDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommitDialog setTitle(String title) {
        this.title = title;
        if (titleTxt != null) {
            showText(titleTxt, title);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildView());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View buildView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackgroundDrawable(bg);
        root.setPadding(0, 0, 0, dp(18));

        titleTxt = new TextView(context);
        titleTxt.setGravity(Gravity.CENTER);
        titleTxt.setTextColor(0xFF333333);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        titleTxt.setPadding(dp(16), dp(22), dp(16), 0);
        root.addView(titleTxt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        showText(titleTxt, title);

        contentTxt = new TextView(context);
        contentTxt.setGravity(Gravity.CENTER);
        contentTxt.setTextColor(0xFF666666);
        contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentTxt.setPadding(dp(20), dp(14), dp(20), 0);
        root.addView(contentTxt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        showText(contentTxt, content);

        submitTxt = new TextView(context);
        submitTxt.setGravity(Gravity.CENTER);
        submitTxt.setText("确定");
        submitTxt.setTextColor(Color.WHITE);
        submitTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(0xFFD61A1A);
        btnBg.setCornerRadius(dp(20));
        submitTxt.setBackgroundDrawable(btnBg);
        submitTxt.setOnClickListener(this);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(dp(140), dp(40));
        btnParams.gravity = Gravity.CENTER_HORIZONTAL;
        btnParams.topMargin = dp(22);
        root.addView(submitTxt, btnParams);
        return root;
    }

    private void showText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(this, true);
        }
        dismiss();
    }
}
