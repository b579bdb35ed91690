/*
 * Caches the child views of one row view, so each id is searched in the row once and later calls
 * for that id return the stored view.
 */
package com.evteto.changmao.chebangyang.base.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * MyBaseAdapter 的行缓存：按 id 取行内控件，取过的控件缓存起来
 */
public class ViewHolder {

    private final View mConvertView;
    /**
     * Keyed by view id; SparseArray keeps int keys without boxing.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    /**
     * 按 id 取行内控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            // A null result is stored too, but get returns null for it, so that id is searched
            // again on the next call.
            mViews.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller's
        // assignment, not here.
        return (T) view;
    }
}
