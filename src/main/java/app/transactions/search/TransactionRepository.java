package app.transactions.search;

import no.mivarex.minbank.models.aws.FilterSearchRequest;

import app.flow.i_2;

/**
 * The first page takes an offset and a limit. Later pages follow the nextUrl the server returns.
 */
public interface TransactionRepository {

    i_2 fetchNextPage(String nextUrl, FilterSearchRequest searchRequest);

    i_2 searchTransactions(FilterSearchRequest searchRequest, int offset, int limit);
}
