package com.netflix.mediaclient.service

/** The synthetic allocation agent, as the factory names it. */
typealias TimeoutError = SyntheticAllocationAgent
