/*
 * Before each test, BankApiStub is started and pointed at the Robolectric application; after each
 * test, it is stopped. The test then checks three things: that the application has its identityLib
 * and cacheService set, that creating SplashActivity does not finish it, and that the privacy
 * analytics preference key exists by then.
 */
package no.mivarex.minbank.features.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import bankapi.BankApiStub;
import no.mivarex.mobilebank.DnbApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The program's start: the manifest's Application runs its onCreate whole, then the launcher is created. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    private BankApiStub api;

    @Before
    public void startBankApi() throws Exception {
        api = BankApiStub.start();
        // This runs in @Before, so the application is pointed at BankApiStub before the test body
        // creates the launcher.
        api.pointAppAt(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBankApi() {
        // @After runs even when an assertion fails, so BankApiStub is stopped for every test.
        api.stop();
    }

    @Test
    public void launcherStartsThroughTheApplication() {
        // The cast throws ClassCastException if the manifest's application class is any other
        // type.
        DnbApplication app = (DnbApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.identityLib);
        assertNotNull(app.cacheService);
        // Only create() is called. The activity is not started or resumed, so the checks cover
        // what creation alone does.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        assertFalse(splash.get().isFinishing());
        // Mode 0 is Context.MODE_PRIVATE.
        assertTrue(app.getSharedPreferences("CommonSharedPreferences", 0).contains("preference_key_privacy_analytics"));
    }
}
