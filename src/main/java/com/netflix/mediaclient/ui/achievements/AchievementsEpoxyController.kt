/*
 * Turns an AchievementsState into Epoxy models for a row of achievement cards. buildModels first
 * groups consecutive achievements with the same status class into sublists using
 * buildSublistFirstItemIndexMap. It then computes each sublist's total pixel width with
 * buildSublistTotalWidthMap, publishes that through sublistTypeWidthMap, and marks every card up
 * to the last recent one as highlighted. Finally it emits an optional offline card, a spacer
 * before each sublist after the first, and one card per achievement whose text, image and
 * background depend on whether it is locked, hidden or unlocked.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.graphics.drawable.Drawable
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistType
import com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistWidthProvider
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.OfflineModel_
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModel_
import com.netflix.mediaclient.util.e.AuthFailureError
import com.netflix.mediaclient.util.l10n.JSONException
import com.netflix.nfgsdk.R

/**
 * Under Robolectric, where Build.FINGERPRINT is "robolectric", both model building and diffing run
 * on the main thread so tests see results synchronously; otherwise both use Epoxy's async
 * background handler.
 */
internal class AchievementsEpoxyController(
    private val context: Context,
    private val recentAchievementIds: Set<String>? = null,
    private val showOfflineIfNeeded: Boolean = false
) : TypedEpoxyController<AchievementsState>(
    if (TextUtils.equals("robolectric", Build.FINGERPRINT)) EpoxyAsyncUtil.MAIN_THREAD_HANDLER
    else EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    if (TextUtils.equals("robolectric", Build.FINGERPRINT)) EpoxyAsyncUtil.MAIN_THREAD_HANDLER
    else EpoxyAsyncUtil.getAsyncBackgroundHandler()
), SublistWidthProvider {

    /**
     * Rewritten on every buildModels call before any card is added, so it matches the data being
     * built.
     */
    override var sublistTypeWidthMap: Map<SublistType, Int>? = null

    private class Assets(val context: Context) {
        /**
         * Space one card takes in the row: the fixed width plus a margin on both sides, e.g. 100px
         * + 2 × 8px = 116px.
         */
        val widthPerCard = context.resources
            .getDimensionPixelSize(R.dimen.achievement_card_fixed_width) +
                context.resources.getDimensionPixelSize(R.dimen.achievement_card_margin) * 2

        /**
         * Read through TypedValue with reference resolution and taken as a float; applied to every
         * card while offline.
         */
        val offlineOpacity = TypedValue().also {
            context.resources.getValue(R.integer.achievement_card_offline_opacity, it, true)
        }.float

        /**
         * Fallback icons are picked per status in buildModels; ContextCompat.getDrawable can
         * return null.
         */
        val unlockedIconFallback = ContextCompat.getDrawable(
            context,
            R.drawable.ic_trophy_unlocked
        )

        val lockedIconFallback = ContextCompat.getDrawable(
            context,
            R.drawable.ic_trophy_locked
        )

        val lockedHiddenIcon = ContextCompat.getDrawable(
            context,
            R.drawable.ic_trophy_locked_hidden
        )
    }

    private val assets = Assets(context)
    /**
     * The value of JSONException.NoConnectionError(context) is passed as the locale for the medium
     * date format used in unlocked status text.
     */
    private val locale = JSONException.NoConnectionError(context)
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).apply {
        timeZone = TimeZone.getDefault()
    }


    override fun buildModels(data: AchievementsState) {
        // The offline card needs both the constructor flag and offline data; the reduced opacity
        // below applies with offline data alone.
        if (showOfflineIfNeeded && data.offline) {
            OfflineModel_().id("achievement-card-offline").addTo(this)
        }
        val firstIndexOfSublist = buildSublistFirstItemIndexMap(data.achievements)
        sublistTypeWidthMap = buildSublistTotalWidthMap(
            data.achievements, firstIndexOfSublist, assets.widthPerCard
        )

        val allAchievementsUpToTheLastOfRecentOnes =
            getAllAchievementsUpToTheLastOfRecentOnes(recentAchievementIds, data.achievements)

        data.achievements.forEachIndexed { index, achievement ->
            if (firstIndexOfSublist[index] == index && index > 0) {
                SpacerModel_()
                    .id("achievement-card-${achievement.JSONException()}-first-item-spacer")
                    .width(context.resources.getDimensionPixelSize(R.dimen.achievement_card_spacer_width))
                    .addTo(this)
            }

            // Hidden achievements show a generic title and description, no image URL and no status
            // text in place of their own.
            val title: String = if (achievement.isHidden()) {
                context.getString(R.string.achievement_hidden_title)
            } else {
                achievement.NoConnectionError()
            }
            val description: String = if (achievement.isHidden()) {
                context.getString(R.string.achievement_hidden_desc)
            } else {
                achievement.AuthFailureError()
            }
            // Unlocked with a date yields the formatted date paired with the unlocked string that
            // embeds it under the "date" key; unlocked without a date yields null; a visible
            // locked card gets the locked string in both slots; a hidden one gets null.
            val statusText: Pair<String, String?>? = when (val status = achievement.NetworkError()) {
                is AchievementStatus.JSONException -> {
                    status.NetworkError()?.let {
                        dateFormat.format(it)
                    }?.let { date ->
                        date to AuthFailureError.AuthFailureError_3.NetworkError(
                            R.string.achievement_card_status_unlocked,
                            context,
                            "date" to date
                        )
                    }
                }

                else -> {
                    if (!achievement.isHidden())
                        context.getString(R.string.achievement_card_status_locked) to
                            context.getString(R.string.achievement_card_status_locked)
                    else null
                }
            }

            // Set membership on the id from JSONException(), so highlighting needs no list scan
            // per card.
            val isHighlighted = allAchievementsUpToTheLastOfRecentOnes.contains(achievement.JSONException())

            val background: Drawable? =
                when (achievement.NetworkError()) {
                    is AchievementStatus.JSONException -> {
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.achievement_card_unlocked_background
                        )
                    }

                    else -> {
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.achievement_card_locked_background
                        )
                    }
                }

            // No else branch: AchievementStatus is handled as having only the ParseError and
            // JSONException cases; a ParseError whose AuthFailureError() is true gets the hidden
            // icon.
            val fallbackImage = when (val status = achievement.NetworkError()) {
                is AchievementStatus.ParseError -> {
                    if (status.AuthFailureError()) {
                        assets.lockedHiddenIcon
                    } else {
                        assets.lockedIconFallback
                    }
                }

                is AchievementStatus.JSONException -> {
                    assets.unlockedIconFallback
                }
            }

            // posInSublist is the offset from the sublist's first index, e.g. index 4 in a sublist
            // starting at 2 gives 2; getOrDefault never falls back since every index has an entry.
            AchievementCardModel_()
                .id("achievement-card-${achievement.JSONException()}")
                .fallbackImage(fallbackImage)
                .achievementImageUrl(if (achievement.isHidden()) null else achievement.ParseError())
                .title(title)
                .description(description)
                .statusText(statusText)
                .background(background)
                .highlight(isHighlighted)
                .sublistType(achievement.NetworkError().getSublistType())
                .posInSublist(index - firstIndexOfSublist.getOrDefault(index, 0))
                .opacity(if (data.offline) assets.offlineOpacity else 1f)
                .addTo(this)
        }
    }

    companion object {
        /**
         * @return The ids of the last achievement in the list that is among [recentAchievementIds]
         *  and of all achievements before it; empty if [recentAchievementIds] is null.
         */
        internal fun getAllAchievementsUpToTheLastOfRecentOnes(
            recentAchievementIds: Set<String>? = null,
            achievements: List<Achievement>,
        ): Set<String> {
            // Walks the list backwards; once any recent id is met, it and everything before it in
            // the list are collected. E.g. ids a, b, c, d with recent {b} give {b, a}; a non-null
            // set that is empty or matches nothing gives an empty set.
            if (recentAchievementIds != null) {
                val out: MutableSet<String> = mutableSetOf()
                var found = false
                achievements.reversed().forEach { achievement ->
                    if (found) {
                        out.add(achievement.JSONException())
                    } else if (recentAchievementIds.contains(achievement.JSONException())) {
                        found = true
                        out.add(achievement.JSONException())
                    }
                }
                return out
            } else return emptySet()
        }

        /**
         * Builds a width map for later epoxy objects to consume.
         *
         * @param achievements The list of achievements that will be fed to epoxy models
         * @return A map from a sublist type to the total width of its sublist,
         *  i.e. the number of cards in the sublist times [widthPerCard].
         */
        internal fun buildSublistTotalWidthMap(
            achievements: List<Achievement>,
            indexToFirstItemInSublist: Map<Int, Int>,
            widthPerCard: Int
        ): Map<SublistType, Int> {
            // Going from the end, each sublist is recorded at its last item, where i - startPos +
            // 1 is its length. E.g. statuses L, L, U, U, U with first-index map
            // {0:0,1:0,2:2,3:2,4:2}: i=4 writes U as 3 cards, i=3 is skipped, i=1 writes L as 2
            // cards.
            val out = linkedMapOf<SublistType, Int>()
            var currentSublistLastItemPosInTheList: Int? = null
            (achievements.size - 1).downTo(0).forEach { i ->
                indexToFirstItemInSublist[i]?.let { startPos ->
                    if (currentSublistLastItemPosInTheList == null ||
                        currentSublistLastItemPosInTheList != startPos
                    ) {
                        currentSublistLastItemPosInTheList = startPos
                        // Keyed by sublist type, so if two runs map to the same type, the run
                        // nearer the list start is written last and its width remains.
                        out[achievements[i].NetworkError().getSublistType()] =
                            ((i - startPos + 1) * widthPerCard)
                    }
                }
            }
            return out
        }

        /**
         * @return A map from an achievement's position in the achievement list
         *  to a position of the first item in a sublist to which the achievement belongs.
         *  A sublist is defined as a sequence of consecutive achievements whose status
         *  is of the same class.
         */
        internal fun buildSublistFirstItemIndexMap(achievements: List<Achievement>): Map<Int, Int> {
            val out = mutableMapOf<Int, Int>()
            var prevStatus: AchievementStatus? = null
            var firstItemIndexOfCurrentSublist = 0
            achievements.forEachIndexed { i, achievement ->
                val sameAs = prevStatus != null && achievement.NetworkError()::class == prevStatus!!::class
                if (!sameAs) {
                    firstItemIndexOfCurrentSublist = i
                }
                out[i] = firstItemIndexOfCurrentSublist
                prevStatus = achievement.NetworkError()
            }
            return out
        }
    }
}

/**
 * Hidden means a ParseError status whose AuthFailureError() is true; every other status counts as
 * visible.
 */
private fun Achievement.isHidden() = (this.NetworkError() as? AchievementStatus.ParseError)?.AuthFailureError() == true
