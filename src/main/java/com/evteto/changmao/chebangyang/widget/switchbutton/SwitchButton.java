/*
 * A self-drawn on/off switch built on CompoundButton. A click toggles the checked state through
 * the base class, and the overridden setChecked then asks for a repaint. onMeasure asks for
 * 50x30dp unless the parent gives other limits. onDraw paints a rounded track filling the whole
 * view, coloured by the state, and then a white knob at its left or right end.
 */
package com.evteto.changmao.chebangyang.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * iOS 样式的开关：点一下切换开关状态，开时绿底、白色圆钮在右，关时灰底、圆钮在左。isChecked/setChecked 读写状态。
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
        // Clearing the background and the button drawable leaves only what onDraw paints, so
        // nothing else shows behind the track.
        setBackgroundDrawable(null);
        setButtonDrawable(null);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();//自绘控件，状态变了要重画
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize takes an exact size as given, and keeps the 50dp default under an at-most
        // limit only if it fits that limit.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // A radius of half the height turns the track ends into semicircles and lets the knob fit
        // the track's height.
        float radius = height / 2;
        rect.set(0, 0, width, height);
        paint.setColor(isChecked() ? 0xFF4CD964 : 0xFFDDDDDD);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float gap = 2 * getResources().getDisplayMetrics().density;
        // The knob centre sits one radius in from the chosen end; in a 100x60 px view it is at
        // x=30 when off and x=70 when on.
        float cx = isChecked() ? width - radius : radius;
        paint.setColor(Color.WHITE);
        // The knob radius is 2dp smaller than the track radius, which leaves a ring of track
        // colour around it.
        canvas.drawCircle(cx, radius, radius - gap, paint);
    }
}
