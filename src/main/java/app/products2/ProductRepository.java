/*
 * Declares the product data operations, each returning a Flow rather than a plain value. Three of
 * them type their elements as Resource wrappers, while getProductsByType and postOpenAccount
 * return a raw Flow.
 */
package app.products2;

import app.consent.OpenAccountRequestDto;
import kotlinx.coroutines.flow.Flow;
import no.mivarex.common.data.entity.response.BaseResponse;
import status.Resource;
import no.mivarex.common.data.dto.products.ProductsDto;

public interface ProductRepository {
    Flow<Resource<BaseResponse<Object>>> getPollingEligibility(String pollingUrl);

    Flow<Resource<ProductsDto>> getProducts();

    Flow getProductsByType(String productType);

    Flow<Resource<BaseResponse<Object>>> getSigningRedirect(String productId, String signingRedirectUrl);

    Flow postOpenAccount(OpenAccountRequestDto openAccountRequestDto);
}
