/*
 * Hosts the email verification Compose screen in a fragment, feeding it the view model's state and
 * routing the button to submit. Once the view exists, it collects one-off effects while resumed,
 * and a close effect navigates away.
 */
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
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import no.mivarex.minbank.R
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections

class VerificationEmailFragment : VerificationEmailBaseFragment() {

    private val viewModel: VerificationEmailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.AUTHENTICATION) {
                    VerificationEmailScreen(
                        uiState = viewModel.state.collectAsState().value,
                        onButtonClicked = viewModel::submit,
                        maxLength = 79,
                    )
                }
            }
        }

    private fun collectEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment leaves RESUMED and restarts on return, so no
            // collector runs in between.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        VerificationEmailViewModel.Effect.CloseScreen -> closeScreen()
                    }
                }
            }
        }
    }

    private fun closeScreen() {
        findNavController()
            .navigate(
                MinbankNavDirections.emailVerification(),
                NavOptions.Builder().setPopUpTo(R.id.hd, true).build(),
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is scoped to the view lifecycle owner, so it is cancelled when the view is
        // destroyed.
        collectEffects()
    }
}
