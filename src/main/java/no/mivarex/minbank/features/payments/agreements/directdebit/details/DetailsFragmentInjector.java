/*
 * HiltDetailsFragment.inject passes the fragment here once to inject its dependencies.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details;

public interface DetailsFragmentInjector
{
    void injectFragment( DirectDebitDetailsFragment dirctDebitDetailsFragment );
}
