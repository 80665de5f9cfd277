/*
 * Fetches every slot id with a query that takes no parameters. If the answer has no data, the
 * result is ERROR_NETWORK with an empty list. Otherwise the result is OK with one id per returned
 * element, and that list may be empty.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery as Logger

internal class ParseError(private val userAgent: UserAgent) {

    suspend fun fetchSlotIds(): Request {
        val query = Logger()
        val response =
            userAgent.NetworkError().AuthFailureError(query)
        val logSaveData = response.data?.JSONException() ?: return Request(
            CloudSaveStatus.ERROR_NETWORK,
            emptyList()
        )
        return Request(
            CloudSaveStatus.OK,
            logSaveData.map { it.NetworkError() })
    }

    /**
     * Delegates to fetchSlotIds unchanged.
     */
    suspend fun AuthFailureError() = fetchSlotIds()
}
