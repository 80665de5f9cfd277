/*
 * Inflates the profile selection layout with a NestedScrollView root and binds its inner
 * ConstraintLayout and Flow helper. Three children are required in turn, and the first one missing
 * ends the method with an exception naming its resource.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfilesGateLayoutBinding implements ViewBinding {
    public final ConstraintLayout constraintLayoutRoot;
    public final Flow profilesFlow;
    private final NestedScrollView rootView;

    private ProfilesGateLayoutBinding(NestedScrollView nestedScrollView, ConstraintLayout constraintLayout, Flow flow) {
        this.rootView = nestedScrollView;
        this.constraintLayoutRoot = constraintLayout;
        this.profilesFlow = flow;
    }

    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static ProfilesGateLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Layout params come from the parent, but attachToRoot false keeps the view detached.
        View inflate = layoutInflater.inflate(R.layout.profiles_gate_layout, viewGroup, false);
        int i = R.id.constraintLayoutRoot;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (constraintLayout != null) {
            i = R.id.profilesFlow;
            Flow flow = (Flow) ViewBindings.findChildViewById(inflate, i);
            if (flow != null) {
                // The textView2 view must be present but is not kept in the binding.
                i = R.id.textView2;
                if (((NetflixTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    // The cast assumes the layout root is a NestedScrollView.
                    return new ProfilesGateLayoutBinding((NestedScrollView) inflate, constraintLayout, flow);
                }
            }
        }
        // Names the resource left in i, which is the first required ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
