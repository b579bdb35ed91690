/*
 * Sizes its height to a single page. Each measure pass measures every child at the pager's inner
 * width with unbounded height, takes the child whose left edge matches the slot of the current
 * page, and falls back to the tallest child when none matches. resetHeight stores the page and
 * requests a new layout.
 */
package com.evteto.changmao.chebangyang.module.home.tirechoose;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 放在 ScrollView 里的 ViewPager：高度随当前页的内容变化。翻页后调用 resetHeight(页码) 按那一页的内容重新定高。
 */
public class ChildViewPager extends ViewPager {

    private int current = 0;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按第 position 页的内容高度重新布局。
     */
    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Left edge of page current is the padding plus current times (page width + page margin);
        // for example, width 1000, margin 20 and current 2 give paddingLeft + 2040.
        int pageLeft = getPaddingLeft() + current * (width + getPageMargin());
        int height = 0;
        int maxHeight = 0;
        boolean found = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            // 已布局过的页按位置排开：第 n 页的左边是 n 个页宽。
            if (getWidth() > 0 && child.getLeft() == pageLeft) {
                height = child.getMeasuredHeight();
                found = true;
            }
        }
        if (!found) {
            height = maxHeight;
        }
        // Padding is added back and the mode forced to EXACTLY, so the height spec from the parent
        // is ignored.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
