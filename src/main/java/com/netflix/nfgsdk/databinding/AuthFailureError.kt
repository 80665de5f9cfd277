package com.netflix.nfgsdk.databinding

/** The binding of the handle card under the name its card fragment uses. */
typealias AuthFailureError = InterstitialHandleCardBinding
