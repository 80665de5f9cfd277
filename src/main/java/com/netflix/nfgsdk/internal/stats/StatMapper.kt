package com.netflix.nfgsdk.internal.stats

/** The stat record and result helpers under the name the store and the event logger use. */
typealias StatMapper = NetworkError
