/*
 * Shows a vertical ticker of headline rows in a ViewFlipper. initView() sets the 3-second flip
 * interval and the slide-up animations. setData() stops flipping and rebuilds one row per
 * HeadlineBean, made of its title as a red bordered tag and its content as ellipsized single-line
 * text. It then starts flipping when there is more than one row. Rows added without a prior
 * initView() flip without the slide animations.
 */
package com.evteto.changmao.chebangyang.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evteto.changmao.chebangyang.bean.HeadlineBean;

import java.util.List;

/**
 * 首页头条滚动栏（淘宝头条样式）：每条是一个红框小标签（如"热读"）加一行内容，每 3 秒向上翻到下一条。
 * 先调 initView() 设好翻动效果，再用 setData() 放入头条。
 */
public class TaobaoHeadline extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public TaobaoHeadline(Context context) {
        super(context);
    }

    public TaobaoHeadline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView() {
        setFlipInterval(INTERVAL);
        // The incoming row slides up from one own height below, and the outgoing row slides up by
        // one height, so both move together over 500 ms.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 换一组头条，多于一条时开始翻动。
     */
    public void setData(List<HeadlineBean> dataList) {
        // Stopping and clearing first lets repeated calls replace the list; null leaves the ticker
        // empty.
        stopFlipping();
        removeAllViews();
        if (dataList == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (HeadlineBean bean : dataList) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);

            TextView tag = new TextView(getContext());
            tag.setText(bean.getTitle());
            tag.setTextColor(0xFFD61A1A);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            GradientDrawable border = new GradientDrawable();
            // The border is one dp wide but never under 1px, with a 2dp corner radius.
            border.setStroke(Math.max(1, (int) density), 0xFFD61A1A);
            border.setCornerRadius(2 * density);
            tag.setBackgroundDrawable(border);
            tag.setPadding((int) (3 * density), 0, (int) (3 * density), 0);
            row.addView(tag);

            TextView content = new TextView(getContext());
            content.setText(bean.getContent());
            content.setSingleLine(true);
            content.setEllipsize(TextUtils.TruncateAt.END);
            content.setTextColor(0xFF333333);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            content.setPadding((int) (6 * density), 0, 0, 0);
            // Zero width with weight 1 gives the content whatever space the tag leaves, so the
            // ellipsis falls at the row's end.
            row.addView(content, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single row is shown without flipping.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
