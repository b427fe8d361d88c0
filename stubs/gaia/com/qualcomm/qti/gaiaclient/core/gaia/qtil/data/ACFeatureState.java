// Stand-in for the GAIA client library's state of an audio curation feature.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public final class ACFeatureState {
    private final ACFeature feature;
    private final ACState state;

    /** Names the feature only, as the parameter of a request for its state. */
    public ACFeatureState(ACFeature feature) {
        this(feature, null);
    }

    public ACFeatureState(ACFeature feature, ACState state) {
        this.feature = feature;
        this.state = state;
    }

    public ACFeature getFeature() {
        return feature;
    }

    public ACState getState() {
        return state;
    }

    @Override
    public String toString() {
        return feature + ":" + state;
    }
}
