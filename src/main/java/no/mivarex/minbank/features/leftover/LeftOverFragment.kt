/*
 * Shows the money-left-over summary as a Compose screen and turns the view model's navigation
 * events into Navigation component calls. The screen renders the view model's uiState and sends
 * clicks and refresh requests back through view model methods. The view model answers with events
 * on eventFlow, which the fragment collects while its view is resumed. A fragment result posted
 * under a fixed key makes the screen reload.
 */
package no.mivarex.minbank.features.leftover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.features.accountdetails.AccountDetailsFragmentDirections
import no.mivarex.minbank.features.leftover.compose.LeftOverScreen
import syreto.PaymentsNavigation

class LeftOverFragment : HiltFragmentBase() {

    private val viewModel: LeftOverViewModel by viewModels()

    override val logTag: String
        get() = "Money Left Over Summary"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext throws if the fragment is not attached, so this relies on being called
        // only while it is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.LIGHT_ALTERNATIVE) {
                    // collectAsState recomposes the screen on each new uiState. The method
                    // references are passed by position, so their order must match the parameters
                    // of LeftOverScreen.
                    LeftOverScreen(
                        viewModel.uiState.collectAsState().value,
                        viewModel::onAccountClicked,
                        viewModel::onBackNavigationClicked,
                        viewModel::onSettingsClicked,
                        viewModel::onRefresh,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // starts again with a new view.
        startCollecting()

        // Any result sent with this key triggers a refresh; the key and bundle passed to the
        // listener are ignored.
        setFragmentResultListener("FRAGMENT_REQUEST_KEY") { _, _ ->
            viewModel.onRefresh()
        }
    }

    private fun startCollecting() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is cancelled when the view drops below RESUMED and restarted on
            // resume, so navigate is only called while the screen is in front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is PaymentsNavigation.NavigateToAccount -> {
                            val action = AccountDetailsFragmentDirections.actionToProviderAccount(
                                accountIdentifier = event.accountIdentifier,
                                providerType = event.providerType,
                                providerId = event.providerId,
                            )
                            findNavController().navigate(action)
                        }
                        // NavigateBack follows the global back direction, while NavigateClosed
                        // pops the stack with navigateUp.
                        PaymentsNavigation.NavigateBack.INSTANCE -> {
                            findNavController()
                                .navigate(MinbankNavDirections.back())
                        }
                        PaymentsNavigation.NavigateClosed.INSTANCE -> {
                            findNavController().navigateUp()
                        }
                        PaymentsNavigation.NavigateRetry.INSTANCE -> {
                            findNavController()
                                .navigate(MinbankNavDirections.retry())
                        }
                    }
                }
            }
        }
    }
}
