// Stand-in for the client-logging library (com.netflix.cl): details of an error.
package com.netflix.cl.model

class ErrorDetails(
    errorCode: String?,
    errorMessage: String?,
    fatal: Boolean?,
    stackTrace: String?,
    extra: Any?,
) : Data(
    "errorCode" to errorCode,
    "errorMessage" to errorMessage,
    "fatal" to fatal,
    "stackTrace" to stackTrace,
    "extra" to extra,
)
