package com.netflix.nfgsdk.internal.stats.db

/** The stats store under the name the stats implementation holds it by. */
typealias NetworkError = StatsDatabaseManager
