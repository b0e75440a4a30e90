package app.payment2

import app.clock.Clock
import cache.LruCacheStore
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.minbank.models.aws.BankIdentifierResponse
import no.mivarex.minbank.models.cache.DnbCacheService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.InstantPaymentFeeApi
import status.Resource
import java.lang.reflect.Proxy

/** Bank identifiers fetched for the fee estimate are kept in their own cache, where the next estimate reads them. */
@RunWith(RobolectricTestRunner::class)
class PaymentRepositoryTest {
    private val clock = object : Clock {
        override fun getElapsedTime() = 1000L
        override fun getServerTime() = 0L
    }
    private val cache = DnbCacheService(LruCacheStore(clock), 60_000L)
    // The service hands back the call's Resource, as the app's remote service does.
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InstantPaymentFeeApi::class.java)) { _, method, _ ->
        check(method.name == "getInstantPaymentAvailability")
        Resource.success(BaseResponse(listOf(BankIdentifierResponse("DNBANOKK", listOf("1200"), "Bank"))))
    } as InstantPaymentFeeApi

    @Test
    fun fetchedBankIdentifiersGoToTheBankIdentifiersCache() {
        runBlocking { PaymentRepository(api, cache).fetchFeeEstimate(true).toList() }

        assertEquals(listOf("DNBANOKK"), cache.getBankIdentifiersCache()!!.items.map { it.bic })
        assertFalse(cache.hasSubscriptionProviders())
    }
}
