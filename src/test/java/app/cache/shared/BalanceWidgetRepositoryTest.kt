package app.cache.shared

import android.content.Context
import no.mivarex.minbank.models.dto.BalanceWidgetDto
import no.mivarex.minbank.models.dto.WidgetSettingsDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.flow.screens.BalanceWidgetRepository as MockBalanceApi

/** The balance widget shows the accounts saved for it, in the saved order. */
@RunWith(RobolectricTestRunner::class)
class BalanceWidgetRepositoryTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("widget", Context.MODE_PRIVATE)
    private val repository = BalanceWidgetRepository(MockBalanceApi(), prefs)

    private fun account(id: String, sortOrder: Int = 9) = BalanceWidgetDto(sortOrder, id, "Debit", null, id)

    @Test
    fun eachAccountsPositionInTheSavedListIsItsSortOrder() {
        assertNull(repository.getWidgetAccounts(7, listOf(account("a"))))

        // Saved in sortOrder order: a, b, c.
        repository.saveWidgetSettings(WidgetSettingsDto(7, listOf(account("c", 5), account("a", 1), account("b", 3)), 0.5f, true))
        val all = listOf(account("c"), account("b"), account("a"), account("x"))
        assertEquals(listOf(account("a", 0), account("b", 1), account("c", 2)), repository.getWidgetAccounts(7, all))

        // An account that is gone is left out; the others keep their saved positions.
        val withoutB = listOf(account("c"), account("a"))
        assertEquals(listOf(account("a", 0), account("c", 2)), repository.getWidgetAccounts(7, withoutB))
        // The default id holds the settings saved last.
        assertEquals(listOf(account("a", 0), account("c", 2)),
            repository.getWidgetAccounts(repository.getDefaultWidgetId(), withoutB))
    }
}
