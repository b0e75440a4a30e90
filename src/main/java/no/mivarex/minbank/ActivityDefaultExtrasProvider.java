/*
 * Zero-argument function that supplies CreationExtras for a view-model lookup. The optional
 * producer's result is preferred, and the activity's default extras are the fallback.
 */
package no.mivarex.minbank;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityDefaultExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public ActivityDefaultExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 producer = this.extrasProducer;
        // If the producer is null or returns null, the activity defaults are used.
        // AuthenticationBaseActivity passes null, so its lookups always get the activity defaults.
        // The producer runs at most once per call.
        return (producer == null || (creationExtras = (CreationExtras) producer.invoke()) == null) ? this.activity.getDefaultViewModelCreationExtras() : creationExtras;
    }
}
