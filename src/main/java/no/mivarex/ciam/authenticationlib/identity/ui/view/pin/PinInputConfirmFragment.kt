package no.mivarex.ciam.authenticationlib.identity.ui.view.pin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.ToolbarFragment
import app.pin.binding.PinInputScreenBinder
import app.flow.screens.LayoutIds
import identity.ToolbarIcons
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.ciam.authenticationlib.identity.core.util.PinValidator
import no.mivarex.ciam.authenticationlib.identity.ui.CommonViewModel
import viewbinding.MessagePaymentFlowModelBuilder

/**
 * Confirmation step: the entered PIN must match storedPin, which the earlier input step left in
 * the activity-scoped view model.
 */
internal class PinInputConfirmFragment : ToolbarFragment(LayoutIds.fragmentPinInputConfirm) {
    private val commonViewModel: CommonViewModel by activityViewModels()
    private val pinInputViewModel: PinInputConfirmViewModel by activityViewModels()
    private val pinInputScreen: ResourcesConfig.PinInputScreen
        get() = IdentityLibInternalImpl.getAuthenticationLibConfig().uiConfig.resourcesConfig.pinInputScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = MessagePaymentFlowModelBuilder.bind(view)
        PinInputScreenBinder.bind(binding, pinInputScreen)

        setupToolbar(getString(pinInputScreen.toolbarTitle), ToolbarIcons.BACK) {
            requireActivity().onBackPressed()
        }

        binding.pinDescription.text = getString(pinInputScreen.confirmDescription)

        // A completed entry triggers the confirm button, so typing and tapping share one path.
        binding.customEditPin.setVerificationPinCallback {
            binding.customEditPin.setPinDone(true)
            binding.confirmButton.performClick()
        }
        binding.customEditPin.focusInput()

        binding.confirmButton.apply {
            text = getString(pinInputScreen.confirmButtonLabel)
            setOnClickListener {
                binding.pinError.visibility = View.GONE
                val pin = binding.customEditPin.getPin()
                // Clearing storedPin once it matches means the PIN is not kept after submission.
                if (isPinValid(pin) && pinInputViewModel.storedPin == pin) {
                    pinInputViewModel.storedPin = ""
                    val isRegistered = commonViewModel.isPinRegistered
                    pinInputViewModel.submitPin(pin, isRegistered)
                } else {
                    // The count lives in the activity-scoped view model, so it is shared across
                    // visits to this screen.
                    pinInputViewModel.attempts++
                    // After three mismatches the stored PIN is discarded and the user goes back to enter a new one
                    if (pinInputViewModel.attempts == 3) {
                        pinInputViewModel.storedPin = ""
                        pinInputViewModel.attempts = 0
                        findNavController().popBackStack()
                    }
                    binding.pinError.visibility = View.VISIBLE
                    binding.pinError.text = getString(pinInputScreen.notIdenticalError)
                    // The input is emptied for the next try.
                    binding.customEditPin.setPinDone(true)
                    binding.customEditPin.clearPin()
                }
            }
        }
    }

    /**
     * For example, with minPinLength 4, "123" fails on length before the forbidden-PIN check runs.
     */
    private fun isPinValid(pin: String): Boolean {
        return pin.length >= pinInputViewModel.minPinLength && PinValidator.isValidPin(pin, pinInputViewModel.forbiddenPins)
    }

}
