/*
 * Pairs a slot-listing status with its ids; toString labels it SlotIdsResponse, and the two short
 * getters return the fields.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus

internal data class Request(val responseStatus: CloudSaveStatus, val slotIds: List<String>) {
    override fun toString() = "SlotIdsResponse(responseStatus=$responseStatus, slotIds=$slotIds)"

    fun ParseError() = responseStatus
    fun NoConnectionError() = slotIds
}
