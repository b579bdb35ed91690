/*
 * A TextView with a rounded background managed by a RoundViewDelegate. After each layout the
 * radius is reset from the new height, so text changes that alter the height keep fully round
 * ends.
 */
package com.evteto.changmao.chebangyang.utils.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆角背景的 TextView（按钮、标签），背景由 getDelegate() 设置颜色。
 */
public class RoundTextView extends TextView {

    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created after super so the delegate sees the XML background color and copies it as the
        // initial fill.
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
