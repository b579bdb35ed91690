/*
 * Confirmation dialog for a successful submission, with a single button. Tapping outside does not
 * close it. The button notifies the optional OnCloseListener and then dismisses. Only the
 * three-argument constructor sets a listener; the other constructors leave it null, so the button
 * just dismisses.
 */
package com.evteto.changmao.chebangyang.module.person.bank_card;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evteto.changmao.chebangyang.R;

/**
 * Function:提交成功
 */
public class SuccessDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private Button mButton;
    private OnCloseListener listener;
    public SuccessDialog(Context context) {
        super(context);
        mContext=context;
    }

    public SuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext=context;
    }

    public SuccessDialog(Context context,int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        mContext=context;
        this.listener=listener;
    }

    protected SuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_view_add_success);
        // Touching outside the dialog does not close it; only the button (or back, unless the
        // caller disables it) does.
        setCanceledOnTouchOutside(false);
        initView();
    }
    private void initView() {
        mButton=(Button)findViewById(R.id.pop_view_add_success_btn);
        mButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pop_view_add_success_btn:
                // The listener is optional; whether or not one is set, dismiss still runs.
                if (null != listener){
                    listener.onClick(this);
                }
                dismiss();
                break;
        }
    }

    /**
     * Called with the dialog itself before it is dismissed.
     */
    public interface OnCloseListener{
        void onClick(Dialog dialog);
    }
}
