/*
 * Forwards each spending-period helper to SpendingTimeUiKt with the argument order that call
 * expects. The untyped segment lists go through segments(), which keeps only
 * SpendingTimeSegmentDto elements, so any other element is dropped and never reaches a cast.
 */
package app.spending

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
 * category screens call them by.
 */

@Suppress("UNCHECKED_CAST")
private fun List<*>.segments() = filterIsInstance<SpendingTimeSegmentDto>()

fun buildPeriodTitles(timeSegments: List<*>, timeFrame: SpendingTimeFrame, context: Context): List<String> =
    SpendingTimeUiKt.buildTabTitles(timeSegments.segments(), timeFrame, context)

/**
 * A null selectedIndex becomes 0, so with no selection the text is built for the first segment.
 * The index moves to the front of the forwarded call.
 */
fun buildSelectedPeriodText(timeFrame: SpendingTimeFrame, timeSegments: List<*>, selectedIndex: Int?): Pair<String, String> =
    SpendingTimeUiKt.buildSelectedPeriodText(selectedIndex ?: 0, timeSegments.segments(), timeFrame)

/**
 * The tab position moves from first to last, and the time frame moves to the front.
 */
fun getPeriodForTab(position: Int, timeSegments: List<*>, timeFrame: SpendingTimeFrame): Pair<String, String> =
    SpendingTimeUiKt.findPeriodForTab(timeFrame, timeSegments.segments(), position)

fun ChipGroup.selectChipForFrame(timeFrame: SpendingTimeFrame) = SpendingTimeUiKt.selectChipForFrame(this, timeFrame)

fun EufemiaTextView.setTotalContentDescription(categoryName: String) =
    SpendingTimeUiKt.setTotalContentDescription(this, categoryName)

/**
 * Takes List<Any?> rather than List<*>, but the same filtering applies before the list reaches
 * setupTabs.
 */
fun setupTabs(tabLayout: TabLayout, timeFrame: SpendingTimeFrame, selectedIndex: Int, scope: LifecycleCoroutineScope, timeSegments: List<Any?>) =
    SpendingTimeUiKt.setupTabs(tabLayout, timeFrame, selectedIndex, scope, timeSegments.segments())

/**
 * The loading state passes through unchanged to drive the refresh indicator and the app bar.
 */
fun updateRefreshOnAppBar(loadingState: LoadingState, swipeRefreshLayout: SwipeRefreshLayout, appBar: AppBarLayout) =
    SpendingTimeUiKt.updateRefreshOnAppBar(loadingState, swipeRefreshLayout, appBar)

/**
 * The same loading state drives the shimmer, the total text and the tab layout together.
 */
fun updateTotalAmountLoading(loadingState: LoadingState, shimmer: ShimmerLayout, total: TextView, tabLayout: TabLayout) =
    SpendingTimeUiKt.updateTotalAmountLoading(loadingState, shimmer, total, tabLayout)
