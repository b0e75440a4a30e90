/*
 * The component must implement this for BlockWrongAppFragmentBase.inject to fill a fragment.
 */
package no.mivarex.minbank.features.blockwrongapp;

public interface BlockWrongAppFragmentInjector {

    void injectFragment(final BlockWrongAppFragment fragment);
}
