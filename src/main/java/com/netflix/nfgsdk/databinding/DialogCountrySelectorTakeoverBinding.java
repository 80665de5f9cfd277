/*
 * Wraps the dialog_country_selector_takeover layout, whose ConstraintLayout root must contain both
 * a RecyclerView and a Toolbar; inflate throws if either is absent, and getRoot and getRootView
 * return the same root.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class DialogCountrySelectorTakeoverBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    private DialogCountrySelectorTakeoverBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Checks recyclerView before toolbar, with i tracking the current id, so when both are missing
     * the message names recyclerView.
     */
    public static DialogCountrySelectorTakeoverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching; viewGroup only provides layout parameters.
        View view = layoutInflater.inflate(R.layout.dialog_country_selector_takeover, viewGroup, false);
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
            if (toolbar != null) {
                return new DialogCountrySelectorTakeoverBinding((ConstraintLayout) view, recyclerView, toolbar);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id in i into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The three-argument form callers use; the view always comes back unattached. */
    public static DialogCountrySelectorTakeoverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is ignored, so a caller passing true must add getRoot() to the parent
        // itself.
        return inflate(layoutInflater, viewGroup);
    }
}
