/*
 * Turns an SdkException into the ErrorScreenType the UI shows: a Standard screen with title and
 * description resource ids plus a code, a NoInternet screen, or a DeviceNotSupported screen.
 * mapSdkError first splits network errors from service errors and other SDK errors, and hands Play
 * Integrity errors to mapPlayIntegrityError. Network errors show their endpoint code joined to the
 * error code; the others show the error code alone. Every mapping reads the resources afresh
 * through IdentityLibInternalImpl, so the library configuration must be in place before any call.
 */
package identity.errors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl;
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException;
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException;
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException;
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig;
import no.mivarex.ciam.authenticationlib.identity.core.logger.EventAction;
import no.mivarex.ciam.authenticationlib.identity.core.logger.EventType;
import no.mivarex.ciam.authenticationlib.identity.core.logger.ThePolice;
import no.mivarex.ciam.authenticationlib.identity.ui.view.common.error.ErrorScreenType;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ErrorScreenMapper {

    public static final ErrorScreenMapper INSTANCE = new ErrorScreenMapper();

    private ErrorScreenMapper() {
    }

    /**
     * Walks the live configuration on each call instead of caching it, so the next mapping picks
     * up a changed configuration; each getter on the result supplies an int resource id.
     */
    private final ResourcesConfig.ErrorScreen getErrorScreen() {
        return IdentityLibInternalImpl.INSTANCE.getAuthenticationLibConfig().getAppConfig().getResourcesConfig().getErrorScreen();
    }

    /**
     * Sorts the Play Integrity error kinds into four outcomes: services missing, permanent
     * problem, no internet, or unknown problem. A kind outside every list ends in
     * NoWhenBranchMatchedException, so a new subtype has to be added to one of the branches.
     */
    private final ErrorScreenType mapPlayIntegrityError(ServiceException.PlayIntegrityApiError error) {
        if (error instanceof ServiceException.PlayIntegrityApiError.ApiNotAvailable ? true : error instanceof ServiceException.PlayIntegrityApiError.CannotBindToService ? true : error instanceof ServiceException.PlayIntegrityApiError.PlayServicesVersionOutdated ? true : error instanceof ServiceException.PlayIntegrityApiError.PlayStoreVersionOutdated) {
            return new ErrorScreenType.Standard(getErrorScreen().getGenericErrorGoogleServicesMissingTitle(), getErrorScreen().getGenericErrorGoogleServicesMissingDescription(), error.getErrorCode());
        }
        // Not-found errors get the same services-missing screen as the unavailable or outdated
        // kinds above.
        if (error instanceof ServiceException.PlayIntegrityApiError.PlayServicesNotFound ? true : error instanceof ServiceException.PlayIntegrityApiError.PlayStoreNotFound) {
            return new ErrorScreenType.Standard(getErrorScreen().getGenericErrorGoogleServicesMissingTitle(), getErrorScreen().getGenericErrorGoogleServicesMissingDescription(), error.getErrorCode());
        }
        if (error instanceof ServiceException.PlayIntegrityApiError.PlayStoreAccountNotFound) {
            return new ErrorScreenType.Standard(getErrorScreen().getGenericFirebaseProblemPermanentTitle(), getErrorScreen().getGenericFirebaseProblemPermanentDescription(), error.getErrorCode());
        }
        if (error instanceof ServiceException.PlayIntegrityApiError.NetworkError) {
            // Only the error's own code is shown here, with no endpoint prefix.
            return new ErrorScreenType.NoInternet(error.getErrorCode());
        }
        if (error instanceof ServiceException.PlayIntegrityApiError.AppNotInstalled ? true : error instanceof ServiceException.PlayIntegrityApiError.AppUidMismatch ? true : error instanceof ServiceException.PlayIntegrityApiError.ClientTransientError ? true : error instanceof ServiceException.PlayIntegrityApiError.CloudProjectNumberIsInvalid ? true : error instanceof ServiceException.PlayIntegrityApiError.GoogleServerUnavailable ? true : error instanceof ServiceException.PlayIntegrityApiError.IntegrityInitializationFailed ? true : error instanceof ServiceException.PlayIntegrityApiError.IntegrityInitializationNeeded ? true : error instanceof ServiceException.PlayIntegrityApiError.IntegrityInvalidArgument ? true : error instanceof ServiceException.PlayIntegrityApiError.InternalError ? true : error instanceof ServiceException.PlayIntegrityApiError.NonceIsNotBase64 ? true : error instanceof ServiceException.PlayIntegrityApiError.NonceTooLong ? true : error instanceof ServiceException.PlayIntegrityApiError.NonceTooShort ? true : error instanceof ServiceException.PlayIntegrityApiError.TooManyRequests ? true : error instanceof ServiceException.PlayIntegrityApiError.UnknownError) {
            return new ErrorScreenType.Standard(getErrorScreen().getGenericFirebaseProblemUnknownTitle(), getErrorScreen().getGenericFirebaseProblemUnknownDescription(), error.getErrorCode());
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The NetworkException test comes first, and within each group the first matching instanceof
     * wins, so a type that matches two branches takes the earlier one.
     */
    public final ErrorScreenType mapSdkError(SdkException error) {
        Intrinsics.checkNotNullParameter(error, StringLookup.decode(2150));
        if (!(error instanceof NetworkException)) {
            if (error instanceof ServiceException) {
                ServiceException serviceException = (ServiceException) error;
                if (serviceException instanceof ServiceException.NotSupportedError) {
                    return new ErrorScreenType.DeviceNotSupported(error.getErrorCode());
                }
                // These two kinds pick their texts by error code. "202-1" or "211-1" shows
                // services missing, "202-4" shows the unknown problem, "202-6" shows the permanent
                // problem, and any other code, for example "202-5", shows the generic texts.
                if (serviceException instanceof ServiceException.FirebaseInstanceIdError ? true : serviceException instanceof ServiceException.GoogleServiceError) {
                    String errorCode = error.getErrorCode();
                    // Codes are compared exactly with equals, so any difference in case or
                    // whitespace sends a code to the generic pair.
                    Pair titleAndDescription = (errorCode.equals("202-1") || errorCode.equals("211-1")) ? new Pair(Integer.valueOf(getErrorScreen().getGenericErrorGoogleServicesMissingTitle()), Integer.valueOf(getErrorScreen().getGenericErrorGoogleServicesMissingDescription())) : errorCode.equals("202-4") ? new Pair(Integer.valueOf(getErrorScreen().getGenericFirebaseProblemUnknownTitle()), Integer.valueOf(getErrorScreen().getGenericFirebaseProblemUnknownDescription())) : errorCode.equals("202-6") ? new Pair(Integer.valueOf(getErrorScreen().getGenericFirebaseProblemPermanentTitle()), Integer.valueOf(getErrorScreen().getGenericFirebaseProblemPermanentDescription())) : new Pair(Integer.valueOf(getErrorScreen().getGenericTitle()), Integer.valueOf(getErrorScreen().getGenericDescription()));
                    return new ErrorScreenType.Standard(((Number) titleAndDescription.component1()).intValue(), ((Number) titleAndDescription.component2()).intValue(), error.getErrorCode());
                }
                // The list is negated: each kind named here skips the block below and gets the
                // generic screen at its end.
                if (!(serviceException instanceof ServiceException.UnknownError ? true : serviceException instanceof ServiceException.AuthorizationCodeError ? true : serviceException instanceof ServiceException.AuthorizationRedirectError ? true : serviceException instanceof ServiceException.AuthorizationTimeOut ? true : serviceException instanceof ServiceException.BiometricPromptError ? true : serviceException instanceof ServiceException.JwtGenerationError ? true : serviceException instanceof ServiceException.TermsAndConditionsError ? true : serviceException instanceof ServiceException.KeystoreAttestationError ? true : serviceException instanceof ServiceException.KeystoreCreateKeyPairError ? true : serviceException instanceof ServiceException.KeystoreRetrievePrivateKeyError ? true : serviceException instanceof ServiceException.KeystoreRetrievePublicKeyError ? true : serviceException instanceof ServiceException.KeystoreRetrieveCertificateError ? true : serviceException instanceof ServiceException.KeystoreDeleteKeyError)) {
                    if (serviceException instanceof ServiceException.BiometricKeyExistError) {
                        return new ErrorScreenType.Standard(getErrorScreen().getEnrollBiometricSetupAlreadyExistsTitle(), getErrorScreen().getEnrollBiometricSetupAlreadyExistsDescription(), error.getErrorCode());
                    }
                    if (serviceException instanceof ServiceException.BiometricChangedError ? true : serviceException instanceof ServiceException.BiometricAuthenticationPermanentError) {
                        return new ErrorScreenType.Standard(getErrorScreen().getBiometricAuthPermanentErrorTitle(), getErrorScreen().getBiometricAuthPermanentErrorDescription(), error.getErrorCode());
                    }
                    if (serviceException instanceof ServiceException.AuthenticationMethodsMissingException) {
                        return new ErrorScreenType.Standard(getErrorScreen().getTransactionApprovalMissingAuthMethodsTitle(), getErrorScreen().getTransactionApprovalMissingAuthMethodsDescription(), error.getErrorCode());
                    }
                    if (serviceException instanceof ServiceException.PlayIntegrityApiError) {
                        // error and serviceException are the same object, so this cast applies to
                        // the value just checked.
                        return mapPlayIntegrityError((ServiceException.PlayIntegrityApiError) error);
                    }
                    // A ServiceException that matches none of the kinds above throws here instead
                    // of falling back to the generic screen.
                    throw new NoWhenBranchMatchedException();
                }
                return new ErrorScreenType.Standard(getErrorScreen().getGenericTitle(), getErrorScreen().getGenericDescription(), error.getErrorCode());
            }
            // An SdkException that is neither a network nor a service error gets the generic
            // screen with its own code.
            return new ErrorScreenType.Standard(getErrorScreen().getGenericTitle(), getErrorScreen().getGenericDescription(), error.getErrorCode());
        }
        NetworkException networkException = (NetworkException) error;
        // Joins the two codes with no separator; for example, an endpoint code of 3 and an error
        // code of "401" give "3401".
        String shownCode = networkException.getEndpointCode() + error.getErrorCode();
        if (networkException instanceof NetworkException.InternetError) {
            return new ErrorScreenType.NoInternet(shownCode);
        }
        if (networkException instanceof NetworkException.RequestError) {
            return new ErrorScreenType.Standard(getErrorScreen().getLoginRequestTitle(), getErrorScreen().getLoginRequestDescription(), shownCode);
        }
        if (networkException instanceof NetworkException.ParseError) {
            return new ErrorScreenType.Standard(getErrorScreen().getLoginParseTitle(), getErrorScreen().getLoginParseDescription(), shownCode);
        }
        // A failure to parse the server's error body shows the same parse screen as ParseError.
        if (networkException instanceof NetworkException.CiamErrorBodyParseError) {
            return new ErrorScreenType.Standard(getErrorScreen().getLoginParseTitle(), getErrorScreen().getLoginParseDescription(), shownCode);
        }
        // These network kinds differ only in the code shown, since their title and description are
        // the generic ones.
        if (networkException instanceof NetworkException.ClientError ? true : networkException instanceof NetworkException.ServerError ? true : networkException instanceof NetworkException.UnknownError ? true : networkException instanceof NetworkException.InvalidCertification ? true : networkException instanceof NetworkException.ReAuthRequired) {
            return new ErrorScreenType.Standard(getErrorScreen().getGenericTitle(), getErrorScreen().getGenericDescription(), shownCode);
        }
        // The three consent kinds keep the generic title and change only the description.
        if (networkException instanceof NetworkException.ConsentRequestExpiredError) {
            return new ErrorScreenType.Standard(getErrorScreen().getGenericTitle(), getErrorScreen().getConsentDenyOrApproveExpiredDescription(), shownCode);
        }
        if (networkException instanceof NetworkException.ConsentRequestNotPendingError) {
            return new ErrorScreenType.Standard(getErrorScreen().getGenericTitle(), getErrorScreen().getConsentDenyOrApproveWrongStateDescription(), shownCode);
        }
        if (networkException instanceof NetworkException.ConsentRequestValidationError) {
            return new ErrorScreenType.Standard(getErrorScreen().getGenericTitle(), getErrorScreen().getConsentDenyOrApproveExpiredOrWrongStateDescription(), shownCode);
        }
        // CiamServerError is the last network kind handled; any other subtype throws
        // NoWhenBranchMatchedException.
        if (!(networkException instanceof NetworkException.CiamServerError)) {
            throw new NoWhenBranchMatchedException();
        }
        String serverErrorCode = ((NetworkException.CiamServerError) error).getServerErrorCode();
        // Both checks ignore case, so "processing_error" with "failed to create client" also
        // matches; a null server message never matches.
        boolean isProcessingError = StringsKt.equals(serverErrorCode, "PROCESSING_ERROR", true);
        String errorMessage = ((NetworkException.CiamServerError) error).getServerMessage();
        boolean isClientCreationFailure = errorMessage != null ? StringsKt.equals(errorMessage, "Failed to Create Client", true) : false;
        // Only that server code paired with that message counts as a device problem; either one
        // alone, such as "PROCESSING_ERROR" with any other message, gets the generic screen.
        if (!isProcessingError || !isClientCreationFailure) {
            return new ErrorScreenType.Standard(getErrorScreen().getGenericTitle(), getErrorScreen().getGenericDescription(), shownCode);
        }
        // Logged only on this path, just before the device-not-supported screen is returned, so
        // each such mapping writes one error event.
        ThePolice.INSTANCE.logEvent(EventType.ERROR, EventAction.DEVICE_ERROR, "Bootstrap Failure", "Device Certification Error");
        return new ErrorScreenType.DeviceNotSupported(shownCode);
    }
}
