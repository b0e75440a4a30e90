/*
 * Builds TipsViewModel instances from the application graph and compares the Epoxy ids in the
 * overview's single tips carousel before and after dismissing HERO_ID. A fresh view model is read
 * after the dismissal, so the result must outlive the instance that dismissed the tip.
 */
package no.mivarex.minbank.features.renronia

import app.card.epoxy.CarouselData
import app.ui.models.TipsCardModel
import com.airbnb.epoxy.EpoxyModel
import injection.ApplicationComponent
import injection.InjectionApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import voting.VotingRepository

/** A tip dismissed on the overview stays out of its tips carousel, also for a new view model; the all-tips list keeps it. */
@RunWith(RobolectricTestRunner::class)
class TipsDismissRuleTest {
    private val graph = (RuntimeEnvironment.getApplication() as InjectionApplication).generatedComponent() as ApplicationComponent

    private fun viewModel() = TipsViewModel(
        VotingRepository(graph.apiProvider, graph.dataSourceManager),
        graph.sharedPreferences, graph.resourceProvider, graph.itemStateStore, graph.ioDispatcher
    )

    /**
     * With false, the build must hold exactly one CarouselData; single() fails the test otherwise.
     */
    private fun overviewTipIds(vm: TipsViewModel): List<Long> =
        vm.buildModels(null, null, false).filterIsInstance<CarouselData>().single().models.map { (it as EpoxyModel<*>).id() }

    /**
     * Ids are produced through TipsCardModel, so expected ids are computed the same way the
     * carousel's models compute theirs.
     */
    private fun id(tipId: String) = TipsCardModel().id(tipId).id()

    @Test
    fun aDismissedTipLeavesTheOverviewCarousel() {
        val vm = viewModel()
        val before = overviewTipIds(vm)
        assertTrue(before.containsAll(listOf(id("HERO_ID"), id("SWIPE_PAY_ID"))))

        vm.dismissTip("HERO_ID")

        assertEquals(before - id("HERO_ID"), overviewTipIds(viewModel()))
        // The true build is expected to have one more model than the carousel had before the
        // dismissal.
        assertEquals(before.size + 1, viewModel().buildModels(null, null, true).size)
    }
}
