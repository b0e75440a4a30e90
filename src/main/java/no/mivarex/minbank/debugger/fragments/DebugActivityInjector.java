package no.mivarex.minbank.debugger.fragments;

/**
 * The component returned by d() in HiltDebugFlowFragment is cast to this to inject
 * DebugApiFragment.
 */
public interface DebugActivityInjector {
    void injectDebugActivity(DebugApiFragment debugApiFragment);
}
