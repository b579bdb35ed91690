/*
 * Runs a 60-second countdown that ticks each second and is bound to one TextView. Each tick
 * disables the view and shows the whole seconds left; the finish callback re-enables it with the
 * retry label. Only the three-argument constructor also switches the text color between timing and
 * normal. The caller still has to call start().
 */
package com.evteto.changmao.chebangyang.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的 60 秒倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复为"重新获取"
 */
public class SetTelCountTimer extends CountDownTimer {

    private static final long TOTAL = 60 * 1000;
    private static final long INTERVAL = 1000;

    private final TextView mButton;
    private final boolean changeColor;
    private int normalColor;
    private int timingColor;

    public SetTelCountTimer(TextView button) {
        super(TOTAL, INTERVAL);
        this.mButton = button;
        this.changeColor = false;
    }

    /**
     * @param normalColor 可点击时的文字颜色
     * @param timingColor 倒计时中的文字颜色
     */
    public SetTelCountTimer(TextView button, int normalColor, int timingColor) {
        super(TOTAL, INTERVAL);
        this.mButton = button;
        this.changeColor = true;
        this.normalColor = normalColor;
        this.timingColor = timingColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setClickable(false);
        mButton.setEnabled(false);
        // Integer division floors the value, so 5999 ms left shows as 5.
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
        if (changeColor) {
            mButton.setTextColor(timingColor);
        }
    }

    @Override
    public void onFinish() {
        mButton.setText("重新获取");
        mButton.setClickable(true);
        mButton.setEnabled(true);
        if (changeColor) {
            mButton.setTextColor(normalColor);
        }
    }
}
