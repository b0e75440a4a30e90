package testing;

import android.os.Looper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import bankapi.BankApiStub;
import navigation2.NavigationConfig;
import no.mivarex.minbank.MainActivity;

/** Base of the tests that start at the main screen: the bank API stand-in, and MainActivity as the login library's success opens it. */
public abstract class SignedInMainScreen {
    protected BankApiStub api;
    protected NavHostFragment host;

    @Before
    public void startBankApi() {
        api = BankApiStub.start();
        api.pointAppAt(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBankApi() {
        api.stop();
    }

    /** Starts MainActivity (create, start, resume; no layout pass) and gives its main graph. */
    protected NavController startMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(NavigationConfig.load_count);
        return host.getNavController();
    }

    /** The screen that the main graph shows now: of the given class, with its view made. */
    protected Fragment shown(Class<? extends Fragment> type) {
        Fragment current = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(type.isInstance(current));
        assertNotNull(current.getView());
        return current;
    }

    /** Runs the main looper for a while, as background work (the app's and the libraries') finishes. */
    /** The last row of the given type in a screen's list items (the payment-flow overviews' rows), which must be there. */
    protected static <T> T row(Iterable<?> items, Class<T> type) {
        T found = null;
        for (Object item : items) {
            if (type.isInstance(item)) found = type.cast(item);
        }
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    public static void pump(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
