/*
 * Lets a GridView grow to the full height of all its rows, so that a scrolling parent scrolls it
 * as one block. Only the height measurement differs from a plain GridView.
 */
package com.evteto.changmao.chebangyang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView：高度撑开到全部条目，用在 ScrollView、ListView 条目等可滚动的父布局里。
 */
public class MyNoScollGridView extends GridView {

    public MyNoScollGridView(Context context) {
        super(context);
    }

    public MyNoScollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNoScollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets the grid take as much height as its items need. The shift
        // by 2 keeps the size within the bits a MeasureSpec can hold.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
