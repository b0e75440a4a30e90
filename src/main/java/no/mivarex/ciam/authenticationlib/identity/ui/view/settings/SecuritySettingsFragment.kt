/*
 * Hosts the security settings Compose screen inside a fragment and keeps its UI state in one
 * remembered MutableState. Three LiveData streams from SecuritySettingsViewModel are folded into
 * that state through applyEvent, so the screen redraws from view model events. The screen starts
 * biometric or PIN registration through activity result launchers. A biometric result is passed
 * back to the view model together with a fresh availability check, and a PIN result only triggers
 * a reload of the PIN status.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import identity.errors.AuthViewModelFactory
import no.mivarex.ciam.authenticationlib.identity.ui.CommonViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.contract.BiometricRegistrationContract
import no.mivarex.ciam.authenticationlib.identity.ui.contract.PinRegistrationContract
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

class SecuritySettingsFragment : Fragment() {

    private val securityViewModel: SecuritySettingsViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels { AuthViewModelFactory(this) }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private val biometricLauncher = registerForActivityResult(
        BiometricRegistrationContract()
    ) { result ->
        securityViewModel.onBiometricRegistrationResult(result.status, isBiometricAvailable())
    }

    /**
     * The PIN result value is ignored; the status is re-read from the view model instead.
     */
    private val pinLauncher = registerForActivityResult(
        PinRegistrationContract()
    ) { securityViewModel.loadPinStatus() }

    private fun isBiometricAvailable(): Boolean = commonViewModel.isBiometricAvailable(requireContext())

    private fun launchBiometric() =
        biometricLauncher.launch(BiometricRegistrationContract.BiometricRegistrationInput(false))

    private fun launchPin() = pinLauncher.launch(PinRegistrationContract.PinRegistrationInput(false))

    // Feeds view model updates into the screen state.
    private fun observeState(state: MutableState<SecuritySettingsViewModel.SecuritySettingsScreenUIState>) {
        // Each observer is bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed, and each event replaces the state with applyEvent run on the current value.
        securityViewModel.biometricRegistrationLive.observe(viewLifecycleOwner) { event ->
            state.value = state.value.applyEvent(event as SecuritySettingsViewModel.SettingsUiEvent)
        }
        securityViewModel.biometricConfigLive.observe(viewLifecycleOwner) { event ->
            state.value = state.value.applyEvent(event as SecuritySettingsViewModel.SettingsUiEvent)
        }
        securityViewModel.pinStateLive.observe(viewLifecycleOwner) { event ->
            state.value = state.value.applyEvent(event as SecuritySettingsViewModel.SettingsUiEvent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // remember keeps this state across recompositions; the availability and support flags
            // are read once when the state is first built.
            val uiState = remember {
                mutableStateOf(
                    SecuritySettingsViewModel.SecuritySettingsScreenUIState(
                        isBiometricAvailable(),
                        securityViewModel.isBiometricSupported(),
                        null,
                        false,
                        false
                    )
                )
            }
            observeState(uiState)
            EufemiaTheme(OverlayType.AUTHENTICATION) {
                SecuritySettingsScreen(
                    navigateBack = { composeView.findNavController().popBackStack() },
                    launchBiometricRegistration = { launchBiometric() },
                    launchPinRegistration = { launchPin() },
                    uiState = uiState.value,
                    viewModel = securityViewModel
                )
            }
        }
        // Runs on every view creation after setContent, so the PIN status reaches the screen
        // through pinStateLive.
        securityViewModel.loadPinStatus()
        return composeView
    }
}
