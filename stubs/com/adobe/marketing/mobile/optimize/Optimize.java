package com.adobe.marketing.mobile.optimize;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Extension;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (analytics and targeting), which cannot be
 * had here: it sends nothing anywhere. No propositions ever come back: a registered update callback is called once with an
 * empty map, and updatePropositions asks for nothing.
 */
public final class Optimize {
    public static final Class<? extends Extension> EXTENSION = Extension.class;

    private Optimize() {
    }

    public static void onPropositionsUpdate(AdobeCallback<Map<DecisionScope, OptimizeProposition>> callback) {
        if (callback != null) {
            callback.call(Collections.<DecisionScope, OptimizeProposition>emptyMap());
        }
    }

    public static void updatePropositions(List<DecisionScope> decisionScopes, Map<String, Object> xdm, Map<String, Object> data) {
    }
}
