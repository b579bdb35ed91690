/*
 * ViewFlipper that holds one single-line TextView per announcement and flips upward through them
 * every three seconds, looping. setContentList rebuilds the children and leaves flipping stopped,
 * so start must be called afterwards. The displayed child index is the index into the last list
 * given.
 */
package com.evteto.changmao.chebangyang.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 公告栏：一次显示一条公告，每 3 秒向上翻到下一条，循环播放。getCurrentIndex() 是当前显示的那一条。
 */
public class CustomerMarqueeView extends ViewFlipper {

    /**
     * Both values are in milliseconds: the time between flips and the length of each slide
     * animation.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public CustomerMarqueeView(Context context) {
        this(context, null);
    }

    public CustomerMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming line slides from one view-height below up into place, while the outgoing
        // line slides one height up and out.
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
     * 换一组公告，从第一条开始显示。
     */
    public void setContentList(List<String> contentList) {
        // Stops first so no flip runs while the children are being replaced.
        stopFlipping();
        removeAllViews();
        // A null list leaves the view empty and stopped.
        if (contentList == null) {
            return;
        }
        for (String content : contentList) {
            TextView textView = new TextView(getContext());
            textView.setText(content);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(0xFF333333);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 开始翻动，多于一条时才翻。
     */
    public void start() {
        // With one item or none, flipping would only replay the same view, so it is skipped.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public int getCurrentIndex() {
        return getDisplayedChild();
    }
}
