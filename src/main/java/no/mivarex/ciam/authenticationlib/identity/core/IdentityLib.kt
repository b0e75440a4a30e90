package no.mivarex.ciam.authenticationlib.identity.core

import no.mivarex.ciam.authenticationlib.identity.core.common.models.StrongAuthConfig
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.identity.StoredIdentity
import no.mivarex.ciam.authenticationlib.identity.core.logger.Police

import listener.EventListener

/**
 * Suspending operations report failure inside the returned Result. Callers must check it rather
 * than expect an exception.
 */
interface IdentityLib {
    fun configure(config: StrongAuthConfig)
    fun setEventListener(listener: EventListener)

    val logger: Police

    val storedIdentity: StoredIdentity?

    suspend fun getState(): Result<UserState>

    suspend fun completeAuthentication(
        blob: String,
        redirectionUrl: String,
    ): Result<UserState>

    suspend fun refresh(): Result<AuthData>

    suspend fun logout(): Result<UserState>

    suspend fun fetchConsent(consentId: String): Result<ConsentData>

    suspend fun deliverConsent(
        consentId: String,
        consentDeliveryMethod: DeliveryMethod,
    ): Result<ConsentData>

    /**
     * cancel and clearSession return no UserState, only success or failure.
     */
    suspend fun cancel(): Result<Unit>

    suspend fun clearSession(): Result<Unit>
}
