/*
 * Writes the feature-toggle store straight into a PaymentDateFragment field; a null argument is
 * stored unchanged.
 */
package app.injection2;

import app.store.ItemStateStore;

import no.mivarex.minbank.features.payments.paymentflow.fragments.PaymentDateFragment;

public abstract class PaymentDateInjectors {
    public static void setFeatureToggling(PaymentDateFragment instance, ItemStateStore featureToggling) {
        instance.featureTogglingService = featureToggling;
    }
}
