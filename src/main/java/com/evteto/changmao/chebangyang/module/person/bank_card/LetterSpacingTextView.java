/*
 * TextView that widens the gap between characters by a fixed 0.15 em on every instance, whether
 * built from code or from XML; below API 21 it behaves as a plain TextView.
 */
package com.evteto.changmao.chebangyang.module.person.bank_card;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 字间距加宽的 TextView，用来显示银行卡号（"**** **** **** 1234"）。
 */
public class LetterSpacingTextView extends TextView {

    /**
     * Measured in ems, so the gap scales with the text size.
     */
    private static final float LETTER_SPACING = 0.15f;

    public LetterSpacingTextView(Context context) {
        super(context);
        init();
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 字间距要 API 21 以上。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setLetterSpacing(LETTER_SPACING);
        }
    }
}
