package com.netflix.nfgsdk.internal.storage

import com.netflix.mediaclient.service.user.Logger
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The sign-out the game apps share: another app's sign-out logs this app out only when it came after
 * this app's own login. (Robolectric lists no other app's store provider, so the fan-out itself is
 * not driven here.)
 */
@RunWith(RobolectricTestRunner::class)
class NgpStoreTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun logout(time: Long, writer: String) = NgpStoreApi.LogoutStoreBlob().apply {
        sharedSignOutTime = time
        creationTimeInMs = time
        this.writer = writer
    }

    @Test
    fun anotherAppsSignOutLogsThisAppOutOnlyIfItCameAfterThisAppsLogin() {
        com.netflix.mediaclient.util.canSendEvent.NetworkError(app, "pref_ngp_logout_serviced_time", 5_000L)
        assertTrue(Logger.NetworkError(app, logout(6_000, OTHER_APP)))
        assertFalse(Logger.NetworkError(app, logout(4_000, OTHER_APP)))
        assertFalse(Logger.NetworkError(app, null))
    }


    private companion object {
        const val OTHER_APP = "com.example.othergame"
    }
}
