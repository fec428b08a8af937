/*
 * Static helpers converting between timestamps, Date objects and display strings. Every
 * SimpleDateFormat is built per call in the device's default time zone. The helpers differ in
 * units: some take seconds and others milliseconds, as noted per method.
 */
package com.rensaren.businessapp.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatUtils {

    //格式化当前年月日时分秒
    public static String formatCurrentTime(long CurrentTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // The input is seconds; multiplying by 1000 gives the milliseconds Date expects.
        return sdf.format(new Date(CurrentTime * 1000));
    }

    public static String formatEEEE(long currentTime)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        // Takes milliseconds and returns the full weekday name in the default locale.
        return sdf.format(new Date(currentTime));
    }

    public static String formatCurrentTime1(String CurrentTime) {
        SimpleDateFormat new_format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

        String local_date = null;
        try {
            // Parses the 年/月/日 form and rewrites it dash-separated; on a parse failure the trace
            // is printed and null is returned.
            Date date = sdf.parse(CurrentTime);

            local_date = new_format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return local_date;
    }

    @SuppressLint("SimpleDateFormat")
    public static String timeStampToTime(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // Subtracting the default zone's raw offset cancels the shift that format applies, so
        // outside daylight saving this prints the UTC hour and minute of a seconds timestamp.
        long OffsetTime = timeStamp - TimeZone.getDefault().getRawOffset() / 1000;//时间戳转换
        String date = sdf.format(OffsetTime * 1000);
        return date;
    }


    //时间
    public static String timeStampToStr(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(" HH:mm:ss");
        // Takes milliseconds; the pattern's leading space appears in the output.
        String date = sdf.format(timeStamp);
        return date;
    }


    public static String formatLongToTimeStr(int l) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        second = l;
        // Splits seconds into h:m:s. For example, 3725 becomes minute 62 and second 5, then hour 1
        // and minute 2, giving 01:02:05; hours over 99 print in full.
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (getTwoLength(hour) + ":" + getTwoLength(minute) + ":" + getTwoLength(second));
    }

    private static String getTwoLength(final int data) {
        if (data < 10) {
            return "0" + data;
        } else {
            return "" + data;
        }
    }

    public static String time2HHss(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        String data = simpleDateFormat.format(time);
        return data;
    }

    /**
     * 在基准日期后几秒钟
     *
     * @param baseDate 基准日期
     * @param seconds  在基准日期几秒后
     */
    public static Date getDateAfterSeconds(Date baseDate, Integer seconds) {
        Date nextDate = new Date();
        // 1000L keeps the multiplication in long, so large second counts don't overflow int.
        nextDate.setTime(baseDate.getTime() + seconds * 1000L);
        return nextDate;
    }

    /**
     * 秒 转成 date对象
     */
    public static Date convertSeconds2Date(int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000l);
        return calendar.getTime();
    }

    /**
     * 根据格式格式化时间
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * 通过秒数计算剩余的时间，为空或不大于0时返回空串
     */
    public static String formatTime(Long ms) {
        String s;
        // The value is treated as seconds: 90061 gives day 1, hour 1, minute 1, second 1, and any
        // leftover second rounds the minute up, so the result is 1天1小时2分钟. Zero days or hours are
        // left out but minutes always appear, so 3600 gives 1小时0分钟.
        if (ms != null && ms > 0) {
            Integer mi = 60;
            Integer hh = mi * 60;
            Integer dd = hh * 24;

            Long day = ms / dd;
            Long hour = (ms - day * dd) / hh;
            Long minute = (ms - day * dd - hour * hh) / mi;
            Long second = ms - day * dd - hour * hh - minute * mi;
            StringBuffer sb = new StringBuffer();
            if (day != 0) {
                sb.append(day).append("天");
            }
            if (hour != 0) {
                sb.append(hour).append("小时");
            }
            if (second > 0) {
                minute = minute + 1;
            }
            sb.append(minute).append("分钟");
            s = sb.toString();
        } else {
            s = "";
        }
        return s;
    }
}
