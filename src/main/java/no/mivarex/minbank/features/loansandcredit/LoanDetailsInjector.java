/*
 * Injection entry point for LoanDetailsFragment; LoanDetailsBaseFragment casts its component to
 * this type.
 */
package no.mivarex.minbank.features.loansandcredit;

public interface LoanDetailsInjector {

    void injectLoanDetails(LoanDetailsFragment loanDetailsFragment);

}
