/*
 * A zero-argument function that always returns the fragment it was built with; TipsListController
 * uses it as the source of its ViewModelStoreOwner.
 */
package no.mivarex.minbank.features.renronia;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
