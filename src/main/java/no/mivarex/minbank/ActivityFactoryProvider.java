/*
 * Zero-argument function that hands a view-model lookup the activity's default ViewModelProvider
 * factory.
 */
package no.mivarex.minbank;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public ActivityFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // This is read on each call, so an override such as the wrapped factory in the Hilt
        // activity bases is the one that gets used.
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
