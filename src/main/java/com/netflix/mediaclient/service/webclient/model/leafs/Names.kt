package com.netflix.mediaclient.service.webclient.model.leafs

/** The account's user record under the name the account data builds it by. */
typealias NetworkError = UserData
