package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.oidc

import org.junit.Assert.assertTrue
import org.junit.Test

/** The claims of the login library's signed client assertion. */
class ClientAssertionTest {

    /** Without a given exp the claim is a time after now, in epoch seconds as JWT's exp is. */
    @Test
    fun expDefaultsToAFutureTimeInSeconds() {
        val nowSeconds = System.currentTimeMillis() / 1000
        val exp = ClientAssertion("client-1", "https://id.example/token", "client-1", "jti-1").expirationTime
        assertTrue("exp=$exp now=$nowSeconds", exp > nowSeconds && exp <= nowSeconds + 3600)
    }
}
