package app.customer

import app.clock.Clock
import cache.LruCacheStore
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.minbank.models.aws.CustomerAccountSettingsResponse
import no.mivarex.minbank.models.aws.CustomerAccountSettingsType
import no.mivarex.minbank.models.cache.DnbCacheService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.Resource
import java.lang.reflect.Proxy

/** Account settings fetched from the bank are kept in the account-settings cache the cached getter reads. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceImplTest {
    private val clock = object : Clock {
        override fun getElapsedTime() = 1000L
        override fun getServerTime() = 0L
    }
    private val cache = DnbCacheService(LruCacheStore(clock), 60_000L)
    // The API hands back the call's Resource, as the app's remote service does.
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CustomerApi::class.java)) { _, method, _ ->
        check(method.name == "getCustomerAccountSettings")
        Resource.success(BaseResponse(listOf(
            CustomerAccountSettingsResponse("setting-1", CustomerAccountSettingsType.ALIAS, "Bills", "12345678901")
        )))
    } as CustomerApi

    @Test
    fun fetchedAccountSettingsGoToTheAccountSettingsCache() {
        // accountSettings() asks the bank while standing orders are cached (its refresh flag).
        cache.storeStandingOrders(emptyList<Any>())

        runBlocking { CustomerServiceImpl(api, cache).accountSettings().toList() }

        assertEquals(listOf("Bills"), cache.getCustomerAccountSettingsCache().accountSettingsCache.map { it?.value })
        assertFalse(cache.hasSpendingCategories())
    }
}
