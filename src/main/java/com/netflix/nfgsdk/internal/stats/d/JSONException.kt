package com.netflix.nfgsdk.internal.stats.d

/** The stat event logger under the name the stats implementation holds it by. */
typealias JSONException = StatsLogger
