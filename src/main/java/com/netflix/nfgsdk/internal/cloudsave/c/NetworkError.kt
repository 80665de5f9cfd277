package com.netflix.nfgsdk.internal.cloudsave.c

/** One slot as the server answered a read, save or delete. */
typealias NetworkError = MutateSlotResponse

/** The delete request. */
internal typealias JSONException = LogSlotRequest

/** The save request. */
internal typealias AuthFailureError = MutateSlotRequest
