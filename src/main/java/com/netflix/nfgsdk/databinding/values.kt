package com.netflix.nfgsdk.databinding

/** The binding of the social card under the name its card fragment uses. */
typealias values = InterstitialSocialCardBinding
