/*
 * Date helpers for grouping stats by local calendar day.
 */
package com.didi.speechsynthesizer.publicutility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** 统计记录按这个格式的日期归档 */
    public static final SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * 两个时间所在日期之间相隔的天数
     */
    public static int getDays(long startTime, long endTime) {
        try {
            // Formatting and then parsing drops the time of day, leaving local midnight of each
            // date.
            long start = sdfDate.parse(sdfDate.format(new Date(startTime))).getTime();
            long end = sdfDate.parse(sdfDate.format(new Date(endTime))).getTime();
            // Rounding absorbs 23- or 25-hour days at daylight-saving changes. 23:00 on one day to
            // 01:00 on the next gives 1.
            return (int) Math.round((end - start) / 86400000.0);
        } catch (ParseException e) {
            // The fallback counts whole elapsed 24-hour spans.
            return (int) ((endTime - startTime) / 86400000L);
        }
    }
}
