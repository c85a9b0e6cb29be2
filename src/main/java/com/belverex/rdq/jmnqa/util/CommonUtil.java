package com.belverex.rdq.jmnqa.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.belverex.rdq.jmnqa.BuildConfig;
import com.belverex.rdq.jmnqa.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates, labels and app facts used by every screen.
 * <p>
 * Every date returned is zero-padded "yyyy-MM-dd", so dates can be compared as strings and joined
 * without a separator (lockDay). Every date read may be padded or not ("2026-3-5"), and a day past
 * the month's end rolls over ("2026-2-31" is 3 March). A null, empty or malformed date throws
 * nothing: gaps are 0, dates "" and lists empty.
 */
public class CommonUtil {
    private static final String TAG = "CommonUtil";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private static final String[] MONTHS_EN = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final String[] WEEKS_EN = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private static final String[] WEEKS_ZH = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    // ---------------------------------------------------------------- dates

    /**
     * Days since 1970-01-01 of "y-M-d" (padded or not, lenient), or null when it is not a date.
     */
    private static Long toDay(String date) {
        if (date == null) {
            return null;
        }
        String[] parts = date.trim().split("-");
        if (parts.length != 3) {
            return null;
        }
        try {
            return toDay(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long toDay(int year, int month, int day) {
        Calendar calendar = new GregorianCalendar(UTC);
        calendar.clear();
        calendar.set(year, month - 1, day);
        return Math.floorDiv(calendar.getTimeInMillis(), DAY_MILLIS);
    }

    /**
     * {year, month (1-12), day} of a day count.
     */
    private static int[] fields(long day) {
        Calendar calendar = new GregorianCalendar(UTC);
        calendar.setTimeInMillis(day * DAY_MILLIS);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    private static String format(long day) {
        int[] f = fields(day);
        return String.format(Locale.US, "%04d-%02d-%02d", f[0], f[1], f[2]);
    }

    private static long today() {
        Calendar now = Calendar.getInstance();
        return toDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 0 for Sunday up to 6 for Saturday. 1970-01-01 was a Thursday.
     */
    private static int weekDay(long day) {
        return (int) Math.floorMod(day + 4, 7L);
    }

    /**
     * Calendar days from a to b: 1 when b is the day after a, negative when b is earlier.
     */
    public static int getGapCount(String a, String b) {
        Long from = toDay(a);
        Long to = toDay(b);
        if (from == null || to == null) {
            return 0;
        }
        return (int) (to - from);
    }

    /**
     * Calendar days from date to today: positive for a past date, negative for a future one.
     */
    public static int getGapCount(String date) {
        Long from = toDay(date);
        if (from == null) {
            return 0;
        }
        return (int) (today() - from);
    }

    /**
     * The date the given number of days after date (before it when negative).
     */
    public static String getDateAfter(String date, int days) {
        Long day = toDay(date);
        if (day == null) {
            return "";
        }
        return format(day + days);
    }

    /**
     * Every date from start to end, both included; empty when end is before start.
     */
    public static List<String> getDays(String start, String end) {
        List<String> days = new ArrayList<>();
        Long from = toDay(start);
        Long to = toDay(end);
        if (from == null || to == null) {
            return days;
        }
        for (long day = from; day <= to; day++) {
            days.add(format(day));
        }
        return days;
    }

    /**
     * The padded form of a date. A string that is not a date comes back as it is ("" for null).
     */
    public static String compleDate(String date) {
        Long day = toDay(date);
        if (day == null) {
            return date == null ? "" : date;
        }
        return format(day);
    }

    /**
     * The form SymptomBean rows are stored under, the padded one.
     */
    public static String transDate(String date) {
        return compleDate(date);
    }

    /**
     * Millis at the start of that day in the local time zone; 0 when it is not a date.
     */
    public static long getStringToDate(String date) {
        Long day = toDay(date);
        if (day == null) {
            return 0;
        }
        int[] f = fields(day);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(f[0], f[1] - 1, f[2]);
        return calendar.getTimeInMillis();
    }

    /**
     * The local day of a time in millis.
     */
    public static String getDateToString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /**
     * Compares two "yyyy-M" months: 0 the same, 1 when a is later, 2 when a is earlier.
     */
    public static int isDateOneBigger(String a, String b) {
        int first = toMonth(a);
        int second = toMonth(b);
        if (first == second) {
            return 0;
        }
        return first > second ? 1 : 2;
    }

    private static int toMonth(String yearMonth) {
        if (yearMonth == null) {
            return 0;
        }
        String[] parts = yearMonth.trim().split("-");
        try {
            return Integer.parseInt(parts[0].trim()) * 12 + Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * A pregnancy rate within base ± 2, always the same for the same date.
     */
    public static int getOvulationRate(String date, int base) {
        Long day = toDay(date);
        if (day == null) {
            return base;
        }
        return base - 2 + (int) Math.floorMod(day, 5L);
    }

    /**
     * The low pregnancy rate of a safe day, 2 to 8 by the weekday of the date.
     */
    public static int getWeek(String date) {
        Long day = toDay(date);
        if (day == null) {
            return 2;
        }
        return 2 + weekDay(day);
    }

    // ---------------------------------------------------------------- labels

    /**
     * The language the labels are written in: "zh" for Chinese, otherwise an English label.
     */
    public static String localeLanguage() {
        return Locale.getDefault().getLanguage();
    }

    private static boolean isZh() {
        return "zh".equals(localeLanguage());
    }

    /**
     * Date cell text: "5日", or "5th".
     */
    public static String transDay(String date) {
        Long day = toDay(date);
        if (day == null) {
            return "";
        }
        int d = fields(day)[2];
        if (isZh()) {
            return d + "日";
        }
        String suffix = "th";
        if (d < 11 || d > 13) {
            if (d % 10 == 1) {
                suffix = "st";
            } else if (d % 10 == 2) {
                suffix = "nd";
            } else if (d % 10 == 3) {
                suffix = "rd";
            }
        }
        return d + suffix;
    }

    /**
     * Month label: "3月", or "Mar".
     */
    public static String transMonthToEnglish(String date) {
        Long day = toDay(date);
        if (day == null) {
            return "";
        }
        int month = fields(day)[1];
        return isZh() ? month + "月" : MONTHS_EN[month - 1];
    }

    /**
     * Title of a "yyyy-M" month: "2026年3月", or "Mar 2026".
     */
    public static String transMonthOfYearToEnglish(String yearMonth) {
        int months = toMonth(yearMonth);
        if (months == 0) {
            return "";
        }
        int year = (months - 1) / 12;
        int month = (months - 1) % 12 + 1;
        return isZh() ? year + "年" + month + "月" : MONTHS_EN[month - 1] + " " + year;
    }

    /**
     * Title of a day record: "3月5日", or "Mar 5".
     */
    public static String transRecordTitleDayToEnglish(String date) {
        Long day = toDay(date);
        if (day == null) {
            return "";
        }
        int[] f = fields(day);
        return isZh() ? f[1] + "月" + f[2] + "日" : MONTHS_EN[f[1] - 1] + " " + f[2];
    }

    /**
     * A stored day as text: "今天" or "Today" for today, otherwise the full date.
     */
    public static String transTodayToEnglish(String date) {
        Long day = toDay(date);
        if (day == null) {
            return "";
        }
        if (day == today()) {
            return isZh() ? "今天" : "Today";
        }
        int[] f = fields(day);
        return getDate(f[0], f[1], f[2]);
    }

    /**
     * Display date: "2026年3月5日", or "Mar 5, 2026". getXQ reads it back.
     */
    public static String getDate(int year, int month, int day) {
        int[] f = fields(toDay(year, month, day));
        return isZh() ? f[0] + "年" + f[1] + "月" + f[2] + "日" : MONTHS_EN[f[1] - 1] + " " + f[2] + ", " + f[0];
    }

    /**
     * Weekday of a date in the getDate form (or "y-M-d"): "星期四", or "Thursday".
     */
    public static String getXQ(String date) {
        if (date == null) {
            return "";
        }
        List<Integer> numbers = new ArrayList<>();
        Matcher matcher = Pattern.compile("\\d+").matcher(date);
        while (matcher.find()) {
            numbers.add(Integer.parseInt(matcher.group()));
        }
        long day;
        if (numbers.size() == 3) {
            day = toDay(numbers.get(0), numbers.get(1), numbers.get(2));
        } else if (numbers.size() == 2) {
            int month = 0;
            for (int i = 0; i < MONTHS_EN.length; i++) {
                if (date.trim().startsWith(MONTHS_EN[i])) {
                    month = i + 1;
                }
            }
            if (month == 0) {
                return "";
            }
            day = toDay(numbers.get(1), month, numbers.get(0));
        } else {
            return "";
        }
        return isZh() ? WEEKS_ZH[weekDay(day)] : WEEKS_EN[weekDay(day)];
    }

    // ---------------------------------------------------------------- ads and pro

    /**
     * Whether ads and the offers tied to them show. Cleared after a purchase.
     */
    public static boolean isShowAd() {
        return AppConstant.isAdShow;
    }

    /**
     * True on the day a reward video gave a free day ("freeDay").
     */
    public static boolean isDayPro() {
        return getDateToString(System.currentTimeMillis()).equals(PreferenceUtil.getString("freeDay", ""));
    }

    /**
     * False once the pro tip has been shown today ("proTip").
     */
    public static boolean isShowProTip() {
        return !getDateToString(System.currentTimeMillis()).equals(PreferenceUtil.getString("proTip", ""));
    }

    // ---------------------------------------------------------------- analytics

    /**
     * Records an event. No analytics service is named here, so it goes to the log.
     */
    public static void mobclickAnalytics(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    /**
     * Records a conversion event. No analytics service is named here, so it goes to the log.
     */
    public static void tencentAnalytics(Context context, String eventId) {
        Log.i(TAG, "action " + eventId);
    }

    // ---------------------------------------------------------------- app facts

    public static int getAppIcon() {
        return R.mipmap.ic_launcher;
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (name != null) {
                return name;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info", e);
        }
        return BuildConfig.VERSION_NAME;
    }

    public static String getAppCompany() {
        return "Belverex";
    }

    public static String getEmail() {
        return "feedback@service.example";
    }
}
