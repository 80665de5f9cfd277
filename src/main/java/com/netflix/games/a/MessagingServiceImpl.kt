/*
 * Registers and revokes a messaging token through callback-based request objects, and turns
 * messaging events into logged analytics events. Registration and revocation first suspend until
 * agentRepository delivers the agent whose token goes into the request; the request's callback
 * then resumes the suspended coroutine with a Success or Failure. Each call is bounded by
 * withTimeoutOrNull using the shared timeout. Exceptions thrown while awaiting the token or
 * building an event are caught by runCatching and folded into typed Failure values instead of
 * propagating.
 */
package com.netflix.games.a

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Keeps the context handed to register requests, the repository asked for the agent, the analytics
 * logger, and one timeout applied separately to each register and revoke call; logger and tag are
 * overrides.
 */
internal class MessagingServiceImpl(
    private val context: Context,
    private val agentRepository: com.netflix.mediaclient.service.ParseError,
    private val clLogger: Logger,
    override val logger: com.netflix.games.b.AuthFailureError,
    override val tag: String = "MessagingServiceImpl",
    private val timeout: Duration = com.netflix.games.AuthFailureError.NetworkError(),
) : ParseError, com.netflix.games.b.NoConnectionError {

    // A registration that does not finish within the timeout is reported as a timeout error.
    override suspend fun JSONException(
        messagingToken: String
    ): com.netflix.games.Result<Unit, ParseError.JSONException> = withTimeoutOrNull(timeout) {
        registerToken(
            messagingToken
        )
    } ?: com.netflix.games.Result.Failure(ParseError.JSONException.NoConnectionError)

    // A revocation that does not finish within the timeout is reported as a timeout error.
    override suspend fun AuthFailureError(
        messagingToken: String
    ): com.netflix.games.Result<Unit, ParseError.ParseError_2> = withTimeoutOrNull(timeout) {
        revokeToken(
            messagingToken
        )
    } ?: com.netflix.games.Result.Failure(ParseError.ParseError_2.AuthFailureError)

    /**
     * Maps the event kind to one analytics event, builds tracking info from the same jsonData, and
     * logs it; any throwable from parsing jsonData, building the event or logging becomes a
     * Failure wrapping it, so this method returns instead of throwing.
     */
    override fun NetworkError(
        messagingEvent: com.netflix.games.a.NetworkError,
        jsonData: String?
    ): com.netflix.games.Result<Unit, ParseError.NoConnectionError> = this.NoConnectionError(
        "notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)"
    ).runCatching {
        val trackingInfoId = com.netflix.mediaclient.service.user.ParseError.NetworkError()
        val trackingInfo = com.netflix.nfgsdk.internal.j.NetworkError(jsonData)
        // The when has no else branch, so a new constant in com.netflix.games.a.NetworkError needs
        // a branch here before this compiles.
        val event = when (messagingEvent) {
            com.netflix.games.a.NetworkError.RECEIVED -> PushNotificationReceived(
                0L,
                trackingInfoId,
                trackingInfo
            )

            com.netflix.games.a.NetworkError.PRESENTED -> PushNotificationPresented(
                trackingInfoId,
                trackingInfo
            )

            com.netflix.games.a.NetworkError.ACKNOWLEDGED -> PushNotificationAcknowledged(
                trackingInfoId,
                trackingInfo
            )

            com.netflix.games.a.NetworkError.DISMISSED -> PushNotificationDismissed(
                trackingInfoId,
                trackingInfo
            )

            // IGNORED logs the same PushNotificationDismissed as DISMISSED, so the logged events
            // cannot tell the two apart.
            com.netflix.games.a.NetworkError.IGNORED -> PushNotificationDismissed(
                trackingInfoId,
                trackingInfo
            )

            com.netflix.games.a.NetworkError.SCHEDULED -> {
                // SCHEDULED is the only branch that parses jsonData a second time, into pushInfo,
                // whose two values lead the LocalNotificationScheduled arguments.
                val pushInfo = com.netflix.mediaclient.util.l10n.NoConnectionError(jsonData)
                LocalNotificationScheduled(
                    pushInfo.ParseError(),
                    pushInfo.NoConnectionError(),
                    trackingInfoId,
                    trackingInfo
                )
            }
        }
        clLogger.logEvent(event)
        // Returning Unit explicitly makes the runCatching result a Result of Unit, matching the
        // Success(Unit) type this method declares.
        Unit
    }.fold(
        onSuccess = { com.netflix.games.Result.Success(it) },
        onFailure = { com.netflix.games.Result.Failure(ParseError.NoConnectionError.NetworkError(it)) }
    )

    /**
     * Works in two stages: awaiting the agent token under runCatching, then a suspension that
     * resumes only when RegisterCallback fires. A failed token wait becomes JSONException_2
     * wrapping the throwable, while request failures arrive through the callback; an exception
     * thrown inside onSuccess while building or starting the request is outside runCatching and
     * propagates.
     */
    private suspend fun registerToken(
        messagingToken: String
    ): com.netflix.games.Result<Unit, ParseError.JSONException> = this.NoConnectionError(
        "registerMessagingToken(messagingToken=${MessagingToken.ParseError(messagingToken)})"
    ).runCatching {
        awaitMslToken()
    }.fold(
        onSuccess = { mslToken ->
            suspendCancellableCoroutine<com.netflix.games.Result<Unit, ParseError.JSONException>> { continuation ->
                com.netflix.mediaclient.service.msg.AuthFailureError(
                    messagingToken,
                    context,
                    mslToken,
                    RegisterCallback(continuation)
                ).NetworkError()
            }
        },
        onFailure = { com.netflix.games.Result.Failure(ParseError.JSONException.JSONException_2(it)) }
    )

    /**
     * Follows the same two stages as registerToken, but the revoke request takes no context and
     * failures map to ParseError_2 variants.
     */
    private suspend fun revokeToken(
        messagingToken: String
    ): com.netflix.games.Result<Unit, ParseError.ParseError_2> = this.NoConnectionError(
        "revokeMessagingToken(messagingToken=${MessagingToken.ParseError(messagingToken)})"
    ).runCatching {
        awaitMslToken()
    }.fold(
        onSuccess = { mslToken ->
            suspendCancellableCoroutine<com.netflix.games.Result<Unit, ParseError.ParseError_2>> { continuation ->
                com.netflix.mediaclient.service.msg.NetworkError(
                    messagingToken,
                    mslToken,
                    RevokeCallback(continuation)
                ).NoConnectionError()
            }
        },
        onFailure = { com.netflix.games.Result.Failure(ParseError.ParseError_2.NoConnectionError(it)) }
    )

    /**
     * Suspends until AgentCallback hears from agentRepository about the agent requested by its
     * class, then resumes with that agent's token or throws; it sets no timeout of its own, so the
     * callers' withTimeoutOrNull bounds the wait.
     */
    private suspend fun awaitMslToken(): com.netflix.nfgsdk.internal.graphql.e.ParseError = suspendCancellableCoroutine { continuation ->
        agentRepository.NoConnectionError(
            com.netflix.mediaclient.service.msl.ParseError::class.java,
            AgentCallback(continuation)
        )
    }

    private class AgentCallback(
        private val continuation: Continuation<com.netflix.nfgsdk.internal.graphql.e.ParseError>
    ) : AgentReadyListener<Agent> {
        /**
         * The cast relies on agentRepository delivering an instance of the class that
         * awaitMslToken asked for.
         */
        override fun onReady(agent: Agent) = JSONException(agent as com.netflix.mediaclient.service.msl.ParseError)

        fun JSONException(agent: com.netflix.mediaclient.service.msl.ParseError) = continuation.resume(agent.NetworkError())

        override fun onFailed() {
            // This exception is thrown from awaitMslToken and is caught by the runCatching in
            // registerToken or revokeToken.
            continuation.resumeWithException(RuntimeException("MslAgent failed to initialize."))
        }
    }

    /**
     * Each instance resumes the one continuation it was given, so the request must report either
     * success or failure once; resuming the same continuation twice throws IllegalStateException.
     */
    private inner class RegisterCallback(
        private val continuation: Continuation<com.netflix.games.Result<Unit, ParseError.JSONException>>
    ) : com.netflix.mediaclient.service.msg.AuthFailureError.ResponseCallback {

        /**
         * A failure response resumes with a typed error built from two values read from the
         * Status.
         */
        override fun JSONException(res: Status) {
            this@MessagingServiceImpl.NoConnectionError("onRegisterPushDeviceTokenFailure $res")
            continuation.resume(
                com.netflix.games.Result.Failure(
                    ParseError.JSONException.NetworkError(
                        res.ParseError().NoConnectionError(),
                        res.AuthFailureError(),
                    )
                )
            )
        }

        override fun JSONException() {
            this@MessagingServiceImpl.NoConnectionError("onRegisterPushDeviceTokenSuccessful")
            continuation.resume(
                com.netflix.games.Result.Success(Unit)
            )
        }
    }

    private inner class RevokeCallback(
        private val continuation: Continuation<com.netflix.games.Result<Unit, ParseError.ParseError_2>>
    ) : com.netflix.mediaclient.service.msg.NetworkError.ParseError {

        /**
         * Mirrors the register failure path, building the ParseError_2 error from the same two
         * Status values.
         */
        override fun AuthFailureError(res: Status) {
            this@MessagingServiceImpl.NoConnectionError("onRevokePushConsentFailure $res")
            continuation.resume(
                com.netflix.games.Result.Failure(
                    ParseError.ParseError_2.JSONException(
                        res.ParseError().NoConnectionError(),
                        res.AuthFailureError(),
                    )
                )
            )
        }

        override fun NoConnectionError() {
            this@MessagingServiceImpl.NoConnectionError("onRevokePushConsentSuccessful")
            continuation.resume(
                com.netflix.games.Result.Success(Unit)
            )
        }
    }
}
