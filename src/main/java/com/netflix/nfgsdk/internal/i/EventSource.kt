package com.netflix.nfgsdk.internal.i

/** The game session as the stats logger names it: its events carry the session's id as their source. */
typealias EventSource = AuthFailureError
