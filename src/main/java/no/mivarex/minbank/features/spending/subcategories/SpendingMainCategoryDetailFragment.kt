/*
 * Shows the spending details of one main category for a chosen time frame and period. When the
 * view is created, it fills the time frame and tab index from navigation arguments and then loads
 * the list of time periods. Once the periods arrive they become tabs, and selecting a tab requests
 * the details for that period. A successful details response is stored and rendered through the
 * injected list controller, whose subcategory and merchant rows open the transactions screen with
 * the current frame and tab. Chips change the time frame and rebuild the tabs, and
 * swipe-to-refresh clears both view-model caches and reloads everything.
 */
package no.mivarex.minbank.features.spending.subcategories

import android.os.Bundle
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.spending.detail.SpendingMainCategoryDetailFragmentArgs

import app.card.epoxy.MessageWithIcon
import app.card.epoxy.ShimmerPlaceholder

import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout

import app.constants.FontResources

import dagger.hilt.android.AndroidEntryPoint

import ui.binding.ShimmerTabBinding

import errors.mapErrorMessage

import javax.inject.Inject

import log.Logger

import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.epoxy.controller.SpendingListController
import no.mivarex.minbank.common.util.formatAmount
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.features.spending.BlockAppBarScrolling
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SpendingDetailsRequest
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode
import no.mivarex.minbank.models.aws.SpendingTimeFrame
import no.mivarex.minbank.models.dto.SpendingMainCategoryDetailsDto

import no.mivarex.minbank.R

import app.flow.screens.BaseToolbarFragment
import no.mivarex.minbank.R as ScreensR

import spending.setupChips
import spending.setupTimePeriodTabs
import spending.timePeriodForTab
import spending.timePeriodTabs
import spending.updateHeaderLoadingState
import spending.updateRefreshState
import spending.updateTotalAmountDescription

import app.ui.CustomActionAccessibilityDelegate
import app.ui.setTabTypeface

import app.ui2.ViewExtensions

/**
 * Hilt entry point; the view built from the layout id passed to the superclass is the one
 * onViewCreated binds as ShimmerTabBinding.
 */
@AndroidEntryPoint
class SpendingMainCategoryDetailFragment :
    Hilt_SpendingSubcategoriesHiltFragment(ScreensR.layout.fragment_spending_main_category_detail) {
    /**
     * Nullable so the view hierarchy is released in onDestroyView; every access uses !!, so the
     * methods below must only run while a view exists.
     */
    private var binding: ShimmerTabBinding? = null

    /**
     * The adapter of this controller backs the list; each screen state (placeholders, error, empty
     * message, detail rows) replaces all of its items through setItems.
     */
    @Inject
    lateinit var spendingListController:SpendingListController
    private val viewModel: SpendingMainCategoryDetailsViewModel by viewModels()
    /**
     * Navigation arguments that supply the title, category code, default time frame, default tab
     * index and the fallback request keys.
     */
    private val defaultsHolder  : SpendingMainCategoryDetailFragmentArgs by navArgs()
    /**
     * Assigned only on a successful details response; the click listeners and the scale toggle
     * read it, so they rely on at least one successful load.
     */
    private lateinit var mainCategoryDetail : SpendingMainCategoryDetailsDto
    /**
     * Null until onViewCreated; it lives on the fragment rather than the view, so a recreated view
     * keeps the frame last chosen by the chips instead of the argument default.
     */
    private var timeFrame: SpendingTimeFrame? = null
    /**
     * Index of the tab last selected or reset; it is forwarded to the transactions screen and to
     * tab setup, and the argument index is used while it is null.
     */
    private var selectedTabIndex: Int? = null

    /**
     * Opens the transactions screen filtered to the clicked subcategory, carrying its display name
     * along with the main and meta codes of the loaded details.
     */
    private val subCategoryClickListener =
        { subCategory: SpendingSubCategoryCode, subcategoryName: String ->
            createSpendingParams(
                mainCategoryCode = mainCategoryDetail.mainCategoryCode,
                metaCategoryCode = mainCategoryDetail.metaCategoryCode,
                subCategoryCode = subCategory,
                subCategoryName = subcategoryName,
            ).let { findNavController().navigate(it) }
        }

    /**
     * Merchant rows have no subcategory, so navigation uses UNKNOWN with the merchant name and no
     * subcategory name.
     */
    private val merchantClickListener = { merchantName: String ->
        createSpendingParams(
            mainCategoryCode = mainCategoryDetail.mainCategoryCode,
            metaCategoryCode = mainCategoryDetail.metaCategoryCode,
            subCategoryCode = SpendingSubCategoryCode.UNKNOWN,
            merchant = merchantName,
        ).let { findNavController().navigate(it) }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) =
            tab.setTabTypeface(FontResources.SELECTED)

        // Highlights the tab, turns its position into a period pair, remembers the position and
        // loads the details for that period.
        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.setTabTypeface(FontResources.SELECTED)

            // timePeriodForTab maps the tab index within viewModel.periods for the current frame
            // to a pair; loadDetails uses its first and second values as fromDate and toDate
            // unless either is empty.
            val state = when (timeFrame) {
                SpendingTimeFrame.YEAR -> timePeriodForTab(
                    tabIndex = tab.position,
                    periodList = viewModel.periods,
                    timeFrame = timeFrame ?: defaultsHolder.timeFrame
                )

                SpendingTimeFrame.MONTH -> timePeriodForTab(
                    tabIndex = tab.position,
                    periodList = viewModel.periods,
                    timeFrame = timeFrame ?: defaultsHolder.timeFrame
                )

                else -> timePeriodForTab(
                    tabIndex = tab.position,
                    periodList = viewModel.periods,
                    timeFrame = timeFrame ?: defaultsHolder.timeFrame
                )
            }

            // Stored before loading, so navigation from this period's rows passes the same tab
            // back.
            selectedTabIndex = tab.position
            loadDetails(state.first, state.second)
            Logger.debug("Time period : $state")
        }

        override fun onTabUnselected(tab: TabLayout.Tab) =
            tab.setTabTypeface(FontResources.UNSELECTED)
    }

    /**
     * Builds the transactions navigation from the current frame and tab when they are set, and
     * from the argument defaults otherwise; the meta category is sent in its string form.
     */
    private fun createSpendingParams(
        mainCategoryCode: MainCategoryCode,
        metaCategoryCode: MetaCategoryCode,
        subCategoryCode: SpendingSubCategoryCode,
        merchant: String? = null,
        subCategoryName: String? = null,
    ) = SpendingTransactionsNavigation.toSpendingTransactions(
        mainCategoryCode = mainCategoryCode,
        subcategoryCode = subCategoryCode,
        selectedTimeFrame = timeFrame ?: defaultsHolder.timeFrame,
        selectedTimePeriod = selectedTabIndex ?: defaultsHolder.selectedTabIndex,
        merchantName = merchant,
        subcategoryName = subCategoryName,
        metaCategoryCode = metaCategoryCode.toString(),

        )

    /**
     * Observes one details request and drives the header, toggle, refresh indicator and list
     * through the loading, success and error states.
     */
    private fun fetchSpending(
        request: SpendingDetailsRequest,
        scrolling: BlockAppBarScrolling
    ) {
        viewModel.getSpendingDetails(request).observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                // While loading, the app bar is expanded and scrollable, the header shimmers, the
                // toggle is hidden and the list shows four placeholder rows.
                Status.LOADING -> {
                    scrolling.setScrollingEnabled(true)
                    binding!!.appBar.setExpanded(true,true)
                    LoadingState.LOADING.updateHeaderLoadingState(
                        binding!!.shimmerTotalAmount,
                        binding!!.tvTotalAmount,
                        binding!!.tblTimePeriod
                    )
                    binding!!.layoutToggle.visibility = View.GONE
                    spendingListController.setItems(
                        listOf(
                              ShimmerPlaceholder(
                                itemCount = 4,
                                accessibilityContentDescription = getString(R.string.description_details_loading)
                            )
                        )
                    )
                }

                Status.SUCCESS -> {
                    // A success without data changes nothing, so the loading layout stays in
                    // place.
                    val data = resource.data
                    if (data != null) {
                        // Cached here so the scale toggle can re-render without sending another
                        // request.
                        mainCategoryDetail = data
                        scrolling.setScrollingEnabled(true)
                        binding!!.appBar.setExpanded(true,true)
                        binding!!.slRefresh.isRefreshing = false
                        val state = LoadingState.IDLE
                        state.updateHeaderLoadingState(
                            binding!!.shimmerTotalAmount,
                            binding!!.tvTotalAmount,
                            binding!!.tblTimePeriod
                        )
                        // The total is written in whole units after the header leaves its loading
                        // state; the list is then rendered and the refresh indicator settled.
                        binding!!.tvTotalAmount.text = formatAmount(data.totalAmount, withDecimals = false)
                        renderDetails(data)
                        updateRefreshState(state, binding!!.slRefresh, binding!!.appBar)
                        updateTotalAmountDescription(binding!!.tvTotalAmount, defaultsHolder.title)
                    }
                }

                Status.ERROR -> {
                    // The mapped message is appended to the generic error body in showErrorState;
                    // afterwards the header goes to FAILED and the toggle is hidden.
                    val message = resource.mapErrorMessage(requireContext(), true)
                    showErrorState(scrolling, message)
                    val state = LoadingState.FAILED
                    updateRefreshState(state, binding!!.slRefresh, binding!!.appBar)
                    state.updateHeaderLoadingState(
                        binding!!.shimmerTotalAmount,
                        binding!!.tvTotalAmount,
                        binding!!.tblTimePeriod
                    )
                    binding!!.layoutToggle.visibility = View.GONE
                }

                else -> Unit
            }
        })
    }

    // The last tab of the current time frame is the default selection.
    private fun computeDefaultTabIndex(): Int =
        timePeriodTabs(viewModel.periods, timeFrame ?: defaultsHolder.timeFrame, requireContext()).size - 1

    /**
     * Chooses between the empty message and the built detail rows; the scale toggle also calls it
     * with the cached details.
     */
    private fun renderDetails(mainCategoryDetails: SpendingMainCategoryDetailsDto) {
        // The empty-state message is shown only when both subcategories and merchants are empty.
        if (mainCategoryDetails.subCategories.isNullOrEmpty() && mainCategoryDetails.merchants.isNullOrEmpty()) {
            spendingListController.setItems(
                listOf(
                    MessageWithIcon(
                        title = null,
                        message = getString(R.string.description_spending_details_empty),
                        iconRes = R.drawable.ic_spending_empty,
                        buttonText = null,
                    )
                )
            )
            binding!!.layoutToggle.visibility = View.GONE
        } else {
            // Savings categories never show the toggle; other categories show it whenever there is
            // something to list.
            binding!!.layoutToggle
                .setVisibility(
                    when (mainCategoryDetails.metaCategoryCode) {
                        MetaCategoryCode.SAVINGS -> View.GONE
                        else -> View.VISIBLE
                    }
                )

            // The view model builds the rows from the DTO and receives both listeners, so the rows
            // it creates can open the transactions screen.
            spendingListController.setItems(
                viewModel.buildDetailItems(
                    dto = mainCategoryDetails,
                    itemClick = subCategoryClickListener,
                    merchantClick = merchantClickListener
                )
            )
        }
    }

    /**
     * If either argument is null or empty, both values come from the first two argument request
     * keys. For example, a non-empty first value with an empty second still sends both keys, so a
     * partial pair is never used.
     */
    private fun loadDetails(mainCategory: String?, rawCurrentPeriod: String?) {
        val pair =
            if (mainCategory.isNullOrEmpty() || rawCurrentPeriod.isNullOrEmpty()) {
                defaultsHolder.requestKeys[0] to defaultsHolder.requestKeys[1]
            } else {
                mainCategory to rawCurrentPeriod
            }

        // The interval type is the frame's enum name, and timePeriod is the Pair's toString, which
        // Kotlin renders as "(first, second)".
        SpendingDetailsRequest(
            fromDate = pair.first,
            toDate = pair.second,
            intervalType = (timeFrame ?: defaultsHolder.timeFrame).name,
            mainCategoryCode = defaultsHolder.mainCategoryCode,
            timePeriod = pair.toString()
        ).also {
            fetchSpending(
                it,
                (binding!!.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as BlockAppBarScrolling
            )
        }
    }

    /**
     * Loads the period list, forced on refresh, and turns it into tabs on success; in this
     * fragment, details are requested only through tab selection.
     */
    private fun loadSpendingData(forceLoading: Boolean = false) {
        val scrolling =
            (binding!!.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as BlockAppBarScrolling
        viewModel.getTimePeriods(forceLoading)
            .observe(viewLifecycleOwner, { result ->
                when (result.status) {
                    // Until the periods arrive, the header and list show loading placeholders and
                    // the real tabs are replaced by a shimmer.
                    Status.LOADING -> {
                        LoadingState.LOADING.updateHeaderLoadingState(
                            binding!!.shimmerTotalAmount,
                            binding!!.tvTotalAmount,
                            binding!!.tblTimePeriod
                        )

                        scrolling.setScrollingEnabled(true)
                        binding!!.appBar.setExpanded(true,true)
                        spendingListController.setItems(
                            listOf(
                                  ShimmerPlaceholder(
                                    itemCount = 4,
                                    accessibilityContentDescription = getString(R.string.description_shimmer_loading)
                                )
                            )
                        )

                        // Passing an empty list rebuilds the tabs with no periods before they are
                        // hidden.
                        populateTimePeriodTabs(emptyList())
                        binding!!.tblTimePeriod.visibility = View.GONE
                        binding!!.layoutTabsShimmer.shimmerTabs.visibility = View.VISIBLE
                        binding!!.layoutTabsShimmer.shimmerTabs.startShimmerAnimation()
                    }

                    Status.SUCCESS -> {
                        val data = result.data
                        // Null data on success is ignored, so the tab shimmer keeps running.
                        if (data != null) showSubCategoryList(data)
                    }

                    Status.ERROR -> {
                        val message = result.mapErrorMessage(requireContext(), true)
                        // A period failure shows the same error screen as a details failure but
                        // leaves the header loading state as it is.
                        showErrorState(scrolling, message)
                    }

                    else -> Unit
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the nullable binding; the observers above are registered with
        // viewLifecycleOwner, the lifecycle of the view being destroyed here.
        binding = null
    }

    /**
     * Collapses the app bar, turns off scrolling for both the app bar behavior and the list, hides
     * the tabs and stops any refresh spinner before showing the error message.
     */
    private fun showErrorState(scrolling: BlockAppBarScrolling, message: String) {
        binding!!.appBar.setExpanded(false,true)
        binding!!.rvSpending.isNestedScrollingEnabled = false
        binding!!.tblTimePeriod.visibility = View.GONE
        scrolling.setScrollingEnabled(false)
        binding!!.slRefresh.isRefreshing = false
        spendingListController.setItems(
            listOf(
                MessageWithIcon(
                    title = getString(R.string.label_error_screen_header),
                    message = getString(R.string.message_error_screen_body) + message,
                    iconRes = R.drawable.ic_error,
                    buttonText = null,
                )
            )
        )
    }

    /**
     * The label reflects viewModel.isScaled; the accessibility delegate is rebuilt on each call so
     * the announced label matches the new text.
     */
    private fun updateToggleLabel() {
        val btn = binding!!.tvToggle

        btn.text = when {
            viewModel.isScaled -> getString(R.string.label_toggle_scaled)
            else -> getString(R.string.label_toggle_amount)
        }

        // 16 is the click action; it is announced with the toggle's current label.
        ViewCompat.setAccessibilityDelegate(
            btn,
            CustomActionAccessibilityDelegate(mapOf(16 to btn.text.toString()))
        )
    }

    /**
     * Rebuilds the tabs for the current frame, preselects the current tab index and ties the setup
     * to lifecycleScope.
     */
    private fun populateTimePeriodTabs(periodList: List<Any>) {
        binding!!.tblTimePeriod
            .setupTimePeriodTabs(
                timeFrame = timeFrame ?: defaultsHolder.timeFrame,
                currentTab = selectedTabIndex ?: defaultsHolder.selectedTabIndex,
                coroutineScope = lifecycleScope,
                periodList = periodList
            )
    }

    /**
     * Clears both caches so the forced reload fetches fresh periods and details, and resets the
     * tab to the last one of the current frame.
     */
    private fun createRefreshListener() =
        SwipeRefreshLayout.OnRefreshListener {
            viewModel.clearDetailsCache()
            viewModel.clearTimePeriodsCache()
            selectedTabIndex = computeDefaultTabIndex()
            loadSpendingData(true)
        }

    /**
     * Only the year and month chips map to a frame; any other checked id, including none, gives
     * UNKNOWN. The tab then resets to the last period, and the tabs are rebuilt from the saved
     * periods without a new request.
     */
    private fun createChipListener() = ChipGroup.OnCheckedChangeListener { group, _ ->
        timeFrame = when (group.getCheckedChipId()) {
            ScreensR.id.chip_year -> SpendingTimeFrame.YEAR
            ScreensR.id.chip_month -> SpendingTimeFrame.MONTH
            else -> SpendingTimeFrame.UNKNOWN
        }
        selectedTabIndex = computeDefaultTabIndex()
        populateTimePeriodTabs(viewModel.periods)
    }

    /**
     * Swaps the tab shimmer for the real tabs, builds them from the periods and then stores the
     * periods in the view model, where tab selection, chips and the default index read them.
     */
    private fun showSubCategoryList(data: List<Any>) {
        binding!!.layoutTabsShimmer.shimmerTabs.visibility = View.GONE
        binding!!.tblTimePeriod.visibility = View.VISIBLE
        binding!!.layoutTabsShimmer.shimmerTabs.stopShimmerAnimation()
        populateTimePeriodTabs(data)
        viewModel.savePeriods(data)
    }

    /**
     * The binding must exist before any helper runs, and the frame and tab defaults must be filled
     * before the chips and tabs are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(defaultsHolder.title, R.color.toolbar_background)
        binding = ShimmerTabBinding.bind(view)
        // Keeps any value from before a view recreation; otherwise the argument default is used.
        timeFrame = timeFrame ?: defaultsHolder.timeFrame
        selectedTabIndex = selectedTabIndex ?: defaultsHolder.selectedTabIndex

        with(binding!!.rvSpending) {
            adapter = spendingListController.adapter
            ViewExtensions.disableChangeAnimations(this)
        }

        // Registered before any tabs are built, so any selection made while the tabs are populated
        // reaches the listener.
        binding!!.tblTimePeriod.addOnTabSelectedListener(tabSelectedListener)
        updateToggleLabel()

        // Flipping the scale mode re-renders the stored details locally instead of fetching them
        // again.
        binding!!.tvToggle.setOnClickListener { view ->
            viewModel.isScaled = !viewModel.isScaled
            updateToggleLabel()
            renderDetails(mainCategoryDetail)
        }

        // The chips are preset to the current frame before the listener is attached.
        binding!!.layoutTimeFrame.cgTimeFrame.apply {
            setupChips(timeFrame = timeFrame ?: defaultsHolder.timeFrame)
            setOnCheckedChangeListener(createChipListener())
        }

        binding!!.slRefresh.setOnRefreshListener(createRefreshListener())
        // Starts the chain: periods first, then tabs, then details when a tab is selected.
        loadSpendingData()
    }
}
