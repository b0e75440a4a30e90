/*
 * Adapts another zero-argument producer to return a ViewModelStoreOwner, casting its result at
 * each call.
 */
package no.mivarex.minbank.features.links;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LinksViewModelStoreOwnerProducer extends Lambda implements Function0 {
    final Function0 ownerProducer;

    public LinksViewModelStoreOwnerProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // Throws ClassCastException if the inner producer returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}
