// Stand-in for the client-logging library (com.netflix.cl): context holding the shared id of a deep link.
package com.netflix.cl.model.context

class DeepLinkSharedContext(sharedUuid: String?) : Context("sharedUuid" to sharedUuid)
