/*
 * Lets the component inject a LoanConditionsFragment; LoanConditionsBaseFragment casts its
 * component to this type.
 */
package no.mivarex.minbank.features.loansandcredit;

public interface LoanConditionsInjector {

    void injectLoanConditions(LoanConditionsFragment loanConditionsFragment);

}
