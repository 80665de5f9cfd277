/*
 * Reports whether the app may post notifications by asking the AndroidX NotificationManagerCompat
 * made from the given context. It calls log() on a label for each query, using the logger and tag
 * it supplies to the logging interface.
 */
package com.netflix.games.a

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.netflix.games.Result
import com.netflix.games.b.AuthFailureError

internal class NotificationManagerImpl private constructor(
    context: Context,
    override val logger: AuthFailureError,
    override val tag: String
) : NotificationStatus, com.netflix.games.b.NoConnectionError {

    private val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * The public constructor fixes the tag; the primary constructor stays private.
     */
    constructor(context: Context, logger: AuthFailureError) : this(
        context = context,
        logger = logger,
        tag = "NotificationManagerImpl"
    )

    override fun areNotificationsEnabled(): Result<Boolean, NotificationStatus.NotificationError> {
        "areNotificationsEnabled()".log()
        return try {
            Result.Success(manager.areNotificationsEnabled())
        } catch (e: Throwable) {
            Result.Failure(NotificationStatus.NotificationError.System(e))
        }
    }
}
