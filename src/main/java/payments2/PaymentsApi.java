/*
 * Declares three suspending remote calls, each finishing through the Continuation passed last.
 */
package payments2;

import kotlin.coroutines.Continuation;

public interface PaymentsApi {
   Object getSupportedCountries(Continuation continuation);

   Object getAccountDetails(String countryCode, String currencyCode, Continuation continuation);

   Object getIbanDetails(String iban, Continuation continuation);
}
