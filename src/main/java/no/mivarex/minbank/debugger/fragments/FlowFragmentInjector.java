package no.mivarex.minbank.debugger.fragments;

/**
 * HiltDebugFlowThirdFragment casts its component from generatedComponent() to this to inject DebugMenuFragment.
 */
public interface FlowFragmentInjector {
    void injectFlowFragment(DebugMenuFragment debugMenuFragment);
}
