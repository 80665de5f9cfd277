/*
 * Runs NetflixPlatformImpl on Robolectric's main looper with StepAgent instances that record when
 * they start, and checks what a Request listener is told. start registers that listener with
 * NoConnectionError, begins the startup with JSONException() and idles the looper, so all due work
 * runs before the asserts. Agents name their dependencies as strings, which the platform matches
 * against each agent's NoConnectionError() name. EventLog is registered again before each test at
 * the package name plus ".provider" and collects what the logging path inserts.
 */
package com.netflix.mediaclient.service

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Looper
import com.google.gson.Gson
import com.netflix.cl.Logger
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.e.DeviceAuthErrorReporter
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The platform starts its agents in dependency order, reports the first failure or the timeout once,
 * and the logging agent passes the logger's records on to the app's event log.
 */
@RunWith(RobolectricTestRunner::class)
class NetflixPlatformImplTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The game's context; the real one (GameAppContext) stops at the hidden lookup. */
    private val clientContext = object : PlatformClientContext {
        override fun getUniqueId() = "unique-1"
        override fun getAppContext(): Context = app
        override fun getPackageName(): String = app.packageName
        override fun getGson() = Gson()
        override fun getSdkUi(): SdkUiApi? = null
        override fun getCreatedTimeMillis() = 0L
    }

    /**
     * started lists names in the order their sendPriority ran; results gets "ready" or "failed:"
     * followed by the status code.
     */
    private val started = mutableListOf<String>()
    private val results = mutableListOf<String>()

    /** An agent of the test: it records its start and finishes with the given status, or never. */
    private inner class StepAgent(private val name: String, dependencies: List<String>, private val result: Status?) :
        JSONException(clientContext, dependencies) {
        // Other agents' dependency lists refer to this agent by this name.
        override fun NoConnectionError() = name

        // The platform calls this to start the agent. With a null result the agent never reports,
        // so the platform keeps waiting until its timeout.
        override fun sendPriority() {
            started += name
            result?.let { NetworkError(it) }
        }
    }

    private fun start(agents: List<Agent>): NetflixPlatformImpl {
        val platform = NetflixPlatformImpl(clientContext, agents, emptyList())
        platform.NoConnectionError(object : Request {
            override fun NetworkError(accountError: Status?) {
                // The listener expects a status on every failure; the !! turns a null status into
                // an exception.
                results += "failed:" + accountError!!.statusCode
            }

            override fun NoConnectionError(userAgent: UserAgent?) {
                results += "ready"
            }
        })
        platform.JSONException()
        // idle runs only messages that are due now; delayed ones such as the timeout need idleFor
        // to move the clock.
        shadowOf(Looper.getMainLooper()).idle()
        return platform
    }

    @Before
    fun eventLog() {
        // records lives in a companion object and is shared by every test, so it is cleared first.
        EventLog.records.clear()
        Robolectric.setupContentProvider(EventLog::class.java, app.packageName + ".provider")
    }

    @Test
    fun agentsStartAfterWhatTheyDependOnAndSuccessIsReportedOnce() {
        val logging = com.netflix.mediaclient.service.logging.values(
            clientContext, com.netflix.mediaclient.service.logging.NoConnectionError.initLogger(app), emptyList()
        )
        // The list is not in start order: user needs msl and msl needs network, so they start
        // network, msl, user. The logging agent is not a StepAgent and is not recorded.
        val platform = start(listOf(
            logging,
            StepAgent("user", listOf("msl"), ParseError.OK),
            StepAgent("msl", listOf("network"), ParseError.OK),
            StepAgent("network", emptyList(), ParseError.OK),
        ))
        assertEquals(listOf("network", "msl", "user"), started)
        assertEquals(listOf("ready"), results)
        // The agent registered as "cl" answers ServerError() with true once it has finished; the
        // failed deviceAuth below answers false.
        assertTrue(platform.NetworkError().NetworkError("cl")!!.ServerError())
        // The SDK init event went through the logger, its platform and the logging agent to the event log.
        val initEvent = EventLog.records.single { it.first == "DebugEvent" }.second
        // The event type sits at event.data.type in the stored JSON.
        assertEquals("sdkinit", initEvent.getJSONObject("event").getJSONObject("data").getString("type"))
    }

    @Test
    fun loggedRecordsWaitForTheLoggingAgent() {
        val platformSink = com.netflix.mediaclient.service.logging.NoConnectionError.initLogger(app)
        Logger.logEvent(com.netflix.cl.model.event.discrete.DebugEvent(JSONObject().put("type", "early")))
        Logger.flush()
        // Before the logging agent starts, a flush leaves the event log empty; after it starts,
        // the held "early" record is delivered.
        assertTrue(EventLog.records.isEmpty())
        start(listOf(com.netflix.mediaclient.service.logging.values(clientContext, platformSink, emptyList())))
        assertTrue(sent("early"))
        // Later records wait for the next flush, except one logged with a priority path.
        Logger.logEvent(com.netflix.cl.model.event.discrete.DebugEvent(JSONObject().put("type", "later")))
        Logger.logPriorityEvent(com.netflix.cl.model.event.discrete.DebugEvent(JSONObject().put("type", "urgent")), "priority")
        // The priority event takes the pending "later" with it, so both reach the log without a
        // flush, while "last" has to wait for Logger.flush.
        assertTrue(sent("later") && sent("urgent"))
        Logger.logEvent(com.netflix.cl.model.event.discrete.DebugEvent(JSONObject().put("type", "last")))
        assertFalse(sent("last"))
        Logger.flush()
        assertTrue(sent("last"))
    }

    @Test
    fun deviceAuthFailsOnTheFrameworksMediaDrmAndItsDependentsNeverStart() {
        // Depends on network and, in this environment, finishes with a failure; msl depends on it.
        val deviceAuth = com.netflix.mediaclient.service.deviceauth.JSONException(
            clientContext, listOf("network"), DeviceAuthErrorReporter(app)
        )
        val platform = NetflixPlatformImpl(clientContext, listOf(
            StepAgent("network", emptyList(), ParseError.OK),
            deviceAuth,
            StepAgent("msl", listOf("deviceAuth"), ParseError.OK),
        ), emptyList())
        val told = mutableListOf<String>()
        // Registers a listener for one agent class, which is told "failed" once when that agent
        // fails.
        platform.JSONException(DeviceAuthAgent::class.java, object : AgentReadyListener<DeviceAuthAgent> {
            override fun onReady(agent: DeviceAuthAgent) { told += "ready" }
            override fun onFailed() { told += "failed" }
        })
        platform.NoConnectionError(object : Request {
            override fun NetworkError(accountError: Status?) { results += "failed" }
            override fun NoConnectionError(userAgent: UserAgent?) { results += "ready" }
        })
        platform.JSONException()
        shadowOf(Looper.getMainLooper()).idle()
        // Only network starts: deviceAuth is not a StepAgent, and msl never starts because what it
        // depends on failed. The overall listener hears "failed" once.
        assertEquals(listOf("network"), started)
        assertEquals(listOf("failed"), results)
        assertEquals(listOf("failed"), told)
        assertFalse(deviceAuth.ServerError())
    }

    @Test
    fun anAgentThatNeverFinishesEndsInTheTimeoutAfter90Seconds() {
        // msl never reports. After 89 s nothing has been reported; at 90 s the only result is
        // INIT_SERVICE_TIMEOUT.
        start(listOf(StepAgent("network", emptyList(), ParseError.OK), StepAgent("msl", listOf("network"), null)))
        assertTrue(results.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(89))
        assertTrue(results.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("failed:" + ParseError.INIT_SERVICE_TIMEOUT.statusCode), results)
    }

    @Test
    fun dependencyGraphsWithoutAStartOrWithACycleAreRefused() {
        // Refused cases, in order: a dependency on a name no agent has (thrown by the constructor
        // alone), a two-agent cycle, an agent depending on itself, and a cycle b→c→d→b next to a
        // start agent a.
        expectRefused { NetflixPlatformImpl(clientContext, listOf(StepAgent("msl", listOf("deviceAuth"), ParseError.OK)), emptyList()) }
        expectRefused { start(listOf(StepAgent("a", listOf("b"), ParseError.OK), StepAgent("b", listOf("a"), ParseError.OK))) }
        expectRefused { start(listOf(StepAgent("a", emptyList(), ParseError.OK), StepAgent("b", listOf("b"), ParseError.OK))) }
        expectRefused {
            start(listOf(StepAgent("a", emptyList(), ParseError.OK), StepAgent("b", listOf("c"), ParseError.OK),
                StepAgent("c", listOf("d"), ParseError.OK), StepAgent("d", listOf("b"), ParseError.OK)))
        }
        // No StepAgent ran in any refused case.
        assertTrue(started.isEmpty())
    }

    @Test
    fun twoBranchesReachingTheSameAgentAreNoCycle() {
        // Two agents depending on network and one depending on both form a diamond, not a cycle;
        // the listener hears "ready" exactly once.
        start(listOf(StepAgent("network", emptyList(), ParseError.OK),
            StepAgent("a", listOf("network"), ParseError.OK), StepAgent("b", listOf("network"), ParseError.OK),
            StepAgent("c", listOf("a", "b"), ParseError.OK), StepAgent("user", listOf("c"), ParseError.OK)))
        assertEquals(listOf("ready"), results)
    }

    @Test
    fun withoutAPlatformAReadyListenerIsToldAtOnceThatItFailed() {
        var failed = false
        // With no platform, the provider calls onFailed before it returns, so the flag is already
        // set on the next line.
        NetflixPlatformProvider.registerAgentReadyListener(DeviceAuthAgent::class.java, object : AgentReadyListener<DeviceAuthAgent> {
            override fun onReady(agent: DeviceAuthAgent) = fail()
            override fun onFailed() { failed = true }
        })
        assertTrue(failed)
    }

    private fun sent(type: String) =
        EventLog.records.any { it.second.getJSONObject("event").getJSONObject("data").optString("type") == type }

    /**
     * Only an IllegalArgumentException with a message counts as a refusal; any other exception
     * escapes and fails the test.
     */
    private fun expectRefused(block: () -> Unit) {
        try {
            block()
            fail("dependencies accepted")
        } catch (e: IllegalArgumentException) {
            assertNotNull(e.message)
        }
    }

    /** The app's event log provider that EventSink inserts into. */
    class EventLog : ContentProvider() {
        companion object {
            /**
             * Each record pairs the insert's eventName with its eventData parsed as JSON; as a
             * companion list, the test reads it without needing the provider instance.
             */
            val records = mutableListOf<Pair<String, JSONObject>>()
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            // Each insert has to carry both values and valid JSON in eventData, or this line
            // throws.
            records += values!!.getAsString("eventName") to JSONObject(values.getAsString("eventData"))
            return uri
        }

        override fun onCreate() = true
        /**
         * Only insert is used; query and getType return null, and delete and update report 0 rows.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}
