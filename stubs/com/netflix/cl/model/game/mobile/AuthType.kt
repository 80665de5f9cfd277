// Stand-in for the client-logging library (com.netflix.cl): how a sign-in was made.
package com.netflix.cl.model.game.mobile

enum class AuthType { password, sso }
