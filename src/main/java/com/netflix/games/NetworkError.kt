/*
 * Static helpers for networking code: unwrapping Result values, reading a stream into text, hiding
 * the soft keyboard, a shared reinitForVppa instance, choosing an edge stack, mapping Volley
 * errors to NetflixStatus, building an MSL object from a valueOf config and a guarded one-second
 * pause. Error mapping checks the error's type first, then its cause via ParseError, and the
 * caller's status code is only a fallback. The instance field is the only shared state, and it is
 * written inside the synchronized factory.
 */
package com.netflix.games

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.netflix.android.volley.EventSender
import com.netflix.android.volley.ExtLogger
import com.netflix.android.volley.Request
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.android.volley.send
import com.netflix.android.volley.sendPriority
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.user.reinitForVppa
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslEntityAuthException
import com.netflix.msl.client.d.valueOf
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.BlockingQueue

open class NetworkError {
    /**
     * Open so a subclass can change how the EventSender is made; otherwise all arguments go
     * unchanged to send.
     */
    open fun JSONException(queue: BlockingQueue<Request<*>>?, scheduler: sendPriority?, handler: com.netflix.android.volley.JSONException?, extLogger: ExtLogger?, s: String?): EventSender =
            send(queue, scheduler, handler, extLogger, s)

    companion object {
        private var instance: reinitForVppa? = null

        // On failure the error goes to Kotlin's error(), which throws IllegalStateException with
        // the error's toString() as its message.
        @JvmStatic
        fun <A : Any, X : Any> Result<out A, out X>.NoConnectionError(): A = JSONException(f = ::error)

        // default is evaluated even when the Result succeeds.
        @JvmStatic
        fun <A : Any, X : Any> Result<out A, out X>.JSONException(default: A): A = JSONException(f = { default })

        @JvmStatic
        fun <A : Any, X : Any> Result<out A, out X>.ParseError(): A? =
                when (this) {
                    is Result.Success -> this.value
                    is Result.Failure -> null
                }

        // Collects all success values in order, or yields the first failure in the list.
        @JvmStatic
        fun <A : Any, X : Any> List<Result<out A, out X>>.AuthFailureError(): Result<List<A>, X> {
            // Folding from the right and prepending keeps input order, and each failure replaces
            // the accumulator, so [Success(1), Failure(a), Failure(b)] ends as Failure(a); an
            // empty list gives Success(emptyList()).
            val identity: Result<List<A>, X> = Result.Success(emptyList())
            return foldRight(identity) { response, accumulator ->
                when (response) {
                    is Result.Success -> {
                        when (accumulator) {
                            is Result.Success -> Result.Success(listOf(response.value) + accumulator.value)
                            is Result.Failure -> Result.Failure(accumulator.error)
                        }
                    }
                    is Result.Failure -> Result.Failure(response.error)
                }
            }
        }

        // f runs only on failure; the two unwrapping helpers above delegate here.
        @JvmStatic
        fun <A : Any, X : Any> Result<out A, out X>.JSONException(f: (X) -> A): A =
                when (this) {
                    is Result.Success -> this.value
                    is Result.Failure -> f.invoke(this.error)
                }

        @JvmStatic
        fun NetworkError(inputStream: InputStream) = with(BufferedReader(InputStreamReader(inputStream))) reader@{
            with(StringBuilder()) {
                try {
                    var line: String?
                    while (run { line = this@reader.readLine(); line } != null) append(line + "\n")
                } catch (e: IOException) { throw e }
                finally {
                    // Closing runs whether reading succeeds or throws; a close failure is ignored
                    // so it cannot replace the result.
                    try { inputStream.close() } catch (e: IOException) {}
                }
                this
            }.toString()
        }

        @JvmStatic
        inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> NetworkError(o1: T1?, o2: T2?, o3: T3?, block: (T1, T2, T3) -> R): R? =
                if (o1 != null && o2 != null && o3 != null)
                    block(o1, o2, o3)
                else null

        @JvmStatic
        fun NoConnectionError(fragment: Fragment): Boolean =
                (fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.
                        hideSoftInputFromWindow((fragment.activity?.currentFocus
                                ?: View(fragment.context)).windowToken, 0) ?: false


        @JvmStatic
        @Synchronized
        fun NetworkError(context: Context?): reinitForVppa = instance ?: reinitForVppa(context)
                .also { instance = it }


        @JvmStatic
        fun AuthFailureError(context: Context?): com.netflix.mediaclient.service.deviceauth.NoConnectionError {
            var edgeStack = com.netflix.mediaclient.service.deviceauth.NoConnectionError.PROD
            if (com.netflix.mediaclient.util.NetworkError.ParseError) {
                val edgeStackValue = canSendEvent.ParseError(context, "api_stack_preference", -1)
                if (edgeStackValue >= 0) {
                    edgeStack = com.netflix.mediaclient.service.deviceauth.NoConnectionError.ParseError(edgeStackValue)}
            }
            Log.ParseError("endPointUtils", "edgeStack : %s", edgeStack)
            return edgeStack
        }

        @JvmStatic
        fun AuthFailureError(error: VolleyError, statusCode: StatusCode?): NetflixStatus {
            val errMsg = error.message
            val code = when (error) {
                is ParsingException -> ParsingException.NoConnectionError(errMsg)
                is ParseException -> StatusCode.RESPONSE_PARSE_ERROR
                is ServerError -> StatusCode.SERVER_ERROR
                is com.netflix.android.volley.NoConnectionError -> StatusCode.NO_CONNECTIVITY
                is StatusCodeError -> error.JSONException()
                else -> ParseError(error)
            } ?: statusCode
            Log.NoConnectionError("nf_volleyutils", "getStatus statusCode: $code")
            val netflixStatus = NetflixStatus(code)
            error.cause
            return netflixStatus
        }

        @JvmStatic
        fun ParseError(error: VolleyError): StatusCode? {
            val cause = error.cause

            return if (cause != null)
                when (cause) {
                    is UnknownHostException -> StatusCode.NET_UNKNOWN_HOST_EXCEPTION
                    is ConnectException -> StatusCode.NET_CONNECTION_EXCEPTION
                    is SocketTimeoutException -> StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION
                    else -> null
                } else null
        }

        @JvmStatic
        @Throws(MslEntityAuthException::class, MslCryptoException::class)
        fun NetworkError(config: valueOf): com.netflix.msl.d.NetworkError {
            val mslStore = config.ServerError()
            val keyData = com.netflix.msl.g.NetworkError(mslStore.NoConnectionError(), mslStore.AuthFailureError())
            val authData = com.netflix.msl.client.c.AuthFailureError(mslStore.NetworkError())
            val encoded = com.netflix.msl.f.ParseError.AuthFailureError(config.`Request$ResourceLocationType`())
            val payload = ParseError(config)
            return com.netflix.msl.d.EventSender(config.NetworkError(), encoded, keyData, authData, payload)
        }

        // Null when the config gives no value or encoding throws.
        private fun ParseError(config: valueOf): ByteArray? =
                config.valueOf()?.let {
                    try { com.netflix.msl.f.ParseError.AuthFailureError(it) } catch (e: Exception) { null }
                }

        @JvmStatic
        fun ParseError(rem: Int, forceWait: Boolean) {
            if (Looper.myLooper() == Looper.getMainLooper() && forceWait)
                throw IllegalStateException("Running on main thread when we should not be")
            try { Thread.sleep(1000) } catch (e: InterruptedException) { Thread.currentThread().interrupt() }
        }
    }
}
