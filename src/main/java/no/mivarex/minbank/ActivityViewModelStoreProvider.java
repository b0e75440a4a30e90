/*
 * Zero-argument function that hands a view-model lookup the activity's ViewModelStore.
 */
package no.mivarex.minbank;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public ActivityViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        // The activity is asked each time instead of a cached store, so the store is reached only
        // when the lazy view model is resolved.
        return this.activity.getViewModelStore();
    }
}
