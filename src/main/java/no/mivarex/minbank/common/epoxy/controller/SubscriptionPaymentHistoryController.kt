/*
 * Turns a paged list of subscription payment history entries into Epoxy rows, then adds a status
 * row that depends on networkState. Paged items go through buildItemModel, which makes a
 * transaction row for each PaymentHistoryItem and a year header for each DateHeaderItem. addModels
 * places those rows first, then adds shimmer placeholders, an empty-state row or an error row
 * after them. Card details are copied onto every transaction row, so changing them forces all item
 * models to be rebuilt, while a network state change only reruns addModels.
 */
package no.mivarex.minbank.common.epoxy.controller

import app.resources.ResourceProvider
import androidx.paging.PagedList
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagedListEpoxyController
import app.ui.models.DataStateModel
import app.ui.models.TransactionWithDateAndHeaderModel
import app.epoxy.HeaderModel
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.models.dto.DateHeaderItem
import no.mivarex.minbank.models.dto.PaymentHistoryItem
import no.mivarex.minbank.models.dto.SpendingTransactionDto
import no.mivarex.minbank.models.dto.SubscriptionPaymentHistoryItem
import app.constants2.IconRes
import app.constants2.SlotConstants
import account.AccountShimmerModel
import app.card.epoxy.NetworkStatusModel

class SubscriptionPaymentHistoryController(
    val applicationContextService: ResourceProvider
) : PagedListEpoxyController<SubscriptionPaymentHistoryItem>() {

    /**
     * Shown in the month slot of every transaction row; a forced build is needed because rows
     * already built would otherwise keep the old text.
     */
    var cardDetails: String? = null
        set(value) {
            field = value
            requestForcedModelBuild()
        }

    var cardDetailsContentDescription: String? = null
        set(value) {
            field = value
            requestForcedModelBuild()
        }

    /**
     * Receives the row's transaction when that row's action fires; while null, the action does
     * nothing.
     */
    var onItemClickListener: ((transaction: SpendingTransactionDto) -> Unit)? = null

    /**
     * Stays true until the caller changes it, and while true a successful but empty load shows no
     * empty-state row. Setting it requests no build, so the change appears on the next one.
     */
    var isFetchingInitialData: Boolean = true

    override fun addModels(models: List<EpoxyModel<*>>) {
        super.addModels(models)
        // Item models are added first, so these status rows always render after them; any state
        // other than idle, running or success gets the error row.
        when (networkState) {
            NetworkStatusModel.idle() -> {}
            NetworkStatusModel.running() -> {
                // Three placeholder rows while the request is running
                for (i in 1..3) {
                    // Each id joins the loop index with the status, for example
                    // "TRANSACTION_DATA_1" followed by the status text, which keeps the three
                    // shimmers distinct.
                    add(AccountShimmerModel().id("TRANSACTION_DATA_${i}${networkState.status}"))
                }
            }
            NetworkStatusModel.success() -> {
                // The empty state needs both no item models and the initial fetch marked as done.
                if (models.isEmpty() && !isFetchingInitialData) {
                    add(
                        DataStateModel()
                            .setModelId("EMPTY_DATA")
                            .setImageRes(IconRes.ic_empty_state)
                            .setKey(null)
                            .setTag(applicationContextService.getString(SlotConstants.subscription_payment_history_empty))
                    )
                }
            }
            else -> add(
                DataStateModel()
                    .setModelId("DATA_ERROR")
                    .setImageRes(IconRes.ic_error_state)
                    .setTag(applicationContextService.getString(SlotConstants.payment_history_error))
            )
        }
    }

    var networkState: NetworkStatusModel = NetworkStatusModel.idle()
        set(value) {
            field = value
            // A plain build is enough here, because only the status rows read this value and the
            // item models can stay cached.
            requestModelBuild()
        }

    /**
     * Besides handing the list to the paging controller, this requests a build so that addModels
     * runs again with the current network state.
     */
    fun submitNewList(pagedList: PagedList<SubscriptionPaymentHistoryItem>) {
        submitList(pagedList)
        requestModelBuild()
    }

    /**
     * Any item that is neither of the two handled types, including null, becomes the loading
     * shimmer.
     */
    override fun buildItemModel(currentPosition: Int, item: SubscriptionPaymentHistoryItem?): EpoxyModel<*> {
        val list = when (item) {
             is PaymentHistoryItem -> {
                 val spendingTransaction = item.spendingTransactionDto
                 val amount = formatMoney(spendingTransaction.displayAmount)
                 // Holds only the day of the month as text, for example "7" for a payment on the
                 // 7th, and is used as the details content description.
                 val amountContentDescription = spendingTransaction.displayDate.dayOfMonth.toString()
                 val date = DateUtils.INSTANCE.formatDayMonth(spendingTransaction.displayDate)
                 val accessibilityDate = DateUtils.INSTANCE.formatDate(spendingTransaction.displayDate)
                 val header = applicationContextService.getString(SlotConstants.transaction_action_hint)

                 // The transaction id is the model id, so Epoxy matches a row to its transaction
                 // across updates. The formatted amount fills the details slot and the
                 // day-and-month text fills the amount slot.
                 TransactionWithDateAndHeaderModel()
                         .id(spendingTransaction.transactionId)
                         .setDay(spendingTransaction.displayText)
                         .setDetails(amount)
                         .setDetailsContentDescription(amountContentDescription)
                         .setAmount(date)
                         .setAccessibilityActionHint(accessibilityDate)
                         .setMonth(cardDetails)
                         .setMonthContentDescription(cardDetailsContentDescription)
                         .setHeader(header)
                         .setOnAction { onItemClickListener?.invoke(spendingTransaction) }
            }
            is DateHeaderItem -> {
                // The id comes from the item's toString, and the header shows only the year number
                // as text.
                HeaderModel()
                        .id(item.toString())
                        .setHeaderText(item.year.toString())
                        .setShowBottomSeparator(true)
                        .setShowTopSeparator(true)
            }
            else -> {
                // We add a shimmer as a default loading item while fetching data
                AccountShimmerModel().id("DATA_LOADING_SHIMMER")
            }
        }
        return list
    }
}
