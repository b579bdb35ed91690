/*
 * List adapter over strings for bank card rows. setData binds nothing, so each row appears exactly
 * as its layout inflates it.
 */
package com.evteto.changmao.chebangyang.module.person.bank_card;

import android.content.Context;

import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;

import java.util.List;

public class BankCardAdapter extends MyBaseAdapter<String>{
    public BankCardAdapter(List<String> data, Context context, int layoutRedId) {
        super(data, context, layoutRedId);
    }

    /**
     * Empty, so neither the position nor the string value is used.
     */
    @Override
    public void setData(ViewHolder holder, final int position) {

    }
}
