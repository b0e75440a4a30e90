/*
 * Function0 that returns the host activity's ViewModelStore, so view models created with it are
 * shared by every fragment of that activity.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

public final class ViewModelStoreProvider extends  Lambda<ViewModelStore> implements Function0<ViewModelStore>{
    final Fragment fragment;

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws if the fragment is detached, so invoke may only run while the
        // fragment is attached.
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, StringLookup.get(9282));
        return store;
    }
    public ViewModelStoreProvider( Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
