package com.netflix.nfgsdk.internal.storage

import com.google.gson.Gson
import com.netflix.mediaclient.service.deviceauth.SsoStoreReader
import com.netflix.mediaclient.service.user.EventSender
import com.netflix.mediaclient.service.user.Logger
import com.netflix.mediaclient.service.user.NgpStoreProvider
import com.netflix.mediaclient.service.user.TestClientContext
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The store the game apps share: a write reaches every app's provider, a read takes the newest
 * blob its listener accepts, and the shared sign-out and sign-in token follow from it.
 */
@RunWith(RobolectricTestRunner::class)
class NgpStoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val clientContext = TestClientContext(app)
    private val repository = com.netflix.mediaclient.service.NoConnectionError(clientContext, emptyList())
    private val store: NgpStoreApi = repository.AuthFailureError()
    private val own = NgpStoreProvider.install(app, app.packageName)
    private val other = NgpStoreProvider.install(app, OTHER_APP)

    private fun logout(time: Long, writer: String) = NgpStoreApi.LogoutStoreBlob().apply {
        sharedSignOutTime = time
        creationTimeInMs = time
        this.writer = writer
    }

    private fun readLogout(accept: (NgpStoreApi.LogoutStoreBlob) -> Boolean): NgpStoreApi.LogoutStoreBlob? {
        val done = CountDownLatch(1)
        var result: NgpStoreApi.LogoutStoreBlob? = null
        store.readLogoutStore(object : NgpStoreApi.NetworkError {
            override fun isResponseValid(blob: Any?) = accept(blob as NgpStoreApi.LogoutStoreBlob)
            override fun onNgpStoreReadDone(blob: Any?) {
                result = blob as NgpStoreApi.LogoutStoreBlob?
                done.countDown()
            }
        })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        return result
    }

    private fun awaitRow(provider: NgpStoreProvider, key: String, expected: (String?) -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!expected(provider.row[key]) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(expected(provider.row[key]))
    }

    @Test
    fun aSignOutReachesEveryAppAndTheNewestAcceptedOneIsRead() {
        store.writeLogoutStore(logout(1_000, app.packageName))
        awaitRow(own, "logoutstore") { it != null }
        awaitRow(other, "logoutstore") { it != null }
        assertEquals(1_000L, readLogout { true }!!.sharedSignOutTime)

        // The other app signs out later; its blob is the newest.
        other.row["logoutstore"] = Gson().toJson(logout(2_000, OTHER_APP))
        assertEquals(OTHER_APP, readLogout { true }!!.writer)
        // The user agent's listener takes no blob this app wrote.
        own.row["logoutstore"] = Gson().toJson(logout(3_000, app.packageName))
        assertEquals(2_000L, readLogout { it.writer != app.packageName }!!.sharedSignOutTime)
        // A row that does not parse is skipped.
        other.row["logoutstore"] = "not json"
        assertNull(readLogout { it.writer != app.packageName })
    }

    @Test
    fun anotherAppsSignOutLogsThisAppOutOnlyIfItCameAfterThisAppsLogin() {
        com.netflix.mediaclient.util.canSendEvent.NetworkError(app, "pref_ngp_logout_serviced_time", 5_000L)
        assertTrue(Logger.NetworkError(app, logout(6_000, OTHER_APP)))
        assertFalse(Logger.NetworkError(app, logout(4_000, OTHER_APP)))
        assertFalse(Logger.NetworkError(app, null))
    }

    @Test
    fun theSignInTokenIsSharedAndItsDeletionReachesEveryApp() {
        store.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply {
            ssoToken = "sso-1"
            creationTimeInMs = 1
            writer = OTHER_APP
        })
        awaitRow(own, "ngpssostore") { it?.contains("sso-1") == true }
        assertEquals("sso-1", readSso()?.ssoToken)

        EventSender(app, repository).ParseError("logout")
        awaitRow(other, "ngpssostore") { it != null && !it.contains("sso-1") }
        // A blob without a token is no sign-in token.
        assertNull(readSso())
    }

    private fun readSso(): NgpStoreApi.NgpSsoStoreBlob? {
        val done = CountDownLatch(1)
        var result: NgpStoreApi.NgpSsoStoreBlob? = null
        SsoStoreReader.readSso("test", store, object : SsoStoreReader.SsoReadCallback {
            override fun onRead(data: NgpStoreApi.NgpSsoStoreBlob?) {
                result = data
                done.countDown()
            }
        })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        return result
    }

    private companion object {
        const val OTHER_APP = "com.example.othergame"
    }
}
