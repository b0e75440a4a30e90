/*
 * Turns a list of CarouselDefaults items into Epoxy models for the mortgage calculator selection
 * dialog. Each call to setData runs buildModels, which checks the runtime type of each item and
 * builds a TextModel, a HorizontalGroupModel or an EditTextModel, copying the item's fields into
 * the model's setters. Items of any other type produce no model. Chip groups keep only entries
 * that are app.card.epoxy.Chip and pass two fixed flags, true and then false.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator

import com.airbnb.epoxy.TypedEpoxyController
import app.items.TextInputItem
import app.epoxy.EditTextModel
import app.card.epoxy.HorizontalChipGroup
import listitems.TextListItem
import app.ui.models.HorizontalGroupModel
import listmodels.TextModel
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

open class MortgageCalculatorSelectionDialogListController : TypedEpoxyController<List<CarouselDefaults>>() {

    /**
     * A null list builds no models, and the models follow the order of the list.
     */
    override fun buildModels(data: List<CarouselDefaults>?) {
        data?.forEach {
            when (it) {
                is TextListItem -> TextModel().apply {
                    setTitleWithSpans(it.title, it.rightSideDescription, it.bottomDescription, it.topText)
                    setIconBackgroundColorResource(it.title)
                    setBadgeText(it.topText)
                    setInfoText2(it.rightTextEmphasised)
                    setInfoTextSpansText(it.bottomDescription)
                    setTopText2(it.rightSideDescription)
                    setRightSideTextContentDescription(it.accessibilityContentDescription)
                    setAccessibilityActionHint(it.accessibilityActionHint)
                    setBottomDescription(it.rightSideTextContentDescription)
                    setTopTextColor(it.rightSideDescriptionColor)
                    setTitleTextColor(it.rightSideDescriptionColorAttr)
                    setPaddingTop(it.icon)
                    setRightSideDescriptionColorAttrRes(it.auxiliaryIcon)
                    setRightSideDescription(it.warningText)
                    setTitle7(it.infoText)
                    setShowDiagonalLineOverlay(it.showIconCircularBackground)
                    setShowIconCircularBackground(it.clearTint)
                    setExpandableItem(it.isIconCentered)
                    setIconBackgroundColor(it.iconChevron)
                    setOnClickListener6(it.onClickListener)
                    setIconChevron(it.hiddenClickListener)
                    setTitleEufStyle(it.eufTitleStyle)
                    setWarningTextSpans(it.titleSpans)
                    setInfoTextSpans(it.warningTextSpans)
                    setTitleSpans2(it.infoTextSpans)
                    setOnLongClickListener2(it.onLongClickListener)
                    setPadding4(it.padding)
                    // Inside apply, this refers to the model, so the controller is named
                    // explicitly; a model shows in the list only once it is added here.
                    this@MortgageCalculatorSelectionDialogListController.add(this)
                }
                is HorizontalChipGroup -> add(
                    HorizontalGroupModel(
                        it.chips.filterIsInstance<app.card.epoxy.Chip>(),
                        it.isSingleSelection,
                        it.isSelectionRequired,
                        it.isSingleLine,
                        it.verticalPadding,
                        true,
                        false
                    )
                )
                is TextInputItem -> EditTextModel().apply {
                    titleAndHint(it.id, it.placeholderText)
                    // The item's id becomes the Epoxy model id, which Epoxy uses to tell models
                    // apart between rebuilds; the same id is also passed to titleAndHint above.
                    id(it.id)
                    text(it.text)
                    footerText(it.footerText)
                    inputErrorText(it.inputErrorText)
                    // Copied to a local so the null check smart-casts; the callback is wired only
                    // when present, and it receives the changed text cast to String.
                    val callback = it.imeActionDoneCallback
                    if (callback != null) {
                        onTextChanged { s -> callback.invoke(s as String) }
                    }
                    hint(it.placeholderText)
                    currencyCode(it.currency)
                    enabled(it.editable)
                    textChangeListener(it.textChangeListenerCallback)
                    validationRegex(it.validationRegex)
                    inputType(it.type)
                    backgroundColor(it.backgroundAttrRes)
                    // Added explicitly for the same reason as the text model above.
                    this@MortgageCalculatorSelectionDialogListController.add(this)
                }
            }
        }
    }
}
