/*
 * Declares the single injection call that the fragment base makes for LeftOverFragment.
 */
package no.mivarex.minbank.features.leftover;

public interface LeftOverFragmentInjector {

    void injectFragment(LeftOverFragment leftOverFragment);
}
