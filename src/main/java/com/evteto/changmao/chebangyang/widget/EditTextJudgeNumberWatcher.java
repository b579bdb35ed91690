/*
 * TextWatcher that limits typed amounts to a number of integer and decimal digits, where a
 * negative limit means no limit. Each pass makes at most one edit and returns. Editing the
 * Editable inside afterTextChanged triggers the watcher again, so repeated passes handle the
 * remaining problems one at a time.
 */
package com.evteto.changmao.chebangyang.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 金额输入限制：整数部分最多 integerDigits 位（-1 不限），小数部分最多 decimalDigits 位；
 * 以"."开头时补成"0."，多余的前导 0 去掉。超出的字符在输入后直接删掉。
 */
public class EditTextJudgeNumberWatcher implements TextWatcher {

    private final int integerDigits;
    private final int decimalDigits;

    public EditTextJudgeNumberWatcher(int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // ".5" becomes "0.5".
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        // "05" becomes "5" and "00" becomes "0", while "0.5" is kept.
        if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
            s.delete(0, 1);
            return;
        }
        int dot = text.indexOf('.');
        if (dot >= 0) {
            // Only one dot is allowed; a second dot is removed wherever it was typed.
            int second = text.indexOf('.', dot + 1);
            if (second >= 0) {
                s.delete(second, second + 1);
                return;
            }
            // With 2 decimal digits, "1.234" becomes "1.23".
            if (decimalDigits >= 0 && text.length() - dot - 1 > decimalDigits) {
                s.delete(dot + 1 + decimalDigits, text.length());
                return;
            }
        }
        int integerLength = dot >= 0 ? dot : text.length();
        // With 3 integer digits, "1234.5" becomes "123.5": the digits between the limit and the
        // dot are removed.
        if (integerDigits >= 0 && integerLength > integerDigits) {
            s.delete(integerDigits, integerLength);
        }
    }
}
