/*
 * Backs a RecyclerView list of accounts that is split into a prioritised section and a
 * non-prioritised section, with hidden accounts after them, and lets the user drag rows between
 * the sections. Setting accounts rebuilds the rows through buildItems and partition and animates
 * the change with DiffUtil. A drag calls onItemMoved, which moves the row, sets its prioritisation
 * from the side of the section divider it lands on, keeps the empty-section placeholders in step
 * and renumbers the sort order. The private items list is the only state: row count, view types,
 * binding and the accounts getter all read it.
 */
package accountlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import accounts2.AccountsDiffCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTwoTextBinding
import java.util.Collections
import no.mivarex.minbank.features.accounts.adapter.ViewType
import no.mivarex.minbank.features.overview.sortAccounts
import no.mivarex.minbank.models.dto.AccountDto
import app.reorder.ReorderListener
import no.mivarex.minbank.R
import app.accounts.viewholders.AccountViewHolder
import app.accounts.viewholders.BaseViewHolder
import app.accounts.viewholders.ButtonViewHolder
import app.accounts.viewholders.ErrorViewHolder
import app.accounts.viewholders.HeaderViewHolder
import app.accounts.viewholders.LoadingViewHolder

class AccountListAdapter : RecyclerView.Adapter<BaseViewHolder>(), ReorderListener {


    /**
     * Returns copies of the accounts in current row order, including moves and partial-bind edits
     * already applied; placeholder, divider and info rows are skipped.
     */
    var accounts: List<AccountDto>
        get() = this.items
            .filterIsInstance<ViewTypeContainer.AccountItem>()
            .map { item -> item.account.copy() }

        set(updatedItems) {
            val newItems = buildItems(updatedItems.map { ViewTypeContainer.UnknownAccountItem(it) })
            // The diff must be computed before items is cleared, because the callback reads the
            // old rows from that same list; clearing it first would compare against an empty list.
            val diffResult = DiffUtil.calculateDiff(AccountsDiffCallback(items, newItems))
            items.clear()
            items.addAll(newItems)
            diffResult.dispatchUpdatesTo(this)
        }


    /**
     * Rows in display order. Every change to this list must be followed by a matching notify call
     * or by dispatchUpdatesTo, or RecyclerView's positions fall out of step with it.
     */
    private val items = ArrayList<ViewTypeContainer>()
    private var listener: ViewStateCallbacks? = null


    fun setListener(listener: ViewStateCallbacks?) {
        this.listener = listener
    }



    /**
     * Lays rows out in this order: the prioritised accounts or a single EmptyPrioritisedItem, the
     * section divider, the non-prioritised accounts, the hidden accounts, then the drag info box.
     * One prioritised, two non-prioritised and one hidden account give six rows, with the divider
     * at index 1 and the info box at index 5; an empty input still gives three rows.
     */
    fun buildItems(updatedItems: List<ViewTypeContainer>): List<ViewTypeContainer> {

        val itemsResult = ArrayList<ViewTypeContainer>()
        val (priorityAccounts, nonPriorityAccounts, hiddenAccounts) = partition(updatedItems)
        if (priorityAccounts.isEmpty()) {
            itemsResult.add(ViewTypeContainer.EmptyPrioritisedItem())
        } else {
            itemsResult.addAll(priorityAccounts)
        }
        itemsResult.add(ViewTypeContainer.SectionDividerItem())
        itemsResult.addAll(nonPriorityAccounts)
        itemsResult.addAll(hiddenAccounts)
        itemsResult.add(ViewTypeContainer.DragInfoBoxItem())
        return itemsResult
    }

    private fun partition(
        updatedItems: List<ViewTypeContainer>
    ): Triple<List<ViewTypeContainer>, List<ViewTypeContainer>, List<ViewTypeContainer>> {
        val priorityAccounts = ArrayList<AccountDto>()
        val nonPriorityAccounts = ArrayList<AccountDto>()
        val hiddenAccounts = ArrayList<AccountDto>()
        updatedItems.forEach { item ->
            if (item is ViewTypeContainer.UnknownAccountItem) {
                item.account?.copy()?.let {
                    // Branch order matters: visibility is checked first, so a hidden account goes
                    // to the hidden list whatever its prioritisation. An account that is not
                    // marked hidden and whose isPrioritized is null matches no branch and is
                    // dropped.
                    when {
                        it.isVisible == false -> hiddenAccounts.add(it)
                        it.isPrioritized == false -> {
                            nonPriorityAccounts.add(it)
                        }
                        it.isPrioritized == true -> priorityAccounts.add(it)
                    }
                }
            }
        }

        // Hidden accounts are ordered by AccountDtoComparator rather than sortAccounts, and they
        // become NonPrioritisedAccountItem rows, so they share the non-prioritised view type.
        return Triple(
            priorityAccounts.sortAccounts().map { ViewTypeContainer.PrioritisedAccountItem(it) }
                .toList(),
            nonPriorityAccounts.sortAccounts().map { ViewTypeContainer.NonPrioritisedAccountItem(it) }
                .toList(),
            hiddenAccounts.sortedWith(AccountDtoComparator())
                .map { ViewTypeContainer.NonPrioritisedAccountItem(it) }.toList()
        )
    }

    override fun onDragCompleted() {

    }

    override fun onItemSwiped(position: Int) {

    }

    /**
     * Called with adapter positions for each step of a drag. Rows [P1, divider, N1, H1, info] give
     * indexHiddenAccounts 3 and indexDividerInfo 4, so targets 0 to 2 are accepted and targets 3
     * or 4 are refused; returning false leaves the list unchanged.
     */
    override fun onItemMoved(from: Int, to: Int): Boolean {
        val indexDividerInfo = items.indexOfFirst { it is ViewTypeContainer.DragInfoBoxItem }
        val indexHiddenAccounts = items.indexOfFirst { (it as? ViewTypeContainer.AccountItem)?.account?.isVisible == false }

        // an item can be dropped neither on the drag info box nor among the hidden accounts
        return if (to != indexDividerInfo && (to < indexHiddenAccounts || indexHiddenAccounts == -1)) {
            // moveItem must run first, because updateShowHideState reads the moved row at index to
            // and compares it with the divider's new index.
            moveItem(from, to)
            updateShowHideState(to)
            updateSortingOrder()
            true
        } else false
    }


    /**
     * Gives each account whose isVisible is true a consecutive userSortingOrder from 0 in row
     * order, across both sections; hidden accounts and accounts with null visibility keep their
     * value. For [P1, divider, N1, H1], P1 gets 0 and N1 gets 1. No notify call is made, so bound
     * rows are not redrawn.
     */
    private fun updateSortingOrder() {
        var prioritizedCounter = 0
        items.forEach { item ->
            if (item is ViewTypeContainer.AccountItem) {
                if (item.account.isVisible == true) {
                    item.account = item.account.copy(userSortingOrder = prioritizedCounter)
                    prioritizedCounter++
                }
            }
        }
    }

    /**
     * Sets the moved account's prioritisation from the side of the divider it landed on, then
     * inserts or removes the empty-section placeholders. For example, [P1, divider, N1, info] with
     * N1 dragged to 0 becomes [N1, P1, divider, info]. The divider is then at 2, which equals size
     * minus 2, so an EmptyNonPrioritisedItem is inserted at 3. With no divider present, nothing
     * changes.
     */
    private fun updateShowHideState(to: Int) {
        val sectionDividerPosition = items.indexOfFirst { it is ViewTypeContainer.SectionDividerItem }
        if (sectionDividerPosition != -1) {
            if (to < sectionDividerPosition) {
                (items[to] as ViewTypeContainer.AccountItem).let { updatedItem ->
                    updatedItem.account = updatedItem.account.copy(isPrioritized = true)
                    // the non-prioritised section is left empty, so its empty item is added
                    if (sectionDividerPosition == items.size - 2) {
                        items.add(sectionDividerPosition + 1, ViewTypeContainer.EmptyNonPrioritisedItem())
                        notifyItemInserted(sectionDividerPosition + 1)
                    }
                }
                val nonPrioritisedAccountsPosition = items.indexOfFirst { it is ViewTypeContainer.EmptyPrioritisedItem }
                if (nonPrioritisedAccountsPosition != -1) {
                    items.removeAt(nonPrioritisedAccountsPosition)
                    notifyItemRemoved(nonPrioritisedAccountsPosition)
                }
            } else {
                (items[to] as ViewTypeContainer.AccountItem).let { updatedItem ->
                    updatedItem.account = updatedItem.account.copy(isPrioritized = false)
                    // the prioritised section is left empty, so its empty item is added
                    if (sectionDividerPosition == 0) {
                        items.add(0, ViewTypeContainer.EmptyPrioritisedItem())
                        notifyItemInserted(0)
                    }
                }
                val nonPrioritisedAccountsPosition = items.indexOfFirst { it is ViewTypeContainer.EmptyNonPrioritisedItem }
                if (nonPrioritisedAccountsPosition != -1) {
                    items.removeAt(nonPrioritisedAccountsPosition)
                    notifyItemRemoved(nonPrioritisedAccountsPosition)
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    /**
     * Only account rows and button rows receive data; the other holders keep their inflated layout
     * as it is. The listener stored at bind time is the one passed on.
     */
    private fun bindHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is AccountViewHolder -> holder.bind((item as ViewTypeContainer.AccountItem), listener)
            is ButtonViewHolder -> holder.bind(listener)
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            bindHolderPartial(holder, position, payloads)
        }
    }

    private fun bindHolderPartial(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // updates the view holder partially from the payload bundle
        // payload can contain multiple attributes. each is set to AccountDto object
        val item = items[position] as ViewTypeContainer.AccountItem
        // Only the first payload is read, and it must be a Bundle. Each change is written back
        // into the row's stored account, so the accounts getter returns it too.
        val bundle = payloads[0] as Bundle
        for (key in bundle.keySet()) {
            when (key) {
                "USER_SORTING_ORDER" -> {
                    // -1 means that no sorting order is set
                    val sortingOrder = bundle.getInt("USER_SORTING_ORDER", -1)
                    item.account = item.account.copy(userSortingOrder = if (sortingOrder == -1) null else sortingOrder)
                }
                "IS_VISIBLE" -> item.account = item.account.copy(isVisible = bundle.getBoolean("IS_VISIBLE", false))
            }
        }

        when (holder) {
            is AccountViewHolder -> holder.bind(item, listener)
        }
    }


    /**
     * Maps each view type ordinal to a layout and a holder; PRIORITISED and NON_PRIORITISED share
     * the account layout and AccountViewHolder. Any other ordinal, UNKNOWN included, throws.
     * buildItems never places UnknownAccountItem rows in items, so that type never reaches this
     * method.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ViewType.EMPTY_PRIORITISED.ordinal -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.empty_prioritised, parent, false)
                    // This layout gets its two texts from string resources when the holder is
                    // created, since nothing binds to it later.
                    ImageTwoTextBinding.bind(view).also {
                        it.textTwo.text =
                            parent.context.getString(R.string.empty_prioritised_text_two)
                        it.textOne.text =
                            parent.context.getString(R.string.empty_prioritised_text_one)
                    }
                    LoadingViewHolder(
                        view
                    )
            }

            ViewType.PRIORITISED.ordinal -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.account, parent, false)
                AccountViewHolder(view)
            }
            ViewType.SECTION_DIVIDER.ordinal -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.section_divider, parent, false)
                ErrorViewHolder(view)

            }
            ViewType.NON_PRIORITISED.ordinal -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.account, parent, false)
                AccountViewHolder(view)
            }
            ViewType.EMPTY_NON_PRIORITISED.ordinal -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.empty_non_prioritised, parent, false)
                LoadingViewHolder(view)
            }
            ViewType.DRAG_INFO_BOX.ordinal -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.drag_info_box, parent, false)
                HeaderViewHolder(view)
            }
            ViewType.SHOW_HIDE_ACCOUNT.ordinal -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.show_hide_account, parent, false)
                ButtonViewHolder(view)
            }
            else -> throw IllegalStateException("Not supported ViewType")
        }
    }

    /**
     * Moves the row one adjacent swap at a time, so the rows in between close the gap, matching
     * the single notifyItemMoved. For from 1 and to 3, [A, B, C, D] becomes [A, C, D, B].
     */
    private fun moveItem(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(from, to)
    }

    /**
     * Orders only by isPrioritized. compareValues puts null before false, and sortedWith is
     * stable, so accounts with equal flags keep their input order.
     */
    class AccountDtoComparator : Comparator<AccountDto> {
        override fun compare(account1: AccountDto, account2: AccountDto): Int {
            // compareValues puts false before true, so prioritised accounts sort last.
            return compareValues(account1.isPrioritized, account2.isPrioritized)
        }


    }

    companion object {
        const val maxColumns = 8
    }
}
