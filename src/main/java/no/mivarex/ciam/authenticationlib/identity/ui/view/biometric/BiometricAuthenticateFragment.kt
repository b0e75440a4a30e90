/*
 * Shows the biometric authentication screen: it binds the layout, sets toolbar and message texts
 * for the current biometric context, starts a looping icon animation and raises the biometric
 * prompt. The base class reports the prompt's outcomes through its callbacks. They are either
 * forwarded to BiometricViewModel (signature, key reload, config error) or turned into navigation
 * back, home or to an error screen. The binding exists only between onViewCreated and
 * onDestroyView, and the animation checks for it, so a loop step that fires after the view is gone
 * ends quietly.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.biometric

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.ciam.authenticationlib.identity.ui.CommonViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.GlobalDirections
import no.mivarex.ciam.authenticationlib.identity.ui.view.common.error.ErrorScreenType
import app.flow.screens.LayoutIds
import identity.ToolbarIcons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.security.Signature
import binders.BiometricScreenBinder
import viewbinding.BiometricAuthenticateBinding

public class BiometricAuthenticateFragment : BaseBiometricFragment(LayoutIds.biometricAuthenticate) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through ?. or an early
     * return so late callbacks never touch a destroyed view.
     */
    private var binding: BiometricAuthenticateBinding? = null

    private val commonViewModel: CommonViewModel by activityViewModels()

    private val biometricViewModel: BiometricViewModel by activityViewModels()

    /**
     * Looked up from the library config on every access rather than cached.
     */
    private val biometricScreen: ResourcesConfig.BiometricLoginScreen
        get() = IdentityLibInternalImpl.authenticationLibConfig
            .appConfig.resourcesConfig.biometricLoginScreen

    /**
     * Chooses the next animation: false plays faceToFinger, true plays fingerToFace; it flips
     * after each swap, so the two alternate.
     */
    private var iconToggled = false

    /**
     * One step of a loop: wait 2 seconds, swap the icon on the main thread, and when that
     * animation ends the callback calls back here. lifecycleScope cancels a pending wait when the
     * fragment is destroyed.
     */
    private fun startIconAnimationLoop() {
        lifecycleScope.launch(Dispatchers.IO) {
            delay(2000)
            withContext(Dispatchers.Main) {
                swapBiometricIcon()
            }
        }
    }

    private fun swapBiometricIcon() {
        // Returning here registers no new end callback, which stops the loop.
        val safeBinding = binding ?: return

        val iconRes = if (iconToggled) {
            biometricScreen.fingerToFaceAnimation
        } else {
            biometricScreen.faceToFingerAnimation
        }

        safeBinding.icon.setImageResource(iconRes)
        iconToggled = !iconToggled

        // The end callback is registered on the freshly set drawable before starting it, and the
        // cast requires the resource to yield an Animatable drawable.
        val drawable = safeBinding.icon.drawable
        AnimatedVectorDrawableCompat.registerAnimationCallback(
            drawable,
            createAnimationCallback()
        )
        (drawable as Animatable).start()
    }

    private fun createAnimationCallback(): Animatable2Compat.AnimationCallback {
        return object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                startIconAnimationLoop()
            }
        }
    }

    private fun applyRegisterTexts() {
        setupToolbar(
            title = getString(biometricScreen.genericToolbarTitle),
            navigationIcon = ToolbarIcons.DEFAULT
        )
        binding?.message?.text = getString(biometricScreen.genericDescription)
    }

    private fun applyLoginTexts() {
        setupToolbar(
            title = getString(biometricScreen.loggingInToolbarTitle),
            navigationIcon = ToolbarIcons.DEFAULT
        )

        val clientId = commonViewModel.clientId
        val sessionKey = commonViewModel.sessionKey

        // The no-name text is used only when both values are empty; otherwise both are joined with
        // a space, so an empty sessionKey gives "abc " for clientId "abc".
        binding?.message?.text =
            if (clientId.isEmpty() && sessionKey.isEmpty()) {
                getString(biometricScreen.loggingInWithoutNameDescription)
            } else {
                getString(biometricScreen.loggingInWithNameDescription, "$clientId $sessionKey")
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val safeBinding = BiometricAuthenticateBinding.bind(view).apply {
            BiometricScreenBinder.bind(this, biometricScreen)
        }
        binding = safeBinding

        // LOGGING_IN gets the login texts and the four other listed contexts share the register
        // texts; any other value keeps the texts set by BiometricScreenBinder.
        when (biometricContextType) {
            BiometricContext.LOGGING_IN -> applyLoginTexts()
            BiometricContext.RE_AUTH,
            BiometricContext.TRANSACTION,
            BiometricContext.CONSENT,
            BiometricContext.REGISTER,
            -> applyRegisterTexts()

            else -> { }
        }

        startIconAnimationLoop()
        showBiometricPrompt()
    }

    override fun onUserCancelled() {
        // Leaves this screen before telling the view model the flow was dismissed.
        findNavController().popBackStack()
        biometricViewModel.dismiss()
    }

    override fun onAuthError(errorCode: Int, errString: CharSequence) {
        // Hardware or enrollment problems report a config error and go home. The listed failures,
        // and any other code from 100 to 199, show the standard error screen with the code as
        // text, e.g. code 150 gives "150". Codes matching no branch do nothing.
        when (errorCode) {
            BiometricPrompt.ERROR_HW_UNAVAILABLE,
            BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
            BiometricPrompt.ERROR_HW_NOT_PRESENT,
            BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL,
            BiometricPrompt.ERROR_NO_BIOMETRICS,
            -> {
                biometricViewModel.reportConfigError(
                    error = errorCode,
                    errorMessage = errString.toString()
                )
                findNavController().navigate(GlobalDirections.homeDirections())
            }

            BiometricPrompt.ERROR_NO_SPACE,
            BiometricPrompt.ERROR_CANCELED,
            BiometricPrompt.ERROR_LOCKOUT,
            BiometricPrompt.ERROR_VENDOR,
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
            -> {
                findNavController().navigate(
                    GlobalDirections.errorDirections(
                        ErrorScreenType.Standard(
                            title = biometricScreen.genericErrorTitle,
                            description = biometricScreen.genericErrorDescription,
                            errorCode = errorCode.toString()
                        )
                    )
                )
            }

            in 100 until 200 -> {
                findNavController().navigate(
                    GlobalDirections.errorDirections(
                        ErrorScreenType.Standard(
                            title = biometricScreen.genericErrorTitle,
                            description = biometricScreen.genericErrorDescription,
                            errorCode = errorCode.toString()
                        )
                    )
                )
            }
        }
    }

    override fun onKeyInvalid() {
        // An invalid key triggers a fresh load of the biometric config instead of an error.
        biometricViewModel.loadBiometricConfig()
    }

    override fun onAuthenticated(signature: Signature) {
        // The signature produced by the prompt is passed on as is for the view model to submit.
        biometricViewModel.submitSignature(signature)
    }
}
