package com.netflix.android.api.common

import java.util.UUID

/** What a crash report is sent with; each config gets its own [crashGuid]. */
class CrashReporterConfig(val crashReporterToken: String, val esn: String?) {
    val crashGuid: String = UUID.randomUUID().toString()
}
