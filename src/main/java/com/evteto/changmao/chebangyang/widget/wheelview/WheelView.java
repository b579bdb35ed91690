/*
 * A vertical text picker. setItems copies the list and clamps the selection. onDraw places each
 * item relative to the selected one plus a drag offset. onTouchEvent turns drags and taps into a
 * new selectedPosition. The offset only lasts for one gesture: on release it is rounded to whole
 * rows, added to the selection and reset to zero, so between gestures the selected item sits on
 * the centre row.
 */
package com.evteto.changmao.chebangyang.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖向排列的一组文字，中间一行为选中项。上下拖动换行，松手停在最近的一行；
 * 点中间行上下的某一行也会滚到它。getSelectedItem/getSelectedPosition 取当前选中项。
 */
public class WheelView extends View {

    /**
     * 同时显示的行数（选中行上下各两行）。
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> items = new ArrayList<>();
    private int selectedPosition = 0;
    /**
     * 拖动中的偏移，单位像素，正数表示内容向下移。
     */
    private float offset = 0;
    private float lastY;
    private float downY;
    private final int itemHeight;
    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        touchSlop = (int) (4 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1, density));
    }

    /**
     * 换一组数据并选中第 selected 项。
     */
    public void setItems(List<String> list, int selected) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        offset = 0;
        // The selection is clamped to the list: 9 with 4 items becomes 3, a negative value becomes
        // 0, and an empty list gives 0.
        selectedPosition = items.isEmpty() ? 0 : Math.max(0, Math.min(selected, items.size() - 1));
        invalidate();
    }

    /**
     * 当前选中的文字，没有数据时为 ""。
     */
    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is five rows plus padding; with 40dp rows at density 2 that is 400 px
        // plus padding.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // centerY is the middle of the padded content area; the selected row sits there, between
        // the two divider lines one row apart.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // Shifts the baseline so that each text is centred vertically on its row's y.
        float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            // A row is placed its index distance from the selection times the row height, plus the
            // offset; for example, i=3 with selection 1 and 80 px rows is 160 px below centre.
            float y = centerY + (i - selectedPosition) * itemHeight + offset;
            // Rows lying more than one row height outside the view are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Only a row within half a row of the centre is drawn dark, so the highlight moves to
            // another row partway through a drag.
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setColor(center ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(items.get(i), x, y + textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the gesture falls back to the default handling, so the picker does not
        // take it.
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // 拖动滚轮时不让外层滚动。
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastY = event.getY();
                downY = lastY;
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // 不让内容拖出首尾两项。
                float maxOffset = selectedPosition * itemHeight;
                float minOffset = -(items.size() - 1 - selectedPosition) * itemHeight;
                offset = Math.max(minOffset, Math.min(maxOffset, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A movement smaller than touchSlop (4dp) between down and up counts as a tap, not
                // a drag.
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // 轻点：选中点到的那一行。
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // A tap sets the offset to minus the tapped row's distance from centre, in
                    // whole rows; a tap 170 px below centre with 80 px rows gives round(2.125)=2,
                    // so offset -160.
                    offset = -Math.round((event.getY() - centerY) / itemHeight) * itemHeight;
                }
                // The offset is rounded to the nearest row; offset -130 with 80 px rows gives
                // round(1.625)=2, so the selection moves 2 down, then it is clamped to the list's
                // bounds.
                int moved = Math.round(-offset / itemHeight);
                selectedPosition = Math.max(0, Math.min(items.size() - 1, selectedPosition + moved));
                offset = 0;
                invalidate();
                return true;
            default:
                // Returning true for every other action keeps the rest of the gesture with this
                // view.
                return true;
        }
    }
}
