/*
 * Supplies the crash reporter for the process: provideCrashReporter returns the reporter held in
 * the companion when one is set, and otherwise falls back to the UnityCrashReporter singleton.
 */
package com.netflix.mediaclient.service.d

class CrashReporterHolder {
    companion object Provider {
        private val applicationsWithJavaCrashReporter = listOf<String>("com.netflix.starfire")

        private val applicationsWithNativeCrashReporter = listOf<String>("com.netflix.bheem", "com.netflix.robin")

        private var crashReporter: CrashReporter? = null

        fun current(): CrashReporter? {
            return crashReporter
        }

        @JvmStatic
        fun provideCrashReporter(): CrashReporter {
            return current() ?: UnityCrashReporter
        }
    }
}
