package com.netflix.nfgsdk.internal.i

/**
 * An offline token whose expiry is known, as the session holds it once its hidden parser has read
 * the stored token; the answer is the token's own validity rule.
 */
fun offlineTokenValidity(expiryMs: Long): () -> Boolean {
    val token = OfflineToken()
    token.expiryMs = expiryMs
    token.token = "offline-token"
    return token::isValid
}
