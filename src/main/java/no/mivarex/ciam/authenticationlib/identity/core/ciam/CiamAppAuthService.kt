/*
 * Declares the app-side authorization operations: building pushed authorization requests for
 * login, consent, approval and PIN flows from the caller's private key, device and application
 * info, requesting and refreshing tokens, and handling the redirect URI. An implementation also
 * exposes an AuthStateManager and a SessionManager. The request builders return a
 * PushedAuthorizationRequest and report problems by throwing the declared exceptions. The token
 * and redirect methods instead return a Result whose failure side is an SdkException.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam

import android.net.Uri
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.AuthStateManager
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.ApplicationInfo
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.Device
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PushedAuthorizationRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.sessionManager.SessionManager
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.TokenRequest
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentApprovalAuthorizationRequestParameters
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentConfigMissingException
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import org.json.JSONException
import java.security.PrivateKey
import java.security.Signature
import srp.SrpException

interface CiamAppAuthService {
    val authStateManager: AuthStateManager
    val sessionManager: SessionManager

    /**
     * This builder throws instead of returning a Result, so callers must catch JwtGenerationError
     * and NotSupportedError. Its arguments are those of createPushedAuthRequestByHint plus a
     * leading uuid.
     */
    @Throws(ServiceException.JwtGenerationError::class, ServiceException.NotSupportedError::class)
    fun createPushedAuthRequest(
        uuid: String,
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig
    ): PushedAuthorizationRequest

    /**
     * Unlike the other token methods, success carries the ID token as a plain String rather than a
     * TokenRequest.
     */
    fun requestIdToken(
        privateKey: PrivateKey
    ): Result<String, SdkException>

    /**
     * The caller supplies the scope explicitly, and success returns a TokenRequest, the same type
     * as requestAccessToken.
     */
    fun requestClientCredentialsToken(
        privateKey: PrivateKey,
        clientCredentialScope: String
    ): Result<TokenRequest, SdkException>

    /**
     * accessTokenManagerId defaults to null but comes before the required redirectUri. A caller
     * that leaves it out must therefore pass redirectUri by name.
     */
    fun requestAccessToken(
        privateKey: PrivateKey,
        scope: String,
        accessTokenManagerId: String? = null,
        redirectUri: String
    ): Result<TokenRequest, SdkException>

    /**
     * Unlike requestAccessToken, accessTokenManagerId is required here, and a refreshToken takes
     * the place of the redirectUri.
     */
    fun refreshAccessToken(
        privateKey: PrivateKey,
        scope: String,
        accessTokenManagerId: String,
        refreshToken: String
    ): Result<TokenRequest, SdkException>

    /**
     * Errors come back as a failed Result carrying an SdkException, not as a thrown exception.
     */
    fun handleRedirectUri(uri: Uri): Result<Boolean, SdkException>

    @Throws(ServiceException.JwtGenerationError::class, ServiceException.NotSupportedError::class)
    fun createPushedAuthRequestByHint(
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig
    ): PushedAuthorizationRequest

    /**
     * Takes the createPushedAuthRequest arguments plus a DeliveryMethod. It can also throw
     * ConsentConfigMissingException when consent configuration is required.
     */
    @Throws(
        ServiceException.JwtGenerationError::class,
        ServiceException.NotSupportedError::class,
        ConsentConfigMissingException::class
    )
    fun createConsentPushedAuthRequest(
        uuid: String,
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        deliveryMethod: DeliveryMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig
    ): PushedAuthorizationRequest

    /**
     * Takes a java.security.Signature alongside the OAuth private key, and approvalId and
     * consentParams may both be null. It is the only builder here that also declares
     * JSONException.
     */
    @Throws(
        ServiceException.JwtGenerationError::class,
        ServiceException.NotSupportedError::class,
        ConsentConfigMissingException::class,
        JSONException::class
    )
    fun createApprovedConsentRequest(
        uuid: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        signature: Signature,
        oAuthPrivateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig,
        approvalId: String?,
        consentParams: ConsentApprovalAuthorizationRequestParameters?
    ): PushedAuthorizationRequest

    /**
     * Declares SrpException on top of the JWT errors that loginWithPin does not list.
     */
    @Throws(SrpException::class, ServiceException.JwtGenerationError::class, ServiceException.NotSupportedError::class)
    fun createPinPushedAuthRequest(
        pin: String,
        id: String,
        salt: String,
        serverPublicKey: String,
        uuid: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        oAuthPrivateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig
    ): PushedAuthorizationRequest

    /**
     * approvalId comes first and must be non-null, while consentParams stays nullable. It declares
     * the same exceptions as createConsentPushedAuthRequest.
     */
    @Throws(
        ServiceException.JwtGenerationError::class,
        ServiceException.NotSupportedError::class,
        ConsentConfigMissingException::class
    )
    fun createConsentApprovalRequest(
        approvalId: String,
        uuid: String,
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig,
        consentParams: ConsentApprovalAuthorizationRequestParameters?
    ): PushedAuthorizationRequest
}
