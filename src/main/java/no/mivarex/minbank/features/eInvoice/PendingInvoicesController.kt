/*
 * Builds the paged e-invoice list for an Epoxy controller. Each loaded InvoiceDto goes through the
 * getInvoice callback and becomes a pending-transaction item model. addModels then regroups those
 * models by customer, splits each group into overdue and not-yet-due invoices, and emits headers,
 * separators, an empty-state poster and loading shimmers around them. Three UI flags, set by the
 * setLoadingUI, setNotLoadingUI and setRefreshingUI calls that each force a rebuild, and the
 * per-customer expanded map decide what is emitted. init must run before any item is built or
 * clicked, and the positions recorded during addModels let onModelBound report paged-data
 * positions.
 */
package no.mivarex.minbank.features.eInvoice

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import no.mivarex.minbank.R
import app.ui.models.ErrorPosterModel
import models.SeparatorModel_
import models.ShimmerModel_
import headers.HeaderModel_
import invoice.mapping.InvoiceMappings
import no.mivarex.minbank.common.util.DateUtils.INSTANCE as DateUtils
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.core.epoxy.models.PendingTransactionItemModel
import no.mivarex.minbank.core.epoxy.models.PendingTransactionItemModelBuilderImpl
import no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentItemMapper
import no.mivarex.minbank.models.dto.InvoiceDto
import no.mivarex.minbank.models.dto.toEpoxyMoney
import app.resources.ResourceProvider
import java.util.Comparator

class PendingInvoicesController(
    private val pendingPaymentsHelpers: PendingPaymentItemMapper,
    private val applicationContextService: ResourceProvider
) : PagingDataEpoxyController<InvoiceDto>() {
    /**
     * When true, addModels emits only a four-row shimmer and nothing else, not even the
     * empty-state poster.
     */
    private var showRefreshShimmer: Boolean = false
    private var showShimmer: Boolean = false
    private var showNoInvoicesIcon: Boolean = false

    /**
     * Keyed by customer ID; a missing entry means that customer's expired invoices are collapsed.
     * It persists across rebuilds and is changed only by the expired header's click listener.
     */
    private var showExpiredMap: MutableMap<String, Boolean> = mutableMapOf()

    // Maps the built models back to positions in the paged data, bounded by its last index.
    private val pendingInvoicesHelper: ItemSpanTracker = ItemSpanTracker { snapshot().lastIndex }

    /**
     * Orders by due date ascending; compareValues puts a null due date before any date.
     */
    private class ExpiredInvoiceComparator : Comparator<PendingTransactionItemModelBuilderImpl> {
        override fun compare(
            a: PendingTransactionItemModelBuilderImpl,
            b: PendingTransactionItemModelBuilderImpl
        ): Int = compareValues(a.getDueDate(), b.getDueDate())
    }

    private class PendingInvoiceComparator : Comparator<PendingTransactionItemModelBuilderImpl> {
        override fun compare(
            a: PendingTransactionItemModelBuilderImpl,
            b: PendingTransactionItemModelBuilderImpl
        ): Int = compareValues(a.getDueDate(), b.getDueDate())
    }

    /**
     * Registers the model in pendingInvoicesHelper before appending it, so every model added this
     * way is registered in the order it appears in the list.
     */
    private fun MutableList<EpoxyModel<*>>.addAndMapDataPosition(
        m: EpoxyModel<*>,
        itemWeight: Int? = null
    ) {
        pendingInvoicesHelper.assign(m, itemWeight)
        this.add(m)
    }

    /**
     * Registers each model with no weight, in list order.
     */
    private fun MutableList<EpoxyModel<*>>.addAllAndMapDataPosition(
        models: List<EpoxyModel<*>>
    ) {
        models.forEach { item ->
            this.addAndMapDataPosition(item)
        }
    }

    fun setLoadingUI() {
        showNoInvoicesIcon = false
        showShimmer = true
        requestForcedModelBuild()
    }

    /**
     * If paged items exist, both the poster and refresh shimmer are cleared; otherwise
     * hasNoInvoices turns the poster on. If neither holds, those two flags keep their previous
     * values, and only the loading shimmer is cleared.
     */
    fun setNotLoadingUI(
        hasNoInvoices : Boolean
    ) {
        when {
            snapshot().items.size > 0 -> {
                showNoInvoicesIcon = false
                showRefreshShimmer = false
            }
            hasNoInvoices -> {
                showNoInvoicesIcon = true
                showRefreshShimmer = false
            }
        }
        showShimmer = false
        requestForcedModelBuild()
    }

    fun setRefreshingUI() {
        showRefreshShimmer = true
        requestForcedModelBuild()
    }

    /**
     * Both shimmer variants share the id "LOADING_SHIMMER"; addModels emits at most one per build
     * because the refresh path returns early.
     */
    private fun getShimmer(itemCount: Int = 4): EpoxyModel<*> {
        val cd = applicationContextService.getString(R.string.loading_description)
        return ShimmerModel_()
            .itemCount(itemCount)
            .shimmerLayout(R.layout.layout_pending_transaction_item_shimmer)
            .id("LOADING_SHIMMER")
            .accessibilityContentDescription(cd)
    }

    /**
     * The id is per customer, so each customer's header stays stable across rebuilds; a null
     * customer name falls back to the default-name string.
     */
    private fun getHeader(customerId: String, customerName: String?): EpoxyModel<*> {
        val defaultName = applicationContextService.getString(R.string.payment_default_name)
        val conDecValue =
            applicationContextService.getFormattedString(
                R.string.pending_einvoices_from,
                customerName ?: defaultName
            )
        return HeaderModel_().apply {
            melding(conDecValue)
            id("HEADER_$customerId")
            showDivider(false)
            showVerticalDivider(false)
            setShowHorisontalSpacer20dp(false)
        }
    }

    private fun getExpiredHeader(
        customerId: String,
        customerName: String?,
        expiredCount: Int
    ): EpoxyModel<*> {
        val defaultName = applicationContextService.getString(R.string.payment_default_name)
        // Reads the stored state at build time to choose the label and accessibility hint; it is
        // absent, and so false, until the header is first clicked.
        val isExpanded = showExpiredMap[customerId] ?: false
        // Produces text of the form "<expired label> <formatted count> - <customer name or
        // default>", with the count taken from the expired group's size.
        val conDecValue =
            "${applicationContextService.getString(R.string.pending_einvoices_expired)} " +
                    "${
                        applicationContextService.getFormattedString(
                            R.string.pending_einvoices_expired_pamount,
                            expiredCount
                        )
                    } - ${customerName ?: defaultName}"
        return HeaderModel_().apply {
            melding(conDecValue)
            id("EXPIRED_HEADER_$customerId")
            showDivider(false)
            showVerticalDivider(false)
            setShowHorisontalSpacer20dp(false)
            textIcon(
                if (isExpanded) {
                    applicationContextService.getString(R.string.hide_expired_invoices)
                } else {
                    applicationContextService.getString(R.string.see_expired_invoices)
                }
            )
            clickListener {
                // Reads the map at click time, not the isExpanded value captured at build, then
                // flips it and rebuilds so the header text and hidden rows follow.
                val wasShowing = showExpiredMap[customerId] ?: false
                showExpiredMap[customerId] = !wasShowing
                requestForcedModelBuild()
            }
            iconAccessibilityHint(
                applicationContextService.getString(
                    if (isExpanded) R.string.p_accessibility_hint_collapse else R.string.p_accessibility_hint_expand
                )
            )
        }
    }

    /**
     * These callbacks are lateinit, so building or clicking an item before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getInvoice: (InvoiceDto) -> InvoiceDto
    private lateinit var onClickApproveInvoice: (InvoiceDto, View) -> Unit
    private lateinit var onClickInvoiceCard: (InvoiceDto, View) -> Unit
    private lateinit var onClickDelete: (InvoiceDto, View) -> Unit

    fun init(
        onClickApproveInvoice: (InvoiceDto, View) -> Unit,
        onClickInvoiceCard: (InvoiceDto, View) -> Unit,
        onClickDelete: (InvoiceDto, View) -> Unit,
        getInvoice: (InvoiceDto) -> InvoiceDto,
    ) {
        this.onClickApproveInvoice = onClickApproveInvoice
        this.onClickInvoiceCard = onClickInvoiceCard
        this.onClickDelete = onClickDelete
        this.getInvoice = getInvoice
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        // Report the position in the paged data rather than the position among the decorated models.
        super.onModelBound(
            holder, boundModel, pendingInvoicesHelper.positionOf(boundModel) ?: position,
            previouslyBoundModel
        )
    }

    /**
     * The model is built from whatever getInvoice returns for the paged item, not from the item
     * itself; a null item throws NullPointerException at the !! operator.
     */
    override fun buildItemModel(currentPosition: Int, item: InvoiceDto?): EpoxyModel<*> {
        return toPendingTransactionItemModel(getInvoice(item!!))
    }

    /**
     * For n models, emits a top separator before each model plus one bottom separator after the
     * last, giving 2n+1 models. For example, three invoices become seven entries. Separator ids
     * derive from the transaction id.
     */
    private fun decorateWithSeparators(
        models: List<PendingTransactionItemModelBuilderImpl>
    ): List<EpoxyModel<*>> {
        // An empty input is returned as is, so no lone bottom separator is added.
        if (models.isEmpty()) return models
        return models.fold(mutableListOf<EpoxyModel<*>>()) { x, model ->
            x.apply {
                add(
                    SeparatorModel_().apply {
                        id("${model.getTransactionId()}_top")
                        layout(R.layout.layout_separator)
                    }
                )
                add(model)
            }
        }.apply {
            val lastDataItem = models.last()
            val key = "${lastDataItem.getTransactionId()}_bottom"
            add(
                SeparatorModel_().apply {
                    id(key)
                    layout(R.layout.layout_separator)
                }
            )
        }
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        // Clears the positions from the previous build before any model of this build is
        // registered.
        pendingInvoicesHelper.reset()
        // The refresh shimmer replaces the whole list, so nothing is registered with the helper on
        // this path.
        if (showRefreshShimmer) {
            super.addModels(listOf(getShimmer()))
            return
        }
        val controllerModels = mutableListOf<EpoxyModel<*>>()
        if (showNoInvoicesIcon) {
            controllerModels.add(
                ErrorPosterModel()
                    .id("NO_INVOICES_ICON")
                    .subtitle(null)
                    .title(applicationContextService.getString(R.string.all_payments_accepted_title))
                    .buttonText(null)
                    .icon(R.drawable.no_icon)
            )
        }
        // Only item models of this builder type are kept; any other model in the paged list is
        // dropped. mutableMapOf keeps insertion order, so customers appear in first-seen order.
        // For example, invoices for customers A, B, A produce the groups A:[1,3] and B:[2], with A
        // emitted first.
        models.filterIsInstance<PendingTransactionItemModelBuilderImpl>().fold(
            mutableMapOf<String, MutableList<PendingTransactionItemModelBuilderImpl>>()
        ) { grouped, model ->
            val p = model.getCustomerId()
            grouped.getOrPut(p) { mutableListOf() }.add(model)
            grouped
        }.forEach { (customerId, invoices) ->
            val customerName = invoices.first().getCustomerName()
            val isExpanded = showExpiredMap[customerId] ?: false
            // Invoices with a null due date count as pending; the rest are expired only when
            // DateUtils.isPast accepts their due date.
            val (expiredInvoices, pendingInvoices) = invoices.partition {
                it.getDueDate()?.let(DateUtils::isPast) ?: false
            }


            if (expiredInvoices.isNotEmpty()) {
                // The expired header is registered with the expired count as its weight, whether
                // or not the group is expanded.
                controllerModels.addAndMapDataPosition(
                    getExpiredHeader(customerId, customerName, expiredInvoices.size)
                    , expiredInvoices.size
                )
                // When collapsed, only the header is emitted, and its click listener expands the
                // group.
                if (isExpanded) {
                    controllerModels.addAllAndMapDataPosition(
                        decorateWithSeparators(
                            expiredInvoices.sortedWith(ExpiredInvoiceComparator())
                        )
                    )
                }
            }
            // Each customer's pending group follows its expired group, with its header registered
            // without a weight.
            if (pendingInvoices.isNotEmpty()) {
                controllerModels.addAndMapDataPosition(
                    getHeader(customerId, customerName)
                )
                controllerModels.addAllAndMapDataPosition(
                    decorateWithSeparators(
                        pendingInvoices.sortedWith(PendingInvoiceComparator())
                    )
                )
            }
        }

        // The two-row shimmer goes after all customer groups, so the already loaded invoices stay
        // visible while more load.
        if (showShimmer) {
            controllerModels.addAndMapDataPosition(getShimmer(2))
        }
        // Hands Epoxy this rebuilt list instead of the incoming models, so the grouping and
        // decoration above are what is shown.
        super.addModels(controllerModels)
    }

    /**
     * Each click lambda captures the invoice value used at build time. A null documentType leaves
     * both the document-type text and the overdue text null. The eInvoiceId becomes the
     * transactionId that the separator ids are built from.
     */
    private fun toPendingTransactionItemModel(
        invoice: InvoiceDto,
    ): PendingTransactionItemModelBuilderImpl {
        return PendingTransactionItemModelBuilderImpl().apply {
            this.setDescriptionBottom(invoice.eInvoiceId, invoice.customerId)
                .customerId(invoice.customerId)
                .customerName(invoice.customerName)
                .dueDate(invoice.dueDate)
                .transactionId(invoice.eInvoiceId)
                .transactionType(PendingTransactionItemModel.TransactionType.PENDING_INVOICE)
                .issuerName(invoice.issuerName)
                .formattedDueDate(DateUtils.formatDate(invoice.dueDate))
                .amount(invoice.amount.toEpoxyMoney())
                .invoiceTypeDescription(InvoiceMappings.getEInvoiceTypeDescription(invoice.eInvoiceType))
                .statusText(null)
                .documentTypeText(invoice.documentType?.let(InvoiceMappings::getDocumentTypeResId)?.let(
                    applicationContextService::getString
                ))
                .overdueText(
                    invoice.documentType?.let(InvoiceMappings::getOverdueResId)
                        ?.let(applicationContextService::getString)
                )
                .approveState(pendingPaymentsHelpers.getApproveState(invoice))
                .onApproveClick { onClickApproveInvoice(invoice, it) }
                .approveLoadingState(InvoiceMappings.approvalToLoadingState(invoice.approveStatus))
                .deleteButtonText(applicationContextService.getString(R.string.btn_txt_delete_Invoice))
                .onDeleteClick { onClickDelete(invoice, it) }
                .deleteLoadingState(InvoiceMappings.deletionToLoadingState(invoice.approveStatus))
                .selected(false)
                .onCardClick { onClickInvoiceCard(invoice, it) }
                .loadingState(LoadingState.IDLE)
                .cardState(pendingPaymentsHelpers.getCardState(invoice))
                .optionsContentDescription(applicationContextService.getString(R.string.options_action_content_description))
        }
    }
}
