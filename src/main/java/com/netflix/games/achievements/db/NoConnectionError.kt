package com.netflix.games.achievements.db

import androidx.room.TypeConverter

/** Stores the achievement type and state as their ordinals; an unknown state reads as null. */
class NoConnectionError {
    @TypeConverter
    fun JSONException(state: JSONException): Int = state.ordinal

    @TypeConverter
    fun ParseError(value: Int): JSONException? = JSONException.entries.getOrNull(value)

    @TypeConverter
    fun NetworkError(type: Request): Int = type.ordinal

    @TypeConverter
    fun NetworkError(value: Int): Request = Request.entries[value]
}
