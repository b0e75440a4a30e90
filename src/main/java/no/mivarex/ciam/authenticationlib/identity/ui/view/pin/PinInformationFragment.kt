/*
 * Shows the PIN information screen and routes its two buttons according to the PIN state held in
 * the shared CommonViewModel. The image, title and description come from the configured
 * PinInformationScreen resources, chosen by that state and by the registration config of
 * PinInformationViewModel. The later button cancels the activity, or asks for confirmation when
 * the PIN is blocked. The create button, and the dialog's confirm action, each call observeState
 * before sending a request, so the view model's next outcome finishes the activity, opens PIN
 * input or shows an error screen.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.pin

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.ToolbarFragment
import app.pin.binding.PinInformationScreenBinder
import identity.errors.ErrorScreenMapper
import app.flow.screens.LayoutIds
import identity.errors.PinDirections
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.ciam.authenticationlib.identity.core.logger.EventAction
import no.mivarex.ciam.authenticationlib.identity.core.logger.EventType
import no.mivarex.ciam.authenticationlib.identity.core.logger.ThePolice
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinState
import no.mivarex.ciam.authenticationlib.identity.ui.CommonViewModel
import identity.errors.AuthViewModelFactory
import viewbinding.PinInformationScreenBinding

class PinInformationFragment : ToolbarFragment(LayoutIds.fragmentPinInformation) {
    /**
     * Both view models are scoped to the activity, so this screen and the other fragments of the
     * same activity that request these classes see the same pin state and registration config.
     */
    private val commonViewModel: CommonViewModel by activityViewModels { AuthViewModelFactory(requireActivity()) }
    private val pinInfoViewModel: PinInformationViewModel by activityViewModels { AuthViewModelFactory(requireActivity()) }

    /**
     * The getter reads the global library config on every access and does not cache a copy.
     */
    private val pinInformationScreen: ResourcesConfig.PinInformationScreen
        get() = IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.pinInformationScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = PinInformationScreenBinding.bind(view)
        PinInformationScreenBinder.bind(binding, pinInformationScreen)

        // For any state not listed here the branch does nothing, so the texts set by
        // PinInformationScreenBinder stay on screen.
        when (commonViewModel.pinState) {
            PinState.REGISTERED, PinState.UNKNOWN, PinState.NOT_REGISTERED -> {
                // The biometrics-success texts replace the defaults only in the non-blocked
                // states; a blocked PIN always shows the blocked texts.
                if (pinInfoViewModel.pinRegistrationConfig.displayBiometricsRegisteredSuccessfullyState) {
                    binding.pinIllustration.setImageResource(pinInformationScreen.biometricActivatedIllustration)
                    binding.defaultTitle.text = getString(pinInformationScreen.biometricActivatedTitle)
                    binding.defaultDescription.text = getString(pinInformationScreen.biometricActivatedDescription)
                } else {
                    binding.pinIllustration.setImageResource(pinInformationScreen.pinIllustration)
                    binding.defaultTitle.text = getString(pinInformationScreen.defaultTitle)
                    binding.defaultDescription.text = getString(pinInformationScreen.defaultDescription)
                }
            }
            PinState.BLOCKED -> {
                binding.pinIllustration.setImageResource(pinInformationScreen.pinIllustration)
                binding.defaultTitle.text = getString(pinInformationScreen.blockedTitle)
                binding.defaultDescription.text = getString(pinInformationScreen.blockedDescription)
                // Only the blocked state relabels the create button; the other states keep the
                // label set by the binder.
                binding.createButton.text = getString(pinInformationScreen.blockedButtonLabel)
            }
            else -> {}
        }

        binding.laterButton.setOnClickListener {
            // Logging depends only on displayPinRegistrationState; the navigation below runs
            // either way.
            if (pinInfoViewModel.pinRegistrationConfig.displayPinRegistrationState)
                ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_BUTTON, "Enable PIN Authentication In Bootstrap", "Later")

            when (commonViewModel.pinState) {
                PinState.REGISTERED, PinState.UNKNOWN, PinState.NOT_REGISTERED -> {
                    // RESULT_CANCELED tells the caller the user skipped, as opposed to RESULT_OK
                    // sent when a request completes.
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                    requireActivity().finish()
                }
                PinState.BLOCKED -> {
                    // A blocked PIN is not skipped straight away; the user must confirm in a
                    // dialog, which then unregisters the PIN.
                    showBlockedDialog()
                }
                else -> {}
            }
        }

        binding.createButton.setOnClickListener {
            // Observation starts before the request is sent, so the request's outcome is not
            // missed.
            observeState()
            // An already registered PIN takes the reset path; otherwise a new PIN is set.
            if (commonViewModel.isPinRegistered)
                pinInfoViewModel.startResetPin()
            else {
                if (pinInfoViewModel.pinRegistrationConfig.displayPinRegistrationState)
                    ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_BUTTON, "Enable PIN Authentication In Bootstrap", "Create")
                pinInfoViewModel.startSetPin()
            }
        }
    }

    private fun showError(exception: SdkException) {
        // The SDK exception is turned into an error type, which becomes the navigation argument of
        // the error screen.
        val errorType = ErrorScreenMapper.INSTANCE.mapSdkError(exception)
        val navDirections = PinDirections.errorScreen(errorType)
        findNavController().navigate(navDirections)
    }

    /**
     * Tied to viewLifecycleOwner, so events stop being handled once this view is destroyed.
     * Finished ends the activity with RESULT_OK. PinInput passes the values as an array plus the
     * attempt count. The outcome of an earlier request is dropped first, so only the coming one is
     * handled.
     */
    private fun observeState() {
        pinInfoViewModel.resetState()
        pinInfoViewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is PinInformationViewModel.ViewState.Completed -> {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
                is PinInformationViewModel.ViewState.ShowPinScreen -> {
                    // The regex list becomes an array for the navigation arguments, and the second
                    // argument is pinMaxLength.
                    val navDirections = PinDirections.pinInput(it.regexArray.toTypedArray(), it.pinMaxLength)
                    findNavController().navigate(navDirections)
                }
                is PinInformationViewModel.ViewState.ShowErrorScreen -> showError(it.ex)
                // A null value triggers no navigation and leaves the activity open.
                null -> {}
            }
        }
    }

    private fun showBlockedDialog() {
        // Without this guard requireContext would throw when the fragment is no longer attached.
        if (!isAdded) return
        AlertDialog.Builder(requireContext())
            .setTitle(getString(pinInformationScreen.pinSkipAlertTitle))
            .setMessage(getString(pinInformationScreen.pinSkipAlertDescription))
            .setNegativeButton(getString(pinInformationScreen.pinSkipAlertCancelButtonLabel)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(getString(pinInformationScreen.pinSkipAlertOkButtonLabel)) { dialog, _ ->
                observeState()
                // Same order as the create button: observeState runs first, then the unregister
                // request is sent.
                pinInfoViewModel.unregisterPin()
                dialog.dismiss()
            }
            .show()
    }
}
