package app.transactions.search;

import no.mivarex.minbank.models.aws.FilterSearchRequest;

import kotlinx.coroutines.flow.Flow;

/**
 * The first page takes an offset and a limit. Later pages follow the nextUrl the server returns.
 */
public interface TransactionRepository {

    Flow fetchNextPage(String nextUrl, FilterSearchRequest searchRequest);

    Flow searchTransactions(FilterSearchRequest searchRequest, int offset, int limit);
}
