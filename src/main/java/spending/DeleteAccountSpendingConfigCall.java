/*
 * Wraps AccountsApi.deleteAccountSpendingConfig as a two-argument function object that takes the
 * receiver and then the continuation. SpendingAccountApiImpl passes the single INSTANCE to
 * getResponse2, next to the lambda that makes the call.
 */
package spending;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class DeleteAccountSpendingConfigCall extends FunctionReferenceImpl implements Function2 {
    public static final DeleteAccountSpendingConfigCall INSTANCE = new DeleteAccountSpendingConfigCall();

    DeleteAccountSpendingConfigCall() {
        // Arity 2 is the receiver plus the continuation. The descriptor gives the method's JVM
        // signature, which returns Object as suspending methods do.
        super(2, AccountsApi.class, StringLookup.get(480), "deleteAccountSpendingConfig(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(AccountsApi accountsApi, Continuation continuation) {
        return accountsApi.deleteAccountSpendingConfig(continuation);
    }

    @Override
    public final Object invoke(Object accountsApi, Object continuation) {
        return invoke((AccountsApi) accountsApi, (Continuation) continuation);
    }
}
