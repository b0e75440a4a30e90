/*
 * Backs a drag-to-reorder list of account rows for a balance widget. The rows are the selected
 * accounts, then one divider row, then the unselected accounts. updateAccounts rebuilds every row,
 * and onItemMove swaps rows while the user drags, so an account can cross the divider. getAccounts
 * reads back the accounts now above the divider.
 */
package app.widget2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.constants2.AttributeIdsJ
import app.swipe.DragItemAdapter
import app.swipe.DragViewHolder
import no.mivarex.minbank.models.dto.BalanceWidgetDto
import no.mivarex.minbank.models.dto.withSortOrder
import java.util.Collections

class BalanceWidgetAdapter : DragItemAdapter() {

    /**
     * Row kinds stored in items, with one DividerRow per updateAccounts call marking where the
     * selected section ends.
     */
    sealed class Row {
        data class Account(val data: BalanceWidgetDto) : Row()
        object DividerRow : Row()
    }

    private val items = mutableListOf<Row>()

    // Accounts above the divider, renumbered by their current position
    fun getAccounts(): List<BalanceWidgetDto> {
        // takeWhile stops at the divider, so rows [A, B, Divider, C] give A with sort order 0 and
        // B with 1, and C is left out; before any update the result is empty.
        return items
            .takeWhile { it is Row.Account }
            .mapIndexed { index, row ->
                row as Row.Account
                row.data.withSortOrder(index)
            }
    }

    fun updateAccounts(
        selectedAccounts: List<BalanceWidgetDto>,
        notSelectedAccounts: List<BalanceWidgetDto>,
    ) {
        // Clearing first makes each call replace the rows rather than append to them.
        items.clear()

        items.addAll(selectedAccounts
            .sortedBy { it.sortOrder }
            .map { Row.Account(it) }
        )

        // The divider is added even when both lists are empty, leaving a single row.
        items.add(Row.DividerRow)

        items.addAll(notSelectedAccounts
            .sortedBy { it.sortOrder }
            .map { Row.Account(it) }
        )

        notifyDataSetChanged()
    }

    override fun onItemMove(from: Int, to: Int): Boolean {
        // The divider is swapped like any other row, which is how accounts move between sections.
        Collections.swap(items, from, to)
        notifyItemMoved(from, to)
        return true
    }

    /**
     * Swipe-dismiss does nothing, so rows can't be removed this way.
     */
    override fun onItemDismiss(position: Int) = Unit

    override fun getItemCount() = items.size

    /**
     * These numbers are the viewType values onCreateViewHolder switches on, so the two must change
     * together.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Row.Account -> 0
            is Row.DividerRow -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DragViewHolder {
        fun inflate(resId: Int): View =
            LayoutInflater.from(parent.context).inflate(resId, parent, false)

        return when (viewType) {
            0 -> BalanceWidgetViewHolder(inflate(AttributeIdsJ.v1))
            1 -> DragViewHolder(inflate(AttributeIdsJ.t1))
            else -> error("Not supported ViewType")
        }
    }

    override fun onBindViewHolder(holder: DragViewHolder, position: Int) {
        val item = items[position]
        // Divider rows need no data; the cast relies on view type 0 always creating a
        // BalanceWidgetViewHolder.
        if (item is Row.Account) {
            (holder as BalanceWidgetViewHolder).bindBalanceWidget(item.data)
        }
    }
}
