/*
 * Turns a list of CarouselDefaults entries into Epoxy models, with one branch per entry type, so a
 * single list can show headings, cards, carousels, text rows, loaders, alerts, graphs and an
 * expandable category picker. A caller passes the list to setItems, which stores it and schedules
 * a build. Epoxy then calls buildModels, which walks the stored list and adds models in the same
 * order. Many branches build a model id from entry fields or from the entry's hash code, and Epoxy
 * compares those ids between builds. Click and change listeners come from the entries themselves,
 * so the only state the controller keeps is the last list it was given.
 */
package no.mivarex.minbank.common.epoxy.controller

import app.ralnezo.RalneZo
import com.airbnb.epoxy.EpoxyController
import app.ui.EpoxyComposeBinder
import app.card.epoxy.CardWithItems
import app.card.epoxy.CarouselData
import app.card.epoxy.Description
import items.IconWithBackground
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.PlaceholderModel
import app.card.epoxy.Separator
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.Spacer
import app.card.epoxy.TextAlert
import app.card.epoxy.TextLargeBold
import app.card.epoxy.TextWithSwitch
import app.ui.models.CardItemsModel
import app.ui.models.DescriptionTextModel
import app.ui.models.ErrorPosterModel
import app.ui.models.IconWithBackgroundModel
import app.ui.models.LoaderAgreementsDetailsModel
import app.ui.models.LoaderModel
import app.ui.models.SeparatorCustomModel
import app.ui.models.SeparatorModel2
import app.ui.models.ShimmerModel3
import app.ui.models.TextAlertModel
import app.ui.models.TextLargeBoldModel
import app.ui.models.TextWithSwitchModel
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.items.EpoxyCompose
import app.items.SectionHeader
import app.epoxy.models.ExpandableTextWithSubSelection
import app.epoxy.models.MoneyInOutGraphData
import app.epoxy.models.SimpleText
import app.epoxy.text.ExpandableTextWithSubSelectionModel
import app.epoxy.text.MoneyInOutGraphModel
import app.epoxy.text.SelectionModel
import app.epoxy.text.TextRowModel
import strings.StringLookup
import app.transaction.RalneZoModel
import app.epoxy.CarouselBindingModel
import app.epoxy.HeaderModel

class SpendingListController : EpoxyController() {

    companion object {
        init {
            // Registers this class with the string lookup.
            StringLookup.register(SpendingListController::class.java, 311)
        }
    }

    /**
     * Last list passed to setItems. While it is null, either at start or after setItems(null),
     * buildModels adds nothing and the list shows no rows.
     */
    private var data: List<CarouselDefaults>? = null

    /**
     * Epoxy runs this after requestModelBuild. Entries whose type matches none of the branches
     * below add no model and are skipped without error.
     */
    override fun buildModels() {
        data?.forEach { it ->
            when (it) {
                is TextLargeBold -> {
                    // The id is the text itself, so two headings with the same text get the same
                    // model id.
                    add(
                        TextLargeBoldModel()
                            .setDescription(it.text)
                            .setNetworkStatus(it.networkStatus)
                            .id(it.text)
                    )
                }

                is CardWithItems -> {
                    // The card id is the entry's hash code as a string. Only the items in
                    // typedListItems that are CarouselDefaults are passed on; any others are
                    // dropped.
                    add(CardItemsModel(it.hashCode().toString(), it.typedListItems.filterIsInstance<CarouselDefaults>()))
                }

                is CarouselData -> {
                    (CarouselBindingModel().withCharSequenceId(it.id).withModels(it.models) as CarouselBindingModel)
                        .apply {
                            // Scroll behaviour and indicators are copied from the entry. Padding
                            // is applied only when the entry gives one; otherwise the carousel
                            // keeps its default padding.
                            scrollBehaviour = it.scrollBehaviour
                            showIndicators = it.showIndicators
                            it.padding?.let { padding(it) }
                        }
                        .addTo(this)
                }

                is EpoxyCompose -> EpoxyComposeBinder.bindEpoxyCompose(this, it)
                is SimpleText -> {
                    // The id combines title, subtitle and right body text, so two rows that differ
                    // only in other fields, such as the icon or the listeners, share an id.
                    add(
                        TextRowModel()
                            .id(it.titleText, it.subtitleText, it.textRightBody)
                            .title(it.titleText)
                            .subtitleText(it.subtitleText)
                            .rightSideTextBody(it.textRightBody)
                            .rightSideTextSubhead(it.textRightSubhead)
                            .icon(it.icon)
                            .subTitleShouldEmphasize(it.subTitleShouldEmphasize)
                            .textRightCentred(it.textRightCentred)
                            .titleShouldEmphasize(it.titleShouldEmphasize)
                            .textAlignment(it.textAlignment)
                            .onClickListener(it.onClickListener)
                            .textRightShouldEmphasize(it.textRightShouldEmphasize)
                            .iconCentred(it.iconCentred)
                            .textRightClickListener(it.textRightClickListener)
                            .accessibilityActionText(it.accessibilityActionText)
                            .accessibilityText(it.accessibilityText)
                            .buttonTextRightAccessibilityActionText(it.buttonTextRightAccessibilityActionText)
                            .buttonTextRightAccessibilityText(it.buttonTextRightAccessibilityText)
                    )
                }

                is LoaderViewModel -> {
                    // Uses the same looked-up string as the id of the PlaceholderModel branch
                    // below, so a list holding both entries gets that id twice.
                    add(
                        LoaderModel()
                            .setCaption(it.contentDescription)
                            .id(StringLookup.get(5804))
                    )
                }

                is ShimmerPlaceholder -> {
                    // The item count and shimmer layout are passed together to setDimensions and
                    // then each one separately.
                    add(
                        ShimmerModel3()
                            .setDimensions(it.itemCount, it.shimmerLayout)
                            .setShimmerLayout(it.shimmerLayout)
                            .setItemCount(it.itemCount)
                            .setAccessibilityContentDescription(it.accessibilityContentDescription)
                    )
                }

                is MessageWithIcon -> add(
                    ErrorPosterModel()
                        .id(it.hashCode().toLong())
                        .title(it.title)
                        .message(it.message)
                        .buttonText(it.buttonText)
                        .icon(it.iconRes)
                        .onClickListener(it.onClickListener)
                        .marginTop(it.marginTop)
                )

                is SectionHeader -> {
                    // Both the model id and the shown header text come from it.id, so two headers
                    // with the same id text share one model id.
                    add(
                        HeaderModel()
                            .id(it.id)
                            .setHeaderText(it.id)
                            .setShowTopSeparator(it.showBottomSeparator)
                            .setShowBottomSeparator(it.showTopSeparator)
                            .setShowBackground(it.showLoader)
                            .setShowSpinner(it.showBackground)
                            .setInfoText(it.headerAccessibilityText)
                            .setButtonText(it.textButtonText)
                    )
                }

                is Separator -> add(
                    SeparatorModel2()
                        .id(it.hashCode().toLong())
                )

                is Spacer -> {
                    // The id mixes size resource, colour resource and hash code, so two spacers
                    // with equal size and colour still get different ids when their hash codes
                    // differ.
                    add(
                        SeparatorCustomModel()
                            .setAmountRes(it.sizeRes)
                            .setResId(it.colorRes)
                            .id(
                                it.sizeRes,
                                it.colorRes,
                                it.hashCode()
                            )
                    )
                }

                is TextAlert -> {
                    // The alert message serves both as the model key and as the text shown.
                    add(
                        TextAlertModel()
                            .idKey(it.alertMessage)
                            .description(it.alertMessage)
                            .checked(it.enableLayoutMargin)
                            .listener(it.clickListener)
                    )
                }

                is ExpandableTextWithSubSelection -> {
                    // Each main category adds one header row, followed by its sub-category rows
                    // only when it is expanded, giving the order header, subs, next header.
                    // subSelected is true when at least one sub is selected: subs [false, true]
                    // give true, while no subs or all false give false through the ?: fallback.
                    it.categories.forEach { mainCategory ->
                        add(
                            ExpandableTextWithSubSelectionModel()
                                .idWithKeys(mainCategory.name, mainCategory.mainCategoryId)
                                .categoryId(mainCategory.mainCategoryId)
                                .text(mainCategory.name)
                                .iconRes(mainCategory.iconRes)
                                .listener { _: Any? ->
                                    it.onExpand.invoke(mainCategory)
                                }
                                .expanded(mainCategory.isExpanded)
                                .subSelected(
                                    mainCategory.subCategories
                                        .firstOrNull { subCategory -> subCategory.isSelected }
                                        ?.isSelected ?: false
                                )
                        )

                        // Expansion state is read from the data and not kept here. The header
                        // listener only reports onExpand, so sub rows appear or vanish only after
                        // the caller passes an updated list to setItems.
                        if (mainCategory.isExpanded) {
                            // Each sub row's key joins its name, its sub id and its position as
                            // text. For example, the second sub uses "1", so equal names inside
                            // one category still get separate keys. The listener passes
                            // checked.toString(), so a null value arrives as the text "null".
                            mainCategory.subCategories.forEachIndexed { index, subCategory ->
                                add(
                                    SelectionModel()
                                        .textAndSub(
                                            subCategory.name, subCategory.subCategoryId, index.toString()
                                        )
                                        .text(subCategory.name)
                                        .selected(subCategory.isSelected)
                                        .subSelected(true)
                                        .listener { checked: Any? ->
                                            it.onSubSelected
                                                .invoke(
                                                    checked.toString(),
                                                    subCategory
                                                )
                                        }
                                )
                            }
                        }
                    }
                }

                is IconWithBackground -> {
                    add(
                        IconWithBackgroundModel()
                            .setValues(it.iconRes, it.padding)
                            .setWidth(it.iconRes)
                            .setHeight(it.padding)
                            .setPaddingStart(it.paddingStart)
                            .setPaddingEnd(it.paddingEnd)
                            .setMarginTop(it.marginTop)
                            .setMarginBottom(it.marginBottom)
                            .setEndValue(it.backgroundRes)
                            .setRadius(it.iconTint)
                            .setContentDescription(it.contentDescription)
                    )
                }

                is TextWithSwitch -> {
                    // The switch state is part of the id, so toggling the switch produces a row
                    // with a new id rather than an update of the old one.
                    add(
                        TextWithSwitchModel().id(
                            it.title,
                            it.description,
                            it.switchState.toString()
                        )
                            .title(it.title)
                            .description(it.description)
                            .switchState(it.switchState)
                            .switchEnabled(it.switchEnabled)
                            .checkedChangeListener(it.checkChangeListener)
                            .actionProgressState(it.loadingState)
                    )
                }

                is PlaceholderModel -> {
                    // Shares its looked-up id with the LoaderViewModel branch above.
                    add(LoaderAgreementsDetailsModel().id(StringLookup.get(5804)))
                }

                is Description -> {
                    // A null paddingTop is passed on as 0.
                    add(
                        DescriptionTextModel()
                            .id(it.hashCode().toLong())
                            .setBackgroundAttr(it.paddingTop ?: 0)
                    )
                }

                is MoneyInOutGraphData -> {
                    // The id is fixed, so every graph entry in one list gets this same id.
                    add(
                        MoneyInOutGraphModel()
                            .id("TYPE_MONEY_IN_OUT_GRAPH")
                            .moneyIn(it.moneyIn)
                            .moneyOut(it.moneyOut)
                            .listener(it.tipsClickListener)
                    )
                }

                is RalneZo -> {
                    // The key is fixed, so every bubble graph entry in one list gets the same key.
                    add(
                        RalneZoModel()
                            .key("BUBBLE_GRAPH")
                            .bubbles(it.categories)
                            .loadingState(it.loadingState)
                            .graphConfig(it.clickListener)
                    )
                }
            }
        }
    }

    /**
     * Replaces the stored list and schedules a new build, cancelling any build already queued
     * first. Passing null empties the list on the next build.
     */
    fun setItems(data: List<CarouselDefaults>?) {
        this.data = data
        cancelPendingModelBuild()
        requestModelBuild()
    }

}
