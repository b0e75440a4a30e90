package no.mivarex.features.openaccount.success;

/**
 * Contract that OpenAccountSuccessHiltBase casts its component to, so it can fill the success
 * fragment's fields.
 */
public interface SuccessFragmentInjector {
  void injectSuccessFragment(OpenAccountSuccessFragment openAccountSuccessFragment);
}
