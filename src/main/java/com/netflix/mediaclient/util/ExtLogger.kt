package com.netflix.mediaclient.util

/** The name callers use for [EncryptedPreferences]. */
internal typealias ExtLogger = EncryptedPreferences
