// Stand-in for the client-logging library (com.netflix.cl): context holding the OS version.
package com.netflix.cl.model.context

class OsVersion(osVersion: String?) : Context("osVersion" to osVersion)
