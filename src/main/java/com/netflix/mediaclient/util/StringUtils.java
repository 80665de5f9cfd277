package com.netflix.mediaclient.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * String and character related utility methods.
 */
public final class StringUtils {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * UTF-8 charset.
     */
    private static Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Helper method to test whether objects are equal or not.
     *
     * @param str1
     * @param str2
     * @return <code>true</code> if both strings are equal. <code>false</code> otherwise.
     */
    public static boolean equalsNullSafe(String str1, String str2) {
        if (str1 == null) {
            return (str2 == null) ? true : false;
        }

        return str1.equals(str2);
    }

    public static boolean isNullOrEmpty(String str) {
        return (str == null) || ("".equals(str.trim()));
    }

    public static Spanned fromHtml(String html) {
        if (html == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Replaces any blanks (0x20 - space, '\n', '\r', '\f', '\t', '\u000B') with the
     * string represented by blankReplacement.
     *
     * @param str string to be replaced.
     * @param blankReplacement string to be used instead of blank spaces.
     * @param isTrimNeeded unused.
     * @return String with replaced space.
     */
    public static String replaceWhitespace(String str, String blankReplacement, boolean isTrimNeeded) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("\\s", blankReplacement);
    }

    public static String trimAndReplaceWhitespace(String str, String blankReplacement) {
        if (str == null) {
            return "";
        }
        return str.trim().replaceAll("\\s", blankReplacement);
    }

    public static String toUtf8String(byte [] bytes){
        return new String(bytes, UTF_8);
    }

    /**
     * Format a string into US locale.
     *
     * Using this method avoid <i>Classes should specify Locale when calling java.util.formatter
     * methods</i> lint warning.
     *
     */
    public static String format(String fmt, Object... args) {
        return ((args == null) || (args.length <= 0))
                ? fmt
                : String.format(Locale.US, fmt, args);
    }

    public static boolean isNotEmpty(String str) {
        return str != null && !"".equals(str.trim());
    }

    public static boolean isEmpty(String str) {
        return isNullOrEmpty(str);
    }
}
