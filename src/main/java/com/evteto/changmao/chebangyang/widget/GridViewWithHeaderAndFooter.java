/*
 * GridView that wraps the caller's adapter in FooterAdapter. FooterAdapter appends invisible blank
 * cells to fill the last data row, then one full row per footer view. The first cell of each
 * footer row returns the footer wrapped in FullWidthLayout, which measures at the grid's full
 * content width. The rest of that row is invisible blanks. Positions below the data count go
 * straight to the wrapped adapter, so item clicks keep data positions.
 */
package com.evteto.changmao.chebangyang.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以加底部视图的 GridView。底部视图占满整行，排在所有数据格之后；
 * 数据不满一行时用空格子补齐。点击位置仍按格子计数，位置 >= 数据条数的是补齐格或底部视图。
 */
public class GridViewWithHeaderAndFooter extends GridView {

    /**
     * Footers in insertion order; footer k occupies padded row k after the data.
     */
    private final List<View> footerViews = new ArrayList<>();
    private FooterAdapter footerAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加一个占满整行的底部视图，须在 setAdapter 之前调用。
     */
    public void addFooterView(View v) {
        // If an adapter is already set, the notify makes the grid recount and show the new footer
        // row.
        footerViews.add(v);
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the previous adapter, so its data changes no longer reach this grid.
        if (footerAdapter != null) {
            footerAdapter.adapter.unregisterDataSetObserver(footerAdapter.observer);
        }
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    /**
     * getNumColumns can be non-positive before layout, for example with auto-fit columns. Treating
     * that as 1 keeps the divisions below from failing.
     */
    private int columns() {
        int n = getNumColumns();
        return n > 0 ? n : 1;
    }

    /**
     * 底部视图的容器：宽度取整个 GridView 的内容宽度，而不是一格的宽度。
     */
    private class FullWidthLayout extends FrameLayout {

        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width is the grid's content width, used only once the grid has been measured; until
            // then the cell's own spec applies.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft() - GridViewWithHeaderAndFooter.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private class FooterAdapter extends BaseAdapter {

        private final ListAdapter adapter;
        private final DataSetObserver observer;

        FooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // The wrapped adapter's change events are relayed, so the grid recounts the padding
            // and footer cells.
            adapter.registerDataSetObserver(observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        /**
         * 数据格数补齐到整行。
         */
        private int paddedDataCount() {
            int n = columns();
            int count = adapter.getCount();
            // Rounds up to whole rows. For 7 items in 3 columns this gives 9, and one footer
            // brings getCount to 12.
            return (count + n - 1) / n * n;
        }

        @Override
        public int getCount() {
            return paddedDataCount() + footerViews.size() * columns();
        }

        @Override
        public Object getItem(int position) {
            return position < adapter.getCount() ? adapter.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < adapter.getCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public boolean isEnabled(int position) {
            // Blank padding cells are disabled, while the footer row's cells are enabled.
            return position < adapter.getCount() ? adapter.isEnabled(position) : position >= paddedDataCount();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public int getViewTypeCount() {
            // The extra type count leaves room beside the wrapped adapter's types.
            return adapter.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // IGNORE_ITEM_VIEW_TYPE keeps blanks and footers out of view recycling, so they are
            // never passed back as convertView for data cells.
            return position < adapter.getCount() ? adapter.getItemViewType(position) : IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty() && footerViews.isEmpty();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int count = adapter.getCount();
            if (position < count) {
                return adapter.getView(position, convertView, parent);
            }
            int padded = paddedDataCount();
            if (position < padded) {
                // 补齐格：与本行第一个数据格一样高，不可见。
                View blank = new View(parent.getContext());
                // getChildAt takes an index among on-screen children, hence the subtraction. If
                // the row's first cell is off screen, the result is null and the blank gets height
                // 0.
                int rowStart = position - position % columns();
                View first = rowStart < count ? parent.getChildAt(rowStart - getFirstVisiblePosition()) : null;
                blank.setMinimumHeight(first != null ? first.getHeight() : 0);
                blank.setVisibility(INVISIBLE);
                return blank;
            }
            // With 9 padded cells and 3 columns, position 10 is footer (10 - 9) / 3 = 0, in column
            // 1, so it becomes a blank.
            int footerIndex = (position - padded) / columns();
            View footer = footerViews.get(footerIndex);
            if ((position - padded) % columns() == 0) {
                // Returns the existing wrapper so the footer is not re-parented on every bind.
                if (footer.getParent() instanceof FullWidthLayout) {
                    return (View) footer.getParent();
                }
                // A view can have only one parent, so the footer is detached first.
                if (footer.getParent() != null) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                FullWidthLayout layout = new FullWidthLayout(parent.getContext());
                layout.addView(footer);
                return layout;
            }
            // 底部视图所在行的其余格子：与底部视图同高，不可见。
            View blank = new View(parent.getContext());
            blank.setMinimumHeight(footer.getHeight());
            blank.setVisibility(INVISIBLE);
            return blank;
        }
    }
}
