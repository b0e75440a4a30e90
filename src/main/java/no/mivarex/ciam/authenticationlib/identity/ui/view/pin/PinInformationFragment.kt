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
import viewbinding.MessagePaymentFlowBaseModel

/**
 * Screen offered before PIN setup. The illustration and texts depend on the PIN state and on
 * whether biometrics are already on. The buttons either continue, create or skip the PIN, or
 * cancel the activity.
 */
class PinInformationFragment : ToolbarFragment(LayoutIds.fragmentPinInformation) {
    private val commonViewModel: CommonViewModel by activityViewModels()
    private val pinInfoViewModel: PinInformationViewModel by activityViewModels()

    /**
     * Read from the library config on every access rather than cached in the fragment.
     */
    private val pinInformationScreen: ResourcesConfig.PinInformationScreen
        get() = IdentityLibInternalImpl.getAuthenticationLibConfig().uiConfig.resourcesConfig.pinInformationScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = MessagePaymentFlowBaseModel.bind(view)
        PinInformationScreenBinder.bind(binding, pinInformationScreen)

        // States not listed here keep whatever content PinInformationScreenBinder set.
        when (commonViewModel.pinState) {
            PinState.REGISTERED, PinState.UNKNOWN, PinState.NOT_REGISTERED -> {
                if (pinInfoViewModel.flowInfo.isBiometricActivated) {
                    binding.pinImage.setImageResource(pinInformationScreen.biometricActivatedIllustration)
                    binding.title.text = getString(pinInformationScreen.biometricActivatedTitle)
                    binding.description.text = getString(pinInformationScreen.biometricActivatedDescription)
                } else {
                    binding.pinImage.setImageResource(pinInformationScreen.pinIllustration)
                    binding.title.text = getString(pinInformationScreen.defaultTitle)
                    binding.description.text = getString(pinInformationScreen.defaultDescription)
                }
            }
            // Only the blocked state relabels the action button; the other states keep the
            // binder's label.
            PinState.BLOCKED -> {
                binding.pinImage.setImageResource(pinInformationScreen.pinIllustration)
                binding.title.text = getString(pinInformationScreen.blockedTitle)
                binding.description.text = getString(pinInformationScreen.blockedDescription)
                binding.actionButton.text = getString(pinInformationScreen.blockedButtonLabel)
            }
            else -> {}
        }

        // The close button is the "Later" choice. It cancels the activity unless the PIN is
        // blocked, in which case skipping must first be confirmed in a dialog.
        binding.closeButton.setOnClickListener {
            if (pinInfoViewModel.flowInfo.isBootstrap)
                ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_BUTTON, "Enable PIN Authentication In Bootstrap", "Later")

            when (commonViewModel.pinState) {
                PinState.REGISTERED, PinState.UNKNOWN, PinState.NOT_REGISTERED -> {
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                    requireActivity().finish()
                }
                PinState.BLOCKED -> {
                    showBlockedDialog()
                }
                else -> {}
            }
        }

        // Observation starts here, before the request, so the Finished, PinInput or ErrorOccurred
        // outcome of continueWithPin or createPin reaches observeState.
        binding.actionButton.setOnClickListener {
            observeState()
            // A registered PIN is continued with. Otherwise a new one is created, and only this
            // path logs "Create" during bootstrap.
            if (commonViewModel.isPinRegistered)
                pinInfoViewModel.continueWithPin()
            else {
                if (pinInfoViewModel.flowInfo.isBootstrap)
                    ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_BUTTON, "Enable PIN Authentication In Bootstrap", "Create")
                pinInfoViewModel.createPin()
            }
        }
    }

    /**
     * Each SDK failure is turned into an error-screen type and shown by navigation rather than in
     * place.
     */
    private fun showError(exception: SdkException) {
        val errorType = ErrorScreenMapper.mapSdkError(exception)
        val navDirections = PinDirections.errorScreen(errorType)
        findNavController().navigate(navDirections)
    }

    /**
     * Tied to viewLifecycleOwner, so events stop being handled once this view is destroyed.
     * Finished ends the activity with RESULT_OK. PinInput passes the values as an array plus the
     * attempt count.
     */
    private fun observeState() {
        pinInfoViewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is PinInformationViewModel.Event.Finished -> {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
                is PinInformationViewModel.Event.PinInput -> {
                    val navDirections = PinDirections.pinInput(it.values.toTypedArray(), it.attempts)
                    findNavController().navigate(navDirections)
                }
                is PinInformationViewModel.Event.ErrorOccurred -> showError(it.exception)
            }
        }
    }

    private fun showBlockedDialog() {
        if (n0()) return
        AlertDialog.Builder(requireContext())
            .setTitle(getString(pinInformationScreen.pinSkipAlertTitle))
            .setMessage(getString(pinInformationScreen.pinSkipAlertDescription))
            .setNegativeButton(getString(pinInformationScreen.pinSkipAlertCancelButtonLabel)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(getString(pinInformationScreen.pinSkipAlertOkButtonLabel)) { dialog, _ ->
                observeState()
                pinInfoViewModel.skipPin()
                dialog.dismiss()
            }
            .show()
    }
}
