/*
 * Builds an invoice list with shimmer placeholders, a loader, section headers and one row per
 * invoice. Every other item goes to DetailsListController one at a time, so the rows it builds
 * keep their place in list order. A null list builds nothing.
 */
package no.mivarex.minbank.core.epoxy.controller

import epoxymodels.invoiceItemModel
import epoxymodels.loaderModel
import epoxymodels.shimmerModel
import headermodels.headerModel
import app.card.epoxy.InvoiceItem
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.ShimmerPlaceholder
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.items.SectionHeader
import strings.StringLookup

class InvoiceIssuerTrafficListController : DetailsListController() {
    override fun buildModels(data: List<CarouselDefaults>?) {
        data?.forEach { item ->
            when (item) {
                is ShimmerPlaceholder -> {
                    shimmerModel {
                        id(StringLookup.a(2634))
                        // Only the item count is set here; the shimmer layout is left to the
                        // model.
                        setItemCount(item.itemCount)
                    }
                }
                is LoaderViewModel -> {
                    loaderModel {
                        // Constant id, so only one loader row can appear per list.
                        id("LOADER")
                        setCaption(item.contentDescription)
                    }
                }
                is SectionHeader -> {
                    // Only the top separator is set; the bottom separator flag and other header
                    // options are not set here.
                    headerModel {
                        id(item.id)
                        setHeaderText(item.id)
                        setShowTopSeparator(item.showTopSeparator)
                    }
                }
                is InvoiceItem -> {
                    invoiceItemModel {
                        // The invoice id is both the model id and the title, so each invoice in
                        // one list needs a distinct id.
                        id(item.invoiceId)
                        setTitle(item.invoiceId)
                        setDescriptionState(item.state)
                        date(item.date)
                        amount(item.amount)
                        iconRes(item.icon)
                        setContentDescription(item.accessibilityText)
                        linkUrl(item.accessibilityActionHint)
                        infoText(item.infoText)
                        warningText(item.warningText)
                        errorText(item.errorText)
                        clickListener(item.onClickListener)
                        positive(item.shouldGrayOut)
                    }
                }
                else -> super.buildModels(listOf(item))
            }
        }
    }
}
