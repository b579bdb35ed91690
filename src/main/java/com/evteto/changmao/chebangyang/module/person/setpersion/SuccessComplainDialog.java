/*
 * Modal dialog shown after a complaint succeeds. It has a single button that first notifies an
 * optional OnCloseListener and then dismisses the dialog. Only the three-argument constructor
 * supplies a listener; with any other constructor the button just dismisses.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evteto.changmao.chebangyang.R;

public class SuccessComplainDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    private Button mButton ;

    private OnCloseListener listener;

    public SuccessComplainDialog(Context context) {
        super(context);
        this.mContext = context ;
    }

    public SuccessComplainDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context ;
    }

    public SuccessComplainDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context ;
        this.listener = listener;
    }

    protected SuccessComplainDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener
            cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_complain_success);
        // Touching outside the dialog does not close it, so the button is the only way to close it
        // by touch.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        mButton = (Button) findViewById(R.id.pop_view_add_success_btn) ;
        mButton.setOnClickListener(this);
    }

    /**
     * The listener receives this dialog before dismiss() runs, so it can still inspect the dialog
     * while it is showing.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.pop_view_add_success_btn :
                if (listener!=null){
                    listener.onClick(this);
                }
                dismiss();
                break;
        }
    }
    /**
     * Callback fired when the success button is pressed; the dialog passed in is the one being
     * closed.
     */
    public interface OnCloseListener{
        void onClick(Dialog dialog);
    }
}
