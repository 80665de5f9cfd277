// Stand-in for the client-logging library (com.netflix.cl): the lookup status of one player.
package com.netflix.cl.model.game

enum class PlayerStatus { notFound, ok, unavailable }
