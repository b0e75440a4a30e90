/*
 * Builds an InvoicesPagingSource over a real LoadInvoicesUseCase whose repositories are reflection
 * proxies, then loads single pages with Refresh params. Each case makes a fresh source, so no
 * state carries from one load to the next.
 */
package app.invoice.usecases

import account.balance.InternalAccountsUseCase
import androidx.paging.PagingSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.Pagination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.Resource

/** The invoice pages: 1-based keys, a next key only while the server gives a next link, and an error page on failure. */
@RunWith(RobolectricTestRunner::class)
class InvoicesPagingSourceTest {
    /**
     * Every method of the proxied interface returns the same flow whatever its name or arguments,
     * so one helper serves any repository type T.
     */
    private inline fun <reified T> answering(flow: Flow<*>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> flow } as T

    /**
     * Dispatchers.Unconfined runs the work in the calling coroutine, so each load finishes inside
     * runBlocking.
     */
    private fun source(invoices: Resource<*>) = InvoicesPagingSource(Dispatchers.Unconfined,
        LoadInvoicesUseCase(Dispatchers.Unconfined, answering(flowOf(invoices)),
            InternalAccountsUseCase(Dispatchers.Unconfined, answering(flowOf(Resource.success(emptyList<Any>()))))),
        true, true)

    private fun params(key: Int?) = PagingSource.LoadParams.Refresh(key, 20, false)

    @Test
    fun pagesFollowTheServersNextLinkAndFailuresGiveAnErrorPage() = runBlocking {
        // A null key is the first page: with pagination holding a next link, nextKey is 2 and
        // there is no previous key.
        val first = source(Resource.success(BaseResponse(emptyList<Any>(), Pagination("p2")))).load(params(null))
            as PagingSource.LoadResult.Page
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)

        // Key 3 with no pagination gives prevKey 3 - 1 = 2 and no nextKey.
        val last = source(Resource.success(BaseResponse(emptyList<Any>()))).load(params(3)) as PagingSource.LoadResult.Page
        assertEquals(2, last.prevKey)
        assertNull(last.nextKey)

        val failed = source(Resource.error<Any>(Resource.ErrorCode.Failure(Throwable("down"), "down", null, null)))
            .load(params(1))
        assertTrue(failed is PagingSource.LoadResult.Error)
    }
}
