/*
 * Shows the bank card binding layout; the activity only sets its content view and has no other
 * behavior.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evteto.changmao.chebangyang.R;

/**
 * 绑定银行卡
 */
public class BindingBankCardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_bank_card);
    }
}
