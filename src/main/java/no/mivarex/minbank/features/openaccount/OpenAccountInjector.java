/*
 * Declares the injection entry point, which takes an OpenAccountProxyFragment instance.
 */
package no.mivarex.minbank.features.openaccount;

public interface OpenAccountInjector {
    void injectProxyFragment(OpenAccountProxyFragment openAccountProxyFragment);
}
