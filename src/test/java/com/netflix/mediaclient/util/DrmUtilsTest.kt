/*
 * Checks how DrmUtils.getEsnMigration decides on migration from a previous and a current ESN. It
 * also checks that the Widevine checker reports unhealthy on Robolectric's MediaDrm, and that
 * forceL3Security rejects a null argument.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.service.deviceauth.ParseError
import com.netflix.mediaclient.service.deviceauth.a.NoConnectionError
import com.netflix.mediaclient.service.deviceauth.e.WidevineDrmChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrmUtilsTest {
    /**
     * Builds the object getEsnMigration reads. previous is returned from
     * `Request$ResourceLocationType`() and current from valueOf(). The other members return fixed
     * empty values.
     */
    private fun esns(previous: String?, current: String?) = object : NoConnectionError {
        override fun AuthFailureError() = ByteArray(0)
        override fun `Request$ResourceLocationType`() = previous
        override fun ServerError() = ""
        override fun valueOf() = current
        override fun values() = ""
    }

    @Test
    fun esnMigratesOnlyWhenAPreviousEsnDiffers() {
        // A previous ESN that differs from the current one means migration, and a missing current
        // ESN also counts as different.
        assertEquals(ParseError.ESN_MIGRATION_L3_2_L3, DrmUtils.getEsnMigration(esns("ESN-A", "ESN-B")))
        assertEquals(ParseError.ESN_MIGRATION_L3_2_L3, DrmUtils.getEsnMigration(esns("ESN-A", null)))
        // The same ESN twice, no previous ESN, or no object at all each give NO_ESN_MIGRATION_L3.
        assertEquals(ParseError.NO_ESN_MIGRATION_L3, DrmUtils.getEsnMigration(esns("ESN-A", "ESN-A")))
        assertEquals(ParseError.NO_ESN_MIGRATION_L3, DrmUtils.getEsnMigration(esns(null, "ESN-B")))
        assertEquals(ParseError.NO_ESN_MIGRATION_L3, DrmUtils.getEsnMigration(null))
    }

    @Test
    fun widevineCheckFailsWhereTheFrameworkSupportsNoWidevine() {
        // Robolectric's MediaDrm supports no crypto scheme, so no ids are read.
        val checker = WidevineDrmChecker(DrmUtils.getSecurityLevel())
        assertFalse(checker.isPluginHealthy())
        // Because the plugin is unhealthy, no system id is read and systemId stays null.
        assertNull(checker.systemId)
    }

    @Test(expected = IllegalStateException::class)
    fun forcingL3NeedsADrm() {
        // A null argument makes forceL3Security throw IllegalStateException, which the annotation
        // expects.
        DrmUtils.forceL3Security(null)
    }
}
