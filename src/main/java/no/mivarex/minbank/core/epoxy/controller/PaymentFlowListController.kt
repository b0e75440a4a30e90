package no.mivarex.minbank.core.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import paymentflow.AmountPaymentFlowItem
import paymentflow.DatePaymentFlowItem
import paymentflow.KidPaymentFlowItem
import paymentflow.MaxAmountPaymentFlowItem
import paymentflow.MessagePaymentFlowItem
import paymentflow.NoteToSelfPaymentFlowItem
import paymentflow.NotificationPaymentFlowItem
import paymentflow.OwnAccountPaymentFlowItem
import paymentflow.RecipientPaymentFlowItem
import paymentflow.TermsFlowItem
import app.paymentflow.AmountPaymentFlowItemModel
import app.paymentflow.DatePaymentFlowItemModel
import app.paymentflow.KidPaymentFlowItemModel
import app.paymentflow.MaxAmountPaymentFlowModel
import app.paymentflow.MessagePaymentFlowItemModel
import app.paymentflow.NoteToSelfPaymentFlowItemModel
import app.paymentflow.NotificationPaymentFlowItemModel
import app.paymentflow.OwnAccountPaymentFlowItemModel
import app.paymentflow.RecipientPaymentFlowModelBuilder
import app.paymentflow.TermsPaymentFlowItemModel
import strings.StringLookup

/**
 * Each payment flow item becomes one model. Most ids are fixed strings, so each of those item
 * types should appear at most once per list. Own-account and date rows are the exceptions, because
 * they mix a hash into the id.
 */
class PaymentFlowListController :
    TypedEpoxyController<List<CarouselDefaults>>() {

    override fun buildModels(data: List<CarouselDefaults>?) {
        // A null list builds nothing. An item of a type not listed below adds no model.
        data?.forEach { item ->
            when (item) {
                is AmountPaymentFlowItem -> {
                    add(
                        AmountPaymentFlowItemModel()
                            .id(StringLookup.get(10311))
                            .amount(item.amount)
                            .editable(item.editable)
                            .onAmountChangeListener(item.onAmountChangeListener)
                            .validationError(item.validationError)
                            .warningText(item.warningText)
                            .accessibilityText(item.accessibilityText)
                            .accessibilityActionHint(item.accessibilityActionHint)
                            .errorText(item.errorText)
                    )
                }
                is OwnAccountPaymentFlowItem -> {
                    item.run {
                        add(
                            OwnAccountPaymentFlowItemModel()
                                .id("OwnAccountPaymentFlowItem", type.hashCode().toLong())
                                .type(type)
                                .title(title)
                                .subtitle(subtitle)
                                .onClickListener(onClickListener)
                                .validationError(validationError)
                                .editable(isEditable)
                                .accountWarning(accountWarning)
                                .accessibilityText(accessibilityText)
                                .accessibilityActionHint(accessibilityActionHint)
                        )
                    }
                }
                is RecipientPaymentFlowItem -> {
                    add(
                        RecipientPaymentFlowModelBuilder()
                            .id("RecipientPaymentFlowItem")
                            .title(item.title)
                            .subtitle(item.subtitle)
                            .iconRes(item.iconRes)
                            .avatar(item.avatar)
                            .onClickListener(item.onClickListener)
                            .validationError(item.validationError)
                            .editable(item.isEditable)
                            .accessibilityText(item.accessibilityText)
                            .accessibilityActionHint(item.accessibilityActionHint)
                    )
                }
                is MessagePaymentFlowItem -> {
                    add(
                        MessagePaymentFlowItemModel()
                            .id("MessagePaymentFlowItem")
                            .summaryMessage(item.summaryMessage)
                            .onMessageChangeListener(item.onMessageChangeListener)
                            .maxLength(item.maxLength)
                            .editable(item.isEditable)
                            .messageRes(item.messageRes)
                    )
                }
                is NoteToSelfPaymentFlowItem -> {
                    add(
                        NoteToSelfPaymentFlowItemModel()
                            .id("NoteToSelfPaymentFlowItem")
                            .noteToSelf(item.noteToSelf)
                            .onNoteChangeListener(item.onNoteChangeListener)
                            .editable(item.isEditable)
                            .validationError(item.validationError)
                            .counterMaxLength(item.counterMaxLength)
                    )
                }
                is KidPaymentFlowItem -> {
                    add(
                        KidPaymentFlowItemModel()
                            .id("KidPaymentFlowItem")
                            .input(item.input)
                            .hintRes(item.hintRes)
                            .helperTextRes(item.helperTextRes)
                            .charCounter(item.charCounter)
                            .onInputChangeListener(item.onInputChangeListener)
                            .editable(item.editable)
                    )
                }
                is DatePaymentFlowItem -> {
                    item.run {
                        add(
                            DatePaymentFlowItemModel()
                                .id("DatePaymentFlowItem", title.hashCode().toLong())
                                .hint(hint)
                                .subtitle(subtitle)
                                .footer(footer)
                                .caption(caption)
                                .iconRes(iconRes)
                                .description(description)
                                .onClickListener(onClickListener)
                                .enabled(enabled)
                                .editable(editable)
                                .accessibilityText(accessibilityText)
                                .accessibilityActionHint(accessibilityActionHint)
                        )
                    }
                }
                is MaxAmountPaymentFlowItem -> {
                    add(
                        MaxAmountPaymentFlowModel()
                            .id("MaxAmountPaymentFlowItem")
                            .maxAmount(item.maxAmount)
                            .editable(item.editable)
                            .onAmountChange(item.onAmountChange)
                            .validationError(item.validationError)
                    )
                }
                is NotificationPaymentFlowItem -> {
                    add(
                        NotificationPaymentFlowItemModel()
                            .id("NotificationPaymentFlowItem")
                            .shouldNotify(item.shouldNotify)
                            .editable(item.isEditable)
                            .onCheckedChangeListener(item.onCheckedChangeListener)
                    )
                }
                is TermsFlowItem -> {
                    add(
                        TermsPaymentFlowItemModel()
                            .id("TermsAndConditionsFlowItem")
                            .termsAndConditionsLink(item.termsAndConditionsLink)
                            .onTermsClickListener(item.onTermsClickListener)
                    )
                }
            }
        }
    }
}
