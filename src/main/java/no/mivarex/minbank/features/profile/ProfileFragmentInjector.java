/*
 * Injection contract that ProfileBaseFragment.injectOnce casts the generated component to.
 */
package no.mivarex.minbank.features.profile;

public interface ProfileFragmentInjector {
    void injectFragment(ProfileFragment fragment);
}
