/*
 * Builds a bottom-anchored dialog in code: a button bar above five NumberPicker wheels for year,
 * month, day, hour and minute. The constructor parses the start and end bounds into two Calendars.
 * show must run before the dialog appears: it sets each wheel to its widest range, places the
 * selection, then calls updateRanges. updateRanges narrows each wheel by cascading from year down
 * to minute, and runs again whenever an upper wheel changes. Confirm reads all five wheels,
 * formats them and passes the string to the handler.
 */
package com.evteto.changmao.chebangyang.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期时间选择器：年、月、日（可选时、分）几列滚轮，可选范围为构造时给的起止时间
 * （格式 yyyy-MM-dd HH:mm）。点"确定"把选中的时间按 yyyy-MM-dd HH:mm 交给 ResultHandler.handle。
 */
public class CustomDatePicker {

    /**
     * 选中时间的回调，time 格式为 yyyy-MM-dd HH:mm。
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private final ResultHandler handler;
    /**
     * Lower and upper bounds, fixed at construction. Every range check in show and updateRanges
     * compares against these two.
     */
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        // parse never fails; an unreadable or null bound becomes the current time.
        startCalendar.setTime(parse(startDate).getTime());
        endCalendar.setTime(parse(endDate).getTime());

        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton(context, "取消", 0xFF999999);
        TextView title = barButton(context, "选择时间", 0xFF333333);
        TextView confirm = barButton(context, "确定", 0xFFD61A1A);
        // Weights 1:2:1 give the title twice the width of each side button, all 46 dp tall.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, (int) (46 * density), 1));
        bar.addView(title, new LinearLayout.LayoutParams(0, (int) (46 * density), 2));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, (int) (46 * density), 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        // Wheels are added left to right in this order, so this sequence is the on-screen column
        // order.
        year = picker(context, wheels);
        month = picker(context, wheels);
        day = picker(context, wheels);
        hour = picker(context, wheels);
        minute = picker(context, wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Minute has no listener because no other wheel's range depends on it.
        NumberPicker.OnValueChangeListener rangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        year.setOnValueChangedListener(rangeListener);
        month.setOnValueChangedListener(rangeListener);
        day.setOnValueChangedListener(rangeListener);
        hour.setOnValueChangedListener(rangeListener);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fixed locale keeps the digits ASCII whatever the device locale is. Hidden hour
                // and minute wheels are still read here.
                String time = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year.getValue(),
                        month.getValue(), day.getValue(), hour.getValue(), minute.getValue());
                handler.handle(time);
                dialog.dismiss();
            }
        });
    }

    /**
     * 打开选择器并定位到 time（yyyy-MM-dd 或 yyyy-MM-dd HH:mm），超出范围时取最近的端点。
     */
    public void show(String time) {
        // Clamps to the bounds first. With bounds 2020-03-15 08:30 and 2021-06-10 18:00, an input
        // of "2019-01-01" selects 2020-03-15 08:30.
        Calendar selected = parse(time);
        if (selected.before(startCalendar)) {
            selected = (Calendar) startCalendar.clone();
        } else if (selected.after(endCalendar)) {
            selected = (Calendar) endCalendar.clone();
        }
        year.setMinValue(startCalendar.get(Calendar.YEAR));
        year.setMaxValue(endCalendar.get(Calendar.YEAR));
        year.setValue(selected.get(Calendar.YEAR));
        // Each wheel gets its full range before setValue, because NumberPicker clamps a value into
        // its current range. Without this, a narrow range left by an earlier show would distort
        // the new selection.
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(selected.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        day.setMaxValue(31);
        day.setValue(selected.get(Calendar.DAY_OF_MONTH));
        hour.setMinValue(0);
        hour.setMaxValue(23);
        hour.setValue(selected.get(Calendar.HOUR_OF_DAY));
        minute.setMinValue(0);
        minute.setMaxValue(59);
        minute.setValue(selected.get(Calendar.MINUTE));
        // Narrows the full ranges. With the example above: month 3–12, day 15–31, hour 8–23,
        // minute 30–59.
        updateRanges();
        dialog.show();
    }

    /**
     * false 时只选年月日，时分不显示（回调里时分为选择器打开时的值）。
     */
    public void showSpecificTime(boolean show) {
        // GONE also removes the columns from the layout, so the remaining wheels share the width.
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否允许滚轮首尾循环。
     */
    public void setIsLoop(boolean isLoop) {
        // limit saves and reapplies this flag, so the choice survives every range change.
        year.setWrapSelectorWheel(isLoop);
        month.setWrapSelectorWheel(isLoop);
        day.setWrapSelectorWheel(isLoop);
        hour.setWrapSelectorWheel(isLoop);
        minute.setWrapSelectorWheel(isLoop);
    }

    /**
     * 按已选的年月日把各列限制在起止时间之内，日数按当月天数。
     */
    private void updateRanges() {
        // Each bound applies only while every higher wheel sits on the same boundary. For example,
        // the start day matters only when both the start year and the start month are selected.
        int y = year.getValue();
        boolean startYear = y == startCalendar.get(Calendar.YEAR);
        boolean endYear = y == endCalendar.get(Calendar.YEAR);
        limit(month, startYear ? startCalendar.get(Calendar.MONTH) + 1 : 1,
                endYear ? endCalendar.get(Calendar.MONTH) + 1 : 12);

        // Read after limit has run, so m is already inside the allowed month range.
        int m = month.getValue();
        boolean startMonth = startYear && m == startCalendar.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && m == endCalendar.get(Calendar.MONTH) + 1;
        Calendar c = Calendar.getInstance();
        // clear drops the current time's other fields, so only year and month decide the day
        // count. For February 2024, getActualMaximum gives 29.
        c.clear();
        c.set(y, m - 1, 1);
        limit(day, startMonth ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? endCalendar.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH));

        int d = day.getValue();
        boolean startDay = startMonth && d == startCalendar.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && d == endCalendar.get(Calendar.DAY_OF_MONTH);
        limit(hour, startDay ? startCalendar.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? endCalendar.get(Calendar.HOUR_OF_DAY) : 23);

        int h = hour.getValue();
        boolean startHour = startDay && h == startCalendar.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && h == endCalendar.get(Calendar.HOUR_OF_DAY);
        limit(minute, startHour ? startCalendar.get(Calendar.MINUTE) : 0,
                endHour ? endCalendar.get(Calendar.MINUTE) : 59);
    }

    /**
     * Keeps the current value and clamps it into the new range. For example, day 31 becomes 28
     * when the month changes to February 2023.
     */
    private static void limit(NumberPicker picker, int min, int max) {
        int value = picker.getValue();
        boolean wrap = picker.getWrapSelectorWheel();
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(wrap);
    }

    private static NumberPicker picker(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the picker's inner text field, so tapping a wheel does not open the soft
        // keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        parent.addView(picker, params);
        return picker;
    }

    private static TextView barButton(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    /**
     * 解析 yyyy-MM-dd HH:mm 或 yyyy-MM-dd；解析不了时取当前时间。
     */
    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        // The longer pattern is tried first. DateFormat.parse(String) accepts a matching prefix,
        // so trying "yyyy-MM-dd" first would silently drop the time from a full string.
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over rather than
        // fail.
        String[] patterns = {"yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(time));
                return calendar;
            } catch (ParseException | NullPointerException e) {
                // 换下一种格式
            }
        }
        // Neither pattern matched, so the value from Calendar.getInstance() is returned.
        return calendar;
    }
}
