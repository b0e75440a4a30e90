/*
 * FlowCollector that receives each BottomBarState from the carousel's buttons flow and writes its
 * items into the overview view model as the INVOICE_LIST section.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.features.overview.OverviewListItemType;

final class CardSelectionFlowCollector implements FlowCollector {
    final InvoiceCarouselController controller;
    CardSelectionFlowCollector(InvoiceCarouselController controller) {
        this.controller = controller;
    }


    public final Object handleListItem(final BottomBarState currentListItem, final Continuation continuation) {
        // Each emission replaces that section with the state's items. No diffing or merging
        // happens here.
        InvoiceCarouselController.overviewViewModelOf(controller).setItems(OverviewListItemType.INVOICE_LIST,currentListItem.getItems());
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The raw value is cast to BottomBarState, so any other emitted type fails with
        // ClassCastException.
        return this.handleListItem((BottomBarState) value, continuation);
    }
}
