/*
 * Coroutine body that waits one second and then returns Unit, run as a state machine by the Kotlin
 * coroutine runtime. invoke builds a fresh instance through create and starts it with
 * invokeSuspend; label records whether the delay has already begun, so a resumed call goes
 * straight to completion.
 */
package app.flow.screens;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import kotlin.jvm.functions.Function2;

final class BalanceWidgetRepositoryRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    BalanceWidgetRepositoryRefresh(Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape of Function2.
        super(2, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new BalanceWidgetRepositoryRefresh(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        // Label 0 is the first entry and label 1 is the resume after the delay, where
        // throwOnFailure rethrows any failure the delay delivered; any other label throws
        // IllegalStateException.
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure($result);
            } else {
                throw new IllegalStateException(StringLookup.get(7811));
            }
        } else {
            ResultKt.throwOnFailure($result);
            // Label is set before delay so that resuming after suspension takes the label 1 branch
            // instead of starting the delay again.
            this.label = 1;
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((BalanceWidgetRepositoryRefresh) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
