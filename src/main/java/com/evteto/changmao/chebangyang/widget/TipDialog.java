/*
 * Builds a rounded white tip dialog in code for subclasses, which pass content and okText and
 * implement onButton. onCreate builds the view tree and sizes the window to 80% of the screen
 * width. buildView chooses a cancel/confirm pair or a single red button depending on whether
 * okText is null. onClick reports to onButton and then dismisses in the cases described there.
 * setTitle works before or after show, because it stores the title and updates the view only once
 * it exists.
 */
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
 * CommomDialog、CommitDialog、MemberDialog 共用的圆角白底提示框：标题、提示内容和按钮。
 * okText 为 null 时底部是"取消""确定"两个按钮，否则是一个写着 okText 的红色圆角按钮，点后关闭。
 */
abstract class TipDialog<D extends TipDialog<D>> extends Dialog implements View.OnClickListener {

    /**
     * Created in buildView, so it stays null until onCreate runs.
     */
    private TextView titleTxt;
    /**
     * Set only in the two-button layout; onClick compares the clicked view with it to tell cancel
     * from confirm.
     */
    private TextView cancelTxt;

    private final String content;
    private final String okText;
    private String title;

    TipDialog(Context context, int themeResId, String content, String okText) {
        super(context, themeResId);
        this.content = content;
        this.okText = okText;
    }

    /**
     * 按钮被点时调用，confirm 为 false 表示点了"取消"。
     */
    abstract void onButton(boolean confirm);

    /**
     * Casts this to the subclass type D so calls chain on the concrete dialog. The cast holds when
     * each subclass names itself as D.
     */
    @SuppressWarnings("unchecked")
    public D setTitle(String title) {
        this.title = title;
        if (titleTxt != null) {
            showText(titleTxt, title);
        }
        return (D) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildView());
        // Touching outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The transparent window background lets the rounded corners show. The width is 80% of
            // the screen: 1080px gives 864px.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View buildView() {
        Context context = getContext();
        boolean twoButtons = okText == null;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundDrawable(rounded(Color.WHITE, 8));
        // The single-button layout adds bottom padding under its button, while the two-button bar
        // sits flush at the bottom.
        root.setPadding(0, 0, 0, twoButtons ? 0 : dp(18));

        titleTxt = text(context, 0xFF333333, 17);
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        titleTxt.setPadding(dp(16), dp(twoButtons ? 18 : 22), dp(16), 0);
        root.addView(titleTxt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Applies any title set before the view existed; an empty title hides the row.
        showText(titleTxt, title);

        TextView contentTxt = text(context, 0xFF666666, 15);
        root.addView(contentTxt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (twoButtons) {
            contentTxt.setPadding(dp(20), dp(18), dp(20), dp(20));
            // In the two-button layout the content is set directly and stays visible even when
            // empty; the single-button branch hides empty content through showText.
            contentTxt.setText(content);
            // A 1px divider goes above the buttons, and another goes between them.
            root.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            cancelTxt = button(context, "取消", 0xFF666666);
            buttons.addView(cancelTxt, new LinearLayout.LayoutParams(0, dp(46), 1));
            buttons.addView(line(context), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            buttons.addView(button(context, "确定", 0xFFD61A1A), new LinearLayout.LayoutParams(0, dp(46), 1));
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            contentTxt.setPadding(dp(20), dp(14), dp(20), 0);
            showText(contentTxt, content);
            TextView submitTxt = button(context, okText, Color.WHITE);
            submitTxt.setBackgroundDrawable(rounded(0xFFD61A1A, 20));
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(dp(140), dp(40));
            btnParams.gravity = Gravity.CENTER_HORIZONTAL;
            btnParams.topMargin = dp(22);
            root.addView(submitTxt, btnParams);
        }
        return root;
    }

    /**
     * Null or empty text hides the view with GONE, so it takes no space.
     */
    private void showText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    private TextView text(Context context, int color, float sp) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    private TextView button(Context context, String text, int color) {
        TextView view = text(context, color, 16);
        view.setText(text);
        view.setOnClickListener(this);
        return view;
    }

    private View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        return line;
    }

    private GradientDrawable rounded(int color, float radiusDp) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(radiusDp));
        return bg;
    }

    private int dp(float value) {
        // Converts dp to pixels rounded to the nearest pixel: 18dp at density 2.75 gives 49.5 +
        // 0.5 = 50px.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // confirm is true for every button except cancel, including the single okText button.
        onButton(v != cancelTxt);
        // In the two-button layout, confirm leaves the dialog open unless onButton closes it;
        // cancel and the single button always dismiss it.
        if (v == cancelTxt || okText != null) {
            dismiss();
        }
    }
}
