// Stand-in for the client-logging library (com.netflix.cl): context holding the SDK version.
package com.netflix.cl.model.context.game

import com.netflix.cl.model.context.Context

class GameSdkVersion(version: String?) : Context("version" to version)
