/*
 * Backs a settings list where accounts can be marked as favorites with a toggle and reordered by
 * drag, with button rows after them. updateItems sorts the incoming items, diffs them against the
 * current list, replaces the backing list and dispatches the changes. Drag moves come through
 * onItemMoved, which limits targets using checkedCount, and moveItem, which updates rowIndex as it
 * goes. onDragCompleted reports the result to the listener. Toggling a favorite in
 * AccountViewHolder rebuilds a copy of the list, changes checkedCount and rowIndex values, then
 * goes through updateItems and notifies the listener.
 */
package no.mivarex.minbank.features.settings.frontpage.accounts

import accountlist.ViewStateCallbacks
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import no.mivarex.minbank.R
import app.constants2.SlotConstants
import app.ui.binding.MainCardBinding
import app.ui.binding.TwoTextBinding2
import app.payments.ui.AccountsSettingsDiffCallback
import no.mivarex.minbank.common.util.AccountNumberFormatter
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsListItem.Account
import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsListItem.Button
import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsListItem.ViewType.ACCOUNT
import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsListItem.ViewType.BUTTON
import app.reorder.ReorderListener
import app.ui.isShownAndPressed
import app.accounts.viewholders.BaseViewHolder
import java.util.Collections

internal class AccountListAdapter(
    private val items: MutableList<HeroAccountsSettingsListItem>
) : RecyclerView.Adapter<BaseViewHolder>(), ReorderListener {

    private var listener: HeroAccountsSettingsView.OnListChangeListener? = null
    private var accountClickListener: ViewStateCallbacks? = null
    /**
     * Stays -1 until updateItems supplies a value. onItemMoved refuses drag targets above it, and
     * moveAccount raises or lowers it by one on each toggle.
     */
    private var checkedCount: Int = -1

    // Checked accounts first, then unchecked accounts, then buttons
    private fun sortItems(items: List<HeroAccountsSettingsListItem>): List<HeroAccountsSettingsListItem> {
        val allAccounts = items
            .filter { it.viewType == ACCOUNT }
            .map { it as Account }
        val allButtons = items
            .filter { it.viewType == BUTTON }
            .sortedWith(compareBy { it.sectionIndex })
        // compareBy places a null rowIndex before any number, so favorites without a row index
        // come first.
        val accountsChecked = allAccounts
            .filter { it.isFavorite }
            .sortedWith(compareBy { it.rowIndex })
        val accountsUnchecked = allAccounts
            .filter { !it.isFavorite }
            .sortedWith(compareBy { it.sectionIndex })

        // Example: [Button, A fav row 1, B not fav, C fav row 0] becomes [C, A, B, Button].
        return accountsChecked + accountsUnchecked + allButtons
    }

    private fun moveItem(fromPosition: Int, toPosition: Int) {
        // Moves the item one step at a time, keeping the row indices in sync
        if (fromPosition < toPosition) {
            // Example: moving 1 to 3 swaps (1,2), then (2,3). The dragged item ends at 3, and
            // every item it passed gets rowIndex equal to its new position.
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
                items[i].rowIndex = i
                items[i + 1].rowIndex = i + 1
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
                items[i].rowIndex = i
                items[i - 1].rowIndex = i - 1
            }
        }
        // The intermediate swaps are not notified individually, so one move event covers the whole
        // shift.
        notifyItemMoved(fromPosition, toPosition)
    }

    fun getItems() = items

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is AccountViewHolder -> holder.bind(items[position] as Account, accountClickListener)
            is ButtonViewHolder -> holder.bind(items[position] as Button)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ACCOUNT.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.include_main_card_item_48dp, parent, false)
                AccountViewHolder(view)
            }
            BUTTON.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.two_text_button, parent, false)
                ButtonViewHolder(view)
            }
            else -> throw IllegalStateException("Not supported ViewType")
        }
    }

    fun updateItems(newAccountList: List<HeroAccountsSettingsListItem>, checkedCount: Int) {
        val sortedItems = sortItems(newAccountList)

        // The diff is calculated while items still holds the old contents. It is dispatched only
        // after the replacement, so getItemCount already matches the new list when RecyclerView
        // applies it.
        val diff = DiffUtil.calculateDiff(AccountsSettingsDiffCallback(items, sortedItems))

        items.clear()
        items.addAll(sortedItems)
        this.checkedCount = checkedCount

        diff.dispatchUpdatesTo(this)
    }

    fun setAccountClickListener(accountClickListener: ViewStateCallbacks) {
        this.accountClickListener = accountClickListener
    }

    fun setListener(listener: HeroAccountsSettingsView.OnListChangeListener?) {
        this.listener = listener
    }

    /**
     * The full list is reported once, when the drag ends, rather than on every step.
     */
    override fun onDragCompleted() {
        listener?.onListChanged(items)
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean {
        // Example: with checkedCount 2, targets 0 to 2 move the item and return true. Target 3
        // returns false and nothing moves.
        return if (toPosition <= checkedCount) {
            moveItem(fromPosition, toPosition)
            true
        } else {
            false
        }
    }

    override fun onItemSwiped(position: Int) {
        // Not used
    }

    override fun getItemCount(): Int = items.size

    /**
     * These ordinals must match the ones handled in onCreateViewHolder, otherwise it throws.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is Account -> ACCOUNT.ordinal
        is Button -> BUTTON.ordinal
    }

    inner class AccountViewHolder(view: View) : BaseViewHolder(view) {

        fun bind(account: Account, stateCallbacks: ViewStateCallbacks?) {
            with(MainCardBinding.bind(itemView)) {
                fourthImage.visibility = View.VISIBLE
                toggle.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE

                thirdImage.setImageResource(account.iconResId)
                subtitleText.text = account.displayName
                captionText.text = AccountNumberMasker.INSTANCE.formatAccountNumber(account.accountNumber)
                root.contentDescription = itemView.resources.getString(
                    SlotConstants.accountContentDescription,
                    account.displayName,
                    AccountNumberFormatter.INSTANCE.describeAccount(root.context, account.accountNumber)
                )

                // The listener is attached before isChecked is restored below, so that
                // programmatic change reaches it. The isShownAndPressed check is what decides
                // whether it returns early.
                toggle.setOnCheckedChangeListener { view, isChecked ->
                    if (!view.isShownAndPressed()) return@setOnCheckedChangeListener
                    account.isFavorite = isChecked
                    moveAccount(account)
                }
                toggle.isChecked = account.isFavorite
                // The listener returns false, so the touch is never consumed. A press on a
                // non-favorite account does nothing here.
                fourthImage.setOnTouchListener { _, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN && account.isFavorite) {
                        stateCallbacks?.onStateChanged(this@AccountViewHolder)
                    }
                    false
                }
            }
        }

        // Removes the matching account from the list and returns its former index, or -1
        private fun indexOfAccount(
                items: MutableList<HeroAccountsSettingsListItem>,
                account: Account
                ): Int {
            // Iterating over a copy lets the original be modified without a
            // ConcurrentModificationException. Accounts are matched by accountNumber, and only the
            // first match is removed.
            items.toMutableList().forEachIndexed { index, item ->
                if (item is Account && item.accountNumber == account.accountNumber) {
                    items.removeAt(index)
                    return index
                }
            }
            return -1
        }

        private fun moveAccount(account: Account) {
            // Works on a copy of items. The adapter's own list changes only through updateItems
            // below.
            val itemList = items.toMutableList()
            val indexToRemove = indexOfAccount(itemList, account)

            // Checked at top of list, unchecked in middle of list
            if (account.isFavorite) {
                // Example: checkedCount 2 becomes 3, so the account gets rowIndex 3 and is
                // inserted at index 3. sortItems then orders favorites by rowIndex.
                checkedCount++
                account.rowIndex = checkedCount
                itemList.add(checkedCount, account)
            } else {
                // Adding account to end of other accounts
                checkedCount--
                itemList.forEachIndexed { index, _ ->
                    if (indexToRemove <= index && index <= checkedCount) {
                        // Closes the gap left by the removed favorite. Example: checkedCount 3
                        // drops to 2, and when index 1 was removed, the items now at 1 and 2 each
                        // lose one from rowIndex. A null rowIndex stays null, and with
                        // indexToRemove -1 the range starts at 0.
                        itemList[index].rowIndex = itemList[index].rowIndex?.minus(1)
                    }
                }
                // Position here does not decide order, since sortItems places unchecked accounts
                // by sectionIndex, before the buttons.
                itemList.add(account)
            }

            updateItems(itemList, checkedCount)
            // Runs after updateItems, so the listener receives the re-sorted list.
            listener?.onListChanged(items)
        }
    }

    inner class ButtonViewHolder(view: View) : BaseViewHolder(view) {
        fun bind(buttonItem: Button) {
            with(TwoTextBinding2.bind(itemView)) {
                textTwo.text = itemView.context.getText(buttonItem.labelResId)
                if (buttonItem.iconResId != null) textOne.text = root.context.getText(buttonItem.iconResId)
                // Clicks pass the clicked view to the item's own clickListener.
                root.setOnClickListener { buttonItem.clickListener(it) }
            }
        }
    }
}
