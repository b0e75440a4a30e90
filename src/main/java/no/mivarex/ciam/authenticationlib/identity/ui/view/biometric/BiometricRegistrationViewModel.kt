/*
 * Runs a biometric registration in steps and reports each outcome to the UI through one LiveData
 * of ViewState. startRegistrationInitiation asks a controller to start registration and create a
 * key pair, keeping the returned attestation data in two lateinit fields. attestRegistration then
 * sends a Signature with that data to be registered. If the server asks for re-authentication, the
 * registration request is saved in the SavedStateHandle, and completeRegistration later resumes it
 * with an access token. The calls must come in that order: attestRegistration reads fields set
 * only after an Initiated state, and completeRegistration reads a request saved only on
 * ReAuthRequired.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.biometric

import identity.errors.launchControlled
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import identity.errors.ControlledViewModel

import kotlinx.coroutines.launch

import java.security.Signature

import kotlin.coroutines.CoroutineContext

import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricConfigController;
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricConfigControllerImpl;
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricRegistrationAttestationController;
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricRegistrationAttestationControllerImpl;
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricRegistrationInitiationController;
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricRegistrationInitiationControllerImpl;
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.AttestationInitResponse;
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.RegistrationRequest;
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException;
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException;
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.exception.KeyAttestationException;
import no.mivarex.ciam.authenticationlib.identity.ui.contract.BiometricRegistrationContract.BiometricRegistrationInput;

/**
 * The constructor's coroutineContext is passed to the base class and also used directly by
 * checkBiometricKeyChange's launch.
 */
internal class BiometricRegistrationViewModel(private val savedState: SavedStateHandle, private val coroutineContext: CoroutineContext) : ControlledViewModel(coroutineContext) {

    companion object {
        /**
         * Keys for values kept in the SavedStateHandle, so they can still be read after the view
         * model is recreated.
         */
        private const val BIO_REGISTRATION_CONFIG_KEY =
            "no.mivarex.ciam.authenticationlib.identity.ui.view.biometric.BIO_REGISTRATION_CONFIG"
        private const val REGISTRATION_REQUEST_KEY =
            "no.mivarex.ciam.authenticationlib.identity.ui.view.biometric.REGISTRATION_REQUEST"
    }

    /**
     * Both fields are set only in the Completed branch of startRegistrationInitiation; reading
     * them earlier, as attestRegistration does, throws UninitializedPropertyAccessException.
     */
    private lateinit var attestationInitResponse: AttestationInitResponse
    private lateinit var keyAttestationResult: List<String>

    /**
     * Updated only with postValue from coroutines, so observers get values on the main thread; if
     * several values are posted before one is delivered, only the last may reach observers.
     */
    private val stateLiveData: MutableLiveData<ViewState> = MutableLiveData()

    /**
     * Builds a config controller and calls deleteBiometric, ignoring any result; it runs when the
     * server reports that a biometric already exists.
     */
    private suspend fun fetchBiometricConfig() {
        val biometricConfigController = BiometricConfigControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig
        )
        biometricConfigController.deleteBiometric()
    }

    /**
     * Runs when initiation fails because the key was permanently invalidated. Both outcomes post
     * Failed: a controller failure posts its own exception, and a successful token request and
     * delete posts BiometricChangedError, so the UI always sees a failure from this path.
     */
    fun checkBiometricKeyChange() {

        val controller =  BiometricConfigControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig
        )

        // Unlike the other flows, this uses viewModelScope.launch with the constructor context
        // rather than launchControlled.
        viewModelScope.launch(coroutineContext) {
            val result = controller.requestAccessTokenAndDeleteBiometric()
            when (result) {
                is BiometricConfigController.ControllerState.Failed -> {
                    stateLiveData.postValue(ViewState.Failed(result.ex))
                }
                // The stored key was removed, so report it as changed
                is BiometricConfigController.ControllerState.Completed -> {
                    stateLiveData.postValue(ViewState.Failed(ServiceException.BiometricChangedError("Key Changed")))
                }
            }
        }
    }

    fun getBiometricRegistrationConfig(): BiometricRegistrationInput {
        // The !! throws NullPointerException if setBiometricRegistrationConfig has not stored a
        // value first.
        return savedState[BIO_REGISTRATION_CONFIG_KEY]!!
    }

    fun getState(): LiveData<ViewState> = stateLiveData

    fun startRegistrationInitiation() {

        val controller = BiometricRegistrationInitiationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService
        )

        launchControlled {
            // On success the key attestation list and init response are stored before Initiated is
            // posted, so an observer reacting to Initiated can call attestRegistration.
            val result = controller.initiateRegistrationAndCreateKeyPair()
            when (result) {
                is BiometricRegistrationInitiationController.ControllerState.Completed -> {
                    keyAttestationResult = result.keyAttestationResult
                    attestationInitResponse = result.initAttestationResult
                    stateLiveData.postValue(ViewState.Initiated)
                }
                is BiometricRegistrationInitiationController.ControllerState.Failed -> {
                    // Only the wrapped cause is checked: an exception whose cause is
                    // KeyPermanentlyInvalidatedError starts the key change check, and every other
                    // failure is posted as it is.
                    if (result.ex.cause is KeyAttestationException.KeyPermanentlyInvalidatedError) {
                        checkBiometricKeyChange()
                    } else {
                        stateLiveData.postValue(ViewState.Failed(result.ex))
                    }
                }
            }
        }
    }

    fun attestRegistration(signature: Signature) {
        val controller = BiometricRegistrationAttestationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig,
            deviceInfo = identityLib.deviceInfo,
            appInfo = identityLib.appInfo,
            jwtHelper = identityLib.jwtHelper
        )
        launchControlled {
            // The signature is registered together with the init response and key attestation list
            // saved by startRegistrationInitiation.
            val result = controller.registerBiometric(
                signature,
                attestationInitResponse,
                keyAttestationResult
            )
            when (result) {
                is BiometricRegistrationAttestationController.ControllerState.Completed -> {
                    stateLiveData.postValue(ViewState.Completed)
                }
                is BiometricRegistrationAttestationController.ControllerState.ReAuthRequired -> {
                    // The request is saved before ReAuthRequired is posted, so
                    // completeRegistration can read it when the UI reacts to that state.
                    savedState[REGISTRATION_REQUEST_KEY] = result.registrationRequest
                    stateLiveData.postValue(ViewState.ReAuthRequired)
                }
                is BiometricRegistrationAttestationController.ControllerState.Failed -> {
                    stateLiveData.postValue(ViewState.Failed(result.ex))
                }
                is BiometricRegistrationAttestationController.ControllerState.BiometricAlreadyExist -> {
                    // fetchBiometricConfig is awaited before the failure is posted, so the UI gets
                    // BiometricKeyExistError only after the delete call has returned.
                    fetchBiometricConfig()
                    stateLiveData.postValue(ViewState.Failed(ServiceException.BiometricKeyExistError(result.reason)))
                }
            }
        }
    }

    fun completeRegistration(accessToken: String) {
        val controller = BiometricRegistrationAttestationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig,
            deviceInfo = identityLib.deviceInfo,
            appInfo = identityLib.appInfo,
            jwtHelper = identityLib.jwtHelper
        )
        // The saved request is read before launching, so a missing request throws here on the
        // calling thread instead of inside the coroutine.
        val regRequest = savedState.get<RegistrationRequest>(REGISTRATION_REQUEST_KEY)!!

        launchControlled {
            val result = controller.resumeBiometricRegistration(regRequest, accessToken)
            // The outcomes map as in attestRegistration, except that a second ReAuthRequired posts
            // nothing and the UI keeps its previous state.
            when (result) {
                is BiometricRegistrationAttestationController.ControllerState.Completed -> {
                    stateLiveData.postValue(ViewState.Completed)
                }
                is BiometricRegistrationAttestationController.ControllerState.Failed -> {
                    stateLiveData.postValue(ViewState.Failed(result.ex))
                }
                is BiometricRegistrationAttestationController.ControllerState.ReAuthRequired -> {
                    /* no op */ }
                is BiometricRegistrationAttestationController.ControllerState.BiometricAlreadyExist -> {
                    fetchBiometricConfig()
                    stateLiveData.postValue(ViewState.Failed(ServiceException.BiometricKeyExistError(result.reason)))
                }
            }
        }
    }

    /**
     * Must be called before getBiometricRegistrationConfig, which assumes the value is present.
     */
    fun setBiometricRegistrationConfig(biometricRegistrationInput: BiometricRegistrationInput) {
        savedState[BIO_REGISTRATION_CONFIG_KEY] = biometricRegistrationInput
    }

    /**
     * The four states the UI observes; Failed carries an SdkException, which also covers the
     * BiometricChangedError and BiometricKeyExistError values created in this class.
     */
    sealed class ViewState {
        object Initiated : ViewState()
        data class Failed(val ex: SdkException) : ViewState()
        object ReAuthRequired : ViewState()
        object Completed : ViewState()
    }
}
