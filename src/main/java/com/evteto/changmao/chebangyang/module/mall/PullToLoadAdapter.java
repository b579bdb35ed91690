/*
 * Wraps a subclass's rows with one trailing footer. getItemCount adds one to getItemCountChild,
 * and getItemViewType marks the position equal to that count as TYPE_FOOTER. Creation for that
 * type is done here, while every other create and bind call is passed on to the Child methods. The
 * footer is a centred TextView built in code and never bound.
 */
package com.evteto.changmao.chebangyang.module.mall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 上拉加载的 RecyclerView 适配器基类：子类给出数据行（...Child 方法），本类在最后加一行"加载更多"
 */
public abstract class PullToLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewTypeChild must not return -1, or those rows would be created as footers.
     */
    private static final int TYPE_FOOTER = -1;

    protected Context mContext;

    public PullToLoadAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(mContext);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 20, 0, 20);
            footer.setText("加载更多");
            return new FooterHolder(footer);
        }
        return onCreateViewHolderChild(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof FooterHolder)) {
            // Child positions match adapter positions, because the footer is always last.
            onBindViewHolderChild(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The footer is always present, even with no rows; for example, 5 rows give 6 items, with
        // the footer at position 5.
        return getItemCountChild() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCountChild()) {
            return TYPE_FOOTER;
        }
        return getItemViewTypeChild(position);
    }

    protected abstract RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position);

    protected abstract int getItemCountChild();

    protected abstract int getItemViewTypeChild(int position);

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
