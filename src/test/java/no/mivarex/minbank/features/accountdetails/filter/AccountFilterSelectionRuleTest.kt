/*
 * Builds AccountFilterFragmentViewModel over a filter repository chain made from the graph's API
 * provider and resources. The account is passed in the saved state, the way a navigation argument
 * arrives. The first list the view model emits must hold a single tag, with the account identifier
 * as its id and the display name as its title.
 */
package no.mivarex.minbank.features.accountdetails.filter

import androidx.lifecycle.SavedStateHandle
import app.card.epoxy.RemovableTag
import injection.ApplicationComponent
import injection.InjectionApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The filter opened for an account starts with that account as its one tag, titled with the account's name. */
@RunWith(RobolectricTestRunner::class)
class AccountFilterSelectionRuleTest {
    private val graph = (RuntimeEnvironment.getApplication() as InjectionApplication).generatedComponent() as ApplicationComponent

    @Test
    fun theAccountIsTheFiltersOneTag() = runBlocking {
        // The view model reads these two saved-state keys, and the expected tag pairs their values
        // as id and title.
        val vm = AccountFilterFragmentViewModel(
            app.filter.mapper.FilterSearchRepository(
                app.transactions.search.TransactionRepositoryImpl(
                    no.mivarex.minbank.repository.filter.DefaultFilterDataSource(graph.apiProvider)
                ),
                graph.resourceProvider, graph.ioDispatcher
            ),
            graph.resourceProvider,
            SavedStateHandle(mapOf("accountIdentifier" to "12345678903", "displayName" to "Brukskonto")),
            graph.itemStateStore, graph.ioDispatcher
        )
        // first() takes only the first emission, so the account's tag must be present from the
        // start, not added by a later update.
        val tags: List<RemovableTag> = vm.getListItems().first()
        assertEquals(listOf("12345678903" to "Brukskonto"), tags.map { it.id to it.title })
    }
}
