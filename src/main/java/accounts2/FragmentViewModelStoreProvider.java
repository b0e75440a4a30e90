/*
 * Supplies the activity's ViewModelStore, which scopes the accounts view model to the activity
 * rather than to this fragment; requireActivity throws when the fragment is detached.
 */
package accounts2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Handles provision of view model store
 */
public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    final Fragment $this_viewModels;

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.$this_viewModels.requireActivity().getViewModelStore();
    }
}
