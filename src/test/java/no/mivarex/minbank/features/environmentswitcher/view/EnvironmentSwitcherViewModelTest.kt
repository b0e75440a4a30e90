/*
 * Builds the real EnvironmentSwitcherViewModel from the application's injected graph, starting
 * from MOCK with the "sbanken" dev setting on, and checks the offered labels and which one is
 * selected. Picking a different entry enables saving. Applying it switches the provider to PROD
 * while the loading state goes false, true, false. A second view model, built once PROD is
 * current, picks the same entry, and applying it emits only false. runFor drives the main looper
 * for a wall-clock span so the switch's asynchronous steps can complete.
 */
package no.mivarex.minbank.features.environmentswitcher.view

import android.content.Context
import android.os.Looper
import app.items.ToggleGroupModel
import injection.ApplicationComponent
import injection.InjectionApplication
import no.mivarex.common.environment.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The developer's environment switch: the choice offered, then the switch and the app's restart. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentSwitcherViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The Robolectric application is the app's InjectionApplication, so its generated component
     * exposes the same provider, identity library and dev settings the view model uses.
     */
    private val graph = (app as InjectionApplication).generatedComponent() as ApplicationComponent

    private fun viewModel() = EnvironmentSwitcherViewModel(graph.environmentProvider, graph.identityLib, graph.devSettings)

    /**
     * The first published option is the toggle group. The double-bang throws if no options have
     * been published yet.
     */
    private fun EnvironmentSwitcherViewModel.toggles() = getEnvironmentOptions().value!![0] as ToggleGroupModel

    /** Runs the main looper (and its clock) while the switch's background work finishes. */
    private fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Each pass advances the looper's clock by 100 ms, so delayed posts come due, then
            // sleeps briefly in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun pickingAnotherEnvironmentSwitchesAndRestartsAndTheSameOneDoesNot() {
        graph.environmentProvider.setEnvironment(Environment.MOCK)
        // commit writes synchronously, so the setting is stored before the view model below is
        // created.
        app.getSharedPreferences("DevSettings", Context.MODE_PRIVATE).edit().putBoolean("sbanken", true).commit()
        val vm = viewModel()
        val labels = vm.toggles().attributes
        // The attribute map's key order is the display order. The values mark the selection, here
        // the first entry, MOCK.
        assertEquals(listOf("Automation - Mock", "UAT - OSTU", "UAT - OSAX", "Production - Prod", "Custom"), labels.keys.toList())
        assertEquals(listOf(true, false, false, false, false), labels.values.toList())
        // Saving stays disabled while the selection is the environment already in use.
        assertEquals(false, vm.getSaveEnabled().value)

        // With the two UAT entries, PROD is the fourth position.
        vm.toggles().onChangeListener!!(3)
        assertEquals(true, vm.toggles().attributes["Production - Prod"])
        assertEquals(true, vm.getSaveEnabled().value)
        val restarts = mutableListOf<Boolean>()
        // The observer is registered before applying, so every loading-state emission is recorded
        // in order.
        vm.getLoadingState().observeForever { restarts.add(it) }
        vm.applySelectedEnvironment()
        runFor(2500)
        assertEquals(Environment.PROD, graph.environmentProvider.getEnvironment())
        assertEquals(listOf(false, true, false), restarts)

        // The provider now reports PROD, so index 3 is the current environment for this view
        // model.
        val again = viewModel()
        again.toggles().onChangeListener!!(3)
        val noRestart = mutableListOf<Boolean>()
        again.getLoadingState().observeForever { noRestart.add(it) }
        again.applySelectedEnvironment()
        runFor(2500)
        assertEquals(listOf(false), noRestart)
    }
}
