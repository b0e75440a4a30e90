package app.payment2

import org.robolectric.RuntimeEnvironment
import app.clock.Clock
import cache.LruCacheStore
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import no.mivarex.minbank.models.cache.DnbCacheService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.StandingOrderApi
import status.Resource
import java.lang.reflect.Proxy

/**
 * A payment the bank confirms (its receipt fetched) drops the cached cards, front-page heroes and
 * pending payments, so the overview and the Payments tab load them anew; other caches stay.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentApiImplTest {
    private val clock = object : Clock {
        override fun getElapsedTime() = 1000L
        override fun getServerTime() = 0L
    }
    private val cache = DnbCacheService(LruCacheStore(clock), 60_000L)
    // The API hands back the call's Resource, as the app's remote service does.
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StandingOrderApi::class.java)) { _, method, _ ->
        check(method.name == "getPaymentReceipt")
        Resource.success<Any?>(null)
    } as StandingOrderApi

    @Test
    fun aConfirmedPaymentDropsCardsHeroesAndPendingPayments() {
        cache.storeCards(emptyList<Any>())
        cache.storeHeroes(emptyList<Any>())
        cache.storePendingPayments(emptyList<Any>())
        cache.storeRecipients(emptyList<Any>())

        runBlocking {
            PaymentApiImpl(api, cache).downloadReceipt(RuntimeEnvironment.getApplication(), "token", "id").toList()
        }

        assertFalse(cache.hasCardsLoaded())
        assertFalse(cache.hasHeroes())
        assertFalse(cache.hasPendingPayments())
        assertTrue(cache.hasRecipients())
    }
}
