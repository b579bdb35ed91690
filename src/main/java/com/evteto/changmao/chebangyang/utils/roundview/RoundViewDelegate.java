/*
 * Owns one GradientDrawable that becomes the view's background and is changed in place. Each color
 * setter and each layout pass calls setBgSelector, which reapplies the fill, the stroke and a
 * radius of half the height. Example: a 40 px high view gets a 20 px radius.
 */
package com.evteto.changmao.chebangyang.utils.roundview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 圆角视图的背景：圆角半径为视图高度的一半，填充色和 1dp 描边色可以改。
 * 初始填充色取布局里 android:background 给的纯色，没有时透明。
 */
public class RoundViewDelegate {

    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private final int strokeWidth;

    public RoundViewDelegate(View view) {
        this.view = view;
        Drawable original = view.getBackground();
        if (original instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) original).getColor();
        }
        // One dp rounded to whole pixels, never below 1. Density 2.0 gives 2 px and 0.75 gives 1
        // px.
        strokeWidth = Math.max(1, (int) (view.getResources().getDisplayMetrics().density + 0.5f));
        setBgSelector();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    /**
     * 按当前高度和颜色重设背景，视图在 onLayout 里调用。
     */
    void setBgSelector() {
        background.setColor(backgroundColor);
        background.setStroke(strokeWidth, strokeColor);
        // Before the first layout the height is 0, so corners stay square until onLayout runs.
        background.setCornerRadius(view.getHeight() / 2f);
        // The drawable is installed only once. Later calls just invalidate so the view redraws
        // with the new values.
        if (view.getBackground() != background) {
            view.setBackgroundDrawable(background);
        } else {
            view.invalidate();
        }
    }
}
