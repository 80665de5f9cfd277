/*
 * Leaderboard exception that carries the underlying cause along with its message.
 */
package com.netflix.nfgsdk.internal.leaderboard

class LeaderboardException(message: String, throwable: Throwable):
    Exception(message, throwable)
