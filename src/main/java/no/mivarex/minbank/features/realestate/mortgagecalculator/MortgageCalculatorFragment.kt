/*
 * Shows the mortgage calculator as a list inside an app-bar layout, with the list drawn by an
 * injected Epoxy controller. A view model shared across the calculator's navigation graph
 * publishes both the list content and link events. The list content is handed whole to the
 * controller on each emission. Each link event becomes one action: a custom tab, the link handler,
 * the phone dialer, or navigation to a selection screen. The binding exists only between
 * onCreateView and onDestroyView, and every collector runs in the view lifecycle scope, so all
 * collection stops when the view is destroyed.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants2.AttributeIdsF
import app.constants2.DimenIds
import app.constants2.SlotConstants
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.ui.ItemSpacingDecoration
import ciam.login.SamlWebLauncher
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import no.mivarex.minbank.common.util.NavigationUtils
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.features.links.LinkHandler
import no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorViewModel.LinkEvent
import no.mivarex.minbank.util.popup.SnackBarData
import ui.binding.AppBarBinding
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import view.styles.ViewStyles

/**
 * Uses an EPOXY LIST.
 */
@AndroidEntryPoint
class MortgageCalculatorFragment : MortgageCalculatorBase(LayoutIds.fragmentMortgageCalculator) {

    /**
     * Handles shortcut links from LaunchShortcutLink events and reports the outcome back through
     * linkListener.
     */
    @Inject
    lateinit var linkHandler: LinkHandler

    /**
     * Opens the URL of each LaunchLink event in a custom tab.
     */
    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    /**
     * Its adapter is attached to the recycler, and MortgageListDataCollector pushes every new list
     * into it.
     */
    @Inject
    lateinit var listController: MortgageCalculatorListController

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view hierarchy alive.
     */
    private var binding: AppBarBinding? = null

    // Shared with the other screens of the mortgage calculator navigation graph
    val viewModel: MortgageCalculatorViewModel by navGraphViewModels(ResourceIds.mortgageCalculatorGraph) {
        // Uses the fragment's default factory, which @AndroidEntryPoint makes the Hilt factory, so
        // the view model can take injected dependencies.
        defaultViewModelProviderFactory
    }

    /**
     * Wired to the close button; pops this screen from the back stack.
     */
    private fun onNavigateUpClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onInfoClick(view: View) {
        // Wired to the help button; navigates to the default destination built by
        // MortgageCalculatorDirections.
        val direction = MortgageCalculatorDirections.createDefault()
        findNavController().navigate(direction)
    }

    private fun observeEvents() {
        // launchWhenStarted suspends collection while the view is below STARTED, so no event is
        // handled while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getEventFlow().collect(MortgageCalculatorEventHandler(this@MortgageCalculatorFragment))
        }
    }

    /**
     * Both header buttons are made visible here and given content descriptions for accessibility;
     * the title comes from a string resource.
     */
    private fun setupHeader(binding: AppBarBinding) {
        // Setup header
        binding.headerInclude.titleText.text = getString(SlotConstants.mortgageCalculatorTitle)

        // Setup Close button
        val closeButton = binding.headerInclude.close
        closeButton.visibility = View.VISIBLE
        closeButton.contentDescription = getString(ViewStyles.closeButtonDescription)
        closeButton.setImageResource(AttributeIdsF.closeIcon)
        closeButton.setOnClickListener { v -> onNavigateUpClick(v) }

        // Setup Info button
        val infoButton = binding.headerInclude.btnHelp
        infoButton.visibility = View.VISIBLE
        infoButton.contentDescription = getString(SlotConstants.mortgageCalculatorInfoDescription)
        infoButton.setOnClickListener { v -> onInfoClick(v) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout passed to its constructor; the !! throws if that
        // inflation yields null.
        binding = AppBarBinding.bind(super.onCreateView(inflater, container, savedInstanceState)!!)
        return binding!!.root
    }

    /**
     * The binding is dropped before super so nothing uses it once the view is torn down.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and layout manager are set before the collectors start, so the first emitted
        // list has somewhere to render.
        binding?.let {
            it.recycler.adapter = listController.adapter
            it.recycler.layoutManager = LinearLayoutManager(view.context)
            setupHeader(it)
            // Each onCreateView produces a new recycler, so this decoration is added once per view
            // rather than stacking up.
            it.recycler.addItemDecoration(
                ItemSpacingDecoration(
                    resources.getDimensionPixelSize(DimenIds.itemSpacing)
                )
            )
        }

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // restarts collection when it returns to that state.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.getUiState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect(MortgageListDataCollector(this@MortgageCalculatorFragment))
        }

        observeEvents()

        // Runs on every view creation, including a return from the back stack; the view model
        // decides whether anything is reloaded.
        viewModel.loadParametersIfNeeded()
    }


    /**
     * Bridges the UI state flow to the controller. Each emitted list replaces the controller's
     * data entirely.
     */
    private class MortgageListDataCollector(val mortgageCalculatorFragment: MortgageCalculatorFragment) :
        FlowCollector<List<CarouselDefaults>> {


        override suspend fun emit(value: List<CarouselDefaults>) {
            mortgageCalculatorFragment.listController.setData(value)

        }

    }

    /**
     * Turns each LinkEvent subtype into one navigation or launch action; the when expression
     * covers four subtypes.
     */
    private class MortgageCalculatorEventHandler(private val mortgageCalculatorFragment: MortgageCalculatorFragment) :
        FlowCollector<LinkEvent> {

        override suspend fun emit(value: LinkEvent) {
            when (value) {
                is LinkEvent.LaunchLink -> {
                    mortgageCalculatorFragment.customTabActivityHelper.launchCustomTab(Uri.parse(value.url))
                }

                is LinkEvent.LaunchShortcutLink -> {
                    mortgageCalculatorFragment.linkHandler.handleResource(
                        value.linkResource,
                        mortgageCalculatorFragment.linkListener
                    )
                }

                is LinkEvent.LaunchUri -> {
                    // ACTION_DIAL only opens the dialer with the number filled in. If no app can
                    // handle it, an indefinite snackbar with a single button is shown instead of a
                    // crash.
                    try {
                        mortgageCalculatorFragment.startActivity(
                            Intent(Intent.ACTION_DIAL, Uri.parse(value.uri))
                        )
                    } catch (e: ActivityNotFoundException) {
                        PopUpPresenter.showInFragment(mortgageCalculatorFragment,
                            SnackBarData(message = mortgageCalculatorFragment.getString(SlotConstants.activityNotFoundMessage),
                                length = BaseTransientBottomBar.LENGTH_INDEFINITE,
                                positiveButton = TextParcel(mortgageCalculatorFragment.getString(SlotConstants.errorDialogButton))),
                            DialogConfig())
                    }
                }

                is LinkEvent.UpdateFilterArgument -> {
                    // Passes the filter id, the options as an array and the current choice to the
                    // selection screen.
                    val action =
                        MortgageCalculatorDirections.toSelection(
                            value.id, value.parameters.toTypedArray(), value.selectedParameter
                        )
                    // Passes this fragment's own destination id alongside the directions.
                    NavigationUtils.navigateIfCurrent(
                        navController = mortgageCalculatorFragment.findNavController(),
                        directions = action,
                        resourceId = ResourceIds.mortgageCalculatorFragment
                    )
                }
            }
        }


    }

    /**
     * Receives the outcome of linkHandler.handleResource. Every outcome except onErrorCode asks
     * the view model to refresh the UI state.
     */
    private val linkListener = object : LinkHandler.LinkListener {

        override fun onIntent(intent: Intent) {
            // The refresh runs before the launch attempt, so it happens even when no activity is
            // found.
            viewModel.refreshUiState()
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                PopUpPresenter.showInFragment(this@MortgageCalculatorFragment,
                    SnackBarData(message = getString(SlotConstants.activityNotFoundMessage),
                        length = BaseTransientBottomBar.LENGTH_INDEFINITE,
                        positiveButton = TextParcel(getString(SlotConstants.errorDialogButton))),
                    DialogConfig())
            }
        }

        // The code is used directly as a navigation destination or action id.
        override fun onErrorCode(code: Int) {
            val navController = findNavController()
            navController.navigate(code)
        }

        override fun onDismiss() {
            viewModel.refreshUiState()
        }

        // When the fragment has no context, the toast is skipped but the refresh still runs.
        override fun onNoLink() {
            context?.let { Toast.makeText(it, it.getString(SlotConstants.linkUnavailableMessage), Toast.LENGTH_LONG).show() }
            viewModel.refreshUiState()
        }
    }

}
