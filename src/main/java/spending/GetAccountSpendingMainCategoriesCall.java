/*
 * Exposes AccountsApi.getAccountSpendingMainCategories as a five-argument function object:
 * receiver, MetaCategoryCode, two strings and the continuation, in that order. The untyped invoke
 * casts each argument and the typed one forwards them unchanged, so the order here must match the
 * API method.
 */
package spending;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;

import no.mivarex.minbank.models.aws.MetaCategoryCode;

import strings.StringLookup;

final class GetAccountSpendingMainCategoriesCall extends FunctionReferenceImpl implements Function5 {
    public static final GetAccountSpendingMainCategoriesCall INSTANCE = new GetAccountSpendingMainCategoriesCall();

    GetAccountSpendingMainCategoriesCall() {
        // Arity 5 counts the receiver, while the descriptor lists only the four declared
        // parameters and the Object return.
        super(5, AccountsApi.class, StringLookup.get(730), "getAccountSpendingMainCategories(Lno/mivarex/minbank/models/aws/MetaCategoryCode;Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(AccountsApi accountsApi, MetaCategoryCode metaCategoryCode, String accountId, String timeFrame, Continuation continuation) {
        return accountsApi.getAccountSpendingMainCategories(metaCategoryCode, accountId, timeFrame, continuation);
    }

    @Override
    public final Object invoke(Object accountsApi, Object metaCategoryCode, Object accountId, Object timeFrame, Object continuation) {
        // The casts run left to right, so the first wrongly typed argument raises
        // ClassCastException. A null passes every cast.
        return invoke((AccountsApi) accountsApi, (MetaCategoryCode) metaCategoryCode, (String) accountId, (String) timeFrame, (Continuation) continuation);
    }
}
