// Stand-in for the client-logging library (com.netflix.cl): context holding the game app version.
package com.netflix.cl.model.context.game

import com.netflix.cl.model.context.Context

class GameAppVersion(version: String?) : Context("version" to version)
