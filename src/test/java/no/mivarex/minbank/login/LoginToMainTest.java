package no.mivarex.minbank.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static testing.SignedInMainScreen.pump;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import bankapi.BankApiStub;
import environment.EnvironmentProvider;
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLauncherHelper;
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode;
import no.mivarex.ciam.authenticationlib.identity.ui.LoginActivity;
import no.mivarex.common.environment.Environment;
import no.mivarex.minbank.MainActivity;
import no.mivarex.minbank.R;

/**
 * Log in through the login library's screens to the main screen, and the main screen's own sign-in check.
 * Activities are created, started and resumed, never laid out (see the notes on EufemiaButton).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginToMainTest {

    /** The MOCK environment's demo user: the chooser's demo action signs in and opens the main screen. */
    @Test
    public void demoUserLogInReachesMainScreenWithItsTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new EnvironmentProvider(app).setEnvironment(Environment.MOCK);
        Intent login = IdentityLauncherHelper.INSTANCE.createLaunchIntent(app, new LaunchMode.LoginOptions(false, true));
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).create().start().resume().get();
        pump(200);

        View demoAction = loginActivity.findViewById(R.id.snackbar_action);
        assertNotNull(demoAction);
        demoAction.performClick();
        pump(1500);

        Intent started = Shadows.shadowOf(loginActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started).create().start().resume();
        pump(500);
        BottomNavigationView tabs = main.get().findViewById(R.id.navigation);
        assertEquals(5, tabs.getMenu().size());
        assertFalse(main.get().isFinishing());
        assertNull(Shadows.shadowOf(main.get()).getNextStartedActivity());
    }

    /** Without a session (no log in yet) the main screen hands over to the login library. */
    @Test
    public void mainScreenWithoutSessionOpensLogIn() throws Exception {
        BankApiStub api = BankApiStub.start();
        try {
            api.pointAppAt(RuntimeEnvironment.getApplication());
            MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
            pump(500);
            Intent started = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            api.stop();
        }
    }
}
