package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.view.ViewParent;

/** Written in place of the class epoxy-processor generates for OfflineModel. */
public class OfflineModel_ extends OfflineModel {
    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public OfflineModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }
}
