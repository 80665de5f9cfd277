package com.netflix.mediaclient.service.user.e

/** The init callback and step base under the names the user agent and the recovery step use. */
typealias NoConnectionError = InitCallback
internal typealias AuthFailureError = BaseUserInitializer
