package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.nfgsdk.databinding.WelcomeGamesLayoutBinding

// The binding members under the names this package's screens use.
val WelcomeGamesLayoutBinding.ctaButton get() = button
