/*
 * Suspending remote calls for a first filtered transaction search by offset and limit, and for
 * later pages by URL. Each call may return the coroutine suspend marker instead of a result.
 */
package app.transactions.search;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.FilterSearchRequest;

public interface TransactionRemoteSource {

    Object fetchNextPage(String nextUrl, FilterSearchRequest searchRequest, Continuation continuation);

    Object searchTransactions(FilterSearchRequest searchRequest, int offset, int limit, Continuation continuation);
}
