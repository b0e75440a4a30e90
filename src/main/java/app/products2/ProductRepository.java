package app.products2;

import app.consent.OpenAccountRequestDto;
import app.flow.i_2;

/**
 * In ProductRepositoryImpl, each method returns the value built by DataSourceManager.fetch.
 */
public interface ProductRepository {
    i_2 getPollingEligibility(String pollingUrl);

    i_2 getProducts();

    i_2 getProductsByType(String productType);

    i_2 getSigningRedirect(String productId, String signingRedirectUrl);

    i_2 postOpenAccount(OpenAccountRequestDto openAccountRequestDto);
}
