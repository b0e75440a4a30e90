package payments2;

import app.flow.Flow2;

import status.Resource;

/**
 * Each method returns a Flow2 for one remote request and its mapped result.
 */
public interface PaymentsFacadeApi {
   Flow2<Resource<?>> accountDetailsFlow(String countryCode, String currencyCode);

   Flow2<Resource<?>> supportedCountriesFlow();

   Flow2<Resource<?>> ibanDetailsFlow(String iban);
}
