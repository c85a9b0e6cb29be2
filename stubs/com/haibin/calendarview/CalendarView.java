/*
 * Stand-in for the calendar library's CalendarView: a small working replacement written from this
 * app's calls. It draws one month as a grid of 7 equal rows (row 0: weekday names, rows 1-6: the
 * weeks, Sunday first) and 7 equal columns; each day with a scheme gets a filled circle in its
 * scheme colour, the selected day a ring and today a bold number with a dot. A horizontal swipe
 * turns the month (onMonthChange), a tap on a day selects it (onCalendarSelect(day, true)), a day
 * outside setRange goes to onCalendarOutOfRange, and days before setNotSelectDate are not selected.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int DISABLED_COLOR = 0xFFBBBBBB;
    private static final int WEEK_COLOR = 0xFF999999;
    private static final int TODAY_COLOR = 0xFF2F80ED;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;

    private Map<String, Calendar> schemes = new HashMap<>();
    private int shownYear;
    private int shownMonth;
    /** Days are compared as yyyyMMdd numbers. */
    private int selectedKey;
    private int minKey = 19000101;
    private int maxKey = 20991231;
    private int notSelectKey;

    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthListener;

    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        selectedKey = todayKey();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /** Marks, keyed by Calendar.toString(); replaces the previous ones. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map == null ? new HashMap<>() : new HashMap<>(map);
        invalidate();
    }

    /** Days before this "y-m-d" date (padded or not) cannot be selected; null or "" lifts it. */
    public void setNotSelectDate(String date) {
        if (date == null || date.isEmpty()) {
            notSelectKey = 0;
        } else {
            String[] parts = date.split("-");
            notSelectKey = key(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        }
        invalidate();
    }

    /** Bounds the reachable months; a tap on a day outside goes to onCalendarOutOfRange. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = key(minYear, minMonth, minDay);
        maxKey = key(maxYear, maxMonth, maxDay);
        invalidate();
    }

    /** Shows the day's month and selects the day, reporting it with isClick false. */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        select(dayOf(year, month, day), false);
    }

    /** Today's year. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(48 * density) * 7 : MeasureSpec.getSize(widthMeasureSpec);
        int row = Math.min(width / 7, Math.round(44 * density));
        setMeasuredDimension(width, resolveSize(row * 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float rowH = getHeight() / 7f;
        float radius = Math.min(cellW, rowH) * 0.42f;
        textPaint.setTextSize(Math.min(cellW, rowH) * 0.36f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;

        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(WEEK_COLOR);
        for (int col = 0; col < 7; col++) {
            canvas.drawText(weekdays[col + 1], (col + 0.5f) * cellW, rowH / 2 + baseline, textPaint);
        }

        int offset = firstWeekday();
        int today = todayKey();
        for (int day = 1; day <= daysInMonth(); day++) {
            int index = offset + day - 1;
            float cx = (index % 7 + 0.5f) * cellW;
            float cy = (index / 7 + 1.5f) * rowH;
            int key = key(shownYear, shownMonth, day);
            Calendar scheme = schemes.get(dayOf(shownYear, shownMonth, day).toString());
            if (scheme != null) {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, circlePaint);
            }
            if (key == selectedKey) {
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setStrokeWidth(2 * density);
                circlePaint.setColor(TEXT_COLOR);
                canvas.drawCircle(cx, cy, radius, circlePaint);
            }
            int color;
            if (scheme != null) {
                color = Color.WHITE;
            } else if (key < minKey || key > maxKey || key < notSelectKey) {
                color = DISABLED_COLOR;
            } else {
                color = key == today ? TODAY_COLOR : TEXT_COLOR;
            }
            textPaint.setColor(color);
            textPaint.setTypeface(key == today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(day), cx, cy + baseline, textPaint);
            if (key == today) {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(color);
                canvas.drawCircle(cx, cy + radius * 0.65f, 2 * density, circlePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dx) >= 48 * density && Math.abs(dx) > Math.abs(dy)) {
                    turnMonth(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                    tapAt(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void tapAt(float x, float y) {
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) (y / (getHeight() / 7f));
        if (col < 0 || col > 6 || row < 1 || row > 6) {
            return;
        }
        int day = (row - 1) * 7 + col - firstWeekday() + 1;
        if (day < 1 || day > daysInMonth()) {
            return;
        }
        Calendar calendar = dayOf(shownYear, shownMonth, day);
        int key = key(shownYear, shownMonth, day);
        if (key < minKey || key > maxKey) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (key < notSelectKey) {
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        select(calendar, true);
    }

    private void turnMonth(int delta) {
        int months = shownYear * 12 + shownMonth - 1 + delta;
        int year = months / 12;
        int month = months % 12 + 1;
        if (year * 100 + month < minKey / 100 || year * 100 + month > maxKey / 100) {
            return;
        }
        showMonth(year, month);
    }

    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) {
            return;
        }
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
        if (yearChanged && yearListener != null) {
            yearListener.onYearChange(year);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selectedKey = key(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /** The day with the scheme, colour and sign set for it by setSchemeDate, if any. */
    private Calendar dayOf(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar scheme = schemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
            calendar.setSign(scheme.isSign());
        }
        return calendar;
    }

    /** Column (0 = Sunday) of the shown month's first day. */
    private int firstWeekday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int todayKey() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return key(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }
}
