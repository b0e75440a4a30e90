/*
 * Runs the confirmation step of PIN entry: the user types the PIN again, and it is compared with
 * storedPin in the activity-scoped PinInputConfirmViewModel. A match that also passes the length
 * and forbidden-PIN checks clears storedPin and submits the PIN along with whether a PIN is
 * already registered. Any other input counts as a failed attempt, shows the not-identical error
 * and clears the fields. Completing the PIN fields clicks the confirm button, so typed and tapped
 * submissions go through the same check.
 */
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
import identity.errors.AuthViewModelFactory
import viewbinding.PinInputScreenBinding

internal class PinInputConfirmFragment : ToolbarFragment(LayoutIds.fragmentPinInputConfirm) {
    private val commonViewModel: CommonViewModel by activityViewModels { AuthViewModelFactory(requireActivity()) }
    /**
     * Scoped to the activity, so storedPin and attempts keep their values while navigating between
     * fragments of that activity.
     */
    private val pinInputViewModel: PinInputConfirmViewModel by activityViewModels { AuthViewModelFactory(requireActivity()) }
    private val pinInputScreen: ResourcesConfig.PinInputScreen
        get() = IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.pinInputScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = PinInputScreenBinding.bind(view)
        PinInputScreenBinder.bind(binding, pinInputScreen)

        // The back icon goes through the back dispatcher, so it acts exactly like the system back
        // button.
        setupToolbar(getString(pinInputScreen.toolbarTitle), ToolbarIcons.BACK) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.inputDescription.text = getString(pinInputScreen.confirmDescription)

        // When the fields are complete the confirm click runs, so the user does not have to tap
        // the button.
        binding.pinInput.setVerificationPinCallback {
            binding.confirmButton.performClick()
        }
        binding.pinInput.requestPinFocus()

        binding.confirmButton.apply {
            text = getString(pinInputScreen.confirmButtonLabel)
            setOnClickListener {
                // Any error from the previous attempt is hidden before the new PIN is checked.
                binding.errorText.visibility = View.GONE
                val pin = binding.pinInput.getPin()
                // Validity is checked before equality, so a PIN equal to storedPin but shorter
                // than minPinLength still counts as a failed attempt.
                if (isPinValid(pin) && pinInputViewModel.storedPin == pin) {
                    // storedPin is emptied before submitting, so the PIN does not stay in the
                    // shared view model afterwards.
                    pinInputViewModel.storedPin = ""
                    val isRegistered = commonViewModel.isPinRegistered
                    pinInputViewModel.submitPin(pin, isRegistered)
                } else {
                    // Invalid PINs and mismatches raise the same counter.
                    pinInputViewModel.attempts++
                    // After three mismatches the stored PIN is discarded and the user goes back to enter a new one
                    if (pinInputViewModel.attempts == 3) {
                        pinInputViewModel.storedPin = ""
                        pinInputViewModel.attempts = 0
                        findNavController().popBackStack()
                    }
                    // After a failed attempt the fields are cleared and re-enabled so the user can
                    // type the PIN again.
                    binding.errorText.visibility = View.VISIBLE
                    binding.errorText.text = getString(pinInputScreen.notIdenticalError)
                    binding.pinInput.clearFields()
                    binding.pinInput.setFieldsEnabled(true)
                }
            }
        }
    }

    private fun isPinValid(pin: String): Boolean {
        // The && short-circuits: with minPinLength 4, "123" fails the length test and PinValidator
        // is never called; "1234" passes only if PinValidator accepts it against forbiddenPins.
        return pin.length >= pinInputViewModel.minPinLength && PinValidator.isValidPin(pin, pinInputViewModel.forbiddenPins, pinInputViewModel.minPinLength)
    }

}
