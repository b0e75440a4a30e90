package no.mivarex.minbank.features.payments

import android.widget.ImageButton
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout
import no.mivarex.eufemia.library.widget.EufemiaTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.binding.ActionButtonsBinding
import ui.binding.AppBarBinding2
import ui.binding.CoordinatorBinding

/*
 * The names PaymentsFragment gives the views of its layout's bindings (payments_fragment:
 * CoordinatorBinding with its header AppBarBinding2 and its footer ActionButtonsBinding).
 */

/** The list of pending payments and invoices. */
internal val CoordinatorBinding.rvPendingPayments: EpoxyRecyclerView get() = recyclerView
internal val CoordinatorBinding.swipeRefresh: SwipeRefreshLayout get() = refreshLayout
internal val CoordinatorBinding.toolbarContainer: AppBarBinding2 get() = headerBinding
internal val CoordinatorBinding.fabMenu: ActionButtonsBinding get() = bodyBinding

/** The header's two shortcut buttons, its app bar and its two title views. */
internal val AppBarBinding2.firstShortcut: ImageButton get() = backButton
internal val AppBarBinding2.secondShortcut: ImageButton get() = shareButton
internal val AppBarBinding2.appbar: EufemiaAppBarLayout get() = appBar
internal val AppBarBinding2.tvToolBar: EufemiaTextView get() = subtitleText
internal val AppBarBinding2.tvTitle: EufemiaTextView get() = titleText

/** The footer's menu button and its first two action buttons. */
internal val ActionButtonsBinding.mainFab: ExtendedFloatingActionButton get() = extendedFab
internal val ActionButtonsBinding.subFab1: FloatingActionButton get() = fabFirst
internal val ActionButtonsBinding.subFab2: FloatingActionButton get() = fabSecond
