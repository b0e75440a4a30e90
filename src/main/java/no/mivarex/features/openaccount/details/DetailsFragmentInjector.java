package no.mivarex.features.openaccount.details;

/**
 * Contract that OpenAccountDetailsHiltBase casts its component to, so it can fill the details
 * fragment's fields.
 */
public interface DetailsFragmentInjector {
  void injectDetailsFragment(OpenAccountDetailsFragment openAccountDetailsFragment);
}
