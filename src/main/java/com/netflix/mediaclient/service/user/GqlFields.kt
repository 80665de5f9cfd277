package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

// Names the login config holder reads the response under.
internal fun NgpLoginConfigurationQuery.Data.NetworkError() = ngpLoginConfiguration
internal fun NgpLoginConfigurationQuery.Data.AuthFailureError() = countries
