package com.netflix.mediaclient.service.user

/** The pin cache under the name the MSL client and the games layer read the server time by. */
typealias ParseError = PinCache
