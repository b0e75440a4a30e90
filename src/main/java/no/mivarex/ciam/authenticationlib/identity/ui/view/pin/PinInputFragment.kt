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
import viewbinding.GuavaPersistentJmsFragmentPersistentJmsDefaultBrokerConfigurationBinding

class PinInputFragment : ToolbarFragment(R.layout.guava_persistent_jms_fragment_persistent_jms_default_broker_configuration) {

    /**
     * Activity-scoped, so this is the same instance PinRegistrationActivity builds with its
     * factory. The PIN set here stays available after navigating to the confirm screen.
     */
    private val pinViewModel: PinInputConfirmViewModel
            by activityViewModels()

    private val pinInputScreen: ResourcesConfig.PinInputScreen
        get() = IdentityLibInternalImpl.authenticationLibConfig.uiConfig.resources.pinInputScreen

    private val sharedViewModel : PinInputFragmentArgs by navArgs()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val binding = GuavaPersistentJmsFragmentPersistentJmsDefaultBrokerConfigurationBinding.bind(view)
        PinInputScreenBinder.bind(binding, pinInputScreen)
        // toolbar
        setupToolbar4(getString(pinInputScreen.toolbarTitle), R.drawable.ic_back, ::onBackClicked)

        // Must run before the description text is built, which reads minPinLength.
        pinViewModel.setPinLength(sharedViewModel.minPinLength)
        pinViewModel.pinList.addAll(sharedViewModel.pinRegEx.toList())
        binding.descriptionText.text = getString(pinInputScreen.inputDescription, pinViewModel.minPinLength)

        // Completed entry goes through the confirm button, so it gets the same validation as a
        // manual tap.
        binding.pinInput.setVerificationPinCallback { pin ->
            binding.pinInput.hideKeyboard(true)
            binding.confirmButton.performClick()
        }


        binding.pinInput.showKeyboard()
        binding.confirmButton.apply {
            text = getString(pinInputScreen.createButtonLabel)
            setOnClickListener { onConfirmClicked(binding) }
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onConfirmClicked(
        binding: GuavaPersistentJmsFragmentPersistentJmsDefaultBrokerConfigurationBinding
    ) {
        // Cleared first, so a valid retry does not leave an earlier error showing.
        binding.errorText.visibility = View.GONE
        val pin = binding.pinInput.pin
        if (!isPinValid(pin)) {
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.text = getString(pinInputScreen.notStrongEnoughError)
            binding.pinInput.hideKeyboard(true)
            // After a rejected PIN the field is emptied and the user must type it again from the
            // start.
            binding.pinInput.resetPinEntry()
        } else {
            pinViewModel.setPin(pin)
            val directions = PinRegistrationDirectories.createDirections()
            findNavController().navigate(directions)
        }
    }

    /**
     * Length is checked first. With minPinLength 4, "123" is rejected without reaching
     * PinValidator.
     */
    private fun isPinValid(pin: String): Boolean {
        if(pin.length >= pinViewModel.minPinLength) {
            return PinValidator.isValidPin(
                pin,
                pinViewModel.pinList
            )
        }else{
            return false
        }
    }
}
