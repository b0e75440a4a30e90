/*
 * Fetches filtered transaction results from the remote retail API. Each call wraps the request in
 * RemoteResponseMapper.getResponse2, passing a reference to the API method it invokes. The
 * RetailApi instance is looked up from the provider and cast on every call.
 */
package no.mivarex.minbank.repository.filter

import api.ApiProvider
import app.accounts2.RetailApi
import app.remote.response.RemoteResponseMapper
import app.transactions.search.TransactionRemoteSource
import no.mivarex.minbank.models.aws.FilterSearchRequest

class DefaultFilterDataSource constructor(
    private val service: ApiProvider
) : TransactionRemoteSource {

    override suspend fun fetchNextPage(filterId: String, request: FilterSearchRequest) =
        RemoteResponseMapper.getResponse2(RetailApi::getDynamicFilterResponse) {
            (service.getApi(RetailApi::class.java) as RetailApi).getDynamicFilterResponse(filterId, request)
        }

    override suspend fun searchTransactions(request: FilterSearchRequest, offset: Int, limit: Int) =
        RemoteResponseMapper.getResponse2(RetailApi::postFilterSearch) {
            // The view type sent is the enum constant's name, so this request always sends
            // TRANSACTIONS.
            val type = ViewType.TRANSACTIONS.name
            (service.getApi(RetailApi::class.java) as RetailApi).postFilterSearch(request, offset, limit, type)
        }

    enum class ViewType {
        TRANSACTIONS
    }
}
