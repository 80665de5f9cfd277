/*
 * Gives the achievement unlock and mark-as-read inputs shorter aliases and wraps seven achievement
 * object types in nested objects, each with one function that returns its type.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

// The achievement reply types and inputs under the names the achievement requests use.
typealias flushPriorityEvent = NGPAchievementUnlockInput
typealias reportOnStartSession = MarkAsReadInput

/**
 * Some targets expose a type property and others a type() function, so each wrapper follows its
 * target's form.
 */
object snapshot { object ParseError { fun NoConnectionError() = NgpAchievementUnlocked.type } }
object endSession { object NetworkError { fun ParseError() = NGPAchievementLockedType.type() } }
object alertSender { object NoConnectionError { fun NoConnectionError() = NGPAchievementUnlockSuccessType.type() } }
object flush { object AuthFailureError { fun JSONException() = NGPAchievementUnknownAchievementErrorType.type() } }
object dumpExlusiveSessions { object JSONException { fun NoConnectionError() = NGPAchievementArchivedAchievementErrorType.type() } }
object resetState { object ParseError { fun NoConnectionError() = NgpAchievementMarkAsReadSuccess.type } }
object dumpEvent { object NoConnectionError { fun ParseError() = NGPAchievementAchievementLockedErrorType.type() } }
