/*
 * Builds and shows a bottom sheet in code, with two grouped choices and a separate cancel row,
 * each reporting a fixed code. showSheet builds the rows, pins the window to the bottom at full
 * width, enables dismiss on outside touch, attaches the optional cancel listener, shows the dialog
 * and returns it. Every row's click dismisses the dialog and then calls the listener with that
 * row's code.
 */
package com.evteto.changmao.chebangyang.widget.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;

/**
 * 选图片的底部菜单："从相册选择"(100)、"拍照"(200)、"取消"(300)。点中一项后关闭并回调 onClick(按钮值)。
 */
public class ActionSheet {

    /**
     * 菜单选择回调，whichButton 为 100 相册、200 拍照、300 取消。
     */
    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }

    /**
     * Private, because the class is used only through its static methods.
     */
    private ActionSheet() {
    }

    public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected,
                                   DialogInterface.OnCancelListener cancelListener) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheet);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // A 10dp margin in pixels, used for the side and bottom padding and for the gap above the
        // cancel row.
        int margin = (int) (10 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, 0, margin, margin);

        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackgroundColor(Color.WHITE);
        group.addView(item(context, dialog, actionSheetSelected, "从相册选择", 100), itemParams(density));
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        group.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        group.addView(item(context, dialog, actionSheetSelected, "拍照", 200), itemParams(density));
        root.addView(group, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The cancel row reports 300 through OnActionSheetSelected. It dismisses rather than
        // cancels, so cancelListener is not called for it.
        TextView cancel = item(context, dialog, actionSheetSelected, "取消", 300);
        cancel.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams cancelParams = itemParams(density);
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width, so the rows span the screen minus the root padding.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // An outside touch cancels the dialog, which reaches cancelListener but not
        // OnActionSheetSelected.
        dialog.setCanceledOnTouchOutside(true);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        dialog.show();
        return dialog;
    }

    private static LinearLayout.LayoutParams itemParams(float density) {
        // Row height is 48dp converted to pixels and truncated: density 2.75 gives 132px.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density));
    }

    private static TextView item(Context context, final Dialog dialog, final OnActionSheetSelected listener,
                                 String text, final int which) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        // The cancel row (300) is grey; the other rows are dark.
        view.setTextColor(which == 300 ? 0xFF999999 : 0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, and a null listener just closes the
                // sheet.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        return view;
    }
}
