/*
 * Coroutine body that collects the carousel view model's events flow and hands each event to a
 * CarouselEventFlowCollector. It uses the same label state machine as the card-selection job, but
 * this flow is a plain Flow, so its collection may finish and return Unit.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose;

import kotlinx.coroutines.flow.Flow;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import strings.StringLookup;

final class CarouselEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final InvoiceCarouselController controller;
    CarouselEventJob(InvoiceCarouselController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }
    @Override
    public Object invoke(Object scope, Object continuation) {
        return launchCollection((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CarouselEventJob(controller, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // Label 1 is only reached on resumption, where the result is just checked for failure.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringLookup.get(14441));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // The flow is read again on each run, so each lifecycle restart collects from the view
            // model's current events flow.
            Flow eventsFlow = InvoiceCarouselController.carouselViewModelOf(controller).getEventsFlow();
            CarouselEventFlowCollector carouselEventFlowCollector = new CarouselEventFlowCollector(controller);
            this.label = 1;
            // The label is set to 1 before collect so that a resumed coroutine skips restarting
            // the collection.
            if (eventsFlow.collect(carouselEventFlowCollector, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        // This is reached when the events flow completes, unlike a StateFlow, which never
        // completes.
        return Unit.INSTANCE;
    }

    public final Object launchCollection(CoroutineScope scope, Continuation continuation) {
        // create gives each run its own instance starting at label 0.
        return ((CarouselEventJob) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
