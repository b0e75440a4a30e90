/*
 * Turns a list of CarouselDefaults items into Epoxy models for the overview screen. buildModels
 * walks the list in order and picks a branch by each item's runtime type, so models are added in
 * the same order as the data. Items whose type has no branch add nothing. Most branches copy item
 * fields into one view model and add it. TopBarData instead goes through getTopBarModel, and the
 * result is wrapped in a group. Compose items are handed to EpoxyComposeBinder together with this
 * controller instead of being built here.
 */
package no.mivarex.minbank.core.epoxy.controller

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.IllegalEpoxyUsage
import app.items.EpoxyCompose
import app.items.SectionHeader
import commonmodels.OverviewCarouselModel
import commonmodels.SectionHeaderModel
import app.ui.EpoxyComposeBinder
import app.currency4.MiriZoPlaceholder
import app.currency.MiriZoShimmerModel
import app.ui.models.AccountGroupModel
import app.ui.models.BackgroundMarginModel
import app.ui.models.CardListModel
import app.ui.models.ErrorSmallTextModel
import app.ui.models.FeatureCardModel
import app.ui.models.LinkModel
import app.ui.models.LoaderModel
import app.ui.models.PendingInvoicesCarouselModel
import app.ui.models.SeparatorModel2
import app.ui.models.TipsCardModel
import app.ui.models.TopBarLogoModel_
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.models.ItemListModelGroup
import no.mivarex.minbank.core.epoxy.views.LinearRecyclerViewModel
import app.constants2.DimenIds
import app.flow.screens.ResourceIds
import strings.StringLookup
import app.card.epoxy.AccountCardWithItems
import app.card.epoxy.CardWithItems
import app.card.epoxy.CarouselData
import app.card.epoxy.FeatureCard
import app.card.epoxy.InvoiceCarouselData
import app.card.epoxy.CellContainer
import app.card.epoxy.Link
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.MessageWithButtonModel
import app.card.epoxy.Separator
import app.card.epoxy.SingleValueModel
import app.card.epoxy.TipsCard
import app.card.epoxy.TopBarCarouselData
import app.card.epoxy.TopBarData

/**
 * As a TypedEpoxyController, each setData call with a new list reruns buildModels, and the models
 * added in that run replace the previous ones.
 */
class OverviewController : TypedEpoxyController<List<CarouselDefaults>>() {
    /**
     * Only SingleValueModel and TopBarCarouselData are accepted. Any other type throws IllegalEpoxyUsage, so a
     * TopBarData must carry one of these two as its models.
     */
    private fun getTopBarModel(item: CarouselDefaults): EpoxyModel<*> =
        when (item) {
            is SingleValueModel -> TopBarLogoModel_().apply {
                withDescription(StringLookup.get(12358))
                withImageRes(item.value)
            }
            is TopBarCarouselData -> item.takeIf { it.showIndicators }?.let {
                BackgroundMarginModel().apply {
                    withCharSequenceId(it.id)
                    withModels(it.models)
                    padding(it.padding)
                    showIndicators = it.showIndicators
                }
            } ?: CarouselModel_().apply {
                id(item.id)
                // The cast does not check the element type, so the list is taken as Epoxy models
                // without its elements being checked here.
                models(item.models as List<EpoxyModel<*>>)
                padding(item.padding)
            }
            else -> {
                // Thrown for every other type, including a TopBarData that wraps another
                // TopBarData. The exception leaves buildModels, so an unsupported top bar stops
                // the whole build instead of being skipped.
                throw IllegalEpoxyUsage("Unsupported epoxy data type for top bar")
            }
        }

    /**
     * Epoxy calls this with the list last passed to setData. The models added here make up the
     * full list for this build.
     */
    override fun buildModels(data: List<CarouselDefaults>?) {
        // A null list builds no models. when takes the first matching branch, so an item that is
        // an instance of more than one listed type is handled by the earliest branch, and an item
        // of an unlisted type is silently skipped.
        data?.forEach { item ->
            when (item) {
                is TopBarData -> {
                    // The group uses the ResourceIds.topBarGroup layout and holds one
                    // LinearRecyclerViewModel. That model's only child is the model getTopBarModel
                    // builds from item.item.
                    val topBarGroup: EpoxyModel<*> = EpoxyModelGroup(
                        ResourceIds.topBarGroup,
                        LinearRecyclerViewModel()
                            .setIdentifier("TOP_BAR_VIEW")
                            .setModels(listOf(getTopBarModel(item.item)))
                    )
                    // The group takes its id from the TopBarData, not from the inner model.
                    topBarGroup.id(item.id)
                    add(topBarGroup)
                }
                is AccountCardWithItems -> {
                    val typedListItems = item.typedListItems

                    // The item's list and its expand/collapse listener are cast to the types
                    // AccountGroupModel takes. isExpanded and itemTouchHelper are passed
                    // unchanged.
                    add(
                        AccountGroupModel(
                            typedListItems as List<CarouselDefaults>,
                            item.onExpandCollapseClickListener as ((Boolean) -> Unit)?,
                            item.isExpanded,
                            item.itemTouchHelper,
                        )
                    )
                }
                is CellContainer -> {
                    // The whole container is passed to the model group as it is, so no fields are
                    // picked out here.
                    add(ItemListModelGroup(item))
                }
                is SectionHeader -> {
                    // The item's id is both the model id and the header text, so two headers with
                    // the same text in one list share an id.
                    add(
                        SectionHeaderModel()
                            .id(item.id)
                            .headerText(item.id)
                            .showBottomSeparator(item.showBottomSeparator)
                            .showBackground(item.showBackground)
                            .showTopSeparator(item.showTopSeparator)
                            .headerAccessibilityText(item.headerAccessibilityText)
                            .showLoader(item.showLoader)
                            .subHeaderText(item.subHeaderText)
                            .textButtonText(item.textButtonText)
                            .textButtonClickListener(item.textButtonClickListener)
                            .contentDescription(item.contentDescription)
                    )
                }
                is InvoiceCarouselData -> {
                    // Only the item's id and its controller reach the invoice carousel model.
                    add(
                        PendingInvoicesCarouselModel()
                            .setText(item.id)
                            .setController(item.controller)
                    )
                }
                is CarouselData -> {
                    // The carousel model is filled step by step and then added with addTo(this),
                    // which adds it to this controller just as add does.
                    val carouselModel = OverviewCarouselModel()
                    carouselModel.withCharSequenceId(item.id)
                    carouselModel.withModels(item.models)
                    // Falls back to the default carousel padding when the item has none
                    carouselModel.padding(
                        item.padding ?: Carousel.Padding.resource(
                            DimenIds.paddingStart,
                            DimenIds.paddingSmall,
                            DimenIds.paddingEnd,
                            DimenIds.paddingSmall,
                            DimenIds.paddingSmall
                        )
                    )
                    carouselModel.showIndicators(item.showIndicators)
                    carouselModel.pageIndicator(item.pageIndicator)
                    carouselModel.onPageChangedListener(item.onPageChangedListener)
                    carouselModel.addTo(this)
                }
                is CardWithItems -> {
                    // Only the item's list and padding reach CardListModel. An item's other fields
                    // are not used here.
                    val cardListModel = CardListModel(
                        item.typedListItems,
                        item.padding
                    )
                    add(cardListModel)
                }
                is TipsCard -> {
                    add(
                        TipsCardModel()
                            .id(item.id)
                            .setOnClick(item.onClickTipsCard)
                            .setChecked(item.canHide)
                            .setOnCheckedChange(item.onCloseClick)
                            .setActionHint(item.tipData)
                    )
                }
                is Link -> {
                    add(
                        LinkModel()
                            .id(item.linkIcon.toString())
                            .setStatusTextColor(item.navIcon)
                            .setVendorIconRes(item.linkIconTintAttrRes)
                            .setShowBackground(item.showSpinner)
                            .setStatusIconRes(item.linkIcon)
                            .setStatusText(item.infoMessage)
                            .setCardNumberContentDescription(item.warningMessage)
                            .setCardClickListener(item.onClickListener)
                            .setMaskedCardNumber(item.accessibilityActionHint)
                    )
                }
                is MessageWithButtonModel -> {
                    // The id is a constant, so every MessageWithButtonModel in one list gets the
                    // same id. PendingPaymentListController appends the position instead.
                    add(
                        ErrorSmallTextModel()
                            .id("TYPE_ERROR_SMALL_TEXT")
                            .setSubtitle(item.title)
                            .setStyle(item.message)
                            .setColor(item.buttonText)
                            .setClickAction(item.onClickListener)
                    )
                }
                is Separator -> {
                    // The id is the item's hashCode, so two separators with equal hash codes get
                    // the same id.
                    add(
                        SeparatorModel2()
                            .id(item.hashCode().toLong())
                    )
                }
                is MiriZoPlaceholder -> {
                    // This constant id is also shared by every placeholder of this type in one
                    // list.
                    add(
                        MiriZoShimmerModel()
                            .id("TYPE_CURRENCY_CALCULATOR_SHIMMER")
                    )
                }
                is LoaderViewModel -> {
                    add(
                        LoaderModel()
                            .setText("LOADING_VIEW_TYPE")
                            .setCaption(item.contentDescription)
                    )
                }
                is FeatureCard -> {
                    // Besides the secondary and close actions, which are cast to nullable
                    // no-argument functions, the card's own onClickListener is passed as well.
                    add(
                        FeatureCardModel()
                            .setTitle(item.title as CharSequence)
                            .setTitle(item.title)
                            .setDescription(item.description)
                            .iconRes(item.icon)
                            .buttonText(item.secondaryButtonText)
                            .linkText(item.secondaryButtonActionHint)
                            .secondaryAction(item.secondaryButtonListener as (() -> Unit)?)
                            .closeAction(item.closeButtonListener as (() -> Unit)?)
                            .onClickListener(item.onClickListener)
                    )
                }
                is EpoxyCompose -> {
                    // No model is added directly here. The controller itself goes to
                    // EpoxyComposeBinder along with the item.
                    EpoxyComposeBinder.bindEpoxyCompose(this, item)
                }
            }
        }
    }
}
