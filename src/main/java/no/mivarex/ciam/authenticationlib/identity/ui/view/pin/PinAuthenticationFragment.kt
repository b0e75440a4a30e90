package no.mivarex.ciam.authenticationlib.identity.ui.view.pin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.ToolbarFragment
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import app.pin.binding.PinViewModel
import pinui.bindPinAuthScreen
import no.mivarex.minbank.R
import viewbinding.PinAuthBinding

class PinAuthenticationFragment : ToolbarFragment(R.layout.pin_auth) {

    /**
     * Scoped to the activity, so PinBottomSheetDialogFragment works on the same PinViewModel
     * instance.
     */
    private val viewModel: PinViewModel by activityViewModels()

    private fun pinAuthScreen(): ResourcesConfig.PinAuthScreen =
        IdentityLibInternalImpl.config.appearance.resourcesConfig.pinAuthScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PinAuthBinding.bind(view).apply {
            bindPinAuthScreen(pinAuthScreen())
        }
        setupToolbar(getString(pinAuthScreen().title), R.drawable.ic_navigation)
        // States are reported back by PinBottomSheetDialogFragment through this back stack entry.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("PinWebViewState")
            ?.observe(viewLifecycleOwner) { state ->
                when (state) {
                    "PIN LOCKED" -> {
                        // A locked pin cannot be retried: the input and description are hidden,
                        // and the only action pops this screen off the back stack.
                        binding.pinInput.visibility = View.GONE
                        binding.pinDescription.visibility = View.GONE
                        binding.messageText.text = getString(pinAuthScreen().lockedMessage)
                        binding.messageText.visibility = View.VISIBLE
                        binding.actionButton.text = getString(pinAuthScreen().lockedButtonText)
                        binding.actionButton.visibility = View.VISIBLE
                        binding.actionButton.setOnClickListener {
                            findNavController().popBackStack()
                        }
                    }
                    "INVALID PIN" -> {
                        // A rejected pin and a failed flow are handled alike: the input is marked
                        // wrong, emptied and focused for another attempt.
                        binding.pinInput.showError(true)
                        binding.pinInput.clear()
                        binding.pinInput.focus()
                    }
                    "BAD STATE" -> {
                        binding.pinInput.showError(true)
                        binding.pinInput.clear()
                        binding.pinInput.focus()
                    }
                }
            }
        binding.pinInput.focus()
        // Each entered pin goes to the shared view model; results come back through the
        // "PinWebViewState" entry observed above.
        binding.pinInput.setVerificationPinCallback { pin -> viewModel.verifyPin(pin) }
    }
}
