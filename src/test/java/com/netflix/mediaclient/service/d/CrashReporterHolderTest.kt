/*
 * Checks the crash reporter holder: with no reporter set it hands out UnityCrashReporter, whose
 * config carries the token given to initialize and the ESN given to updateConfig, with a fresh
 * crash GUID after each update.
 */
package com.netflix.mediaclient.service.d

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashReporterHolderTest {
    @Test
    fun withNoReporterSetTheUnityReporterIsProvided() {
        // The holder's current reporter must be unset here; provideCrashReporter then returns the
        // UnityCrashReporter object itself.
        assertNull(CrashReporterHolder.current())
        assertSame(UnityCrashReporter, CrashReporterHolder.provideCrashReporter())
    }

    @Test
    fun providedReporterBuildsItsConfigFromTheIdAndEsn() {
        val context = RuntimeEnvironment.getApplication()
        val reporter = CrashReporterHolder.provideCrashReporter()

        reporter.initialize(context, "backtrace-token")
        val first = reporter.getCrashReporterConfig(context)!!
        assertEquals("backtrace-token", first.crashReporterToken)
        assertNull(first.esn)

        reporter.updateConfig("ESN-1")
        val second = reporter.getCrashReporterConfig(context)!!
        assertEquals("backtrace-token", second.crashReporterToken)
        assertEquals("ESN-1", second.esn)
        // An ESN update must give a config with a different crashGuid, not only the new ESN.
        assertNotEquals(first.crashGuid, second.crashGuid)
    }
}
