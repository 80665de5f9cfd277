/*
 * Wraps android.util.Log behind one shared enabled flag: while the flag is off, every logging call
 * writes nothing and returns 0. There are two families of entry points. The logVerbose, logDebug,
 * logInfo, logWarn and logError methods call the matching android.util.Log level method directly.
 * The short-named and exception-named aliases all go through the private at helper, which writes
 * with Log.println and appends the stack trace itself. Template overloads in both families pass
 * the template and arguments to start.NoConnectionError and log the string it returns, while the
 * intent, long-message and stack-trace helpers are built on these same flag-checked methods.
 */
package com.netflix.mediaclient

import android.content.Intent
import com.netflix.mediaclient.util.start
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.jvm.JvmStatic

object Log {

    /**
     * Reports the same flag that NetworkError() with no arguments returns.
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled
    }


    @JvmStatic
    fun disable() {
        enabled = false
    }

    /**
     * Builds a multi-line block with the intent's action, raw data string, decoded data string,
     * categories and extras; trimIndent removes the shared twelve-space indent, so the Intent line
     * starts at column zero and the field lines keep a four-space offset.
     */
    private fun describeIntent(intent: Intent): String {

        // A null dataString is shown as "n/a". If decoding throws UnsupportedEncodingException,
        // the raw string is kept behind a marker instead; a malformed escape leaves it undecoded.
        val uri = if (intent.dataString == null) "n/a" else try {
            // For example, a data string of a%20b decodes to "a b", and URLDecoder also turns a
            // plus sign into a space.
            URLDecoder.decode(intent.dataString, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            "UnsupportedEncodingException: " + intent.dataString
        } catch (e: IllegalArgumentException) {
            intent.dataString
        }
        // The set's own toString is used, so several categories appear as one bracketed,
        // comma-separated list.
        val categories = if (intent.categories == null) "n/a" else intent.categories
            .toString()
        // Extras that are null show as n/a, the same as categories, though the null test is
        // written the other way round.
        val extras = if (intent.extras != null) intent.extras
            .toString()
        else "n/a"

        // The raw data string is printed next to the decoded one, so an intent with no data shows
        // null on the uri line and n/a on decodedUri.
        return """
            Intent
                action: ${intent.action}
                uri: ${intent.dataString}
                decodedUri: $uri
                categories: $categories
                extras: $extras
        """.trimIndent()
    }

    /**
     * Logs the passed in Exception with Error level
     *
     * @param logTag     Tag for the exception
     * @param ex         Exception to be logged
     */
    @JvmStatic
    fun logException(logTag: String?, ex: Exception) {
        // The empty spread array makes this call resolve to the logError template overload that
        // takes a Throwable, so the text goes through start.NoConnectionError and ex is handed to
        // Log.e with it; a null ex.message gives "Exception msg: null".
        logError(logTag, ex, "Exception msg: " + ex.message, *emptyArray<Any>())
    }

    @JvmStatic
    fun logVerbose(logTag: String?, logMessage: String): Int {
        // Returns the value android.util.Log.v returns, or 0 while disabled; each direct level
        // method below follows the same pattern.
        return if (enabled) {
            android.util.Log.v(logTag, logMessage)
        } else {
            0
        }
    }


    @JvmStatic
    fun logVerbose(logTag: String?, messageTemplate: String, vararg args: Any): Int {
        // The start.NoConnectionError call runs before the two-argument overload checks the flag,
        // so it costs work even when logging is off.
        return logVerbose(logTag, start.NoConnectionError(messageTemplate.toString(), *args))
    }


    @JvmStatic
    fun logVerbose(logTag: String?, tr: Throwable, logMessage: String?): Int {
        // Unlike the two-argument form, this hands tr to Log.v so the throwable is logged with the
        // message.
        return if (!enabled) {
            0
        } else android.util.Log.v(logTag, logMessage, tr)
    }


    @JvmStatic
    fun logDebug(logTag: String?, logMessage: String): Int {
        return if (enabled) {
            android.util.Log.d(logTag, logMessage)
        } else {
            0
        }
    }


    @JvmStatic
    fun logDebug(logTag: String?, tr: Throwable, logMessage: String?): Int {
        return if (enabled.not()) {
            0
        } else android.util.Log.d(logTag, logMessage, tr)
    }


    @JvmStatic
    fun logDebug(logTag: String?, messageTemplate: String, vararg args: Any): Int {
        // As with the verbose template form, the message string is built before the enabled check.
        return logDebug(logTag, start.NoConnectionError(messageTemplate.toString(), *args))
    }


    @JvmStatic
    fun logIntent(logTag: String?, message: String, intent: Intent) {
        // Writes two separate debug entries, with the caller's message first; describeIntent runs
        // before logDebug checks the flag, so the description is built even while logging is off.
        logDebug(logTag, message)
        logDebug(logTag, describeIntent(intent))
    }


    @JvmStatic
    fun logInfo(logTag: String?, logMessage: String): Int {
        return if (enabled) {
            android.util.Log.i(logTag, logMessage)
        } else {
            0
        }
    }


    @JvmStatic
    fun logInfo(logTag: String?, messageTemplate: String, vararg args: Any): Int {
        // The resulting string is logged at info level through the two-argument overload.
        return logInfo(logTag, start.NoConnectionError(messageTemplate.toString(), *args))
    }


    @JvmStatic
    fun logInfo(logTag: String?, tr: Throwable, logMessage: String?): Int {
        return if (!enabled) 0 else android.util.Log.i(logTag, logMessage, tr)
    }


    @JvmStatic
    fun logWarn(logTag: String?, logMessage: String): Int {
        return if (enabled) {
            android.util.Log.w(logTag, logMessage)
        } else {
            0
        }
    }


    @JvmStatic
    fun logWarn(logTag: String?, messageTemplate: String, vararg args: Any): Int {
        // The resulting string is logged at warn level through the two-argument overload.
        return logWarn(logTag, start.NoConnectionError(messageTemplate.toString(), *args))
    }


    @JvmStatic
    fun logWarn(logTag: String?, tr: Throwable, logMessage: String?): Int {
        return if (!enabled) 0 else android.util.Log.w(logTag, logMessage, tr)
    }

    /**
     * Logs the passed in message with Error level.
     *
     * @param logTag     Name of the Tag
     * @param msg        Message to be logged
     * @return Number of bytes logged
     */
    @JvmStatic
    fun logError(logTag: String?, msg: String): Int {
        // Returns 0 when disabled; otherwise it returns Log.e's result.
        return if (!enabled) {
            0
        } else android.util.Log.e(logTag, msg)
    }


    @JvmStatic
    fun logError(logTag: String?, tr: Throwable, logMessage: String?): Int {
        return if (!enabled) {
            0
        } else android.util.Log.e(logTag, logMessage, tr)
    }

    /**
     * Logs the passed in message with Error level. Supports format args.
     *
     * @param logTag          Name of the Tag
     * @param messageTemplate Format string
     * @param args            Format args
     * @return Number of bytes logged
     */
    @JvmStatic
    fun logError(logTag: String?, messageTemplate: String, vararg args: Any): Int {
        return logError(logTag, start.NoConnectionError(messageTemplate.toString(), *args))
    }


    @JvmStatic
    fun logError(
        logTag: String?, tr: Throwable,
        messageTemplate: String, vararg args: Any
    ): Int {
        // The string from start.NoConnectionError becomes the message, and tr is passed to Log.e
        // alongside it.
        return logError(logTag, tr, start.NoConnectionError(messageTemplate.toString(), *args))
    }


    // Splits long messages into chunks of at most MAX_LOG_SIZE chars
    @JvmStatic
    fun logLongVerbose(logTag: String?, message: String?) {
        // A null message logs nothing at all.
        if (message != null) {
            // A message of up to MAX_LOG_SIZE chars goes out as a single entry through the else
            // branch.
            if (message.length > MAX_LOG_SIZE) {
                val messageLen = message.length
                // For 9000 chars, numChunks is 2 and the inclusive range 0..2 makes three passes:
                // [0,4000), [4000,8000), and finally max 12000, which passes the length, so
                // substring(8000) takes the last 1000 chars.
                val numChunks = messageLen / MAX_LOG_SIZE
                for (i in 0..numChunks) {
                    val max = MAX_LOG_SIZE * (i + 1)
                    // On the last pass the tail is taken open-ended, so the final, shorter chunk
                    // never indexes past the end of the string.
                    if (max >= message.length) {
                        logVerbose(logTag, message.substring(MAX_LOG_SIZE * i))
                    } else {
                        logVerbose(logTag, message.substring(MAX_LOG_SIZE * i, max))
                    }
                }
            } else {
                logVerbose(logTag, message)
            }
        }
    }

    @JvmStatic
    fun getStackTrace(ex: Throwable?): String {
        // A null throwable gives an empty string instead of an exception.
        return if (ex != null) {
            android.util.Log.getStackTraceString(ex)
        } else ""
    }


    // The names callers use: ParseError is verbose, NoConnectionError debug, JSONException info,
    // AuthFailureError warn and NetworkError error; d/debug, i/info, w/log and e/error likewise.
    private fun at(level: Int, logTag: String?, tr: Throwable?, logMessage: String?): Int =
        if (!enabled) 0 else android.util.Log.println(level, logTag, if (tr == null) logMessage.toString() else logMessage + "\n" + getStackTrace(tr))

    /**
     * Every alias from here down routes through at. When tr is non-null, the message, a newline
     * and getStackTrace(tr) are joined into one entry that Log.println writes at the given level.
     * A null logMessage with no tr is printed as the text null.
     */
    @JvmStatic fun ParseError(logTag: String?, logMessage: String?): Int = at(android.util.Log.VERBOSE, logTag, null, logMessage)
    /**
     * Template variants accept null; messageTemplate.toString() turns a null template into the
     * text null before start.NoConnectionError receives it.
     */
    @JvmStatic fun ParseError(logTag: String?, messageTemplate: String?, vararg args: Any?): Int = at(android.util.Log.VERBOSE, logTag, null, start.NoConnectionError(messageTemplate.toString(), *args))
    @JvmStatic fun ParseError(logTag: String?, tr: Throwable?, logMessage: String?): Int = at(android.util.Log.VERBOSE, logTag, tr, logMessage)
    @JvmStatic fun ParseError(logTag: String?, tr: Throwable?, messageTemplate: String?, vararg args: Any?): Int = at(android.util.Log.VERBOSE, logTag, tr, start.NoConnectionError(messageTemplate.toString(), *args))
    @JvmStatic fun NoConnectionError(logTag: String?, logMessage: String?): Int = at(android.util.Log.DEBUG, logTag, null, logMessage)
    @JvmStatic fun NoConnectionError(logTag: String?, messageTemplate: String?, vararg args: Any?): Int = at(android.util.Log.DEBUG, logTag, null, start.NoConnectionError(messageTemplate.toString(), *args))
    @JvmStatic fun NoConnectionError(logTag: String?, tr: Throwable?, logMessage: String?): Int = at(android.util.Log.DEBUG, logTag, tr, logMessage)
    @JvmStatic fun NoConnectionError(logTag: String?, tr: Throwable?, messageTemplate: String?, vararg args: Any?): Int = at(android.util.Log.DEBUG, logTag, tr, start.NoConnectionError(messageTemplate.toString(), *args))
    @JvmStatic fun JSONException(logTag: String?, logMessage: String?): Int = at(android.util.Log.INFO, logTag, null, logMessage)
    @JvmStatic fun JSONException(logTag: String?, messageTemplate: String?, vararg args: Any?): Int = at(android.util.Log.INFO, logTag, null, start.NoConnectionError(messageTemplate.toString(), *args))
    @JvmStatic fun JSONException(logTag: String?, tr: Throwable?, logMessage: String?): Int = at(android.util.Log.INFO, logTag, tr, logMessage)
    @JvmStatic fun JSONException(logTag: String?, tr: Throwable?, messageTemplate: String?, vararg args: Any?): Int = at(android.util.Log.INFO, logTag, tr, start.NoConnectionError(messageTemplate.toString(), *args))
    @JvmStatic fun AuthFailureError(logTag: String?, logMessage: String?): Int = at(android.util.Log.WARN, logTag, null, logMessage)
    @JvmStatic fun AuthFailureError(logTag: String?, messageTemplate: String?, vararg args: Any?): Int = at(android.util.Log.WARN, logTag, null, start.NoConnectionError(messageTemplate.toString(), *args))
    @JvmStatic fun AuthFailureError(logTag: String?, tr: Throwable?, logMessage: String?): Int = at(android.util.Log.WARN, logTag, tr, logMessage)
    @JvmStatic fun AuthFailureError(logTag: String?, tr: Throwable?, messageTemplate: String?, vararg args: Any?): Int = at(android.util.Log.WARN, logTag, tr, start.NoConnectionError(messageTemplate.toString(), *args))
    /**
     * These are the error-level aliases; the zero-argument NetworkError further down logs nothing
     * and returns the flag instead.
     */
    @JvmStatic fun NetworkError(logTag: String?, logMessage: String?): Int = at(android.util.Log.ERROR, logTag, null, logMessage)
    @JvmStatic fun NetworkError(logTag: String?, messageTemplate: String?, vararg args: Any?): Int = at(android.util.Log.ERROR, logTag, null, start.NoConnectionError(messageTemplate.toString(), *args))
    @JvmStatic fun NetworkError(logTag: String?, tr: Throwable?, logMessage: String?): Int = at(android.util.Log.ERROR, logTag, tr, logMessage)
    @JvmStatic fun NetworkError(logTag: String?, tr: Throwable?, messageTemplate: String?, vararg args: Any?): Int = at(android.util.Log.ERROR, logTag, tr, start.NoConnectionError(messageTemplate.toString(), *args))
    /**
     * d/debug, i/info, w/log and e/error are identical alias pairs, and each offers only a
     * plain-message form and a Throwable form, with no template variants.
     */
    @JvmStatic fun d(logTag: String?, logMessage: String?): Int = at(android.util.Log.DEBUG, logTag, null, logMessage)
    @JvmStatic fun d(logTag: String?, tr: Throwable?, logMessage: String?): Int = at(android.util.Log.DEBUG, logTag, tr, logMessage)
    @JvmStatic fun debug(logTag: String?, logMessage: String?): Int = at(android.util.Log.DEBUG, logTag, null, logMessage)
    @JvmStatic fun debug(logTag: String?, tr: Throwable?, logMessage: String?): Int = at(android.util.Log.DEBUG, logTag, tr, logMessage)
    @JvmStatic fun i(logTag: String?, logMessage: String?): Int = at(android.util.Log.INFO, logTag, null, logMessage)
    @JvmStatic fun i(logTag: String?, tr: Throwable?, logMessage: String?): Int = at(android.util.Log.INFO, logTag, tr, logMessage)
    @JvmStatic fun info(logTag: String?, logMessage: String?): Int = at(android.util.Log.INFO, logTag, null, logMessage)
    @JvmStatic fun info(logTag: String?, tr: Throwable?, logMessage: String?): Int = at(android.util.Log.INFO, logTag, tr, logMessage)
    @JvmStatic fun w(logTag: String?, logMessage: String?): Int = at(android.util.Log.WARN, logTag, null, logMessage)
    @JvmStatic fun w(logTag: String?, tr: Throwable?, logMessage: String?): Int = at(android.util.Log.WARN, logTag, tr, logMessage)
    @JvmStatic fun log(logTag: String?, logMessage: String?): Int = at(android.util.Log.WARN, logTag, null, logMessage)
    @JvmStatic fun log(logTag: String?, tr: Throwable?, logMessage: String?): Int = at(android.util.Log.WARN, logTag, tr, logMessage)
    @JvmStatic fun e(logTag: String?, logMessage: String?): Int = at(android.util.Log.ERROR, logTag, null, logMessage)
    @JvmStatic fun e(logTag: String?, tr: Throwable?, logMessage: String?): Int = at(android.util.Log.ERROR, logTag, tr, logMessage)
    @JvmStatic fun error(logTag: String?, logMessage: String?): Int = at(android.util.Log.ERROR, logTag, null, logMessage)
    @JvmStatic fun error(logTag: String?, tr: Throwable?, logMessage: String?): Int = at(android.util.Log.ERROR, logTag, tr, logMessage)

    /**
     * These share names with the logging aliases but are told apart by their parameter lists and
     * log nothing: three return getStackTrace's text for ex (empty for null), and NetworkError()
     * returns the enabled flag.
     */
    @JvmStatic fun AuthFailureError(ex: Throwable?): String = getStackTrace(ex)
    @JvmStatic fun NetworkError(): Boolean = enabled
    @JvmStatic fun stackTrace(ex: Throwable?): String = getStackTrace(ex)
    @JvmStatic fun stackTraceString(ex: Throwable?): String = getStackTrace(ex)

    /**
     * Number of chars for the max log size
     */
    private val MAX_LOG_SIZE = 4000


    /**
     * Indicator on whether logging is enabled or not
     */
    private var enabled = false

    /**
     * Property initializers and init blocks in an object run in source order, so enabled is first
     * set to false and then to true here; logging therefore starts switched on and stays on until
     * disable is called.
     */
    init {
        this.enabled = true
    }
}
