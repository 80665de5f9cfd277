// Stand-in for the client-logging library (com.netflix.cl): the status of a players request.
package com.netflix.cl.model.game

enum class PlayerIdentityServiceStatus { errorLimitExceeded, errorNetwork, errorPlatformNotInitialized, errorUnknown, ok }
