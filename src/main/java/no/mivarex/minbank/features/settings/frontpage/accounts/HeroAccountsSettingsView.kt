/*
 * Lists hero-account settings rows with favorite accounts pinned on top, and lets the user reorder
 * them by dragging. The adapter and its ItemTouchHelper are built once, at construction. Each
 * setItemList call sorts the items, finds the end of the pinned block, fills missing section
 * indices and hands the list and boundary to the adapter. The adapter reports its changes to the
 * listener set through setOnListChangeListener.
 */
package no.mivarex.minbank.features.settings.frontpage.accounts

import accountlist.ViewStateCallbacks
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reorder.ReorderItemTouchCallback
import app.accounts.viewholders.BaseViewHolder

class HeroAccountsSettingsView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    private var itemList = mutableListOf<HeroAccountsSettingsListItem>()

    /**
     * Index of the last favorite after sorting, or -1 when there are no favorites; the adapter
     * receives it as the pinned boundary.
     */
    private var pinnedIndex = -1

    private lateinit var heroSettingsAccountAdapter: AccountListAdapter

    private var listChangeListener: OnListChangeListener? = null

    private fun findPinnedIndex() {
        pinnedIndex = -1
        itemList.forEachIndexed { index, item ->
            if (item is HeroAccountsSettingsListItem.Account && item.favorite) {
                // Ends as the index of the last favorite, or -1 if there is none.
                // After sorting, this is the end of the pinned block: two favorites give 1.
                pinnedIndex = index
            }
        }
    }

    /**
     * Sets the [HeroAccountsSettingsListItem.sectionIndex] of account items that have none to [itemList]'s last index
     */
    private fun updateSectionIndices() {
        itemList.forEach { item ->
            if (item is HeroAccountsSettingsListItem.Account && item.sectionIndex == null) {
                // With five items, an account lacking a section gets 4; accounts that already have
                // one keep it.
                item.sectionIndex = itemList.size - 1
            }
        }
    }

    private fun sortPinnedFirst(itemList: List<HeroAccountsSettingsListItem>) =
        itemList.sortedWith(PinnedFirstComparator()).toMutableList()

    fun setupAdapter() {
        heroSettingsAccountAdapter = AccountListAdapter(itemList)
        heroSettingsAccountAdapter.setListener(listChangeListener)
        val itemTouchCallback = ReorderItemTouchCallback(heroSettingsAccountAdapter)
        val itemTouchHelper = ItemTouchHelper(itemTouchCallback)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        itemTouchHelper.attachToRecyclerView(this)
        layoutManager = LinearLayoutManager(context)
        // Rows report to DragStartListener, which starts the touch helper's drag on the reporting
        // holder.
        heroSettingsAccountAdapter.setAccountClickListener(DragStartListener(itemTouchHelper))
        setAdapter(heroSettingsAccountAdapter)
    }

    /**
     * Order matters: pinnedIndex must be found on the sorted list, and section indices are filled
     * before the adapter sees the items.
     */
    fun setItemList(itemList: List<HeroAccountsSettingsListItem>) {
        this.itemList = sortPinnedFirst(itemList)
        findPinnedIndex()
        updateSectionIndices()
        heroSettingsAccountAdapter.updateItems(this.itemList, pinnedIndex)
    }

    fun setOnListChangeListener(listChangeListener: OnListChangeListener) {
        this.listChangeListener = listChangeListener
        heroSettingsAccountAdapter.setListener(listChangeListener)
    }

    interface OnListChangeListener {
        fun onListChanged(list: List<HeroAccountsSettingsListItem>)
    }

    class PinnedFirstComparator : Comparator<HeroAccountsSettingsListItem?> {
        override fun compare(
            first: HeroAccountsSettingsListItem?,
            second: HeroAccountsSettingsListItem?
        ): Int {
            val secondPinned = (second as? HeroAccountsSettingsListItem.Account)?.favorite ?: false
            val firstPinned = (first as? HeroAccountsSettingsListItem.Account)?.favorite ?: false
            // Arguments are swapped so that true sorts first: a favorite against a non-favorite
            // gives compareValues(false, true), which is negative. Non-account rows count as not
            // pinned, and sortedWith is stable, so each group keeps its incoming order.
            return compareValues(
                secondPinned,
                firstPinned
            )
        }
    }

    class DragStartListener(private val touchHelper: ItemTouchHelper) : ViewStateCallbacks {
        override fun onStateChanged(holder: BaseViewHolder) {
            touchHelper.startDrag(
                holder
            )
        }
    }

    /**
     * Must stay below the property declarations: setupAdapter reads itemList, which is initialized
     * in declaration order, and later calls need the lateinit adapter.
     */
    init {
        setupAdapter()
    }
}
