/*
 * Wraps TransactionTagApi.getTagTransactionListDynamic as a three-argument function object taking
 * the API, a URL and a continuation. The single shared instance is what TagTransactionRemoteSource
 * hands to RemoteResponseMapper.getResponse.
 */
package app.pagination;

import app.accounts2.TransactionTagApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetTagTransactionListDynamicFunction extends FunctionReferenceImpl implements Function3 {
    public static final GetTagTransactionListDynamicFunction INSTANCE = new GetTagTransactionListDynamicFunction();

    GetTagTransactionListDynamicFunction() {
        // The arity of 3 counts the receiver and the continuation as well as the URL.
        super(3, TransactionTagApi.class, StringLookup.a(14435), "getTagTransactionListDynamic(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Casts the untyped arguments, so an argument of the wrong type fails here with
        // ClassCastException.
        return invoke((TransactionTagApi) o, (String) o1, (Continuation) o2);
    }

    public final Object invoke(TransactionTagApi api, String url, Continuation continuation) {
        return api.getTagTransactionListDynamic(url, continuation);
    }
}
