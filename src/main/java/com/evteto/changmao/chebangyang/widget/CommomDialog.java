/*
 * Makes TipDialog a two-button confirm dialog by passing the content with a null button label, and
 * forwards each onButton call, with its confirm flag, to an optional listener.
 */
package com.evteto.changmao.chebangyang.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 通用确认对话框：标题、提示内容和"取消""确定"两个按钮。
 * 点"确定"回调 onClick(dialog, true)，由调用方关闭；点"取消"回调 onClick(dialog, false) 后自行关闭。
 */
public class CommomDialog extends TipDialog<CommomDialog> {

    /**
     * 按钮回调，confirm 为 true 表示点了"确定"。
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private OnCloseListener listener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, null);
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
