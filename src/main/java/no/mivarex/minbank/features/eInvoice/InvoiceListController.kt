/*
 * Turns paged InvoiceDto items into invoice card models for an Epoxy list. Each item is passed
 * through getInvoice first, and the card gets the approve and card-click callbacks from the
 * constructor.
 */
package no.mivarex.minbank.features.eInvoice

import android.view.View

import app.listitems.InvoiceCardModel

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController

import no.mivarex.minbank.models.dto.InvoiceDto

class InvoiceListController(
    private val onClickApproveInvoice: (InvoiceDto, View) -> Unit,
    private val onClickInvoiceCard: (InvoiceDto, View) -> Unit,
    private val getInvoice: (InvoiceDto) -> InvoiceDto,
) : PagingDataEpoxyController<InvoiceDto>() {
    override fun buildItemModel(currentPosition: Int, item: InvoiceDto?): EpoxyModel<*> {
        // The item must be non-null, so a null placeholder throws here. The card is built from
        // getInvoice's result, and its keys pair eInvoiceId with customerId.
        val invoice = getInvoice.invoke(item!!)
        return InvoiceCardModel()
            .withKeys(invoice.eInvoiceId, invoice.customerId)
            .withInvoice(invoice)
            .withApproveListener(onClickApproveInvoice)
            .withCardClickListener(onClickInvoiceCard)
    }
}
