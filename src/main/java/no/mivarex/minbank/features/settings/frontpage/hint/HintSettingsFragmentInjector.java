package no.mivarex.minbank.features.settings.frontpage.hint;

/**
 * Injects the members of {@link no.mivarex.minbank.features.settings.frontpage.hint.HintSettingsBottomSheetFragment}.
 */
public interface HintSettingsFragmentInjector {
  /**
   * Implemented by the generated component; injectFragment casts the component to this type.
   */
  void injectHintSettingsBottomSheetFragment(HintSettingsBottomSheetFragment fragment);
}
