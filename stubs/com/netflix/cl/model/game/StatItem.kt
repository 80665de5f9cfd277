// Stand-in for the client-logging library (com.netflix.cl): a stat value.
package com.netflix.cl.model.game

import com.netflix.cl.model.Data

class StatItem(
    name: String?,
    uniqueKey: String?,
    value: String?,
) : Data(
    "name" to name,
    "uniqueKey" to uniqueKey,
    "value" to value,
)
