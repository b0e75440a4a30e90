package spending

import api.ApiProvider
import app.clock.Clock
import cache.LruCacheStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import no.mivarex.minbank.models.cache.DnbCacheService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.Resource
import java.lang.reflect.Proxy

/**
 * The spending overview asks the bank for the overview and changes nothing there; the timeline is
 * asked for while none is cached.
 */
@RunWith(RobolectricTestRunner::class)
class SpendingRepositoryRuleTest {
    private val clock = object : Clock {
        override fun getElapsedTime() = 1000L
        override fun getServerTime() = 0L
    }
    private val calls = mutableListOf<String>()
    // Each call answers at once with an empty success, as the app's remote service hands back a Resource.
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SpendingAccountApi::class.java)) { _, method, _ ->
        calls += method.name
        Resource.success<Any?>(null)
    } as SpendingAccountApi
    private val apis = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiProvider::class.java)) { _, _, _ -> null } as ApiProvider
    private val repository = SpendingRepositoryImpl(api, apis, DnbCacheService(LruCacheStore(clock), 60_000L), Dispatchers.Unconfined)

    @Test
    fun theOverviewIsFetchedAndTheConfigKept() {
        runBlocking { (repository.getSpendingOverview(null, null) as Flow<*>).toList() }

        assertEquals(listOf("getAccountSpendingOverview"), calls)
    }

    @Test
    fun theTimelineIsFetchedWhileNoneIsCached() {
        runBlocking { (repository.getSpendingTimeline(false, "Europe/Oslo") as Flow<*>).toList() }

        assertEquals(listOf("getSpendingTimeSegment"), calls)
    }
}
