/*
 * Draws a circular progress ring. setProgress clamps the value, stores it and requests a redraw.
 * onDraw paints a light full circle, then a red arc starting at the top whose sweep is
 * proportional to progress, and optionally the percent text in the centre.
 */
package com.evteto.changmao.chebangyang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上从顶部顺时针画出进度（0-100），可在中间显示百分比文字。
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;
    private int progress;
    private boolean displayText = true;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ring thickness is 5dp in pixels. onDraw also uses it to shrink the radius so the
        // stroke stays inside the view.
        ringWidth = 5 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFFD61A1A);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 进度 0-100，超出时取端点。
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        // postInvalidate allows this to be called from a non-UI thread as well.
        postInvalidate();
    }

    /**
     * 是否在圆环中间显示"N%"。
     */
    public void setDisplayText(boolean displayText) {
        this.displayText = displayText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius runs to the middle of the stroke: in a 200x200 view at density 2 it is 100 -
        // 10/2 = 95.
        float radius = Math.min(cx, cy) - ringWidth / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setColor(0xFFEEEEEE);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFFD61A1A);
        // A start angle of -90 is twelve o'clock; progress 25 sweeps 360 * 25 / 100 = 90 degrees
        // clockwise.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, ringPaint);
        if (displayText) {
            // Moving the baseline by half of ascent plus descent puts the text's visual middle on
            // cy.
            float y = cy - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(progress + "%", cx, y, textPaint);
        }
    }
}
