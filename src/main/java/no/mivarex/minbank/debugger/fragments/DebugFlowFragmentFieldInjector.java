/*
 * Stores a FeatureToggleAdapter into the featureTogglesAdapter field of a FeatureTogglesFragment.
 */
package no.mivarex.minbank.debugger.fragments;

import app.debugger.FeatureToggleAdapter;

public abstract class DebugFlowFragmentFieldInjector {

    public static void injectEventHandler(FeatureTogglesFragment flowFragment
            , FeatureToggleAdapter adapter) {

        flowFragment.featureTogglesAdapter = adapter;
    }
}
