package app.products2;

import app.consent.OpenAccountRequestDto;
import kotlinx.coroutines.flow.Flow;

/**
 * In ProductRepositoryImpl, each method returns the value built by DataSourceManager.fetch.
 */
public interface ProductRepository {
    Flow getPollingEligibility(String pollingUrl);

    Flow getProducts();

    Flow getProductsByType(String productType);

    Flow getSigningRedirect(String productId, String signingRedirectUrl);

    Flow postOpenAccount(OpenAccountRequestDto openAccountRequestDto);
}
