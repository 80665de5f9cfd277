// Stand-in for the client-logging library (com.netflix.cl): session of a profile being active.
package com.netflix.cl.model.event.session

class ProfileGuid(profileGuid: String?) : Session("profileGuid" to profileGuid)
