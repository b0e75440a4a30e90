/*
 * Collects the accounts view model's view state while the fragment view is at least STARTED.
 * ObserveAccountState in AccountListSwipeCallback passes it to repeatOnLifecycle, which starts a
 * fresh instance on each start and cancels it on stop. Each emitted list goes to
 * AccountListUpdateHandler.
 */
package accounts2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import strings.StringLookup;

final class AccountListFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final AccountListSwipeCallback this$0;

    AccountListFlowCollector(AccountListSwipeCallback accountListSwipeCallback, Continuation continuation) {
        super(2, continuation);
        this.this$0 = accountListSwipeCallback;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AccountListFlowCollector(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 starts collection and label 1 is the resume after collection ends; any other
        // label throws.
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringLookup.get(13867));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            StateFlow viewState = AccountListSwipeCallback.access$getAccountsViewModel(this.this$0).getViewState();
            AccountListUpdateHandler accountListUpdateHandler = new AccountListUpdateHandler(this.this$0, null);
            // The label is set before the call so that, if collection suspends, the resume lands
            // in the finished branch.
            this.label = 1;
            // collectLatest cancels an unfinished handler when a newer list arrives, so only the
            // most recent state is rendered.
            if (FlowKt.collectLatest(viewState, accountListUpdateHandler, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((AccountListFlowCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
