/*
 * A title-less dialog, closed by a tap outside it, whose window sits at the bottom of the screen,
 * spans its full width and is as tall as its content. The window layout is set in onStart, so it
 * is applied each time the dialog is shown.
 */
package com.evteto.changmao.chebangyang.widget.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从屏幕底部弹出、宽度占满屏幕的对话框，内容由调用方 setContentView 放入（如省市区滚轮、优惠券列表）。
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        // requestWindowFeature must be called before any content is added, so this call has to
        // come before the caller's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // The width fills the screen and the height follows the content put in by the caller.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
