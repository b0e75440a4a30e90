/*
 * Checks the promotion repository's dismiss rule for one location, with reflection proxies in
 * place of its collaborators. The test first collects the observed promotions so the repository
 * holds both entries. It then reports one id as dismissed and reads the location's list back
 * without suspending. The expected result keeps only the entry with the other id.
 */
package promotion

import app.promotions.PromotionsRepository
import app.store.ItemStateStore
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import logging.AnalyticsLogger
import no.mivarex.minbank.models.aws.PromotionContent
import no.mivarex.minbank.models.aws.PromotionIllustration
import no.mivarex.minbank.models.aws.PromotionLocation.HOME_ACCOUNT_LIST
import no.mivarex.minbank.models.dto.PromotionsDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * A promotion the user dismisses is no longer among its location's promotions; the others stay.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionRepositoryRuleTest {
    private val content = PromotionContent.Modal("Spar mer", "Start en spareavtale i dag",
        PromotionIllustration.UNKNOWN, "Kom i gang", "https://example.org/spar", 86_400L, false)
    /**
     * Both entries share content and location and differ only in id, so the outcome hinges on the
     * id passed to trackDismissed.
     */
    private val dismissed = PromotionsDto(HOME_ACCOUNT_LIST, "p1", content)
    private val kept = PromotionsDto(HOME_ACCOUNT_LIST, "p2", content)

    // The Adobe Target path (both flags on): the propositions answer with the two promotions.
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PromotionsRepository::class.java)) { _, method, _ ->
        if (method.name == "observeProposition") flowOf(listOf(dismissed, kept)) else null
    } as PromotionsRepository
    /**
     * Every call on this store answers true, which turns on every flag the repository reads
     * through it.
     */
    private val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ItemStateStore::class.java)) { _, _, _ -> true } as ItemStateStore
    private val logger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsLogger::class.java)) { _, _, _ -> null } as AnalyticsLogger

    @Test
    fun aDismissedPromotionIsNoLongerShown() {
        val repository = PromotionRepository(api, PromotionSession(), flags, logger)
        runBlocking {
            // toList runs the observed flow to its end; flowOf completes after its one emission,
            // so this returns. The !! requires observePromotions to give a flow for this location.
            repository.observePromotions(HOME_ACCOUNT_LIST)!!.toList()
            repository.trackDismissed("p1", HOME_ACCOUNT_LIST)
        }

        assertEquals(listOf(kept), repository.getPromotionsForLocation(HOME_ACCOUNT_LIST))
    }
}
