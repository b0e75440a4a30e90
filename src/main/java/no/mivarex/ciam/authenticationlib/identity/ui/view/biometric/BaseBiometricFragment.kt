/*
 * Runs a strong-biometric prompt bound to an ECDSA signing key and hands the outcome to four
 * abstract hooks that subclasses implement. onCreateView picks a BiometricContext from the host
 * activity's type. That context later chooses the prompt's title and subtitle from the library's
 * resource config. showBiometricPrompt builds a Signature initialised with the keystore's private
 * key and wraps it in a CryptoObject. It then maps the prompt callbacks and any key-setup failures
 * onto onAuthenticated, onAuthError, onUserCancelled or onKeyInvalid.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.biometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.base.ToolbarFragment
import log.Logger
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import java.security.UnrecoverableKeyException
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.biometric.exception.BiometricException
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.ciam.authenticationlib.identity.core.crypto.KeyStoreWrapperImpl
import no.mivarex.ciam.authenticationlib.identity.core.crypto.SignatureWrapperImpl
import no.mivarex.ciam.authenticationlib.identity.ui.view.consent.ConsentApprovalActivity
import no.mivarex.ciam.authenticationlib.identity.ui.view.reauth.ReauthActivity
import no.mivarex.ciam.authenticationlib.identity.ui.view.transactionapproval.TransactionApprovalActivity
import strings.StringLookup

abstract class BaseBiometricFragment(private val layoutId: Int) : ToolbarFragment(layoutId) {

	protected enum class BiometricContext {
		LOGGING_IN,
		RE_AUTH,
		REGISTER,
		CONSENT,
		TRANSACTION
	}


	/**
	 * Assigned in onCreateView, and getTitle and getSubtitle read it, so calling
	 * showBiometricPrompt before onCreateView throws UninitializedPropertyAccessException.
	 */
	protected lateinit var biometricContextType: BiometricContext 

	/**
	 * Creates and loads the keystore, fetches the biometric private key by alias and initialises a
	 * SHA256withECDSA Signature for signing, so the prompt can bind to that Signature. Checked key
	 * and keystore exceptions are rethrown as BiometricException subtypes, which
	 * showBiometricPrompt sorts into the error path or the invalid-key path.
	 */
	@Suppress("LoggerInitializationCheck")
	private fun createCryptoObject(): BiometricPrompt.CryptoObject {
		return try {
			val keyStoreWrapper = KeyStoreWrapperImpl()
			keyStoreWrapper.createKeyStore(StringLookup.get(5515))
			keyStoreWrapper.loadKeyStore(null)
			val key: PrivateKey = keyStoreWrapper.getPrivateKey2("no.mivarex.ciam.authentication.KeyStore.Biometric")
			val signatureWrapper = SignatureWrapperImpl()
			signatureWrapper.initialize("SHA256withECDSA")
			signatureWrapper.initSign(key)
			
			BiometricPrompt.CryptoObject(signatureWrapper.getSignature())
		} catch (e: NoSuchAlgorithmException) {
			throw BiometricException.Unknown(e)
		} catch (e: KeyStoreException) {
			Logger.error(e, "BiometricSignature-0")
			throw BiometricException.Unknown(e)
		} catch (e: InvalidKeyException) {
			Logger.error(e, "BiometricSignature-1")
			throw BiometricException.InvalidKey(e)
		} catch (e: UnrecoverableKeyException) {
			Logger.error(e, "BiometricSignature-3")
			throw BiometricException.DefectedKey(e)
		}
	}

	/**
	 * Login and registration get the enrollment wording, and the other three contexts get the
	 * authentication wording. The when has no else, so a new enum value must be placed here and in
	 * getTitle.
	 */
	private fun getSubtitle(): String = when (biometricContextType) {
		BiometricContext.LOGGING_IN, BiometricContext.REGISTER -> getString(promptConfig.enrollDeviceSubtitle)
		BiometricContext.RE_AUTH, BiometricContext.TRANSACTION, BiometricContext.CONSENT -> getString(promptConfig.authenticateSubtitle)
	}

	private fun getTitle(): String = when (biometricContextType) {
		BiometricContext.LOGGING_IN, BiometricContext.REGISTER -> getString(promptConfig.enrollDeviceTitle)
		BiometricContext.RE_AUTH, BiometricContext.TRANSACTION, BiometricContext.CONSENT -> getString(promptConfig.authenticateTitle)
	}

	/**
	 * Read from the library's global config on every access rather than cached, so the prompt uses
	 * whatever config is current when it is built.
	 */
	private val promptConfig: ResourcesConfig.BiometricPrompt
		get() = IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.biometricPrompt

	abstract fun onUserCancelled(): Unit
	abstract fun onAuthError(errorCode: Int, errString: CharSequence): Unit
	abstract fun onKeyInvalid(): Unit
	abstract fun onAuthenticated(signature: Signature): Unit

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// A host activity of none of the four listed types falls through to LOGGING_IN.
		biometricContextType = when (requireActivity()) {
			is BiometricRegistrationActivity -> BiometricContext.REGISTER
			is ConsentApprovalActivity -> BiometricContext.CONSENT
			is TransactionApprovalActivity -> BiometricContext.TRANSACTION
			is ReauthActivity -> BiometricContext.RE_AUTH
			else -> BiometricContext.LOGGING_IN
		}
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	protected fun showBiometricPrompt(): Unit {
		// The main executor makes the callbacks, and so every abstract hook, run on the UI thread.
		val executor = ContextCompat.getMainExecutor(requireContext())
		val biometricAuthCallback = object : BiometricPrompt.AuthenticationCallback() {
			@Suppress("LoggerInitializationCheck")
			override fun onAuthenticationError(
				errorCode: Int,
				errString: CharSequence
			) {
				super.onAuthenticationError(errorCode, errString)
				// Error codes that are in neither group reach no hook, so the subclass gets no
				// call for them.
				when (errorCode) {
					BiometricPrompt.ERROR_HW_NOT_PRESENT,
					BiometricPrompt.ERROR_HW_UNAVAILABLE,
					BiometricPrompt.ERROR_LOCKOUT,
					BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
					BiometricPrompt.ERROR_NO_BIOMETRICS,
					BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL,
					BiometricPrompt.ERROR_NO_SPACE,
					BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
					BiometricPrompt.ERROR_CANCELED,
					BiometricPrompt.ERROR_VENDOR -> {
						Logger.debug("This happened: errorCode=$errorCode, errString=$errString")

						onAuthError(errorCode, errString)
					}
					// A timeout, a dismissal and a tap on the cancel button are all reported as
					// the user cancelling, not as errors.
					BiometricPrompt.ERROR_TIMEOUT, BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
						onUserCancelled()
					}
				}
			}

			// Called when a biometric is read but not recognised, while the prompt stays open for
			// another attempt, so it is only logged.
			@Suppress("LoggerInitializationCheck")
			override fun onAuthenticationFailed() {
				super.onAuthenticationFailed()
				Logger.debug("onAuthenticationFailed()")
			}

			@Suppress("LoggerInitializationCheck")
			override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
				super.onAuthenticationSucceeded(result)
				Logger.debug("onAuthenticationSucceeded()")
				// 101: the authentication result carries no signature
				result.cryptoObject?.signature?.let {
					onAuthenticated(it)
				} ?: onAuthError(101, "Signature failed")
			}
		}

		val biometricPrompt = BiometricPrompt(
			this,
			executor,
			biometricAuthCallback
		)

		// A CryptoObject needs BIOMETRIC_STRONG, and without device credentials the builder
		// demands negative button text. Turning confirmation off lets passive biometrics succeed
		// without an extra tap.
		val promptInfo = BiometricPrompt.PromptInfo.Builder()
			.setTitle(getTitle())
			.setSubtitle(getSubtitle())
			.setNegativeButtonText(getString(promptConfig.navigationCancelButtonLabel))
			.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
			.setConfirmationRequired(false)
			.build()

		try {
			// createCryptoObject runs before authenticate, so if key setup fails, the prompt is
			// never shown.
			biometricPrompt.authenticate(promptInfo, createCryptoObject())
		} catch (unknown: BiometricException.Unknown) {
			// 103: the crypto object could not be created
			onAuthError(103, "Unknown")
		} catch (defectedKey: BiometricException.DefectedKey) {
			// Unrecoverable and invalid keys both go to onKeyInvalid instead of onAuthError, so
			// the subclass can handle a key that can no longer sign.
			onKeyInvalid()
		} catch (invalidKey: BiometricException.InvalidKey) {
			onKeyInvalid()
		}
	}
}
