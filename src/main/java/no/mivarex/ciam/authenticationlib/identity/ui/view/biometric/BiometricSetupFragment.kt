/*
 * Shows the biometric setup intro screen and sends the user either into registration or to device
 * settings. onViewCreated binds the layout and fills the title, description and later button from
 * the configured biometricSetupScreen resources. It also sets up the toolbar and starts a looping
 * icon animation. onResume checks the hardware biometric status every time the screen returns, so
 * coming back from the settings screen with a newly enrolled biometric starts registration through
 * the shared BiometricRegistrationViewModel. The nullable binding is the state shared by these
 * paths: it is set in onViewCreated, cleared in onDestroyView, and onResume and toggleIcon skip
 * their UI work while it is null.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.biometric

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.biometric.BiometricManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.base.ToolbarFragment
import res.ErrorIcons
import app.flow.screens.LayoutIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.logger.EventAction
import no.mivarex.ciam.authenticationlib.identity.core.logger.EventType
import no.mivarex.ciam.authenticationlib.identity.core.logger.ThePolice
import no.mivarex.ciam.authenticationlib.identity.ui.CommonViewModel
import app.ui.isTouchExplorationEnabled
import binders.BiometricScreenBinder
import identity.errors.AuthViewModelFactory
import viewbinding.BiometricSetupBinding
import strings.StringLookup

/**
 * Intro screen for biometric registration.
 *
 * All UI strings, icons, and text can be customized via [no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig.BiometricSetupScreen].
 *
 * Flow:
 * - Biometrics enrolled → Starts registration via BiometricRegistrationViewModel
 * - Biometrics NOT enrolled → Shows directions to enable biometric login in device settings
 * - "Set up" clicked → Opens device settings (API >= 28) or security settings (API < 28)
 * - "Later" clicked → Finishes the activity with a cancelled result
 */
internal class BiometricSetupFragment :
    ToolbarFragment(LayoutIds.fragment_biometric_setup) {
        /**
         * Non-null only between onViewCreated and onDestroyView; delayed callbacks must check it
         * before touching views.
         */
        private var binding: BiometricSetupBinding? = null
        /**
         * Both view models come from activityViewModels, so they are scoped to the host activity
         * and shared with any other fragment it hosts.
         */
        private val commonViewModel: CommonViewModel by activityViewModels { AuthViewModelFactory(requireActivity()) }
        private val biometricViewModel: BiometricRegistrationViewModel by activityViewModels { AuthViewModelFactory(requireActivity()) }

        /**
         * False means the next toggle loads faceToFingerAnimation; the flag flips on every toggle,
         * so the two animations alternate.
         */
        private var iconToggled = false

        /**
         * A fresh callback is registered on each drawable; its end handler schedules the next
         * toggle, which is what keeps the animation looping.
         */
        private fun createAnimationCallback(): Animatable2Compat.AnimationCallback = object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                scheduleIconToggle()
            }
        }

        /**
         * Uses the action from StringLookup.lookup(11602) with BIOMETRIC_STRONG as the allowed
         * authenticators. If no activity resolves that action, it falls back to security settings,
         * and from there to general settings.
         */
        private fun openBiometricSettings() {
            val settingAction = StringLookup.lookup(11602)

            if (isSettingAvailable(settingAction)) {
                Intent(settingAction).apply {
                    putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BiometricManager.Authenticators.BIOMETRIC_STRONG)
                }.also { requireActivity().startActivity(it) }
            } else {
                openSecuritySettings()
            }
        }

        /**
         * Second fallback: when the security settings action resolves to nothing, the general
         * settings screen is opened.
         */
        private fun openSecuritySettings() {
            val securitySetting = Settings.ACTION_SECURITY_SETTINGS

            if (isSettingAvailable(securitySetting)) {
                Intent(securitySetting)
                    .also { requireActivity().startActivity(it) }
            } else {
                requireActivity().startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }

        /**
         * An empty result from queryIntentActivities (flags 0) means startActivity would have no
         * target, so callers take the next fallback instead.
         */
        private fun isSettingAvailable(settingAction: String): Boolean = Intent(settingAction, null)
            .let { intent ->
                val activities: List<ResolveInfo> = requireContext().packageManager.queryIntentActivities(intent, 0)
                activities.isNotEmpty()
            }

        /**
         * The getter re-reads the library config on every access; nothing is cached in the
         * fragment.
         */
        private val biometricSetupScreen get() =
            IdentityLibInternalImpl
                .authenticationLibConfig.appConfig.resourcesConfig.biometricSetupScreen

        /**
         * Button clicks are logged through ThePolice only while the registration config is
         * enabled.
         */
        private fun shouldTrackEvents(): Boolean = biometricViewModel.getBiometricRegistrationConfig().enabled

        // Waits two seconds, then swaps the icon on the main thread; the animation callback restarts the cycle.
        private fun scheduleIconToggle() {
            // The wait runs off the main thread and the view work is switched to Main. Because
            // lifecycleScope belongs to the fragment, not its view, the job can outlive the view,
            // which is why toggleIcon checks binding.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(2000)
                withContext(Dispatchers.Main) {
                    toggleIcon()
                }
            }
        }

        private fun toggleIcon() {
            // If the view was destroyed during the delay, it returns here without registering a
            // new callback, which ends the loop.
            val binding = binding ?: return

            // Worked example: the first call sees false, loads faceToFingerAnimation and sets the
            // flag to true; the next call loads fingerToFaceAnimation and sets it back to false.
            val target = when {
                iconToggled -> biometricSetupScreen.fingerToFaceAnimation
                else -> biometricSetupScreen.faceToFingerAnimation
            }

            binding.icon.setImageResource(target)
            iconToggled = !iconToggled

            val drawable = binding.icon.drawable
            // The callback is registered before start() so that the end of this run triggers the
            // next scheduled toggle.
            AnimatedVectorDrawableCompat.registerAnimationCallback(drawable, createAnimationCallback())
            (drawable as Animatable).start()
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Dropping the binding here makes any pending toggleIcon or onResume UI work a no-op.
            binding = null
        }

        /**
         * Runs on first display and again after the user returns from the settings screen, so
         * enrollment done there is detected here.
         */
        override fun onResume() {
            super.onResume()
            val hardwareBiometricStatus = commonViewModel.getBiometricStatus(requireContext())
            when (hardwareBiometricStatus) {
                // This branch replaces the description and setup button text set in onViewCreated
                // and reveals the setup notes that the layout otherwise shows.
                CommonViewModel.HardwareBiometricStatus.NOT_ENROLLED -> {
                    binding?.let {
                        it.description.text = getString(biometricSetupScreen.setupDescription)

                        it.setupNotes.apply {
                            text = getString(biometricSetupScreen.setupNotes)
                            visibility = View.VISIBLE
                        }

                        it.setupButton.text = getString(biometricSetupScreen.toSettingsButtonLabel)
                        it.setupButton.setOnClickListener {
                            if (shouldTrackEvents()) {
                                ThePolice.logEvent(
                                    eventType = EventType.GENERAL,
                                    eventAction = EventAction.CLICK_ON_BUTTON,
                                    eventName = "Setup Device Biometric login in Bootstrap",
                                    eventData = "OK"
                                )
                            }
                            // From API 28 (P) the biometric-specific action is tried first; older
                            // versions go straight to the security settings chain.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                openBiometricSettings()
                            } else {
                                openSecuritySettings()
                            }
                        }

                        it.laterButton.text = getString(biometricSetupScreen.laterButtonLabel)
                        it.laterButton.setOnClickListener {
                            if (shouldTrackEvents()) {
                                ThePolice.logEvent(
                                    eventType = EventType.GENERAL,
                                    eventAction = EventAction.CLICK_ON_BUTTON,
                                    eventName = "Setup Device Biometric login in Bootstrap",
                                    eventData = "Later"
                                )
                            }
                            // "Later" ends the whole activity with RESULT_CANCELED instead of just
                            // popping this screen.
                            requireActivity().setResult(Activity.RESULT_CANCELED)
                            requireActivity().finish()
                        }
                    }
                }
                CommonViewModel.HardwareBiometricStatus.ENROLLED -> {
                    // Called on every resume while biometrics are enrolled. Any status other than
                    // NOT_ENROLLED or ENROLLED leaves the screen unchanged.
                    biometricViewModel.startRegistrationInitiation()
                }
                else -> { }
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding = BiometricSetupBinding.bind(view).apply {
                BiometricScreenBinder.bind(this, biometricSetupScreen)
                // When touch exploration is on, focus is announced on the title so screen readers
                // start there.
                if (isTouchExplorationEnabled(requireContext())) {
                    this.title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                // These assignments come after the BiometricScreenBinder call, so the configured
                // strings are the ones finally shown in these three views.
                title.text = getString(biometricSetupScreen.title)
                description.text = getString(biometricSetupScreen.description)
                laterButton.text = getString(biometricSetupScreen.laterButtonLabel)
            }
            setupToolbar(
                title = getString(biometricSetupScreen.toolbarTitle),
                navigationIcon = ErrorIcons.ic_arrow_back,
                onNavigationClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
            )
            // Starts the icon loop; the first swap happens two seconds after the view is created.
            scheduleIconToggle()
        }
    }
