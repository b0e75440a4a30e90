/*
 * FlowCollector for carousel events that turns each event into navigation from the controller's
 * fragment.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose;

import androidx.navigation.fragment.FragmentKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.MinbankNavDirections;

final class CarouselEventFlowCollector implements FlowCollector {

    final InvoiceCarouselController controller;
    CarouselEventFlowCollector(InvoiceCarouselController controller) {
        this.controller = controller;
    }

    public final Object handleEvent(final CarouselEvent carouselEvent, final Continuation continuation) {
        // An InvoiceSelected event opens the payment flow at the step that invoice still needs.
        if (carouselEvent instanceof CarouselEvent.InvoiceSelected) {
            InvoiceCarouselController.startPaymentFlow(controller, ((CarouselEvent.InvoiceSelected) carouselEvent).getInvoice());
        } else if (carouselEvent instanceof CarouselEvent.PosterShown) {
            // A PosterShown event navigates to the info poster for that invoice. Any other event
            // type is ignored and still returns Unit.
            FragmentKt.findNavController(controller.getFragment()).navigate(MinbankNavDirections.Companion.eFaktura2InfoPoster(((CarouselEvent.PosterShown) carouselEvent).getInvoice()));
        }

        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object value, Continuation continuation){
        // Emitted values must be CarouselEvent instances, or the cast throws.
        return this.handleEvent((CarouselEvent) value, continuation);
    }
}
