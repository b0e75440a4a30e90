/*
 * Saves a hero response and a pending-payments list into a cache built on a fixed clock, then
 * clears the repository's cache. Only the hero must go. Pending payments must survive, so
 * clearCache removes that one entry rather than the whole store. Any call on the API proxy throws,
 * so clearing must not reach the network.
 */
package balance.prediction

import app.clock.Clock
import cache.LruCacheStore
import no.mivarex.minbank.models.aws.HeroResponse
import no.mivarex.minbank.models.cache.DnbCacheService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** Clearing the prediction repository's cache drops the cached prediction, so the next read asks the bank. */
@RunWith(RobolectricTestRunner::class)
class CachedRalriNexRepositoryTest {
    /**
     * A fixed elapsed time puts every save and read in the test at the same moment.
     */
    private val clock = object : Clock {
        override fun getElapsedTime() = 1000L
        override fun getServerTime() = 0L
    }
    private val cache = DnbCacheService(LruCacheStore(clock), 60_000L)
    /**
     * error() throws IllegalStateException naming the method, so any network call made during
     * clearCache fails the test.
     */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RalriNexApi::class.java)) { _, method, _ ->
        error("no call expected: ${method.name}")
    } as RalriNexApi

    @Test
    fun clearCacheDropsTheCachedPrediction() {
        cache.saveHero(HeroResponse(null, true, 10, 30, "OPTED_IN", emptyList()))
        cache.storePendingPayments(emptyList<Any>())

        CachedRalriNexRepository(api, cache).clearCache()

        assertFalse(cache.hasHero())
        // A store-wide clear would fail here, since only the prediction entry may be removed.
        assertTrue(cache.hasPendingPayments())
    }
}
