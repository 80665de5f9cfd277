/*
 * Holds one user profile, filled by either constructor: from a GraphQL ProfileFields fragment or
 * from a JSONObject. toString writes the same JSON keys the JSONObject constructor reads, so a
 * profile can be saved as a string and rebuilt from it. Both constructors turn an absent flag into
 * false, and handleConfiguration is set only when its length and pattern values are present. Only
 * ucid, gamer profile id, logging id and access token can change after construction.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.start
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields
import org.json.JSONException
import org.json.JSONObject

class NoConnectionError : UserProfile {
    private var guidValue: String? = null
    /**
     * Throws NullPointerException when no guid was set, as when the JSON had no "guid" key.
     * toString calls this too, and that exception is not caught there.
     */
    override fun getProfileGuid(): String {
        return guidValue!!
    }

    /**
     * `ucid` is different from `profileGuid`.
     * In some cases, this parameter might be `null` but `profileGuid` will not be.
     */
    private var ucid: String? = null
    override fun getUcid() = ucid
    override fun setUcid(ucid: String?) { this.ucid = ucid }
    private var nameValue: String? = null
    override fun getProfileName(): String {
        return nameValue!!
    }

    private var kidsProfile = false
    override fun isKidsProfile(): Boolean {
        return kidsProfile
    }

    private var pinLocked = false
    override fun isProfilePinLocked(): Boolean {
        return pinLocked
    }

    private var primary = false
    override fun isPrimaryProfile(): Boolean {
        return primary
    }

    private var primaryLanguage: String? = null
    private var avatarUrl: String? = null
    private var fullHandle: String? = null
    private var handleConfiguration: HandleConfiguration? = null
    private var gamerProfileId: String? = null
    private var loggingId: String? = null
    private var gamerAccessToken: String? = null
    override fun getPrimaryLanguage() = primaryLanguage
    override fun getAvatarUrl() = avatarUrl
    override fun getFullHandle() = fullHandle
    override fun getHandleConfiguration() = handleConfiguration
    override fun getGamerProfileId() = gamerProfileId
    override fun setGamerProfileId(gamerProfileId: String?) { this.gamerProfileId = gamerProfileId }
    override fun getLoggingId() = loggingId
    override fun setLoggingId(loggingId: String?) { this.loggingId = loggingId }
    override fun getGamerAccessToken() = gamerAccessToken
    override fun setGamerAccessToken(gamerAccessToken: String?) { this.gamerAccessToken = gamerAccessToken }

    constructor(profile: ProfileFields) {
        this.guidValue = profile.NoConnectionError()
        this.ucid = profile.AuthFailureError()
        this.nameValue = profile.NetworkError()
        // Null flags from the fragment default to false, matching the JSON constructor.
        this.kidsProfile = profile.JSONException() ?: false
        this.pinLocked = profile.valueOf() ?: false
        this.primary = profile.ParseError() ?: false
        this.primaryLanguage = profile.values()
        this.avatarUrl = profile.ServerError()?.JSONException()

        // fullHandle stays null if any link in this chain is null.
        this.fullHandle = profile.`Request$ResourceLocationType`()?.AuthFailureError()?.NetworkError()

        val handleConfiguration = profile.Request()
        // A configuration is built only when min, max and pattern are all non-null; otherwise the
        // field stays null. For example, min 3 and max 20 with a pattern give
        // HandleConfiguration(3, 20, pattern, ...), with the fourth value passed in the slot the
        // JSON constructor fills with isHandleRequired.
        handleConfiguration?.NoConnectionError()?.NetworkError()?.NetworkError()?.let { values ->
            values.JSONException()?.let { min ->
                values.NoConnectionError()?.let { max ->
                    values.ParseError()?.let { pattern ->
                        this.handleConfiguration =
                            HandleConfiguration(
                                min.toInt(),
                                max.toInt(),
                                pattern,
                                values.NetworkError()
                            )
                    }
                }
            }
        }
    }

    constructor(user: JSONObject) {
        // isNull is true both for a missing key and for a JSON null, so every key is optional
        // here. A JSONException, for example from an "isPrimary" value that is not a boolean,
        // stops parsing at that key. Fields set before it keep their values, the rest stay at
        // their defaults, and the constructor still returns after logging.
        try {
            guidValue = if (!user.isNull("guid")) user.getString("guid") else null
            nameValue = if (!user.isNull("name")) user.getString("name") else null
            primary = if (!user.isNull("isPrimary")) user.getBoolean("isPrimary") else false
            pinLocked = if (!user.isNull("isPinLocked")) user.getBoolean("isPinLocked") else false
            kidsProfile = if (!user.isNull("isKids")) user.getBoolean("isKids") else false
            val avatar = if (!user.isNull("avatar")) user.getJSONObject("avatar") else null
            if (avatar != null) {
                avatarUrl = if (!avatar.isNull("url")) avatar.getString("url") else null
            }
            gamerProfileId =
                if (!user.isNull("profileGamingId")) user.getString("profileGamingId") else null
            gamerAccessToken =
                if (!user.isNull("gamerAccessToken")) user.getString("gamerAccessToken") else null
            loggingId =
                if (!user.isNull("profileLoggingId")) user.getString("profileLoggingId") else null
            primaryLanguage =
                if (!user.isNull("primaryLanguage")) user.getString("primaryLanguage") else null
            fullHandle = if (!user.isNull("fullHandle")) user.getString("fullHandle") else null
            ucid = if (!user.isNull("ucid")) user.getString("ucid") else null
            val handleConfig =
                if (!user.isNull("handleConfiguration")) user.getJSONObject("handleConfiguration") else null
            if (handleConfig != null) {
                // -1 stands for an absent length.
                val minHandleLength =
                    if (!handleConfig.isNull("minHandleLength")) handleConfig.getInt("minHandleLength") else -1
                val maxHandleLength =
                    if (!handleConfig.isNull("maxHandleLength")) handleConfig.getInt("maxHandleLength") else -1
                val handlePattern =
                    if (!handleConfig.isNull("handlePattern")) handleConfig.getString("handlePattern") else null
                val isHandleRequired =
                    if (!handleConfig.isNull("isHandleRequired")) handleConfig.getBoolean("isHandleRequired") else false
                // Kotlin's assert only checks when JVM assertions are enabled. Without them, a
                // configuration with a pattern but no lengths is still stored, with -1 for each
                // missing length.
                assert(
                    minHandleLength >= 0 && maxHandleLength >= 0 &&
                            handlePattern != null
                ) { "Invalid handle configuration in handle configuration JSON object $handleConfig" }
                // Only the pattern decides whether the configuration is kept.
                if (handlePattern != null) handleConfiguration =
                    HandleConfiguration(
                        minHandleLength,
                        maxHandleLength,
                        handlePattern,
                        isHandleRequired
                    )
            }
        } catch (e: JSONException) {
            Log.AuthFailureError("UserProfile", e, "Failed to extract data")
        }
    }

    /**
     * Creates a string of this object in JSON format
     *
     * @return Object in JSON format.
     */
    override fun toString(): String {
        // Builds the JSON that the JSONObject constructor reads back. The six optional strings
        // guarded by start.ParseError are written only when that check passes, while ucid is
        // written whenever it is non-null and the flags are always written.
        val user = JSONObject()
        try {
            user.put("guid", getProfileGuid())
            if (start.ParseError(gamerProfileId)) {
                user.put("profileGamingId", gamerProfileId)
            }
            if (start.ParseError(loggingId)) {
                user.put("profileLoggingId", loggingId)
            }
            if (start.ParseError(gamerAccessToken)) {
                user.put("gamerAccessToken", gamerAccessToken)
            }
            user.put("name", getProfileName())
            user.put("isPrimary", isPrimaryProfile())
            user.put("isPinLocked", isProfilePinLocked())
            user.put("isKids", isKidsProfile())
            if (start.ParseError(primaryLanguage)) {
                user.put("primaryLanguage", primaryLanguage)
            }
            if (start.ParseError(avatarUrl)) {
                val avatar = JSONObject()
                // The nested object is added before its url is put, and it is still serialized
                // with the url because the outer object holds it by reference.
                user.put("avatar", avatar)
                avatar.put("url", avatarUrl)
            }
            if (start.ParseError(fullHandle)) {
                user.put("fullHandle", fullHandle)
            }
            if (ucid != null) {
                user.put("ucid", ucid)
            }
            // Lengths are written as stored, so -1 from a configuration without lengths
            // round-trips as -1.
            val cfg = handleConfiguration
            if (cfg != null) {
                val c = JSONObject()
                c.put("minHandleLength", cfg.minLength)
                c.put("maxHandleLength", cfg.maxLength)
                c.put("handlePattern", cfg.pattern)
                c.put("isHandleRequired", cfg.isHandleRequired)
                user.put("handleConfiguration", c)
            }
        } catch (e: JSONException) {
            // A failure here is only logged, and the keys put so far are still returned.
            Log.NoConnectionError("UserProfile", e, "failed in json string")
        }
        // keep the access token out of the log
        val logged = JSONObject(user.toString())
        // Removing the key from this reparsed copy leaves user untouched, so the returned string
        // still carries gamerAccessToken.
        logged.remove("gamerAccessToken")
        Log.NoConnectionError("UserProfile", "user string=$logged")
        return user.toString()
    }
}
