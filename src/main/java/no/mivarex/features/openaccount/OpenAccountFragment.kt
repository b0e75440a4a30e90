/*
 * Shows the open-account screen as Compose content and turns the view model's navigation events
 * into navigator calls. UI state flows from the view model's uiState into OpenAccountScreen, and
 * product clicks and snackbar dismissals go back to the view model. The view model then emits
 * events on eventFlow, which onViewCreated collects to open external accounts or a product's
 * details.
 */
package no.mivarex.features.openaccount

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
import androidx.navigation.findNavController
import kotlinx.coroutines.launch
import ciam.login.SamlWebLauncher
import app.navigation.Navigation
import navigation2.Navigator
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import app.uri.UriStringParser
import app.url.ProductLinkUrl

class OpenAccountFragment : OpenAccountBaseFragment() {
    /**
     * viewModels scopes the view model to this fragment, so its state and event flow survive
     * configuration changes.
     */
    private val viewModel by viewModels<OpenAccountViewModel>()

    /**
     * Must be assigned before the first navigation event is collected, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator
    lateinit var tracker: SamlWebLauncher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.FORMS) {
                    // Called inside the ComposeView's apply scope, so it finds the NavController
                    // from this view's hierarchy, and back clicks pop that back stack.
                    val navController = findNavController()
                    // Null products from the screen are dropped before reaching the view model,
                    // and dismissing the snackbar reloads the product list.
                    OpenAccountScreen(
                        uiState = viewModel.uiState.collectAsState().value,
                        onNavigateBackClicked = {
                            navController.popBackStack()
                        },
                        onProductClicked = { product -> product?.let(viewModel::onProductClicked) },
                        snackbarDismissed = viewModel::loadProducts
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed: it is cancelled on pause and
            // restarted on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventFlow.collect { navEvent ->
                    when (navEvent) {
                        is OpenAccountViewModel.NavigationEvent.NavigateToExternalAccounts -> {
                            navigator.navigate(
                                Navigation.FragmentNavigation(
                                    args = UriStringParser(),
                                    backstackKey = null
                                )
                            )
                        }

                        is OpenAccountViewModel.NavigationEvent.NavigateToProductDetails -> {
                            // The product id and type carried by the event become the link
                            // arguments for the details destination.
                            navigator.navigate(
                                Navigation.FragmentNavigation(
                                    args = ProductLinkUrl(
                                        productId = navEvent.productId,
                                        productType = navEvent.productType
                                    ),
                                    backstackKey = null
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
