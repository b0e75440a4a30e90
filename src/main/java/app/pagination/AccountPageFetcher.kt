/*
 * Declares account data sources as Flows: a first page by provider filters, then later pages by
 * Retrofit @Url.
 */
package app.pagination

import kotlinx.coroutines.flow.Flow
import retrofit2.http.Url

interface AccountPageFetcher {
    fun getProviderPage(accountIdentifier: String, providerType: String?, providerId: String?, page: Int?, pageSize: Int): Flow<*>
    fun getNextPage(@Url nextUrl: String): Flow<*>
}
