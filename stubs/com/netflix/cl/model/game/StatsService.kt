// Stand-in for the client-logging library (com.netflix.cl): a stats request.
package com.netflix.cl.model.game

enum class StatsService { fetchAggregatedStat, submitStat, submitStatNow }
