package com.netflix.mediaclient.service.d

import android.content.Context
import com.netflix.android.api.common.CrashReporterConfig

/**
 * Basic operations of a crash reporter.
 */
interface CrashReporter {
    /**
     * Initializes the crash reporter with the given reporter id.
     */
    fun initialize(context: Context, crashReporterId: String)

    /**
     * Returns the current crash reporter configuration.
     */
    fun getCrashReporterConfig(context: Context): CrashReporterConfig?

    /**
     * Rebuilds the CrashReporterConfig with the given ESN.
     *
     * @param esn to use, may be null
     */
    fun updateConfig(esn: String?)

    /**
     * Logs a non-fatal exception, aka a handled crash.
     */
    fun logHandledException(throwable: Throwable)

    /**
     * Leaves a "breadcrumb" to identify some part of the lifecycle happening at the specific time of execution.
     */
    fun leaveBreadcrumb(breadcrumb: String)

}
