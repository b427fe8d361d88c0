// Stand-in for the GAIA client library's state of an audio curation feature.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public record ACFeatureState(ACFeature feature, ACState state) {
    /** Names the feature only, as the parameter of a request for its state. */
    public ACFeatureState(ACFeature feature) {
        this(feature, null);
    }
}
