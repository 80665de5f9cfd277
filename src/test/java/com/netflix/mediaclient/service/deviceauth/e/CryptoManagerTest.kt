/*
 * Exercises the device crypto managers that Request hands out once device auth is started with an
 * application context and an error handler. Request.NetworkError gives the default manager, the
 * same instance on each call, at WIDEVINE_L3, while Request.AuthFailureError builds a separate
 * manager for a given level. The error handler records each StatusCode reported to it, so a test
 * can check both the MSL exception thrown and the report made for each failed key step.
 */
package com.netflix.mediaclient.service.deviceauth.e

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The device crypto managers over the MediaDrm the framework gives under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class CryptoManagerTest {
    private val reported = mutableListOf<StatusCode>()
    /**
     * toStatus throws, so any path that asks the handler to convert an exception fails the test;
     * only reportError is expected to be called.
     */
    private val errorHandler = object : AuthFailureError {
        override fun toStatus(ex: Throwable): Status = throw UnsupportedOperationException()
        override fun reportError(errorSource: com.netflix.mediaclient.service.error.c.NoConnectionError, failureType: StatusCode, ex: Throwable?) {
            reported += failureType
        }
    }

    @Before
    fun startDeviceAuth() {
        // Runs before each test so that a manager can be made; the null arguments stay unset.
        Request.JSONException(RuntimeEnvironment.getApplication(), null, null, errorHandler, null)
    }

    @Test
    fun defaultManagerIsMadeOnceAtTheDeviceLevel() {
        val manager = Request.NetworkError()
        assertSame(manager, Request.NetworkError())
        assertEquals(ServerError.WIDEVINE_L3, manager.ServerError())
        val other = Request.AuthFailureError(ServerError.WIDEVINE_L3)
        assertNotSame(manager, other)
        assertEquals(ServerError.WIDEVINE_L3, other!!.ServerError())
    }

    @Test
    fun keyExchangeFailuresAreReportedAndThrownAsMslErrors() {
        val manager = Request.NetworkError()
        try {
            manager.NoConnectionError()
            fail("the framework's MediaDrm gives no key request")
        } catch (expected: KeyRequestFailedException) {
        }
        try {
            manager.ParseError(null, ByteArray(4))
            fail("no key request to answer")
        } catch (expected: ProvideKeyResponseFailedException) {
        }
        try {
            manager.AuthFailureError(RegisterPushConsentResponse(byteArrayOf(7, 7)))
            fail("the framework's MediaDrm has no keys to restore")
        } catch (expected: RestoreKeyFailedException) {
        }
        // One report per failed step, in call order: key request, key response, key restore.
        assertEquals(
            listOf(
                StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST,
                StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE,
                StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED
            ),
            reported
        )
    }

    @Test(expected = IllegalStateException::class)
    fun noManagerBeforeDeviceAuthStarts() {
        // With a null context there is no manager to make, so the NetworkError call that follows
        // throws IllegalStateException.
        Request.JSONException(null, null, null, errorHandler, null)
        Request.NetworkError()
    }
}
