/*
 * Picks the batch-submit workflow. create and its alias ParseError return the stored workflow when
 * one is held, and otherwise a new AuthFailureError built from the given user agent, stats and
 * profile guid; current exposes that stored value.
 */
package com.netflix.nfgsdk.internal.stats.b

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.stats.db.Stat

class JSONException {
    companion object NoConnectionError {
        // When set, create() returns this instead of a new batch request.
        private var workflow: com.netflix.nfgsdk.internal.stats.b.NoConnectionError? = null

        fun current(): com.netflix.nfgsdk.internal.stats.b.NoConnectionError? {
            return workflow
        }

        fun create(
            userAgent: UserAgent,
            statList: List<Stat>,
            profileGuid: String?
        ): com.netflix.nfgsdk.internal.stats.b.NoConnectionError {
            // The early return happens only when workflow is null; otherwise the arguments go
            // unused.
            workflow ?: return AuthFailureError(
                userAgent,
                statList,
                profileGuid
            )
            return workflow as com.netflix.nfgsdk.internal.stats.b.NoConnectionError
        }

        fun ParseError(userAgent: UserAgent, statList: List<Stat>, profileGuid: String?) =
            create(userAgent, statList, profileGuid)
    }
}
