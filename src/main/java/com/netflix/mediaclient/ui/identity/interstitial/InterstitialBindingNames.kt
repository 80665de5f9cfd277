/*
 * Renames the views of the three interstitial cards and of the profile view for the card
 * fragments. Each member forwards to one generated binding member.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import com.netflix.nfgsdk.databinding.InterstitialHandleCardBinding
import com.netflix.nfgsdk.databinding.InterstitialSocialCardBinding
import com.netflix.nfgsdk.databinding.LeaderboardCardBinding
import com.netflix.nfgsdk.databinding.ProfileViewBinding

// The card views under the names the card fragments read them by; the title takes the focus.
internal fun InterstitialHandleCardBinding.ParseError() = root
internal val InterstitialHandleCardBinding.NetworkError get() = handleCardTitle
internal val InterstitialHandleCardBinding.NoConnectionError get() = profileAvatar
/**
 * These ProfileViewBinding names belong to this package only; the identity package maps the same
 * binding under other names.
 */
internal val ProfileViewBinding.NoConnectionError get() = avatar
internal val ProfileViewBinding.AuthFailureError get() = profileHandle
internal val ProfileViewBinding.ParseError get() = profileHandleContainer
internal fun LeaderboardCardBinding.NoConnectionError() = root
internal val LeaderboardCardBinding.ParseError get() = leaderboardCardTitle
internal fun InterstitialSocialCardBinding.NetworkError() = root
/**
 * InterstitialSocialCardBinding carries both NetworkError members. As a function it gives the
 * root; as a property it gives the title.
 */
internal val InterstitialSocialCardBinding.NetworkError get() = socialCardTitle
