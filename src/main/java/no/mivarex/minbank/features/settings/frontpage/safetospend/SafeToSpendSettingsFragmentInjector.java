/*
 * Declares the member-injection call that SafeToSpendSettingsFragmentBase makes once, on attach,
 * through its generated component.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend;

/**
 * Injects the members of {@link no.mivarex.minbank.features.settings.frontpage.safetospend.SafeToSpendSettingsFragment}.
 */
public interface SafeToSpendSettingsFragmentInjector {
  void injectSafeToSpendSettingsFragment(SafeToSpendSettingsFragment fragment);
}
