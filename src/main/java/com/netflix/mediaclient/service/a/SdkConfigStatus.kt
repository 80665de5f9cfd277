/*
 * Declares three on/off checks and a string collection that an Agent exposes.
 */
package com.netflix.mediaclient.service.a

import com.netflix.mediaclient.service.Agent

interface SdkConfigStatus : Agent {
    fun isRequestEnabled(): Boolean

    fun isResourceLocationEnabled(): Boolean

    fun isValueEnabled(): Boolean

    fun getStrings(): Collection<String>

}
