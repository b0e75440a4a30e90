package no.mivarex.minbank.debugger.fragments;

/**
 * The component returned by generatedComponent() in HiltDebugFlowFragment is cast to this to inject
 * DebugApiFragment.
 */
public interface DebugActivityInjector {
    void injectDebugActivity(DebugApiFragment debugApiFragment);
}
