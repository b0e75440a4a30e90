package testing;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
    public static <T> T row(Iterable<?> items, Class<T> type) {
        T found = null;
        for (Object item : items) {
            if (type.isInstance(item)) found = type.cast(item);
        }
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    /** A row of a screen's list, created and bound as the list binds it (no layout pass); gives its bound holder. */
    public static Object bound(EpoxyControllerAdapter adapter, Class<?> type, Context screen) {
        List<EpoxyModel<?>> models = adapter.getCopyOfModels();
        int position = models.indexOf(row(models, type));
        RecyclerView parent = new RecyclerView(screen);
        parent.setLayoutManager(new LinearLayoutManager(screen));
        EpoxyViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.getHolder();
    }

    /** pump, while a sheet is open: its window's layout pass stops at EufemiaButton.onMeasure (the hidden FlagConstants)
     * each time it runs, and the looper goes on with its other tasks. */
    public static void pumpWithSheet(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            try {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            } catch (Resources.NotFoundException buttonMeasure) {
                // The wall named above.
            }
            Thread.sleep(50);
        }
    }

    public static void pump(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Every semantics node of a composed Compose view, unmerged. */
    public static List<SemanticsNode> nodes(ComposeView view) {
        List<SemanticsNode> nodes = new ArrayList<>(Collections.singletonList(
                ((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode()));
        for (int i = 0; i < nodes.size(); i++) nodes.addAll(nodes.get(i).getChildren());
        return nodes;
    }
}
