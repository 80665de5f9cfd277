/*
 * Gives the achievement tests their shared setup: GraphQL repositories that answer without a
 * network, a logger that records delayed-delivery reports, a client, a user agent built as a
 * dynamic proxy, an opened database and a factory for entries. FakeRepository builds mutation
 * responses in code, while ReplyingRepository runs each query's own parser over a JSON string.
 * userAgent returns the given repository from its "NetworkError" method, so code that reaches the
 * repository through the user agent gets the instance the test holds. openDatabase prepares the
 * key before it opens the database.
 */
package com.netflix.games.achievements

import android.content.Context
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.achievements.a.AchievementClient
import com.netflix.games.achievements.a.AchievementLogger
import com.netflix.games.achievements.a.DefaultAchievementLogger
import com.netflix.games.achievements.db.AchievementDbManager
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.JSONException as State
import com.netflix.games.achievements.db.Request as Type
import com.netflix.mediaclient.e.c.b.c.AuthFailureError as Priority
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.a.a.DatabaseKeyHandler
import com.netflix.nfgsdk.internal.graphql.data.VolleyError
import com.netflix.nfgsdk.internal.graphql.data.getSession
import com.netflix.nfgsdk.internal.graphql.e.ParseError as GraphQLRepository
import java.lang.reflect.Proxy
import java.util.UUID

/** Replies to the achievement mutations below the transport; records what was sent. */
class FakeRepository : GraphQLRepository {
    /**
     * Each name from an unlock mutation's input is added before its reply is built, so a name is
     * recorded even when unlockReply throws.
     */
    val unlocked = mutableListOf<String>()
    /**
     * By default every unlock fails as a network failure; a test swaps in success or unknown to
     * choose the reply for each name.
     */
    var unlockReply: (String) -> getSession.NgpAchievementUnlock = { throw ApolloNetworkException("offline") }
    var profileSwitch: () -> Unit = {}

    override suspend fun <Q : Query.Data> query(query: Query<Q>, profileGuid: String?): ApolloResponse<Q> =
        throw ApolloNetworkException("offline")

    @Suppress("UNCHECKED_CAST")
    override suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>, priority: Priority, profileGuid: String?, requestUserTokens: Boolean,
    ): ApolloResponse<M> {
        // Runs before any reply is built, so a profile change made here is visible to the caller
        // once the mutation returns.
        profileSwitch()
        val data: Operation.Data = when (mutation) {
            is getSession -> getSession.Data(mutation.input.map { unlocked += it.achievementName; unlockReply(it.achievementName) })
            is VolleyError -> VolleyError.ParseError(mutation.input.map {
                // Every mark-as-read succeeds and echoes the input's achievement name and
                // idempotent key, with READ_AT as the read time.
                VolleyError.AuthFailureError("NGPAchievement_MarkAsReadSuccess", VolleyError.NoConnectionError(it.achievementName, it.idempotentKey, READ_AT), null, null)
            })
            else -> error("unexpected $mutation")
        }
        // The unchecked cast holds because each branch builds the data class of the mutation type
        // it matched; each response gets a new random request id.
        return ApolloResponse.Builder(mutation, UUID.randomUUID(), data as M).build()
    }

    companion object {
        /**
         * Tests compare stored milliseconds with these two instants, which are exactly one day
         * apart.
         */
        const val UNLOCKED_AT = "2024-05-01T10:00:00.000Z"
        const val READ_AT = "2024-05-02T10:00:00.000Z"

        /**
         * Fills only the success slot, with the name, a fixed key and UNLOCKED_AT.
         */
        fun success(name: String) = getSession.NgpAchievementUnlock(
            "NGPAchievement_UnlockSuccess", getSession.UnlockSuccess(name, "key", UNLOCKED_AT), null, null,
        )

        /**
         * Fills only the unknown-achievement slot, so the client sees the server refuse the name.
         */
        fun unknown(name: String) = getSession.NgpAchievementUnlock(
            "NGPAchievement_UnknownAchievementError", null, getSession.UnknownAchievementError(name, "no such achievement"), null,
        )
    }
}

/** Answers each query with [reply] through the query's own adapter and records it; mutations fail as offline. */
class ReplyingRepository : GraphQLRepository {
    val sent = mutableListOf<Query<*>>()
    /**
     * Read on each query call, so set it before the query is made.
     */
    var reply = ""

    override suspend fun <Q : Query.Data> query(query: Query<Q>, profileGuid: String?): ApolloResponse<Q> {
        sent += query
        // The query's generated adapter parses reply, so reply has to be JSON in that query's
        // response shape.
        return query.parseJsonResponse(reply)
    }

    override suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>, priority: Priority, profileGuid: String?, requestUserTokens: Boolean,
    ): ApolloResponse<M> = throw ApolloNetworkException("offline")
}

/** Records the delayed-delivery reports the client sends. */
class RecordingLogger : AchievementLogger by DefaultAchievementLogger() {
    val delayed = mutableListOf<String>()

    /**
     * Keeps only the response code and the names, e.g. "OK [a]"; httpCode is dropped. Every other
     * logger call goes to DefaultAchievementLogger.
     */
    override fun delayedDelivery(httpCode: Int, responseCode: String, achievements: List<String>) {
        delayed += "$responseCode $achievements"
    }
}

/**
 * Each call without an argument gets a new RecordingLogger, so a test that checks reports passes
 * in its own logger.
 */
fun client(logger: AchievementLogger = RecordingLogger()) = AchievementClient(logger)

/** A signed-in user whose current profile is whatever [guid] returns, backed by [repository]. */
fun userAgent(repository: GraphQLRepository? = null, guid: () -> String?): UserAgent =
    Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
        when (method.name) {
            "getCurrentProfileGuid" -> guid()
            "isUserLoggedIn" -> true
            "NetworkError" -> repository
            else -> null
        }
    } as UserAgent

/** The achievements database as the program opens it, with its key already in the secure store the user agent sets up. */
fun openDatabase(context: Context) = AchievementDbManager(context).apply {
    // Called only for its effect on the context; the object it returns is discarded.
    com.netflix.mediaclient.c.values.JSONException(context, null)
    // Creates the key under "achievement_encryption_key" if it is missing, so openDatabase on the
    // next line already finds a key.
    DatabaseKeyHandler(context, "achievement_encryption_key").getOrCreateKey()
    openDatabase()
}

/**
 * Defaults to profile "p1", creation time 0 and no unlock date; text and image fields come from
 * the name, e.g. entry("a", …) gets the unlocked text "a unlocked" and the image "a-unlocked.png".
 */
fun entry(name: String, state: State, unlockDate: Long? = null, created: Long = 0, unlockRetries: Int = 0, profile: String = "p1") =
    AchievementEntry(
        profile, name, "$name title", "$name locked", "$name unlocked", "$name-locked.png", "$name-unlocked.png",
        unlockDate, null, created, Type.GOAL_BASED, null, 0L, state, unlockRetries, 0,
    )
