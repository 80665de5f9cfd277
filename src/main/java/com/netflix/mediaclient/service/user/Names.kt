package com.netflix.mediaclient.service.user

/** The user-side classes under the names the user agent and the MSL layer build them by. */
typealias canSendEvent = UserStateManager
typealias ParseError = PinCache
internal typealias `ParseError$1` = `PinCache$1`
internal typealias `ParseError$4` = `PinCache$4`
internal typealias `Request$ResourceLocationType` = PasswordLoginFlow
typealias valueOf = NgpSsoLoginWorkflow
typealias send = SelectProfileFlow
internal typealias VolleyError = OfflineUserAgent
