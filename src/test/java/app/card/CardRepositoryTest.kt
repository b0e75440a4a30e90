/*
 * Runs CardRepository.getCards with true as its argument against a card service made as a
 * reflection proxy, then reads the DnbCacheService given to the repository to see what was stored
 * there. The proxy answers only getCards and fails any other method through check, so the fetch is
 * also shown to make no other service call. A clock with constant times backs the LRU store.
 */
package app.card

import app.clock.Clock
import cache.LruCacheStore
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.minbank.models.CardPresentation
import no.mivarex.minbank.models.CardStatus
import no.mivarex.minbank.models.aws.BlockingInfo
import no.mivarex.minbank.models.aws.CardResponse
import no.mivarex.minbank.models.cache.DnbCacheService
import no.mivarex.minbank.models.dto.CardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.Resource
import java.lang.reflect.Proxy

/** Cards fetched from the bank are kept in the cards cache, where the cached-card reader finds them. */
@RunWith(RobolectricTestRunner::class)
class CardRepositoryTest {
    /**
     * Both times are constant, so nothing the store derives from them can change while the test
     * runs.
     */
    private val clock = object : Clock {
        override fun getElapsedTime() = 1000L
        override fun getServerTime() = 0L
    }
    private val cache = DnbCacheService(LruCacheStore(clock), 60_000L)
    private val card = CardResponse(
        "acc-1", "12345678901", BlockingInfo(true, null, null, false), "Kari Nordmann", "card-1", null, null, null,
        CardStatus.ACTIVE, CardType.DEBIT, false, false, "**** 1234", true, true, false, false, 0,
        CardPresentation.DEFAULT_VISA, "Visa", false
    )
    // The service hands back the call's Resource, as the app's remote service does.
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CardService::class.java)) { _, method, _ ->
        check(method.name == "getCards")
        Resource.success(BaseResponse(listOf(card)))
    } as CardService

    @Test
    fun fetchedCardsGoToTheCardsCache() {
        // toList collects the whole flow, so every emission has run before the cache is read.
        runBlocking { CardRepository(api, cache).getCards(true).toList() }

        assertEquals(listOf("card-1"), cache.getCardsCache().cardDtos.map { it.cardId })
        // A card fetch fills only the cards entry: the recipients entry stays empty.
        assertFalse(cache.hasRecipients())
    }
}
