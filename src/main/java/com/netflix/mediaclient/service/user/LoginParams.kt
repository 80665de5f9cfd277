/*
 * Carries the credentials and the optional country, recaptcha and avatar values of one login, and
 * returns most of them through accessor methods.
 */
package com.netflix.mediaclient.service.user

data class LoginParams(
    val id: String,
    val password: String,
    val countryCode: String? = null,
    val countryIsoCode: String? = null,
    val isSmartLockLogin: Boolean = false,
    val recaptchaResponseTime: Int = 0,
    val recaptchaResponseToken: String? = null,
    val recaptchaError: String? = null,
    val avatarDimensions: NetworkError?,
) {
    /**
     * Takes only email, password and avatarDimensions, so countryCode, countryIsoCode and the
     * recaptcha token and error stay null, isSmartLockLogin false and recaptchaResponseTime 0.
     */
    constructor(userEmail: String, userPassword: String, hashSize: NetworkError?) :
        this(id = userEmail, password = userPassword, avatarDimensions = hashSize)

    // The names the login request reads these by.
    fun ParseError() = id
    fun NetworkError() = password
    fun AuthFailureError() = countryCode
    fun JSONException() = recaptchaResponseToken
    fun `Request$ResourceLocationType`() = recaptchaError
    fun NoConnectionError() = recaptchaResponseTime
    fun ServerError() = avatarDimensions
}
