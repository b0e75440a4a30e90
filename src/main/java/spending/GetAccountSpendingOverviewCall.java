/*
 * Exposes AccountsApi.getAccountSpendingOverview as a function object of arity 4: receiver, the
 * two strings named accountId and timeFrame, and the continuation. SpendingAccountApiImpl hands
 * its INSTANCE to getResponse2.
 */
package spending;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetAccountSpendingOverviewCall extends FunctionReferenceImpl implements Function4 {
    public static final GetAccountSpendingOverviewCall INSTANCE = new GetAccountSpendingOverviewCall();

    GetAccountSpendingOverviewCall() {
        super(4, AccountsApi.class, StringLookup.get(718), "getAccountSpendingOverview(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(AccountsApi accountsApi, String accountId, String timeFrame, Continuation continuation) {
        // Arguments pass through in the order they arrive; nothing is checked or converted.
        return accountsApi.getAccountSpendingOverview(accountId, timeFrame, continuation);
    }

    @Override
    public final Object invoke(Object accountsApi, Object accountId, Object timeFrame, Object continuation) {
        return invoke((AccountsApi) accountsApi, (String) accountId, (String) timeFrame, (Continuation) continuation);
    }
}
