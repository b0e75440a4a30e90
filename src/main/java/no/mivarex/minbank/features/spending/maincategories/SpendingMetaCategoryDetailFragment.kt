/*
 * Shows one meta category's spending for one period at a time. loadData first observes the view
 * model's period list, and on success showItems turns it into tabs and stores it in
 * viewModel.items. Selecting a tab maps its position to start and end dates, and updateTitles then
 * observes that period's details to fill the list and the total. The chip group switches the time
 * frame and rebuilds the tabs, and swipe-to-refresh reloads the periods with forced loading.
 * timeFrame and selectedTabIndex are fragment fields that fall back to the navigation arguments
 * while null, and binding is set only between onViewCreated and onDestroyView.
 */
package no.mivarex.minbank.features.spending.maincategories

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.R
import no.mivarex.minbank.common.epoxy.controller.SpendingListController
import no.mivarex.minbank.common.util.MoneyFormatting
import no.mivarex.minbank.common.view.util.RevealAnimationParams
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.features.spending.BlockAppBarScrolling
import no.mivarex.minbank.models.aws.SpendingTimeFrame
import no.mivarex.minbank.models.dto.MainCategoryDto
import no.mivarex.minbank.models.dto.SpendingMetaCategoryDetailsDto
import ui.binding.ShimmerTabBinding
import app.constants.FontResources
import app.design.ToolbarNavigationIcon
import app.flow.screens.setupToolbar
import app.spending3.SpendingMetaCategoryDetailFragmentArgs
import app.spending.buildPeriodTitles
import app.spending.buildSelectedPeriodText
import app.spending.getPeriodForTab
import app.spending.selectChipForFrame
import app.spending.setTotalContentDescription
import app.spending.setupTabs
import app.spending.updateRefreshOnAppBar
import app.spending.updateTotalAmountLoading
import app.ui.RevealAnimations
import app.ui.setTabTypeface
import app.ui2.ViewExtensions
import app.util.ErrorMessages
import log.Logger
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.ShimmerPlaceholder

/**
 * Hilt injects spendingListController before the view is created, and the reveal animation runs
 * once per fragment instance.
 */
@AndroidEntryPoint
class SpendingMetaCategoryDetailFragment :
    MainCategoriesHiltBase(R.layout.spending_meta_category_detail_screen) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so each binding!! in an observer relies
     * on viewLifecycleOwner having stopped delivery once the view is gone.
     */
    private var binding: ShimmerTabBinding? = null

    /**
     * Its adapter is attached to the recycler view in onViewCreated, and each load state replaces
     * its whole item list.
     */
    @Inject
    lateinit var spendingListController: SpendingListController

    private val viewModel: SpendingMetaCategoryDetailViewModel by viewModels()
    private val args: SpendingMetaCategoryDetailFragmentArgs by navArgs()
    /**
     * Null until onViewCreated copies args.selectedTimeFrame into it. The chip listener later
     * overwrites it with YEAR, MONTH or UNKNOWN.
     */
    private var timeFrame: SpendingTimeFrame? = null
    /**
     * Set to the tapped tab position, or to the last period index after a refresh or chip change.
     * It is passed on as the time period when navigating to a main category.
     */
    private var selectedTabIndex: Int? = null

    // Animation tracking.
    private var hasRevealed = false

    // The details of the period loaded last; only these are observed.
    private var periodDetails: LiveData<*>? = null

    /**
     * Keeps the selected tab bold and the others regular, and loads data only for a new selection,
     * not a reselection.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            tab.setTabTypeface(FontResources.BOLD)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.setTabTypeface(FontResources.REGULAR)
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.setTabTypeface(FontResources.BOLD)
            // The returned pair is read as (start, end) of the tab's period, computed from the
            // loaded periods and the current frame.
            val date = getPeriodForTab(
                tab.position,
                viewModel.items,
                timeFrame ?: args.selectedTimeFrame
            )
            // Recorded before loading so a later list click navigates with the same tab index.
            this@SpendingMetaCategoryDetailFragment.selectedTabIndex = tab.position
            updateTitles(date.first, date.second)
            Logger.log("Time period : $date")
        }
    }

    /**
     * Handler for the recycle view item click.
     *
     * @return Function receiving MainCategory.
     */
    private fun createNavigationListener(): ((MainCategoryDto) -> Unit) =
        { item ->
            val selectedPeriod = buildSelectedPeriodText(
                timeFrame ?: args.selectedTimeFrame,
                viewModel.items,
                selectedTabIndex
            )
            val action = SpendingMetaCategoryDetailFragmentDirections
                .actionToMainCategoryDetail(
                    args.metaCategoryCode,
                    timeFrame ?: SpendingTimeFrame.MONTH,
                    selectedTabIndex ?: args.selectedTimePeriod,
                    item.mainCategoryCode,
                    item.mainCategoryName,
                    selectedPeriod.toList().toTypedArray()
                )
            findNavController().navigate(action)
        }

    /**
     * Loads the details for the given period.
     * A missing date falls back to the matching date from the arguments.
     * @param starDate start of the period.
     * @param endDate end of the period.
     */
    private fun updateTitles(starDate: String?, endDate: String?) {
        // Empty or null parts fall back to args.selectedDate, so that array needs at least two
        // entries. For example, ("", "2") becomes (selectedDate[0], "2").
        val date: Pair<String, String> =
            (if (starDate.isNullOrEmpty()) args.selectedDate[0] else starDate) to
                (if (endDate.isNullOrEmpty()) args.selectedDate[1] else endDate)

        // The casts assume the app bar sits in a CoordinatorLayout with a BlockAppBarScrolling
        // behavior; any other setup throws ClassCastException here.
        val appBarLayoutParams = binding!!.appBar.layoutParams
        val behavior: BlockAppBarScrolling =
            (appBarLayoutParams as CoordinatorLayout.LayoutParams).behavior as
                BlockAppBarScrolling

        // The first argument is the pair's text form, "(start, end)", and the last two are its
        // parts. Each tab selection observes its period's details in place of the last ones.
        periodDetails?.removeObservers(viewLifecycleOwner)
        viewModel.getDetailsForPeriod(
            date.toString(),
            args.metaCategoryCode,
            date.first, date.second
        )
            .also { periodDetails = it }
            .observe(
                viewLifecycleOwner
            ) { resource ->
                when (resource.status) {
                    // A failed period load replaces the list with an error message and collapses
                    // the app bar.
                    Status.ERROR -> {
                        val errorMessage =
                            ErrorMessages.formatErrorFromModel(resource, requireContext(), true)
                        showErrorState(behavior, errorMessage)
                    }
                    // Shows four shimmer rows while the period's details load, with the app bar
                    // expanded and scrollable.
                    Status.LOADING -> {
                        updateTotalAmountLoading(
                            LoadingState.LOADING,
                            binding!!.slTotalAmount,
                            binding!!.tvTotalAmount,
                            binding!!.tblTimePeriod
                        )
                        behavior.setScrollingEnabled(true)
                        binding!!.appBar.setExpanded(true, true)
                        val loadingText = getString(R.string.meta_cat_list_loading)
                        spendingListController.setItems(
                            listOf(ShimmerPlaceholder(itemCount = 4, accessibilityContentDescription = loadingText))
                        )
                    }
                    Status.SUCCESS -> {
                        behavior.setScrollingEnabled(true)
                        binding!!.appBar.setExpanded(true, true)
                        binding!!.slRefresh.isRefreshing = false
                        updateTotalAmountLoading(
                            LoadingState.IDLE,
                            binding!!.slTotalAmount,
                            binding!!.tvTotalAmount,
                            binding!!.tblTimePeriod
                        )
                        // If data is null, null is passed to the controller rather than an empty
                        // list.
                        spendingListController.setItems(
                            resource.data?.let { data ->
                                viewModel.buildListItems(data, createNavigationListener())
                            }
                        )
                        // The total is formatted in the device's default locale and is left
                        // unchanged when data is null.
                        resource.data?.let { data ->
                            binding!!.tvTotalAmount.text =
                                MoneyFormatting.formatMoney(data.metaCategoryAmount, java.util.Locale.getDefault(), false)
                        }
                        binding!!.tvTotalAmount
                            .setTotalContentDescription(args.metaCategoryName)
                        updateRefreshOnAppBar(
                            LoadingState.IDLE,
                            binding!!.slRefresh,
                            binding!!.appBar
                        )
                    }
                    else -> Unit
                }
            }
    }

    /**
     * Entry point method for data loading, loads the time periods through the view model
     * and shows the tabs once they arrive.
     */
    private fun loadData(shouldForceLoading: Boolean) {
        // Same cast as in updateTitles, needed so the error state can lock app bar scrolling.
        val appBarLayoutParams = binding!!.appBar.layoutParams
        val behavior: BlockAppBarScrolling =
            (appBarLayoutParams as CoordinatorLayout.LayoutParams).behavior as BlockAppBarScrolling
        // Passing true forces a reload, as swipe-to-refresh does, while the first load in
        // onViewCreated passes false.
        viewModel.loadPeriods(shouldForceLoading)
            .observe(
                viewLifecycleOwner
            ) { resource ->
                when (resource.status) {
                    Status.ERROR -> {
                        val errorMessage =
                            ErrorMessages.formatErrorFromModel(resource, requireContext(), true)
                        showErrorState(behavior, errorMessage)
                    }
                    Status.LOADING -> {
                        updateTotalAmountLoading(
                            LoadingState.LOADING,
                            binding!!.slTotalAmount,
                            binding!!.tvTotalAmount,
                            binding!!.tblTimePeriod
                        )
                        behavior.setScrollingEnabled(true)
                        binding!!.appBar.setExpanded(true, true)
                        val loadingText = getString(R.string.spending_meta_cat_detail_tab_loading)
                        spendingListController.setItems(
                            listOf(ShimmerPlaceholder(itemCount = 4, accessibilityContentDescription = loadingText))
                        )
                        // The tabs are first set up with an empty list and then hidden, so only
                        // the shimmer tabs are visible until the periods arrive.
                        setupTabs(
                            binding!!.tblTimePeriod, timeFrame ?: args.selectedTimeFrame,
                            selectedTabIndex ?: args.selectedTimePeriod,
                            lifecycleScope, emptyList()
                        )
                        binding!!.tblTimePeriod.isVisible = false
                        binding!!.tabsLoading.shimmerTabs.isVisible = true
                        binding!!.tabsLoading.shimmerTabs.startShimmerAnimation()
                    }
                    Status.SUCCESS -> {
                        // If data is null, nothing changes and the shimmer tabs keep running.
                        resource.data?.let { showItems(it) }
                    }
                    else -> Unit
                }
            }
    }

    /**
     * Shows error state.
     * @param behavior used to block app bar scrolling.
     * @param errorMessage message to be show to user.
     */
    private fun showErrorState(
        behavior: BlockAppBarScrolling,
        errorMessage: String
    ) {
        // The app bar is collapsed and both nested and app bar scrolling are turned off, so only
        // the error message shows. The loading and success branches re-enable app bar scrolling.
        binding!!.appBar.setExpanded(false, true)
        binding!!.recyclerView.isNestedScrollingEnabled = false
        binding!!.tblTimePeriod.isVisible = false
        behavior.setScrollingEnabled(false)
        binding!!.slRefresh.isRefreshing = false
        binding!!.tabsLoading.shimmerTabs.isVisible = false
        binding!!.tabsLoading.shimmerTabs.stopShimmerAnimation()
        updateTotalAmountLoading(
            LoadingState.FAILED,
            binding!!.slTotalAmount,
            binding!!.tvTotalAmount,
            binding!!.tblTimePeriod
        )
        updateRefreshOnAppBar(
            LoadingState.FAILED,
            binding!!.slRefresh,
            binding!!.appBar
        )
        // The heading is joined to errorMessage with no separator added.
        val message: String = getString(R.string.common_error_heading)
        spendingListController.setItems(
            listOf(
                MessageWithIcon(
                    getString(R.string.common_try_again_later),
                    message + errorMessage,
                    R.drawable.ic_warning_messages,
                    null
                )
            )
        )
    }

    /**
     * Shows item list and tab layout.
     * @param item data item to show in the list of tabs.
     */
    private fun showItems(item: List<Any>) {
        // The shimmer is hidden and stopped before the real tab layout is shown, reversing what
        // the loading branch did.
        binding!!.tabsLoading.shimmerTabs.isVisible = false
        binding!!.tblTimePeriod.isVisible = true
        binding!!.tabsLoading.shimmerTabs.stopShimmerAnimation()

        setupTabs(
            binding!!.tblTimePeriod, timeFrame ?: args.selectedTimeFrame,
            selectedTabIndex ?: args.selectedTimePeriod, lifecycleScope, item
        )

        // viewModel.items is the period list that the tab, navigation, chip and refresh listeners
        // all read. It is assigned after setupTabs has already received the list.
        viewModel.items = item
    }

    /**
     * On refresh listener.
     */
    private fun createRefreshListener() = SwipeRefreshLayout.OnRefreshListener {
        // Refreshes and clears the view model's cache before reloading. The tab index is computed
        // from the periods loaded before the refresh.
        viewModel.refresh()
        viewModel.clearCache()
        val data = viewModel.items
        val items = data
        val mTimeFrame = timeFrame ?: args.selectedTimeFrame
        val titles = buildPeriodTitles(items, mTimeFrame, requireContext())
        // Selects the last period title. For example, 12 titles give index 11.
        selectedTabIndex = titles.size - 1
        // Forces a reload, and the new period list rebuilds the tabs through showItems.
        loadData(true)
    }

    /**
     * Chip selector listener.
     */
    private fun createCheckedChangeListener() =
        ChipGroup.OnCheckedChangeListener { group, _ ->
            val checkedId: Int = group.checkedChipId
            // Any other checked id maps to UNKNOWN, including View.NO_ID when no chip is checked.
            timeFrame = if (checkedId == R.id.chip_spending_year) {
                SpendingTimeFrame.YEAR
            } else if (checkedId == R.id.chip_spending_month) {
                SpendingTimeFrame.MONTH
            } else {
                SpendingTimeFrame.UNKNOWN
            }
            val data = viewModel.items
            // Despite its name, items holds the time frame. The fallback never applies here
            // because timeFrame was just assigned.
            val items = timeFrame ?: args.selectedTimeFrame
            val size = buildPeriodTitles(data, items, requireContext())
            // Switching the frame always jumps to the last period of the new frame's titles.
            selectedTabIndex = size.size - 1
            setupTabs(
                binding!!.tblTimePeriod, timeFrame ?: args.selectedTimeFrame,
                selectedTabIndex ?: args.selectedTimePeriod, lifecycleScope, viewModel.items
            )
        }

    /**
     * The binding is created first because every later step and the observers in loadData read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ShimmerTabBinding.bind(view)
        view.translationZ = 100f
        // hasRevealed lives on the fragment, not the view, so the circular reveal plays on first
        // creation and not when the view is recreated, for example after returning from the main
        // category screen. animArgs needs at least four values.
        if (!hasRevealed) {
            enterTransition = null
            val animArgs = args.animArgs
            with(RevealAnimations) { view.revealOnLayout(
                RevealAnimationParams(animArgs[0], animArgs[1], animArgs[2], animArgs[3]),
                800L
            ) }
            hasRevealed = true
        }
        setupToolbar(args.metaCategoryName, ToolbarNavigationIcon.CLOSE)
        // Values from an earlier view of this fragment win over the navigation arguments.
        timeFrame = timeFrame ?: args.selectedTimeFrame
        selectedTabIndex = selectedTabIndex ?: args.selectedTimePeriod
        val list = binding!!.recyclerView
        list.adapter = spendingListController.adapter
        ViewExtensions.disableChangeAnimations(list)
        // The tab listener is attached before any tabs are built by loadData.
        binding!!.tblTimePeriod.addOnTabSelectedListener(tabSelectedListener)
        val chipGroup = binding!!.timeFrameChips.cgTimeFrame
        // The chip for the current frame is checked before the listener is attached, so this
        // initial check does not rebuild the tabs.
        chipGroup.selectChipForFrame(timeFrame ?: args.selectedTimeFrame)
        chipGroup.setOnCheckedChangeListener(createCheckedChangeListener())
        binding!!.slRefresh.setOnRefreshListener(createRefreshListener())
        // Runs last so the adapter, listeners and binding are all in place before the first result
        // arrives.
        loadData(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view while the fragment instance and its
        // fields stay alive.
        binding = null
    }
}
