/*
 * Declares the network calls as suspend functions in their compiled form. Each takes a trailing
 * Continuation and returns Object: either the result itself, or the coroutine-suspended marker, in
 * which case the result later arrives through the continuation.
 */
package app.products2;

import kotlin.coroutines.Continuation;
import no.mivarex.common.data.entity.response.products.OpenAccountRequest;

public interface ProductService {
    Object getPollingProductEligibility(String pollingUrl, Continuation<? super Object> continuation);

    Object getProducts(Continuation<? super Object> continuation);

    Object getProductsByType(String productType, Continuation<? super Object> continuation);

    Object postOpenAccount(OpenAccountRequest openAccountRequest, Continuation<? super Object> continuation);

    Object postSigningRedirect(String productId, String signingRedirectUrl, Continuation<? super Object> continuation);
}
