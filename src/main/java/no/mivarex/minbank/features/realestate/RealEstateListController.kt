/*
 * Turns the real-estate screen's list of CarouselDefaults items into Epoxy models, one per item,
 * in list order. The fragment passes each new list through setData, and buildModels then runs for
 * that list. For each item it picks a model type by the item's runtime class and copies the item's
 * fields into that model's setters. A null list builds no models, and an item that matches none of
 * the branches adds nothing. Epoxy compares successive builds by model id, so the keys and ids set
 * below decide which rows count as the same row between updates.
 */
package no.mivarex.minbank.features.realestate

import com.airbnb.epoxy.TypedEpoxyController
import components.ErrorSmallTextModel_
import app.ui.models.LinkModel as LinkModel_
import components.PromoCardModel2_
import app.ui.models.SeparatorModel2 as SeparatorModel2_
import app.ui.EpoxyComposeBinder.bindEpoxyCompose
import app.card.epoxy.CarouselData
import app.card.epoxy.Link
import app.card.epoxy.CellContainer
import app.card.epoxy.MessageWithButtonModel
import app.card.epoxy.PromoCard
import app.card.epoxy.Separator
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.models.ItemListModelGroup
import app.items.EpoxyCompose
import app.items.SectionHeader
import app.epoxy.CarouselBindingModel as CarouselBindingModel_
import app.epoxy.HeaderModel as HeaderModel_
import strings.StringLookup

public class RealEstateListController : TypedEpoxyController<List<CarouselDefaults>?>() {

    override fun buildModels(model: List<CarouselDefaults>?) {
        model?.forEach { carousel ->
            when (carousel) {
                is SectionHeader -> {
                    // The section header's id is passed to two setters, and its separator flags,
                    // texts and margin flag fill the rest of the header model.
                    HeaderModel_().apply {
                        setSummary(carousel.id)
                        setDevelopment(carousel.id)
                        setNegativeDevelopment(carousel.showTopSeparator)
                        setShowTopBackground(carousel.showBottomSeparator)
                        setHeaderText(carousel.subHeaderText)
                        setTitle(carousel.headerAccessibilityText)
                        setNegativeInvestmentReturn(carousel.symmetricalVerticalMargins)
                    }.also { add(it) }
                }

                is CarouselData -> {
                    CarouselBindingModel_().apply {
                        // The carousel's id doubles as its Epoxy id, and its nested models are
                        // handed over as built; padding is applied only when the item has one, so
                        // otherwise the model's default stays.
                        withCharSequenceId(carousel.id)
                        withModels(carousel.models)
                        scrollBehaviour = carousel.scrollBehaviour
                        showIndicators = carousel.showIndicators
                        carousel.padding?.let { padding(it) }
                    }.addTo(this)
                }

                is CellContainer -> {
                    // A cell container is wrapped whole in a model group rather than split into
                    // one model per cell.
                    add(ItemListModelGroup(carousel))
                }

                is MessageWithButtonModel -> {
                    ErrorSmallTextModel_().apply {
                        // This key comes from a fixed StringLookup entry rather than from the
                        // item, so it is the same for every message-with-button item.
                        setKey(StringLookup.a(13235))
                        setTitle(carousel.title)
                        setMessage(carousel.message)
                        setButtonText(carousel.buttonText)
                        setClickAction(carousel.onClickListener)
                    }.also { add(it) }
                }

                is Link -> {
                    LinkModel_().apply {
                        // The link's text is used both as its key and as the displayed name, so
                        // links are told apart by their text.
                        setKey(carousel.text)
                        setStatusIconRes(carousel.linkIcon)
                        setStatusTextColor(carousel.navIcon)
                        setVendorIconRes(carousel.linkIconTintAttrRes)
                        setCardHolderName(carousel.text)
                        setStatusText(carousel.infoMessage)
                        setShowBackground(carousel.showSpinner)
                        setCardClickListener(carousel.onClickListener)
                        setMaskedCardNumber(carousel.accessibilityActionHint)
                    }.also { add(it) }
                }

                is PromoCard -> {
                    PromoCardModel2_().apply {
                        // As with links, the promo title serves as both key and displayed title.
                        setKey(carousel.title)
                        setTitle(carousel.title)
                        setDescription(carousel.description)
                        setPromoImage(carousel.promoImage)
                        setButtonText(carousel.buttonText)
                        setButtonActionIsExternal(carousel.buttonActionIsExternal)
                        setLoadingState(carousel.loadingState)
                        setFooterLinkText(carousel.footerLinkText)
                        setButtonClickListener(carousel.buttonClickListener)
                        setFooterLinkClickListener(carousel.footerLinkClickListener)
                        setCloseButtonClickListener(carousel.closeButtonClickListener)
                    }.also { add(it) }
                }

                is Separator -> {
                    SeparatorModel2_().apply {
                        // The separator has no id field of its own, so the id is taken from the
                        // item's hashCode.
                        setIds(carousel.hashCode())
                    }.also { add(it) }
                }

                is EpoxyCompose -> bindEpoxyCompose(this, carousel)
            }
        }
    }
}
