package no.mivarex.minbank.debugger.fragments;

/**
 * HiltDebugFlowSecondFragment casts its component from generatedComponent() to this to inject
 * FeatureTogglesFragment.
 */
public interface DebugFlowFragmentInjector {
    void injectFlowDetail(FeatureTogglesFragment flowDetail);
}
