/*
 * Hilt base for the splash activity. It creates one activity component manager on demand and, once
 * the activity's context becomes available, injects the SplashActivity's members through the
 * generated component. The injection runs at most once because of a flag. The default ViewModel
 * factory is wrapped by Hilt's activity factory, with the superclass factory as fallback.
 */
package no.mivarex.minbank.features.splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import splash.inject.SplashMembersInjector;

import no.mivarex.minbank.ThemedBaseActivity;

public abstract class SplashHiltActivity extends ThemedBaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Lock for the double-checked creation in componentManager; the volatile field makes the
     * finished manager visible to other threads.
     */
    private final Object componentLock = new Object();

    private volatile ActivityComponentManager componentManager ;

    private boolean injected = false;

    SplashHiltActivity() {

        // Registered in the constructor so that injection runs as soon as a context exists, before
        // the activity's own setup uses injected members.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {

                        inject();
                    }
                }
        );

    }

    /**
     * @return {@link ActivityComponentManager}
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {

        if (!injected) {

            // The flag is set before the call so that a later context notification cannot inject a
            // second time.
            injected = true;

            ((SplashMembersInjector) generatedComponent()).injectSplash((SplashActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {

        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
