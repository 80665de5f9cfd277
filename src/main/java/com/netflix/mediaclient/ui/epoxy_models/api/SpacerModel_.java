package com.netflix.mediaclient.ui.epoxy_models.api;

import java.util.Objects;

/** Written in place of the class epoxy-processor generates for SpacerModel: fluent setters and diffing. */
public class SpacerModel_ extends SpacerModel {
    @Override
    public SpacerModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    public SpacerModel_ width(Integer value) { setWidth(value); return this; }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpacerModel_ && super.equals(o) && Objects.equals(getWidth(), ((SpacerModel_) o).getWidth());
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(getWidth());
    }
}
