package payments2;

import app.flow.Flow2;

/**
 * Each method returns a Flow2 for one remote request and its mapped result.
 */
public interface PaymentsFacadeApi {
   Flow2 accountDetailsFlow(String countryCode, String currencyCode);

   Flow2 supportedCountriesFlow();

   Flow2 ibanDetailsFlow(String iban);
}
