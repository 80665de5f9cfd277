/*
 * Drives push token registration (AuthFailureError) and revocation (NetworkError) through a fake
 * GraphQL repository that records each mutation and answers with whatever reply returns. Each
 * callback puts "ok" or the failing status code's name on a blocking queue, and the register and
 * revoke helpers wait up to five seconds for it, so they work whether the callback fires on this
 * thread or another. Registration sends the token with the app's version name, and its success
 * depends on the first Info in the reply.
 */
package com.netflix.mediaclient.service.msg

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.e.c.b.c.AuthFailureError as Priority
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation
import com.netflix.nfgsdk.internal.graphql.e.ParseError as GraphQLRepository
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push consent register/revoke below the transport: what is sent and how each reply is reported. */
@RunWith(RobolectricTestRunner::class)
class PushConsentTest {
    // The host game's version name, which registration sends along with the token.
    private val context = RuntimeEnvironment.getApplication().apply {
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).versionName = "7.1"
    }
    private val sent = mutableListOf<Mutation<*>>()
    /**
     * Defaults to a network exception, so a call made before a test sets a reply takes the offline
     * path; tests reassign it between calls.
     */
    private var reply: (Mutation<*>) -> Mutation.Data? = { throw ApolloNetworkException("offline") }
    private val results = LinkedBlockingQueue<String>()

    private val repository = object : GraphQLRepository {
        override suspend fun <Q : Query.Data> query(query: Query<Q>, profileGuid: String?): ApolloResponse<Q> =
            throw ApolloNetworkException("offline")

        @Suppress("UNCHECKED_CAST")
        override suspend fun <M : Mutation.Data> mutate(
            mutation: Mutation<M>, priority: Priority, profileGuid: String?, requestUserTokens: Boolean,
        ): ApolloResponse<M> {
            sent += mutation
            // A null reply still builds a response, which registration reports as
            // PUSH_FAILED_TO_REGISTER_TOKEN.
            return ApolloResponse.Builder(mutation, UUID.randomUUID(), reply(mutation) as M?).build()
        }
    }

    private fun register(token: String): String {
        AuthFailureError(token, context, repository, object : AuthFailureError.ResponseCallback {
            override fun JSONException() { results.put("ok") }
            override fun JSONException(status: Status) { results.put(status.ParseError().name) }
        }).NetworkError()
        // poll returns null after the timeout, so the !! turns a callback that never fires into a
        // NullPointerException that fails the test.
        return results.poll(5, TimeUnit.SECONDS)!!
    }

    private fun revoke(token: String): String {
        NetworkError(token, repository, object : NetworkError.ParseError {
            override fun NoConnectionError() { results.put("ok") }
            override fun AuthFailureError(status: Status) { results.put(status.ParseError().name) }
        }).NoConnectionError()
        return results.poll(5, TimeUnit.SECONDS)!!
    }

    /**
     * Builds one Info per given flag, in order; with no flags the info list is empty.
     */
    private fun registered(vararg success: Boolean?) = NgpRegisterPushConsentMutation.Data(
        NgpRegisterPushConsentMutation.RegisterPushConsent(success.map { NgpRegisterPushConsentMutation.Info(it) }),
    )

    @Test
    fun registeringSendsTheTokenAndReportsTheFirstInfo() {
        // Only the first Info counts: (true, false) succeeds, while (false, true) and an empty
        // list fail.
        reply = { registered(true, false) }
        assertEquals("ok", register("tok-1"))
        val mutation = sent.single() as NgpRegisterPushConsentMutation
        assertEquals("tok-1" to "7.1", mutation.pushDeviceToken to mutation.appVersion)

        reply = { registered(false, true) }
        assertEquals(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN.name, register("tok-1"))
        reply = { registered() }
        assertEquals(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN.name, register("tok-1"))
    }

    @Test
    fun registerFailuresMapToNetworkOrPushErrors() {
        // No reply is set yet, so the repository throws ApolloNetworkException and registration
        // reports NETWORK_ERROR.
        assertEquals(StatusCode.NETWORK_ERROR.name, register("tok"))
        reply = { null }
        assertEquals(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN.name, register("tok"))
    }

    @Test
    fun revokingReportsSuccessMissingInfosAndNetworkErrors() {
        reply = { NgpRevokePushConsentMutation.Data(NgpRevokePushConsentMutation.RevokePushConsent(listOf(NgpRevokePushConsentMutation.Info(true)))) }
        assertEquals("ok", revoke("tok-2"))
        assertEquals("tok-2", (sent.single() as NgpRevokePushConsentMutation).pushDeviceToken)

        // A null info list fails the revocation with PUSH_FAILED_TO_REVOKE_TOKEN.
        reply = { NgpRevokePushConsentMutation.Data(NgpRevokePushConsentMutation.RevokePushConsent(null)) }
        assertEquals(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN.name, revoke("tok-2"))
        reply = { throw ApolloNetworkException("offline") }
        assertEquals(StatusCode.NETWORK_ERROR.name, revoke("tok-2"))
    }
}
