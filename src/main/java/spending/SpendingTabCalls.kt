/*
 * Forwards each call to the matching SpendingTimeUiKt helper, reordering arguments where the
 * callers' order differs. Untyped period lists are narrowed to SpendingTimeSegmentDto elements
 * before they reach the helpers, so callers may pass List<*>. The sub-category names call the
 * transactions names rather than SpendingTimeUiKt directly, so changing a transactions wrapper
 * also changes its sub-category twin.
 */
package spending

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.spending.SpendingTimeUiKt
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import io.supercharge.shimmerlayout.ShimmerLayout
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.aws.SpendingTimeFrame
import no.mivarex.minbank.models.dto.SpendingTimeSegmentDto

/*
 * The period helpers of SpendingTimeUiKt under the names and argument orders that the spending
 * sub-category and transactions screens call them by (their periods are the time segments).
 */

private fun List<*>.segments() = filterIsInstance<SpendingTimeSegmentDto>()

// The transactions screen's names.
fun buildSelectedPeriodText(selectedIndex: Int, timeSegments: List<*>, timeFrame: SpendingTimeFrame): Pair<String, String> =
    SpendingTimeUiKt.buildSelectedPeriodText(selectedIndex, timeSegments.segments(), timeFrame)

/**
 * Any element that is not a SpendingTimeSegmentDto, null included, is dropped first, so for [segA,
 * null, segB] the helper sees only [segA, segB].
 */
fun buildTabTitles(timeSegments: List<*>, timeFrame: SpendingTimeFrame, context: Context): List<String> =
    SpendingTimeUiKt.buildTabTitles(timeSegments.segments(), timeFrame, context)

/**
 * The receiver becomes the helper's first argument, and the nullable index passes through
 * unchanged. The index counts positions in the filtered list, not in the list passed in.
 */
fun SpendingTimeFrame.findPeriodForTab(timeSegments: List<*>, index: Int?): Pair<String, String> =
    SpendingTimeUiKt.findPeriodForTab(this, timeSegments.segments(), index)

fun ChipGroup.selectChipForFrame(timeFrame: SpendingTimeFrame) = SpendingTimeUiKt.selectChipForFrame(this, timeFrame)

fun setTotalContentDescription(totalView: EufemiaTextView, categoryName: String) =
    SpendingTimeUiKt.setTotalContentDescription(totalView, categoryName)

/**
 * Only the segment list is filtered. The scope is handed over unchanged for the helper's own use.
 */
fun TabLayout.setupTabs(timeFrame: SpendingTimeFrame, selectedIndex: Int, scope: LifecycleCoroutineScope, timeSegments: List<*>) =
    SpendingTimeUiKt.setupTabs(this, timeFrame, selectedIndex, scope, timeSegments.segments())

fun updateRefreshOnAppBar(loadingState: LoadingState, swipeRefreshLayout: SwipeRefreshLayout, appBar: AppBarLayout) =
    SpendingTimeUiKt.updateRefreshOnAppBar(loadingState, swipeRefreshLayout, appBar)

/**
 * tabLayout may be null and is forwarded as null.
 */
fun updateTotalAmountLoading(loadingState: LoadingState, shimmer: ShimmerLayout, total: TextView, tabLayout: TabLayout?) =
    SpendingTimeUiKt.updateTotalAmountLoading(loadingState, shimmer, total, tabLayout)

// The sub-category screen's names.
fun timePeriodForTab(tabIndex: Int, periodList: List<*>, timeFrame: SpendingTimeFrame): Pair<String, String> =
    timeFrame.findPeriodForTab(periodList, tabIndex)

/**
 * Routed through buildTabTitles, so periodList gets the same filtering.
 */
fun timePeriodTabs(periodList: List<*>, timeFrame: SpendingTimeFrame, context: Context): List<String> =
    buildTabTitles(periodList, timeFrame, context)

/**
 * The receiver becomes the loadingState argument of updateTotalAmountLoading.
 */
fun LoadingState.updateHeaderLoadingState(shimmer: ShimmerLayout, total: TextView, tabLayout: TabLayout?) =
    updateTotalAmountLoading(this, shimmer, total, tabLayout)

fun updateRefreshState(loadingState: LoadingState, swipeRefreshLayout: SwipeRefreshLayout, appBar: AppBarLayout) =
    updateRefreshOnAppBar(loadingState, swipeRefreshLayout, appBar)

fun updateTotalAmountDescription(totalView: EufemiaTextView, categoryName: String) =
    setTotalContentDescription(totalView, categoryName)

/**
 * currentTab is passed as the selectedIndex of setupTabs. The argument order is the same, and only
 * the names differ.
 */
fun TabLayout.setupTimePeriodTabs(timeFrame: SpendingTimeFrame, currentTab: Int, coroutineScope: LifecycleCoroutineScope, periodList: List<*>) =
    setupTabs(timeFrame, currentTab, coroutineScope, periodList)

/**
 * Same call as selectChipForFrame, under the sub-category screen's name.
 */
fun ChipGroup.setupChips(timeFrame: SpendingTimeFrame) = selectChipForFrame(timeFrame)
