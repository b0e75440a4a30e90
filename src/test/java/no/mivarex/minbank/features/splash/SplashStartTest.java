package no.mivarex.minbank.features.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import bankapi.BankApiStub;

import no.mivarex.ciam.authenticationlib.identity.ui.LoginActivity;
import no.mivarex.minbank.features.onboarding.OnboardingActivity;
import no.mivarex.minbank.features.security.AppBlockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import testing.FakeAndroidKeyStore;

/**
 * The start: the launcher runs its gates against the stand-in for the bank's API and opens the next
 * screen (onboarding on a first start, the login library's screen later, a gate's screen when the
 * stand-in's configuration says so).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    private BankApiStub stub;
    private ActivityController<SplashActivity> splash;

    @BeforeClass
    public static void keyStore() {
        FakeAndroidKeyStore.install();
    }

    @Before
    public void setUp() {
        stub = BankApiStub.start();
        stub.pointAppAt(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (splash != null) {
            splash.pause().stop().destroy();
        }
        stub.stop();
    }

    /** Starts the splash and runs the main looper (and the real time that the gates' IO waits) until it starts a screen. */
    private Intent nextScreen() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Developer mode (the stand-in's setting) waits 3 s on the splash before it goes on.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            if (next == null) {
                next = app.getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    @Test
    public void firstStartOpensOnboarding() {
        Intent next = nextScreen();
        assertNotNull("the splash started no screen", next);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterStartOpensLogin() {
        RuntimeEnvironment.getApplication().getSharedPreferences("CommonSharedPreferences", Context.MODE_PRIVATE)
                .edit().putBoolean("preference_key_on_boarding", false).commit();
        Intent next = nextScreen();
        assertNotNull("the splash started no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void maintenanceOpensTheBlockScreen() {
        stub.setMaintenance(true);
        Intent next = nextScreen();
        assertNotNull("the splash started no screen", next);
        assertEquals(AppBlockActivity.class.getName(), next.getComponent().getClassName());
    }
}
