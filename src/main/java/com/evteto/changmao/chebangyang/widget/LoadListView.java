/*
 * ListView that pages its data. It keeps a footer row that shows a spinner with a loading message
 * or a no-more-data message. Scroll callbacks record the last visible position and total count.
 * When the end is reached, loadNextPage shows the loading row and calls onLoad once. It will not
 * call again until loadComplete, loadOver or loadRefrash resets the loading state. onScroll also
 * reports to the listener whenever the list starts or stops being scrolled to its very top.
 */
package com.evteto.changmao.chebangyang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 分页加载的 ListView：滚到最后一条时显示"正在加载..."并回调 onLoad() 请求下一页；
 * loadComplete() 结束本次加载，loadOver() 表示已是最后一页（显示"没有更多数据了"，不再回调），
 * loadRefrash() 在下拉刷新时恢复分页。列表在顶部时回调 onRefreshLayout(true)，让页面只在顶部允许下拉刷新。
 */
public class LoadListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * 页面实现的分页接口。
     */
    public interface IloadInterface {
        /**
         * 滚到底部，请求下一页。
         */
        void onLoad();

        /**
         * 列表是否停在顶部，true 时可以开始下拉刷新。
         */
        void onRefreshLayout(boolean isScroll);
    }

    private IloadInterface iloadInterface;
    /**
     * The inner row is shown or hidden inside an always-present wrapper, so the footer item stays
     * in the adapter and simply collapses when hidden.
     */
    private LinearLayout footer;
    private ProgressBar footerProgress;
    private TextView footerText;

    private boolean isLoading = false;
    private boolean isOver = false;
    /**
     * Written in onScroll and read in onScrollStateChanged, so the idle check uses the last scroll
     * position.
     */
    private int totalItemCount;
    private int lastVisibleItem;
    /**
     * Starts true, so the first report is sent when the list leaves the top.
     */
    private boolean atTop = true;

    public LoadListView(Context context) {
        super(context);
        initView(context);
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout footerView = new LinearLayout(context);
        footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(footerProgress);
        footerText = new TextView(context);
        footerText.setTextColor(0xFF999999);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        footerText.setPadding(padding, 0, 0, 0);
        footer.addView(footerText);
        footerView.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setVisibility(View.GONE);
        // The footer is added with isSelectable false, so it can't be selected or clicked as an
        // item.
        addFooterView(footerView, null, false);
        setOnScrollListener(this);
    }

    public void setInterface(IloadInterface iloadInterface) {
        this.iloadInterface = iloadInterface;
    }

    /**
     * 本页数据已到，结束"正在加载"。
     */
    public void loadComplete() {
        isLoading = false;
        // After loadOver the footer keeps showing the no-more-data message.
        if (!isOver) {
            footer.setVisibility(View.GONE);
        }
    }

    /**
     * 最后一页已到，不再请求下一页。
     */
    public void loadOver() {
        isLoading = false;
        isOver = true;
        footerProgress.setVisibility(View.GONE);
        footerText.setText("没有更多数据了");
        footer.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新后从第一页重新开始分页。
     */
    public void loadRefrash() {
        isLoading = false;
        isOver = false;
        footer.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // lastVisibleItem equals the total only when the footer row is on screen.
        if (scrollState == SCROLL_STATE_IDLE && lastVisibleItem == totalItemCount) {
            loadNextPage();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        // At the top means the first item is visible and its top edge is not above the top
        // padding.
        boolean top = firstVisibleItem == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
        // Reports only on changes, not on every scroll event.
        if (top != atTop) {
            atTop = top;
            if (iloadInterface != null) {
                iloadInterface.onRefreshLayout(top);
            }
        }
        // 已经往下滚过并露出了最后一条（含底部的加载行）时也加载下一页。
        if (firstVisibleItem > 0 && visibleItemCount > 0 && lastVisibleItem == totalItemCount) {
            loadNextPage();
        }
    }

    /**
     * The count check covers headers and footer, so a list holding only its footer row does not
     * request a page before the first page has arrived.
     */
    private void loadNextPage() {
        // 没有数据（首页还没到）时不翻页。
        if (isLoading || isOver || iloadInterface == null
                || getAdapter() == null || getAdapter().getCount() <= getHeaderViewsCount() + getFooterViewsCount()) {
            return;
        }
        // Set before onLoad, so repeated scroll events during the request are ignored.
        isLoading = true;
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText("正在加载...");
        footer.setVisibility(View.VISIBLE);
        iloadInterface.onLoad();
    }
}
