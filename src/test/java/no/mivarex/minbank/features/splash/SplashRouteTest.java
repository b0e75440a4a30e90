package no.mivarex.minbank.features.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.airbnb.epoxy.EpoxyControllerAdapter;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.epoxy.EditTextBaseModel;
import app.epoxy.EditTextModel;
import app.epoxy.ToggleButtonGroupModel_;
import bankapi.BankApiStub;
import databinding.StandingOrderBinding;
import environment.EnvironmentProvider;
import no.mivarex.common.environment.Environment;
import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.minbank.R;
import no.mivarex.minbank.MainActivity;
import no.mivarex.minbank.features.onboarding.OnboardingActivity;
import no.mivarex.minbank.features.environmentswitcher.view.EnvironmentSwitcherFragment;
import no.mivarex.minbank.features.security.RootCheckActivity;
import testing.SignedInMainScreen;

/**
 * Where the splash leads: onboarding on a first start, past it on a later one, a gate's screen when the
 * device is rooted, and in developer mode the environment switcher. The first two take the app's own MOCK environment, whose start does not wait for the
 * remote configuration; the root check runs before any call to the bank API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRouteTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BankApiStub api;
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @After
    public void tearDown() {
        ymdzg.k_2.setDeviceRoot(null);
        if (api != null) {
            api.stop();
        }
    }

    @Test
    public void firstStartShowsOnboarding() throws Exception {
        useMockEnvironment();
        assertEquals(OnboardingActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    /** MOCK has no log in: its start marks the app ready, and the splash goes on to the main screen. */
    @Test
    public void laterStartSkipsOnboarding() throws Exception {
        useMockEnvironment();
        app.getSharedPreferences("CommonSharedPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("preference_key_on_boarding", false).commit();
        Intent next = runSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, next.getFlags());
    }

    @Test
    public void rootedDeviceShowsRootCheckScreen() throws Exception {
        assertTrue(new File(device.newFolder("system", "xbin"), "su").createNewFile());
        ymdzg.k_2.setDeviceRoot(device.getRoot());
        api = BankApiStub.start();
        api.pointAppAt(app);
        Intent next = runSplash();
        assertEquals(RootCheckActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(api.requests().stream().anyMatch(call -> call.contains("configs")));
        ActivityController<RootCheckActivity> screen = Robolectric.buildActivity(RootCheckActivity.class, next).create().start().resume();
        assertNotNull(screen.get().findViewById(no.mivarex.minbank.R.id.actionButton));
    }

    /**
     * Developer mode's switch button opens the environment switcher, which in the custom environment (the stand-in's)
     * shows its address field: an address typed there, CUSTOM chosen and saved, becomes the custom environment's address.
     */
    @Test
    public void environmentSwitcherSavesATypedCustomAddress() throws Exception {
        api = BankApiStub.start();
        api.pointAppAt(app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        SignedInMainScreen.pumpWithSheet(500);
        splash.findViewById(R.id.secondaryButton).performClick();
        SignedInMainScreen.pumpWithSheet(500);
        EnvironmentSwitcherFragment switcher = null;
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof EnvironmentSwitcherFragment) switcher = (EnvironmentSwitcherFragment) f;
        }
        assertNotNull(switcher);

        // The address field and the environment toggles are rows of the sheet's list, bound as the list binds them.
        // CUSTOM is picked first, then the address is typed: the typing alone enables the save.
        EpoxyControllerAdapter rows = switcher.listController.getAdapter();
        ToggleButtonGroupModel_ toggles = SignedInMainScreen.row(rows.getCopyOfModels(), ToggleButtonGroupModel_.class);
        toggles.getOnButtonClick().invoke(new ArrayList<Object>(toggles.getButtonMap().keySet()).indexOf("Custom"));
        SignedInMainScreen.pumpWithSheet(500);
        EufemiaButton save = StandingOrderBinding.bind(switcher.requireView()).button;
        ((EditTextBaseModel.EditTextHolder) SignedInMainScreen.bound(rows, EditTextModel.class, switcher.requireContext()))
                .getEditText().setText("https://typed.example/");
        SignedInMainScreen.pumpWithSheet(500);
        assertTrue(save.isEnabled());
        // The save stores the address at once; the restart that follows waits on the clock, which this test leaves.
        save.performClick();
        assertEquals("https://typed.example/", new EnvironmentProvider(app).getCustomUrl());
    }

    /** Developer mode keeps the chosen environment (outside it the splash switches to PROD). */
    private void useMockEnvironment() {
        new EnvironmentProvider(app).setEnvironment(Environment.MOCK);
        app.getSharedPreferences("DevSettings", Context.MODE_PRIVATE).edit().putBoolean("developer_mode", true).commit();
    }

    /** Creates the launcher and runs its main looper until it starts the next screen (developer mode waits 3 s). */
    private Intent runSplash() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume();
        long end = System.currentTimeMillis() + 15_000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash started no screen", next);
        assertTrue(splash.get().isFinishing());
        return next;
    }
}
