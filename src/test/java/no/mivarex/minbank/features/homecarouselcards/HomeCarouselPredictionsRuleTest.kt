/*
 * Reduces a successful prediction resource holding two accounts into carousel state and checks the
 * PredictionsCard it yields. The page progress values match remainingDays over totalDays: 15/30 =
 * 0.5 and 3/30 = 0.1. Clicking a page passes that page's account number to the click callback.
 */
package no.mivarex.minbank.features.homecarouselcards

import app.resources.AndroidResourceProvider
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.HeroAccountDto
import no.mivarex.minbank.models.dto.HeroDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import status.Resource
import java.math.BigDecimal

/**
 * A prediction result becomes one carousel page per account, in order, whose progress is the share of the period left
 * and whose click opens that account (the carousel's way to the account's details).
 */
@RunWith(RobolectricTestRunner::class)
class HomeCarouselPredictionsRuleTest {
    /**
     * Only the account number and remaining days vary; every account spans 30 days.
     */
    private fun account(number: String, remaining: Int) = HeroAccountDto(
        number, MoneyDto("NOK", BigDecimal.TEN), 0, MoneyDto("NOK", BigDecimal.ZERO), 0, "Brukskonto", 0,
        remainingDays = remaining, totalDays = 30, monthly = true, pendingPaymentIds = null
    )

    @Test
    fun eachPredictionIsAPageThatOpensItsAccount() {
        val hero = HeroDto(null, true, 10, 30, "OPTED_IN", listOf(account("12345678901", 15), account("10987654321", 3)))
        val clicked = mutableListOf<String>()
        // The previous content is a placeholder card. The click callback collects account numbers,
        // and the last callback does nothing.
        val state = Resource(Status.SUCCESS, hero, null).reduceHeroState(
            AppBlockContentData(HomeCarouselCard.PlaceholderCard()),
            AndroidResourceProvider(RuntimeEnvironment.getApplication()),
            { clicked += it },
            {}
        )
        val card = state.card as HomeCarouselCard.PredictionsCard
        // One page per account in the result.
        assertEquals(2, card.count)
        assertEquals(0.5f, card.predictions[0].progress)
        // An exact float comparison holds here: 3/30 computed in float rounds to the same value as
        // the literal 0.1f.
        assertEquals(0.1f, card.predictions[1].progress)
        card.predictions[1].onClick.invoke()
        // Only the clicked page's account is reported, not the first one.
        assertEquals(listOf("10987654321"), clicked)
    }
}
