/*
 * Declares the notification-enabled check, whose failure is a System error holding the thrown
 * cause, plus an extension alias for it.
 */
package com.netflix.games.a

import com.netflix.games.Result

internal interface NotificationStatus {

    sealed interface NotificationError {
        data class System(private val throwable: Throwable) : NotificationError
    }

    fun areNotificationsEnabled(): Result<Boolean, NotificationError>
}

/** The name the messaging client uses. */
internal fun NotificationStatus.ParseError() = areNotificationsEnabled()
