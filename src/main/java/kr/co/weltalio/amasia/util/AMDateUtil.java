package kr.co.weltalio.amasia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers over the server's "yyyy-MM-dd HH:mm:ss" time strings. The pattern getters give
 * the display patterns the screens use.
 */
public class AMDateUtil {

    /** The format of every time the server sends. */
    public static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String yyMMdd() { return "yy.MM.dd"; }
    public static String yyMd() { return "yy.M.d"; }
    public static String ahmm() { return "a h:mm"; }
    public static String yyyyMdE() { return "yyyy.M.d (E)"; }
    public static String yyyyMdE_ahmm() { return "yyyy.M.d (E) a h:mm"; }
    public static String yyyyMdHHmm() { return "yyyy.M.d HH:mm"; }
    public static String yyyyMdhhmm() { return "yyyy.M.d hh:mm"; }

    /** Milliseconds of a server time; 0 when it is null or does not parse. */
    public static long getTimeMills(String serverTime) {
        if (serverTime == null) return 0L;
        try {
            Date date = new SimpleDateFormat(SERVER_FORMAT, Locale.getDefault()).parse(serverTime);
            return date == null ? 0L : date.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** A server time re-written in the given pattern; "" when it does not parse. */
    public static String formattedString(String serverTime, String pattern) {
        if (serverTime == null) return "";
        try {
            Date date = new SimpleDateFormat(SERVER_FORMAT, Locale.getDefault()).parse(serverTime);
            return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    /** The current time in the given pattern. */
    public static String getCurrent(String pattern) {
        return getStringByMills(System.currentTimeMillis(), pattern);
    }

    public static String getStringByMills(long mills, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(mills));
    }
}
