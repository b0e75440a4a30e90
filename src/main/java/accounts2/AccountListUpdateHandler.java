/*
 * Renders one emitted account list. AccountListFlowCollector passes it to collectLatest, and for
 * each list create copies this handler with the list stored. invokeSuspend then hands the list to
 * updateAccountList, which rebuilds the account card.
 */
package accounts2;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import strings.StringLookup;

final class AccountListUpdateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    Object L$0;
    final AccountListSwipeCallback this$0;

    AccountListUpdateHandler(AccountListSwipeCallback accountListSwipeCallback, Continuation continuation) {
        super(2, continuation);
        this.this$0 = accountListSwipeCallback;
    }

    @Override
    public Object invoke(Object list, Object continuation) {
        return invoke((List) list, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AccountListUpdateHandler accountListUpdateHandler = new AccountListUpdateHandler(this.this$0, continuation);
        // L$0 carries the emitted list from create into invokeSuspend; it is the only state kept
        // per call.
        accountListUpdateHandler.L$0 = value;
        return accountListUpdateHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body never suspends, so label 0 is the only valid state.
        if (this.label != 0) {
            throw new IllegalStateException(StringLookup.get(9636));
        }
        ResultKt.throwOnFailure(result);
        List list = (List) this.L$0;
        // Runs in the collector's context, the view lifecycle scope on the main thread, so the
        // list model can be changed directly.
        AccountListSwipeCallback.access$updateAccountList(this.this$0, list);
        return Unit.INSTANCE;
    }

    public final Object invoke(List list, Continuation continuation) {
        return ((AccountListUpdateHandler) create(list, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
