/*
 * Exposes a fixed ten-second Duration through one static accessor.
 */
package com.netflix.games

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

object AuthFailureError {
    private val tenSeconds: Duration = 10.seconds

    @JvmStatic
    fun NetworkError(): Duration = tenSeconds
}
