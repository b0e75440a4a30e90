/*
 * Supplies the ViewModelProvider.Factory for LinksController's view model, taking it from a lazily
 * resolved store owner, with the fragment's own default factory as the last resort.
 */
package no.mivarex.minbank.features.links;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import strings.StringLookup;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LinksViewModelFactoryProducer extends Lambda implements Function0 {
    /**
     * The fragment whose default factory is the fallback when the owner yields none.
     */
    final Fragment fragment;
    /**
     * Resolved only when invoke runs, so the owner is looked up at view model creation rather than
     * at construction.
     */
    final Lazy owner;

    public LinksViewModelFactoryProducer(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    /**
     * Prefers the owner's default factory. When the owner offers none, or returns null, it falls
     * back to the fragment's factory, which must be non-null or the check fails.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        // Reached, for example, when the owner is a plain ViewModelStoreOwner without
        // default-factory support.
        factory = fragment.getDefaultViewModelProviderFactory();
        // Throws NullPointerException here instead of handing a null factory to ViewModelProvider.
        Intrinsics.checkNotNullExpressionValue(factory, StringLookup.get(6195));
        return factory;
    }
}
