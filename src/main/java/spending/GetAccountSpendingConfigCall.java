/*
 * Exposes AccountsApi.getAccountSpendingConfig as a shared two-argument function object, with the
 * same shape as the delete adapter. Its typed invoke calls the receiver's method with the given
 * continuation.
 */
package spending;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetAccountSpendingConfigCall extends FunctionReferenceImpl implements Function2 {
    public static final GetAccountSpendingConfigCall INSTANCE = new GetAccountSpendingConfigCall();

    GetAccountSpendingConfigCall() {
        super(2, AccountsApi.class, StringLookup.get(744), "getAccountSpendingConfig(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(AccountsApi accountsApi, Continuation continuation) {
        return accountsApi.getAccountSpendingConfig(continuation);
    }

    @Override
    public final Object invoke(Object accountsApi, Object continuation) {
        // An argument of the wrong type fails here with ClassCastException, before the API is
        // reached.
        return invoke((AccountsApi) accountsApi, (Continuation) continuation);
    }
}
