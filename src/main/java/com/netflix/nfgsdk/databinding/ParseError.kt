package com.netflix.nfgsdk.databinding

/** The handle screen binding under the name IdentityFragment uses. */
typealias ParseError = IdentityFragmentBinding
