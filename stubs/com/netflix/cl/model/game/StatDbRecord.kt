// Stand-in for the client-logging library (com.netflix.cl): a stored stat.
package com.netflix.cl.model.game

import com.netflix.cl.model.Data

class StatDbRecord(
    firstSyncTimestamp: String?,
    stat: StatItem?,
    profileGuid: String?,
    retries: Long?,
) : Data(
    "firstSyncTimestamp" to firstSyncTimestamp,
    "stat" to stat,
    "profileGuid" to profileGuid,
    "retries" to retries,
)
