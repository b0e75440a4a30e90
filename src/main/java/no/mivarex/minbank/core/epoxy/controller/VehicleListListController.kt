/*
 * Builds the vehicle list screen from a typed item list. An invisible sticky model is always added
 * first, then each item becomes one or more Epoxy models in input order. Most branches copy item
 * fields onto a single model. Cell containers and item cards are wrapped in group or list models
 * instead. Expandable headers fan out into one header model per map entry, each followed, when
 * expanded, by that entry's text rows. An optional IME callback is wrapped in a small forwarding
 * function before it reaches the input model. Nothing is kept between builds.
 */
package no.mivarex.minbank.core.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import components.EditTextModel_
import components.HeaderModel_
import app.epoxy.ToggleButtonGroupModel_
import app.ui.EpoxyComposeBinder
import app.card.epoxy.BalanceSummary
import app.card.epoxy.CardWithItems
import app.card.epoxy.CellContainer
import app.card.epoxy.ExpandableHeader
import app.card.epoxy.Link
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.MessageCard
import app.card.epoxy.MessageWithButton
import app.card.epoxy.PromoCard
import app.card.epoxy.Separator
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.TextLargeBold
import app.card.epoxy.TextModel
import app.card.epoxy.TextWithFooter
import app.card.epoxy.TitleSubtitleIconData
import app.epoxy.text.ExpandableTextWithSubSelectionModel
import app.items.EpoxyCompose
import app.items.SectionHeader
import app.items.TextInputItem
import app.items.ToggleGroupModel
import models.AccountDetailsModel_
import app.ui.models.CardListModel
import models.DataStateModel_
import models.ErrorLargeTextModel_
import models.FooterTextModel_
import models.InvisibleStickyViewModel_
import models.LinkModel_
import models.LoaderModel_
import models.PromoCardModel_
import models.SeparatorModel_
import models.ShimmerModel_
import models.TextLargeBoldModel_
import models.TextModel_
import models.TopHeaderImageWithDescriptionModel_
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.models.ItemListModelGroup
import strings.StringLookup

class VehicleListListController : TypedEpoxyController<List<CarouselDefaults>>() {
    override fun buildModels(data: List<CarouselDefaults>?) {
        // This model is added before the null check, so even null data yields a list holding this
        // one model, and it always sits at position 0.
        InvisibleStickyViewModel_()
            .apply { key(StringLookup.get(12542)) }
            .also { add(it) }
        // Null data stops here, with only the sticky model added.
        data ?: return
        for (item in data) {
            // Items of any type not matched below add nothing.
            when (item) {
                is CellContainer -> add(ItemListModelGroup(item))
                is PromoCard -> PromoCardModel_()
                    .apply {
                        title(item.title)
                        titleText(item.title)
                        description(item.description)
                        promoImage(item.promoImage)
                        buttonText(item.buttonText)
                        buttonActionIsExternal(item.buttonActionIsExternal)
                        loadingState(item.loadingState)
                        footerLinkText(item.footerLinkText)
                        buttonClickListener(item.buttonClickListener)
                        footerLinkClickListener(item.footerLinkClickListener)
                        closeButtonClickListener(item.closeButtonClickListener)
                    }.also { add(it) }
                is SectionHeader -> HeaderModel_()
                    .apply {
                        // The section header's id string fills both the title and the heading.
                        title(item.id)
                        heading(item.id)
                        showTopSeparator(item.showTopSeparator)
                        showBottomSeparator(item.showBottomSeparator)
                    }.also { add(it) }
                is TextModel -> TextModel_()
                    .apply {
                        // Title, right-side description, bottom description and top text are
                        // passed together here, and several of them are also set one by one below.
                        titleWithSpans(item.title, item.rightSideDescription, item.bottomDescription, item.topText)
                        iconBackgroundColorResource(item.title)
                        badgeText(item.topText)
                        rightTextEmphasised(item.rightTextEmphasised)
                        infoTextSpansText(item.bottomDescription)
                        rightSideDescription(item.rightSideDescription)
                        topTextColor(item.rightSideDescriptionColor)
                        titleTextColor(item.rightSideDescriptionColorAttr)
                        bottomDescription(item.rightSideTextContentDescription)
                        infoText(item.infoText)
                        paddingTop(item.icon)
                        rightSideTextContentDescription(item.accessibilityContentDescription)
                        accessibilityActionHint(item.accessibilityActionHint)
                        showIconCircularBackground(item.clearTint)
                        expandableItem(item.isIconCentered)
                        iconBackgroundColor(item.iconChevron)
                        onClickListener(item.onClickListener)
                        titleEufStyle(item.eufTitleStyle)
                        onLongClickListener(item.onLongClickListener)
                        padding(item.padding)
                    }.also { add(it) }
                is TextWithFooter -> FooterTextModel_()
                    .apply {
                        texts(item.title, item.footerSpannedText)
                        spannedText(item.footerSpannedText)
                        clickListener(item.onClickListener)
                        text(item.title)
                    }.also { add(it) }
                is TextInputItem -> EditTextModel_()
                    .apply {
                        // Text, placeholder and currency are passed together first, then each is
                        // also set separately below.
                        textWithPlaceholder(item.text, item.placeholderText, item.currency)
                        id(item.id)
                        text(item.text)
                        footerText(item.footerText)
                        warningText(item.inputErrorText)
                        // Only a non-null IME callback is wrapped and set. With no callback,
                        // imeActionDone is not called for this item.
                        item.imeActionDoneCallback?.let { callback ->
                            imeActionDone(SelectionForwarder(callback))
                        }
                        placeholder(item.placeholderText)
                        currency(item.currency)
                        editable(item.editable)
                        validationRegex(item.validationRegex)
                        textChangeListener(item.textChangeListenerCallback)
                        inputType(item.type)
                    }.also { add(it) }
                is ToggleGroupModel -> ToggleButtonGroupModel_()
                    .apply {
                        // The key is a fixed string, so every toggle group in one list gets the
                        // same key; the same holds for the fixed keys of the top header, loader,
                        // balance summary and large error branches.
                        key("TYPE_TOGGLE_BUTTON_GROUP_TYPE")
                        title(item.title)
                        attributes(item.attributes)
                        orientation(item.columns)
                        singleSelection(item.enabled)
                        onButtonClick(item.onChangeListener)
                        onGroupSelectionChanged(item.onClickListener)
                    }.also { add(it) }
                is TextLargeBold -> TextLargeBoldModel_()
                    .apply {
                        text(item.text)
                        title(item.text)
                    }.also { add(it) }
                is Link -> LinkModel_()
                    .apply {
                        text(item.text)
                        linkIcon(item.linkIcon)
                        navIcon(item.navIcon)
                        key(item.text)
                        infoMessage(item.infoMessage)
                        showSpinner(item.showSpinner)
                        onClickListener(item.onClickListener)
                    }.also { add(it) }
                is TitleSubtitleIconData -> TopHeaderImageWithDescriptionModel_()
                    .apply {
                        key("TYPE_TOP_HEADER_WITH_DESCRIPTION_TYPE")
                        icon(item.icon)
                        title(item.title)
                        subTitle(item.subTitle)
                        contentDescription(item.accessibilityContentDescription)
                    }.also { add(it) }
                is LoaderViewModel -> LoaderModel_()
                    .apply {
                        key("LOADING_VIEW_TYPE")
                        contentDescription(item.contentDescription)
                    }.also { add(it) }
                is CardWithItems -> add(CardListModel(item.typedListItems))
                is BalanceSummary -> AccountDetailsModel_()
                    .apply {
                        key("accountDetails")
                        loading(item.loading)
                        balance(item.balance)
                        title(item.title)
                        balanceFooter(item.balanceFooter)
                        progress(item.progress)
                        footerDescription1(item.footerDescription1)
                        footerAmount1(item.footerAmount1)
                        footerDescription2(item.footerDescription2)
                        footerAmount2(item.footerAmount2)
                    }.also { add(it) }
                is ShimmerPlaceholder -> ShimmerModel_()
                    .apply {
                        // A fixed label is set here rather than a key, so every shimmer
                        // placeholder carries the same label.
                        label("SHIMMER_VIEW")
                        shimmerLayout(item.shimmerLayout)
                        itemCount(item.itemCount)
                        accessibilityContentDescription(item.accessibilityContentDescription)
                    }.also { add(it) }
                is MessageCard -> DataStateModel_()
                    .apply {
                        texts(item.title, item.message, item.buttonText)
                        // The title is the key, so message cards with the same title share a key.
                        key(item.title)
                        tag(item.message)
                        contentDescription(item.buttonText)
                        onClickListener(item.onClickListener)
                        imageRes(item.iconRes)
                    }.also { add(it) }
                is MessageWithButton -> ErrorLargeTextModel_()
                    .apply {
                        key("TYPE_ERROR_LARGE_TEXT")
                        title(item.title)
                        message(item.message)
                        buttonText(item.buttonText)
                        onClickListener(item.onClickListener)
                    }.also { add(it) }
                is ExpandableHeader -> setupExpandableItems(item)
                is Separator -> SeparatorModel_()
                    .apply { id(item.hashCode()) }
                    .also { add(it) }
                is EpoxyCompose -> EpoxyComposeBinder.bindEpoxyCompose(this, item)
            }
        }
    }

    /**
     * Adds one header model per map entry and, only while the item is expanded, that entry's text
     * rows right after it. Example: two entries with three TextModel rows each give eight models
     * when expanded and two when collapsed.
     */
    private fun setupExpandableItems(item: ExpandableHeader) {
        // The cast only checks that itemsMap is a Map; its key and value types are not checked at
        // this point.
        for ((key, value) in item.itemsMap as Map<String, List<CarouselDefaults>>) {
            val headerModel = ExpandableTextWithSubSelectionModel()
            // Every entry of one header shares headerId as both id and category id, and shares the
            // same expand listener and expanded flag.
            headerModel.id(item.headerId)
            headerModel.categoryId(item.headerId)
            headerModel.text(key)
            headerModel.listener(item.onExpand)
            headerModel.expanded(item.isExpanded)
            add(headerModel)

            // One flag covers the whole map, so all entries show or hide their rows together. Rows
            // follow the map's own iteration order.
            if (item.isExpanded) {
                value.forEach { defaults ->
                    setupExpandableTextItem(defaults)
                }
            }
        }
    }

    /**
     * Adds a row only for TextModel items. Any other type returns at the safe cast and adds
     * nothing.
     */
    private fun setupExpandableTextItem(item: CarouselDefaults) {
        val textItem = item as? TextModel ?: return
        val model = TextModel_()
        model.titleWithSpans(
            textItem.title,
            textItem.rightSideDescription,
            textItem.bottomDescription,
            textItem.topText,
        )
        model.iconBackgroundColorResource(textItem.title)
        model.rightSideDescription(textItem.rightSideDescription)
        model.bottomDescription(textItem.rightSideTextContentDescription)
        model.padding(textItem.padding)
        // Expandable rows set only this subset of fields and no click listeners. The clearTint
        // value comes from the item's isExpandableItem flag.
        model.clearTint(textItem.isExpandableItem)
        add(model)
    }

    /**
     * A function object that forwards each text it receives to the wrapped callback unchanged and
     * does nothing else.
     */
    private class SelectionForwarder(private val next: (String) -> Unit) : (String) -> Unit {
        override fun invoke(text: String) {
            next(text)
        }
    }
}
