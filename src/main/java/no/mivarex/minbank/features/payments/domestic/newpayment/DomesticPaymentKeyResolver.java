package no.mivarex.minbank.features.payments.domestic.newpayment;

import lookup.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class DomesticPaymentKeyResolver implements ArgumentsProvider {
  public static String resolveKey() {
    String key = PaymentFeatureKeys.getFeatureKey();
    // This is an unchecked cast. A non-String value throws ClassCastException, and a missing entry
    // comes back as null.
    String arguments = (String) ArgumentsLookup.get(key);
    return arguments;
  }
}
