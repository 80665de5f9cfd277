package com.netflix.mediaclient.util

/** The network agent builds its Apollo configuration under this name. */
typealias removeContext = GraphQlSource
