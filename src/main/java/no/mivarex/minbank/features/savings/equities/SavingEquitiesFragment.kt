/*
 * Shows a list of equity fund holdings with their totals, driven by a view model's state and event
 * flows. onViewCreated binds the view, sets up the toolbar, title and list, then collects state
 * while started and one-off events while resumed. The binding is cleared in onDestroyView, so
 * binding reads are valid only between those two calls. State feeds the epoxy controller and the
 * total captions, and a selected item goes to LinkHandler, whose callbacks start an intent, show a
 * snackbar or open an error screen.
 */
package no.mivarex.minbank.features.savings.equities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import no.mivarex.minbank.R
import ui.binding.DetailListBinding
import com.google.android.material.snackbar.Snackbar
import app.card.epoxy.MessageWithIcon
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.common.util.MoneyFormatting
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.features.links.LinkHandler
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import app.ui.VisibilityListener
import status.LinkResource
import app.ui2.StoreLinks
import strings.StringLookup

class SavingEquitiesFragment :
    HiltSavingEquitiesFragment(R.layout.fragment_detail_list) {

    @Inject
    lateinit var epoxyController: SavingEquitiesListController

    @Inject
    lateinit var linkHandler: LinkHandler

    @Inject
    lateinit var appBlockContentData: EquityEpoxyMapper

    private val viewModel: SavingEquitiesViewModel by viewModels()

    private var _binding: DetailListBinding? = null
    /**
     * Throws if read before onViewCreated has bound the view or after onDestroyView has cleared
     * it.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the setup and observe calls, because all of them read binding.
        _binding = DetailListBinding.bind(view)

        setupViews()
        observeState()
        observeEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        setupToolbar(
            getString(R.string.equityFunds_allfunds_label),
            R.drawable.ic_toolbar_navigation
        )

        binding.list.adapter = epoxyController.adapter

        // The filter is read once for the initial title; later changes update the title from
        // visibilityListener.
        val filterType = viewModel.filterType
        binding.subtitleText.setOnClickListener {
            openFilterSheet()
        }
        // Any value other than "filter_by_equity", null included, shows the by-account label.
        binding.titleText.text =
            if ("filter_by_equity" == filterType) {
                this.getString(R.string.equityFunds_listFilteredByFund_label)
            } else {
                this.getString(R.string.equityFunds_listFilteredByAccount_label)
            }
    }

    private fun openFilterSheet() {
        val filterSheetFragment = FilterSheetFragment()
        // The sheet reports shown and hidden through visibilityListener, which switches the
        // filter.
        filterSheetFragment.setListener(visibilityListener)
        filterSheetFragment.show(parentFragmentManager, SavingEquitiesFragment::class.java.toString())
    }

    private fun observeState() {
        // Tied to the view lifecycle, so collection ends with the view and never writes to a
        // cleared binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { state ->
                when (state) {
                    is EquitiesState.Loading -> {
                        // Placeholder items replace whatever the list showed before.
                        setEquityItems(state.loadingItems as List<CarouselDefaults>)
                    }
                    is EquitiesState.EquityList -> {
                        showEquityList(state)
                    }
                    is EquitiesState.Error -> {
                        showError(state.errorCode)
                    }
                }
            }
        }
    }

    private fun observeEvents() {
        // The outer coroutine uses the fragment lifecycle, but the collection restarts on each
        // resume of the view and stops when it pauses.
        this.lifecycleScope.launch {
            /* repeatOnLifecycle launches the block in a new coroutine every time the
               lifecycle is in the RESUMED state and cancels it when it leaves that state. */
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is ViewAction.ItemSelected -> {
                            openItem(event.item)
                        }
                        is ViewAction.LoadingDismissed -> {
                            StoreLinks.openStorePage(requireActivity())
                        }
                        is ViewAction.ErrorDismissed -> {
                            openWebLinkSso()
                        }
                    }
                }
            }
        }
    }

    private val linkListener: LinkHandler.LinkListener = object : LinkHandler.LinkListener {

        override fun onDismiss() {
            // no action
        }

        // No resolvable link for the item, so a short snackbar reports the error.
        override fun onNoLink() {
            val message: String = getString(R.string.equityFunds_appError_label)
            val showData = SnackBarData(
                message = message,
                length = Snackbar.LENGTH_SHORT,
                positiveButton = TextParcel(getString(R.string.ok_action))
            )
            PopUpPresenter.showInFragment(this@SavingEquitiesFragment, showData, DialogConfig())
        }

        override fun onIntent(intent: Intent) {
            // ActivityNotFoundException means no app can handle the intent; that snackbar stays
            // until dismissed.
            try {
                this@SavingEquitiesFragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val message = getString(R.string.equityFunds_urlError_label)
                val showData = SnackBarData(
                    message = message,
                    length = Snackbar.LENGTH_INDEFINITE,
                    positiveButton = TextParcel(getString(R.string.ok_action))
                )
                PopUpPresenter.showInFragment(this@SavingEquitiesFragment, showData, DialogConfig())
            }
        }
        override fun onErrorCode(code: Int) {
            // The code is passed through unchanged to the error screen.
            NavigationHelper.of(this@SavingEquitiesFragment).navigateToError(code)
        }
    }

    private fun openItem(item: LinkResource) {
        // The outcome comes back through one of linkListener's callbacks.
        this@SavingEquitiesFragment.linkHandler.handleResource(item, linkListener)
    }

    private fun openWebLinkSso() {
        viewModel.openWebLinkSso()
    }

    private fun setEquityItems(list: List<CarouselDefaults>) {
        this.epoxyController.setData(list)
    }

    private fun showEquityList(state: EquitiesState.EquityList) {
        // Totals are set before the list is replaced, so both come from the same state.
        updateTotals(state.totalAmount, state.totalUnrealizedProfit)
        this.epoxyController.setData(state.equityItems as List<CarouselDefaults>)
    }

    private fun updateTotals(totalAmount: MoneyDto, totalProfit: MoneyDto) {
        // Uses the device's default locale at the time of each update.
        this.binding.captionText.text = MoneyFormatting.formatMoney(totalAmount, java.util.Locale.getDefault(), false)

        val footerTextFormat = getString(R.string.equityFunds_totalprofit_label)
        // The label acts as a format pattern, and the formatted profit fills its placeholder.
        this.binding.footerText.text = String.format(
            footerTextFormat,
            MoneyFormatting.formatMoney(totalProfit, java.util.Locale.getDefault(), false)
        )
    }

    private fun showError(errorText: String) {
        val errorMessageTitle = getString(R.string.financialOverview_error_label)
        // The error text is appended right after the label, with no separator added.
        val errorMessage = getString(R.string.equityFunds_dataMissing_label) + errorText
        val items = listOf<CarouselDefaults>(
            MessageWithIcon(
                errorMessageTitle,
                errorMessage,
                null,
                null
            )
        )
        // A single MessageWithIcon item, which the controller renders as the error poster.
        this.epoxyController.setData(items)
    }

    /**
     * Showing the sheet switches to the account filter, and hiding it switches back to the equity
     * filter. Each branch checks the current filter first, so nothing reloads when that mode is
     * already active.
     */
    private val visibilityListener : VisibilityListener = object: VisibilityListener {
        override fun onShown() {
            val currentFilter = viewModel.filterType
            val accountFilter = StringLookup.get(10143)
            if (accountFilter != currentFilter) {
                // The title and the load go before the new filter is stored, so the view model
                // starts loading while it still holds the old filter value.
                binding.titleText.text = getString(R.string.equityFunds_listFilteredByAccount_label)
                viewModel.loadByAccount()
                viewModel.filterType = accountFilter
            }
        }

        override fun onHidden() {
            if ("filter_by_equity" != viewModel.filterType) {
                binding.titleText.text = getString(R.string.equityFunds_listFilteredByFund_label)
                viewModel.loadByEquity()
                viewModel.filterType = "filter_by_equity"
            }
        }
    }
}
