/*
 * Gets the approval launcher from AuthModule, starts an approval flow from a fragment inside a
 * resumed activity, and reads the activity intent that Robolectric recorded. A payment approval id
 * must open TransactionApprovalActivity. Consent data with app-switch delivery must return
 * ConsentFlowLaunched and open ConsentApprovalActivity. Each opened screen is then built from that
 * intent and must land on the login chooser in its navigation graph. The launchers are registered
 * before the fragment is added, because activity result launchers have to be registered before the
 * fragment is created.
 */
package no.mivarex.ciam.authenticationlib.identity.core.transactionApproval

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch
import modules.ApprovalLauncherProvider
import modules.AuthModule
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher.ApprovalAuthenticationFlowConsentData
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher.LaunchResult
import no.mivarex.ciam.authenticationlib.identity.ui.view.consent.ConsentApprovalActivity
import no.mivarex.minbank.R
import no.mivarex.ciam.authenticationlib.identity.ui.view.transactionapproval.TransactionApprovalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInMainScreen

/**
 * The app's approval launcher (AuthModule's, as the payment and consent screens get it): a payment's
 * approval opens the transaction approval screen, an app-to-app consent the consent approval screen.
 */
@RunWith(RobolectricTestRunner::class)
class ApprovalLaunchTest {
    private val launcher = ApprovalLauncherProvider.provide(AuthModule())

    /** Starts the flow from a screen that registered the launchers when created, and gives the screen it opened. */
    private fun launch(approvalId: ApprovalId?, consent: ApprovalAuthenticationFlowConsentData?): Pair<LaunchResult, Intent> {
        // The activity is resumed first, so a fragment committed to it moves up to resumed as
        // well.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        val screen = Fragment()
        // Registration happens while the fragment is still unattached, which activity result
        // registration requires.
        val launchers = launcher.registerLaunchers(screen, {}, {})
        // commitNow attaches the fragment at once, so its lifecycleScope is active before the flow
        // starts.
        activity.supportFragmentManager.beginTransaction().add(screen, "payment").commitNow()
        var result: LaunchResult? = null
        // The flow may suspend, so its result is set from inside the fragment's scope and read by
        // the loop below.
        screen.lifecycleScope.launch { result = launcher.startApprovalFlow(launchers, approvalId, true, consent) }
        // Pumps until the flow has returned, at most 300 times; if it never returns, checkNotNull
        // throws IllegalStateException and the test fails.
        for (i in 0 until 300) {
            if (result != null) break
            SignedInMainScreen.pump(50)
        }
        // The flow must start its screen for result; if no screen was started, reading the intent
        // throws NullPointerException.
        return Pair(checkNotNull(result), shadowOf(activity).nextStartedActivityForResult.intent)
    }

    @Test
    fun aPaymentApprovalOpensTheTransactionApprovalScreen() {
        val (result, next) = launch(ApprovalId("approval-1"), null)
        // Any result except Failed is accepted for a payment, while the consent case below must
        // give exactly ConsentFlowLaunched.
        assertFalse(result is LaunchResult.Failed)
        assertEquals(TransactionApprovalActivity::class.java.name, next.component!!.className)
        // The screen is built from the recorded intent, so it receives the extras the launcher
        // set.
        val approval = Robolectric.buildActivity(TransactionApprovalActivity::class.java, next).create().start().resume().get()
        SignedInMainScreen.pump(500)
        assertEquals(R.id.login_chooser_fragment, chooser(approval.supportFragmentManager))
    }

    @Test
    fun anAppToAppConsentOpensTheConsentApprovalScreen() {
        val (result, next) = launch(null, ApprovalAuthenticationFlowConsentData("consent-1", DeliveryMethod.AppSwitch, true))
        assertEquals(LaunchResult.ConsentFlowLaunched, result)
        assertEquals(ConsentApprovalActivity::class.java.name, next.component!!.className)
        val approval = Robolectric.buildActivity(ConsentApprovalActivity::class.java, next).create().start().resume().get()
        SignedInMainScreen.pump(500)
        assertEquals(R.id.login_chooser_fragment, chooser(approval.supportFragmentManager))
    }

    /** Where the approval screen's graph stands: both start at the choice of how to authenticate. */
    private fun chooser(fragments: FragmentManager): Int? =
        (fragments.findFragmentById(R.id.fragment_container) as NavHostFragment).navController.currentDestination?.id
}
