/*
 * Collects the accounts view model's action flow while the fragment view is at least STARTED.
 * ObserveOverviewEvents passes it to repeatOnLifecycle, which starts a fresh instance on each
 * start and cancels it on stop. Each action goes to OverviewEventHandler.
 */
package accounts2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import strings.StringLookup;

final class OverviewEventsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final AccountListSwipeCallback this$0;

    OverviewEventsCollector(AccountListSwipeCallback accountListSwipeCallback, Continuation continuation) {
        super(2, continuation);
        this.this$0 = accountListSwipeCallback;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OverviewEventsCollector(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 begins collecting and label 1 is the resume after the flow completes; other
        // labels throw.
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringLookup.get(7554));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Flow actionFlow = AccountListSwipeCallback.access$getAccountsViewModel(this.this$0).getActionFlow();
            OverviewEventHandler overviewEventHandler = new OverviewEventHandler(this.this$0);
            // Set before collect so that a suspended collection resumes in the completed branch.
            this.label = 1;
            // collect handles actions one at a time, so a slow handler delays later actions rather
            // than overlapping with them.
            if (actionFlow.collect(overviewEventHandler, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((OverviewEventsCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
