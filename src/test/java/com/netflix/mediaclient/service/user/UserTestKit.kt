package com.netflix.mediaclient.service.user

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.google.gson.Gson
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.e.DeviceAuthErrorReporter
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext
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

/** The MSL agent and the agent repository as the platform builds them. */
fun mslAndRepository(clientContext: PlatformClientContext): Pair<com.netflix.mediaclient.service.msl.JSONException, com.netflix.mediaclient.service.NoConnectionError> {
    val msl = com.netflix.mediaclient.service.msl.JSONException(
        clientContext, DeviceAuthErrorReporter(clientContext.getAppContext()), listOf("deviceAuth")
    )
    return msl to com.netflix.mediaclient.service.NoConnectionError(clientContext, listOf(msl))
}
