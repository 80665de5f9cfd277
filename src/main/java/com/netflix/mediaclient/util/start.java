/*
 * Forwards string helpers to StringUtils: null-or-empty and non-empty checks, null-aware equality,
 * HTML to Spanned, and formatting. NetworkError and SEPARATOR both hold the same line separator.
 */
package com.netflix.mediaclient.util;

import android.text.Spanned;

/**
 * The names callers use for {@link StringUtils}.
 */
public final class start {
    public static final String NetworkError = StringUtils.LINE_SEPARATOR;
    public static final String SEPARATOR = StringUtils.LINE_SEPARATOR;

    private start() {
    }

    public static boolean NoConnectionError(String str) {
        return StringUtils.isNullOrEmpty(str);
    }

    public static boolean ParseError(String str) {
        return StringUtils.isNotEmpty(str);
    }

    /**
     * NetworkError is overloaded: with two strings it compares them, and with one it parses HTML.
     */
    public static boolean NetworkError(String str1, String str2) {
        return StringUtils.equalsNullSafe(str1, str2);
    }

    public static Spanned NetworkError(String html) {
        return StringUtils.fromHtml(html);
    }

    /**
     * args arrive as an array and are passed on as the varargs of StringUtils.format.
     */
    public static String NoConnectionError(String fmt, Object... args) {
        return StringUtils.format(fmt, args);
    }
}
