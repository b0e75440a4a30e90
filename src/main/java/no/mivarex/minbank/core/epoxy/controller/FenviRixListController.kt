/*
 * Turns a stored list of mixed item descriptions into Epoxy models. setItemsList keeps the list
 * and schedules a rebuild. buildModels then walks the list in order: for each item it picks the
 * model type that matches the item's class, copies the item's fields and listeners onto it, and
 * adds it to this controller. Items that match no branch produce no model, and a null list
 * produces none at all. The last list passed in is the only state, and every rebuild reads it from
 * scratch.
 */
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
import app.card.epoxy.Link
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.PromoCard
import app.card.epoxy.Separator
import app.card.epoxy.TextWithLinkModel as TextWithLinkItem
import app.card.epoxy.TextWithProgress
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.models.ItemListModelGroup
import no.mivarex.minbank.core.epoxy.models.TextWithProgressModelGenerated
import app.items.SectionHeader
import strings.StringLookup

class FenviRixListController : EpoxyController() {

    /**
     * Null until setItemsList is first called; each build recreates all models from it.
     */
    private var data: List<CarouselDefaults>? = null

    companion object {
        /**
         * Runs when the class is initialized, so the registration exists before any instance
         * reaches the StringLookup.get call in the loader branch.
         */
        init { StringLookup.register(FenviRixListController::class.java, 109) }
    }

    override fun buildModels() {
        // The when has no else branch, so items of other types are skipped rather than failing the
        // build.
        data?.forEach { item ->
            when (item) {
                is CarouselData -> {
                    // Padding is applied only when the item supplies one; otherwise the carousel
                    // keeps its default.
                    CarouselBindingModel()
                        .apply {
                            withCharSequenceId(item.id)
                            withModels(item.models)
                            scrollBehaviour = item.scrollBehaviour
                            showIndicators = item.showIndicators
                        }
                        .apply { item.padding?.let { padding(it) } }
                        .addTo(this@FenviRixListController)
                }
                is CellContainer -> {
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
                    // The id is the item's hashCode, so separators with equal hash codes share an
                    // id.
                    SeparatorModel2()
                        .setIds(item.hashCode())
                        .also { add(it) }
                }
                is TextWithProgress -> {

                    // With an animation listener, the progress is shown and the text callback
                    // forwards its argument, cast to String, to that listener. Without one, the
                    // progress is hidden and the callback does nothing. Because of the cast, that
                    // argument must be a String.
                    TextWithProgressModelGenerated()
                        .setIdentifier(item.id)
                        .setLabelText(item.id)
                        .setAccessibilityText(item.title)
                        .setButtonText(item.subtitle)
                        .setTitle(item.rightSideDescription)
                        .setDescriptionText(item.rightSideStatus)
                        .setProgressText(item.progressTextLeft)
                        .setCaptionText(item.progressTextRight)
                        .setOnClickListener15(item.onClickListener)
                        .setHintText(item.accessibilityText)
                        .setValueText(item.accessibilityActionHint)
                        .setMaxValue(item.icon)
                        .setLoadingState(item.loadingState)
                        .setIconResource(item.progress)
                        .setBarType(item.sausageBarType)
                        .setAnimationDirection(item.animationDirection)
                        .setTextModel { item.animationListener?.invoke(it as String)  }
                        .apply {
                            if (item.animationListener == null) setProgressVisible(false) else  setProgressVisible(true) }
                        .also { add(it) }
                }
                is Link -> {
                    // The link text is used as the id, so links with equal text share an id; Epoxy
                    // matches models across builds by id.
                    LinkModel()
                        .also { it.id(item.text) }
                        .setStatusIconRes(item.linkIcon)
                        .setCardNumberContentDescription(item.warningMessage)
                        .setStatusText(item.infoMessage)
                        .setStatusTextColor(item.navIcon)
                        .setCardHolderName(item.text)
                        .setShowBackground(item.showSpinner)
                        .setCardClickListener(item.onClickListener)
                        .also { add(it) }
                }
                is PromoCard -> {
                    // Promo cards are keyed by title, so two cards with the same title get the
                    // same id.
                    PromoCardModel2()
                        .title(item.title)
                        .also { it.id(item.title) }
                        .description(item.description)
                        .promoImage(item.promoImage)
                        .buttonText(item.buttonText)
                        .buttonActionIsExternal(item.buttonActionIsExternal)
                        .footerLinkText(item.footerLinkText)
                        .actionProgressState(item.loadingState)
                        .actionListener(item.buttonClickListener)
                        .footerListener(item.footerLinkClickListener)
                        .closeListener(item.closeButtonClickListener)
                        .also { add(it) }
                }
                is FeatureCard -> {
                    // Both listeners are cast to nullable no-argument functions, so a listener of
                    // another function type fails with ClassCastException here, while null passes
                    // through unchanged. The title doubles as the id.
                    FeatureCardModel()
                        .setTitle(item.title)
                        .also { it.id(item.title) }
                        .setDescription(item.description)
                        .iconRes(item.icon)
                        .loadingState(item.loadingState)
                        .buttonText(item.secondaryButtonText)
                        .linkText(item.secondaryButtonActionHint)
                        .closeAction(item.closeButtonListener as (() -> Unit)?)
                        .secondaryAction(item.secondaryButtonListener as (() -> Unit)?)
                        .also { add(it) }
                }
                is TextWithLinkItem -> {
                    // The id joins the text with the footer launch icon's string form, so rows
                    // that share text stay distinct when their footer icons differ; with no footer
                    // icon the second part is null.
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
                    // The text comes from the lookup registered in the companion, and the caption
                    // is the item's own content description.
                    LoaderModel()
                        .setText(StringLookup.get(361))
                        .setCaption(item.getContentDescription())
                        .also { add(it) }
                }
            }
        }
    }

    /**
     * Stores the list first so the build reads it, then drops any build already waiting, whatever
     * its delay, in favour of one requested at zero delay. Several rapid calls therefore end in a
     * single build over the latest list.
     */
    fun setItemsList(data: List<CarouselDefaults>) {
        this.data = data
        cancelPendingModelBuild()
        requestDelayedModelBuild(0)
    }

}
