package com.adobe.marketing.mobile.optimize;

import java.util.Objects;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (analytics and targeting), which cannot be
 * had here: it sends nothing anywhere. A target activity and placement; equal scopes are equal map keys.
 */
public final class DecisionScope {
    private final String activityId;
    private final String placementId;

    public DecisionScope(String activityId, String placementId) {
        this.activityId = activityId;
        this.placementId = placementId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getPlacementId() {
        return placementId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DecisionScope)) {
            return false;
        }
        DecisionScope scope = (DecisionScope) other;
        return Objects.equals(activityId, scope.activityId) && Objects.equals(placementId, scope.placementId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(activityId, placementId);
    }
}
