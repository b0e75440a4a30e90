package no.mivarex.minbank.features.spending.budget

import app.card.epoxy.CarouselData
import app.card.epoxy.MessageCard
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.SelectionWithIcon
import app.card.epoxy.Separator
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.Spacer
import circularprogress.CircularProgressWithIconSmallModel
import app.view.circularprogress.CircularProgressWithText
import com.airbnb.epoxy.TypedEpoxyController
import epoxymodels.CarouselBindingModel_
import epoxymodels.EditTextModel_
import epoxymodels.HeaderModel_
import epoxymodels.InteractiveSentenceViewModel_
import app.items.InteractiveSentence
import app.items.SectionHeader
import app.items.TextInputItem
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import progress.CircularProgressWithIconSmallModel_
import progress.CircularProgressWithTextModel_
import strings.StringLookup
import app.epoxy.models.SimpleText
import textrow.TextRowModel_
import uimodels.DataStateModel_
import uimodels.ErrorPosterModel_
import uimodels.SelectionWithIconModel_
import uimodels.SeparatorCustomModel_
import uimodels.SeparatorModel2_
import uimodels.ShimmerModel3_

/**
 * Turns each item in the list into one Epoxy model, in list order. There is no else branch, so an
 * item of any other type adds nothing.
 */
open class BudgetListController : TypedEpoxyController<List<CarouselDefaults>>() {
    override fun buildModels(data: List<CarouselDefaults>?) {
        // When data is null no models are built, so the list is cleared.
        data?.forEach { item ->

            when (item) {
                is CircularProgressWithText -> {
                    // The id comes from the item's hashCode, so two items with equal hashCodes in
                    // one build would share an id.
                    CircularProgressWithTextModel_()
                        .id(item.hashCode())
                        .title(item.title)
                        .titleRight(item.titleRight)
                        .icon(item.icon)
                        .description(item.description)
                        .descriptionRight(item.descriptionRight)
                        .totalProgress(item.totalProgress)
                        .remainingProgress(item.remainingProgress)
                        .progressColorAttrRes(item.progressColorAttrRes)
                        .progressText(item.progressText)
                        .backgroundColorAttrRes(item.backgroundColorAttrRes)
                        .rotateClockwise(item.isClockwise)
                        .size(item.size)
                        .isLoading(item.isLoading)
                        .clickListener(item.clickListener)
                        .also { add(it) }
                }

                is CircularProgressWithIconSmallModel -> {
                    // The id also comes from hashCode here, so it has the same rule as the other
                    // hashCode ids.
                    CircularProgressWithIconSmallModel_()
                        .id(item.hashCode())
                        .subTitle(item.subTitle)
                        .subTitleStyle(item.subTitleStyle)
                        .titleTopMargin(item.titleTopMargin)
                        .title(item.title)
                        .titleStyle(item.titleStyle)
                        .icon(item.icon)
                        .iconSize(item.iconSize)
                        .totalProgress(item.totalProgress)
                        .remainingProgress(item.remainingProgress)
                        .backgroundColorAttrRes(item.backgroundColorAttrRes)
                        .clickListener(item.clickListener)
                        .progressColorAttrRes(item.progressColorAttrRes)
                        .rotateClockwise(item.isClockwise)
                        .size(item.size)
                        .progressAnimationEnabled(item.progressAnimationEnabled)
                        .also { add(it) }
                }

                is CarouselData -> {
                    // The carousel uses item.id as its id, so that value must differ from every
                    // other model id in the same build.
                    CarouselBindingModel_()
                        .id(item.id)
                        .setModels(item.models)
                        .scrollBehaviour(item.scrollBehaviour)
                        .showIndicators(item.isShowIndicators)
                        .apply {
                            // Padding is set only when the item gives one. Null keeps the model's
                            // own padding.
                            item.padding?.let {
                                padding(it)
                            }
                        }
                        .addTo(this)
                }

                is TextInputItem -> {
                    // The same text, placeholder and currency are passed to bindText and also set
                    // one by one below.
                    EditTextModel_()
                        .bindText(item.text, item.placeholderText, item.currency)
                        .text(item.text)
                        .inputErrorText(item.inputErrorText)
                        .onTextChanged { text -> item.imeActionDoneCallback?.invoke(text!!) }
                        .placeholderText(item.placeholderText)
                        .currency(item.currency)
                        .isInputEditable(item.isEditable)
                        .validationRegex(item.validationRegex)
                        .textChangeListenerCallback(item.textChangeListenerCallback)
                        .backgroundAttrRes(item.backgroundAttrRes)
                        .type(item.type)
                        .also { add(it) }
                }

                is SectionHeader -> {
                    // The section id is used both as the model id and as headerId.
                    HeaderModel_()
                        .id(item.id)
                        .headerId(item.id)
                        .showTopSeparator(item.isShowTopSeparator)
                        .showBackground(item.isShowBackground)
                        .showBottomSeparator(item.isShowBottomSeparator)
                        .showTopSeparator(item.isShowTopSeparator)
                        .symmetricalVerticalMargins(item.isSymmetricalVerticalMargins)
                        .textButtonText(item.textButtonText)
                        .textButtonClickListener(item.textButtonClickListener)
                        .textButtonAccessibilityText(item.textButtonAccessibilityText)
                        .also { add(it) }
                }

                is Spacer -> {
                    // The id joins size, colour and hashCode, so spacers that share resources
                    // still get different ids when their hashCodes differ.
                    SeparatorCustomModel_()
                        .id(item.sizeRes, item.colorRes, item.hashCode())
                        .sizeRes(item.sizeRes)
                        .colorRes(item.colorRes)
                        .also { add(it) }
                }

                is Separator -> {
                    SeparatorModel2_()
                        .key(item.id)
                        .also { add(it) }
                }

                is ShimmerPlaceholder -> {
                    ShimmerModel3_()
                        .dimensions(item.hashCode())
                        .accessibilityContentDescription(item.accessibilityContentDescription)
                        .itemCount(item.itemCount)
                        .also { add(it) }
                }

                is SimpleText -> {
                    // titleText fills both the text and the hint.
                    TextRowModel_()
                        .text(item.titleText)
                        .hint(item.titleText)
                        .subtitle(item.subtitleText)
                        .bindIcon(item.icon)
                        .onClickListener(item.onClickListener)
                        .setSecondaryAction { item.textRightClickListener?.invoke() }
                        .setIconCentred(item.isIconCentred)
                        .textRightBody(item.textRightBody)
                        .also { add(it) }
                }

                is SelectionWithIcon -> {
                    // The same title fills both titleText and buttonText. Selection state drives
                    // enableLayoutMargin.
                    SelectionWithIconModel_()
                        .titleText(item.title)
                        .buttonText(item.title)
                        .iconRes(item.iconRes)
                        .iconResTint(item.iconTint)
                        .enableLayoutMargin(item.isSelected)
                        .onClick(item.onSelectItem)
                        .also { add(it) }
                }

                is MessageWithIcon -> {
                    ErrorPosterModel_()
                        .ids(item.hashCode())
                        .title(item.title)
                        .message(item.message)
                        .buttonText(item.buttonText)
                        .onClickListener(item.onClickListener)
                        .iconRes(item.iconRes)
                        .marginTop(item.marginTop)
                        .also { add(it) }
                }

                is MessageCard -> {
                    // The text always comes from the same lookup. The item's title and message go
                    // into key and tag.
                    DataStateModel_()
                        .text(StringLookup.lookup(4344))
                        .key(item.title)
                        .tag(item.message)
                        .imageRes(item.iconRes)
                        .also { add(it) }
                }

                is InteractiveSentence -> {
                    InteractiveSentenceViewModel_()
                        .id(item.id)
                        .initialParagraph(item.initialParagraph)
                        .entries(item.entries)
                        .interactSentenceTextLineSpacing(item.lineSpacingRes)
                        .also { add(it) }
                }
            }
        }
    }
}
