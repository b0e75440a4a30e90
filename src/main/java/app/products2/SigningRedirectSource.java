package app.products2;

import app.flow.i_2;

/**
 * The parameters are the same as in ProductRepository.getSigningRedirect.
 */
public interface SigningRedirectSource {
    i_2 getSigningUrl(String productId, String signingRedirectUrl);
}
