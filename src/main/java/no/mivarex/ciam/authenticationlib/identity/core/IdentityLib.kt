/*
 * Declares the identity library's contract: configuration and an event listener, plus suspending
 * calls for authentication, refresh, consent and session handling. Every suspending call except
 * cancel reports its outcome as a Result holding either success data or an error.
 */
package no.mivarex.ciam.authenticationlib.identity.core

import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SamlResponse
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.models.CallbackEvent
import no.mivarex.ciam.authenticationlib.identity.core.common.models.StrongAuthConfig
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentData
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.identity.StoredIdentity
import no.mivarex.ciam.authenticationlib.identity.core.logger.Police

interface IdentityLib {
    fun configure(config: StrongAuthConfig)
    fun setEventListener(listener: (CallbackEvent) -> Unit)

    val logger: Police

    val storedIdentity: StoredIdentity

    suspend fun getState(): Result<List<ConsentData>, SdkException>

    /**
     * The error type here is the broad Exception rather than SdkException, as it is for logout and
     * clearSession.
     */
    suspend fun completeAuthentication(
        blob: String,
        redirectionUrl: String,
    ): Result<ConsentData, Exception>

    /**
     * On success, refresh yields a plain String.
     */
    suspend fun refresh(): Result<String, SdkException>

    suspend fun logout(): Result<SamlResponse, Exception>

    suspend fun fetchConsent(consentId: String): Result<ConsentData, SdkException>

    /**
     * Success holds a Boolean, so callers must check both the Result and the value inside it.
     */
    suspend fun deliverConsent(
        consentId: String,
        deliveryMethod: DeliveryMethod,
    ): Result<Boolean, SdkException>

    /**
     * cancel returns nothing, and clearSession only success or failure.
     */
    suspend fun cancel()

    suspend fun clearSession(): Result<Boolean, Exception>
}
