/*
 * Runs the first PIN entry screen. It fills the layout with configured texts and copies the
 * minimum length and forbidden PINs from the navigation arguments into a view model shared with
 * the hosting activity. It checks the PIN when the confirm button is tapped or when the input
 * reports a full PIN. A passing PIN is stored in the shared view model before navigating to the
 * confirm step. A failing one clears the fields and shows the not-strong-enough error. The view
 * model is filled in onViewCreated before any check can run, because isPinValid reads its length
 * and forbidden list.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.pin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.ToolbarFragment
import no.mivarex.minbank.R
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.ciam.authenticationlib.identity.core.util.PinValidator
import app.pin.binding.PinInputFragmentArgs
import app.pin.binding.PinInputScreenBinder
import identity.errors.AuthViewModelFactory
import viewbinding.PinInputScreenBinding

class PinInputFragment : ToolbarFragment(R.layout.fragment_pin_input_confirm) {

    /**
     * Scoped to the activity, so this is the same instance PinRegistrationActivity observes, and
     * values stored here outlive this fragment.
     */
    private val pinViewModel: PinInputConfirmViewModel
            by activityViewModels { AuthViewModelFactory(requireActivity()) }

    /**
     * Read from the library configuration on each access, not cached.
     */
    private val pinInputScreen: ResourcesConfig.PinInputScreen
        get() = IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.pinInputScreen

    /**
     * Holds this destination's navigation arguments, not a view model.
     */
    private val sharedViewModel : PinInputFragmentArgs by navArgs()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val binding = PinInputScreenBinding.bind(view)
        PinInputScreenBinder.bind(binding, pinInputScreen)
        // toolbar
        setupToolbar(getString(pinInputScreen.toolbarTitle), R.drawable.baseline_arrow_back_24, ::onBackClicked)

        pinViewModel.minPinLength = sharedViewModel.minPinLength
        // Adds to whatever the activity-scoped list already holds, and the pinRegEx entries are
        // treated as forbidden PINs.
        pinViewModel.forbiddenPins.addAll(sharedViewModel.pinRegEx.toList())
        binding.inputDescription.text = getString(pinInputScreen.inputDescription, pinViewModel.minPinLength)

        // A full PIN runs the same path as tapping confirm, so the pin argument is unused and the
        // PIN is read again from the input.
        binding.pinInput.setVerificationPinCallback { pin ->
            binding.confirmButton.performClick()
        }


        binding.pinInput.requestPinFocus()
        binding.confirmButton.apply {
            text = getString(pinInputScreen.createButtonLabel)
            setOnClickListener { onConfirmClicked(binding) }
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onConfirmClicked(
        binding: PinInputScreenBinding
    ) {
        // Hidden first so an earlier error does not stay visible after a passing attempt.
        binding.errorText.visibility = View.GONE
        val pin = binding.pinInput.getPin()
        if (!isPinValid(pin)) {
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.text = getString(pinInputScreen.notStrongEnoughError)
            // Clearing and re-enabling the fields lets the user type a new PIN at once.
            binding.pinInput.clearFields()
            binding.pinInput.setFieldsEnabled(true)
        } else {
            // Kept in the activity-scoped view model so it is still there after this fragment is
            // replaced.
            pinViewModel.storedPin = pin
            val directions = PinRegistrationDirectories.createDirections()
            findNavController().navigate(directions)
        }
    }

    private fun isPinValid(pin: String): Boolean {
        // Length is checked before PinValidator runs: with a minimum of 4, the PIN "123" returns
        // false without calling it.
        if(pin.length >= pinViewModel.minPinLength) {
            return PinValidator.isValidPin(
                pin,
                pinViewModel.forbiddenPins,
                pinViewModel.minPinLength
            )
        }else{
            return false
        }
    }
}
