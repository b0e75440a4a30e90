/*
 * Shows a loading indicator while the view model settles a sheet state, then turns that state into
 * one of three navigation targets. A ComposeView in the forms theme renders sheetStateFlow. A
 * Success or Error state calls viewModel.navigate once per state. That call's results come back on
 * eventFlow, which is read only while the fragment is resumed. The account-details and skip events
 * go through the injected Navigator with a URL builder, while the fixed-saving transfer uses the
 * NavController with generated directions. All three pop back to ResourceIds.popUpDestination and
 * keep that destination on the stack.
 */
package no.mivarex.minbank.features.openaccount

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.auth.redirect.PlainUrlBuilder
import app.auth.redirect.ProviderUrlBuilder
import app.flow.screens.ResourceIds
import app.navigation.Navigation
import app.theme.service.ThemeServiceHolder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.theming.service.Flow
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.features.openaccount.OpenAccountProxyViewModel.NavigationEvent
import no.mivarex.minbank.features.openaccount.OpenAccountProxyViewModel.SheetState
import no.mivarex.minbank.models.aws.AgreementFrequency
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.tetris.library.components.progressbar.ProgressCircleWithLoading
import navigation2.NavigationOptions
import navigation2.Navigator

@AndroidEntryPoint
class OpenAccountProxyFragment : BaseOpenAccountFragment() {

    /**
     * Hilt sets this before the fragment is created, so it is ready before any event reaches the
     * handlers in onViewCreated.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Scoped to this fragment, so the sheet state and pending events survive a configuration
     * change.
     */
    private val viewModel: OpenAccountProxyViewModel by viewModels()

    @Composable
    private fun LoadingContent() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ProgressCircleWithLoading()
        }
    }

    @Composable
    private fun OpenAccountProxyScreen(state: SheetState) {
        // Only Idle draws anything; Success and Error draw nothing and only start navigation.
        when (state) {
            is SheetState.Idle -> {
                LoadingContent()
            }

            is SheetState.Success -> {
                // Keyed on the state object, so navigate runs once per distinct state and not on
                // every recomposition; a new, unequal Success starts it again.
                LaunchedEffect(state) {
                    viewModel.navigate(state.redirectTo, state.newAccountDto, state.primaryAccountDto)
                }
            }

            is SheetState.Error -> {
                // fall back to the default redirect
                LaunchedEffect(state) {
                    // Sends the literal redirect "Skip" with both accounts null.
                    viewModel.navigate("Skip", null, null)
                }
            }
        }
    }

    /**
     * Draws a fixed Success with an empty redirect and null accounts inside the forms theme, so
     * composing this overload calls navigate with those values.
     */
    @Composable
    private fun OpenAccountProxyScreen() {
        EufemiaTheme(overlayType = OverlayType.FORMS) {
            OpenAccountProxyScreen(
                state = SheetState.Success(
                    redirectTo = "",
                    newAccountDto = null,
                    primaryAccountDto = null
                )
            )
        }
    }

    /**
     * The ContextThemeWrapper gives the Compose hierarchy the forms-flow theme resource from the
     * shared theme service instead of the host activity's theme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(
        ContextThemeWrapper(
            requireContext(),
            ThemeServiceHolder.INSTANCE.themeService.getThemeResource(Flow.FORMS)
        )
    ).apply {
        setContent {
            EufemiaTheme(overlayType = OverlayType.FORMS) {
                // collectAsState recomposes the screen each time the view model emits a new sheet
                // state.
                OpenAccountProxyScreen(viewModel.sheetStateFlow.collectAsState().value)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built once and shared by the two Navigator-based handlers.
        val navOptions = NavigationOptions()
            .popUpTo(ResourceIds.popUpDestination, inclusive = false)
        val fragment = this@OpenAccountProxyFragment
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment leaves RESUMED and restarts on resume, so no
            // navigation call is made while it is paused.
            fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is NavigationEvent.OpenAccountDetails -> {
                            createAccount(event, navOptions)
                        }

                        is NavigationEvent.TransferSavings -> {
                            startFixedSavingFlow(event)
                        }

                        is NavigationEvent.Skip -> {
                            createDefaultAccount(navOptions)
                        }
                    }
                }
            }
        }
    }

    private fun createAccount(
        event: NavigationEvent.OpenAccountDetails,
        navOptions: NavigationOptions
    ) {
        // Builds the destination from the literal "Internal" and the new account's identifier,
        // then wraps it as a fragment navigation with a null second argument.
        val action = ProviderUrlBuilder(
            "Internal",
            event.accountIdentifier
        ).let { destinationUrl ->
            Navigation.FragmentNavigation(destinationUrl, null)
        }
        navigator.navigate(action, navOptions)
    }

    private fun createDefaultAccount(
        navOptions: NavigationOptions,
    ) {
        // The skip path uses a PlainUrlBuilder with no arguments, so no account data reaches the
        // destination.
        val action = PlainUrlBuilder().let { destinationUrl ->
            Navigation.FragmentNavigation(destinationUrl, null)
        }
        navigator.navigate(action, navOptions)
    }

    private fun startFixedSavingFlow(
        event: NavigationEvent.TransferSavings,
    ) {
        // Opens the fixed-saving flow with a prefilled monthly transfer from the primary payment
        // account into the new account, with recurrence already on.
        findNavController().navigate(
            MinbankNavDirections.fixedSavingOverviewFlow(
                PaymentType.FIXED_SAVING,
                initialPaymentData = PaymentFlowUIState(
                    paymentType = PaymentType.FIXED_SAVING,
                    data = PaymentFlowUIState.DataState(
                        fromAccount = event.primaryPaymentAccountDto,
                        toAccount = event.accountDto,
                        recurrence = AgreementFrequency.MONTHLY,
                        recurrenceEnabled = true,
                    ),
                    metadata = PaymentFlowUIState.Metadata(),
                )
            ),
            navOptions = NavOptions.Builder()
                .setPopUpTo(ResourceIds.popUpDestination, inclusive = false)
                .build()
        )
    }
}
