/*
 * Drives the login library's app instance through the check of the browser's redirect and then the
 * building of token requests. A PKCE request sets the state the redirect must carry. Redirects
 * with another state, no state, a non-empty error, or no code must fail. Only a matching state
 * with an empty error and a code succeeds and stores that code. With a client id and discovery
 * endpoints set, the token request must then carry the code, the PKCE verifier, the client id and
 * a three-part signed client assertion. The second test decodes the assertion's payload and checks
 * that exp lies between one minute and one hour ahead.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Map;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl;
import no.mivarex.ciam.authenticationlib.identity.core.Result;
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.AuthStateManager;
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PkceRequest;
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.TokenRequest;
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.WellKnownConfiguration;

/** The login library's authorization-code step: the browser's redirect back, then the token request. */
@RunWith(RobolectricTestRunner.class)
public class CiamAppAuthServiceImplTest {

    private static Uri redirect(String... query) {
        Uri.Builder builder = Uri.parse("minbank://callback").buildUpon();
        for (int i = 0; i < query.length; i += 2) {
            builder.appendQueryParameter(query[i], query[i + 1]);
        }
        return builder.build();
    }

    /** Only this flow's state with no error is taken, and its code goes with the flow's PKCE verifier. */
    @Test
    public void redirectTakesTheCodeOnlyForThisFlowAndTheTokenRequestSendsItWithTheVerifier() throws Exception {
        // The app's own instance, as its Application set up the library.
        CiamAppAuthService auth = IdentityLibInternalImpl.INSTANCE.getCiamService().getAppAuthService();
        AuthStateManager flow = auth.getAuthStateManager();
        // The state "st+/1" contains '+' and '/', which URL encoding changes, so a match shows
        // that the redirect's state is decoded before it is compared.
        flow.setPkceRequest(new PkceRequest("verifier-1", "challenge-1", "S256", "st+/1"));

        assertTrue(auth.handleRedirectUri(redirect("state", "other", "code", "c0")) instanceof Result.Failure);
        assertTrue(auth.handleRedirectUri(redirect("code", "c0")) instanceof Result.Failure);
        assertTrue(auth.handleRedirectUri(redirect("state", "st+/1", "error", "access_denied", "code", "c0")) instanceof Result.Failure);
        assertTrue(auth.handleRedirectUri(redirect("state", "st+/1")) instanceof Result.Failure);
        // An error parameter that is present but empty counts as no error, so this redirect is
        // accepted.
        assertTrue(auth.handleRedirectUri(redirect("state", "st+/1", "error", "", "code", "c1")) instanceof Result.Success);
        // The stored code is "c1", from the one accepted redirect, not "c0" from the rejected
        // ones.
        assertEquals("c1", flow.getCode());

        flow.setDynamicallyCreatedClient("client-1");
        flow.setWellKnownConfiguration(new WellKnownConfiguration(null, "https://id.example/authorize",
                "https://id.example/token", "https://id.example/jwks", ""));
        // A fresh P-256 key is made each run, so the check is on the assertion's shape, not on a
        // fixed signature.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        PrivateKey key = generator.generateKeyPair().getPrivate();
        Result<TokenRequest, ?> result = auth.requestAccessToken(key, "openid", null, "minbank://callback");
        assertTrue(String.valueOf(result), result instanceof Result.Success);
        Map<String, String> body = ((Result.Success<TokenRequest>) result).getValue().buildParameters();
        assertEquals("c1", body.get("code"));
        assertEquals("verifier-1", body.get("code_verifier"));
        assertEquals("client-1", body.get("client_id"));
        // A JWT is header.payload.signature, so a signed assertion splits into exactly three
        // parts.
        assertEquals(3, body.get("client_assertion").split("\\.").length);
        // This authorization-code request must not include the access_token_manager_id key.
        assertFalse(body.containsKey("access_token_manager_id"));
    }

    /** The client assertion of a token request stays valid for a while after it is signed: exp is later than now, in seconds. */
    @Test
    public void clientAssertionExpiresAfterNow() throws Exception {
        // This is the same shared instance as in the other test, so the client and configuration
        // are set again here rather than relied on.
        CiamAppAuthService auth = IdentityLibInternalImpl.INSTANCE.getCiamService().getAppAuthService();
        auth.getAuthStateManager().setDynamicallyCreatedClient("client-1");
        auth.getAuthStateManager().setWellKnownConfiguration(new WellKnownConfiguration(null, "https://id.example/authorize",
                "https://id.example/token", "https://id.example/jwks", ""));
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        // The refresh path also signs a client assertion, and it is read from that request's
        // parameters.
        Result<TokenRequest, ?> result = auth.refreshAccessToken(generator.generateKeyPair().getPrivate(), "openid", "", "refresh-1");
        assertTrue(String.valueOf(result), result instanceof Result.Success);
        String jwt = ((Result.Success<TokenRequest>) result).getValue().buildParameters().get("client_assertion");
        // The payload is the second segment, encoded as unpadded base64url, which Java's URL
        // decoder accepts, and exp is read from its JSON.
        long exp = new JSONObject(new String(Base64.getUrlDecoder().decode(jwt.split("\\.")[1]), "UTF-8")).getLong("exp");
        long nowSeconds = System.currentTimeMillis() / 1000;
        // exp must be in seconds: a millisecond value would be about a thousand times larger and
        // fail the upper bound.
        assertTrue("exp=" + exp + " now=" + nowSeconds, exp >= nowSeconds + 60 && exp <= nowSeconds + 3600);
    }
}
