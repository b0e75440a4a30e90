package no.mivarex.minbank.core.epoxy.controller

import app.constants2.AttributeIds
import com.airbnb.epoxy.TypedEpoxyController
import app.items.EpoxyCompose
import app.items.SectionHeader
import app.epoxy.HeaderModel as SectionHeaderModel
import app.ui.EpoxyComposeBinder
import app.ui.models.ChipModel
import app.ui.models.DescriptionTextModel
import app.ui.models.ErrorPosterModel
import app.ui.models.ErrorSmallTextModel
import app.ui.models.FeatureCardModel
import app.ui.models.HorizontalGroupModel
import app.ui.models.PendingPaymentsAccountHeaderModel
import app.ui.models.SeparatorModel2
import app.ui.models.ShimmerLoaderModel
import app.ui.models.ShimmerModel3
import app.ui.models.TextModel
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.models.PendingTransactionItemModel
import no.mivarex.minbank.core.epoxy.models.PendingTransactionItemModelBuilderImpl
import app.flow.screens.ResourceIds
import strings.StringLookup
import app.card.epoxy.TextModel as CardTextModel
import app.card.epoxy.Chip2
import app.card.epoxy.Description
import app.card.epoxy.FeatureCard
import app.card.epoxy.HorizontalChipGroup
import app.card.epoxy.MessageWithButtonModel
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.PaymentsAccountHeaderModel
import app.card.epoxy.PendingInvoiceItem
import app.card.epoxy.PendingPaymentItem
import app.card.epoxy.Separator
import app.card.epoxy.ShimmerPlaceholder as ShimmerLoaderItem
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.SubscriptionItem

/**
 * Builds the pending payments list. Ids come mostly from item text, so two items with the same
 * identifying text share an id. Shimmer and error rows use the list position instead.
 */
class PendingPaymentListController :
    TypedEpoxyController<List<CarouselDefaults>>() {

    override fun buildModels(data: List<CarouselDefaults>?) {
        // The index is only used to build ids for shimmer-loader and error rows. Those ids change
        // when items before them are inserted or removed.
        data?.forEachIndexed { index, item ->
            when (item) {
                is HorizontalChipGroup -> {
                    item.run {
                        add(
                            HorizontalGroupModel(
                                chips,
                                isSingleLine,
                                isSingleSelection,
                                isSelectionRequired,
                                8,
                            )
                        )
                    }
                }
                is Chip2 -> {
                    item.run {
                        add(
                            ChipModel()
                                .id(title)
                                .title(title)
                        )
                    }
                }
                is SubscriptionItem -> {
                    add(
                        PendingTransactionItemModelBuilderImpl()
                            .id(item.hashCode().toLong())
                            .transactionType(PendingTransactionItemModel.TransactionType.SUBSCRIPTION)
                            .title(item.accessibilityActionHint)
                            .amount(item.clearIconTint)
                            .icon(item.payeeName)
                            .errorText(item.topText)
                            .iconDrawable(item.iconDrawable)
                            .secondaryButtonText(item.primaryButtonText)
                            .primaryButtonText(item.paymentAmount)
                            .topText(item.logoUrl)
                            .isPrimary(item.secondaryButtonText)
                            .onClickListener(item.onClickListener)
                            .primaryButtonClickListener(item.warningText)
                            .secondaryButtonClickListener(item.primaryButtonListener)
                            .transactionId(item.subscriptionId)
                            .accessibilityActionHint(item.accessibilityContentDescription)
                    )
                }
                is PendingInvoiceItem -> {
                    add(
                        PendingTransactionItemModelBuilderImpl()
                            .id(item.accessibilityText)
                            .setAccessibilityText(item.accessibilityText)
                            .transactionType(PendingTransactionItemModel.TransactionType.PENDING_INVOICE)
                            .title(item.customerName)
                            .amount(item.amount)
                            .icon(item.icon)
                            .payeeName(item.payeeName)
                            .iconTint(AttributeIds.iconColorNegative)
                            .errorText(item.errorText)
                            .iconDrawable(null)
                            .secondaryButtonText(item.secondaryButtonText)
                            .warningText(item.warningText)
                            .primaryButtonText(item.primaryButtonText)
                            .primaryButtonClickListener(item.primaryButtonClickListener)
                            .loadingState(item.loadingState)
                            .topText(item.topText)
                            .secondaryButtonClickListener(item.secondaryButtonClickListener)
                            .deletionLoadingState(item.deletionLoadingState)
                            .isPrimary(false)
                            .onClickListener(item.onClickListener)
                            .approvalLoadingState(item.approvalLoadingState)
                            .transactionId(item.invoiceId)
                            .accessibilityActionHint(item.accessibilityActionHint)
                    )
                }
                is PendingPaymentItem -> {
                    add(
                        PendingTransactionItemModelBuilderImpl()
                            .id(item.accessibilityText)
                            .setAccessibilityText(item.accessibilityText)
                            .transactionType(PendingTransactionItemModel.TransactionType.PENDING_PAYMENT)
                            .title(item.amount)
                            .amount(item.icon)
                            .icon(item.itemClickListener)
                            .errorText(item.accessibilityActionHint)
                            .iconDrawable(null)
                            .secondaryButtonText(item.warningText)
                            .isPrimary(false)
                            .onClickListener(item.payeeName)
                            .approvalLoadingState(item.loadingState)
                            .transactionId(item.paymentId)
                            .accessibilityActionHint(item.payerName)
                    )
                }
                is FeatureCard -> {
                    add(
                        FeatureCardModel()
                            .id(item.title)
                            .setTitle(item.title)
                            .description(item.description)
                            .icon(item.icon)
                            .secondaryButtonText(item.secondaryButtonText)
                            .secondaryButtonActionHint(item.secondaryButtonActionHint)
                            .secondaryButtonListener(item.secondaryButtonListener)
                            .closeButtonListener(item.closeButtonListener)
                            .onClickListener(item.onClickListener)
                    )
                }
                is ShimmerPlaceholder -> {
                    add(
                        ShimmerModel3()
                            .setItemCount(item.itemCount)
                            .visibleItemCount(item.itemCount)
                            .shimmerLayout(item.shimmerLayout)
                            .contentDescription(item.accessibilityContentDescription)
                    )
                }
                is MessageWithIcon -> {
                    add(
                        ErrorPosterModel()
                            .id(item.title)
                            .title(item.title)
                            .message(item.message)
                            .buttonText(item.buttonText)
                            .iconRes(item.iconRes)
                            .marginTop(item.marginTop)
                            .onClickListener(item.onClickListener)
                    )
                }
                is SectionHeader -> {
                    add(
                        SectionHeaderModel()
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
                    item.run {
                        add(
                            PendingPaymentsAccountHeaderModel()
                                .id(accountName)
                                .accountId(id)
                                .accountNumber(accountNumber)
                                .paymentsCount(paymentsCount)
                                .paymentsTotalAmount(paymentsTotalAmount)
                                .symmetricalVerticalMargins(symmetricalVerticalMargins)
                        )
                    }
                }
                is Description -> {
                    add(
                        DescriptionTextModel()
                            .id(item.descriptionText)
                            .descriptionText(item.descriptionText)
                    )
                }
                is Separator -> {
                    add(
                        SeparatorModel2().apply {
                            // The id is the padding resource, so separators with the same padding
                            // share an id. Only dashed separators get the
                            // ResourceIds.dashedSeparator layout via x5. Others keep the default.
                            id(item.horizontalPaddingRes)
                            if (item.dashed) x5(ResourceIds.dashedSeparator)
                        }
                    )
                }
                is CardTextModel -> {
                    add(
                        TextModel()
                            .id(item.title, item.topText, item.icon, item.rightSideDescription)
                            .setTitle(item.title)
                            .rightSideDescription(item.rightSideDescription)
                            .infoText(item.infoText)
                            .icon(item.icon)
                            .topText(item.topText)
                            .rightSideDescriptionColor(item.rightSideDescriptionColor)
                            .padding(item.padding)
                            .warningText(item.warningText)
                            .showDiagonalLineOverlay(item.showDiagonalLineOverlay)
                            .showIconCircularBackground(item.showIconCircularBackground)
                            .expandableItem(item.expandableItem)
                            .iconBackgroundColor(item.iconBackgroundColor)
                            .onClickListener(item.onClickListener)
                            .onLongClickListener(item.onLongClickListener)
                            .verticalPadding(item.verticalPadding)
                            .statusText(item.statusText)
                            .eufTitleStyle(item.eufTitleStyle)
                    )
                }
                is ShimmerLoaderItem -> {
                    add(
                        ShimmerLoaderModel()
                            .id(StringLookup.get(752) + index)
                            .itemCount(item.itemCount)
                            .shimmerLayout(item.shimmerLayout)
                    )
                }
                is MessageWithButtonModel -> {
                    add(
                        ErrorSmallTextModel()
                            .id("TYPE_ERROR_SMALL_TEXT_" + index)
                            .title(item.title)
                            .setMessage(item.message)
                            .buttonText(item.buttonText)
                            .onClickListener(item.onClickListener)
                    )
                }
                is EpoxyCompose -> {
                    // The binder receives the controller and adds the models itself.
                    EpoxyComposeBinder.bind(this, item)
                }
            }
        }
    }
}
