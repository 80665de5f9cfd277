package com.netflix.nfgsdk.internal.a.a

/** The database key holder under the name the achievements database uses. */
typealias EncryptionKeyManager = DatabaseCipher
