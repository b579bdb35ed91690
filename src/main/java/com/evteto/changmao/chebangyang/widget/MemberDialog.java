/*
 * Makes TipDialog a one-button notice: no content text, only a button label, with the base class's
 * onButton hook forwarded to an optional listener.
 */
package com.evteto.changmao.chebangyang.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 会员提示对话框：只有标题（如会员等级不够！）和一个我知道了按钮；点按钮回调 onClick(dialog, true) 后关闭。
 */
public class MemberDialog extends TipDialog<MemberDialog> {

    /**
     * 按钮回调，只有一个按钮，confirm 总是 true。
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private OnCloseListener listener;

    public MemberDialog(Context context, int themeResId, OnCloseListener listener) {
        // Null content leaves the dialog with no description text, unlike CommitDialog.
        super(context, themeResId, null, "我知道了");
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
