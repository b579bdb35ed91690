/*
 * A RelativeLayout whose background and border are managed by a RoundViewDelegate. Every layout
 * pass triggers a redraw with the radius set to half the current height, which keeps the ends
 * round as the view is resized.
 */
package com.evteto.changmao.chebangyang.utils.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 圆角背景的 RelativeLayout（如输入框外框），背景和描边由 getDelegate() 设置颜色。
 */
public class RoundRelativeLayout extends RelativeLayout {

    private final RoundViewDelegate delegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must follow super(context, attrs), because the delegate takes its starting fill from the
        // background the attributes just applied.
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
