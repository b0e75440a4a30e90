/*
 * Wraps TransactionTagApi.getTagTransactionList as a five-argument function object taking the API,
 * a tag list, a page size, a page and a continuation. The single shared instance is what
 * TagTransactionRemoteSource passes to RemoteResponseMapper.getResponse.
 */
package app.pagination;

import app.accounts2.TransactionTagApi;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetTagTransactionListFunction extends FunctionReferenceImpl implements Function5 {
    public static final GetTagTransactionListFunction INSTANCE = new GetTagTransactionListFunction();

    GetTagTransactionListFunction() {
        super(5, TransactionTagApi.class, StringLookup.a(14525), "getTagTransactionList(Ljava/util/List;Ljava/lang/Integer;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3, Object o4) {
        // page arrives boxed and is unboxed through Number.intValue, so a null page throws
        // NullPointerException, while pageSize stays a nullable Integer.
        return invoke((TransactionTagApi) o, (List) o1, (Integer) o2, ((Number) o3).intValue(), (Continuation) o4);
    }

    public final Object invoke(TransactionTagApi api, List list, Integer pageSize, int page, Continuation continuation) {
        return api.getTagTransactionList(list, pageSize, page, continuation);
    }
}
