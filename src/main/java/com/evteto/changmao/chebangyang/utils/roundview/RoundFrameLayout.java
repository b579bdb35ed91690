/*
 * A FrameLayout whose background is managed by a RoundViewDelegate. After each layout pass the
 * delegate recomputes the corner radius from the current height, so the ends stay fully round when
 * the height changes.
 */
package com.evteto.changmao.chebangyang.utils.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 圆角背景的 FrameLayout，背景由 getDelegate() 设置颜色。
 */
public class RoundFrameLayout extends FrameLayout {

    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created after super has applied the XML attributes, so the delegate can read the color
        // background set in the layout.
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        delegate.setBgSelector();
    }
}
