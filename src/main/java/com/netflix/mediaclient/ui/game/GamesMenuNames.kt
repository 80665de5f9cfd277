package com.netflix.mediaclient.ui.game

import com.netflix.nfgsdk.databinding.GamesMenuLayoutBinding

/** The menu's layout under the name the menu view reads it by. */
internal val GamesMenuLayoutBinding.gamesMenuLayout get() = constraintLayout
