/*
 * Builds achievement card models for epoxy through fluent setters. Each setter stores its value
 * through the base class setter and returns this for chaining. equals and hashCode add all ten
 * card attributes to the base model's comparison, so epoxy sees a card as changed when any shown
 * value differs. createNewHolder supplies the view holder.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;
import android.view.ViewParent;

import com.netflix.mediaclient.ui.achievements.SublistTitlesController;

import java.util.Arrays;

import kotlin.Pair;

/** Written in place of the class epoxy-processor generates for AchievementCardModel: fluent setters and diffing. */
public class AchievementCardModel_ extends AchievementCardModel {
    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    /**
     * Overridden only to narrow the return type, so chained calls keep this class.
     */
    @Override
    public AchievementCardModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    public AchievementCardModel_ achievementImageUrl(String value) { setAchievementImageUrl(value); return this; }
    public AchievementCardModel_ fallbackImage(Drawable value) { setFallbackImage(value); return this; }
    public AchievementCardModel_ title(String value) { setTitle(value); return this; }
    public AchievementCardModel_ description(String value) { setDescription(value); return this; }
    public AchievementCardModel_ statusText(Pair<String, String> value) { setStatusText(value); return this; }
    public AchievementCardModel_ background(Drawable value) { setBackground(value); return this; }
    public AchievementCardModel_ sublistType(SublistTitlesController.SublistType value) { setSublistType(value); return this; }
    public AchievementCardModel_ opacity(float value) { setOpacity(value); return this; }
    public AchievementCardModel_ highlight(boolean value) { setHighlight(value); return this; }
    public AchievementCardModel_ posInSublist(int value) { setPosInSublist(value); return this; }

    /**
     * Both sides build the array in the same order. Drawables compare with their own equals, which
     * for most drawables is identity, so two separately loaded images count as different.
     */
    private Object[] attributes() {
        return new Object[] {getAchievementImageUrl(), getFallbackImage(), getTitle(), getDescription(), getStatusText(),
                getBackground(), getSublistType(), getOpacity(), getHighlight(), getPosInSublist()};
    }

    @Override
    public boolean equals(Object o) {
        // A change in any one attribute makes the models unequal, for example opacity 1.0 against
        // 0.5, and epoxy then rebinds the card.
        return o instanceof AchievementCardModel_ && super.equals(o) && Arrays.equals(attributes(), ((AchievementCardModel_) o).attributes());
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: both read the same attribute array, so equal models give equal
        // hashes.
        return 31 * super.hashCode() + Arrays.hashCode(attributes());
    }
}
