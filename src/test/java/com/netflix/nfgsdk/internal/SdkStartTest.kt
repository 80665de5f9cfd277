/*
 * Checks two early stops of SDK start under Robolectric: Request refuses a null context with a
 * fixed message, and both NetflixGameSdk's constructor and GamesSdk.getInstance throw
 * UnsupportedOperationException.
 */
package com.netflix.nfgsdk.internal

import com.netflix.games.GamesSdk
import com.netflix.nfgsdk.sdkimpl.NetflixGameSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Both facades reach the game app context, whose hidden class lookups stop the start. */
@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    @Test
    fun aNullContextIsRejected() {
        val e = assertThrows(RuntimeException::class.java) { Request(null) }
        // The message must match word for word.
        assertEquals("applicationContext can't be null", e.message)
    }

    @Test
    fun bothFacadesStopAtTheHiddenLookup() {
        val app = RuntimeEnvironment.getApplication()
        // Both entry points must fail the same way.
        assertThrows(UnsupportedOperationException::class.java) { NetflixGameSdk(app) }
        assertThrows(UnsupportedOperationException::class.java) { GamesSdk.getInstance(app) }
    }
}
