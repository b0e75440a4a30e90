/*
 * Builds Epoxy models for a list of pending payments, invoices and subscriptions, together with
 * its chips, headers, placeholders and messages. buildModels walks the list with each item's index
 * and picks a branch by the item's runtime type. The index keeps shimmer and small-error ids
 * distinct per position. Subscriptions, pending invoices and pending payments all go through
 * PendingTransactionItemModelBuilderImpl. They differ in the TransactionType they set and in which
 * item fields they pass. Compose items are handed to EpoxyComposeBinder with this controller, and
 * items of any unlisted type add nothing.
 */
package no.mivarex.minbank.core.epoxy.controller

import app.constants2.AttributeIds
import com.airbnb.epoxy.TypedEpoxyController
import app.items.EpoxyCompose
import app.items.SectionHeader
import app.epoxy.HeaderModel
import app.ui.EpoxyComposeBinder
import app.ui.models.ChipModel
import app.ui.models.DescriptionTextModel
import app.ui.models.ErrorPosterModel
import app.ui.models.ErrorSmallTextModel
import app.ui.models.FeatureCardModel
import app.ui.models.HorizontalGroupModel
import app.ui.models.PendingPaymentsAccountHeaderModel
import app.ui.models.SeparatorModel2
import app.ui.models.ShimmerModel3
import app.ui.models.TextModel
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.models.PendingTransactionItemModel
import no.mivarex.minbank.core.epoxy.models.PendingTransactionItemModelBuilderImpl
import app.flow.screens.ResourceIds
import strings.StringLookup
import app.card.epoxy.TextModel as CardTextModel
import app.card.epoxy.Chip
import app.card.epoxy.Description
import app.card.epoxy.FeatureCard
import app.card.epoxy.HorizontalChipGroup
import app.card.epoxy.MessageWithButtonModel
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.PaymentsAccountHeaderModel
import app.card.epoxy.PendingInvoiceItem
import app.card.epoxy.PendingPaymentItem
import app.card.epoxy.Separator
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.SubscriptionItem

class PendingPaymentListController :
    TypedEpoxyController<List<CarouselDefaults>>() {

    /**
     * A null list builds nothing. Each item adds at most one model, in list order, through the
     * first branch whose type matches.
     */
    override fun buildModels(data: List<CarouselDefaults>?) {
        // forEachIndexed supplies each item's position, which is used below to build ids for
        // shimmer placeholders and small error messages.
        data?.forEachIndexed { index, item ->
            when (item) {
                is HorizontalChipGroup -> {
                    item.run {
                        // Only entries of chips that are Chip instances reach the group;
                        // filterIsInstance drops any others. For example, a list of Chip a,
                        // another item and Chip b becomes just a and b. The single-line,
                        // single-selection and selection-required flags come from the item.
                        add(
                            HorizontalGroupModel(
                                chips.filterIsInstance<Chip>(),
                                isSingleLine,
                                isSingleSelection,
                                isSelectionRequired,
                                8,
                            )
                        )
                    }
                }
                is Chip -> {
                    // A standalone Chip uses its title both as its key and as its shown title.
                    item.run {
                        add(
                            ChipModel()
                                .key(title)
                                .title(title)
                        )
                    }
                }
                is SubscriptionItem -> {
                    // Subscriptions pass the item's hashCode to setNumbers and the string form of
                    // subscriptionId as the transaction id. The two button listeners are wrapped
                    // in lambdas that ignore their argument. A null listener makes the click do
                    // nothing, because of ?.invoke.
                    add(
                        PendingTransactionItemModelBuilderImpl()
                            .setNumbers(item.hashCode())
                            .setTransactionType(PendingTransactionItemModel.TransactionType.SUBSCRIPTION)
                            .setWarningText(item.payeeName)
                            .setClearIconTint(item.clearIconTint)
                            .setIconModel(item.paymentAmount)
                            .setCustomerName(item.topText)
                            .setErrorTextResource(item.iconDrawable)
                            .setSecondaryText(item.primaryButtonText)
                            .setLogoUrl(item.secondaryButtonText)
                            .setAccessibilityActionHint(item.warningText)
                            .setOnClickListener(item.onClickListener)
                            // The buttons hand their listeners true for the primary and false for
                            // the secondary button.
                            .setTitleTextModel { _: Any? -> item.primaryButtonListener?.invoke(true) }
                            .setPrimaryButtonTextModel { _: Any? -> item.secondaryButtonListener?.invoke(false) }
                            .setTransactionId(item.subscriptionId.toString())
                            .setDescriptionRightPrimary(item.accessibilityContentDescription)
                    )
                }
                is PendingInvoiceItem -> {
                    // Pending invoices pass three separate loading states: loadingState,
                    // deletionLoadingState and approvalLoadingState. Their button listeners are
                    // handed over directly rather than wrapped as for subscriptions. invoiceId
                    // becomes the transaction id.
                    add(
                        PendingTransactionItemModelBuilderImpl()
                            .setAccessibilityText(item.accessibilityText)
                            .setTransactionType(PendingTransactionItemModel.TransactionType.PENDING_INVOICE)
                            .setWarningText(item.customerName)
                            .setIconModel(item.amount)
                            .setErrorTextResource(item.icon)
                            .setDescriptionTextValue(item.payeeName)
                            .setSecondaryButtonText(item.errorText)
                            .setLogoUrl(item.secondaryButtonText)
                            .setAccessibilityActionHint(item.warningText)
                            .setSecondaryText(item.primaryButtonText)
                            .setTitleTextModel(item.primaryButtonClickListener)
                            .setSecondaryLoadingState(item.loadingState)
                            .setCustomerName(item.topText)
                            .setPrimaryButtonTextModel(item.secondaryButtonClickListener)
                            .setMainLoadingState(item.deletionLoadingState)
                            .setOnClickListener(item.onClickListener)
                            .setPrimaryLoadingState(item.approvalLoadingState)
                            .setTransactionId(item.invoiceId)
                            .setDescriptionRightPrimary(item.accessibilityActionHint)
                    )
                }
                is PendingPaymentItem -> {
                    // Pending payments set fewer fields than invoices: one loading state, the row
                    // click listener and paymentId as the transaction id. They pass no button
                    // texts or button listeners.
                    add(
                        PendingTransactionItemModelBuilderImpl()
                            .setAccessibilityText(item.accessibilityText)
                            .setTransactionType(PendingTransactionItemModel.TransactionType.PENDING_PAYMENT)
                            .setWarningText(item.payeeName)
                            .setIconModel(item.amount)
                            .setErrorTextResource(item.icon)
                            .setOnClickListener(item.itemClickListener)
                            .setDescriptionTextValue(item.payerName)
                            .setAccessibilityActionHint(item.warningText)
                            .setPrimaryLoadingState(item.loadingState)
                            .setTransactionId(item.paymentId)
                            .setDescriptionRightPrimary(item.accessibilityActionHint)
                    )
                }
                is FeatureCard -> {
                    // also calls id with the title and returns the model, so the chain keeps going
                    // on the same model. Two feature cards with the same title share an id. The
                    // secondary and close listeners are cast to nullable no-argument functions,
                    // and no card click listener is passed here.
                    add(
                        FeatureCardModel()
                            .also { it.id(item.title) }
                            .setTitle(item.title)
                            .setDescription(item.description)
                            .iconRes(item.icon)
                            .buttonText(item.secondaryButtonText)
                            .linkText(item.secondaryButtonActionHint)
                            .secondaryAction(item.secondaryButtonListener as (() -> Unit)?)
                            .closeAction(item.closeButtonListener as (() -> Unit)?)
                    )
                }
                is ShimmerPlaceholder -> {
                    // The id starts as TYPE_SHIMMER_ plus the position and is replaced by
                    // uniqueIdentifier when that is non-null. For example, a placeholder at index
                    // 2 with no uniqueIdentifier gets TYPE_SHIMMER_2, while one whose
                    // uniqueIdentifier is "x" gets x. A non-null spanCount makes the model take
                    // that many spans, whatever the grid's total span count.
                    add(
                        ShimmerModel3()
                            .setItemCount(item.itemCount)
                            .setShimmerLayout(item.shimmerLayout)
                            .setAccessibilityContentDescription(item.accessibilityContentDescription)
                            .id("TYPE_SHIMMER_" + index)
                            .apply { item.uniqueIdentifier?.let { id(it) } }
                            .apply { item.spanCount?.let { span -> spanSizeOverride { _, _, _ -> span } } }
                    )
                }
                is MessageWithIcon -> {
                    // The title doubles as the id, so two message posters with the same title
                    // share an id.
                    add(
                        ErrorPosterModel()
                            .id(item.title)
                            .title(item.title)
                            .message(item.message)
                            .buttonText(item.buttonText)
                            .icon(item.iconRes)
                            .marginTop(item.marginTop)
                            .onClickListener(item.onClickListener)
                    )
                }
                is SectionHeader -> {
                    // The header text doubles as the id. The header's loader flag is what drives
                    // the spinner.
                    add(
                        HeaderModel()
                            .id(item.id)
                            .setHeaderText(item.id)
                            .setShowBackground(item.showBackground)
                            .setShowBottomSeparator(item.showBottomSeparator)
                            .setShowSpinner(item.showLoader)
                            .setHeaderContentDescription(item.headerAccessibilityText)
                            .setButtonText(item.textButtonText)
                            .setButtonListener(item.textButtonClickListener)
                    )
                }
                is PaymentsAccountHeaderModel -> {
                    // accountName goes to both setMessage and setTitle. Every other field goes to
                    // one setter.
                    item.run {
                        add(
                            PendingPaymentsAccountHeaderModel()
                                .setMessage(accountName)
                                .setTitle(accountName)
                                .setSubtitle(accountNumber)
                                .setDescription(paymentsCount)
                                .setButtonText(paymentsTotalAmount)
                                .setCanHide(symmetricalVerticalMargins)
                        )
                    }
                }
                is Description -> {
                    // The same descriptionText is passed both as the title and as the description.
                    add(
                        DescriptionTextModel()
                            .setTitle(item.descriptionText)
                            .description(item.descriptionText)
                    )
                }
                is Separator -> {
                    add(
                        SeparatorModel2().apply {
                            // The id is the padding resource, so separators with the same padding
                            // share an id. Only dashed separators get the
                            // ResourceIds.dashedSeparator layout. Others keep the default.
                            id(item.horizontalPaddingRes)
                            if (item.dashed) layout(ResourceIds.dashedSeparator)
                        }
                    )
                }
                is CardTextModel -> {
                    // The icon is passed as text, or as null when there is none.
                    // setRightSideDescriptionColor is called only when rightSideDescriptionColor
                    // is non-null, so it is skipped otherwise.
                    add(
                        TextModel()
                            .setTitleWithSpans(item.title, item.topText, item.icon?.toString(), item.rightSideDescription)
                            .setIconBackgroundColorResource(item.title)
                            .setTopText2(item.rightSideDescription)
                            .setTitle7(item.infoText)
                            .setPaddingTop(item.icon)
                            .topText(item.topText)
                            .apply { item.rightSideDescriptionColor?.let { setRightSideDescriptionColor(it) } }
                            .setPadding4(item.padding)
                            .setRightSideDescription(item.warningText)
                            .setShowDiagonalLineOverlay(item.showDiagonalLineOverlay)
                            .setShowIconCircularBackground(item.showIconCircularBackground)
                            .setExpandableItem(item.isExpandableItem)
                            .setTitleSpansColor(item.iconBackgroundColorResource)
                            .setOnClickListener6(item.onClickListener)
                            .setOnLongClickListener2(item.onLongClickListener)
                            .setTitleEufStyle(item.eufTitleStyle)
                    )
                }
                is ShimmerPlaceholder -> {
                    add(
                        ShimmerModel3()
                            .setLabel(StringLookup.get(752) + index)
                            .setItemCount(item.itemCount)
                            .setShimmerLayout(item.shimmerLayout)
                    )
                }
                is MessageWithButtonModel -> {
                    // Appending the index gives each such message its own id, so several can
                    // appear in one list. For example, items at indexes 4 and 7 get
                    // TYPE_ERROR_SMALL_TEXT_4 and TYPE_ERROR_SMALL_TEXT_7.
                    add(
                        ErrorSmallTextModel()
                            .id("TYPE_ERROR_SMALL_TEXT_" + index)
                            .setSubtitle(item.title)
                            .setStyle(item.message)
                            .setColor(item.buttonText)
                            .setClickAction(item.onClickListener)
                    )
                }
                is EpoxyCompose -> {
                    // No model is added directly here. The controller itself is passed to
                    // EpoxyComposeBinder with the item.
                    EpoxyComposeBinder.bindEpoxyCompose(this, item)
                }
            }
        }
    }
}
