/*
 * Supplies the ViewModelStore of an owner held in a Lazy, and serves as the store producer for the
 * links view model.
 */
package no.mivarex.minbank.features.links;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LinksViewModelStoreProducer extends Lambda implements Function0 {
    final Lazy owner;

    public LinksViewModelStoreProducer(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        // The first call resolves the shared owner Lazy; later calls reuse that owner and ask it
        // for its store each time.
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
