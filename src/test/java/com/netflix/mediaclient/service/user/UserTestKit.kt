package com.netflix.mediaclient.service.user

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import com.google.gson.Gson
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.deviceauth.e.DeviceAuthErrorReporter
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.e.ParseError as GraphQlRepository
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** One game app's NGP store provider: one row, a column per store key. */
class NgpStoreProvider : ContentProvider() {
    val row = ConcurrentHashMap<String, String>()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = projection ?: row.keys.toTypedArray()
        return MatrixCursor(columns).apply { addRow(columns.map { row[it] }.toTypedArray()) }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        values?.keySet()?.forEach { key -> values.getAsString(key)?.let { row[key] = it } ?: row.remove(key) }
        return 1
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun getType(uri: Uri): String? = null

    companion object {
        /** Installs the store provider of the app with this package, as the package manager lists it. */
        fun install(app: Application, packageName: String): NgpStoreProvider {
            val info = ProviderInfo().apply {
                authority = packageName + NgpStoreApi.AUTHORITY_SUFFIX
                this.packageName = packageName
                name = NgpStoreProvider::class.java.name
            }
            shadowOf(app.packageManager).addOrUpdateProvider(info)
            return Robolectric.buildContentProvider(NgpStoreProvider::class.java).create(info).get()
        }
    }
}

/** The screens the user side asks for, recorded. */
class RecordingSdkUi : SdkUiApi {
    val shown = mutableListOf<String>()
    override fun createMenuView(userAgent: UserAgent?, activity: android.app.Activity, location: Int) {}
    override fun showProfileGate(reason: ProfileGateReason) { shown += "gate:" + reason.name }
    override fun showLoginPasswordUi() { shown += "login" }
    override fun onNpgCheckAccessUnknownAction(status: Status) { shown += "unknownAction:" + status.statusCode }
    override fun onSdkInitFailed(status: Status) { shown += "initFailed:" + status.statusCode }
    override fun onGameLimitExceeded(status: Status) { shown += "limit:" + status.statusCode }
    override fun onOfflineTokenExpired(status: Status) { shown += "offlineExpired:" + status.statusCode }
    override fun startAchievementNotifications() {}
    override fun showAchievementsPanel() {}
    override fun onAppUpdateRequired() { shown += "appUpdate" }
    override fun launchErrorActivityForStatus(status: Status) { shown += "error:" + status.statusCode }
    override fun hideNetflixMenu() {}
}

/** The game's context; the real one (GameAppContext) stops at the hidden lookup. */
class TestClientContext(private val app: Application, private val sdkUi: SdkUiApi = RecordingSdkUi()) : PlatformClientContext {
    override fun getUniqueId() = "unique-1"
    override fun getAppContext(): Context = app
    override fun getPackageName(): String = app.packageName
    override fun getGson() = Gson()
    override fun getSdkUi(): SdkUiApi = sdkUi
    override fun getCreatedTimeMillis() = 0L
}

/**
 * MSL's client as the agent holds it once the hidden lookup has made it: the credentials it keeps per
 * user id and the re-authorization data. Its store outlives each start, as the client's stored one does.
 */
class MslClientDouble : com.netflix.msl.client.values {
    val credentials = ConcurrentHashMap<String, String>()
    var reauth: com.netflix.msl.client.values.ReauthData? = null

    override fun ParseError(userId: String) = credentials.containsKey(userId)

    /** The profile switched to gets credentials from the user it is switched from. */
    override fun ParseError(userId: String, profileGuid: String) {
        credentials[userId]?.let { credentials[profileGuid] = it }
    }

    override fun NetworkError(oldUserId: String, newUserId: String) {
        credentials.remove(oldUserId)?.let { credentials[newUserId] = it }
    }

    override fun Request() = credentials.clear()

    override fun VolleyError() = reauth
}

/** The network agent as the user side reaches it: its GraphQL repository is the given server. */
class ServerNetworkAgent(clientContext: PlatformClientContext, private val server: GraphQlRepository) :
    com.netflix.mediaclient.service.JSONException(clientContext, emptyList()), com.netflix.mediaclient.service.e.JSONException {
    override fun NoConnectionError() = "network"
    override fun sendPriority() {}
    override fun NetworkError() = server
    override fun values() = throw UnsupportedOperationException()
    override fun `Request$ResourceLocationType`() = throw UnsupportedOperationException()
    override fun NoConnectionError(request: NetflixDataRequest?) = throw UnsupportedOperationException()
}

/**
 * One start: the agents the user side reaches, built as the platform factory builds them (the MSL agent
 * with its client set as the hidden lookup would have made it), and the user agent started.
 */
fun startUserAgent(clientContext: PlatformClientContext, mslClient: com.netflix.msl.client.values, server: GraphQlRepository): UserAgentImpl {
    val deviceAuthorization = DeviceAuthErrorReporter(clientContext.getAppContext())
    val msl = com.netflix.mediaclient.service.msl.JSONException(clientContext, deviceAuthorization, listOf("deviceAuth"))
    com.netflix.mediaclient.service.msl.JSONException::class.java.getDeclaredField("mslClient").apply { isAccessible = true }.set(msl, mslClient)
    val user = UserAgentImpl(clientContext, listOf("msl"))
    val agents = listOf(
        ServerNetworkAgent(clientContext, server),
        com.netflix.mediaclient.service.deviceauth.JSONException(clientContext, listOf("network"), deviceAuthorization),
        msl,
        com.netflix.mediaclient.service.a.SdkConfigAgent(clientContext, emptyList()),
        com.netflix.mediaclient.service.logging.values(
            clientContext, com.netflix.mediaclient.service.logging.NoConnectionError.initLogger(clientContext.getAppContext()), emptyList()
        ),
        user
    )
    val repository = com.netflix.mediaclient.service.NoConnectionError(clientContext, agents)
    agents.forEach { it.NoConnectionError(repository) }
    var started = false
    user.NetworkError(object : com.netflix.mediaclient.service.AuthFailureError() {
        override fun NetworkError(agent: Agent, res: Status) { started = true }
    })
    idleUntil { started }
    return user
}

/** Runs the main looper until the condition holds; background work (the requests) runs meanwhile. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
