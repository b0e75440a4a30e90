package no.mivarex.minbank.features.identity.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import no.mivarex.minbank.R
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections

/**
 * The phone step of confirming the contact info, which MainActivity opens (actionVerificationPhone).
 * Written from its callers: its Hilt base and injector (VerificationPhoneBaseFragment,
 * VerificationPhoneEntryPoint) name it; it shows VerificationPhoneScreen with its view model's
 * state, as VerificationEmailFragment shows the e-mail step. NextStep goes on to the e-mail step,
 * SkipStep leaves for the front page.
 */
class VerificationPhoneFragment : VerificationPhoneBaseFragment() {

    private val viewModel: VerificationPhoneViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.AUTHENTICATION) {
                    VerificationPhoneScreen(
                        uiState = viewModel.getUiStateFlow().collectAsState().value,
                        onPhoneValueChanged = viewModel::onPhoneNumberChanged,
                        onButtonClicked = viewModel::submitPhoneNumber,
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventFlow.collect { navigation ->
                    when (navigation) {
                        VerificationPhoneViewModel.Navigation.NextStep ->
                            findNavController().navigate(R.id.actionVerificationEmail)
                        VerificationPhoneViewModel.Navigation.SkipStep ->
                            findNavController().navigate(MinbankNavDirections.emailVerification())
                    }
                }
            }
        }
    }
}
