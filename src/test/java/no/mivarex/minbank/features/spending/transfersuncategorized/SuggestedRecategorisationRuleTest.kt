package no.mivarex.minbank.features.spending.transfersuncategorized

import androidx.lifecycle.SavedStateHandle
import app.card.epoxy.TextWithSwitch
import app.spending.categories.SpendingCategoryState
import injection.ApplicationComponent
import injection.InjectionApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The suggested-categories sheet's confirm step: a past/future choice waits for a chosen category; once one is chosen
 * the sheet moves on (Dismiss) with that category, the transaction's title and the choices its request sends; the move
 * sheet's future and past switches start from the matching flags.
 */
@RunWith(RobolectricTestRunner::class)
class SuggestedRecategorisationRuleTest {
    private val graph = (RuntimeEnvironment.getApplication() as InjectionApplication).generatedComponent() as ApplicationComponent

    @Test
    fun theChosenCategoryCarriesTheMoveChoices() = runBlocking {
        val move = SpendingTransactionMoveData("Shop", "t1", "a1", false, false)
        val vm = ReCategorisationViewModel(
            graph.spendingRepository, graph.resourceProvider,
            SavedStateHandle(mapOf("sourceTransactions" to arrayOf(move), "subCategoryCode" to "")), graph.ioDispatcher
        )
        vm.setFirstFlag(true)
        assertEquals(SpendingCategoryState.Idle, vm.confirmStateFlow.value)

        vm.selectCategory(SpendingSubCategoryCode.HOMEINSURANCE.name, MainCategoryCode.INSURANCE.name)
        vm.setFirstFlag(true)
        assertEquals(ReCategorisationViewModel.ReCategoriseEvent.Dismiss, vm.eventFlow.first())
        val confirm = vm.confirmStateFlow.value as SpendingCategoryState.Confirm
        assertEquals(SpendingSubCategoryCode.HOMEINSURANCE to MainCategoryCode.INSURANCE, confirm.subCategoryId to confirm.mainCategoryId)
        assertEquals("Change category of Shop", confirm.moveAllTitle)
        assertEquals(true to false, confirm.movePast to confirm.moveFuture)
    }

    /** The move sheet's switches: the future section's start from the entries' future flag, the past section's from
     * their historic flag. */
    @Test
    fun theMoveSwitchesStartFromTheirOwnFlags() {
        val vm = SpendingReCategorisationViewModel(graph.spendingRepository, graph.resourceProvider, graph.ioDispatcher)
        val items = vm.buildItems(mapOf("Shop" to listOf(SpendingTransactionMoveData("Shop", "t1", "a1", true, false))), null, null)
        assertEquals(listOf(true, false), items.filterIsInstance<TextWithSwitch>().map { it.switchState })
    }
}
