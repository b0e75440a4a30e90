/*
 * Binds AccountsApi.getSpendingCategorisationHierarchy as a two-argument function object, receiver
 * then continuation. The typed invoke is a direct call and the untyped one only casts.
 */
package spending;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetSpendingCategorisationHierarchyCall extends FunctionReferenceImpl implements Function2 {
    public static final GetSpendingCategorisationHierarchyCall INSTANCE = new GetSpendingCategorisationHierarchyCall();

    GetSpendingCategorisationHierarchyCall() {
        // The descriptor takes only a continuation, so the reference captures no data and one
        // INSTANCE serves every call.
        super(2, AccountsApi.class, StringLookup.get(708), "getSpendingCategorisationHierarchy(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(AccountsApi accountsApi, Continuation continuation) {
        return accountsApi.getSpendingCategorisationHierarchy(continuation);
    }

    @Override
    public final Object invoke(Object accountsApi, Object continuation) {
        return invoke((AccountsApi) accountsApi, (Continuation) continuation);
    }
}
