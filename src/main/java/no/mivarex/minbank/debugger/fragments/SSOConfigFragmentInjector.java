package no.mivarex.minbank.debugger.fragments;

/**
 * HiltDebugFragment casts its component from generatedComponent() to this to inject SSOConfigFragment.
 */
public interface SSOConfigFragmentInjector {
    void injectSsoConfig(SSOConfigFragment ssoConfig);
}
