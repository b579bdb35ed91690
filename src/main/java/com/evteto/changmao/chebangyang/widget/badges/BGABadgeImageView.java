/*
 * Draws an optional rounded badge in the view's top-right corner, on top of the normal image.
 * showTextBadge stores the text and sets the flag, hiddenBadge clears only the flag, and both call
 * invalidate so onDraw repaints. onDraw works out the badge size again on every pass from the text
 * size and the measured width of the current text.
 */
package com.evteto.changmao.chebangyang.widget.badges;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 带角标的 ImageView：showTextBadge(文字) 在右上角画一个红底白字的圆角角标（如消息数），hiddenBadge() 隐藏它。
 */
public class BGABadgeImageView extends ImageView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private String badgeText;
    private boolean showBadge = false;

    public BGABadgeImageView(Context context) {
        this(context, null);
    }

    public BGABadgeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badgePaint.setColor(0xFFF44336);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is 10 scaled pixels, so it follows the user's font-size setting, and the
        // badge height in onDraw is derived from it.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void showTextBadge(String badgeText) {
        this.badgeText = badgeText;
        this.showBadge = true;
        invalidate();
    }

    public void hiddenBadge() {
        this.showBadge = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showBadge) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // The height is the text size plus 2dp above and 2dp below; for example, with density and
        // scaledDensity both 2, it is 20 + 8 = 28 px.
        float height = textPaint.getTextSize() + 4 * density;
        String text = badgeText == null ? "" : badgeText;
        // With text, the width is at least the height, so one digit gives a circle and longer text
        // grows with 4dp padding on each side. A null or empty text gives half the height, e.g. 14
        // px, and the next step makes it square, so it is drawn as a small dot.
        float width = TextUtils.isEmpty(text) ? height / 2 : Math.max(height, textPaint.measureText(text) + 8 * density);
        if (TextUtils.isEmpty(text)) {
            height = width;
        }
        // The badge is anchored to the view's top-right corner; the view's padding is not taken
        // into account.
        badgeRect.set(getWidth() - width, 0, getWidth(), height);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, badgePaint);
        if (!TextUtils.isEmpty(text)) {
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // until the text is centred vertically in the badge.
            float y = badgeRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, badgeRect.centerX(), y, textPaint);
        }
    }
}
