/*
 * Function0 that returns the host activity's default ViewModelProvider.Factory, so that view
 * models are built the same way as for the activity.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke may only run while it is attached.
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, StringLookup.get(9271));
        return factory;
    }


    public FactoryProvider( Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
