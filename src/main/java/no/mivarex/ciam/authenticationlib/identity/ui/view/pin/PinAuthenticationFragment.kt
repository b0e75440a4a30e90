package no.mivarex.ciam.authenticationlib.identity.ui.view.pin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.ToolbarFragment
import app.pin.binding.PinAuthScreenBinder
import app.pin.binding.PinViewModel
import identity.errors.AuthViewModelFactory
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.minbank.R
import viewbinding.PinAuthScreenBinding

class PinAuthenticationFragment : ToolbarFragment(R.layout.pin_auth) {

    /**
     * Scoped to the activity, so PinBottomSheetDialogFragment works on the same PinViewModel
     * instance, and LoginActivity handles its events.
     */
    private val viewModel: PinViewModel by activityViewModels { AuthViewModelFactory(requireActivity()) }

    private fun pinAuthScreen(): ResourcesConfig.PinAuthScreen =
        IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.pinAuthScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PinAuthScreenBinding.bind(view)
        PinAuthScreenBinder.bind(binding, pinAuthScreen())
        setupToolbar(getString(pinAuthScreen().toolbarTitle), R.drawable.ic_navigation)
        // The other login methods are on the chooser this screen was opened from.
        binding.alternativeLoginButton.setOnClickListener { findNavController().popBackStack() }
        // States are reported back by PinBottomSheetDialogFragment through this back stack entry.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("PinWebViewState")
            ?.observe(viewLifecycleOwner) { state ->
                when (state) {
                    "PIN LOCKED" -> {
                        // A locked pin cannot be retried: the input and description are hidden,
                        // and the only action pops this screen off the back stack.
                        binding.pinInput.visibility = View.GONE
                        binding.description.visibility = View.GONE
                        binding.messageText.text = getString(pinAuthScreen().pinLockedError)
                        binding.messageText.visibility = View.VISIBLE
                        binding.actionButton.text = getString(pinAuthScreen().alternativeLoginButtonLabel)
                        binding.actionButton.visibility = View.VISIBLE
                        binding.actionButton.setOnClickListener {
                            findNavController().popBackStack()
                        }
                    }
                    // A rejected pin and a failed flow are handled alike: the input is emptied,
                    // enabled and focused for another attempt.
                    "INVALID PIN", "BAD STATE" -> {
                        binding.pinInput.clearFields()
                        binding.pinInput.setFieldsEnabled(true)
                        binding.pinInput.requestPinFocus()
                    }
                }
            }
        binding.pinInput.requestPinFocus()
        // Each entered pin goes to the shared view model; results come back through the
        // "PinWebViewState" entry observed above and through LoginActivity.
        binding.pinInput.setVerificationPinCallback { pin -> viewModel.submitPin(pin) }
    }
}
