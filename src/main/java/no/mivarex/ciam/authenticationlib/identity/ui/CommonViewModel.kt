/*
 * Wraps the shared identity library for the login screens: it reads stored names, the PIN state
 * and the bootstrap flag from the library on every access, and checks for strong biometric
 * hardware through BiometricManager. A screen calls authenticate to publish an AuthenticateEvent
 * on events, and observers of this shared ViewModel react to it. The event stays as the latest
 * LiveData value, so an observer that subscribes later still receives the last event.
 */
package no.mivarex.ciam.authenticationlib.identity.ui

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternal
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinState
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint

/**
 * Common Authorization EventViewModel for capturing and relaying events.
 */
internal class CommonViewModel : ViewModel() {
    /**
     * Assigned the library singleton itself rather than a new instance, so every instance of this
     * ViewModel reads the same state.
     */
    private val identityLib: IdentityLibInternal = IdentityLibInternalImpl
    private val eventData = MutableLiveData<AuthenticateEvent>()

    /**
     * Exposed read-only so that only authenticate can change the value.
     */
    val events: LiveData<AuthenticateEvent>
        get() = eventData

    /**
     * Read from secure preferences on every access; nothing is cached here. The two hold the
     * stored first and last name that the chooser shows.
     */
    val clientId: String
        get() = identityLib.secureSharedPreferences.getFirstName()

    val sessionKey: String
        get() = identityLib.secureSharedPreferences.getLastName()

    val pinState: PinState
        get() = identityLib.pinState

    /**
     * Returns true for ENROLLED and also for NOT_ENROLLED, so hardware with no enrolled biometric
     * still counts as available; only UNSUPPORTED gives false.
     */
    fun isBiometricAvailable(context: Context): Boolean {
        return when (getBiometricStatus(context)) {
            HardwareBiometricStatus.ENROLLED -> true
            HardwareBiometricStatus.NOT_ENROLLED -> true
            HardwareBiometricStatus.UNSUPPORTED -> false
        }
    }

    fun getBiometricStatus(context: Context): HardwareBiometricStatus{
        val biometricManager: BiometricManager = BiometricManager.from(context)
        // Asks only about BIOMETRIC_STRONG. The unknown status and every other result code, such
        // as no hardware, map to UNSUPPORTED.
        return when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Logger.log("Biometric is available.")
                HardwareBiometricStatus.ENROLLED
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                HardwareBiometricStatus.NOT_ENROLLED
            }
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                Logger.log("Biometric is available. But not sure if its working.")
                HardwareBiometricStatus.UNSUPPORTED
            }
            else -> HardwareBiometricStatus.UNSUPPORTED
        }
    }

    fun hasSession(): Boolean {
        return identityLib.isBootstrapCompleted
    }

    /**
     * Anything but NOT_REGISTERED counts as registered, so a BLOCKED or UNKNOWN state also gives
     * true.
     */
    internal val isPinRegistered: Boolean
        get() {
            val pinState = pinState
            return pinState != PinState.NOT_REGISTERED
        }

    /**
     * Sets the value directly, so it must be called on the main thread. Two calls in a row with
     * the same arguments still notify observers each time.
     */
    fun authenticate(loginHint: LoginHint, authenticationMethod: AuthenticationMethod) {
        eventData.value = AuthenticateEvent(loginHint, authenticationMethod)
    }

    class AuthenticateEvent(
        val loginHint: LoginHint,
        val authenticationMethod: AuthenticationMethod
    ) {

        /**
         * Compares both fields by value, so two separate events with the same hint and method are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthenticateEvent) return false

            if (loginHint != other.loginHint) return false
            return authenticationMethod == other.authenticationMethod
        }

        override fun hashCode(): Int {
            var result = loginHint.hashCode()
            result = 31 * result + authenticationMethod.hashCode()
            return result
        }

        override fun toString(): String {
            return "Authenticate(loginHint=$loginHint, authenticationMethod=$authenticationMethod)"
        }

    }

    enum class HardwareBiometricStatus{
        ENROLLED,
        NOT_ENROLLED,
        UNSUPPORTED
    }
}
