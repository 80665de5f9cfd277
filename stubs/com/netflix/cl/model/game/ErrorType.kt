// Stand-in for the client-logging library (com.netflix.cl): the area an error occurred in.
package com.netflix.cl.model.game

enum class ErrorType { achievementsApi, cloudSave, config, drm, identity, leaderboardApi, netflixAccessButtonApi, network, notification, statsApi }
