package com.netflix.nfgsdk.internal.a.a

/** The key provider of the cloud save database: the SQLCipher key kept in the secure store. */
typealias NetworkError = DatabaseCipher

/** The key store of the stats database, the same provider. */
typealias DatabaseKeyStore = DatabaseCipher
