/*
 * Turns epoch timestamps and second counts into Chinese or numeric display strings in the device's
 * default time zone through Calendar and SimpleDateFormat. Callers must watch the unit: both
 * timeFormat methods and formatDayMonth take seconds and multiply by 1000, while
 * getTimeString(long, int), getHourNum and getWeekDay take milliseconds. The count helpers cast
 * their long input to int and do plain arithmetic with no calendar at all.
 */
package com.evnevan.restart.app.business.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间处理类
 */
public class TimeUtil {
    /**
     * Same value as the 1007 case in getTimeString, which gives hour and padded minute only.
     */
    public static final int HM = 1007;
    public static String yyyy_MM_dd = "yyyy-MM-dd";
    public static String yyyy_MM_dd_date = "yyyy年MM月dd日";
    public static String Y_M_D_H_M = "yyyy年MM月dd日 HH时mm分";
    public static String yyyy_MM_dd_HH_mm="yyyy-MM-dd HH:mm";
    public static String yyyy_MM_dd_HH_mm_ss="yyyy-MM-dd HH:mm:ss";

    /**
     * 生成时间字符串 到 月
     */
    public static String timeFormat(long times) {
        Calendar calendar = Calendar.getInstance();
        // Scales seconds to milliseconds before Calendar reads the year and month; the month field
        // is zero-based, hence the +1 below.
        Date date = new Date(times * 1000);
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        StringBuilder timeStr = new StringBuilder();
        timeStr.append(year + "年").append(month + "月");
        return timeStr.toString();
    }

    /**
     * Flag codes for getTimeString; its switch matches these numbers as literals, so changing a
     * value here detaches it from its case.
     */
    public static int Y = 1000;
    public static int M = 1001;
    public static int D = 1002;
    public static int H = 1003;
    public static int MIN = 1004;
    public static int MDHM = 1005;
    public static int MD_H_M = 1006;


    /**
     * 通过flag参数控制返回时间的粒度
     */
    public static String getTimeString(long times, int flag) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(times);
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        StringBuilder timeStr = new StringBuilder();
        // An unknown flag matches no case and returns an empty string.
        switch (flag) {
            case 1000:
                timeStr.append(year + "年");
                break;
            case 1001:

                timeStr.append(year + "年").append(month + "月");
                break;
            case 1002:
                timeStr.append(year + "年").append(month + "月").append(day + "日");
                break;
            case 1003:
                timeStr.append(year + "年").append(month + "月").append(day + "日").append(hours + "时");
                break;
            case 1004:
                timeStr.append(year + "年").append(month + "月").append(day + "日").append(hours + "时").append(minute +
                        "分");
                break;
            case 1005:
                timeStr.append(month + "月").append(day + "日").append(hours + "时").append(minute + "分");
                break;
            case 1006:
                // Only the minute is zero-padded: 3 March at 09:05 gives "3月3日 9:05".
                timeStr.append(month + "月").append(day + "日 ").append(hours + ":")
                        .append(minute > 9 ? minute : "0" + minute);
                break;
            case 1007:
                timeStr.append(hours + ":")
                        .append(minute > 9 ? minute : "0" + minute);
                break;
        }
        return timeStr.toString();
    }


    /**
     * 显示 时间单位 小时
     */
    public static int getHourNum(long times) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(times);
        calendar.setTime(date);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        return hours;
    }


    public static final String[] WEEKDAY = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getWeekDay(long times) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(times);
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEKDAY
        // starting at 星期日.
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return WEEKDAY[weekDay];
    }


    public static String formatDayMonth(long times) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(times * 1000);
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        StringBuilder timeStr = new StringBuilder();
        return timeStr
                .append(month + "月")
                .append(day + "日")
                .toString();
    }

    /**
     * 生成时间字符串 ***格式
     *
     * @param format ---例如给定的时间格式yyyy-MM-dd时间字符串格式 yyyy年MM月dd日 HH时mm分
     */
    public static String timeFormat(long times, String format) {
        // A new SimpleDateFormat per call, built with the default locale, means no instance is
        // shared across threads, which that class does not support.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(times * 1000));
    }

    /**
     * 倒计时 mm:ss
     */
    public static String countTime(long ss) {
        int s = (int) ss;
        // 125 seconds gives m=2, S=5 and "02:05"; minutes above 99 print in full.
        int m = s / 60;
        int S = s % 60;
        String se = S >= 10 ? "" + S : "0" + S;
        String mi = m >= 10 ? "" + m : "0" + m;
        return mi + ":" + se;

    }

    /**
     * 倒计时45分钟
     */
    public static String countTimeZ(long ss) {
        int s = (int) ss;
        // The input is split by 60 into hour and minute, so it is read as a minute count: 125
        // gives "2小时5分钟" and 45 gives "45分钟".
        int m = s % 60;
        int h = s / 60;
        String str1 = h > 0 ? h + "小时" : "";
        return str1 +
                m + "分钟";
    }

    /**
     * 秒数格式化为 天时分(秒)
     */
    public static String countTimeFull(long ss, boolean second) {
        // Peels off seconds, minutes and hours by successive division: 90061 gives 1秒, then 1501
        // gives 1分, then 25 gives 1时 and 1天, so "1天1时1分1秒".
        int s = (int) ss;
        String se = s % 60 + "秒";//秒数
        s /= 60;
        String m = s % 60 + "分";//分钟数
        s /= 60;
        String h = s % 24 + "时";//小时数
        String d = s / 24 > 0 ? s / 24 + "天" : "";//天数

        return d + h + m + (second ? se : "");
    }

    public static int secondsToMin(int second) {
        // Rounds any partial minute up: 61 gives 2, 120 gives 2, 0 gives 0.
        return second / 60 + (second % 60 == 0 ? 0 : 1);//实际时间： x分x秒　目前只保留分钟──显示需要增加1分
    }


    /**
     * 将时间转换成毫秒值
     */
    public static long getTimeMills(String time, String type) {
        SimpleDateFormat format = new SimpleDateFormat(type);
        Date date = new Date();
        try {
            // When parsing fails the preset new Date() stands, so the result is the current time
            // rather than an error.
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String getTimeString(int second){
        // Seconds within the minute are dropped: 3725 gives hour 1 and minute 62 % 60 = 2, printed
        // as "01:02".
        int hour = second / 3600;
        int minute = second / 60 % 60;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(hour > 9 ? hour : "0" + hour).append(":");
        stringBuilder.append(minute > 9 ? minute : "0" + minute);
        return stringBuilder.toString();
    }

}
