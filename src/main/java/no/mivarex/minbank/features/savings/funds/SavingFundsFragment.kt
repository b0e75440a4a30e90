/*
 * Shows the saving funds screen: a money summary in the header and an Epoxy list driven by
 * SavingFundsViewModel's state. onViewCreated binds the view, sets up the header, toolbar and
 * adapter, starts collecting state, and only then asks the view model to load. Each state replaces
 * the controller's whole data list: placeholder items while loading, the fund list with footer and
 * extra item on success, or a single message on error. The binding is only valid between
 * onViewCreated and onDestroyView.
 */
package no.mivarex.minbank.features.savings.funds

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.card.epoxy.MessageWithIcon
import no.mivarex.minbank.R
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.DetailListBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import links.openAlternatePage
import links.openFundPage
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.models.dto.SavingFundsDto
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import loginscreen.showToolbar
import no.mivarex.minbank.R as UiR

/**
 * Fragment for displaying list of saving funds
 */
@AndroidEntryPoint
class SavingFundsFragment : SavingFundsHiltBaseFragment(UiR.layout.detail_list) {
    private var _binding: DetailListBinding? = null
    /**
     * The getter uses !!, so reading binding before onViewCreated or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding: DetailListBinding get() = _binding!!

    @Inject
    lateinit var epoxyController: SavingFundsListController

    @Inject
    lateinit var epoxyHelper: SavingFundsModelFactory

    private val viewModel: SavingFundsViewModel by viewModels()

    /**
     * Sets initial state of list.
     */
    private fun refreshList() {
        // Also runs for the view model's initial Loading state, so the placeholders appear before
        // any data arrives.
        epoxyController.setData(epoxyHelper.buildLoadingItems() as List<CarouselDefaults>)
    }

    /**
     * Convenience function for subscribing to [SavingFundsViewModel] [SavingFundsState] changes.
     */
    private fun observeViewState() {
        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, and
            // the StateFlow then re-delivers its latest state, so the list is rebuilt.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is SavingFundsState.Loading -> refreshList()
                        is SavingFundsState.Funds -> showFunds(state.dto)
                        is SavingFundsState.Error -> showError(state.message)
                    }
                }
            }
        }
    }

    /**
     * Used to access values in [SavingFundsDto] that are shown in UI.
     * @param dto contains data to be shown to user.
     */
    private fun bindSummary(dto: SavingFundsDto) {
        binding.captionText.text = dto.totalHoldingAmount.formatMoney()
        // The string resource acts as a format pattern, and the formatted return amount is its
        // only argument.
        binding.footerText.text = getString(R.string.saving_funds_return_format).format(dto.totalReturnOfInvestment.formatMoney())
    }

    private fun setupViews() {
        binding.titleText.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
        showToolbar(getString(R.string.saving_funds_title), R.drawable.toolbar_icon)
        // The adapter must be attached before observeViewState pushes data, which is why
        // setupViews runs first in onViewCreated.
        binding.list.adapter = epoxyController.adapter
    }

    /**
     * Displays data sent as param from [SavingFundsViewModel].
     * @param dto contains data to be presented.
     */
    private fun showFunds(dto: SavingFundsDto) {
        bindSummary(dto)

        // The raw lastUpdatedDate is parsed and then reformatted for display, and the result is
        // passed to the footer item.
        val parsedDate = DateUtils.INSTANCE.parseDate(dto.lastUpdatedDate)
        val lastUpdated = DateUtils.INSTANCE.formatDate(parsedDate)

        // List order is display order: funds first, then the footer, then the item whose click
        // opens the alternate page.
        epoxyController.setData(listOf(
            epoxyHelper.buildFundList(dto) { url ->
                requireActivity().openFundPage(url as String)
            },
            epoxyHelper.buildFooter(lastUpdated),
            epoxyHelper.buildErrorItem {
                requireActivity().openAlternatePage()
            }
        ))
    }

    private fun showError(message: String) {
        // The detail message is appended directly after the prefix string, with no separator added
        // here.
        val fullErrorMsg = getString(R.string.saving_funds_error_message) + message
        // The error replaces the whole list with one MessageWithIcon, which the controller renders
        // as an error poster.
        epoxyController.setData(listOf(
            MessageWithIcon(
                getString(R.string.saving_funds_not_fund_title),
                fullErrorMsg,
                null,
                null
            )
        ))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DetailListBinding.bind(view)
        setupViews()
        observeViewState()
        // Every view creation triggers a new fetch, so returning to this screen reloads the funds.
        viewModel.loadFunds()
    }

}
