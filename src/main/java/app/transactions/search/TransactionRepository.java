/*
 * Exposes both the initial transaction search and next-page loading as flows of resource-wrapped
 * responses that carry paged transactions, filter categories and a total count.
 */
package app.transactions.search;

import no.mivarex.minbank.models.aws.FilterSearchRequest;

import app.filter.model.PagedTransactionsDto;
import kotlinx.coroutines.flow.Flow;
import no.mivarex.common.data.entity.response.BaseResponse;
import status.Resource;

public interface TransactionRepository {

    Flow<Resource<BaseResponse<PagedTransactionsDto>>> fetchNextPage(String nextUrl, FilterSearchRequest searchRequest);

    Flow<Resource<BaseResponse<PagedTransactionsDto>>> searchTransactions(FilterSearchRequest searchRequest, int offset, int limit);
}
