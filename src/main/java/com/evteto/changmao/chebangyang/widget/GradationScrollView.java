/*
 * ScrollView that forwards every scroll-position change to one optional listener, passing itself
 * and the new and old offsets. Setting a listener replaces the previous one, and null removes it.
 */
package com.evteto.changmao.chebangyang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 报告滚动位置的 ScrollView，页面据此让标题栏随滚动渐变。
 */
public class GradationScrollView extends ScrollView {

    /**
     * 每次滚动位置变化时回调，y 为当前的纵向滚动距离。
     */
    public interface ScrollViewListener {
        void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener = null;

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradationScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The ScrollView's own handling runs first, before the listener sees the change.
        super.onScrollChanged(x, y, oldx, oldy);
        // Only one listener is held, and none is called when it is null.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
