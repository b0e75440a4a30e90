/*
 * Runs the spending overview screen: it binds a collapsing app bar layout, fills an Epoxy list
 * through spendingListController, and lets the user pick a month or year frame by chip and a
 * period by tab. onViewCreated starts loadSpendings, whose time segments are cached on the
 * nav-graph-scoped overviewViewModel; showSpendingList then builds the tabs, and selecting a tab
 * sets timePeriodParams and calls requestTransactions and loadTimePeriod. View state, navigation
 * events, tag state, budget state and a saved-state refresh flag are observed on the view
 * lifecycle and lead back into loadTimePeriod or into navigation. timeFrame, timePeriodParams and
 * the view model's selectedTabPosition and timeSegments are shared by all these paths, so
 * navigation arguments carry whatever the last tab selection or reload left there.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import no.mivarex.minbank.R as CommonR
import ui.binding.CollapsingAppBarBinding
import app.util.formatErrorFromModel
import app.ui.CustomActionAccessibilityDelegate
import app.ui.disableAnimatorsIfAccessible
import app.ui.NavigationHelper.navigateIfCurrent
import app.ui.setTabTypeface
import no.mivarex.minbank.R as FeatureR
import app.constants.FontResources
import javax.inject.Inject
import kotlinx.coroutines.launch
import log.Logger
import app.card.epoxy.MessageWithIcon
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MainActivity
import no.mivarex.minbank.common.epoxy.controller.SpendingListController
import no.mivarex.minbank.common.util.NavigationUtils
import no.mivarex.minbank.common.view.widgets.SnowFallView
import no.mivarex.minbank.core.epoxy.controller.AccountSelectListController
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.features.spending.BlockAppBarScrolling
import no.mivarex.minbank.features.spending.transactions.SpendingTransactionsViewModel
import no.mivarex.minbank.models.aws.SpendingTimeFrame
import no.mivarex.minbank.models.aws.SpendingTransactionDataRequest
import no.mivarex.minbank.models.dto.SpendingTimeSegmentDto
import app.spending.SpendingTimeUiKt.buildSelectedPeriodText
import app.spending.SpendingTimeUiKt.buildTabTitles
import app.spending.SpendingTimeUiKt.findPeriodForTab
import app.spending.SpendingTimeUiKt.selectChipForFrame
import app.spending.SpendingTimeUiKt.setupTabs
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import extensions.getSavedStateLiveData
import loginscreen.setupCollapsingTitle
import strings.StringLookup

/**
 * The layout id passed to the base class is the one whose root CollapsingAppBarBinding.bind
 * expects in onViewCreated.
 */
class SpendingOverviewFragment : SpendingOverviewHiltBase(FeatureR.layout.fragment_spending_overview) {

    /**
     * Renders every state of the list: loading placeholders, loaded items, and the single error
     * message built in showError.
     */
    @Inject
    lateinit var spendingListController: SpendingListController

    @Inject
    lateinit var accountSelectListController: AccountSelectListController

    /**
     * Only used here to store the flag that limits the onboarding screen to a single automatic
     * opening.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Non-null only between onViewCreated and onDestroyView; requireBinding throws a
     * NullPointerException if it is read outside that window.
     */
    private var binding: CollapsingAppBarBinding? = null
    /**
     * Kept so updateRefreshState can remove the previous listener before it adds a new one, which
     * leaves at most one registered on the app bar.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    private val requireBinding get() = binding!!
    /**
     * Scoped to the main navigation graph, so its timeSegments and selectedTabPosition outlive
     * this fragment's view while that graph stays on the back stack, and detail screens opened
     * from here return to the same selection.
     */
    private val overviewViewModel: SpendingOverviewViewModel by navGraphViewModels(CommonR.id.main_graph) {
        defaultViewModelProviderFactory
    }
    /**
     * Scoped to this fragment alone; it supplies the transaction meta that observeTransactionMeta
     * forwards to the overview view model.
     */
    private val transactionsViewModel: SpendingTransactionsViewModel by viewModels(ownerProducer = { this })
    /**
     * Starts at MONTH and changes only in the chip listener; tab building, period lookup, requests
     * and navigation arguments all read it.
     */
    private var timeFrame = SpendingTimeFrame.MONTH
    /**
     * Holds the start and end strings of the current period; it stays empty until a tab is
     * selected or loadTimePeriod runs, and is handed to the category detail screens.
     */
    private var timePeriodParams = arrayOf<String>()

    /**
     * Tracks which Epoxy items are visible; with the threshold set below, an item counts as partly
     * seen once 25 percent of it is on screen.
     */
    private val pagingHelper = EpoxyVisibilityTracker()

    /**
     * Listens under the request key returned by StringLookup.a; a result is only forwarded when it
     * carries a non-null budget id string, and a result without one is ignored.
     */
    private fun registerBudgetCreatedListener() {
        setFragmentResultListener(StringLookup.a(2337)) { _, bundle ->
            val budgetId = bundle.getString("BUDGET_CREATED_BUNDLE_KEY")
            budgetId?.let { overviewViewModel.onBudgetCreated(it) }
        }
    }

    /**
     * Any result under this key triggers onBudgetDeleted; the bundle content is not read.
     */
    private fun registerBudgetDeletedListener() {
        setFragmentResultListener("BUDGET_DELETED") { _, _ ->
            overviewViewModel.onBudgetDeleted()
        }
    }

    /**
     * Drops the references to view objects so neither the binding nor the offset listener keeps
     * the destroyed view alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        offsetListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set first, because every helper called below reads requireBinding.
        binding = CollapsingAppBarBinding.bind(view)

        with(requireBinding) {
            rvSpendingOverviewList.setController(spendingListController)
            rvSpendingOverviewList.disableAnimatorsIfAccessible()

            with(pagingHelper) {
                partialImpressionThresholdPercentage = 25
                attach(rvSpendingOverviewList)
            }

            filterButton.setOnClickListener { openSpendingOnboarding() }

            // The binding's chipGroup is nullable, so the layout must contain it or this throws;
            // the initial chip is selected before the listener is attached, so that first
            // selection does not run the listener.
            requireBinding.headerInclude.chipGroup!!.apply {
                selectChipForFrame(this, timeFrame)
                setOnCheckedChangeListener(createChipListener())
            }

            tblTimePeriod.addOnTabSelectedListener(createTabListener())

            getString(CommonR.string.spending_overview_title).let {
                setToolbarTitle(it)
            }

            showHeaderText()

            // On the first run this can navigate to the filter screen before the spending data
            // load below has started.
            showOnboardingOnce()

            loadSpendings()

            observeRefreshSignal()
            observeScrollState()
            observeCategories()
            observeTransactionMeta()
            observeReloadEvents()
            observeNavigationEvents()
            registerBudgetCreatedListener()
            registerBudgetDeletedListener()

            // Runs last, after every observer and fragment result listener is registered.
            overviewViewModel.initialize()
        }
    }

    /**
     * Each call asks the view model for a LiveData of time segments, with forceRefresh set only by
     * pull-to-refresh, and reacts to its status: LOADING resets tabs and shows the shimmer, ERROR
     * goes to showError, and SUCCESS or PARTIAL_SUCCESS pass non-null data to showSpendingList.
     */
    private fun loadSpendings(forceRefresh: Boolean = false) {
        with(requireBinding) {
            // The cast requires the app bar's behavior to be BlockAppBarScrolling; any other
            // behavior raises ClassCastException.
            val toolbarBehaviour =
                (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as BlockAppBarScrolling
            val spendingsResponse = overviewViewModel.getSpendingTimeSegments(forceRefresh)
            spendingsResponse.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.LOADING -> {
                        toolbarBehaviour.setScrollingEnabled(true)
                        appBarLayout.setExpanded(
                            true,
                            true
                        )
                        // Rebuilding the tabs from an empty segment list at position 0 clears the
                        // previous period tabs while data loads.
                        setupTabs(tblTimePeriod, timeFrame, 0, lifecycleScope, emptyList())
                        filterButton.visibility = View.GONE
                        tblTimePeriod.visibility = View.GONE
                        shimmerInclude.shimmerLayout.visibility = View.VISIBLE
                        shimmerInclude.shimmerLayout.startShimmerAnimation()
                        // Only CarouselDefaults items are passed on; loading items of any other
                        // type are dropped.
                        spendingListController.setItems(overviewViewModel.loadingItems.filterIsInstance<CarouselDefaults>())
                    }

                    Status.ERROR -> {
                        showError(
                            it.formatErrorFromModel(
                                requireContext(),
                                true
                            ),
                            toolbarBehaviour
                        )
                    }

                    Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                        it.data?.let(::showSpendingList)
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * onTransactionMetaLoaded is called for every emission, loading and error included, while the
     * meta itself is stored only on SUCCESS.
     */
    private fun observeTransactionMeta() {
        val transactionsMetaResponse = transactionsViewModel.transactionMeta
        transactionsMetaResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    overviewViewModel.updateTransactionMeta(it.data)
                    overviewViewModel.onTransactionMetaLoaded()
                }
                else -> overviewViewModel.onTransactionMetaLoaded()
            }
        }
    }

    /**
     * Collects the view state only while the view is resumed; collection stops when the screen
     * pauses and starts again on resume. Loading and Success expand the app bar and allow it to
     * scroll, Success also ends the refresh spinner and re-arms pull-to-refresh, and Error
     * collapses and locks the app bar.
     */
    private fun observeScrollState() {
        val toolbarBehaviour =
            (requireBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as BlockAppBarScrolling
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                overviewViewModel.getViewState().collect { state ->
                    when (state) {
                        is SpendingOverviewViewModel.ViewState.Loading -> with(requireBinding) {
                            toolbarBehaviour.setScrollingEnabled(true)
                            appBarLayout.setExpanded(
                                true,
                                true
                            )
                            spendingListController.setItems(state.items.filterIsInstance<CarouselDefaults>())
                        }

                        is SpendingOverviewViewModel.ViewState.Success -> with(requireBinding) {
                            toolbarBehaviour.setScrollingEnabled(true)
                            appBarLayout.setExpanded(
                                true,
                                true
                            )
                            swipeRefreshLayout.isRefreshing = false
                            spendingListController.setItems(state.items.filterIsInstance<CarouselDefaults>())
                            // IDLE re-registers the offset listener, so pull-to-refresh works
                            // again only while the app bar is fully expanded.
                            updateRefreshState(LoadingState.IDLE)
                        }

                        is SpendingOverviewViewModel.ViewState.Error -> with(requireBinding) {
                            appBarLayout.setExpanded(
                                false,
                                true
                            )
                            // Turning off nested scrolling together with the behavior's scrolling
                            // keeps the collapsed app bar from being dragged open over the error
                            // content.
                            rvSpendingOverviewList.isNestedScrollingEnabled = false
                            toolbarBehaviour.setScrollingEnabled(false)
                            swipeRefreshLayout.isRefreshing = false
                            tblTimePeriod.visibility = View.GONE
                            shimmerInclude.shimmerLayout.visibility = View.GONE
                            shimmerInclude.shimmerLayout.stopShimmerAnimation()
                            spendingListController.setItems(state.items.filterIsInstance<CarouselDefaults>())
                        }
                    }
                }
            }
        }
    }

    /**
     * Only TagLoaded causes a reload; loadTimePeriod is called without dates, so the period comes
     * from the stored tab position.
     */
    private fun observeReloadEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                overviewViewModel.tagOverviewState.collect { state ->
                    if (state != SpendingOverviewViewModel.TagOverviewState.TagIdle) {
                        when (state) {
                            is SpendingOverviewViewModel.TagOverviewState.TagLoaded -> loadTimePeriod()
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the view model's navigation events once the fragment is started. The category detail
     * routes read selectedTabPosition with !!, so they throw if no tab position has been stored
     * yet.
     */
    private fun observeCategories() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            overviewViewModel.navigationEvents.collect {
                when (it) {
                    is SpendingOverviewViewModel.NavigationEvent.NavigateToSpendingOverview -> findNavController().navigate(
                        SpendingOverviewFragmentDirections.actionToSpendingHelp()
                    )

                    is SpendingOverviewViewModel.NavigationEvent.NavigateToBubbleDetails -> {
                        openCategoryTransactions(it)
                    }

                    is SpendingOverviewViewModel.NavigationEvent.NavigateToHabitSpending -> {
                        // The three habit events build identical arguments: code, frame, tab
                        // position, main code, title and the current period strings.
                        findNavController().navigate(
                            SpendingOverviewFragmentDirections.actionToSpendingMainCategoryDetail(
                                it.code,
                                timeFrame,
                                overviewViewModel.selectedTabPosition!!,
                                it.mainCode,
                                it.title,
                                timePeriodParams
                            )
                        )
                    }

                    is SpendingOverviewViewModel.NavigationEvent.NavigateToHabitFixed -> {
                        findNavController().navigate(
                            SpendingOverviewFragmentDirections.actionToSpendingMainCategoryDetail(
                                it.code,
                                timeFrame,
                                overviewViewModel.selectedTabPosition!!,
                                it.mainCode,
                                it.title,
                                timePeriodParams
                            )
                        )
                    }

                    is SpendingOverviewViewModel.NavigationEvent.NavigateToHabitSavings -> {
                        findNavController().navigate(
                            SpendingOverviewFragmentDirections.actionToSpendingMainCategoryDetail(
                                it.code,
                                timeFrame,
                                overviewViewModel.selectedTabPosition!!,
                                it.mainCode,
                                it.title,
                                timePeriodParams
                            )
                        )
                    }

                    is SpendingOverviewViewModel.NavigationEvent.NavigateToBudgetHelp -> {
                        findNavController().navigate(
                            SpendingOverviewFragmentDirections.actionToSpendingCategories()
                        )
                    }

                    is SpendingOverviewViewModel.NavigationEvent.NavigateToBudgetOverview -> {
                        findNavController().navigate(
                            SpendingOverviewFragmentDirections.actionToBudgetList()
                        )
                    }

                    // This event and the two that follow compare by equality rather than by type,
                    // so they are matched as single instances.
                    SpendingOverviewViewModel.NavigationEvent.NavigateToHabitsList -> findNavController().navigate(
                        SpendingOverviewFragmentDirections.actionToSpendingPeriodSelector()
                    )

                    is SpendingOverviewViewModel.NavigationEvent.NavigateToBudgetDetails -> {
                        findNavController().navigate(
                            SpendingOverviewFragmentDirections.actionToBudgetDetails(it.budget)
                        )
                    }

                    SpendingOverviewViewModel.NavigationEvent.NavigateToUncategorised -> findNavController().navigate(CommonR.id.actionToUncategorised)
                    SpendingOverviewViewModel.NavigationEvent.NavigateToTagOverview -> findNavController().navigate(CommonR.id.actionToTagOverview)
                    SpendingOverviewViewModel.NavigationEvent.NavigateToAddBudget -> findNavController().navigate(CommonR.id.actionToAddBudget)

                    // This event shows the confetti effect instead of changing the destination.
                    SpendingOverviewViewModel.NavigationEvent.NavigateBack -> {
                        showConfetti()
                    }

                    is SpendingOverviewViewModel.NavigationEvent.ShowSnackBar -> {
                        // The popup from the event is shown over this fragment with a default
                        // DialogConfig.
                        PopUpPresenter.showInFragment(
                            this@SpendingOverviewFragment, it.popup, DialogConfig()
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Reads a Boolean from the saved state under the refresh key; if no LiveData is returned
     * nothing is observed, and a false value is ignored. A true value tells the view model and
     * reloads the current period.
     */
    private fun observeRefreshSignal() {
        val signal = getSavedStateLiveData<Boolean>("key_spending_overview_refresh")
        signal?.observe(viewLifecycleOwner) { shouldRefresh ->
            if (!shouldRefresh) return@observe
            overviewViewModel.onRefreshSignal()
            loadTimePeriod()
        }
    }

    /**
     * Observes the budget state rather than navigation events: only Loaded reloads the current
     * period, and every other state does nothing.
     */
    private fun observeNavigationEvents() {
        val budgetAlert = overviewViewModel.budgetState
        budgetAlert.observe(viewLifecycleOwner) {
            when (it) {
                SpendingOverviewViewModel.BudgetState.Empty -> {

                }
                is SpendingOverviewViewModel.BudgetState.Loaded -> loadTimePeriod()
                else -> Unit
            }
        }
    }

    /**
     * Builds the detail arguments from the tapped bubble and the current frame, tab and period;
     * selectedTabPosition!! throws if it was never set.
     */
    private fun openCategoryTransactions(event: SpendingOverviewViewModel.NavigationEvent.NavigateToBubbleDetails) {
        // Bubble position followed by the chart size, used to animate the transition
        val bubbleBounds = intArrayOf(
            event.position.x.toInt(),
            event.position.y.toInt(),
            requireBinding.bubbleChart.width,
            requireBinding.bubbleChart.height
        )
        val directions = SpendingOverviewFragmentDirections.actionToSpendingMetaCategoryDetail(
            bubbleBounds,
            event.code,
            event.title,
            timeFrame,
            overviewViewModel.selectedTabPosition!!,
            timePeriodParams
        )
        // Navigation goes through navigateSafely with this fragment's destination id passed in.
        NavigationUtils.instance.navigateSafely(
            findNavController(),
            directions,
            FeatureR.id.spendingOverviewFragment
        )
    }

    /**
     * Sets an accessibility delegate on the filter button so that its click action is announced
     * with the spending_filter_action label.
     */
    private fun showHeaderText() {
        val infoText = getString(CommonR.string.spending_filter_description)
        val buttonToc = getString(CommonR.string.spending_filter_action)

        ViewCompat.setAccessibilityDelegate(
            requireBinding.filterButton, CustomActionAccessibilityDelegate(
                mapOf(
                    AccessibilityNodeInfoCompat.ACTION_CLICK to buttonToc
                )
            )
        )
    }

    /**
     * Puts the same title into the large header and the collapsed toolbar title;
     * setupCollapsingTitle ties the toolbar title to the app bar.
     */
    private fun setToolbarTitle(title: String) {
        requireBinding.run {
            appBarLayout.setupCollapsingTitle(tvSpendingOverviewToolbarTitle)
            tvSpendingOverviewTitle.text = title
            tvSpendingOverviewToolbarTitle.text = title
        }
    }

    /**
     * The flag defaults to true, so the screen opens by itself only when the flag has never been
     * written; it is set to false before navigating, and apply saves it in the background.
     */
    private fun showOnboardingOnce() {
        val showOnboard = sharedPreferences
            .getBoolean(PREFERENCE_KEY_SPENDING_ON_BOARDING, true)
        if (showOnboard) {
            sharedPreferences
                .edit()
                .putBoolean(PREFERENCE_KEY_SPENDING_ON_BOARDING, false)
                .apply()
            openSpendingOnboarding(showOnboard)
        }
    }

    /**
     * The filter button passes false and the first-run path passes true; navigateIfCurrent
     * receives this fragment's destination id along with the directions.
     */
    private fun openSpendingOnboarding(showOnboarding: Boolean = false) {
        navigateIfCurrent(
            findNavController(),
            SpendingOverviewFragmentDirections.actionToSpendingAccountsFilter(timeFrame, showOnboarding),
            FeatureR.id.spendingOverviewFragment
        )
    }

    /**
     * Removes any previous offset listener each time. IDLE enables pull-to-refresh only at
     * vertical offset 0, so with the bar partly collapsed at offset -120 it is disabled; FAILED
     * always enables it, and every other state disables it. The refresh callback is set again on
     * each call.
     */
    private fun updateRefreshState(state: LoadingState) {
        with(requireBinding) {
            offsetListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
            offsetListener = null
            when (state) {
                LoadingState.IDLE -> appBarLayout.addOnOffsetChangedListener(
                    AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                        swipeRefreshLayout.isEnabled = verticalOffset == 0
                    }.also { offsetListener = it }
                )
                LoadingState.FAILED -> swipeRefreshLayout.isEnabled = true
                else -> swipeRefreshLayout.isEnabled = false
            }
            swipeRefreshLayout.setOnRefreshListener(::onRefresh)
        }
    }

    /**
     * Shows the money confetti theme only when the host activity is a MainActivity; any other host
     * or a detached fragment does nothing.
     */
    private fun showConfetti() {
        activity?.let {
            if (it is MainActivity) {
                it.showSnowFall(SnowFallView.ConfettiTheme.MONEY, 3000)
            }
        }
    }

    /**
     * Moves the selection to the last tab before reloading: if the cached segments give 12 tab
     * titles, selectedTabPosition becomes 11. It then tells the view model and reloads with
     * forceRefresh set.
     */
    private fun onRefresh() {
        overviewViewModel.selectedTabPosition =
            buildTabTitles(
                overviewViewModel.timeSegments, timeFrame, requireContext()
            ).size.minus(1)
        overviewViewModel.onPullToRefresh()
        loadSpendings(true)
    }

    /**
     * Collapses and locks the app bar, hides the tabs and shimmer, and shows one message whose
     * body is the error string followed by the formatted error text.
     */
    private fun showError(text: String, toolbarBehaviour: BlockAppBarScrolling) {
        with(requireBinding) {
            appBarLayout.setExpanded(
                false,
                true
            )
            rvSpendingOverviewList.isNestedScrollingEnabled = false
            toolbarBehaviour.setScrollingEnabled(false)
            swipeRefreshLayout.isRefreshing = false
            tblTimePeriod.visibility = View.GONE
            shimmerInclude.shimmerLayout.visibility = View.GONE
            shimmerInclude.shimmerLayout.stopShimmerAnimation()
            spendingListController.setItems(
                listOf(
                    MessageWithIcon(
                        getString(CommonR.string.spending_error_title),
                        getString(CommonR.string.spending_error_message) + text,
                        CommonR.drawable.ic_spending_error,
                        null
                    )
                )
            )
            // FAILED keeps pull-to-refresh enabled even while the bar is collapsed, so the user
            // can retry from the error state.
            updateRefreshState(LoadingState.FAILED)
        }
    }

    /**
     * Maps the checked chip to a frame, with any other id (including no checked chip) mapped to
     * UNKNOWN. It then moves the selection to the last tab of that frame, so a YEAR frame with 3
     * titles gives position 2, and rebuilds the tabs from the cached segments.
     */
    private fun createChipListener(): ChipGroup.OnCheckedChangeListener {
        return ChipGroup.OnCheckedChangeListener { chipGroup, _ ->
            val checkedId = chipGroup.checkedChipId
            timeFrame = when (checkedId) {
                FeatureR.id.chip_month -> SpendingTimeFrame.MONTH
                FeatureR.id.chip_year -> SpendingTimeFrame.YEAR
                else -> SpendingTimeFrame.UNKNOWN
            }

            val topOffset =
                buildTabTitles(overviewViewModel.timeSegments, timeFrame, requireContext()).size.minus(
                    1
                )

            overviewViewModel.selectedTabPosition = topOffset

            setupTabs(
                requireBinding.tblTimePeriod,
                timeFrame,
                overviewViewModel.selectedTabPosition ?: topOffset,
                lifecycleScope,
                overviewViewModel.timeSegments
            )
        }
    }

    /**
     * On selection, finds the start and end of the tapped period and stores them in
     * timePeriodParams and the view model together with the tab's position, title, start and type.
     * It then requests transactions and the overview for that same period.
     */
    private fun createTabListener(): TabLayout.OnTabSelectedListener {
        return object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                tab.setTabTypeface(FontResources.SELECTED)

                // Every branch calls findPeriodForTab with the same arguments.
                val tabPeriod = when (timeFrame) {
                    SpendingTimeFrame.YEAR -> findPeriodForTab(
                        timeFrame,
                        overviewViewModel.timeSegments,
                        tab.position
                    )

                    SpendingTimeFrame.MONTH -> findPeriodForTab(
                        timeFrame,
                        overviewViewModel.timeSegments,
                        tab.position
                    )

                    else -> {
                        findPeriodForTab(timeFrame, overviewViewModel.timeSegments, tab.position)
                    }
                }

                timePeriodParams = arrayOf(tabPeriod.first, tabPeriod.second)

                overviewViewModel.selectedTabPosition = tab.position
                overviewViewModel.updateSelectedTabTitle(tab.text.toString())

                overviewViewModel.updateSelectedPeriodStart(tabPeriod.first)
                // The period type comes from the first segment matching the current frame, indexed
                // by the tab position; an index outside that list throws, and each period there
                // must be a SpendingTimePeriodDto or the cast fails.
                overviewViewModel.updateSelectedPeriodType(
                    overviewViewModel.timeSegments
                        .firstOrNull { it.timeFrame == timeFrame }
                        ?.timePeriods?.get(tab.position)
                        ?.let { it as no.mivarex.minbank.models.dto.SpendingTimePeriodDto }?.type
                )

                requestTransactions(tabPeriod.first, tabPeriod.second)

                loadTimePeriod(tabPeriod.first, tabPeriod.second)

                Logger.log("Time Period : $tabPeriod")
            }

            /**
             * Reselecting only restores the selected typeface and does not load the period again.
             */
            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.setTabTypeface(FontResources.SELECTED)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setTabTypeface(FontResources.UNSELECTED)
            }
        }
    }

    /**
     * Can be called from outside this class. If either date is missing, both are taken from the
     * tab at selectedTabPosition, or 0 when that is null. The first argument to fetchOverview is
     * the Pair's own text form, for example (start, end).
     */
    fun loadTimePeriod(fromDate: String? = null, toDate: String? = null) {
        val datesToLoad = if (fromDate == null || toDate == null) {
            buildSelectedPeriodText(
                overviewViewModel.selectedTabPosition ?: 0,
                overviewViewModel.timeSegments,
                timeFrame
            )
        } else {
            Pair(fromDate, toDate)
        }

        timePeriodParams = arrayOf(datesToLoad.first, datesToLoad.second)

        overviewViewModel.fetchOverview(
            datesToLoad.toString(),
            datesToLoad.first,
            datesToLoad.second
        )
    }

    /**
     * Uses the same date fallback as loadTimePeriod, then asks the transactions view model for the
     * uncategorized transactions of that period in the current frame, marked with the SPENDINGS
     * screen type.
     */
    private fun requestTransactions(
        fromDate: String?, toDate: String?
    ) {
        val datesToLoad = if (fromDate == null || toDate == null) {
            buildSelectedPeriodText(
                overviewViewModel.selectedTabPosition ?: 0,
                overviewViewModel.timeSegments,
                timeFrame
            )
        } else {
            Pair(fromDate, toDate)
        }

        transactionsViewModel.fetchTransactions(
            SpendingTransactionDataRequest(
                null,
                null,
                null,
                datesToLoad.first,
                datesToLoad.second,
                20,
                "UNCATEGORIZED",
                null,
                null,
                timeFrame,
                screenType = "SPENDINGS"
            )
        )
    }

    /**
     * The segments are stored before the tabs are built, because the tab listener looks them up
     * while the tabs are set up. A position already stored, for example after returning from a
     * detail screen, is kept; otherwise the last tab is used, so 6 titles give position 5.
     */
    private fun showSpendingList(transactions: List<SpendingTimeSegmentDto>) {
        val topTab = buildTabTitles(transactions, timeFrame, requireContext()).size.minus(1)

        overviewViewModel.timeSegments = transactions

        overviewViewModel.selectedTabPosition = overviewViewModel.selectedTabPosition ?: topTab

        with(requireBinding) {
            tblTimePeriod.visibility = View.VISIBLE
            shimmerInclude.shimmerLayout.visibility = View.GONE
            shimmerInclude.shimmerLayout.stopShimmerAnimation()
            setupTabs(
                tblTimePeriod,
                timeFrame,
                overviewViewModel.selectedTabPosition ?: topTab,
                lifecycleScope,
                transactions
            )
            filterButton.visibility = View.VISIBLE
            // IDLE re-enables pull-to-refresh for the loaded list, again only while the app bar is
            // fully expanded.
            updateRefreshState(LoadingState.IDLE)
        }
    }

    companion object {
        /**
         * The preference key that records whether the onboarding screen still needs to open
         * automatically.
         */
        private const val PREFERENCE_KEY_SPENDING_ON_BOARDING = "preference_key_spending_on_boarding"
    }
}
