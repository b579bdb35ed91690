/*
 * Lays out a list row as content followed by menu children placed side by side, and reveals the
 * menu by scrolling the row horizontally. The nested OnSwipeItemTouchListener is added to a
 * RecyclerView and finds the SwipeItemLayout under the finger on down. It takes the gesture once
 * the move is mostly horizontal and past touch slop, and drags the row while the finger moves. On
 * release it opens or closes the row by the half-width rule. openItem remembers one open row,
 * which is closed when another row is pressed or when that row is tapped.
 */
package com.evteto.changmao.chebangyang.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑露出菜单的列表行：第一个子 View 是行内容（占满整行），其后的子 View 是菜单（如"删除"按钮），
 * 依次排在内容右边。向左滑超过菜单一半宽度松手即展开，否则收回。
 * 滑动手势由加在 RecyclerView 上的 OnSwipeItemTouchListener 分给手指下的那一行；同一时间只展开一行。
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content is measured at exactly the row width so it fills the row, and its height
            // becomes the row height.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
            // When the parent gives no width, the row takes the content's own measured width.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        // Menus are forced to the content's height so their buttons fill the row vertically.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // A positive layout width is used exactly; any other value, such as MATCH_PARENT or
            // WRAP_CONTENT, lets the menu measure its own width.
            int menuWidthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content spans the row and each menu follows to its right, outside the visible
            // area. A 1080px row with a 200px menu puts the menu at 1080-1280.
            int width = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(left, 0, left + width, height);
            left += width;
        }
    }

    /**
     * 菜单总宽度，即最多能向左滑多远。
     */
    int getMenuWidth() {
        // Sums the laid-out widths of every child after the first, so it is 0 before layout or
        // when there is no menu.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getWidth();
        }
        return width;
    }

    void moveTo(int x) {
        // Scroll is clamped to 0 through the menu width: 0 shows only the content, and the full
        // width shows the whole menu.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
    }

    void open() {
        moveTo(getMenuWidth());
    }

    void close() {
        moveTo(0);
    }

    /**
     * 加在 RecyclerView 上：把横向滑动交给手指下的 SwipeItemLayout，按下别处时收起已展开的行。
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Distance in pixels that a move must exceed before it counts as a swipe.
         */
        private final int touchSlop;
        private SwipeItemLayout touchItem;
        /**
         * The row currently left open, if any; only one row is tracked.
         */
        private SwipeItemLayout openItem;
        private float downX;
        private float downY;
        /**
         * The touched row's scroll at down, so dragging an already open row continues from where
         * it stands.
         */
        private int startScroll;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    touchItem = findItem(rv, e.getX(), e.getY());
                    // Returning true intercepts the rest of this gesture. onTouchEvent then sees
                    // touchItem as null and dragging as false, so it does nothing, and the tap
                    // reaches no row.
                    if (openItem != null && openItem != touchItem) {
                        // 按在别的行上：收起已展开的行，这次按下不再往下传。
                        openItem.close();
                        openItem = null;
                        touchItem = null;
                        return true;
                    }
                    startScroll = touchItem == null ? 0 : touchItem.getScrollX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (touchItem == null) {
                        return false;
                    }
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // Only a mostly horizontal move past slop claims the gesture; vertical moves
                    // stay with the RecyclerView's scrolling.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        // Stops the RecyclerView's parents from taking over the horizontal drag.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                    if (touchItem != null && touchItem == openItem) {
                        // 点了展开行（如菜单里的"删除"）：先让点击生效，再收起这一行。
                        final SwipeItemLayout item = touchItem;
                        // Closing is posted so the click on the open row or its menu is handled
                        // before the row scrolls back.
                        item.post(new Runnable() {
                            @Override
                            public void run() {
                                item.close();
                            }
                        });
                        openItem = null;
                    }
                    touchItem = null;
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (dragging && touchItem != null) {
                        // Moving the finger left increases scroll: from startScroll 0, a finger
                        // 150px left of downX gives scroll 150, which moveTo then clamps.
                        touchItem.moveTo(startScroll + (int) (downX - e.getX()));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && touchItem != null) {
                        // Showing more than half the menu opens it fully. With a 200px menu,
                        // scroll 101 opens and 100 closes.
                        if (touchItem.getScrollX() > touchItem.getMenuWidth() / 2) {
                            touchItem.open();
                            openItem = touchItem;
                        } else {
                            touchItem.close();
                            if (openItem == touchItem) {
                                openItem = null;
                            }
                        }
                    }
                    dragging = false;
                    touchItem = null;
                    break;
                default:
                    break;
            }
        }

        /**
         * Left empty, since this listener keeps no interception state to reset.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * Returns either the RecyclerView child itself or its first direct child of this type.
         * Views nested deeper are not searched.
         */
        private static SwipeItemLayout findItem(RecyclerView rv, float x, float y) {
            View child = rv.findChildViewUnder(x, y);
            if (child == null) {
                return null;
            }
            if (child instanceof SwipeItemLayout) {
                return (SwipeItemLayout) child;
            }
            if (child instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) child;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof SwipeItemLayout) {
                        return (SwipeItemLayout) group.getChildAt(i);
                    }
                }
            }
            return null;
        }
    }
}
