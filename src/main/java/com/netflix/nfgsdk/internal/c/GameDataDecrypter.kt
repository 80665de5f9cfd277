/*
 * Decrypts a JWE compact string with AES-GCM and parses the plaintext JSON into GameData. The
 * string must split into at least five dot-separated parts. Parts three to five are base64-decoded
 * as IV, ciphertext and tag, and the raw first part is authenticated as additional data. The tag
 * is appended to the ciphertext because Java's GCM cipher expects them joined, and a wrong key or
 * an altered part makes doFinal throw.
 */
package com.netflix.nfgsdk.internal.c

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject

/**
 * Turns a null result from a failed base64 decode into an IllegalArgumentException, so every
 * malformed part fails with the same message.
 */
private val decodePart: (src: ByteString?) -> ByteArray = { src ->
    src?.toByteArray()
        ?: throw IllegalArgumentException("JWE encrypted part could not be decoded. JWE key is malformed.")
}

/**
 * Decrypts the JWE Compact Serialised Encrypted Key with the given secret converting from bytes to JSONObject to GameData object.
 */
val decryptGameData: (encryptedJWT: String, secret: Key) -> GameData = { encryptedJWT, secret ->
    val parts = encryptedJWT.split(".")
    if(parts.size < 5) throw IllegalArgumentException("JWE encrypted key is malformed")

    val ad = parts[0].toByteArray()
    val iv = decodePart(parts[2].decodeBase64())
    val ciphertext = decodePart(parts[3].decodeBase64())
    val tag = decodePart(parts[4].decodeBase64())

    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    val spec = GCMParameterSpec(128, iv)
    cipher.init(Cipher.DECRYPT_MODE, secret, spec)
    cipher.updateAAD(ad)
    val plaintext = cipher.doFinal(ciphertext + tag)

    val json = plaintext.decodeToString()
    GameData.parse(JSONObject(json))
}
