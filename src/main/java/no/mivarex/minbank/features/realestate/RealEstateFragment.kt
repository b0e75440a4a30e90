/*
 * Shows the real-estate list screen: once the view is created it asks the view model to load data,
 * binds a pull-to-refresh layout and an Epoxy-backed recycler view, and then reacts to the view
 * model's streams. Item lists flow from viewModel.items into RealEstateListController.setData, and
 * the refresh state flows into the swipe layout. One-off events are dispatched in collectUiState
 * to navigation, the link handler or the SAML web launcher. Link outcomes come back through
 * LinkActionListener, which shows snack bars or navigates. viewBinding is set only in
 * onViewCreated, so everything that reads it is registered after the bind call.
 */
package no.mivarex.minbank.features.realestate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.flow.screens.LayoutIds
import ui.binding.CoordinatorAppBarInflatingBinding
import javax.inject.Inject
import logging.logScreen
import ciam.login.SamlWebLauncher
import no.mivarex.minbank.features.links.LinkHandler
import no.mivarex.minbank.features.realestate.RealEstateViewModel.UiEvent.DocumentEvent
import no.mivarex.minbank.features.realestate.RealEstateViewModel.UiEvent.ErrorEvent
import no.mivarex.minbank.features.realestate.RealEstateViewModel.UiEvent.ResultEvent
import no.mivarex.minbank.features.realestate.RealEstateViewModel.UiEvent.UrlEvent
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import app.constants2.AttributeIds
import app.constants2.SlotConstants
import strings.StringLookup

class RealEstateFragment : RealEstateBase(LayoutIds.fragment_real_estate) {

    @Inject
    lateinit var realEstateListController: RealEstateListController

    @Inject
    lateinit var linkHandler: LinkHandler

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    private lateinit var viewBinding: CoordinatorAppBarInflatingBinding
    private val viewModel: RealEstateViewModel by viewModels()
    private val linkActionListener = LinkActionListener()

    /**
     * Receives the link handler's outcome for a ResultEvent; as an inner class it can reach the
     * fragment for getString, startActivity and navigation.
     */
    inner class LinkActionListener : LinkHandler.LinkListener {
        override fun onNoLink() {
            PopUpPresenter.showInFragment(
                this@RealEstateFragment,
                SnackBarData(message = getString(SlotConstants.link_unavailable)),
                DialogConfig()
            )
        }

        override fun onIntent(intent: Intent) {
            try {
                // With no activity able to handle the intent, startActivity throws
                // ActivityNotFoundException, which is caught here so the user sees a snack bar
                // with an OK button instead of a crash.
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                val description: String = getString(SlotConstants.no_app_to_open_link)
                val okCta: String = getString(SlotConstants.ok)
                val data = SnackBarData(
                    message = description,
                    length = -2,
                    positiveButton = TextParcel(okCta)
                )
                PopUpPresenter.showInFragment(this@RealEstateFragment, data, DialogConfig())
            }
        }

        override fun onErrorCode(destinationId: Int) {
            // The link handler supplies the destination id, and it is navigated to from this
            // fragment's controller.
            this@RealEstateFragment.findNavController().navigate(destinationId)
        }

        override fun onDismiss() {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the binding exists; its results arrive through the flows and
        // LiveData observed below, which deliver only while the view lifecycle is at least
        // started.
        viewModel.loadData()

        setupToolbar(
            getString(SlotConstants.real_estate_title),
            AttributeIds.toolbar_style
        )

        viewBinding = CoordinatorAppBarInflatingBinding.bind(view)

        // The spinner follows the view model, so it stops when isRefreshing emits false, not when
        // the pull gesture ends.
        viewModel.isRefreshing.observe(viewLifecycleOwner) {
            viewBinding.refreshLayout.isRefreshing = it
        }
        viewBinding.refreshLayout.setOnRefreshListener { refreshData() }

        viewBinding.recyclerView.adapter = realEstateListController.adapter
        // Keep the list at the top when items are inserted at its start
        realEstateListController.adapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Only inserts at position 0 scroll the list; for example, three items appended at
                // position 5 leave the scroll position where it was.
                if (positionStart == 0) {
                    viewBinding.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        })

        // Events are collected in the view lifecycle scope, so collection stops when the view is
        // destroyed and runs only while it is started.
        collectUiState()

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emitted list replaces the controller's data, and that triggers a new model
            // build in RealEstateListController.
            viewModel.items.collect { items ->
                realEstateListController.setData(items)
            }
        }

        // The emitted value is not shown to the user; each emission only logs a screen entry.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            multilogger.logScreen(StringLookup.a(14228))
        }
    }

    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                when (event) {
                    is DocumentEvent -> {
                        findNavController().navigate(event.directions)
                    }

                    is ResultEvent -> {
                        linkHandler.handleResource(event.result, linkActionListener)
                    }

                    is UrlEvent -> {
                        // This coroutine runs in the fragment's own lifecycle scope rather than
                        // the view's, so it is tied to the fragment and not to the current view.
                        lifecycleScope.launchWhenStarted {
                            customTabActivityHelper.loadSamlPage(event.url)
                        }
                    }

                    is ErrorEvent -> {
                        // The event's errorMessage string is parsed as a URI and handed to the
                        // launcher to open outside the app.
                        customTabActivityHelper.openExternally(Uri.parse(event.errorMessage))
                    }
                }
            }
        }
    }

    /**
     * Called by the swipe gesture; the spinner then follows isRefreshing as observed in
     * onViewCreated.
     */
    private fun refreshData() {
        viewModel.refresh()
    }
}
