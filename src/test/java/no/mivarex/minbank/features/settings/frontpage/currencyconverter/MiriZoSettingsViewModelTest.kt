/*
 * Drives MiriZoSettingsViewModel against a real Robolectric preferences file. After each call it
 * checks both the boolean stored under key and the setting exposed by audits. The order of calls
 * matters. Selecting Always only emits an event, and saveSelectedSetting then writes true.
 * Selecting Enabled writes false at once. Selecting Always, then clearPendingSetting, then saving
 * leaves false in place.
 */
package no.mivarex.minbank.features.settings.frontpage.currencyconverter

import android.content.Context
import app.settings.currency.CurrencyChoice
import app.settings.currency.CurrencySetting
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The currency calculator's "always" choice waits for a follow-up step before it is stored. */
@RunWith(RobolectricTestRunner::class)
class MiriZoSettingsViewModelTest {
    /**
     * The same preferences object is handed to the view model, so the asserts read back exactly
     * what it writes.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("currency", Context.MODE_PRIVATE)
    private val key = "currency_calculator_only_outside_norway"

    @Test
    fun alwaysIsWrittenOnlyWhenSavedAndDroppedWhenCleared() {
        val vm = MiriZoSettingsViewModel(prefs)
        // A file with no stored key starts the view model in Enabled.
        assertSame(CurrencySetting.Enabled.INSTANCE, vm.audits.value.setting)

        // Asking for Always sends the follow-up event but writes nothing yet.
        vm.selectSetting(CurrencySetting.Always.INSTANCE)
        // withTimeout makes the test fail after two seconds instead of hanging if no event is
        // emitted.
        assertSame(CurrencyChoice.Automatic.INSTANCE, runBlocking { withTimeout(2000) { vm.events.first() } })
        // contains is used because getBoolean with a default could not tell an unwritten key from
        // a written false.
        assertFalse(prefs.contains(key))
        assertSame(CurrencySetting.Enabled.INSTANCE, vm.audits.value.setting)

        vm.saveSelectedSetting()
        assertEquals(true, prefs.getBoolean(key, false))
        assertSame(CurrencySetting.Always.INSTANCE, vm.audits.value.setting)

        // Enabled is written at once; a pending Always that is cleared writes nothing.
        vm.selectSetting(CurrencySetting.Enabled.INSTANCE)
        // The default here is true, so reading false proves a false was actually written.
        assertEquals(false, prefs.getBoolean(key, true))
        vm.selectSetting(CurrencySetting.Always.INSTANCE)
        vm.clearPendingSetting()
        vm.saveSelectedSetting()
        // Still false after the save shows that clearPendingSetting discarded the pending Always.
        assertEquals(false, prefs.getBoolean(key, true))
        assertSame(CurrencySetting.Enabled.INSTANCE, vm.audits.value.setting)
    }
}
