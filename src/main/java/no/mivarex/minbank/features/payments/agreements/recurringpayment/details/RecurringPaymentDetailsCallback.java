/*
 * Declares the single inject method that RecurringPaymentDetailsBaseFragment calls on its
 * generated component.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.details;

public interface RecurringPaymentDetailsCallback {
    void injectFragment(RecurringPaymentDetailsFragment recurringPaymentDetailsFragment);
}
