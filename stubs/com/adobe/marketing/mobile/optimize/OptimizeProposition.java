package com.adobe.marketing.mobile.optimize;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (analytics and targeting), which cannot be
 * had here: it sends nothing anywhere. The offers for one decision scope.
 */
public final class OptimizeProposition {
    private final List<Offer> offers;

    public OptimizeProposition(List<Offer> offers) {
        this.offers = offers;
    }

    public List<Offer> getOffers() {
        return offers != null ? offers : Collections.<Offer>emptyList();
    }
}
