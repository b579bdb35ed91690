/*
 * The same as the bottom dialog, but the window is placed at the top of the screen: no title,
 * closed by an outside tap, full width and as tall as its content. The window layout is set in
 * onStart, so every show applies it again.
 */
package com.evteto.changmao.chebangyang.widget.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从屏幕顶部弹出、宽度占满屏幕的对话框，用于输入支付密码，弹出软键盘时不被遮挡；内容由调用方 setContentView 放入。
 */
public class TopDialog extends Dialog {

    public TopDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Must be called before the caller adds content with setContentView, which is why it is in
        // the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Top gravity keeps the content above the lower part of the screen, where the soft
            // keyboard appears.
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
