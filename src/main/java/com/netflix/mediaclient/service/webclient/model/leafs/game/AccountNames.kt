package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

// Names the account helpers read the account fragment under.
internal fun AccountFields.NoConnectionError() = ownerGuid
internal fun AccountFields.ParseError() = profiles
internal fun AccountFields.Profile.NetworkError() = profileFields
