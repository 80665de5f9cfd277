/*
 * Runs the login request (NetworkError) and the profile-switch request (Request) against an
 * in-memory server whose mutate parses whatever JSON is in reply. It then checks the status and
 * data each request hands to its callback. A test always assigns reply first and then calls login
 * or switchTo. Both helpers wait on a latch because the requests answer through callbacks rather
 * than return values. Every mutation passed to the server is kept in sent, so a test can check the
 * exact request that was built.
 */
package com.netflix.mediaclient.service.user.b

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.NetworkError as AvatarSize
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in and profile-switch requests below the transport: what each server reply becomes
 * for the user flows.
 */
@RunWith(RobolectricTestRunner::class)
class UserRequestsTest {
    /**
     * The JSON is written with single quotes so it fits in Kotlin strings, and mutate swaps them
     * for double quotes before parsing. It is shared state that the next request reads, so each
     * reply must be set before the call it is meant for.
     */
    private var reply = ""
    /**
     * Nothing clears this list, so it grows with every request in a test. The sent.single() check
     * only holds because that test sends exactly one switch.
     */
    private val sent = mutableListOf<Mutation<*>>()
    private val server = object : com.netflix.nfgsdk.internal.graphql.e.ParseError {
        // Any code path that issues a query instead of a mutation throws here and fails the test.
        override suspend fun <Q : Query.Data> query(query: Query<Q>, profileGuid: String?): ApolloResponse<Q> = throw UnsupportedOperationException()

        override suspend fun <M : Mutation.Data> mutate(
            mutation: Mutation<M>, priority: com.netflix.mediaclient.e.c.b.c.AuthFailureError, profileGuid: String?, requestUserTokens: Boolean
        ): ApolloResponse<M> {
            sent += mutation
            // The reply is parsed with the mutation's own response adapter, so its __typename
            // chooses which success or failure branch the request code receives.
            return mutation.parseJsonResponse(reply.replace('\'', '"'))
        }
    }

    /**
     * Holds two profiles in a fixed order: the owner, then a kids profile that is PIN-locked. The
     * assertions on list order, primary profile and PIN lock depend on this order.
     */
    private val account = "'account':{'__typename':'Account','ownerGuid':'owner','profiles':[" +
        "{'__typename':'Profile','guid':'owner','userId':'u-owner','name':'Owner','isAccountOwner':true,'isKids':false,'isPinLocked':false}," +
        "{'__typename':'Profile','guid':'kid','userId':'u-kid','name':'Kid','isAccountOwner':false,'isKids':true,'isPinLocked':true}]}"

    private fun login(): Pair<Status, com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError?> {
        val done = CountDownLatch(1)
        var result: Pair<Status, com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError?>? = null
        // The callback stores the status and account data as a pair and then releases the latch.
        // The latch is released only after result is set.
        NetworkError(server, LoginParams("a@b.c", "secret", avatarDimensions = AvatarSize.SIZE_64), object : NetworkError.NoConnectionError {
            override fun JSONException(accountData: com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError?, statusCode: Status) {
                result = statusCode to accountData
                done.countDown()
            }
        }).NetworkError()
        // If the callback never fires within five seconds, this assertion fails first, which gives
        // a clearer failure than the NullPointerException from result!! below.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        return result!!
    }

    @Test
    fun aSuccessfulLoginGivesTheAccountWithItsProfiles() {
        reply = "{'data':{'ngpLogin':{'__typename':'LoginSuccess',$account}}}"
        val (status, data) = login()
        assertEquals(StatusCode.OK, status.statusCode)
        assertEquals("owner", data!!.ownerGuid)
        assertEquals(listOf("owner", "kid"), data.userProfiles!!.map { it.getProfileGuid() })
        assertEquals("owner", data.primaryProfile()!!.getProfileGuid())
        assertTrue(data.userProfiles!![1].isProfilePinLocked())
    }

    @Test
    fun aRefusedLoginGivesTheCausesStatus() {
        reply = "{'data':{'ngpLogin':{'__typename':'LoginFailure','cause':'INCORRECT_PASSWORD'}}}"
        // A known cause maps to its own status code. A cause the code does not recognise still
        // gives no account data, and an unknown __typename falls back to NGP_LOGIN_UNKNOWN_ERROR.
        assertEquals(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD, login().first.statusCode)
        reply = "{'data':{'ngpLogin':{'__typename':'LoginFailure','cause':'SOMETHING_NEW'}}}"
        assertNull(login().second)
        reply = "{'data':{'ngpLogin':{'__typename':'Unexpected'}}}"
        assertEquals(StatusCode.NGP_LOGIN_UNKNOWN_ERROR, login().first.statusCode)
    }

    private fun switchTo(profileId: String, pin: String?): Triple<Status, Request.JSONException?, String?> {
        val done = CountDownLatch(1)
        var result: Triple<Status, Request.JSONException?, String?>? = null
        // The trailing lambda receives the status, the switched-profile data and the server's
        // message, all in one callback.
        Request(profileId, pin, server) { status, switched, message ->
            result = Triple(status, switched, message)
            done.countDown()
        }.AuthFailureError()
        assertTrue(done.await(5, TimeUnit.SECONDS))
        return result!!
    }

    @Test
    fun aProfileSwitchGivesTheProfilesIdsAndToken() {
        reply = "{'data':{'ngpProfileSwitch':{'__typename':'NGPProfileSwitchSuccess','accessToken':{'token':'gat'}," +
            "'ngpProfile':{'id':'gamer-1','loggingId':'log-1'},'ngpAuthenticatedUser':{'id':'ucid-1'}}}}"
        val (status, switched, message) = switchTo("kid", "1234")
        assertEquals(StatusCode.OK, status.statusCode)
        // The getters are listed in this order: JSONException, AuthFailureError, ParseError,
        // NetworkError. They map in turn to the profile id, logging id, access token and
        // authenticated user id in the reply.
        assertEquals(listOf("gamer-1", "log-1", "gat", "ucid-1"),
            listOf(switched!!.JSONException(), switched.AuthFailureError(), switched.ParseError(), switched.NetworkError()))
        assertNull(message)
        // Compares the single mutation sent with one built from the same profile id and PIN. This
        // shows the request carried exactly what switchTo was given.
        assertEquals(com.netflix.nfgsdk.internal.graphql.data.logEvent("kid", "1234"), sent.single())
    }

    @Test
    fun aRefusedSwitchGivesTheReasonsStatusAndTheServersMessage() {
        reply = "{'data':{'ngpProfileSwitch':{'__typename':'NGPProfileSwitchFailure','reason':'PROFILE_ACCESS_PIN_INCORRECT'," +
            "'localizedString':{'value':'Wrong PIN'}}}}"
        val (status, switched, message) = switchTo("kid", "0000")
        assertEquals(StatusCode.PROFILE_ACCESS_PIN_INCORRECT, status.statusCode)
        // The localizedString value ends up in two places: the Status message and the callback's
        // message argument.
        assertEquals("Wrong PIN", status.message)
        assertNull(switched)
        assertEquals("Wrong PIN", message)

        // A null localizedString and a null PIN are both accepted. The AUTHORIZATION_FAILURE
        // reason maps to NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR.
        reply = "{'data':{'ngpProfileSwitch':{'__typename':'NGPProfileSwitchFailure','reason':'AUTHORIZATION_FAILURE','localizedString':null}}}"
        assertEquals(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR, switchTo("kid", null).first.statusCode)
    }
}
