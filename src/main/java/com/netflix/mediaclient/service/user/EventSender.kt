package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.SsoStoreReader
import com.netflix.nfgsdk.internal.graphql.data.init
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the sign-in (SSO) token the game apps share in the NGP store: made or renewed once this
 * app is signed in, deleted when it signs out.
 */
class EventSender(private val context: Context, private val agentRepository: com.netflix.mediaclient.service.ParseError) {
    private val store: NgpStoreApi get() = agentRepository.AuthFailureError()
    private val graphQl get() = agentRepository.AuthFailureError(UserAgent::class.java)!!.NetworkError()

    /** Deletes the shared token in every app's store. */
    fun ParseError(reason: String) {
        Log.NoConnectionError(TAG, "deleteSsoToken: $reason")
        save(null)
    }

    /** Renews the stored token, or creates one when the store holds none. */
    fun JSONException() {
        SsoStoreReader.readSso(TAG, store, object : SsoStoreReader.SsoReadCallback {
            override fun onRead(data: NgpStoreApi.NgpSsoStoreBlob?) {
                val token = data?.ssoToken
                if (token != null) renew(token) else create()
            }
        })
    }

    private fun create() {
        com.netflix.mediaclient.service.user.b.AuthFailureError(graphQl, object :
            com.netflix.mediaclient.service.user.b.AuthFailureError.ResponseCallback {
            override fun onSsoTokenCreated(ssoToken: String) = save(ssoToken)

            override fun onError(statusCode: Status) {
                Log.NoConnectionError(TAG, "createSsoToken failed: $statusCode")
            }
        }).createSsoTokenRequest()
    }

    // A token the server no longer takes is replaced by a new one; an active one stays.
    private fun renew(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = graphQl.mutate(init(token)).dataAssertNoErrors.renewSSOToken
                val renewed = result?.onSSOTokenRenewed
                if (renewed != null) {
                    save(renewed.ssoToken)
                    return@launch
                }
                val status = com.netflix.mediaclient.service.user.b.ServerError
                    .createServerErrorForSsoTokenRenewAction(result?.onSSOTokenNotRenewed?.reason?.rawValue ?: "")
                Log.NoConnectionError(TAG, "renewSsoToken not renewed: $status")
                if (status.statusCode == StatusCode.RENEW_SSO_TOKEN_INVALID) create()
            } catch (e: Exception) {
                Log.NoConnectionError(TAG, "renewSsoToken failed: $e")
            }
        }
    }

    private fun save(ssoToken: String?) {
        store.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply {
            this.ssoToken = ssoToken
            creationTimeInMs = System.currentTimeMillis()
            writer = context.packageName
        })
    }

    private companion object {
        const val TAG = "nf_sso_token"
    }
}
