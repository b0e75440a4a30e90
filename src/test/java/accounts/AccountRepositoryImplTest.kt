package accounts

import agerestriction.AgeRestrictionService
import app.clock.Clock
import cache.LruCacheStore
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.aws.AccountsResponse
import no.mivarex.minbank.models.cache.DnbCacheService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.Resource
import java.lang.reflect.Proxy

/** The accounts list comes from the bank when nothing is cached or a refresh is forced, else from the cache. */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryImplTest {
    private var fetches = 0
    // The service hands back the call's Resource (as the app's remote service does), whatever its
    // declared type says; a proxy can answer so.
    private val remote = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRemoteService::class.java)) { _, method, _ ->
        check(method.name == "fetchAccounts")
        fetches++
        Resource.success(BaseResponse(emptyList<AccountsResponse>()))
    } as AccountRemoteService
    private val clock = object : Clock {
        override fun getElapsedTime() = 1000L
        override fun getServerTime() = 0L
    }
    private val cache = DnbCacheService(LruCacheStore(clock), 60_000L)
    private val repository = AccountRepositoryImpl(remote, cache, object : AgeRestrictionService {
        override fun isRestricted() = false
    })

    private fun statuses(forceRefresh: Boolean) = runBlocking {
        repository.getAccounts(forceRefresh).toList().map { (it as Resource<*>).status }
    }

    @Test
    fun remoteWhenNothingCachedOrForcedElseTheCache() {
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), statuses(false))
        assertEquals(1, fetches)
        // The fetched list was cached: the next plain request is served from it alone.
        assertEquals(listOf(Status.SUCCESS), statuses(false))
        assertEquals(1, fetches)

        assertEquals(listOf(Status.LOADING, Status.SUCCESS), statuses(true))
        assertEquals(2, fetches)

        repository.clearCache()
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), statuses(false))
        assertEquals(3, fetches)
    }
}
