// Stand-in for the client-logging library (com.netflix.cl): context holding the deep link the app was opened with.
package com.netflix.cl.model.context

class DeepLinkInput(
    external: Boolean?,
    deepLink: String?,
    version: Double?,
) : Context(
    "external" to external,
    "deepLink" to deepLink,
    "version" to version,
)
