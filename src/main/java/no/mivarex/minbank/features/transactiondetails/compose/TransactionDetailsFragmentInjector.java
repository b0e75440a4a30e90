package no.mivarex.minbank.features.transactiondetails.compose;

/**
 * Component hook that inject calls to fill the fields of a TransactionDetailsFragment.
 */
public interface TransactionDetailsFragmentInjector {
  public void injectFragment(TransactionDetailsFragment fragment);
}
