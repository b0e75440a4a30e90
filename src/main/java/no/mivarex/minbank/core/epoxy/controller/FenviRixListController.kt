package no.mivarex.minbank.core.epoxy.controller

import com.airbnb.epoxy.EpoxyController
import app.epoxy.CarouselBindingModel
import app.epoxy.HeaderModel
import app.ui.models.FeatureCardModel
import app.ui.models.LinkModel
import app.ui.models.LoaderModel
import app.ui.models.PromoCardModel2
import app.ui.models.SeparatorModel2
import app.ui.models.TextWithLinkModel
import app.card.epoxy.CarouselData
import app.card.epoxy.CellContainer
import app.card.epoxy.FeatureCard
import app.card.epoxy.Link2
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.PromoCard
import app.card.epoxy.Separator
import app.card.epoxy.TextWithLinkModel as TextWithLinkItem
import app.card.epoxy.TextWithProgressModel2
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.models.ItemListModelGroup
import no.mivarex.minbank.core.epoxy.models.TextWithProgressModelGenerated
import app.items.SectionHeader
import strings.StringLookup

/**
 * Keeps its own item list. Models are rebuilt only when setItemsList is called.
 */
class FenviRixListController : EpoxyController() {

    /**
     * Stays null until the first setItemsList call. Until then buildModels adds nothing.
     */
    private var data: List<CarouselDefaults>? = null

    companion object {
        /**
         * Runs once when the class is initialised, before any buildModels call can reach
         * StringLookup.get for this class.
         */
        init { StringLookup.register(FenviRixListController::class.java, 109) }
    }

    override fun buildModels() {
        // Items that match no branch are skipped without notice. There is no fallback controller
        // here.
        data?.forEach { item ->
            when (item) {
                is CarouselData -> {
                    // Padding is set only when the item has one. Otherwise the model's default
                    // padding is kept.
                    CarouselBindingModel()
                        .withCharSequenceId(item.id)
                        .withModels(item.models)
                        .setScrollBehaviour(item.scrollBehaviour)
                        .setShowIndicators(item.showIndicators)
                        .apply { item.padding?.let { padding(it) } }
                        .addTo(this@FenviRixListController)
                }
                is CellContainer -> {
                    // The whole container becomes a single model group instead of one model per
                    // cell.
                    add(ItemListModelGroup(item))
                }
                is SectionHeader -> {
                    HeaderModel()
                        .id(item.id)
                        .setHeaderText(item.id)
                        .setShowTopSeparator(item.showTopSeparator)
                        .setShowBackground(item.showBackground)
                        .also { add(it) }
                }
                is Separator -> {
                    // The id comes from the item's hash code, so two separators with equal hash
                    // codes get the same id.
                    SeparatorModel2()
                        .setIds(item.hashCode())
                        .also { add(it) }
                }
                is TextWithProgressModel2 -> {

                    // The textModel callback passes through to animationListener only when a
                    // listener is set. The progress part is shown only in that case too.
                    TextWithProgressModelGenerated()
                        .subtitle(item.id)
                        .setLabelText(item.id)
                        .accessibilityText(item.title)
                        .buttonText(item.subtitle)
                        .title(item.rightSideDescription)
                        .descriptionText(item.rightSideStatus)
                        .progressText(item.progressTextLeft)
                        .captionText(item.progressTextRight)
                        .onClickListener14(item.onClickListener)
                        .hintText(item.accessibilityText)
                        .valueText(item.accessibilityActionHint)
                        .maxValue(item.icon)
                        .loadingState(item.loadingState)
                        .iconResource(item.progress)
                        .barType(item.sausageBarType)
                        .animationDirection(item.animationDirection)
                        .textModel { item.animationListener?.invoke(it)  }
                        .apply {
                            // Progress visibility always matches whether animationListener is
                            // non-null.
                            if (item.animationListener == null) setProgressVisible(false) else  setProgressVisible(true) }
                        .also { add(it) }
                }
                is Link2 -> {
                    // The link text is the key, so two links with the same text share a key.
                    LinkModel()
                        .key(item.text)
                        .statusIconRes(item.linkIcon)
                        .cardNumberContentDescription(item.warningMessage)
                        .statusText(item.infoMessage)
                        .statusTextColor(item.navIcon)
                        .cardHolderName(item.text)
                        .showBackground(item.showSpinner)
                        .cardClickListener(item.onClickListener)
                        .also { add(it) }
                }
                is PromoCard -> {
                    // The title is the key, so promo cards need distinct titles.
                    PromoCardModel2()
                        .title(item.title)
                        .key(item.title)
                        .description(item.description)
                        .promoImage(item.promoImage)
                        .buttonText(item.buttonText)
                        .buttonActionIsExternal(item.buttonActionIsExternal)
                        .footerLinkText(item.footerLinkText)
                        .loadingState(item.loadingState)
                        .buttonClickListener(item.buttonClickListener)
                        .footerLinkClickListener(item.footerLinkClickListener)
                        .closeButtonClickListener(item.closeButtonClickListener)
                        .also { add(it) }
                }
                is FeatureCard -> {
                    // The title is the key, so feature cards need distinct titles.
                    FeatureCardModel()
                        .title(item.title)
                        .key(item.title)
                        .description(item.description)
                        .icon(item.icon)
                        .loadingState(item.loadingState)
                        .secondaryButtonText(item.secondaryButtonText)
                        .secondaryButtonActionHint(item.secondaryButtonActionHint)
                        .closeButtonListener(item.closeButtonListener)
                        .secondaryButtonListener(item.secondaryButtonListener)
                        .also { add(it) }
                }
                is TextWithLinkItem -> {
                    // The id pairs the text with footerLaunchIcon, so two links with the same text
                    // but different icons get different ids.
                    TextWithLinkModel()
                        .setCompositeId(item.text, item.footerLaunchIcon?.toString())
                        .title(item.text)
                        .iconRes(item.icon)
                        .footerIconRes(item.footerLaunchIcon)
                        .footerText(item.footerText)
                        .contentDescription(item.accessibilityActionHint)
                        .launchIconRes(item.launchIcon)
                        .launchIconHidden(item.isReserved)
                        .clickListener(item.onClickListener)
                        .also { add(it) }
                }
                is LoaderViewModel -> {
                    LoaderModel()
                        .id(StringLookup.get(361))
                        .setContentDescription(item.getContentDescription())
                        .also { add(it) }
                }
            }
        }
    }

    /**
     * Replaces the list and schedules a single build.
     */
    fun setItemsList(data: List<CarouselDefaults>) {
        this.data = data
        // Drops any build still queued from an earlier call, so a burst of calls ends in one build
        // with the latest list.
        cancelPendingModelBuild()
        requestDelayedModelBuild(0)
    }

}
