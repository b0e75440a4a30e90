/*
 * Builds SplashViewModel from the generated graph's dependencies, with one replacement: a
 * heartbeat whose answers the test controls. Each case first calls handleConsentCallback or
 * handleDeepLink, then next(), which triggers navigateNext and waits for the first event. Two
 * pieces of state carry across calls. heartbeatAnswered decides session readiness, and
 * onboardingDone writes to the graph's shared preferences, which stay written for the rest of a
 * test. buildErrorMessage is checked separately as a pure text builder.
 */
package no.mivarex.minbank.features.splash

import android.net.Uri
import heartbeat.HeartbeatService
import injection.ApplicationComponent
import injection.InjectionApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.mivarex.minbank.R
import no.mivarex.minbank.features.splash.SplashViewModel.SplashEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import status.Resource
import java.io.IOException

/** Where the splash sends the user next, and the text of its start-up error. */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = (app as InjectionApplication).generatedComponent() as ApplicationComponent
    /**
     * The overrides read this flag on each call, so flipping it mid-test changes the next
     * navigation.
     */
    private var heartbeatAnswered = false
    /**
     * Delegation with by forwards every other call to the real service. Only these four are
     * pinned: the heartbeat never fails or blocks, and it has a response and is ready exactly when
     * heartbeatAnswered is true.
     */
    private val heartbeat = object : HeartbeatService by graph.heartbeatService {
        override fun hasFailed() = false
        override fun hasResponse() = heartbeatAnswered
        override fun isBlocked() = false
        override fun isReady() = heartbeatAnswered
    }

    private fun viewModel() = SplashViewModel(
        graph.resourceProvider, graph.devSettings, heartbeat, graph.sharedPreferences, graph.environmentProvider,
        graph.rootCheckHandler(), graph.identityLib, graph.configRepository, graph.itemStateStore,
        graph.analyticsLogger, graph.cacheService, graph.ioDispatcher
    )

    /**
     * Calls navigateNext, then suspends until the first event. withTimeout throws after two
     * seconds if none arrives.
     */
    private fun SplashViewModel.next(): SplashEvent {
        navigateNext()
        return runBlocking { withTimeout(2000) { getEventFlow().first() } }
    }

    /**
     * Storing false under this key marks onboarding as done. commit writes synchronously, so the
     * very next navigateNext sees it.
     */
    private fun onboardingDone() =
        graph.sharedPreferences.edit().putBoolean("preference_key_on_boarding", false).commit()

    /**
     * Links are built on the app's own host, read from a string resource, so they take the
     * deep-link path.
     */
    private fun link(path: String) = Uri.parse("https://" + app.getString(R.string.appHost) + path)

    @Test
    fun onboardingComesFirstThenAConsentCallbackThenLogin() {
        val vm = viewModel()
        // A complete callback is stored, yet onboarding still wins. The same view model later
        // yields ConsentRequired, so the callback survives the first navigation.
        vm.handleConsentCallback("blob", "https://consent.example/back")
        assertSame(SplashEvent.OnboardingRequired, vm.next())
        onboardingDone()
        assertSame(SplashEvent.ConsentRequired, vm.next())

        val other = viewModel()
        // Half a callback is ignored: the user logs in.
        other.handleConsentCallback("blob", null)
        // With a null second argument the callback is not kept, and navigation falls through to
        // login.
        assertSame(SplashEvent.LoginRequired, other.next())
    }

    @Test
    fun aLinkOpensConsentOrTheMainScreenWhenTheSessionIsReadyElseLogin() {
        onboardingDone()
        val consentLink = link("/").buildUpon().appendPath(app.getString(R.string.consentCreated))
        val consent = viewModel()
        consent.handleDeepLink(consentLink.appendQueryParameter("consentId", "c1")
            .appendQueryParameter("consentType", "ciam.approval.ais").build())
        // A consentCreated link with the known type and an id leads to the consent step.
        assertSame(SplashEvent.ConsentRequired, consent.next())
        // A consent type that the library does not know skips the consent.
        val unknownType = viewModel()
        unknownType.handleDeepLink(link("/").buildUpon().appendPath(app.getString(R.string.consentCreated))
            .appendQueryParameter("consentId", "c1").appendQueryParameter("consentType", "other").build())
        // The same link with type "other" goes straight to login.
        assertSame(SplashEvent.LoginRequired, unknownType.next())

        val vm = viewModel()
        vm.handleDeepLink(link("/payments/due"))
        // While the heartbeat has not answered, even a known path leads to login.
        assertSame(SplashEvent.LoginRequired, vm.next())
        heartbeatAnswered = true
        vm.handleDeepLink(link("/payments/due"))
        // Once heartbeatAnswered is true, the same path asks for strong authentication instead.
        assertSame(SplashEvent.StrongAuthRequired, vm.next())
        vm.handleDeepLink(link("/no-such-page"))
        // An unknown path leads to login even with the session ready.
        assertSame(SplashEvent.LoginRequired, vm.next())
    }

    @Test
    fun errorMessageTellsTheConnectionAndCarriesTheCodes() {
        // The error carries a throwable and two strings. Only the second string, "3", appears in
        // the message, inside SPL(...).
        val error = Resource.ErrorCode.NetworkFailure(IOException("timeout"), "CFG", "3")
        val vm = viewModel()
        // The boolean picks the text: false gives errorMessage1, true gives errorMessage2. The
        // integer becomes the PS value, so 0 gives PS:0 and 2 gives PS:2.
        assertEquals(app.getString(R.string.errorMessage1) + "\n(Error:SPL(3), PS:0)", vm.buildErrorMessage(error, false, 0))
        assertEquals(app.getString(R.string.errorMessage2) + "\n(Error:SPL(3), PS:2)", vm.buildErrorMessage(error, true, 2))
    }
}
