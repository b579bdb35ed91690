/*
 * Adapter over a list of strings, built on MyBaseAdapter with a caller-supplied item layout id.
 * setData binds nothing, so each row shows its layout exactly as inflated.
 */
package com.evteto.changmao.chebangyang.module.person.e_invoice;

import android.content.Context;

import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;

import java.util.List;

/**
 * 电子发票适配器
 */
public class ElectronicInvoiceAdapter extends MyBaseAdapter<String> {
    public ElectronicInvoiceAdapter(List<String> list, Context context, int res_id) {
        super(list, context, res_id);
    }

    @Override
    public void setData(ViewHolder holder, int position) {

    }
}
