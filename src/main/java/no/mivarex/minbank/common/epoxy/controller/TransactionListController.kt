/*
 * Builds the Epoxy rows of a paged account transaction list, turning each item into a date row, a
 * transaction row, a salary or pension row, a promotion card or a shimmer. Two loading states
 * surround the items: topNetworkState can add a one-row shimmer above them. bottomNetworkState
 * decides whether a three-row shimmer, an empty state or an error row follows them. Feature
 * toggles are read again for every transaction row built. The state setters request builds, while
 * the listener and empty-state setters only take effect on the next build.
 */
package no.mivarex.minbank.common.epoxy.controller

import app.resources.ResourceProvider
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagedListEpoxyController
import app.ui.models.DataStateModel
import app.ui.models.FeatureCardModel
import app.ui.models.ShimmerModel3
import app.util.ErrorMessages
import app.store.ItemStateStore
import status.Resource
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.aws.TransactionDisplayType
import no.mivarex.minbank.models.aws.TransactionStatus
import no.mivarex.minbank.models.dto.AccountTransactionListItem
import no.mivarex.minbank.models.dto.TransactionDateItem
import no.mivarex.minbank.models.dto.TransactionItem
import no.mivarex.minbank.models.dto.TransactionPromoItem
import app.constants2.IconRes
import app.constants2.SlotConstants
import account.AccountShimmerModel
import toggles.MessageAndAttachmentsToggle
import toggles.ReceiptToggle
import toggles.TransactionClickToggle
import app.listitems.TransactionDateModel
import app.listitems.TransactionItemModel
import app.listitems.TransactionSalaryModel

class TransactionListController(
    val applicationContextService: ResourceProvider,
    private val featureTogglingService: ItemStateStore,
) : PagedListEpoxyController<AccountTransactionListItem>() {

    private var onClickListener: ((TransactionItem) -> Unit)? = null
    /**
     * Controls the shimmer above the items and decides whether the empty and error rows below them
     * may appear.
     */
    private var topNetworkState: Resource<Any>? = null
    private var bottomNetworkState: Resource<Any>? = null
    /**
     * These defaults apply until setEmptyState is called: the empty-state icon, no title, and the
     * standard empty message.
     */
    private var emptyStateIcon: Int? = IconRes.ic_empty_state
    private var emptyStateTitle: Int? = null
    private var emptyStateMessage: Int = SlotConstants.transactions_empty_message

    /**
     * Clears both states without requesting a build, so the rows already shown stay until another
     * build runs.
     */
    fun resetLoadingState() {
        topNetworkState = null
        bottomNetworkState = null
    }

    fun setTopNetworkState(topNetworkState: Resource<Any>?) {
        this.topNetworkState = topNetworkState
        // The build waits 500 ms, while the bottom state below is built right away.
        requestDelayedModelBuild(500)
    }

    fun setBottomNetworkState(bottomNetworkState: Resource<Any>?) {
        this.bottomNetworkState = bottomNetworkState
        requestModelBuild()
    }

    fun setOnClickListener(onClickListener: ((TransactionItem) -> Unit)?) {
        this.onClickListener = onClickListener
    }

    /**
     * Only stores the resources, so the new empty state appears on the next build; iconRes may be
     * null and is passed on unchanged.
     */
    fun setEmptyState(titleRes: Int, messageRes: Int, iconRes: Int?) {
        emptyStateTitle = titleRes
        emptyStateMessage = messageRes
        emptyStateIcon = iconRes
    }

    /**
     * The three toggles and the action hint are read again for each transaction row, so toggle
     * changes reach rows as they are built.
     */
    private fun getTransactionItem(
        item: TransactionItem,
        currentPosition: Int
    ): EpoxyModel<*> {
        val messageAndAttachmentsEnabled = featureTogglingService.isChecked(MessageAndAttachmentsToggle)
        val isReceiptEnabled = featureTogglingService.isChecked(ReceiptToggle)
        val actionHint: String = applicationContextService.getString(SlotConstants.transaction_action_hint)
        val hasOnClick = featureTogglingService.isChecked(TransactionClickToggle)
        // The click toggle only affects the reserved branch below; the salary and default branches
        // pass onClickListener unchanged.
        val onClickEnabled = if (hasOnClick) onClickListener else null
        return when {
            // Reserved status is checked before the display type, so a reserved salary payment
            // still becomes a TransactionItemModel marked as reserved.
            item.accountTransactionDto.displayStatus == TransactionStatus.RESERVED -> TransactionItemModel()
                .ids(-currentPosition + item.hashCode())
                .accessibilityActionHint(actionHint)
                .messageAndAttachmentsEnabled(messageAndAttachmentsEnabled)
                .transaction(item)
                .receiptEnabled(isReceiptEnabled)
                .reservedTransaction(true)
                .onTransactionClick(onClickEnabled)
            else -> when (item.accountTransactionDto.displayTransactionType) {
                // Ids subtract the position from the item's hash code; for example, hash 100 at
                // position 3 gives 97. The date and promo rows use the same scheme.
                TransactionDisplayType.SALARY,
                TransactionDisplayType.PENSION -> TransactionSalaryModel()
                    .id(-currentPosition + item.hashCode())
                    .accessibilityActionHint(actionHint)
                    .transaction(item)
                    .clickListener(onClickListener)
                else -> TransactionItemModel()
                    .ids(-currentPosition + item.hashCode())
                    .accessibilityActionHint(actionHint)
                    .transaction(item)
                    .messageAndAttachmentsEnabled(messageAndAttachmentsEnabled)
                    .receiptEnabled(isReceiptEnabled)
                    .onTransactionClick(onClickListener)
            }
        }
    }


    /**
     * Anything that is none of the three item types, including null, becomes the shimmer with the
     * fixed id.
     */
    override fun buildItemModel(currentPosition: Int, item: AccountTransactionListItem?): EpoxyModel<*> {
        return when (item) {
            is TransactionDateItem -> TransactionDateModel()
                .withNumbers(-currentPosition + item.hashCode())
                .withTransactionDate(item)
            is TransactionItem -> getTransactionItem(item, currentPosition)
            is TransactionPromoItem -> {
                val promoItem = item.promotionItem
                // The promotion's two listeners are cast to no-argument functions, and its
                // secondary button text and hint fill the button and link slots.
                FeatureCardModel()
                    .setIds(-currentPosition + item.hashCode())
                    .setTitle(promoItem.title)
                    .setDescription(promoItem.description)
                    .closeAction(promoItem.closeButtonListener as (() -> Unit)?)
                    .buttonText(promoItem.secondaryButtonText)
                    .linkText(promoItem.secondaryButtonActionHint)
                    .secondaryAction(promoItem.secondaryButtonListener as (() -> Unit)?)
                    .loadingState(promoItem.loadingState)
                    .iconRes(promoItem.icon)
            }
            else -> {
                // We add a shimmer as a default loading item while fetching data
                AccountShimmerModel()
                    .id("DATA_LOADING_SHIMMER")
            }
        }
    }

    /**
     * Order matters here: the top shimmer is added before super.addModels so it sits above the
     * items, and the bottom rows are added after so they sit below.
     */
    override fun addModels(models: List<EpoxyModel<*>>) {
            val loadingText = applicationContextService.getString(SlotConstants.loading_content_description)
            when (topNetworkState?.status) {
                Status.LOADING -> add(
                        ShimmerModel3()
                            .setAccessibilityContentDescription(loadingText)
                            .setItemCount(1)
                            .setLabel("TOP_DATA_${topNetworkState?.status}")
                )
                else -> {}
            }

            super.addModels(models)

            when (bottomNetworkState?.status) {
                    Status.PARTIAL_SUCCESS,
                    Status.SUCCESS -> {
                        // For example, a bottom SUCCESS with no items shows the empty state only
                        // when the top state is also SUCCESS; if the top is LOADING or null, no
                        // empty row is added.
                        if (topNetworkState?.status == Status.SUCCESS && models.isEmpty())  {
                            add(getEmptyStateModel())
                        }
                    }
                    // Three shimmer rows follow the loaded items while the bottom state is
                    // loading.
                    Status.LOADING -> {
                        add(
                                ShimmerModel3()
                                    .setAccessibilityContentDescription(loadingText)
                                    .setItemCount(3)
                                    .setLabel("BOTTOM_DATA_${bottomNetworkState?.status}")
                        )
                    }
                    Status.ERROR -> {
                        // The error is only shown when the top state succeeded or is not set
                        if (topNetworkState?.status != Status.SUCCESS && topNetworkState?.status != null) return
                        val title = applicationContextService.getString(SlotConstants.transactions_error_message)
                        // Without an error code the suffix is empty, so the tag becomes the title
                        // followed by a single space.
                        val errorCode = bottomNetworkState?.errorCode?.let { errorCode ->
                            ErrorMessages.formatErrorWithService(errorCode, applicationContextService, false)
                        } ?: ""
                        add(
                                DataStateModel()
                                    .setModelId("DATA_ERROR")
                                    .setImageRes(IconRes.ic_error_state)
                                    .setKey(applicationContextService.getString(SlotConstants.transactions_error_title))
                                    .setTag("$title $errorCode")
                        )
                    }
                    else -> {}
                }
        }

    /**
     * The message is always resolved, but the title only if setEmptyState supplied one; otherwise
     * the key is null.
     */
    private fun getEmptyStateModel(): DataStateModel {
        val message = applicationContextService.getString(emptyStateMessage)
        val title = emptyStateTitle?.let { applicationContextService.getString(it) }
        return DataStateModel()
                .setModelId("EMPTY_DATA")
                .setKey(title)
                .setTag(message)
                .setImageRes(emptyStateIcon)
    }
}
