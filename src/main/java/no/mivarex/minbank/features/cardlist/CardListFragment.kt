/*
 * Shows the user's cards in a pull-to-refresh list driven by CardListViewModel and rendered
 * through the injected list controller. onViewCreated binds the layout, attaches the controller's
 * adapter, requests cards and starts three collectors. UI states rebuild the list models. Click
 * events either navigate to card details or show an error dialog. Network results go to the link
 * handler, whose callbacks reset the list, open another app or navigate. Cards are requested again
 * on every resume without forcing a network load, while a pull forces one.
 */
package no.mivarex.minbank.features.cardlist

import androidx.navigation.fragment.findNavController
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle


import com.google.android.material.snackbar.BaseTransientBottomBar

import dagger.hilt.android.AndroidEntryPoint

import app.util.ErrorMessages

import javax.inject.Inject

import kotlinx.coroutines.launch

import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.features.links.LinkHandler
import no.mivarex.minbank.util.popup.DialogData
import no.mivarex.minbank.util.popup.SnackBarData

import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel

import app.constants2.AttributeIdsF
import res.S

import app.flow.screens.LayoutIds

import app.resources.ResourceProvider

import status.Resource

import app.ui.disableAnimatorsIfAccessible

import ui.binding.CoordinatorAppBarInflatingBinding

@AndroidEntryPoint
class CardListFragment : HiltCardListFragment(LayoutIds.coordinator_app_bar_inflating) {

    /**
     * Receives each network result from the view model and reports the outcome back through
     * linkListener.
     */
    @Inject
    lateinit var linkHandler: LinkHandler

    @Inject
    lateinit var detailsListController: DetailsListController

    @Inject
    lateinit var applicationContextService: ResourceProvider

    /**
     * Scoped to this fragment through viewModels, so it survives configuration changes of the
     * fragment.
     */
    private val viewModel by viewModels<CardListViewModel>()

    /**
     * Assigned in onViewCreated before any collector or listener that touches it is started.
     */
    lateinit var binding : CoordinatorAppBarInflatingBinding

    /**
     * One listener instance is reused for every handleResource call.
     */
    private val linkListener: LinkHandler.LinkListener =
        LinkListener()

    /**
     * Every outcome except onErrorCode replaces the list with the view model's empty models.
     */
    private inner class LinkListener : LinkHandler.LinkListener {
        override fun onNoLink() {
            Toast.makeText(context, context?.getString(S.no_application), Toast.LENGTH_LONG).show()
            detailsListController.setData(viewModel.buildEmptyModels())
        }

        override fun onIntent(intent: Intent) {
            detailsListController.setData(viewModel.buildEmptyModels())
            // If no activity can handle the intent, an indefinite snackbar with an OK button is
            // shown instead of the exception escaping.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                PopUpPresenter.showInFragment(
                    this@CardListFragment,
                    SnackBarData(
                        message = getString(S.something_went_wrong),
                        length = BaseTransientBottomBar.LENGTH_INDEFINITE,
                        positiveButton = TextParcel(getString(S.dialog_ok_button)),
                    ),
                    DialogConfig()
                )
            }
        }

        override fun onErrorCode(code: Int) {
            // The received code is passed straight to the nav controller as a destination or
            // action id.
            this@CardListFragment.findNavController().navigate(code)
        }

        override fun onDismiss() {
            detailsListController.setData(viewModel.buildEmptyModels())
        }
    }


    /**
     * Used for info-link clicks, with its texts taken from the injected resource provider rather
     * than the fragment.
     */
    private fun showErrorDialog() {
        PopUpPresenter.showInFragment(
            this,
            DialogData(
                title = applicationContextService.getString(S.card_list_error_get_cards_title),
                message = applicationContextService.getString(S.card_list_error_get_cards_message),
                positiveButton = TextParcel(applicationContextService.getString(S.dialog_ok_button)),
            ),
            DialogConfig(),
        )
    }

    private fun collectUiEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the fragment leaves RESUMED and restarts when it
            // returns, alongside the reload in onResume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getUiStates().collect { uiState ->
                    when (uiState) {
                        is CardListUiState.Error -> showFilteredCards(uiState.networkResource)
                        // Loading is matched against its single instance and shows the view
                        // model's card items.
                        CardListUiState.Loading.INSTANCE -> showAllCards()
                        is CardListUiState.Success -> showCardsForChip(uiState)
                    }
                }
            }
        }
    }

    private fun collectNavigation() {
        // Unlike UI states, navigation events are collected for the whole view lifecycle, not only
        // while resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getDetailsFlow().collect { event ->
                when (event) {
                    is CardListClickEvent.ClickUiCard -> {
                        // The account label falls back to the account number when the card account
                        // name is null.
                        val navigationAction = CardListFragmentDirections.toCardDetails(
                            event.cardDto.cardId,
                            event.cardDto.cardAccountName ?: event.cardDto.accountNumber,
                            event.cardDto.hasOrderInProgress(),
                        )
                        this@CardListFragment.findNavController().navigate(navigationAction)
                    }
                    is CardListClickEvent.ClickInfoLink -> showErrorDialog()
                }
            }
        }
    }

    private fun collectLinkEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Also collected for the whole view lifecycle, so link results are handled while
            // paused too.
            viewModel.getNetworkResultFlow().collect {
                linkHandler.handleResource(it, linkListener)
            }
        }
    }

    /**
     * Handles the Error state by stopping the refresh spinner and showing error models built from
     * a fixed prefix plus the formatted error of the resource.
     */
    private fun showFilteredCards(networkResource: Resource<*>) {
        binding.refreshLayout.isRefreshing = false
        val messagePrefix =
            getString(S.substitute_disabled_account_error_prefix)
        val message =
            messagePrefix + ErrorMessages.formatErrorFromModel(networkResource, requireContext(), true)
        val models = viewModel.buildErrorModels(message)
        detailsListController.setData(models)
    }

    /**
     * Does not touch the refresh spinner, so a pull-started spinner keeps running until an Error
     * or Success state arrives.
     */
    private fun showAllCards() {
        detailsListController.setData(viewModel.buildCardItems())
    }

    /**
     * Handles the Success state, building the models for the state and clearing the spinner.
     */
    private fun showCardsForChip(uiState: CardListUiState.Success) {
        binding.refreshLayout.isRefreshing = false
        val models = viewModel.buildUiModels(uiState)
        detailsListController.setData(models)
    }

    private fun reloadCards(forceNetwork: Boolean) {
        viewModel.loadCards(forceNetwork)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, and also right after the first onViewCreated.
        reloadCards(forceNetwork = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CoordinatorAppBarInflatingBinding.bind(view)

        setupToolbar(
            getString(S.cards_title),
            AttributeIdsF.toolbar_icon)

        binding.recyclerView.adapter = detailsListController.adapter
        binding.recyclerView.disableAnimatorsIfAccessible()

        // With the load in onResume that follows, the first display requests cards twice, both
        // without forcing network.
        reloadCards(forceNetwork = false)

        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = true
            // A pull always forces a network load, and the spinner is cleared only by the Error or
            // Success handlers.
            reloadCards(forceNetwork = true)
        }

        // All three collectors start after binding is set, since their handlers use it.
        collectNavigation()
        collectUiEvents()
        collectLinkEvents()
        // Scroll back to the top whenever the list models are rebuilt
        detailsListController.addModelBuildListener { binding.recyclerView.scrollToPosition(0) }
    }
}
