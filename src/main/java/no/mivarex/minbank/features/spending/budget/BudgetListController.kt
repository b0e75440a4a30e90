/*
 * Turns a list of CarouselDefaults items into Epoxy models for the budget screens. buildModels
 * walks the list in order, matches each item's concrete type, copies its fields into the model
 * built for that type and adds the model to this controller, so on-screen order follows list
 * order. Items whose type has no branch are passed over and produce no model. Model ids come from
 * item content such as a title, an id field or the item's hash code, so items with equal content
 * in those fields end up with equal ids.
 */
package no.mivarex.minbank.features.spending.budget

import app.card.epoxy.CarouselData
import app.card.epoxy.MessageCard
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.SelectionWithIcon
import app.card.epoxy.Separator
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.Spacer
import app.view.circularprogress.CircularProgressWithIconSmallModel
import app.view.circularprogress.CircularProgressWithText
import com.airbnb.epoxy.TypedEpoxyController
import app.epoxy.CarouselBindingModel
import app.epoxy.EditTextModel
import app.epoxy.HeaderModel
import app.epoxy.InteractiveSentenceViewModel
import app.items.InteractiveSentence
import app.items.SectionHeader
import app.items.TextInputItem
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.progress.CircularProgressWithIconSmallModel as CircularProgressWithIconSmallModel_
import app.progress.CircularProgressWithTextModel
import strings.StringLookup
import app.epoxy.models.SimpleText
import app.epoxy.text.TextRowModel
import app.ui.models.DataStateModel
import app.ui.models.ErrorPosterModel
import app.ui.models.SelectionWithIconModel
import app.ui.models.SeparatorCustomModel
import app.ui.models.SeparatorModel2
import app.ui.models.ShimmerModel3

/**
 * Typed on the item list: callers hand it a list through setData, and Epoxy then calls buildModels
 * to rebuild every model from that list.
 */
open class BudgetListController : TypedEpoxyController<List<CarouselDefaults>>() {
    /**
     * A null list builds no models, which leaves the view empty.
     */
    override fun buildModels(data: List<CarouselDefaults>?) {
        // Each item yields at most one model; the when has no else branch, so an item type not
        // listed here adds nothing.
        data?.forEach { item ->

            when (item) {
                is CircularProgressWithText -> {
                    // Every field of the CircularProgressWithText item is copied one to one, and
                    // the item's hash code is the value passed to withNumbers.
                    CircularProgressWithTextModel()
                        .withNumbers(item.hashCode())
                        .withTitle(item.title)
                        .withTitleRight(item.titleRight)
                        .withIcon(item.icon)
                        .withDescription(item.description)
                        .withDescriptionRight(item.descriptionRight)
                        .withTotalProgress(item.totalProgress)
                        .withRemainingProgress(item.remainingProgress)
                        .withProgressColorAttrRes(item.progressColorAttrRes)
                        .withProgressText(item.progressText)
                        .withBackgroundColorAttrRes(item.backgroundColorAttrRes)
                        .withClockwise(item.clockwise)
                        .withSize(item.size)
                        .withLoading(item.loading)
                        .withClickListener(item.clickListener)
                        .also { add(it) }
                }

                is CircularProgressWithIconSmallModel -> {
                    // Uses the app.progress model imported under the trailing-underscore alias,
                    // which keeps it apart from the item type of the same name. The icon and the
                    // click listener are set as properties inside apply, while the other values go
                    // through setters.
                    CircularProgressWithIconSmallModel_()
                        .setProgressValues(item.hashCode())
                        .setSubTitle(item.subTitle)
                        .setSubTitleStyle(item.subTitleStyle)
                        .setTitleTopMargin(item.titleTopMargin)
                        .setTitle(item.title)
                        .setTitleStyle(item.titleStyle)
                        .apply { iconResId = item.icon }
                        .setIconSize(item.iconSize)
                        .setTotalProgress(item.totalProgress)
                        .setRemainingProgress(item.remainingProgress)
                        .setBackgroundColorAttrRes(item.backgroundColorAttrRes)
                        .apply { onClickListener = item.clickListener }
                        .setProgressColorAttrRes(item.progressColorAttrRes)
                        .setClockwise(item.isClockwise)
                        .setProgressAnimationEnabled(item.isMatchParentWidth)
                        .also { add(it) }
                }

                is CarouselData -> {
                    // The carousel is identified by item.id as a CharSequence and holds the item's
                    // own nested models.
                    CarouselBindingModel()
                        .apply {
                            withCharSequenceId(item.id)
                            withModels(item.models)
                            scrollBehaviour = item.scrollBehaviour
                            showIndicators = item.showIndicators
                            // Padding is applied only when the item carries one; when it is null,
                            // the model keeps its own default padding.
                            item.padding?.let {
                                padding(it)
                            }
                        }
                        .addTo(this)
                }

                is TextInputItem -> {
                    // The id combines text, placeholder and currency, so a change in the stored
                    // text gives a model with a new id.
                    EditTextModel()
                        .id(item.text, item.placeholderText, item.currency)
                        .text(item.text)
                        .inputErrorText(item.inputErrorText)
                        .onTextChanged { text: Any? -> item.imeActionDoneCallback?.invoke(text!! as String) }
                        .placeholderText(item.placeholderText)
                        .currency(item.currency)
                        .editable(item.editable)
                        .validationRegex(item.validationRegex)
                        .onValueChanged(item.textChangeListenerCallback)
                        .backgroundAttrRes(item.backgroundAttrRes)
                        .type(item.type)
                        .also { add(it) }
                }

                is SectionHeader -> {
                    // item.id serves as both the model id and the header text.
                    HeaderModel()
                        .id(item.id)
                        .setHeaderText(item.id)
                        .setShowTopSeparator(item.showTopSeparator)
                        .setShowBackground(item.showBackground)
                        .setShowBottomSeparator(item.showBottomSeparator)
                        .setShowTopSeparator(item.showTopSeparator)
                        .setUseMarginsFromLayout(item.symmetricalVerticalMargins)
                        .setButtonText(item.textButtonText)
                        .setButtonListener(item.textButtonClickListener)
                        .setButtonContentDescription(item.textButtonAccessibilityText)
                        .also { add(it) }
                }

                is Spacer -> {
                    // The size resource, colour resource and hash code all go to setAmounts, and
                    // the size and colour are then also set through their own setters.
                    SeparatorCustomModel()
                        .setAmounts(item.sizeRes, item.colorRes, item.hashCode())
                        .setAmountRes(item.sizeRes)
                        .setResId(item.colorRes)
                        .also { add(it) }
                }

                is Separator -> {
                    // The id field is the only value this model takes from the item.
                    SeparatorModel2()
                        .setKey(item.id)
                        .also { add(it) }
                }

                is ShimmerPlaceholder -> {
                    // The item's hash code goes to setDimensions, and the item count tells the
                    // shimmer how many placeholder rows to show.
                    ShimmerModel3()
                        .setDimensions(item.hashCode())
                        .setAccessibilityContentDescription(item.accessibilityContentDescription)
                        .setItemCount(item.itemCount)
                        .also { add(it) }
                }

                is SimpleText -> {
                    // titleText fills both the id and the title.
                    TextRowModel()
                        .id(item.titleText)
                        .title(item.titleText)
                        .subtitleText(item.subtitleText)
                        .icon(item.icon)
                        .onClickListener(item.onClickListener)
                        .textRightClickListener { item.textRightClickListener?.invoke() }
                        .iconCentred(item.iconCentred)
                        .rightSideTextBody(item.textRightBody)
                        .also { add(it) }
                }

                is SelectionWithIcon -> {
                    // The same title fills both the id and the title.
                    SelectionWithIconModel()
                        .id(item.title)
                        .title(item.title)
                        .iconRes(item.iconRes)
                        .iconTint(item.iconTint)
                        .selected(item.selected)
                        .listener(item.onSelectItem)
                        .also { add(it) }
                }

                is MessageWithIcon -> {
                    // The model id is the item's hash code; the icon comes from iconRes and the
                    // top margin from marginTop.
                    ErrorPosterModel()
                        .id(item.hashCode())
                        .title(item.title)
                        .message(item.message)
                        .buttonText(item.buttonText)
                        .onClickListener(item.onClickListener)
                        .icon(item.iconRes)
                        .marginTop(item.marginTop)
                        .also { add(it) }
                }

                is MessageCard -> {
                    // The model id comes from a single fixed string lookup that is the same for
                    // every MessageCard. The title becomes the key and the message the tag.
                    DataStateModel()
                        .setModelId(StringLookup.lookup(4344))
                        .setKey(item.title)
                        .setTag(item.message)
                        .setImageRes(item.iconRes)
                        .also { add(it) }
                }

                is InteractiveSentence -> {
                    // item.id fills the summary, and the paragraph starts from initialParagraph.
                    InteractiveSentenceViewModel()
                        .summary(item.id)
                        .paragraph(item.initialParagraph)
                        .entries(item.entries)
                        .lineSpacingExtra(item.lineSpacingRes)
                        .also { add(it) }
                }
            }
        }
    }
}
