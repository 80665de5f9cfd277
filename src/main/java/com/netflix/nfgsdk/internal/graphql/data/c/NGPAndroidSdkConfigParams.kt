/*
 * Groups eight device descriptors, from memory size to chipset and form factor, as Apollo Optional
 * values.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Optional

/**
 * Each field defaults to Optional.Absent, which Apollo keeps distinct from Optional.Present(null),
 * so callers set only the values they have.
 */
data class NGPAndroidSdkConfigParams(
    val memoryInMB: Optional<Int?> = Optional.Absent,
    val manufacturer: Optional<String?> = Optional.Absent,
    val modelName: Optional<String?> = Optional.Absent,
    val osApi: Optional<Int?> = Optional.Absent,
    val chipset: Optional<String?> = Optional.Absent,
    val chipsetHardware: Optional<String?> = Optional.Absent,
    val formFactor: Optional<String?> = Optional.Absent,
    val nrdpDeviceModel: Optional<String?> = Optional.Absent
)
