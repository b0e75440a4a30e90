/*
 * Builds the Epoxy rows of a payment form from a list of CarouselDefaults items, one row per
 * matching item in list order. Each branch matches one payment-flow item type and copies fields
 * into the matching model: the value, editability, validation error, listeners and accessibility
 * texts. Items of types with no branch add nothing. Listeners are passed from the items to the
 * models unchanged. The rows are rebuilt from scratch whenever new data is set.
 */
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
import app.paymentflow.RecipientPaymentFlowItemModel
import app.paymentflow.TermsPaymentFlowItemModel
import strings.StringLookup

/**
 * Most row types get a fixed id, so two items of the same type in one list share an id.
 * Own-account rows are the exception, keyed by their account type.
 */
class PaymentFlowListController :
    TypedEpoxyController<List<CarouselDefaults>>() {

    /**
     * A null list builds nothing. when takes the first matching branch, so each item adds at most
     * one row.
     */
    override fun buildModels(data: List<CarouselDefaults>?) {
        data?.forEach { item ->
            when (item) {
                is AmountPaymentFlowItem -> {
                    // The amount message goes under the field, and the two document messages
                    // beside it.
                    add(
                        AmountPaymentFlowItemModel()
                            .id(StringLookup.get(10311))
                            .amount(item.amount)
                            .isEditable(item.isEditable)
                            .onAmountChangeListener(item.onAmountChangeListener)
                            .note(item.validationError)
                            .subtitle(item.warningText)
                            .title(item.errorText)
                            .accessibilityText(item.accessibilityText)
                            .accessibilityActionHint(item.accessibilityActionHint)
                    )
                }
                is OwnAccountPaymentFlowItem -> {
                    // run makes the item the receiver, so type, title and the other fields below
                    // are read without an item prefix.
                    item.run {
                        // The id joins a fixed name with the hash of the account type. Own-account
                        // rows of different types get different ids, while two items with equal
                        // type values get the same id.
                        add(
                            OwnAccountPaymentFlowItemModel()
                                .id("OwnAccountPaymentFlowItem", type.hashCode().toLong())
                                .ownAccountType(type)
                                .title(title)
                                .subtitle(subtitle)
                                .onClickListener(onClickListener)
                                .validationError(validationError)
                                .isEditable(isEditable)
                                .accountWarning(accountWarning)
                                .accessibilityText(accessibilityText)
                                .accessibilityActionHint(accessibilityActionHint)
                        )
                    }
                }
                is RecipientPaymentFlowItem -> {
                    // apply calls id and then returns the model itself, so the setter chain
                    // continues on that same model.
                    add(
                        RecipientPaymentFlowItemModel().apply { id("RecipientPaymentFlowItem") }
                            .setTitle(item.title)
                            .setSubtitle(item.subtitle)
                            .setIconRes(item.icon)
                            .setAvatar(item.avatar)
                            .setOnClickListener(item.onClickListener)
                            .setValidationError(item.validationError)
                            .setEditable(item.isEditable)
                            .setAccessibilityText(item.accessibilityText)
                            .setAccessibilityActionHint(item.accessibilityActionHint)
                    )
                }
                is MessagePaymentFlowItem -> {
                    // The change listener is cast to a non-null (String) -> Unit before it reaches
                    // the model. The maximum message length comes from the item.
                    add(
                        MessagePaymentFlowItemModel().apply { id("MessagePaymentFlowItem") }
                            .summaryMessage(item.message)
                            .onMessageChange(item.onMessageChangeListener as (String) -> Unit)
                            .maxLength(item.messageMaxLength)
                            .editable(item.isEditable)
                            .messageRes(item.validationError)
                    )
                }
                is NoteToSelfPaymentFlowItem -> {
                    // The note listener gets the same cast as the message listener above.
                    // counterMaxLength is taken from the item.
                    add(
                        NoteToSelfPaymentFlowItemModel().apply { id("NoteToSelfPaymentFlowItem") }
                            .noteToSelf(item.noteToSelf)
                            .setOnNoteChangeListener(item.onNoteChangeListener as (String) -> Unit)
                            .setEditable(item.isEditable)
                            .validationError(item.validationError)
                            .counterMaxLength(item.counterMaxLength)
                    )
                }
                is KidPaymentFlowItem -> {
                    // The KID row receives the item's hint and character counter along with its
                    // input and listener.
                    add(
                        KidPaymentFlowItemModel().apply { id("KidPaymentFlowItem") }
                            .input(item.input)
                            .hint(item.hint)
                            .charCounter(item.charCounter)
                            .validationError(item.validationError)
                            .onInputChange(item.onInputChangeListener)
                            .editable(item.isEditable)
                    )
                }
                is DatePaymentFlowItem -> {
                    // The optional texts go straight to the base fields, which take null to hide
                    // their views.
                    val model = DatePaymentFlowItemModel()
                        .setLabel("DatePaymentFlowItem", item.title.hashCode().toLong())
                        .setTitle(item.title)
                        .setIconRes(item.icon)
                        .setIcon(item.validationError)
                        .setOnClickListener(item.onClickListener)
                        .setEnabled(item.showSpinner)
                        .setEditable(item.isEditable)
                        .setHintValue(item.accessibilityActionHint)
                    // Set on the kept model reference after the chain, and before add, so the
                    // added model already holds these values.
                    model.setSubtitle(item.subtitle)
                    model.setDetail(item.notice)
                    model.setFootnote(item.typeTitle)
                    // The content description is a property, so it is assigned directly rather
                    // than through a setter.
                    model.contentDescription = item.accessibilityText
                    // Added only after every field above has been set.
                    add(model)
                }
                is MaxAmountPaymentFlowItem -> {
                    // The maximum-amount row gets its own change listener, separate from the
                    // amount row's.
                    add(
                        MaxAmountPaymentFlowModel().apply { id("MaxAmountPaymentFlowItem") }
                            .maxAmount(item.maxAmount)
                            .editable(item.isEditable)
                            .onAmountChange(item.onAmountChangeListener)
                            .validationError(item.validationError)
                    )
                }
                is NotificationPaymentFlowItem -> {
                    // The notification row takes its checked state from isShouldNotify and reports
                    // changes through the item's listener.
                    add(
                        NotificationPaymentFlowItemModel().apply { id("NotificationPaymentFlowItem") }
                            .shouldNotify(item.isShouldNotify)
                            .setEditable(item.isEditable)
                            .setOnCheckedChangeListener(item.onCheckedChangeListener)
                    )
                }
                is TermsFlowItem -> {
                    // Only the terms link and its click listener reach this row.
                    add(
                        TermsPaymentFlowItemModel().apply { id("TermsAndConditionsFlowItem") }
                            .setTitle(item.termsAndConditionsLink)
                            .setOnClickListener(item.onTermsClickListener)
                    )
                }
            }
        }
    }
}
