/*
 * Final screen of first-time activation. It binds the header layout with the configured
 * completion-screen resources and logs the completion event. Both the back press and the continue
 * button lead to completeOnboarding, which finishes the activity through ActivityCloser. The
 * redirect value passed there comes from the launch mode stored in the activity-scoped
 * LoginChooserViewModel, which other screens of the same activity share.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.common

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.base.ToolbarFragment
import identity.errors.ActivityCloser
import app.flow.screens.LayoutIds
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.ciam.authenticationlib.identity.core.logger.EventAction
import no.mivarex.ciam.authenticationlib.identity.core.logger.EventType
import no.mivarex.ciam.authenticationlib.identity.core.logger.ThePolice
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import no.mivarex.ciam.authenticationlib.identity.ui.view.chooser.LoginChooserViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.common.loading.OnboardingScreenBinder
import viewbinding.HeaderBinding
/**
 * Shown after first-time activation completes.
 * Displays a confirmation and closes the flow when the user continues or presses back.
 */
class OnboardingCompleteFragment : ToolbarFragment(LayoutIds.onboardingComplete) {

    private val viewModel: LoginChooserViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val headerBinding = HeaderBinding.bind(view)
        // The header binding supplies both the configured screen content and the continue button
        // wired up below.
        OnboardingScreenBinder.bindOnboardingScreen(headerBinding, completeScreenConfig)

        ThePolice.logEvent(EventType.STATUS, EventAction.SYSTEM_RESPONSE, "Completed First Time Activation")

        // This enabled callback takes over back navigation, so back does not return to earlier
        // activation screens. Instead it closes the flow exactly as the continue button does.
        requireActivity().onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    completeOnboarding()
                }
            }
        )

        headerBinding.continueButton.setOnClickListener { completeOnboarding() }
    }

    /**
     * A getter, so the global config is read on each access rather than captured when the fragment
     * is constructed.
     */
    private val completeScreenConfig: ResourcesConfig.OnboardingCompleteScreen get() =
        IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.onboardingCompleteScreen

    private fun completeOnboarding() {
        // The cast assumes the flow was launched with LaunchMode.LoginOptions. Any other launch
        // mode throws ClassCastException here, before the activity is finished.
        val launchMode = viewModel.launchMode as LaunchMode.LoginOptions
        ActivityCloser.INSTANCE.finishActivity(
            requireActivity(),
            launchMode.redirectAfterLoginSuccess
        )
    }
}
