/*
 * Creates instances of the values type through a constructor found by reflection, and passes
 * discrete events straight to the logger. The static create obtains a Class at runtime, takes its
 * constructor with parameters com.netflix.msl.client.d.valueOf and
 * com.netflix.msl.client.d.values, and invokes it with the caller's two arguments. NetworkError
 * overrides the AuthFailureError member and hands each event to Logger.logEvent.
 */
package com.netflix.msl.client

import android.graphics.Color
import android.text.TextUtils
import android.widget.ExpandableListView
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslEntityAuthException
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException

class Request : com.netflix.nfgsdk.internal.playeridentity.AuthFailureError {
    companion object {
        @JvmStatic
        @Throws(
            MslCryptoException::class,
            MslEntityAuthException::class,
            EsnMigrationFailedNoNetworkException::class,
            KeyRequestFailedException::class,
            RestoreKeyFailedException::class
        )
        fun create(valueOfArg: com.netflix.msl.client.d.valueOf, valuesArg: com.netflix.msl.client.d.values): values {
            // Failures from the lookup, the cast or the constructor call all land in the catch.
            // newInstance wraps an exception thrown by the constructor in an
            // InvocationTargetException, so unwrapping its cause lets the checked exceptions
            // declared above reach callers unchanged.
            try {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                // the implementing class is resolved at runtime
                return (com.netflix.mediaclient.c.Request.AuthFailureError(
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 36,
                    TextUtils.indexOf("", "") + 38,
                    (11379 - Color.green(0)).toChar()
                ) as Class<*>)
                    .getDeclaredConstructor(
                        com.netflix.msl.client.d.valueOf::class.java,
                        com.netflix.msl.client.d.values::class.java
                    )
                    .newInstance(valueOfArg, valuesArg) as values
            } catch (e: Throwable) {
                // rethrow the exception raised by the constructor itself
                throw e.cause ?: e
            }
        }
    }


    /**
     * Send discrete CL event
     * @param event to fire
     */
    override fun NetworkError(event: DiscreteEvent) {
        Logger.logEvent(event)
    }
}
