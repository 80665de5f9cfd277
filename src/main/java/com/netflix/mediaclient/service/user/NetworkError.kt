package com.netflix.mediaclient.service.user

/**
 * Avatar sizes a login asks the profiles' avatars in; NetworkError() is the server's name for it.
 */
enum class NetworkError(private val dimension: String) {
    SIZE_64("AVATAR_SIZE_64"),
    SIZE_320("AVATAR_SIZE_320");

    fun NetworkError(): String = dimension
}
