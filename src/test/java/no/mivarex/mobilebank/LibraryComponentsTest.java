package no.mivarex.mobilebank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.startup.AppInitializer;
import androidx.work.WorkManager;
import androidx.work.WorkManagerInitializer;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The libraries' components that the manifest declares in place of a merged manifest: Firebase is up
 * through its provider, androidx.startup ran its initializers but not WorkManager's, so WorkManager
 * starts on first use with the Application's configuration (its worker factory is set only in onCreate).
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryComponentsTest {
    @Test
    public void theProvidersStartFirebaseAndLeaveWorkManagerToTheApplication() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(FirebaseApp.getApps(app).isEmpty());
        AppInitializer startup = AppInitializer.getInstance(app);
        assertTrue(startup.isEagerlyInitialized(ProcessLifecycleInitializer.class));
        assertFalse(startup.isEagerlyInitialized(WorkManagerInitializer.class));

        WorkManager work = WorkManager.getInstance(app);
        assertEquals(((DnbApplication) app).getWorkerFactory(),
                work.getConfiguration().getWorkerFactory());
        assertTrue(work.getWorkInfosByTag("none").get().isEmpty());
    }
}
