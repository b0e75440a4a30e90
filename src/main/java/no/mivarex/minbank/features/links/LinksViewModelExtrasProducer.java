/*
 * Supplies the CreationExtras used when LinksController's view model is created. The owner is
 * resolved lazily, each time the extras are asked for, so a caller's producer can win before the
 * owner is looked up at all.
 */
package no.mivarex.minbank.features.links;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class LinksViewModelExtrasProducer extends Lambda implements Function0 {
    /**
     * May be null, in which case invoke goes straight to the owner.
     */
    final Function0 extrasProducer;
    /**
     * getValue is only reached when the producer is absent or returns null, so the owner is not
     * resolved earlier than needed.
     */
    final Lazy owner;

    public LinksViewModelExtrasProducer(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    /**
     * Uses the extras producer when one is given and it returns non-null; LinksController passes
     * none. Otherwise it takes the owner's default extras, or empty extras if the owner provides
     * no defaults.
     */
    @Override
    public final CreationExtras invoke() {
        Function0 producer = extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        // For example, a Fragment owner implements this interface, so its default extras, which
        // carry its arguments, are returned.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
