/*
 * Supplies the CreationExtras for a lazily created ViewModel. It uses the given provider's result
 * if that is non-null. Otherwise it uses the owner's default extras, and otherwise
 * CreationExtras.Empty.
 */
package no.mivarex.minbank.features.renronia;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 provider;
    final Lazy lazy;

    public CreationExtrasProvider(Function0 provider, Lazy lazy) {
        super(0);
        this.provider = provider;
        this.lazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        CreationExtras extras;
        Function0 function = provider;
        // A null provider, or one that returns null, falls through to the owner; reading the lazy
        // here computes the owner if it is not yet resolved.
        if (function == null || (extras = (CreationExtras) function.invoke()) == null) {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
            // Only owners that implement HasDefaultViewModelProviderFactory can offer default
            // extras; any other owner, or a null one, ends with the empty extras instance.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
                extras = CreationExtras.Empty.INSTANCE;
            }
        }
        return extras;
    }
}
