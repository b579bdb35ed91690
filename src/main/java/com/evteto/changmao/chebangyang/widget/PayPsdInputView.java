/*
 * Draws a six-cell PIN box on top of an EditText whose own text is hidden. init() limits input to
 * six digits and hides the cursor, text and background. onMeasure makes the cells square, and
 * onDraw paints the grid and one dot for each character typed. onSelectionChanged keeps the caret
 * at the end, while callers still read the digits through getText().
 */
package com.evteto.changmao.chebangyang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6 位数字支付密码输入框：画 6 个格子，每输入一位在格子里画一个圆点，不显示明文。
 * 文字本身仍在 EditText 里，页面用 TextWatcher 在长度到 6 时取 getText() 校验。
 */
public class PayPsdInputView extends EditText {

    /**
     * Sets both the cell count and the length filter, and onMeasure, onDraw and init all depend on
     * it.
     */
    private static final int MAX_COUNT = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PayPsdInputView(Context context) {
        super(context);
        init();
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PayPsdInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setCursorVisible(false);
        // Transparent text and background leave only what onDraw paints visible, so the digits
        // never show.
        setTextColor(Color.TRANSPARENT);
        setBackgroundColor(Color.TRANSPARENT);
        setLongClickable(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFFCCCCCC);
        // The stroke width is one dp in pixels but never less than 1px; at density 3 it is 3px.
        borderPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        dotPaint.setColor(0xFF333333);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 格子是正方形：高度取宽度的六分之一。
        int width = getMeasuredWidth();
        // Height is only set here when the parent does not fix it: a 360px-wide box becomes 60px
        // tall.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && width > 0) {
            setMeasuredDimension(width, width / MAX_COUNT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is inset by half its width so the outer border is not clipped. With a 3px
        // stroke and a 360px width, each cell is (360 - 3) / 6 = 59.5px.
        float half = borderPaint.getStrokeWidth() / 2;
        float cell = (getWidth() - 2 * half) / MAX_COUNT;
        float height = getHeight();
        rect.set(half, half, getWidth() - half, height - half);
        canvas.drawRect(rect, borderPaint);
        for (int i = 1; i < MAX_COUNT; i++) {
            float x = half + cell * i;
            canvas.drawLine(x, half, x, height - half, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        // The radius is one eighth of the smaller of cell width and height, so each dot stays well
        // inside its cell.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < length && i < MAX_COUNT; i++) {
            canvas.drawCircle(half + cell * i + cell / 2, height / 2, radius, dotPaint);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标总在末尾，只能从后往前删。
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }
}
