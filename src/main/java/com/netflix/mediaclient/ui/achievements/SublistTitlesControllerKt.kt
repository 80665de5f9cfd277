/*
 * Maps an achievement status to the sublist type it is grouped under, unlocked or locked.
 */
@file:JvmName("SublistTitlesControllerKt")

package com.netflix.mediaclient.ui.achievements

import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus

fun AchievementStatus.getSublistType(): SublistTitlesController.SublistType {
    // With no else branch, this when must cover every AchievementStatus subtype: JSONException
    // maps to UNLOCKED, ParseError to LOCKED.
    return when (this) {
        is AchievementStatus.JSONException -> SublistTitlesController.SublistType.UNLOCKED
        is AchievementStatus.ParseError -> SublistTitlesController.SublistType.LOCKED
    }
}
