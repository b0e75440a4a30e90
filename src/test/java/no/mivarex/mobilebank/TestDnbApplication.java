package no.mivarex.mobilebank;

import com.google.firebase.FirebaseApp;

import testing.FakeAndroidKeyStore;

/**
 * The host's part under Robolectric, which picks this class (Test + the manifest's Application) when it
 * is there: a device runs FirebaseInitProvider and has the AndroidKeyStore before the Application's
 * onCreate, Robolectric does neither. Then the app's own onCreate runs whole.
 */
public class TestDnbApplication extends DnbApplication {
    @Override
    public void onCreate() {
        FakeAndroidKeyStore.install();
        // Crashlytics hands uncaught exceptions on to the default handler, or ends the process when
        // there is none (the JVM running the tests): print them instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
