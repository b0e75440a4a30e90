/*
 * Exposes AccountsApi.getSpendingMainCategoryDetails as a function object of arity 5: receiver,
 * MainCategoryCode, two strings and the continuation. The untyped invoke casts each argument to
 * its declared type and delegates to the typed invoke, which forwards to the API unchanged.
 */
package spending;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;

import no.mivarex.minbank.models.aws.MainCategoryCode;

import strings.StringLookup;

final class GetSpendingMainCategoryDetailsCall extends FunctionReferenceImpl implements Function5 {
    public static final GetSpendingMainCategoryDetailsCall INSTANCE = new GetSpendingMainCategoryDetailsCall();

    GetSpendingMainCategoryDetailsCall() {
        super(5, AccountsApi.class, StringLookup.get(694), "getSpendingMainCategoryDetails(Lno/mivarex/minbank/models/aws/MainCategoryCode;Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(AccountsApi accountsApi, MainCategoryCode mainCategoryCode, String accountId, String timeFrame, Continuation continuation) {
        return accountsApi.getSpendingMainCategoryDetails(mainCategoryCode, accountId, timeFrame, continuation);
    }

    @Override
    public final Object invoke(Object accountsApi, Object mainCategoryCode, Object accountId, Object timeFrame, Object continuation) {
        // The second argument must be a MainCategoryCode, not the MetaCategoryCode taken by the
        // main-categories adapter. Any other type throws ClassCastException here.
        return invoke((AccountsApi) accountsApi, (MainCategoryCode) mainCategoryCode, (String) accountId, (String) timeFrame, (Continuation) continuation);
    }
}
