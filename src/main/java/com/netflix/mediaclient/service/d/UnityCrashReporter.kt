/*
 * Keeps one crash reporter configuration, built from the id given to initialize plus an optional
 * ESN, while handled exceptions and breadcrumbs only produce a log line. initialize must run
 * before updateConfig or getCrashReporterConfig, because both read lateinit fields that throw
 * UninitializedPropertyAccessException until set.
 */
package com.netflix.mediaclient.service.d

import android.content.Context
import com.netflix.android.api.common.CrashReporterConfig
import com.netflix.mediaclient.Log

/**
 * Unity backtrace crash reporter; handled exceptions and breadcrumbs are not reported.
 */
object UnityCrashReporter : CrashReporter {
    private const val TAG = "nf_UnityBacktraceCrashReporter"

    private lateinit var backtraceToken: String
    private lateinit var config: CrashReporterConfig

    override fun initialize(context: Context, crashReporterId: String) {
        backtraceToken = crashReporterId
        // Starts out with no ESN, and a later updateConfig call replaces the whole config.
        updateConfig(null)
    }

    override fun getCrashReporterConfig(context: Context): CrashReporterConfig? {
        return config
    }

    override fun updateConfig(esn: String?) {
        config = CrashReporterConfig(backtraceToken, esn)
        Log.NoConnectionError(TAG, "updateConfig crashGuid=" + config.crashGuid)
    }

    override fun logHandledException(throwable: Throwable) {
        // NOOP
        Log.NoConnectionError(TAG, "NoOP: logHandledException")
    }

    override fun leaveBreadcrumb(breadcrumb: String) {
        // NOOP
        Log.NoConnectionError(TAG, "NoOP: leaveBreadcrumb")
    }

}
