/*
 * Wraps an already inflated view tree whose root is a Material card and holds typed references to
 * that card and to the count text inside it. bind looks up the one required child by its resource
 * id and throws a NullPointerException naming that id when it is absent; otherwise it builds the
 * binding, and getRoot returns the card.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementCountBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final NetflixTextView achievementCount;

    @NonNull
    public final MaterialCardView card;

    private AchievementCountBinding(@NonNull MaterialCardView rootView,
            @NonNull NetflixTextView achievementCount, @NonNull MaterialCardView card) {
        this.rootView = rootView;
        this.achievementCount = achievementCount;
        this.card = card;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The root must be a MaterialCardView or the casts throw ClassCastException; the same object
     * is stored both as the root and as card.
     */
    @NonNull
    public static AchievementCountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.achievement_count;
            NetflixTextView achievementCount = ViewBindings.findChildViewById(rootView, id);
            if (achievementCount == null) {
                break missingId;
            }

            // The root view is itself the card
            MaterialCardView card = (MaterialCardView) rootView;

            return new AchievementCountBinding((MaterialCardView) rootView, achievementCount, card);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
