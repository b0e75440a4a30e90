/*
 * Declares paged fetching as Flows: a page by tag and size, then pages by full URL.
 */
package app.pagination

import kotlinx.coroutines.flow.Flow
import retrofit2.http.Url

interface PageFetcher {
    fun getPage(tag: String, pageSize: Int, page: Int?): Flow<*>
    fun getNextPage(@Url nextUrl: String): Flow<*>
}
