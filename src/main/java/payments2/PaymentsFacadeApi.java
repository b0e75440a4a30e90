package payments2;

import kotlinx.coroutines.flow.Flow;

import status.Resource;

/**
 * Each method returns a Flow for one remote request and its mapped result.
 */
public interface PaymentsFacadeApi {
   Flow<Resource<?>> accountDetailsFlow(String countryCode, String currencyCode);

   Flow<Resource<?>> supportedCountriesFlow();

   Flow<Resource<?>> ibanDetailsFlow(String iban);
}
