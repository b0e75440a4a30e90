/*
 * Coroutine body that collects the carousel view model's buttons StateFlow and passes each value
 * to a CardSelectionFlowCollector. It is written as a resumable state machine: label 0 starts the
 * collection, and label 1 is the point where it resumes after suspending. repeatOnLifecycle calls
 * invoke on each run, and invoke builds a fresh instance through create, so every run starts again
 * at label 0.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import strings.StringLookup;

final class CardSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    final InvoiceCarouselController controller;

    CardSelectionJob(InvoiceCarouselController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return launchCollection((CoroutineScope)scope,(Continuation)continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation){
        return new CardSelectionJob(controller,continuation);
    }

    @Override
    public final Object invokeSuspend(Object result){
        // The COROUTINE_SUSPENDED marker tells apart a real suspension from a direct result of
        // collect.
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                StateFlow flow = InvoiceCarouselController.carouselViewModelOf(controller).getButtonsFlow();
                CardSelectionFlowCollector cardSelectionFlowCollector = new CardSelectionFlowCollector(controller);
                this.label = 1;
                // Setting the label before collect means a later resumption continues in case 1,
                // not at the start.
                if (flow.collect(cardSelectionFlowCollector, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any label other than 0 or 1 means the state machine was resumed in a state it
                // never sets.
                throw new IllegalStateException(StringLookup.get(8447));
        }
        // Collecting a StateFlow never completes normally. Reaching this line after collect
        // returns is therefore treated as impossible, and it throws.
        throw new KotlinNothingValueException();
    }

    public final Object launchCollection(CoroutineScope scope, Continuation continuation) {
        // A copy is made through create so that the state of this shared instance is never reused
        // between runs.
        return ((CardSelectionJob) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

}
