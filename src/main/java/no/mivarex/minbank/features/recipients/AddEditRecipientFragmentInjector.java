package no.mivarex.minbank.features.recipients;

/**
 * The object returned by generatedComponent() is cast to this and called once per fragment.
 */
public interface AddEditRecipientFragmentInjector {
  void injectAddEditRecipientFragment(AddEditRecipientFragment addEditRecipientFragment);
}
