package com.netflix.mediaclient.service.msl

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The MSL agent: builds the MSL client over the device-auth agent and the app's providers. The
 * users' credentials are that client's: the agent asks it about them and changes them through it.
 */
class JSONException(
    clientContext: PlatformClientContext,
    private val deviceAuthorization: com.netflix.mediaclient.service.deviceauth.e.AuthFailureError,
    dependencies: List<String>
) : com.netflix.mediaclient.service.JSONException(clientContext, dependencies), ParseError {
    private var mslClient: com.netflix.msl.client.values? = null

    internal val client get() = checkNotNull(mslClient) { "MSL client is not created" }

    override fun NoConnectionError(): String = "msl"

    override fun sendPriority() {
        val deviceAuthAgent = a_().AuthFailureError(DeviceAuthAgent::class.java)!!
        val provider = Request(
            c_(),
            a_().AuthFailureError(UserAgent::class.java)!!,
            a_().AuthFailureError(com.netflix.mediaclient.service.e.JSONException::class.java)!!,
            deviceAuthorization,
            a_().ParseError()
        )
        mslClient = com.netflix.msl.client.Request.create(ServerError(deviceAuthAgent), provider)
        Log.NoConnectionError(TAG, "MSL client created")
        NetworkError(com.netflix.mediaclient.android.app.ParseError.NoConnectionError)
    }

    override fun ParseError(userId: String?): Boolean = userId != null && client.ParseError(userId)

    override fun ParseError(userId: String?, profileGuid: String?) = client.ParseError(userId, profileGuid)

    /** Only a started agent, with its client, readies requests. */
    override fun NetworkError(request: MSLVolleyRequest<*>) {
        checkNotNull(mslClient) { "MSL client is not created" }
    }

    /** After a login the credentials MSL got under oldUserId belong to newUserId. */
    override fun NetworkError(oldUserId: String, newUserId: String) = client.NetworkError(oldUserId, newUserId)

    override fun Request() = client.Request()

    companion object {
        private const val TAG = "nf_msl_agent"
    }
}
