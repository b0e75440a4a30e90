/*
 * Declares one call that yields a Flow from a product id and a redirect URL.
 */
package app.products2;

import kotlinx.coroutines.flow.Flow;

public interface SigningRedirectSource {
    Flow getSigningUrl(String productId, String signingRedirectUrl);
}
