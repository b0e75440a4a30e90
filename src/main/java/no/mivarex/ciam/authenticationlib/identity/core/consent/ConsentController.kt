/*
 * Declares the consent operations: deny, list, fetch details and approve. Each suspends and
 * returns a sealed result that is either Completed with data or Failed with an SdkException, so
 * callers match on results instead of catching exceptions.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

/**
 * Provides data related to consent details.
 */
interface ConsentController {
    suspend fun denyConsent(consentId: String): ApproveDenyResult
    suspend fun fetchConsents(): MultipleConsentsResult
    suspend fun fetchConsentDetails(params: FetchConsentDetailsParams): SingleConsentResult
    /**
     * Of the two decision calls, only approval takes an access token.
     */
    suspend fun approveConsent(accessToken: String, consentId: String): ApproveDenyResult

    sealed interface SingleConsentResult {
        data class Completed(val consent: ConsentData) : SingleConsentResult
        data class Failed(val ex: SdkException) : SingleConsentResult
    }

    sealed interface MultipleConsentsResult {
        data class Completed(val consents: List<ConsentData>) : MultipleConsentsResult
        data class Failed(val ex: SdkException) : MultipleConsentsResult
    }
    
    sealed interface ApproveDenyResult {
        /**
         * Completed carries a Boolean, so a call that finishes can still report false.
         */
        data class Completed(val success: Boolean) : ApproveDenyResult
        data class Failed(val ex: SdkException) : ApproveDenyResult
    }

    sealed interface FetchConsentDetailsParams {
        data class ById(val consentId: String) : FetchConsentDetailsParams
        /**
         * Details are looked up either by consent id or by a blob paired with a redirect URL.
         */
        data class ByBlob(val blob: String, val redirectUrl: String) : FetchConsentDetailsParams
    }
}
