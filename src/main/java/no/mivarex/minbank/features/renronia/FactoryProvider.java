/*
 * Chooses the ViewModelProvider.Factory for a lazily created ViewModel. It prefers the resolved
 * owner's default factory and falls back to the fragment's own default factory when the owner
 * cannot supply one.
 */
package no.mivarex.minbank.features.renronia;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

public final class FactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy lazy;

    public FactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        ViewModelProvider.Factory ownerFactory;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        // Thanks to the short circuit, ownerFactory is read only when the owner supports defaults;
        // a supporting owner that returns a null factory also falls through to the fragment.
        if (factoryOwner != null && (ownerFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
            return ownerFactory;
        }
        ViewModelProvider.Factory fragmentFactory = fragment.getDefaultViewModelProviderFactory();
        // Throws NullPointerException, with the looked-up expression text as the message, if the
        // fragment's default factory is null.
        Intrinsics.checkNotNullExpressionValue(fragmentFactory, StringLookup.get(15056));
        return fragmentFactory;
    }
}
