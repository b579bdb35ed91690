/*
 * Makes TipDialog a one-button dialog: it passes the content text and the button label to the base
 * constructor and forwards the base class's onButton hook to an optional listener.
 */
package com.evteto.changmao.chebangyang.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 提交结果对话框：标题、可选的说明文字和一个确定按钮；点按钮回调 onClick(dialog, true) 后关闭。
 */
public class CommitDialog extends TipDialog<CommitDialog> {

    /**
     * 按钮回调，只有一个按钮，confirm 总是 true。
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private OnCloseListener listener;

    public CommitDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, "确定");
        this.listener = listener;
    }

    @Override
    void onButton(boolean confirm) {
        // A null listener is allowed; the callback is then skipped.
        if (listener != null) {
            listener.onClick(this, confirm);
        }
    }
}
