// Stand-in for the client-logging library (com.netflix.cl): the app state.
package com.netflix.cl.model.game

enum class AppStateType { backgrounded, foregrounded, none }
