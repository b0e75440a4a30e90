/*
 * Binds AccountsApi.getSuggestedCategories as a four-argument function: receiver, account id,
 * description text and continuation. SpendingAccountApiImpl.getSpendingCategoryTotals passes its
 * INSTANCE to getResponse2.
 */
package spending;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetSuggestedCategoriesCall extends FunctionReferenceImpl implements Function4 {
    public static final GetSuggestedCategoriesCall INSTANCE = new GetSuggestedCategoriesCall();

    GetSuggestedCategoriesCall() {
        super(4, AccountsApi.class, StringLookup.get(683), "getSuggestedCategories(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(AccountsApi accountsApi, String accountId, String description, Continuation continuation) {
        // The two strings go through in the order given, and the API result or the suspension
        // marker is returned as it is.
        return accountsApi.getSuggestedCategories(accountId, description, continuation);
    }

    @Override
    public final Object invoke(Object accountsApi, Object accountId, Object description, Object continuation) {
        return invoke((AccountsApi) accountsApi, (String) accountId, (String) description, (Continuation) continuation);
    }
}
