package no.mivarex.mobilebank;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.Arrays;
import java.util.Comparator;

import org.robolectric.Robolectric;

import testing.FakeAndroidKeyStore;

/**
 * The device's part under Robolectric, which picks this class (Test + the manifest's Application) when it
 * is there: a device has the AndroidKeyStore and a default handler of uncaught exceptions, and creates the
 * manifest's content providers (Firebase's, androidx.startup's) before the Application's onCreate;
 * Robolectric does none of these. Then the app's own onCreate runs whole.
 */
public class TestDnbApplication extends DnbApplication {
    @Override
    public void onCreate() {
        FakeAndroidKeyStore.install();
        // Crashlytics hands uncaught exceptions on to the default handler, or ends the process when
        // there is none (the JVM running the tests): print them instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        installProviders();
        super.onCreate();
    }

    /** As the device's ActivityThread does: the manifest's providers, the highest initOrder first. */
    private void installProviders() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
            for (ProviderInfo provider : providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                        .create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
