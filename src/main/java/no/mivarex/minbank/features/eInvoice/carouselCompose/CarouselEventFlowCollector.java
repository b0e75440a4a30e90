package no.mivarex.minbank.features.eInvoice.carouselCompose;

import androidx.navigation.fragment.FragmentKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.MinbankNavDirections;

/**
 * Turns each carousel event into navigation from the controller's fragment.
 */
final class CarouselEventFlowCollector implements FlowCollector {

    final InvoiceCarouselController controller;
    CarouselEventFlowCollector(InvoiceCarouselController controller) {
        this.controller = controller;
    }

    public final Object handleEvent(final ApiPreferenceKeys carouselEvent, final Continuation continuation) {
        // An ErrorMessage opens the payment flow for its invoice. Event types other than these two
        // are ignored.
        if (carouselEvent instanceof ApiPreferenceKeys.ErrorMessage) {
            InvoiceCarouselController.startPaymentFlow(controller, ((ApiPreferenceKeys.ErrorMessage) carouselEvent).getInvoice());
        } else if (carouselEvent instanceof ApiPreferenceKeys.InfoPoster) {
            FragmentKt.findNavController(controller.getFragment()).Z(MinbankNavDirections.companion.eFaktura2InfoPoster(((ApiPreferenceKeys.InfoPoster) carouselEvent).getPoster()));
        }

        // Never suspends: handling finishes before Unit is returned.
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object obj, Continuation continuation){
        return this.handleEvent((ApiPreferenceKeys) obj, continuation);
    }
}
