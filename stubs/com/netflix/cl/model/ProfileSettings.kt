// Stand-in for the client-logging library (com.netflix.cl): profile settings an edit sets.
package com.netflix.cl.model

class ProfileSettings(
    extra1: Any?,
    extra2: Any?,
    publicHandle: String?,
    extra3: Any?,
    extra4: Any?,
    extra5: Any?,
    extra6: Any?,
    extra7: Any?,
) : Data(
    "extra1" to extra1,
    "extra2" to extra2,
    "publicHandle" to publicHandle,
    "extra3" to extra3,
    "extra4" to extra4,
    "extra5" to extra5,
    "extra6" to extra6,
    "extra7" to extra7,
)
