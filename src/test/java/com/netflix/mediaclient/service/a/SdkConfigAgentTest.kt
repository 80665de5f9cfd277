/*
 * Starts a lone SdkConfigAgent on a NetflixPlatformImpl, idles the main looper and reads the
 * agent's flags. Each test first sets up the stored config, either through
 * SdkConfigStore.storeConfig or by writing unparseable text under "ngpSdkConfig". startedAgent
 * checks that the agent counts as started before any flag is read.
 */
package com.netflix.mediaclient.service.a

import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.addContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SDK config agent starts without waiting for its fetch, and its flags come from the stored
 * config: what a fetch stored, or all off when nothing usable is stored.
 */
@RunWith(RobolectricTestRunner::class)
class SdkConfigAgentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val clientContext = object : PlatformClientContext {
        override fun getUniqueId() = "unique-1"
        override fun getAppContext(): Context = app
        override fun getPackageName(): String = app.packageName
        override fun getGson() = Gson()
        override fun getSdkUi(): SdkUiApi? = null
        override fun getCreatedTimeMillis() = 0L
    }

    /** Started by the platform; the fetch fails at once here, as no network agent is there. */
    private fun startedAgent(): SdkConfigAgent {
        // It has no dependencies, so it is the first and only agent to start.
        val agent = SdkConfigAgent(clientContext, emptyList())
        NetflixPlatformImpl(clientContext, listOf(agent), emptyList()).JSONException()
        shadowOf(Looper.getMainLooper()).idle()
        // The agent counts as started even though its fetch has already failed.
        assertTrue(agent.ServerError())
        return agent
    }

    @Test
    fun flagsFollowTheStoredConfig() {
        // The stored list holds one package and a null.
        SdkConfigStore(app).storeConfig(
            addContext.NgpSdkConfig(addContext.AndroidSdkConfig(false, true, true, listOf("com.example.revoked", null)), null)
        )
        val agent: AuthFailureError = startedAgent()
        assertTrue(agent.`Request$ResourceLocationType`())
        assertTrue(agent.values())
        assertFalse(agent.isRequestEnabled())
        // The null from the stored list is dropped; only the one package name is returned.
        assertEquals(listOf("com.example.revoked"), agent.getStrings().toList())
    }

    @Test
    fun withoutAUsableStoredConfigEveryFlagIsOff() {
        // Writes text that is not valid JSON under "ngpSdkConfig"; the checked flags then read off
        // and the list is empty.
        com.netflix.mediaclient.util.canSendEvent.NetworkError(app, "ngpSdkConfig", "{not json")
        val agent = startedAgent()
        assertFalse(agent.`Request$ResourceLocationType`())
        assertFalse(agent.values())
        assertTrue(agent.getStrings().isEmpty())
    }
}
