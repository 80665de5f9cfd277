/*
 * Inflates the games menu fragment and binds its buttons, close icon, profile view and two nested
 * bindings for device info and achievement count. The two-parameter factory does all the lookups
 * and never attaches the view. The three-parameter overload calls it and then adds the root to the
 * parent when asked. Required children are checked in a fixed order, and the first missing one
 * ends the method with a NullPointerException naming its resource.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.profiles_gate.ProfileView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class MenuFragmentBinding implements ViewBinding {
    /**
     * Nested binding built from the aboutDevice subtree by DeviceInfoBinding.bind.
     */
    public final DeviceInfoBinding aboutDevice;
    public final NetflixTextButton accountSettings;
    /**
     * Nested binding built from the achievement_count_group subtree by
     * AchievementCountBinding.bind.
     */
    public final AchievementCountBinding achievementCountGroup;
    public final NetflixImageView closeButton;
    public final NetflixTextButton communityGuidelinesSettings;
    public final NetflixTextButton helpSettings;
    public final NetflixTextButton manageGameHandleButton;
    public final ConstraintLayout menu;
    public final ProfileView profileView;
    private final NestedScrollView rootView;
    public final NetflixTextButton signOutSetting;
    public final NetflixTextButton switchProfileButton;

    private MenuFragmentBinding(NestedScrollView nestedScrollView, DeviceInfoBinding aboutDeviceBinding, NetflixTextButton netflixTextButton, AchievementCountBinding achievementCountGroupBinding, NetflixImageView netflixImageView, NetflixTextButton netflixTextButton2, NetflixTextButton netflixTextButton3, NetflixTextButton netflixTextButton4, ConstraintLayout constraintLayout, ProfileView profileView2, NetflixTextButton netflixTextButton5, NetflixTextButton netflixTextButton6) {
        this.rootView = nestedScrollView;
        this.aboutDevice = aboutDeviceBinding;
        this.accountSettings = netflixTextButton;
        this.achievementCountGroup = achievementCountGroupBinding;
        this.closeButton = netflixImageView;
        this.communityGuidelinesSettings = netflixTextButton2;
        this.helpSettings = netflixTextButton3;
        this.manageGameHandleButton = netflixTextButton4;
        this.menu = constraintLayout;
        this.profileView = profileView2;
        this.signOutSetting = netflixTextButton5;
        this.switchProfileButton = netflixTextButton6;
    }

    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Attaches with addView after inflation instead of through the inflater, so passing true
     * requires a non-null viewGroup. With false it behaves exactly like the two-parameter form.
     */
    public static MenuFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MenuFragmentBinding binding = inflate(layoutInflater, viewGroup);
        if (attachToParent) viewGroup.addView(binding.getRoot());
        return binding;
    }

    public static MenuFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated against the parent only for layout params; attachToRoot false keeps the view
        // detached.
        View inflate = layoutInflater.inflate(R.layout.menu_fragment, viewGroup, false);
        int i = R.id.aboutDevice;
        View findChildViewById = ViewBindings.findChildViewById(inflate, i);
        if (findChildViewById != null) {
            // The nested binding is created as soon as its view is found, before the later checks.
            // If a later required view is missing, this binding is dropped when the method throws.
            DeviceInfoBinding bind = DeviceInfoBinding.bind(findChildViewById);
            i = R.id.account_settings;
            NetflixTextButton netflixTextButton = (NetflixTextButton) ViewBindings.findChildViewById(inflate, i);
            if (netflixTextButton != null) {
                i = R.id.achievement_count_group;
                View findChildViewById2 = ViewBindings.findChildViewById(inflate, i);
                if (findChildViewById2 != null) {
                    // Bound early, just like aboutDevice, so it is also dropped if a later check
                    // fails.
                    AchievementCountBinding bind2 = AchievementCountBinding.bind(findChildViewById2);
                    // Optional view; its absence is tolerated.
                    ViewBindings.findChildViewById(inflate, R.id.centerGuideline);
                    i = R.id.closeButton;
                    NetflixImageView netflixImageView = (NetflixImageView) ViewBindings.findChildViewById(inflate, i);
                    if (netflixImageView != null) {
                        i = R.id.community_guidelines_settings;
                        NetflixTextButton netflixTextButton2 = (NetflixTextButton) ViewBindings.findChildViewById(inflate, i);
                        if (netflixTextButton2 != null) {
                            i = R.id.help_settings;
                            NetflixTextButton netflixTextButton3 = (NetflixTextButton) ViewBindings.findChildViewById(inflate, i);
                            if (netflixTextButton3 != null) {
                                i = R.id.manage_game_handle_button;
                                NetflixTextButton netflixTextButton4 = (NetflixTextButton) ViewBindings.findChildViewById(inflate, i);
                                if (netflixTextButton4 != null) {
                                    i = R.id.menu;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (constraintLayout != null) {
                                        i = R.id.netflixImageView;
                                        // The netflixImageView view must exist but is not stored
                                        // in the binding.
                                        if (((NetflixImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                            i = R.id.profile_view;
                                            ProfileView profileView2 = (ProfileView) ViewBindings.findChildViewById(inflate, i);
                                            if (profileView2 != null) {
                                                i = R.id.signOutSetting;
                                                NetflixTextButton netflixTextButton5 = (NetflixTextButton) ViewBindings.findChildViewById(inflate, i);
                                                if (netflixTextButton5 != null) {
                                                    i = R.id.switch_profile_button;
                                                    NetflixTextButton netflixTextButton6 = (NetflixTextButton) ViewBindings.findChildViewById(inflate, i);
                                                    if (netflixTextButton6 != null) {
                                                        // The root is cast to NestedScrollView, so the
                                                        // layout's top element must be one.
                                                        return new MenuFragmentBinding((NestedScrollView) inflate, bind, netflixTextButton, bind2, netflixImageView, netflixTextButton2, netflixTextButton3, netflixTextButton4, constraintLayout, profileView2, netflixTextButton5, netflixTextButton6);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the last required ID tried; if the help button is the first view absent, the
        // message names R.id.help_settings.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
