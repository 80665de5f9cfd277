// Stand-in for the client-logging library (com.netflix.cl): a cached achievement.
package com.netflix.cl.model.game

import com.netflix.cl.model.Data

class AchievementDbRecord(
    resourceType: String?,
    value: Long?,
    achievementName: String?,
    serverValue: Long?,
    priorityLabel: String?,
    lastUpdated: Long?,
    networkType: String?,
    status: String?,
    requestType: String?,
) : Data(
    "resourceType" to resourceType,
    "value" to value,
    "achievementName" to achievementName,
    "serverValue" to serverValue,
    "priorityLabel" to priorityLabel,
    "lastUpdated" to lastUpdated,
    "networkType" to networkType,
    "status" to status,
    "requestType" to requestType,
)
