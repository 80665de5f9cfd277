/*
 * Gives the achievement requests short local names for their network pieces. These are two type
 * aliases, a suspend wrapper over the GraphQL repository's query, and one-line getters over the
 * generated replies of the list query, the unlock mutation and the mark-as-read mutation. Each
 * getter returns its property unchanged, so a reply is read by chaining getters from Data down to
 * the field.
 */
package com.netflix.games.achievements.d

import com.apollographql.apollo3.api.Query
import com.netflix.nfgsdk.internal.graphql.data.AuthFailureError as AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.VolleyError as MarkAsReadMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement
import com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementDefinition
import com.netflix.nfgsdk.internal.graphql.data.fragment.valueOf as AchievementStatusFields
import com.netflix.nfgsdk.internal.graphql.data.getSession as UnlockMutation
import com.netflix.nfgsdk.internal.graphql.e.ParseError as GraphQLRepository

/** The achievement network service under the names the achievement UI agent uses. */
typealias StatsManager = JSONException
typealias StatsManagerImpl = NoConnectionError

/**
 * Passes query and profileGuid straight to the repository's query and returns its result as is.
 * Being suspend, it can only run inside a coroutine.
 */
internal suspend fun <D : Query.Data> GraphQLRepository.NetworkError(query: Query<D>, profileGuid: String?) =
    query(query, profileGuid)


// Fields of the achievement operations' replies, under the names the requests read them by.
internal fun AchievementsQuery.Data.ParseError() = ngpAchievements
/**
 * A list reply is read as Data, then each NgpAchievement, then its Achievement fragment.
 */
internal fun AchievementsQuery.NgpAchievement.ParseError() = achievement
internal fun Achievement.JSONException() = name
/**
 * The receiver type, not the name, picks the field. NoConnectionError gives definition on an
 * Achievement, achievementDefinition on a Definition and title on an AchievementDefinition.
 */
internal fun Achievement.NoConnectionError() = definition
internal fun Achievement.ParseError() = status
internal fun Achievement.Definition.NoConnectionError() = achievementDefinition
internal fun Achievement.Status.JSONException() = achievementStatus
/**
 * __typename tells which of unlocked or locked is present. Unlocked then gives unlockedAt and
 * markedReadAt, while Locked gives isHidden.
 */
internal fun AchievementStatusFields.ParseError() = __typename
internal fun AchievementStatusFields.JSONException() = unlocked
internal fun AchievementStatusFields.AuthFailureError() = locked
internal fun AchievementStatusFields.Unlocked.NoConnectionError() = unlockedAt
internal fun AchievementStatusFields.Unlocked.ParseError() = markedReadAt
internal fun AchievementStatusFields.Locked.NoConnectionError() = isHidden
internal fun AchievementDefinition.NoConnectionError() = title
internal fun AchievementDefinition.AuthFailureError() = lockedDescription
internal fun AchievementDefinition.JSONException() = unlockedDescription
internal fun AchievementDefinition.NetworkError() = lockedIconUrl
internal fun AchievementDefinition.ParseError() = unlockedIconUrl
internal fun AchievementDefinition.ServerError() = createdAt

/**
 * In Apollo's generated models an on-field is non-null only when __typename matches that
 * fragment's type. So the success, unknown-achievement and archived-achievement branches are told
 * apart by which one is set.
 */
internal fun UnlockMutation.Data.NoConnectionError() = ngpAchievement_unlock
internal fun UnlockMutation.NgpAchievementUnlock.AuthFailureError() = __typename
internal fun UnlockMutation.NgpAchievementUnlock.ParseError() = onNGPAchievement_UnlockSuccess
internal fun UnlockMutation.NgpAchievementUnlock.NetworkError() = onNGPAchievement_UnknownAchievementError
internal fun UnlockMutation.NgpAchievementUnlock.JSONException() = onNGPAchievement_ArchivedAchievementError
/**
 * Success carries the name and unlockedAt, while each error branch carries the name and a message.
 */
internal fun UnlockMutation.UnlockSuccess.AuthFailureError() = achievementName
internal fun UnlockMutation.UnlockSuccess.NetworkError() = unlockedAt
internal fun UnlockMutation.UnknownAchievementError.NoConnectionError() = achievementName
internal fun UnlockMutation.UnknownAchievementError.JSONException() = message
internal fun UnlockMutation.ArchivedAchievementError.NoConnectionError() = achievementName
internal fun UnlockMutation.ArchivedAchievementError.JSONException() = message

/**
 * Mark-as-read follows the same pattern: a success branch and error branches for an unknown and a
 * locked achievement. Success gives achievementName and readAt.
 */
internal fun MarkAsReadMutation.ParseError.JSONException() = ngpAchievement_unlockedMarkAsRead
internal fun MarkAsReadMutation.AuthFailureError.AuthFailureError() = __typename
internal fun MarkAsReadMutation.AuthFailureError.NoConnectionError() = onNGPAchievement_MarkAsReadSuccess
internal fun MarkAsReadMutation.AuthFailureError.NetworkError() = onNGPAchievement_UnknownAchievementError
internal fun MarkAsReadMutation.AuthFailureError.ParseError() = onNGPAchievement_AchievementLockedError
internal fun MarkAsReadMutation.NoConnectionError.ParseError() = achievementName
internal fun MarkAsReadMutation.NoConnectionError.NoConnectionError() = readAt
internal fun MarkAsReadMutation.values.JSONException() = achievementName
internal fun MarkAsReadMutation.values.NoConnectionError() = message
internal fun MarkAsReadMutation.NetworkError.JSONException() = achievementName
internal fun MarkAsReadMutation.NetworkError.NoConnectionError() = message
