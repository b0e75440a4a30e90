/*
 * Hosts a Compose savings overview screen inside a fragment and turns view-model events into
 * navigation, link handling and external app launches. The ComposeView renders the view model's
 * state and passes each UI callback to a view-model method. The view model answers through its
 * events flow, and handleEvent sends each event type to one private navigation or launch helper.
 * Link events go to the injected LinkHandler together with linkListener, whose callbacks refresh
 * the view model's items and report failures in snackbars.
 */
package no.mivarex.minbank.features.savings.overview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.Navigation
import navigation2.Navigator
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.R
import no.mivarex.minbank.common.util.NavigationUtils
import no.mivarex.minbank.features.links.LinkHandler
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import app.ui.NavigationHelper
import navigation.navigateIfCurrent
import app.url.PassthroughUrl
import strings.StringLookup

/**
 * Hilt fills the two lateinit fields below, so reading them before injection throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class SavingsOverviewFragment :
    SavingsOverviewHiltBaseFragment(
        -1,
        Flow.STANDARD,
    ) {
    @Inject
    lateinit var linkHandler: LinkHandler

    @Inject
    lateinit var navigator: Navigator

    /**
     * viewModels() creates this view model lazily on first access, scoped to this fragment, and
     * keeps it across configuration changes.
     */
    val viewModel: SavingsOverviewViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The whole UI comes from setContent, so no layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(overlayType = OverlayType.STANDARD) {
                    // The constant key "init" starts the collector once when the composition is
                    // entered and does not restart it on recomposition; it is cancelled when the
                    // composition leaves.
                    LaunchedEffect("init") {
                        viewModel.events.collect { action ->
                            handleEvent(action)
                        }
                    }

                    // collectAsState recomposes the screen on each new state, and the delegate
                    // unwraps the State value.
                    val state by viewModel.state.collectAsState()

                    // Each callback is a method reference, so clicks go straight to the view
                    // model; the fragment reacts only through the events collected above.
                    SavingsOverviewScreen(
                        state = state,
                        onSavingsClicked = viewModel::onReload,
                        onOpenAccountClicked = viewModel::onClose,
                        onSettingsClicked = viewModel::onSelect,
                        onPromoCardClicked = viewModel::onDismiss,
                        onPortfolioAnalyticsCardClicked = viewModel::onScroll,
                        onCellItemClicked = viewModel::onCellItemClick,
                        onLinkClicked = viewModel::onLinkClick,
                        onChipSelected = viewModel::selectChip,
                    )
                }
            }
        }
    }

    /**
     * Receives the outcome of linkHandler.handleResource; every callback except onErrorCode first
     * calls refreshItems.
     */
    private val linkListener = object : LinkHandler.LinkListener {
        override fun onNoLink() {
            viewModel.refreshItems()
            // Shown when the resource resolved to no link, using the generic error text.
            PopUpPresenter.showInFragment(
                this@SavingsOverviewFragment,
                SnackBarData(message = getString(R.string.general_error_snack_bar)),
                DialogConfig(),
            )
        }

        override fun onIntent(intent: Intent) {
            viewModel.refreshItems()
            // startActivity throws ActivityNotFoundException when no installed app can handle the
            // intent; the catch then shows an indefinite snackbar that stays until its dismiss
            // button is pressed.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                PopUpPresenter.showInFragment(
                    this@SavingsOverviewFragment,
                    SnackBarData(
                        message = getString(R.string.no_app_available_error_text),
                        length = Snackbar.LENGTH_INDEFINITE,
                        positiveButton = TextParcel(getString(R.string.snackbar_dismiss)),
                    ),
                    DialogConfig(),
                )
            }
        }

        override fun onErrorCode(code: Int) {
            // NavController.navigate(Int) throws IllegalArgumentException if the id is not an
            // action or destination known from the current destination.
            findNavController().navigate(code)
        }

        override fun onDismiss() {
            viewModel.refreshItems()
        }
    }

    private fun openWebsite() {
        // Opens the URL from StringLookup in whichever app handles ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(StringLookup.a(10149)))
        startActivity(intent)
    }

    /**
     * Uses the static NavigationHelper form instead of the extension used by the helpers further
     * down, with the same savingsOverviewFragment id.
     */
    private fun navigateToAccounts() {
        NavigationHelper.navigateIfCurrent(
            findNavController(),
            AccountsOverviewFragmentDirections.actionToAccounts(),
            R.id.savingsOverviewFragment,
        )
    }

    private fun openPartnerApp() {
        // getLaunchIntentForPackage returns null when the package is not installed or not visible
        // to this app; the store page from resources is then opened instead.
        val launchIntent = requireContext().packageManager.getLaunchIntentForPackage(requireContext().getString(R.string.go_savings_app_id))
        if (launchIntent == null) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(requireContext().getString(R.string.go_savings_app_google_play))))
        } else {
            startActivity(launchIntent)
        }
    }

    private fun navigateToTransfer() {
        // Starts the transfer flow graph with PaymentType.TRANSFER as its argument and the
        // animations from buildNavOptions.
        findNavController().navigate(
            MinbankNavDirections
                .transferFlowNavGraph(PaymentType.TRANSFER),
            buildNavOptions(),
        )
    }

    /**
     * The entering screen slides over, and the current screen does not animate out.
     */
    private fun buildNavOptions(): NavOptions {
        return NavOptions.Builder()
            .setEnterAnim(R.anim.slide_over_in)
            .setExitAnim(R.anim.no_animation)
            .setPopExitAnim(R.anim.pop_no_animation)
            .setPopExitAnim(R.anim.slide_over_out)
            .build()
    }

    /**
     * Each event type maps to exactly one action; Close is the only one routed through the
     * injected navigator, with a PassthroughUrl and null, instead of the fragment's NavController.
     */
    private fun handleEvent(event: OverviewEvent) {
        when (event) {
            is OverviewEvent.Refresh -> navigateToOverview()
            is OverviewEvent.Retry -> navigateToDetails()
            is OverviewEvent.Back -> navigateToSettings()
            is OverviewEvent.Open -> linkHandler.handleResource(event.payload, linkListener)
            is OverviewEvent.Dismiss -> openPartnerApp()
            is OverviewEvent.Select -> navigateToAccounts()
            is OverviewEvent.Reload -> navigateToTransfer()
            is OverviewEvent.Close -> navigator.navigate(Navigation.FragmentNavigation(PassthroughUrl(), null))
            is OverviewEvent.Scroll -> openWebsite()
        }
    }

    /**
     * This helper and the two below differ only in the AccountsOverviewFragmentDirections action;
     * each passes savingsOverviewFragment as the destination id to navigateIfCurrent.
     */
    private fun navigateToOverview() {
        findNavController().navigateIfCurrent(
            AccountsOverviewFragmentDirections.actionToOverview(),
            R.id.savingsOverviewFragment,
        )
    }

    private fun navigateToDetails() {
        findNavController().navigateIfCurrent(
            AccountsOverviewFragmentDirections.actionToDetails(),
            R.id.savingsOverviewFragment,
        )
    }

    private fun navigateToSettings() {
        findNavController().navigateIfCurrent(
            AccountsOverviewFragmentDirections.actionToSettings(),
            R.id.savingsOverviewFragment,
        )
    }
}
