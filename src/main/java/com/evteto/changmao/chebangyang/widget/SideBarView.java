/*
 * Draws a vertical column of index letters and turns touches on it into letter callbacks. The
 * constructor may replace the default A-Z with one item per character of android:text, given
 * either as a string resource or as a literal. onTouchEvent maps the finger's y to an item through
 * indexAt and stores it in choose, which onDraw highlights in red. It reports press, change,
 * release and cancel to the listener.
 */
package com.evteto.changmao.chebangyang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表右侧的字母索引条。按下、滑动、抬起时把所在的字母报给 LetterSelectListener。
 * 默认字母为 A-Z；布局里写了 android:text 时按其中每个字符作一项（如城市页的"定热ABC...Z"）。
 */
public class SideBarView extends View {

    /**
     * This is the standard Android namespace, used to read android:text straight from the raw
     * AttributeSet.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * 字母选择回调。
     */
    public interface LetterSelectListener {
        /**
         * 手指按下时所在的字母。
         */
        void onLetterSelected(String letter);

        /**
         * 手指滑到了另一个字母。
         */
        void onLetterChanged(String letter);

        /**
         * 手指抬起，letter 为最后所在的字母。
         */
        void onLetterReleased(String letter);

        /**
         * 触摸被取消（如父布局接管了手势）。
         */
        void onLetterReleased();
    }

    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private LetterSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted item; -1 means no finger is on the bar.
     */
    private int choose = -1;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            String text = null;
            // A resource reference is tried first and the literal value second. A missing or empty
            // text keeps the A-Z default.
            int textRes = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            if (textRes != 0) {
                text = context.getString(textRes);
            } else {
                text = attrs.getAttributeValue(ANDROID_NS, "text");
            }
            if (!TextUtils.isEmpty(text)) {
                // Each char becomes its own item, so "定热AB" gives four items.
                letters = new String[text.length()];
                for (int i = 0; i < text.length(); i++) {
                    letters[i] = String.valueOf(text.charAt(i));
                }
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterSelectListen(LetterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        // Each item gets an equal share of the height inside the vertical padding.
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? 0xFFD61A1A : 0xFF666666);
            // The glyph is centred in its slot by offsetting the baseline by half of ascent plus
            // descent.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    private int indexAt(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Returns -1 before the view has a usable height, which makes ACTION_DOWN decline the
        // gesture.
        if (height <= 0) {
            return -1;
        }
        // y is mapped proportionally, then clamped to the first and last item, so drags past
        // either end keep an end letter. With 26 letters and a height of 520, y = 130 gives 6.5,
        // which becomes index 6 ("G").
        int index = (int) ((y - getPaddingTop()) / height * letters.length);
        return Math.max(0, Math.min(letters.length - 1, index));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = indexAt(event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (index < 0) {
                    // Returning false on down means this view gets no further events from this
                    // gesture.
                    return false;
                }
                choose = index;
                if (listener != null) {
                    listener.onLetterSelected(letters[index]);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A callback fires only when the finger enters a different item, so movement
                // within one letter is silent.
                if (index >= 0 && index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChanged(letters[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Reports the last highlighted letter, or else the letter under the finger, or an
                // empty string when there is neither.
                String letter = choose >= 0 ? letters[choose] : (index >= 0 ? letters[index] : "");
                choose = -1;
                if (listener != null) {
                    listener.onLetterReleased(letter);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (listener != null) {
                    listener.onLetterReleased();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
