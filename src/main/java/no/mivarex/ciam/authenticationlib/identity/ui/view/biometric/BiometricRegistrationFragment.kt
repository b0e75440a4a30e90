/*
 * Shows the offer to enable biometric login and carries it from a button tap to an outcome. Enable
 * logs the click and opens the biometric prompt from the base class. That prompt's callbacks
 * attest the signature and go to success, open an error screen, or ask the view model to check for
 * a key change. Later cancels and finishes the activity. While the view exists, the icon plays one
 * of two configured animations, and each animation's end schedules the other, so they alternate.
 * The view binding is the shared state: it is set in onViewCreated, cleared in onDestroyView, and
 * every use checks it for null.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.biometric

import navigation.NavigationHelper
import android.app.Activity
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import identity.errors.AuthViewModelFactory
import identity.errors.ErrorDirections
import app.flow.screens.LayoutIds
import identity.ToolbarIcons
import java.security.Signature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.ciam.authenticationlib.identity.core.logger.EventAction
import no.mivarex.ciam.authenticationlib.identity.core.logger.EventType
import no.mivarex.ciam.authenticationlib.identity.core.logger.ThePolice
import no.mivarex.ciam.authenticationlib.identity.ui.view.common.error.ErrorScreenType
import app.ui.isAccessibilityEnabled
import binders.BiometricScreenBinder
import viewbinding.FragmentBiometricRegistrationBinding

/**
 * Screen that offers to enable biometric login. The authentication callbacks come from
 * [BaseBiometricFragment].
 */
internal class BiometricRegistrationFragment : BaseBiometricFragment(LayoutIds.BIOMETRIC_REGISTRATION) {

    /**
     * Scoped to the hosting activity, so other fragments in that activity asking for this type get
     * the same instance.
     */
    private val viewModel by activityViewModels<BiometricRegistrationViewModel> { AuthViewModelFactory(this) }

    /**
     * Re-read from the library's global config on every access, not cached; all labels, animations
     * and error texts come from here.
     */
    private val screenConfig: ResourcesConfig.BiometricRegistrationScreen
        get() = IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.biometricRegistrationScreen

    /**
     * Null outside the view's lifetime; cleared in onDestroyView so the fragment keeps no views
     * after they are destroyed.
     */
    private var binding: FragmentBiometricRegistrationBinding? = null
    /**
     * Chooses which animation the next swap loads; false means face-to-finger plays next.
     */
    private var iconToggled = false

    private fun onBackButtonClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onEnableClick(view: View) {
        // Only the logged label depends on this flag; both branches then open the same prompt.
        if (viewModel.getBiometricRegistrationConfig().enabled) {
            ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_BUTTON, "Enable Biometric Login In Bootstrap", "OK")
        } else {
            ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_BUTTON, "Enable Biometric Login", "OK")
        }
        showBiometricPrompt()
    }

    private fun onLaterClick(view: View) {
        if (viewModel.getBiometricRegistrationConfig().enabled) {
            ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_BUTTON, "Enable Biometric Login In Bootstrap", "Later")
        } else {
            ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_BUTTON, "Enable Biometric Login", "Later")
        }
        // Reports RESULT_CANCELED to whatever started the activity for a result, then closes the
        // whole activity, not just this screen.
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    // Waits a moment off the main thread, then swaps the icon animation on the main thread.
    private fun scheduleIconSwap() {
        lifecycleScope.launch(Dispatchers.Default) {
            // Pause in milliseconds between one animation ending and the next one starting.
            delay(2000)
            withContext(Dispatchers.Main) { swapIcon() }
        }
    }

    private fun swapIcon() {
        // Once the view is gone, binding is null, so nothing loads and no new callback is
        // registered, which ends the alternating loop.
        binding?.let {
            // Trace: the first call from onViewCreated, with iconToggled false, loads
            // faceToFingerAnimation and flips it to true; the next swap loads
            // fingerToFaceAnimation and flips it back.
            val newRes = if (iconToggled) screenConfig.fingerToFaceAnimation else screenConfig.faceToFingerAnimation
            it.icon.setImageResource(newRes)
            iconToggled = !iconToggled
            // Registered on the freshly loaded drawable, because setImageResource replaces the old
            // one; its end triggers the next delayed swap.
            AnimatedVectorDrawableCompat.registerAnimationCallback(it.icon.drawable, createAnimationCallback())
            (it.icon.drawable as Animatable).start()
        }
    }

    private fun createAnimationCallback(): Animatable2Compat.AnimationCallback {
        return object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                scheduleIconSwap()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentBiometricRegistrationBinding.bind(view)

        binding?.let {
            BiometricScreenBinder.bind(it, screenConfig)

            if (isAccessibilityEnabled(requireContext())) {
                it.title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }

            it.title.text = getString(screenConfig.title)
            it.description.text = getString(screenConfig.headerDescription)
            it.laterButton.text = getString(screenConfig.laterButtonLabel)
            it.enableButton.text = getString(screenConfig.nowButtonLabel)
        }

        setupToolbar(getString(screenConfig.toolbarTitle), ToolbarIcons.BACK_ICON, ::onBackButtonClick)

        binding?.enableButton?.setOnClickListener(::onEnableClick)
        binding?.laterButton?.setOnClickListener(::onLaterClick)

        // Starts the icon loop once; every later swap comes from an animation-end callback.
        swapIcon()
    }

    override fun onAuthError(errorCode: Int, errString: CharSequence) {
        // The numeric code is passed as text, for example 7 becomes "7", together with the
        // configured generic title and description.
        val direction = ErrorDirections.errorScreen(
            ErrorScreenType.Standard(
                title = screenConfig.genericErrorTitle,
                description = screenConfig.genericErrorDescription,
                errorCode = errorCode.toString(),
            ),
        )
        NavigationHelper.controllerFor(this).navigate(direction)
    }

    override fun onUserCancelled() {
    }

    override fun onAuthenticated(signature: Signature) {
        // Attestation is requested before navigating to the success destination.
        viewModel.attestRegistration(signature)

        NavigationHelper.controllerFor(this).navigate(BiometricUiDefaults.successDirections())
    }

    override fun onKeyInvalid() {
        // Only forwards to the view model's key-change check; this screen does not navigate here.
        viewModel.checkBiometricKeyChange()
    }
}
